/*
 * Acts as the BoardService for the puzzle editor by exposing the holder's root layout as the board
 * view. The controller registers itself as its own editor in the constructor. boardView stays null
 * until onAttach copies the holder's root layout, so getBoardView returns null before attach.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller;

import android.content.Context;
import android.widget.RelativeLayout;

import app.puzzle.PuzzleLayoutHolder;

import com.blankj.utilcode.util.SizeUtils;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.BaseEditorController;

import core.ControllerContext;

import service.BoardService;

public class EditorBoardController extends BaseEditorController<PuzzleLayoutHolder, BoardService> implements BoardService {
    /**
     * 38 dp converted to pixels once, when the class loads.
     */
    public static final int iconSize = SizeUtils.dp2px(38.0f);
    /**
     * Set once when the class loads, not per instance.
     */
    public static long startTime = System.currentTimeMillis();

    public RelativeLayout boardRoot;
    public RelativeLayout boardView;

    public EditorBoardController(Context context, ControllerContext controllerContext, PuzzleLayoutHolder holder) {
        super(context, controllerContext, holder);
        setEditor(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        boardView = getHolder().getRootLayout();
    }

    @Override
    public void finishEditing() {
    }

    /**
     * boardRoot is only stored here; getBoardView returns boardView, not this value.
     */
    public void setBoardRoot(RelativeLayout boardRoot) {
        this.boardRoot = boardRoot;
    }

    @Override
    public RelativeLayout getBoardView() {
        return boardView;
    }
}
