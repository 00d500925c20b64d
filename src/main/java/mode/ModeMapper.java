/*
 * Turns an editor type into its enum name in lower case with Locale.ROOT, so the device language
 * never changes it: COLLAGE gives "collage", and null gives an empty string.
 */
package mode;

import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;

/**
 * Maps an editor type to the mode name kept in the records ("collage", "editor_single", ...).
 */
public final class ModeMapper {

    public static String map(EditorType type) {
        return type == null ? "" : type.name().toLowerCase(java.util.Locale.ROOT);
    }
}
