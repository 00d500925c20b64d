/*
 * Lists the font categories, each with its title resource.
 */
package font;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

/** The font categories, in tab order; the title is a string resource. */
public enum FontType {
    POPULAR(R.string.font_popular),
    ENGLISH(R.string.font_english),
    ART(R.string.font_art);

    /**
     * A resource id, so callers resolve it with getString before showing it.
     */
    private final int title;

    FontType(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }
}
