/*
 * Holds the app's string resource identifiers as integer constants, so code can name a string and
 * pass the number to the platform's resource lookup, which returns the text for the current
 * configuration. Each field is a public static final int marked @StringRes, so Android lint can
 * flag an identifier of some other kind passed where a string identifier is expected. The class
 * has no state and no logic, and nothing can create an instance of it, so it serves only as a
 * namespace of numbers.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout;

import androidx.annotation.StringRes;

/**
 * Every field is static final and set from a literal, so Java treats each one as a constant
 * variable. Its value is copied into the bytecode of every class that reads it. Changing a value
 * here therefore reaches callers only after they are recompiled as well. Reading such a field also
 * does not trigger initialization of this class.
 */
public final class R$string {
  /**
   * The annotation only informs static checks and does not change the int. To get the text, pass
   * the field to Context.getString or Resources.getString. Declarations are sorted by name with
   * uppercase before lowercase ('C' sorts before 'a'), which is why this field comes first and
   * takes the lowest value, 0x7f110000.
   */
  @StringRes
  public static final int Co_vip_Monthly = 0x7f110000;

  /**
   * Values here rise by exactly one per field in declaration order: this one is 0x7f110001, one
   * above the first field's 0x7f110000. That pattern does not hold across the whole class, so
   * never compute an identifier from a neighbour.
   */
  @StringRes
  public static final int abc_action_bar_home_description = 0x7f110001;

  @StringRes
  public static final int abc_action_bar_up_description = 0x7f110002;

  @StringRes
  public static final int abc_action_menu_overflow_description = 0x7f110003;

  @StringRes
  public static final int abc_action_mode_done = 0x7f110004;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  @StringRes
  public static final int abc_capital_off = 0x7f110007;

  @StringRes
  public static final int abc_capital_on = 0x7f110008;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  @StringRes
  public static final int abc_prepend_shortcut_label = 0x7f110012;

  @StringRes
  public static final int abc_search_hint = 0x7f110013;

  @StringRes
  public static final int abc_searchview_description_clear = 0x7f110014;

  @StringRes
  public static final int abc_searchview_description_query = 0x7f110015;

  @StringRes
  public static final int abc_searchview_description_search = 0x7f110016;

  @StringRes
  public static final int abc_searchview_description_submit = 0x7f110017;

  @StringRes
  public static final int abc_searchview_description_voice = 0x7f110018;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  @StringRes
  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  @StringRes
  public static final int about = 0x7f11001c;

  @StringRes
  public static final int about_body = 0x7f11001d;

  @StringRes
  public static final int action_done = 0x7f11001e;

  @StringRes
  public static final int air_hornclip_sound = 0x7f11001f;

  @StringRes
  public static final int alien = 0x7f110020;

  @StringRes
  public static final int animal_7 = 0x7f110021;

  @StringRes
  public static final int animal_8 = 0x7f110022;

  @StringRes
  public static final int app_name = 0x7f110023;

  @StringRes
  public static final int app_permission_rationale_allow_gallery_msg = 0x7f110024;

  @StringRes
  public static final int app_permission_rationale_allow_sdcard_msg = 0x7f110025;

  @StringRes
  public static final int app_permission_storage = 0x7f110026;

  @StringRes
  public static final int app_permission_storage_allow = 0x7f110027;

  @StringRes
  public static final int app_warning_illegal_version = 0x7f110028;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 0x7f110029;

  @StringRes
  public static final int background_fill_color = 0x7f11002a;

  @StringRes
  public static final int background_fill_color_title = 0x7f11002b;

  @StringRes
  public static final int background_fill_color_transparent = 0x7f11002c;

  @StringRes
  public static final int become_pro_member = 0x7f11002d;

  @StringRes
  public static final int bomb = 0x7f11002e;

  @StringRes
  public static final int bottom_sheet_behavior = 0x7f11002f;

  @StringRes
  public static final int bottomsheet_action_expand_halfway = 0x7f110030;

  @StringRes
  public static final int btn_jump_to_photo = 0x7f110031;

  @StringRes
  public static final int chainsaw = 0x7f110032;

  @StringRes
  public static final int character_counter_content_description = 0x7f110033;

  @StringRes
  public static final int character_counter_overflowed_content_description = 0x7f110034;

  @StringRes
  public static final int character_counter_pattern = 0x7f110035;

  @StringRes
  public static final int chip_text = 0x7f110036;

  @StringRes
  public static final int clap = 0x7f110037;

  @StringRes
  public static final int clear_text_end_icon_content_description = 0x7f110038;

  @StringRes
  public static final int close_flashlight = 0x7f110039;

