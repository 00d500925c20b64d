/*
 * Holds the mutable settings for one editing project: style, piece count, theme, selected media,
 * aspect ratio, editor mode and stitch orientation. obtain builds a new project that shares the
 * same media list and ratio objects but gets its own StitchInfo copy. StitchInfo is a non-static
 * inner class, so every instance is tied to an enclosing PhotoProject.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import cropratio.Ratio;

public class PhotoProject {

    public int styleId;
    public int pieceSize;
    public int themeId;
    public ArrayList<LocalMedia> photoPaths;
    public Ratio ratio;
    public EditorType mode;
    /**
     * Every new project starts with a default instance; setStitchInfo can replace it, including
     * with null.
     */
    public StitchInfo stitchInfo = new StitchInfo();

    public PhotoProject(int styleId, int pieceSize, int themeId, ArrayList<LocalMedia> photoPaths, Ratio ratio, EditorType mode) {
        this.styleId = styleId;
        this.pieceSize = pieceSize;
        this.themeId = themeId;
        this.photoPaths = photoPaths;
        this.ratio = ratio;
        this.mode = mode;
    }

    /**
     * If this project's stitchInfo is null, the copy keeps the default StitchInfo its constructor
     * created, with orientation 1.
     */
    public PhotoProject obtain() {
        PhotoProject create = new PhotoProject(this.styleId, this.pieceSize, this.themeId,  this.photoPaths, this.ratio, this.mode);
        StitchInfo stitchInfo = this.stitchInfo;
        if (stitchInfo != null) {
            // The copy is bound to this project, not to create, because it is built inside this
            // project's StitchInfo.
            create.stitchInfo = stitchInfo.obtain();
        }
        return create;
    }

    public EditorType getMode() {
        return mode;
    }

    public ArrayList<LocalMedia> getPhotoPaths() {
        return photoPaths;
    }

    public int getPieceSize() {
        return pieceSize;
    }

    public Ratio getRatio() {
        return ratio;
    }

    public StitchInfo getStitchInfo() {
        return stitchInfo;
    }

    public int getStyleId() {
        return styleId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setMode(EditorType mode) {
        this.mode = mode;
    }

    public void setPhotoPaths(ArrayList<LocalMedia> photoPaths) {
        this.photoPaths = photoPaths;
    }

    public void setPieceSize(int pieceSize) {
        this.pieceSize = pieceSize;
    }

    public void setRatio(Ratio ratio) {
        this.ratio = ratio;
    }

    public void setStitchInfo(StitchInfo stitchInfo) {
        this.stitchInfo = stitchInfo;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public class StitchInfo {
        /**
         * Defaults to 1 for each new instance; obtain carries the current value over to the copy.
         */
        public int orientation = 1;

        public StitchInfo() {
        }

        /**
         * Copies the orientation. The new instance is bound to the same outer project as this one.
         */
        public StitchInfo obtain() {
            StitchInfo copy = new StitchInfo();
            copy.orientation = this.orientation;
            return copy;
        }
    }
}
