/*
 * Immutable save outcome with two constructors: one takes the success flag directly, the other
 * derives it from whether a gallery path was given.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model;

/**
 * Outcome of an editor's save: whether it succeeded and the temp file the result screen shows.
 */
public final class SaveResult {
    private final boolean success;
    private final String tempPath;

    public SaveResult(boolean success, String tempPath) {
        this.success = success;
        this.tempPath = tempPath;
    }

    /** A gallery save succeeded when it gave a path. */
    public SaveResult(String galleryPath, String tempPath) {
        // For example, a null gallery path gives success false, while any non-null path, even an
        // empty one, gives true.
        this(galleryPath != null, tempPath);
    }

    public boolean getSuccess() {
        return success;
    }

    public String getTempPath() {
        return tempPath;
    }
}