  @StringRes
  public static final int close_vibrator = 0x7f11003a;

  @StringRes
  public static final int com_crashlytics_android_build_id = 0x7f11003b;

  @StringRes
  public static final int common_google_play_services_unknown_issue = 0x7f11003c;

  @StringRes
  public static final int contact_us = 0x7f11003d;

  @StringRes
  public static final int continueStr = 0x7f11003e;

  @StringRes
  public static final int default_filedownloader_notification_content = 0x7f11003f;

  @StringRes
  public static final int default_filedownloader_notification_title = 0x7f110040;

  @StringRes
  public static final int dismiss = 0x7f110041;

  @StringRes
  public static final int done = 0x7f110042;

  @StringRes
  public static final int door_bell = 0x7f110043;

  @StringRes
  public static final int editor_project_template_search_empty_tip = 0x7f110044;

  @StringRes
  public static final int error_icon_content_description = 0x7f110045;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 0x7f110046;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 0x7f110047;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 0x7f110048;

  @StringRes
  public static final int fart_song_sound = 0x7f110049;

  @StringRes
  public static final int fartsound = 0x7f11004a;

  @StringRes
  public static final int fireworks = 0x7f11004b;

  @StringRes
  public static final int flashlight = 0x7f11004c;

  @StringRes
  public static final int font_art = 0x7f11004d;

  @StringRes
  public static final int font_chinese = 0x7f11004e;

  @StringRes
  public static final int font_english = 0x7f11004f;

  @StringRes
  public static final int font_popular = 0x7f110050;

  @StringRes
  public static final int format = 0x7f110051;

  @StringRes
  public static final int gcm_defaultSenderId = 0x7f110052;

  @StringRes
  public static final int get_pro = 0x7f110053;

  @StringRes
  public static final int give_us_score = 0x7f110054;

  /**
   * Like every field here, this holds only an identifier, not the configured text. Code that needs
   * the stored value must resolve it at run time through a Context or Resources, for example
   * getString(google_api_key). Using the int itself as the key would pass along a resource number
   * instead.
   */
  @StringRes
  public static final int google_api_key = 0x7f110055;

  @StringRes
  public static final int google_app_id = 0x7f110056;

  @StringRes
  public static final int google_crash_reporting_api_key = 0x7f110057;

  @StringRes
  public static final int google_storage_bucket = 0x7f110058;

  @StringRes
  public static final int gun = 0x7f110059;

  @StringRes
  public static final int hair_clipper = 0x7f11005a;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11005b;

  @StringRes
  public static final int home = 0x7f11005c;

  @StringRes
  public static final int horizontal = 0x7f11005d;

  @StringRes
  public static final int iap_str_pro_home_item_purchased = 0x7f11005e;

  @StringRes
  public static final int iap_vip_e_money_per_month = 0x7f11005f;

  @StringRes
  public static final int iap_vip_o_i_renew_then_year_that_month = 0x7f110060;

  @StringRes
  public static final int icon_content_description = 0x7f110061;

  @StringRes
  public static final int image_spacing = 0x7f110062;

  @StringRes
  public static final int image_spacing_x = 0x7f110063;

  @StringRes
  public static final int item_view_role_description = 0x7f110064;

  @StringRes
  public static final int join_now = 0x7f110065;

  @StringRes
  public static final int join_vip_unlock_all_feature = 0x7f110066;

  @StringRes
  public static final int laugh = 0x7f110067;

  @StringRes
  public static final int level_title = 0x7f110068;

  @StringRes
  public static final int material_clock_display_divider = 0x7f110069;

  @StringRes
  public static final int material_clock_toggle_content_description = 0x7f11006a;

  @StringRes
  public static final int material_hour_selection = 0x7f11006b;

  @StringRes
  public static final int material_hour_suffix = 0x7f11006c;

  @StringRes
  public static final int material_minute_selection = 0x7f11006d;

  @StringRes
  public static final int material_minute_suffix = 0x7f11006e;

  @StringRes
  public static final int material_motion_easing_accelerated = 0x7f11006f;

  @StringRes
  public static final int material_motion_easing_decelerated = 0x7f110070;

  @StringRes
  public static final int material_motion_easing_emphasized = 0x7f110071;

  @StringRes
  public static final int material_motion_easing_linear = 0x7f110072;

  @StringRes
  public static final int material_motion_easing_standard = 0x7f110073;

  @StringRes
  public static final int material_slider_range_end = 0x7f110074;

  @StringRes
  public static final int material_slider_range_start = 0x7f110075;

  @StringRes
  public static final int material_timepicker_am = 0x7f110076;

