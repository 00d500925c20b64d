/*
 * Editor model part over the project being edited. Implementers supply getProject, isReady,
 * addObserver and setStage, and the defaults map every alternative name onto them, so overriding
 * those four is enough.
 */
package service;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

import observer.EngineObserver;
import stage.BaseStage;
import stage.EditorModel;

/**
 * The editor's project and its state. Callers also name getProject getModel() or
 * getPhotoProject(), isReady canEdit(), and addObserver addListener/registerObserver/addCallback.
 */
public interface EngineService extends EditorModel {
    PhotoProject getProject();

    boolean isReady();

    void addObserver(EngineObserver observer);

    /** Moves the engine to the given editing stage. */
    void setStage(BaseStage stage);

    /**
     * Each alias only delegates, so its result, including a null project, comes from getProject,
     * isReady or addObserver.
     */
    default PhotoProject getModel() {
        return getProject();
    }

    default PhotoProject getPhotoProject() {
        return getProject();
    }

    default boolean canEdit() {
        return isReady();
    }

    default void addListener(EngineObserver observer) {
        addObserver(observer);
    }

    default void registerObserver(EngineObserver observer) {
        addObserver(observer);
    }

    default void addCallback(EngineObserver observer) {
        addObserver(observer);
    }
}
