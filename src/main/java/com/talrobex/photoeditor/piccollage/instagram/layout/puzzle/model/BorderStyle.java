/*
 * Immutable value with the board's border settings, set once in the constructor and read through
 * getters; nothing here checks or limits the values.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model;

/**
 * The board's border: gap between pieces, corner radius, line colour and outer padding.
 */
public class BorderStyle {
    /**
     * All four fields are final, so changing any part of the border means building a new
     * BorderStyle.
     */
    private final float innerPadding;
    private final float radius;
    private final int lineColor;
    private final float padding;

    public BorderStyle(float innerPadding, float radius, int lineColor, float padding) {
        this.innerPadding = innerPadding;
        this.radius = radius;
        this.lineColor = lineColor;
        this.padding = padding;
    }

    public float getInnerPadding() {
        return innerPadding;
    }

    public float getRadius() {
        return radius;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getPadding() {
        return padding;
    }
}