  @StringRes
  public static final int material_timepicker_clock_mode_description = 0x7f110077;

  @StringRes
  public static final int material_timepicker_hour = 0x7f110078;

  @StringRes
  public static final int material_timepicker_minute = 0x7f110079;

  @StringRes
  public static final int material_timepicker_pm = 0x7f11007a;

  @StringRes
  public static final int material_timepicker_select_time = 0x7f11007b;

  @StringRes
  public static final int material_timepicker_text_input_mode_description = 0x7f11007c;

  @StringRes
  public static final int media_converter_settings_app = 0x7f11007d;

  @StringRes
  public static final int media_converter_settings_update = 0x7f11007e;

  @StringRes
  public static final int mtrl_badge_numberless_content_description = 0x7f11007f;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 0x7f110080;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110081;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110082;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 0x7f110083;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 0x7f110084;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 0x7f110085;

  @StringRes
  public static final int mtrl_picker_cancel = 0x7f110086;

  @StringRes
  public static final int mtrl_picker_confirm = 0x7f110087;

  @StringRes
  public static final int mtrl_picker_date_header_selected = 0x7f110088;

  @StringRes
  public static final int mtrl_picker_date_header_title = 0x7f110089;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 0x7f11008a;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 0x7f11008b;

  @StringRes
  public static final int mtrl_picker_invalid_format = 0x7f11008c;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 0x7f11008d;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 0x7f11008e;

  @StringRes
  public static final int mtrl_picker_invalid_range = 0x7f11008f;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 0x7f110090;

  @StringRes
  public static final int mtrl_picker_out_of_range = 0x7f110091;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110092;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110093;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 0x7f110094;

  @StringRes
  public static final int mtrl_picker_range_header_title = 0x7f110095;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 0x7f110096;

  @StringRes
  public static final int mtrl_picker_save = 0x7f110097;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 0x7f110098;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110099;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11009a;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 0x7f11009b;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 0x7f11009c;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 0x7f11009d;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11009e;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11009f;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100a0;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100a1;

  @StringRes
  public static final int next = 0x7f1100a2;

  @StringRes
  public static final int no = 0x7f1100a3;

  @StringRes
  public static final int notify_content = 0x7f1100a4;

  @StringRes
  public static final int o_ca_iphone = 0x7f1100a5;

  @StringRes
  public static final int o_d_beat = 0x7f1100a6;

  @StringRes
  public static final int o_door_open = 0x7f1100a7;

  @StringRes
  public static final int o_faker_callkl = 0x7f1100a8;

  @StringRes
  public static final int o_helloooo = 0x7f1100a9;

  @StringRes
  public static final int open_flashlight = 0x7f1100aa;

  @StringRes
  public static final int open_vibrator = 0x7f1100ab;

  @StringRes
  public static final int other_fakerrr_mes = 0x7f1100ac;

  @StringRes
  public static final int output_settings = 0x7f1100ad;

  @StringRes
  public static final int password_toggle_content_description = 0x7f1100ae;

  @StringRes
  public static final int path_password_eye = 0x7f1100af;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 0x7f1100b0;

  @StringRes
  public static final int path_password_eye_mask_visible = 0x7f1100b1;

  @StringRes
  public static final int path_password_strike_through = 0x7f1100b2;

  @StringRes
  public static final int permission_dialog_title = 0x7f1100b3;

  @StringRes
  public static final int please_grant_permission = 0x7f1100b4;

  @StringRes
  public static final int police = 0x7f1100b5;

  @StringRes
  public static final int privacy_policy = 0x7f1100b6;

  @StringRes
  public static final int project_id = 0x7f1100b7;

  @StringRes
  public static final int prompt_border = 0x7f1100b8;

  @StringRes
  public static final int prompt_corner = 0x7f1100b9;

  @StringRes
  public static final int prompt_edit = 0x7f1100ba;

  @StringRes
  public static final int prompt_flip_horizontal = 0x7f1100bb;

  @StringRes
  public static final int prompt_flip_vertical = 0x7f1100bc;

  @StringRes
  public static final int prompt_playground = 0x7f1100bd;

  @StringRes
  public static final int prompt_replace = 0x7f1100be;

  @StringRes
  public static final int prompt_rotate = 0x7f1100bf;

  @StringRes
  public static final int prompt_save = 0x7f1100c0;

