/*
 * Acts as the EngineService: it hands out the holder's PhotoProject, keeps a list of engine
 * observers and records the stage that the render side sets. ready is set true in the constructor,
 * and nothing here changes it, so isReady does not hold back pushStage for non-base stages. The
 * project is fetched from the holder lazily on the first getProject call and cached after that.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller;

import android.content.Context;

import app.puzzle.PuzzleProjectHolder;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

import core.ControllerContext;

import observer.ObserverList;

import observer.EngineObserver;

import service.EngineService;

import stage.BaseStage;

public class EditorEngineController extends BaseEditorController<PuzzleProjectHolder, EngineService> implements EngineService {
    public boolean ready;
    public PhotoProject project;
    /**
     * Observers are only ever registered in this class; none are removed here.
     */
    public ObserverList<EngineObserver> observers = new ObserverList<>();
    public BaseStage stage;

    public EditorEngineController(Context context, ControllerContext controllerContext, PuzzleProjectHolder holder) {
        super(context, controllerContext, holder);
        setEditor(this);
        this.ready = true;
    }

    @Override
    public PhotoProject getProject() {
        // Cached only after a non-null fetch; if the holder returns null, the next call asks the
        // holder again.
        if (project == null) {
            project = getHolder().getPhotoProject();
        }
        return this.project;
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void finishEditing() {
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    @Override
    public void addObserver(EngineObserver observer) {
        observers.registerObserver(observer);
    }

    /**
     * The render side sets the stage it is in (EmptyPhotoStage once its views exist).
     */
    @Override
    public void setStage(BaseStage stage) {
        this.stage = stage;
    }
}
