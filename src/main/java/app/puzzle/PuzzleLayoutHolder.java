/*
 * Lets an editor host expose its root RelativeLayout to callers.
 */
package app.puzzle;

import android.widget.RelativeLayout;

import editor.EditorHost;

public interface PuzzleLayoutHolder extends EditorHost {
    RelativeLayout getRootLayout();
}