  /**
   * Here the values stop following declaration order. prompt_save is 0x7f1100c0, but this field
   * jumps to 0x7f1100c3 and prompt_save_success to 0x7f1100c4. Meanwhile prompt_select_layout,
   * declared later, takes 0x7f1100c1, and prompt_slant_test takes 0x7f1100c2. So prompt_save + 1
   * equals prompt_select_layout, not this field, and lookups must go by field name.
   */
  @StringRes
  public static final int prompt_save_failed = 0x7f1100c3;

  @StringRes
  public static final int prompt_save_success = 0x7f1100c4;

  /**
   * This field's value, 0x7f1100c1, sits between prompt_save and prompt_save_failed even though it
   * is declared after both. Any code that iterates a numeric range expecting names in alphabetical
   * order would visit the strings in a different sequence.
   */
  @StringRes
  public static final int prompt_select_layout = 0x7f1100c1;

  @StringRes
  public static final int prompt_share = 0x7f1100c5;

  @StringRes
  public static final int prompt_share_failed = 0x7f1100c6;

  /**
   * This field is declared last in its group, yet its value 0x7f1100c2 is lower than
   * prompt_save_failed's 0x7f1100c3. The seven prompt_save through prompt_share_failed fields
   * together fill 0x7f1100c0 to 0x7f1100c6 with no value left over.
   */
  @StringRes
  public static final int prompt_slant_test = 0x7f1100c2;

  @StringRes
  public static final int protocol = 0x7f1100c7;

  @StringRes
  public static final int ps_all_audio = 0x7f1100c8;

  @StringRes
  public static final int ps_audio = 0x7f1100c9;

  @StringRes
  public static final int ps_audio_empty = 0x7f1100ca;

  @StringRes
  public static final int ps_audio_error = 0x7f1100cb;

  @StringRes
  public static final int ps_camera = 0x7f1100cc;

  @StringRes
  public static final int ps_camera_roll = 0x7f1100cd;

  @StringRes
  public static final int ps_camera_roll_num = 0x7f1100ce;

  @StringRes
  public static final int ps_cancel = 0x7f1100cf;

  @StringRes
  public static final int ps_choose_limit_seconds = 0x7f1100d0;

  @StringRes
  public static final int ps_choose_max_seconds = 0x7f1100d1;

  @StringRes
  public static final int ps_choose_min_seconds = 0x7f1100d2;

  @StringRes
  public static final int ps_completed = 0x7f1100d3;

  @StringRes
  public static final int ps_confirm = 0x7f1100d4;

  @StringRes
  public static final int ps_current_month = 0x7f1100d5;

  @StringRes
  public static final int ps_current_week = 0x7f1100d6;

  @StringRes
  public static final int ps_data_exception = 0x7f1100d7;

  @StringRes
  public static final int ps_data_null = 0x7f1100d8;

  @StringRes
  public static final int ps_default_original_image = 0x7f1100d9;

  @StringRes
  public static final int ps_done = 0x7f1100da;

  @StringRes
  public static final int ps_done_front_num = 0x7f1100db;

  @StringRes
  public static final int ps_editor = 0x7f1100dc;

  @StringRes
  public static final int ps_empty = 0x7f1100dd;

  @StringRes
  public static final int ps_empty_audio_title = 0x7f1100de;

  @StringRes
  public static final int ps_empty_title = 0x7f1100df;

  @StringRes
  public static final int ps_error = 0x7f1100e0;

  @StringRes
  public static final int ps_gif_tag = 0x7f1100e1;

  @StringRes
  public static final int ps_go_setting = 0x7f1100e2;

  @StringRes
  public static final int ps_jurisdiction = 0x7f1100e3;

  @StringRes
  public static final int ps_know = 0x7f1100e4;

  @StringRes
  public static final int ps_long_chart = 0x7f1100e5;

  @StringRes
  public static final int ps_message_audio_max_num = 0x7f1100e6;

  @StringRes
  public static final int ps_message_max_num = 0x7f1100e7;

  @StringRes
  public static final int ps_message_video_max_num = 0x7f1100e8;

  @StringRes
  public static final int ps_min_audio_num = 0x7f1100e9;

  @StringRes
  public static final int ps_min_img_num = 0x7f1100ea;

  @StringRes
  public static final int ps_min_video_num = 0x7f1100eb;

  @StringRes
  public static final int ps_not_crop_data = 0x7f1100ec;

  @StringRes
  public static final int ps_original_image = 0x7f1100ed;

  @StringRes
  public static final int ps_pause_audio = 0x7f1100ee;

  @StringRes
  public static final int ps_photograph = 0x7f1100ef;

  @StringRes
  public static final int ps_play_audio = 0x7f1100f0;

  @StringRes
  public static final int ps_please = 0x7f1100f1;

  @StringRes
  public static final int ps_please_select = 0x7f1100f2;

