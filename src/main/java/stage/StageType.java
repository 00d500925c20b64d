/*
 * Names the stages passed to StageService's open, replace and switch calls. values() returns them
 * in this declaration order.
 */
package stage;

/**
 * The editor stages; app.editor.StageViewFactory builds one view per type.
 */
public enum StageType {
    UNKNOWN,
    BASE,
    LAYOUT,
    BORDER,
    RATIO,
    LEVEL,
    TEXT,
    STICKER,
    BACKGROUND,
    COLLAGE,
    COLLAGE_STICKER,
    PIXELATE,
    TEXT_COLOR,
    TEXT_FONT,
    TEXT_STROKE,
    TEXT_ALIGN
}
