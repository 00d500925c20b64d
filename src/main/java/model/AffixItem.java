/*
 * Pairs one source image, given as a file path or a content uri, with the settings it is drawn
 * with; both fields are public and final.
 */
package model;

/**
 * One source image (file path or content uri) of an affix.
 */
public final class AffixItem {
    public final String source;
    public final AffixSettings settings;

    public AffixItem(String source, AffixSettings settings) {
        this.source = source;
        this.settings = settings;
    }

    public final String getSource() {
        return this.source;
    }
}