  @StringRes
  public static final int ps_preview = 0x7f1100f3;

  @StringRes
  public static final int ps_preview_image_num = 0x7f1100f4;

  @StringRes
  public static final int ps_preview_num = 0x7f1100f5;

  @StringRes
  public static final int ps_prompt = 0x7f1100f6;

  @StringRes
  public static final int ps_prompt_audio_content = 0x7f1100f7;

  @StringRes
  public static final int ps_prompt_image_content = 0x7f1100f8;

  @StringRes
  public static final int ps_prompt_video_content = 0x7f1100f9;

  @StringRes
  public static final int ps_quit_audio = 0x7f1100fa;

  @StringRes
  public static final int ps_record_video = 0x7f1100fb;

  @StringRes
  public static final int ps_rule = 0x7f1100fc;

  @StringRes
  public static final int ps_save_audio_error = 0x7f1100fd;

  @StringRes
  public static final int ps_save_image_error = 0x7f1100fe;

  @StringRes
  public static final int ps_save_success = 0x7f1100ff;

  /**
   * The step from ps_save_success at 0x7f1100ff to this field at 0x7f110100 is an ordinary carry
   * in hexadecimal: 0xff + 1 = 0x100. There is no gap or reserved slot at this boundary.
   */
  @StringRes
  public static final int ps_save_video_error = 0x7f110100;

  @StringRes
  public static final int ps_select = 0x7f110101;

  @StringRes
  public static final int ps_select_audio_max_second = 0x7f110102;

  @StringRes
  public static final int ps_select_audio_min_second = 0x7f110103;

  @StringRes
  public static final int ps_select_max_size = 0x7f110104;

  @StringRes
  public static final int ps_select_min_size = 0x7f110105;

  @StringRes
  public static final int ps_select_no_support = 0x7f110106;

  @StringRes
  public static final int ps_select_video_max_second = 0x7f110107;

  @StringRes
  public static final int ps_select_video_min_second = 0x7f110108;

  @StringRes
  public static final int ps_send = 0x7f110109;

  @StringRes
  public static final int ps_send_num = 0x7f11010a;

  @StringRes
  public static final int ps_stop_audio = 0x7f11010b;

  @StringRes
  public static final int ps_take_picture = 0x7f11010c;

  @StringRes
  public static final int ps_tape = 0x7f11010d;

  @StringRes
  public static final int ps_use_camera = 0x7f11010e;

  @StringRes
  public static final int ps_use_sound = 0x7f11010f;

  @StringRes
  public static final int ps_video_error = 0x7f110110;

  @StringRes
  public static final int ps_video_toast = 0x7f110111;

  @StringRes
  public static final int ps_warning = 0x7f110112;

  @StringRes
  public static final int ps_webp_tag = 0x7f110113;

  @StringRes
  public static final int quality = 0x7f110114;

  @StringRes
  public static final int ratio_golden = 0x7f110115;

  @StringRes
  public static final int ratio_portrait = 0x7f110116;

  @StringRes
  public static final int ratio_screen = 0x7f110117;

  @StringRes
  public static final int ratio_snapshot = 0x7f110118;

  @StringRes
  public static final int remove = 0x7f110119;

  @StringRes
  public static final int remove_ad = 0x7f11011a;

  @StringRes
  public static final int s_sleigh_bell = 0x7f11011b;

  @StringRes
  public static final int santa = 0x7f11011c;

  @StringRes
  public static final int save_title = 0x7f11011d;

  @StringRes
  public static final int save_to_gallery = 0x7f11011e;

  @StringRes
  public static final int save_to_gallery_then_exit = 0x7f11011f;

  @StringRes
  public static final int scale_priority_off = 0x7f110120;

  @StringRes
  public static final int scale_priority_on = 0x7f110121;

  @StringRes
  public static final int search_menu_title = 0x7f110122;

  @StringRes
  public static final int settings = 0x7f110123;

  @StringRes
  public static final int share = 0x7f110124;

  @StringRes
  public static final int share_app_content = 0x7f110125;

  @StringRes
  public static final int splash_agreement_content = 0x7f110126;

  @StringRes
  public static final int stack_horizontally = 0x7f110127;

  @StringRes
  public static final int stack_vertically = 0x7f110128;

  @StringRes
  public static final int status_bar_notification_info_overflow = 0x7f110129;

  @StringRes
  public static final int sticker_birthday = 0x7f11012a;

  @StringRes
  public static final int sticker_bow_tie = 0x7f11012b;

  @StringRes
  public static final int sticker_cute = 0x7f11012c;

