/*
 * Holds no per-photo values; defaults returns a fresh instance on every call.
 */
package model;

/**
 * Per-photo settings of an affix; every photo is drawn with the defaults.
 */
public final class AffixSettings {

    public static AffixSettings defaults() {
        return new AffixSettings();
    }
}
