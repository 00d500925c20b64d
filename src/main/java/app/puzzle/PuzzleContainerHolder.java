/*
 * Lets an editor host expose the ViewGroup that holds its content.
 */
package app.puzzle;

import android.view.ViewGroup;

import editor.EditorHost;

public interface PuzzleContainerHolder extends EditorHost {
    ViewGroup getContainerView();
}
