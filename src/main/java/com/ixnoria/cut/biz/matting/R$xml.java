/*
 * Gives XML resource names fixed int identifiers sharing package byte 0x7f and type byte 0x14;
 * entry indices run 4 to 9, with 0–3 having no field here.
 */
package com.ixnoria.cut.biz.matting;

public final class R$xml {
    public static final int standalone_badge=0x7f140004;
    public static final int standalone_badge_gravity_bottom_end=0x7f140005;
    public static final int standalone_badge_gravity_bottom_start=0x7f140006;
    public static final int standalone_badge_gravity_top_start=0x7f140007;
    public static final int standalone_badge_offset=0x7f140008;
    public static final int util_code_provider_paths=0x7f140009;
    private R$xml() {}
}
