/*
 * Lets an editor host expose the RelativeLayout used for its bottom area.
 */
package app.puzzle;

import android.widget.RelativeLayout;

import editor.EditorHost;

public interface PuzzleBottomHolder extends EditorHost {
    RelativeLayout getBottomLayout();
}
