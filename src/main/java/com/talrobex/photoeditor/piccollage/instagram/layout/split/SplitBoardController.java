/*
 * Board controller for the split editor: given its content layout, it adds a horizontal list of
 * grid modes pinned to the bottom centre and places every existing child above it. A tap marks
 * that mode selected in the adapter and, when the render service and its grid listener both exist
 * at that moment, reports the mode's row and column counts to the listener. Each call to
 * setContentLayout adds another mode bar, so it is meant to be called once per layout.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.split;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.PuzzleLayoutHolder;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.controller.EditorBoardController;

import core.ControllerContext;
import service.RenderService;

/**
 * Board of the split editor. Its content layout shows the grid choices along the bottom; a pick
 * goes to the render service's grid listener.
 */
public class SplitBoardController extends EditorBoardController {
    public SplitModesAdapter modesAdapter;

    public SplitBoardController(Context context, ControllerContext controllerContext, PuzzleLayoutHolder holder) {
        super(context, controllerContext, holder);
    }

    /**
     * The mode bar is added at the bottom; the views already in the layout move above it.
     */
    public void setContentLayout(RelativeLayout contentLayout) {
        setBoardRoot(contentLayout);
        RecyclerView modesView = new RecyclerView(context);
        // A generated ID is needed because the ABOVE rules given to the other children point at
        // this view by ID.
        modesView.setId(View.generateViewId());
        modesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        modesAdapter = new SplitModesAdapter(SplitModes.getAll(), (position, mode, view) -> {
            // The lambda reads modesAdapter only when a tap happens, after the field has been
            // assigned, so it can refer to the adapter it is being passed to.
            modesAdapter.setSelectedIndex(position);
            RenderService renderService = getHolder().getRenderService();
            // The service and its listener are looked up on every tap, so a listener set later is
            // still reached, and a tap with either missing only changes the selection.
            if (renderService != null && renderService.getGridListener() != null) {
                renderService.getGridListener().onGridChanged(mode.getRow(), mode.getColumn());
            }
        });
        modesView.setAdapter(modesAdapter);
        // Runs before modesView is added, so only the views already in the layout get the rule;
        // each of them must have RelativeLayout params for the cast.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            ((RelativeLayout.LayoutParams) contentLayout.getChildAt(i).getLayoutParams()).addRule(RelativeLayout.ABOVE, modesView.getId());
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLayout.addView(modesView, params);
    }
}