  @StringRes
  public static final int sticker_flavor = 0x7f11012d;

  @StringRes
  public static final int sticker_frame = 0x7f11012e;

  @StringRes
  public static final int sticker_jewelry = 0x7f11012f;

  @StringRes
  public static final int sticker_line = 0x7f110130;

  @StringRes
  public static final int sticker_love = 0x7f110131;

  @StringRes
  public static final int sticker_manga = 0x7f110132;

  @StringRes
  public static final int sticker_new_year = 0x7f110133;

  @StringRes
  public static final int sticker_notes = 0x7f110134;

  @StringRes
  public static final int sticker_paint = 0x7f110135;

  @StringRes
  public static final int sticker_popular = 0x7f110136;

  @StringRes
  public static final int sticker_sparkle = 0x7f110137;

  @StringRes
  public static final int sticker_thanksgiving = 0x7f110138;

  @StringRes
  public static final int sticker_winter = 0x7f110139;

  @StringRes
  public static final int sticker_xmas = 0x7f11013a;

  @StringRes
  public static final int tab_color = 0x7f11013b;

  @StringRes
  public static final int tab_gradient = 0x7f11013c;

  @StringRes
  public static final int tab_image = 0x7f11013d;

  @StringRes
  public static final int tab_pattern = 0x7f11013e;

  @StringRes
  public static final int tap_back_again_to_exit = 0x7f11013f;

  @StringRes
  public static final int tap_to_active = 0x7f110140;

  @StringRes
  public static final int tap_to_deactive = 0x7f110141;

  @StringRes
  public static final int taser = 0x7f110142;

  @StringRes
  public static final int tele_pro_yearly = 0x7f110143;

  @StringRes
  public static final int tip_coming_soon = 0x7f110144;

  @StringRes
  public static final int tips_picture_loadding = 0x7f110145;

  @StringRes
  public static final int tips_picture_saveing = 0x7f110146;

  @StringRes
  public static final int title_album = 0x7f110147;

  /**
   * The group is out of order again. title_album is 0x7f110147, but this field is 0x7f110149
   * because title_photo, declared after the exit titles, holds 0x7f110148. As a result,
   * title_album + 1 yields title_photo, not this field.
   */
  @StringRes
  public static final int title_exit = 0x7f110149;

  @StringRes
  public static final int title_exit_cancel = 0x7f11014a;

  @StringRes
  public static final int title_exit_confirm = 0x7f11014b;

  @StringRes
  public static final int title_exit_content = 0x7f11014c;

  /**
   * This field's value, 0x7f110148, sits between title_album and title_exit even though it is
   * declared after title_exit_content at 0x7f11014c. Code must refer to it by name, not by
   * position in the list.
   */
  @StringRes
  public static final int title_photo = 0x7f110148;

  @StringRes
  public static final int tool_add = 0x7f11014d;

  @StringRes
  public static final int tool_background = 0x7f11014e;

  @StringRes
  public static final int tool_border = 0x7f11014f;

  @StringRes
  public static final int tool_collage = 0x7f110150;

  @StringRes
  public static final int tool_crop = 0x7f110151;

  @StringRes
  public static final int tool_cutout = 0x7f110152;

  @StringRes
  public static final int tool_delete = 0x7f110153;

  @StringRes
  public static final int tool_editor = 0x7f110154;

  @StringRes
  public static final int tool_flip = 0x7f110155;

  @StringRes
  public static final int tool_free = 0x7f110156;

  @StringRes
  public static final int tool_grid = 0x7f110157;

  @StringRes
  public static final int tool_layout = 0x7f110158;

  @StringRes
  public static final int tool_long_pic = 0x7f110159;

  @StringRes
  public static final int tool_mirror = 0x7f11015a;

  @StringRes
  public static final int tool_oritation = 0x7f11015b;

  @StringRes
  public static final int tool_photo = 0x7f11015c;

  @StringRes
  public static final int tool_pixelate = 0x7f11015d;

  @StringRes
  public static final int tool_ratio = 0x7f11015e;

  @StringRes
  public static final int tool_replace = 0x7f11015f;

  @StringRes
  public static final int tool_rotate = 0x7f110160;

  @StringRes
  public static final int tool_sticker = 0x7f110161;

  @StringRes
  public static final int tool_text = 0x7f110162;

  @StringRes
  public static final int try_free = 0x7f110163;

  @StringRes
  public static final int tt_label_ok = 0x7f110164;

  @StringRes
  public static final int ucrop_crop = 0x7f110165;

  @StringRes
  public static final int ucrop_error_input_data_is_absent = 0x7f110166;

