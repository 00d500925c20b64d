/*
 * Holds only named int constants, one per string entry, so other code can use a name in place of a
 * raw number. There is no logic, no mutable state and no call order to follow, because each value
 * is fixed at compile time and read directly as a static field. Values mostly rise by one in the
 * same alphabetical order as the names. They also have gaps and one reordered block, so no
 * constant can be worked out from its neighbour.
 */
package com.teldazo.biz.giphy;

/**
 * The class is final and every field is public static final int, so it cannot be subclassed and
 * holds no per-instance data; callers read members as R$string.name. Each field is a constant
 * variable with a literal initializer, so javac copies the number into any class that reads it,
 * and such fields can serve as switch case labels. If a value here changes but the reading classes
 * are not recompiled, those classes keep the old number.
 */
public final class R$string {
    /**
     * Co_vip_Monthly sorts first because names here are ordered by character code, and uppercase
     * 'C' (67) comes before lowercase 'a' (97). It also holds the smallest value in the class,
     * 2131820544. The abc_ entries below count up from it by exactly one per line, ending at
     * 2131820571 with abc_toolbar_collapse_description.
     */
    public static final int Co_vip_Monthly = 2131820544;
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * The sequence skips here: the line above is 2131820571 but this one is 2131820575, so
     * 2131820572 to 2131820574 belong to no field of this class. Never compute an ID by adding an
     * offset to a neighbouring constant; name the field directly. From here through
     * appbar_scrolling_view_behavior the values run without a gap, 11 constants on 2131820575 to
     * 2131820585.
     */
    public static final int air_hornclip_sound = 2131820575;
    public static final int alien = 2131820576;
    public static final int animal_7 = 2131820577;
    public static final int animal_8 = 2131820578;
    public static final int app_name = 2131820579;
    public static final int app_permission_rationale_allow_gallery_msg = 2131820580;
    public static final int app_permission_rationale_allow_sdcard_msg = 2131820581;
    public static final int app_permission_storage = 2131820582;
    public static final int app_permission_storage_allow = 2131820583;
    public static final int app_warning_illegal_version = 2131820584;
    public static final int appbar_scrolling_view_behavior = 2131820585;
    /**
     * Another skip: appbar_scrolling_view_behavior ends at 2131820585 and this constant resumes at
     * 2131820589, so the three values 2131820586 to 2131820588 match no field here.
     */
    public static final int become_pro_member = 2131820589;
    public static final int bomb = 2131820590;
    public static final int bottom_sheet_behavior = 2131820591;
    public static final int bottomsheet_action_expand_halfway = 2131820592;
    public static final int chainsaw = 2131820594;
    public static final int character_counter_content_description = 2131820595;
    public static final int character_counter_overflowed_content_description = 2131820596;
    public static final int character_counter_pattern = 2131820597;
    public static final int chip_text = 2131820598;
    public static final int clap = 2131820599;
    public static final int clear_text_end_icon_content_description = 2131820600;
    public static final int close_flashlight = 2131820601;
    public static final int close_vibrator = 2131820602;
    /**
     * The value jumps by two from close_vibrator (2131820602) to 2131820604, so 2131820603 names
     * no field in this class.
     */
    public static final int common_google_play_services_unknown_issue = 2131820604;
    public static final int contact_us = 2131820605;
    public static final int default_filedownloader_notification_content = 2131820607;
    public static final int default_filedownloader_notification_title = 2131820608;
    /**
     * Two more skips sit just above. Contact_us at 2131820605 is followed by 2131820607, and
     * default_filedownloader_notification_title at 2131820608 is followed by this constant at
     * 2131820611.
     */
    public static final int door_bell = 2131820611;
    public static final int editor_project_template_search_empty_tip = 2131820612;
    public static final int error_icon_content_description = 2131820613;
    public static final int exposed_dropdown_menu_content_description = 2131820614;
    public static final int fab_transformation_scrim_behavior = 2131820615;
    public static final int fab_transformation_sheet_behavior = 2131820616;
    public static final int fart_song_sound = 2131820617;
    public static final int fartsound = 2131820618;
    public static final int fireworks = 2131820619;
    public static final int flashlight = 2131820620;
    public static final int font_art = 2131820621;
    public static final int font_chinese = 2131820622;
    public static final int font_english = 2131820623;
    public static final int font_popular = 2131820624;
    /**
     * get_pro is 2131820627 while font_popular is 2131820624, so the two values between them have
     * no field.
     */
    public static final int get_pro = 2131820627;
    public static final int give_us_score = 2131820628;
    /**
     * gun takes 2131820633 after give_us_score at 2131820628, so four values in between are unused
     * by this class.
     */
    public static final int gun = 2131820633;
    public static final int hair_clipper = 2131820634;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820635;
    public static final int home = 2131820636;
    /**
     * The value skips 2131820637: home is 2131820636 and this constant is 2131820638.
     */
    public static final int iap_str_pro_home_item_purchased = 2131820638;
    public static final int iap_vip_e_money_per_month = 2131820639;
    public static final int iap_vip_o_i_renew_then_year_that_month = 2131820640;
    public static final int icon_content_description = 2131820641;
    /**
     * From here to other_fakerrr_mes the values have no gap: 73 constants cover 2131820644 through
     * 2131820716, one per line in name order. Inside this run, value order and alphabetical order
     * agree.
     */
    public static final int item_view_role_description = 2131820644;
    public static final int join_now = 2131820645;
    public static final int join_vip_unlock_all_feature = 2131820646;
    public static final int laugh = 2131820647;
    public static final int level_title = 2131820648;
    public static final int material_clock_display_divider = 2131820649;
    public static final int material_clock_toggle_content_description = 2131820650;
    public static final int material_hour_selection = 2131820651;
    public static final int material_hour_suffix = 2131820652;
    public static final int material_minute_selection = 2131820653;
    public static final int material_minute_suffix = 2131820654;
    public static final int material_motion_easing_accelerated = 2131820655;
    public static final int material_motion_easing_decelerated = 2131820656;
    public static final int material_motion_easing_emphasized = 2131820657;
    public static final int material_motion_easing_linear = 2131820658;
    public static final int material_motion_easing_standard = 2131820659;
    public static final int material_slider_range_end = 2131820660;
    public static final int material_slider_range_start = 2131820661;
    public static final int material_timepicker_am = 2131820662;
    public static final int material_timepicker_clock_mode_description = 2131820663;
    public static final int material_timepicker_hour = 2131820664;
    public static final int material_timepicker_minute = 2131820665;
    public static final int material_timepicker_pm = 2131820666;
    public static final int material_timepicker_select_time = 2131820667;
    public static final int material_timepicker_text_input_mode_description = 2131820668;
    public static final int media_converter_settings_app = 2131820669;
    public static final int media_converter_settings_update = 2131820670;
    /**
     * The mtrl_ names alone take 35 consecutive values, 2131820671 to 2131820705, each exactly one
     * above the line before it.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820671;
    public static final int mtrl_chip_close_icon_content_description = 2131820672;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820673;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820674;
    public static final int mtrl_picker_a11y_next_month = 2131820675;
    public static final int mtrl_picker_a11y_prev_month = 2131820676;
    public static final int mtrl_picker_announce_current_selection = 2131820677;
    public static final int mtrl_picker_cancel = 2131820678;
    public static final int mtrl_picker_confirm = 2131820679;
    public static final int mtrl_picker_date_header_selected = 2131820680;
    public static final int mtrl_picker_date_header_title = 2131820681;
    public static final int mtrl_picker_date_header_unselected = 2131820682;
    public static final int mtrl_picker_day_of_week_column_header = 2131820683;
    public static final int mtrl_picker_invalid_format = 2131820684;
    public static final int mtrl_picker_invalid_format_example = 2131820685;
    public static final int mtrl_picker_invalid_format_use = 2131820686;
    public static final int mtrl_picker_invalid_range = 2131820687;
    public static final int mtrl_picker_navigate_to_year_description = 2131820688;
    public static final int mtrl_picker_out_of_range = 2131820689;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820690;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820691;
    public static final int mtrl_picker_range_header_selected = 2131820692;
    public static final int mtrl_picker_range_header_title = 2131820693;
    public static final int mtrl_picker_range_header_unselected = 2131820694;
    public static final int mtrl_picker_save = 2131820695;
    public static final int mtrl_picker_text_input_date_hint = 2131820696;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820697;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820698;
    public static final int mtrl_picker_text_input_day_abbr = 2131820699;
    public static final int mtrl_picker_text_input_month_abbr = 2131820700;
    public static final int mtrl_picker_text_input_year_abbr = 2131820701;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820702;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820703;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820704;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820705;
    public static final int next = 2131820706;
    public static final int no = 2131820707;
    public static final int notify_content = 2131820708;
    /**
     * The o_ entries take 2131820709 through 2131820713 in name order, continuing the gap-free run
     * from notify_content.
     */
    public static final int o_ca_iphone = 2131820709;
    public static final int o_d_beat = 2131820710;
    public static final int o_door_open = 2131820711;
    public static final int o_faker_callkl = 2131820712;
    public static final int o_helloooo = 2131820713;
    public static final int open_flashlight = 2131820714;
    public static final int open_vibrator = 2131820715;
    public static final int other_fakerrr_mes = 2131820716;
    /**
     * After the gap-free run the sequence skips 2131820717: other_fakerrr_mes is 2131820716 and
     * this line is 2131820718.
     */
    public static final int password_toggle_content_description = 2131820718;
    public static final int path_password_eye = 2131820719;
    public static final int path_password_eye_mask_strike_through = 2131820720;
    public static final int path_password_eye_mask_visible = 2131820721;
    public static final int path_password_strike_through = 2131820722;
    public static final int permission_dialog_title = 2131820723;
    public static final int please_grant_permission = 2131820724;
    public static final int police = 2131820725;
    public static final int privacy_policy = 2131820726;
    public static final int prompt_border = 2131820728;
    public static final int prompt_corner = 2131820729;
    public static final int prompt_edit = 2131820730;
    public static final int prompt_flip_horizontal = 2131820731;
    public static final int prompt_flip_vertical = 2131820732;
    public static final int prompt_playground = 2131820733;
    public static final int prompt_replace = 2131820734;
    public static final int prompt_rotate = 2131820735;
    public static final int prompt_save = 2131820736;
    /**
     * Name order and value order part ways in this group. prompt_save is 2131820736, but
     * prompt_save_failed is 2131820739, while prompt_select_layout and prompt_slant_test, listed
     * later, take 2131820737 and 2131820738. Sorted by value the group reads save, select_layout,
     * slant_test, save_failed, save_success, share, share_failed. Any code that expects numeric
     * order to match alphabetical order breaks here.
     */
    public static final int prompt_save_failed = 2131820739;
    public static final int prompt_save_success = 2131820740;
    public static final int prompt_select_layout = 2131820737;
    public static final int prompt_share = 2131820741;
    public static final int prompt_share_failed = 2131820742;
    /**
     * This line comes after prompt_share_failed (2131820742) yet holds the smaller 2131820738. The
     * seven prompt_save to prompt_share_failed values are still distinct and together fill
     * 2131820736 to 2131820742.
     */
    public static final int prompt_slant_test = 2131820738;
    public static final int protocol = 2131820743;
    /**
     * This is the largest skip in the class: protocol is 2131820743 and ratio_golden jumps to
     * 2131820821, 78 higher, so the 77 values in between have no field here. The four ratio_
     * constants then run 2131820821 to 2131820824.
     */
    public static final int ratio_golden = 2131820821;
    public static final int ratio_portrait = 2131820822;
    public static final int ratio_screen = 2131820823;
    public static final int ratio_snapshot = 2131820824;
    /**
     * remove_ad is 2131820826, one past the unused 2131820825 that follows ratio_snapshot.
     */
    public static final int remove_ad = 2131820826;
    public static final int s_sleigh_bell = 2131820827;
    public static final int santa = 2131820828;
    public static final int save_title = 2131820829;
    public static final int save_to_gallery = 2131820830;
    public static final int save_to_gallery_then_exit = 2131820831;
    /**
     * The value skips 2131820832 and 2131820833 after save_to_gallery_then_exit at 2131820831.
     */
    public static final int search_menu_title = 2131820834;
    public static final int settings = 2131820835;
    public static final int share = 2131820836;
    public static final int share_app_content = 2131820837;
    public static final int splash_agreement_content = 2131820838;
    /**
     * Two values are skipped after splash_agreement_content (2131820838). From here to
     * tips_picture_saveing the run has no gap: 30 constants on 2131820841 to 2131820870, including
     * all the sticker_ and tab_ names.
     */
    public static final int status_bar_notification_info_overflow = 2131820841;
    public static final int sticker_birthday = 2131820842;
    public static final int sticker_bow_tie = 2131820843;
    public static final int sticker_cute = 2131820844;
    public static final int sticker_flavor = 2131820845;
    public static final int sticker_frame = 2131820846;
    public static final int sticker_jewelry = 2131820847;
    public static final int sticker_line = 2131820848;
    public static final int sticker_love = 2131820849;
    public static final int sticker_manga = 2131820850;
    public static final int sticker_new_year = 2131820851;
    public static final int sticker_notes = 2131820852;
    public static final int sticker_paint = 2131820853;
    public static final int sticker_popular = 2131820854;
    public static final int sticker_sparkle = 2131820855;
    public static final int sticker_thanksgiving = 2131820856;
    public static final int sticker_winter = 2131820857;
    public static final int sticker_xmas = 2131820858;
    public static final int tab_color = 2131820859;
    public static final int tab_gradient = 2131820860;
    public static final int tab_image = 2131820861;
    public static final int tab_pattern = 2131820862;
    public static final int tap_back_again_to_exit = 2131820863;
    public static final int tap_to_active = 2131820864;
    public static final int tap_to_deactive = 2131820865;
    public static final int taser = 2131820866;
    public static final int tele_pro_yearly = 2131820867;
    public static final int tip_coming_soon = 2131820868;
    public static final int tips_picture_loadding = 2131820869;
    public static final int tips_picture_saveing = 2131820870;
    /**
     * The value skips 2131820871 and 2131820872. From this line through tt_label_ok there is again
     * no gap: 28 constants from 2131820873 to 2131820900.
     */
    public static final int title_exit = 2131820873;
    public static final int title_exit_cancel = 2131820874;
    public static final int title_exit_confirm = 2131820875;
    public static final int title_exit_content = 2131820876;
    public static final int tool_add = 2131820877;
    public static final int tool_background = 2131820878;
    public static final int tool_border = 2131820879;
    public static final int tool_collage = 2131820880;
    public static final int tool_crop = 2131820881;
    public static final int tool_cutout = 2131820882;
    public static final int tool_delete = 2131820883;
    public static final int tool_editor = 2131820884;
    public static final int tool_flip = 2131820885;
    public static final int tool_free = 2131820886;
    public static final int tool_grid = 2131820887;
    public static final int tool_layout = 2131820888;
    public static final int tool_long_pic = 2131820889;
    public static final int tool_mirror = 2131820890;
    public static final int tool_oritation = 2131820891;
    public static final int tool_photo = 2131820892;
    public static final int tool_pixelate = 2131820893;
    public static final int tool_ratio = 2131820894;
    public static final int tool_replace = 2131820895;
    public static final int tool_rotate = 2131820896;
    public static final int tool_sticker = 2131820897;
    public static final int tool_text = 2131820898;
    public static final int try_free = 2131820899;
    public static final int tt_label_ok = 2131820900;
    /**
     * The value jumps by eleven from tt_label_ok (2131820900), so the ten values 2131820901 to
     * 2131820910 match no field in this class.
     */
    public static final int use_pro = 2131820911;
    /**
     * From use_pro through ve_tools_background_title the values run without a skip. That is 78
     * constants on 2131820911 to 2131820988, all in name order.
     */
    public static final int ve_collage_opaqueness_title = 2131820912;
    public static final int ve_common_delete_title = 2131820913;
    public static final int ve_dialog_privacy_agree_go_on = 2131820914;
    public static final int ve_dialog_privacy_agree_use = 2131820915;
    public static final int ve_dialog_privacy_disagree = 2131820916;
    public static final int ve_dialog_privacy_disagree_quit = 2131820917;
    public static final int ve_dialog_privacy_need_agree_again = 2131820918;
    public static final int ve_dialog_user_agreement_str = 2131820919;
    public static final int ve_dialog_user_privacy_str = 2131820920;
    public static final int ve_editor_google_rate_dialog_content = 2131820921;
    public static final int ve_editor_google_rate_dialog_negative = 2131820922;
    public static final int ve_editor_google_rate_dialog_positive = 2131820923;
    public static final int ve_editor_google_rate_dialog_title = 2131820924;
    public static final int ve_front_purchase_try_free = 2131820925;
    public static final int ve_giphy_dialog_search_hint = 2131820926;
    public static final int ve_giphy_dialog_tab_emoji = 2131820927;
    public static final int ve_giphy_dialog_tab_gifs = 2131820928;
    public static final int ve_giphy_dialog_tab_stickers = 2131820929;
    public static final int ve_giphy_dialog_tab_text = 2131820930;
    public static final int ve_matting_automatic_recognition = 2131820931;
    public static final int ve_matting_automatic_recognition_ing = 2131820932;
    public static final int ve_matting_automatic_recognition_tip = 2131820933;
    public static final int ve_matting_brush = 2131820934;
    public static final int ve_matting_confirm = 2131820935;
    public static final int ve_matting_cutout = 2131820936;
    public static final int ve_matting_detect_failed = 2131820937;
    public static final int ve_matting_download_retry = 2131820938;
    public static final int ve_matting_erase = 2131820939;
    public static final int ve_matting_feather = 2131820940;
    public static final int ve_matting_preview_close = 2131820941;
    public static final int ve_matting_preview_open = 2131820942;
    public static final int ve_matting_reset = 2131820943;
    public static final int ve_matting_size = 2131820944;
    public static final int ve_privacy_china_agree_s = 2131820945;
    public static final int ve_privacy_china_second_content = 2131820946;
    public static final int ve_privacy_china_tip_please = 2131820947;
    public static final int ve_privacy_dialog_title = 2131820948;
    public static final int ve_privacy_gp_first_content = 2131820949;
    public static final int ve_privacy_gp_second_content = 2131820950;
    public static final int ve_s_unlock_pro_funny = 2131820951;
    public static final int ve_se_popular = 2131820952;
    public static final int ve_setting_unlock_pro_fun = 2131820953;
    public static final int ve_subtitle_align_title = 2131820954;
    public static final int ve_subtitle_background_opacity = 2131820955;
    public static final int ve_subtitle_color_title = 2131820956;
    public static final int ve_subtitle_custom_font = 2131820957;
    public static final int ve_subtitle_fill_color_gradient = 2131820958;
    public static final int ve_subtitle_fill_color_pure_color = 2131820959;
    public static final int ve_subtitle_font_default_name = 2131820960;
    public static final int ve_subtitle_font_no_data = 2131820961;
    public static final int ve_subtitle_font_title = 2131820962;
    public static final int ve_subtitle_hide_ops_view = 2131820963;
    public static final int ve_subtitle_line_space = 2131820964;
    public static final int ve_subtitle_modify_title = 2131820965;
    public static final int ve_subtitle_shadow_angle = 2131820966;
    public static final int ve_subtitle_shadow_distance = 2131820967;
    public static final int ve_subtitle_shadow_opacity = 2131820968;
    public static final int ve_subtitle_shadow_size = 2131820969;
    public static final int ve_subtitle_shadow_spred = 2131820970;
    public static final int ve_subtitle_shadow_title = 2131820971;
    public static final int ve_subtitle_space_title = 2131820972;
    public static final int ve_subtitle_stoke_size = 2131820973;
    public static final int ve_subtitle_stroke_opacity = 2131820974;
    public static final int ve_subtitle_stroke_title = 2131820975;
    public static final int ve_subtitle_stroke_width = 2131820976;
    public static final int ve_subtitle_text_confirm = 2131820977;
    public static final int ve_subtitle_text_hint = 2131820978;
    public static final int ve_subtitle_text_shadow = 2131820979;
    public static final int ve_subtitle_text_shadow_title = 2131820980;
    public static final int ve_subtitle_word_space = 2131820981;
    public static final int ve_template_empty_title = 2131820982;
    public static final int ve_template_list_no_more = 2131820983;
    public static final int ve_tool_font_title = 2131820984;
    public static final int ve_tool_giphy_title = 2131820985;
    public static final int ve_tool_noNet_title = 2131820986;
    public static final int ve_tools_background_color_vague = 2131820987;
    public static final int ve_tools_background_title = 2131820988;
    /**
     * The value skips 2131820989: the line above is 2131820988 and this one is 2131820990. The
     * lines that follow are consecutive again up to the last constant.
     */
    public static final int vibrator = 2131820990;
    public static final int vip_home_item_free_trial = 2131820991;
    public static final int vip_home_item_purchased = 2131820992;
    public static final int vip_home_leagally_intro = 2131820993;
    public static final int vip_home_ps_title_txt = 2131820994;
    public static final int vip_home_try_now = 2131820995;
    public static final int vip_pro_home_desc = 2131820996;
    public static final int vip_s_home_item_continue = 2131820997;
    public static final int vip_unlock_all = 2131820998;
    public static final int vip_unlock_all_des = 2131820999;
    public static final int watch_video = 2131821000;
    /**
     * This is the last and largest value, 2131821001. Between 2131820544 and here the class
     * declares 341 constants over a span of 458 numbers, so 117 numbers in that range match no
     * field. A number inside the span is therefore not sure to name an entry of this class.
     */
    public static final int xy_v_product_once = 2131821001;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance.
     * The type serves only as a holder for the constants above.
     */
    private R$string() {
    }
}
