/*
 * Lets an editor host expose the PhotoProject it is editing.
 */
package app.puzzle;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.PhotoProject;

import editor.EditorHost;

public interface PuzzleProjectHolder extends EditorHost {
    PhotoProject getPhotoProject();
}