  @StringRes
  public static final int ucrop_gif_tag = 0x7f110167;

  @StringRes
  public static final int ucrop_label_edit_photo = 0x7f110168;

  @StringRes
  public static final int ucrop_label_original = 0x7f110169;

  @StringRes
  public static final int ucrop_menu_crop = 0x7f11016a;

  @StringRes
  public static final int ucrop_mutate_exception_hint = 0x7f11016b;

  @StringRes
  public static final int ucrop_not_crop = 0x7f11016c;

  @StringRes
  public static final int ucrop_rotate = 0x7f11016d;

  @StringRes
  public static final int ucrop_scale = 0x7f11016e;

  @StringRes
  public static final int use_pro = 0x7f11016f;

  @StringRes
  public static final int ve_collage_opaqueness_title = 0x7f110170;

  @StringRes
  public static final int ve_common_delete_title = 0x7f110171;

  @StringRes
  public static final int ve_dialog_privacy_agree_go_on = 0x7f110172;

  @StringRes
  public static final int ve_dialog_privacy_agree_use = 0x7f110173;

  @StringRes
  public static final int ve_dialog_privacy_disagree = 0x7f110174;

  @StringRes
  public static final int ve_dialog_privacy_disagree_quit = 0x7f110175;

  @StringRes
  public static final int ve_dialog_privacy_need_agree_again = 0x7f110176;

  @StringRes
  public static final int ve_dialog_user_agreement_str = 0x7f110177;

  @StringRes
  public static final int ve_dialog_user_privacy_str = 0x7f110178;

  @StringRes
  public static final int ve_editor_google_rate_dialog_content = 0x7f110179;

  @StringRes
  public static final int ve_editor_google_rate_dialog_negative = 0x7f11017a;

  @StringRes
  public static final int ve_editor_google_rate_dialog_positive = 0x7f11017b;

  @StringRes
  public static final int ve_editor_google_rate_dialog_title = 0x7f11017c;

  @StringRes
  public static final int ve_front_purchase_try_free = 0x7f11017d;

  @StringRes
  public static final int ve_giphy_dialog_search_hint = 0x7f11017e;

  @StringRes
  public static final int ve_giphy_dialog_tab_emoji = 0x7f11017f;

  @StringRes
  public static final int ve_giphy_dialog_tab_gifs = 0x7f110180;

  @StringRes
  public static final int ve_giphy_dialog_tab_stickers = 0x7f110181;

  @StringRes
  public static final int ve_giphy_dialog_tab_text = 0x7f110182;

  @StringRes
  public static final int ve_matting_automatic_recognition = 0x7f110183;

  @StringRes
  public static final int ve_matting_automatic_recognition_ing = 0x7f110184;

  @StringRes
  public static final int ve_matting_automatic_recognition_tip = 0x7f110185;

  @StringRes
  public static final int ve_matting_brush = 0x7f110186;

  @StringRes
  public static final int ve_matting_confirm = 0x7f110187;

  @StringRes
  public static final int ve_matting_cutout = 0x7f110188;

  @StringRes
  public static final int ve_matting_detect_failed = 0x7f110189;

  @StringRes
  public static final int ve_matting_download_retry = 0x7f11018a;

  @StringRes
  public static final int ve_matting_erase = 0x7f11018b;

  @StringRes
  public static final int ve_matting_feather = 0x7f11018c;

  @StringRes
  public static final int ve_matting_preview_close = 0x7f11018d;

  @StringRes
  public static final int ve_matting_preview_open = 0x7f11018e;

  @StringRes
  public static final int ve_matting_reset = 0x7f11018f;

  @StringRes
  public static final int ve_matting_size = 0x7f110190;

  @StringRes
  public static final int ve_privacy_china_agree_s = 0x7f110191;

  @StringRes
  public static final int ve_privacy_china_second_content = 0x7f110192;

  @StringRes
  public static final int ve_privacy_china_tip_please = 0x7f110193;

  @StringRes
  public static final int ve_privacy_dialog_title = 0x7f110194;

  @StringRes
  public static final int ve_privacy_gp_first_content = 0x7f110195;

  @StringRes
  public static final int ve_privacy_gp_second_content = 0x7f110196;

  @StringRes
  public static final int ve_s_unlock_pro_funny = 0x7f110197;

  @StringRes
  public static final int ve_se_popular = 0x7f110198;

  @StringRes
  public static final int ve_setting_unlock_pro_fun = 0x7f110199;

  @StringRes
  public static final int ve_subtitle_align_title = 0x7f11019a;

  @StringRes
  public static final int ve_subtitle_background_opacity = 0x7f11019b;

