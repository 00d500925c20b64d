package app.puzzle;

import android.widget.RelativeLayout;

import z6.EditorHost;

/**
 * Editor host that also exposes the root RelativeLayout.
 */
public interface PuzzleLayoutHolder extends EditorHost {
    RelativeLayout getRootLayout();
}
