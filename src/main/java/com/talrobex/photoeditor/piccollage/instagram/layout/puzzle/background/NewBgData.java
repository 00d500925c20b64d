/*
 * Holds one background choice: bgType tells whether colorArray (one colour, or several for a
 * gradient) or imagePath applies, and only the type is set by the constructor.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

/**
 * A background as the background tabs see it: a colour (one colour, or a gradient's colours)
 * or a picture.
 */
public final class NewBgData {
    public BgType bgType;
    public int[] colorArray;
    public String imagePath;

    public NewBgData(BgType bgType) {
        this.bgType = bgType;
    }

    public enum BgType {
        COLOR,
        PICTURE
    }
}