  @StringRes
  public static final int ve_subtitle_color_title = 0x7f11019c;

  @StringRes
  public static final int ve_subtitle_custom_font = 0x7f11019d;

  @StringRes
  public static final int ve_subtitle_fill_color_gradient = 0x7f11019e;

  @StringRes
  public static final int ve_subtitle_fill_color_pure_color = 0x7f11019f;

  @StringRes
  public static final int ve_subtitle_font_default_name = 0x7f1101a0;

  @StringRes
  public static final int ve_subtitle_font_no_data = 0x7f1101a1;

  @StringRes
  public static final int ve_subtitle_font_title = 0x7f1101a2;

  @StringRes
  public static final int ve_subtitle_hide_ops_view = 0x7f1101a3;

  @StringRes
  public static final int ve_subtitle_line_space = 0x7f1101a4;

  @StringRes
  public static final int ve_subtitle_modify_title = 0x7f1101a5;

  @StringRes
  public static final int ve_subtitle_shadow_angle = 0x7f1101a6;

  @StringRes
  public static final int ve_subtitle_shadow_distance = 0x7f1101a7;

  @StringRes
  public static final int ve_subtitle_shadow_opacity = 0x7f1101a8;

  @StringRes
  public static final int ve_subtitle_shadow_size = 0x7f1101a9;

  @StringRes
  public static final int ve_subtitle_shadow_spred = 0x7f1101aa;

  @StringRes
  public static final int ve_subtitle_shadow_title = 0x7f1101ab;

  @StringRes
  public static final int ve_subtitle_space_title = 0x7f1101ac;

  @StringRes
  public static final int ve_subtitle_stoke_size = 0x7f1101ad;

  @StringRes
  public static final int ve_subtitle_stroke_opacity = 0x7f1101ae;

  @StringRes
  public static final int ve_subtitle_stroke_title = 0x7f1101af;

  @StringRes
  public static final int ve_subtitle_stroke_width = 0x7f1101b0;

  @StringRes
  public static final int ve_subtitle_text_confirm = 0x7f1101b1;

  @StringRes
  public static final int ve_subtitle_text_hint = 0x7f1101b2;

  @StringRes
  public static final int ve_subtitle_text_shadow = 0x7f1101b3;

  @StringRes
  public static final int ve_subtitle_text_shadow_title = 0x7f1101b4;

  @StringRes
  public static final int ve_subtitle_word_space = 0x7f1101b5;

  @StringRes
  public static final int ve_template_empty_title = 0x7f1101b6;

  @StringRes
  public static final int ve_template_list_no_more = 0x7f1101b7;

  @StringRes
  public static final int ve_tool_font_title = 0x7f1101b8;

  @StringRes
  public static final int ve_tool_giphy_title = 0x7f1101b9;

  @StringRes
  public static final int ve_tool_noNet_title = 0x7f1101ba;

  @StringRes
  public static final int ve_tools_background_color_vague = 0x7f1101bb;

  @StringRes
  public static final int ve_tools_background_title = 0x7f1101bc;

  @StringRes
  public static final int vertical = 0x7f1101bd;

  @StringRes
  public static final int vibrator = 0x7f1101be;

  @StringRes
  public static final int vip_home_item_free_trial = 0x7f1101bf;

  @StringRes
  public static final int vip_home_item_purchased = 0x7f1101c0;

  @StringRes
  public static final int vip_home_leagally_intro = 0x7f1101c1;

  @StringRes
  public static final int vip_home_ps_title_txt = 0x7f1101c2;

  @StringRes
  public static final int vip_home_try_now = 0x7f1101c3;

  @StringRes
  public static final int vip_pro_home_desc = 0x7f1101c4;

  @StringRes
  public static final int vip_s_home_item_continue = 0x7f1101c5;

  @StringRes
  public static final int vip_unlock_all = 0x7f1101c6;

  @StringRes
  public static final int vip_unlock_all_des = 0x7f1101c7;

  @StringRes
  public static final int watch_video = 0x7f1101c8;

  /**
   * This is the last field and the largest value, 0x7f1101c9. Subtracting the first field's
   * 0x7f110000 leaves 0x1c9, which is 457, so the span from first to last holds 458 values, the
   * same as the 458 fields declared. A new field with a value outside this span, or a repeat of an
   * existing value, would break that fit.
   */
  @StringRes
  public static final int xy_v_product_once = 0x7f1101c9;

  /**
   * The constructor is empty and private, so other classes cannot call it and instances never
   * exist. All access goes through the static fields, which callers read as inlined constants.
   */
  private R$string() {
  }
}
