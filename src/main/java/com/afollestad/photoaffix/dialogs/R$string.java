/*
 * Maps named string entries to int identifiers held as compile-time constants, so other code can
 * refer to a string by a fixed number instead of by its text. The class holds no state beyond
 * these static final fields and has no methods.
 */
package com.afollestad.photoaffix.dialogs;

/**
 * Every field is a static final int initialised with a literal, so Java inlines each value at its
 * use sites; a change here reaches only code that is recompiled against this class.
 */
public final class R$string {
  /**
   * Entries run in name order with strictly rising values, and the twenty-seven abc_ entries take
   * consecutive values from 0x7f110001 to 0x7f11001b. Each value must stay distinct, because two
   * names sharing one number could not be told apart.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;
  public static final int abc_action_bar_up_description = 0x7f110002;
  public static final int abc_action_menu_overflow_description = 0x7f110003;
  public static final int abc_action_mode_done = 0x7f110004;
  public static final int abc_activity_chooser_view_see_all = 0x7f110005;
  public static final int abc_activitychooserview_choose_application = 0x7f110006;
  public static final int abc_capital_off = 0x7f110007;
  public static final int abc_capital_on = 0x7f110008;
  public static final int abc_menu_alt_shortcut_label = 0x7f110009;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;
  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;
  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;
  public static final int abc_menu_function_shortcut_label = 0x7f11000d;
  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;
  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;
  public static final int abc_menu_space_shortcut_label = 0x7f110010;
  public static final int abc_menu_sym_shortcut_label = 0x7f110011;
  public static final int abc_prepend_shortcut_label = 0x7f110012;
  public static final int abc_search_hint = 0x7f110013;
  public static final int abc_searchview_description_clear = 0x7f110014;
  public static final int abc_searchview_description_query = 0x7f110015;
  public static final int abc_searchview_description_search = 0x7f110016;
  public static final int abc_searchview_description_submit = 0x7f110017;
  public static final int abc_searchview_description_voice = 0x7f110018;
  public static final int abc_shareactionprovider_share_with = 0x7f110019;
  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
  public static final int abc_toolbar_collapse_description = 0x7f11001b;
  /**
   * Values keep rising but skip numbers from here: about_body at 0x7f11001d is followed by
   * background_fill_color at 0x7f11002a. No code can assume that neighbouring names differ by one.
   */
  public static final int about = 0x7f11001c;
  public static final int about_body = 0x7f11001d;
  public static final int background_fill_color = 0x7f11002a;
  public static final int background_fill_color_title = 0x7f11002b;
  public static final int background_fill_color_transparent = 0x7f11002c;
  public static final int continueStr = 0x7f11003e;
  public static final int dismiss = 0x7f110041;
  public static final int done = 0x7f110042;
  public static final int format = 0x7f110051;
  public static final int horizontal = 0x7f11005d;
  public static final int image_spacing = 0x7f110062;
  public static final int image_spacing_x = 0x7f110063;
  public static final int output_settings = 0x7f1100ad;
  public static final int quality = 0x7f110114;
  public static final int remove = 0x7f110119;
  public static final int scale_priority_off = 0x7f110120;
  public static final int scale_priority_on = 0x7f110121;
  public static final int search_menu_title = 0x7f110122;
  public static final int stack_horizontally = 0x7f110127;
  public static final int stack_vertically = 0x7f110128;
  public static final int status_bar_notification_info_overflow = 0x7f110129;
  /**
   * vertical holds the largest value, 0x7f1101bd, which closes the ascending run.
   */
  public static final int vertical = 0x7f1101bd;

  /**
   * The private constructor and the final modifier together stop the class from being instantiated
   * or extended, so only its static fields can be used.
   */
  private R$string() {
  }
}
