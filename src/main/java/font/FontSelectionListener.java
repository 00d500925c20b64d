/*
 * Callback for taps on the font list, with position and item.
 */
package font;

/** Told when a font of the list is tapped; returning true keeps the list's selection. */
public interface FontSelectionListener {
    boolean onFontSelected(int position, FontItem fontItem);
}
