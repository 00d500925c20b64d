/*
 * Holds integer IDs for the app's XML resources. Every value begins 0x7f14, unlike the 0x7f11
 * string IDs, and the private constructor blocks instantiation.
 */
package com.talrobex.clap.phone.finder.iap;

public final class R$xml {
  public static final int standalone_badge = 0x7f140004;
  
  public static final int standalone_badge_gravity_bottom_end = 0x7f140005;
  
  public static final int standalone_badge_gravity_bottom_start = 0x7f140006;
  
  public static final int standalone_badge_gravity_top_start = 0x7f140007;
  
  public static final int standalone_badge_offset = 0x7f140008;
  
  public static final int util_code_provider_paths = 0x7f140009;
  
  private R$xml() {}
}
