/*
 * Lists the five editor modes a PhotoProject stores in its mode field.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model;

public enum EditorType {
    COLLAGE,
    EDITOR_SINGLE,
    EDITOR_FREE,
    STITCH,
    SPLIT
}
