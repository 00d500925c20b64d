/*
 * Gives compile-time int constants for six named XML entries, numbered consecutively from
 * 2132017156 to 2132017161; the private constructor blocks instantiation.
 */
package com.teldazo.biz.giphy;

public final class R$xml {
    public static final int standalone_badge = 2132017156;
    public static final int standalone_badge_gravity_bottom_end = 2132017157;
    public static final int standalone_badge_gravity_bottom_start = 2132017158;
    public static final int standalone_badge_gravity_top_start = 2132017159;
    public static final int standalone_badge_offset = 2132017160;
    public static final int util_code_provider_paths = 2132017161;

    private R$xml() {
    }
}
