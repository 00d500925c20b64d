/*
 * Editor model part that exposes the board layout; getBoardLayout is an alias that implementers
 * get without writing it.
 */
package service;

import android.widget.RelativeLayout;

import stage.EditorModel;

/**
 * The board: the layout that stages may attach their views to (getBoardLayout is the same view).
 */
public interface BoardService extends EditorModel {
    RelativeLayout getBoardView();

    default RelativeLayout getBoardLayout() {
        return getBoardView();
    }
}
