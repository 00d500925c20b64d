package app.puzzle;

import android.widget.RelativeLayout;

import z6.EditorHost;

/**
 * Editor host that also exposes the bottom RelativeLayout.
 */
public interface PuzzleBottomHolder extends EditorHost {
    RelativeLayout getBottomLayout();
}
