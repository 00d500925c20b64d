/*
 * Gives each named string entry a fixed int identifier in Android's packed resource ID form, so
 * callers refer to an entry by name and pass the number on. Every field is a public static final
 * int set from a literal, which makes it a compile-time constant that javac copies into each class
 * that reads it, so a value edited here reaches those classes only when they are recompiled. Every
 * value begins 0x7f11, so all fields share one package byte and one type byte and differ only in
 * the low 16-bit entry index. Fields are listed by name, not always by value, and the indices have
 * gaps.
 */
package com.ixnoria.cut.biz.matting;

/**
 * Holds nothing but static constants: final stops subclassing and the private constructor at the
 * end stops instances, so fields are only read statically as R$string.name.
 */
public final class R$string {
    /**
     * Lowest value here. Read as 0xPPTTEEEE, 0x7f110000 splits into package byte 0x7f, type byte
     * 0x11 and entry index 0x0000, the first slot of this type; the next field, 0x7f110001, is
     * index 1.
     */
    public static final int Co_vip_Monthly=0x7f110000;
    public static final int abc_action_bar_home_description=0x7f110001;
    public static final int abc_action_bar_up_description=0x7f110002;
    public static final int abc_action_menu_overflow_description=0x7f110003;
    public static final int abc_action_mode_done=0x7f110004;
    public static final int abc_activity_chooser_view_see_all=0x7f110005;
    public static final int abc_activitychooserview_choose_application=0x7f110006;
    public static final int abc_capital_off=0x7f110007;
    public static final int abc_capital_on=0x7f110008;
    public static final int abc_menu_alt_shortcut_label=0x7f110009;
    public static final int abc_menu_ctrl_shortcut_label=0x7f11000a;
    public static final int abc_menu_delete_shortcut_label=0x7f11000b;
    public static final int abc_menu_enter_shortcut_label=0x7f11000c;
    public static final int abc_menu_function_shortcut_label=0x7f11000d;
    public static final int abc_menu_meta_shortcut_label=0x7f11000e;
    public static final int abc_menu_shift_shortcut_label=0x7f11000f;
    public static final int abc_menu_space_shortcut_label=0x7f110010;
    public static final int abc_menu_sym_shortcut_label=0x7f110011;
    public static final int abc_prepend_shortcut_label=0x7f110012;
    public static final int abc_search_hint=0x7f110013;
    public static final int abc_searchview_description_clear=0x7f110014;
    public static final int abc_searchview_description_query=0x7f110015;
    public static final int abc_searchview_description_search=0x7f110016;
    public static final int abc_searchview_description_submit=0x7f110017;
    public static final int abc_searchview_description_voice=0x7f110018;
    public static final int abc_shareactionprovider_share_with=0x7f110019;
    public static final int abc_shareactionprovider_share_with_application=0x7f11001a;
    public static final int abc_toolbar_collapse_description=0x7f11001b;
    /**
     * The value jumps from 0x7f11001b on the line above to 0x7f11001f, so indices 0x1c to 0x1e
     * have no field in this class; counting fields from zero puts this one at 28, but its index is
     * 0x1f, which is 31, so no ID can be derived from a field's position.
     */
    public static final int air_hornclip_sound=0x7f11001f;
    public static final int alien=0x7f110020;
    public static final int animal_7=0x7f110021;
    public static final int animal_8=0x7f110022;
    /**
     * Worked split: 0x7f110023 gives package 0x7f, type 0x11 and entry 0x0023, which is 35; the
     * index alone does not say which package or type it belongs to, so the full 32-bit value is
     * what gets stored and passed.
     */
    public static final int app_name=0x7f110023;
    public static final int app_permission_rationale_allow_gallery_msg=0x7f110024;
    public static final int app_permission_rationale_allow_sdcard_msg=0x7f110025;
    public static final int app_permission_storage=0x7f110026;
    public static final int app_permission_storage_allow=0x7f110027;
    public static final int app_warning_illegal_version=0x7f110028;
    public static final int appbar_scrolling_view_behavior=0x7f110029;
    /**
     * Indices 0x2a to 0x2c have no field between appbar_scrolling_view_behavior at 0x29 and this
     * field at 0x2d; a field added to this class takes the value the resource table assigns, not
     * whichever gap looks free.
     */
    public static final int become_pro_member=0x7f11002d;
    public static final int bomb=0x7f11002e;
    public static final int bottom_sheet_behavior=0x7f11002f;
    public static final int bottomsheet_action_expand_halfway=0x7f110030;
    /**
     * Index 0x31 is skipped between bottomsheet_action_expand_halfway at 0x30 and this field at
     * 0x32.
     */
    public static final int chainsaw=0x7f110032;
    public static final int character_counter_content_description=0x7f110033;
    public static final int character_counter_overflowed_content_description=0x7f110034;
    public static final int character_counter_pattern=0x7f110035;
    public static final int chip_text=0x7f110036;
    public static final int clap=0x7f110037;
    public static final int clear_text_end_icon_content_description=0x7f110038;
    public static final int close_flashlight=0x7f110039;
    public static final int close_vibrator=0x7f11003a;
    /**
     * Index 0x3b is skipped before this field and 0x3e before the next one, so even short runs of
     * neighbouring names are not dense.
     */
    public static final int common_google_play_services_unknown_issue=0x7f11003c;
    public static final int contact_us=0x7f11003d;
    public static final int default_filedownloader_notification_content=0x7f11003f;
    public static final int default_filedownloader_notification_title=0x7f110040;
    /**
     * Indices 0x41 and 0x42 have no field between default_filedownloader_notification_title at
     * 0x40 and this field at 0x43.
     */
    public static final int door_bell=0x7f110043;
    public static final int editor_project_template_search_empty_tip=0x7f110044;
    public static final int error_icon_content_description=0x7f110045;
    public static final int exposed_dropdown_menu_content_description=0x7f110046;
    public static final int fab_transformation_scrim_behavior=0x7f110047;
    public static final int fab_transformation_sheet_behavior=0x7f110048;
    public static final int fart_song_sound=0x7f110049;
    public static final int fartsound=0x7f11004a;
    public static final int fireworks=0x7f11004b;
    public static final int flashlight=0x7f11004c;
    public static final int font_art=0x7f11004d;
    public static final int font_chinese=0x7f11004e;
    public static final int font_english=0x7f11004f;
    public static final int font_popular=0x7f110050;
    public static final int get_pro=0x7f110053;
    public static final int give_us_score=0x7f110054;
    /**
     * After get_pro at 0x53 (itself past skipped 0x51 and 0x52), indices 0x54 to 0x58 hold
     * give_us_score and then four unused slots, so this field lands at 0x59.
     */
    public static final int gun=0x7f110059;
    public static final int hair_clipper=0x7f11005a;
    public static final int hide_bottom_view_on_scroll_behavior=0x7f11005b;
    public static final int home=0x7f11005c;
    public static final int iap_str_pro_home_item_purchased=0x7f11005e;
    public static final int iap_vip_e_money_per_month=0x7f11005f;
    public static final int iap_vip_o_i_renew_then_year_that_month=0x7f110060;
    public static final int icon_content_description=0x7f110061;
    /**
     * Indices 0x62 and 0x63 are skipped after icon_content_description at 0x61, as 0x5d was
     * skipped between home and iap_str_pro_home_item_purchased a few lines up.
     */
    public static final int item_view_role_description=0x7f110064;
    public static final int join_now=0x7f110065;
    public static final int join_vip_unlock_all_feature=0x7f110066;
    public static final int laugh=0x7f110067;
    public static final int level_title=0x7f110068;
    public static final int material_clock_display_divider=0x7f110069;
    public static final int material_clock_toggle_content_description=0x7f11006a;
    public static final int material_hour_selection=0x7f11006b;
    public static final int material_hour_suffix=0x7f11006c;
    public static final int material_minute_selection=0x7f11006d;
    public static final int material_minute_suffix=0x7f11006e;
    public static final int material_motion_easing_accelerated=0x7f11006f;
    public static final int material_motion_easing_decelerated=0x7f110070;
    public static final int material_motion_easing_emphasized=0x7f110071;
    public static final int material_motion_easing_linear=0x7f110072;
    public static final int material_motion_easing_standard=0x7f110073;
    public static final int material_slider_range_end=0x7f110074;
    public static final int material_slider_range_start=0x7f110075;
    public static final int material_timepicker_am=0x7f110076;
    public static final int material_timepicker_clock_mode_description=0x7f110077;
    public static final int material_timepicker_hour=0x7f110078;
    public static final int material_timepicker_minute=0x7f110079;
    public static final int material_timepicker_pm=0x7f11007a;
    public static final int material_timepicker_select_time=0x7f11007b;
    public static final int material_timepicker_text_input_mode_description=0x7f11007c;
    public static final int media_converter_settings_app=0x7f11007d;
    public static final int media_converter_settings_update=0x7f11007e;
    public static final int mtrl_badge_numberless_content_description=0x7f11007f;
    public static final int mtrl_chip_close_icon_content_description=0x7f110080;
    public static final int mtrl_exceed_max_badge_number_content_description=0x7f110081;
    public static final int mtrl_exceed_max_badge_number_suffix=0x7f110082;
    public static final int mtrl_picker_a11y_next_month=0x7f110083;
    public static final int mtrl_picker_a11y_prev_month=0x7f110084;
    public static final int mtrl_picker_announce_current_selection=0x7f110085;
    public static final int mtrl_picker_cancel=0x7f110086;
    public static final int mtrl_picker_confirm=0x7f110087;
    public static final int mtrl_picker_date_header_selected=0x7f110088;
    public static final int mtrl_picker_date_header_title=0x7f110089;
    public static final int mtrl_picker_date_header_unselected=0x7f11008a;
    public static final int mtrl_picker_day_of_week_column_header=0x7f11008b;
    public static final int mtrl_picker_invalid_format=0x7f11008c;
    public static final int mtrl_picker_invalid_format_example=0x7f11008d;
    public static final int mtrl_picker_invalid_format_use=0x7f11008e;
    public static final int mtrl_picker_invalid_range=0x7f11008f;
    public static final int mtrl_picker_navigate_to_year_description=0x7f110090;
    public static final int mtrl_picker_out_of_range=0x7f110091;
    public static final int mtrl_picker_range_header_only_end_selected=0x7f110092;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f110093;
    public static final int mtrl_picker_range_header_selected=0x7f110094;
    public static final int mtrl_picker_range_header_title=0x7f110095;
    public static final int mtrl_picker_range_header_unselected=0x7f110096;
    public static final int mtrl_picker_save=0x7f110097;
    public static final int mtrl_picker_text_input_date_hint=0x7f110098;
    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f110099;
    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f11009a;
    public static final int mtrl_picker_text_input_day_abbr=0x7f11009b;
    public static final int mtrl_picker_text_input_month_abbr=0x7f11009c;
    public static final int mtrl_picker_text_input_year_abbr=0x7f11009d;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f11009e;
    public static final int mtrl_picker_toggle_to_day_selection=0x7f11009f;
    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f1100a0;
    public static final int mtrl_picker_toggle_to_year_selection=0x7f1100a1;
    public static final int next=0x7f1100a2;
    public static final int no=0x7f1100a3;
    public static final int notify_content=0x7f1100a4;
    public static final int o_ca_iphone=0x7f1100a5;
    public static final int o_d_beat=0x7f1100a6;
    public static final int o_door_open=0x7f1100a7;
    public static final int o_faker_callkl=0x7f1100a8;
    public static final int o_helloooo=0x7f1100a9;
    public static final int open_flashlight=0x7f1100aa;
    public static final int open_vibrator=0x7f1100ab;
    public static final int other_fakerrr_mes=0x7f1100ac;
    /**
     * Index 0xad is skipped between other_fakerrr_mes at 0xac and this field at 0xae; likewise
     * 0xb7 a few lines down before prompt_border.
     */
    public static final int password_toggle_content_description=0x7f1100ae;
    public static final int path_password_eye=0x7f1100af;
    public static final int path_password_eye_mask_strike_through=0x7f1100b0;
    public static final int path_password_eye_mask_visible=0x7f1100b1;
    public static final int path_password_strike_through=0x7f1100b2;
    public static final int permission_dialog_title=0x7f1100b3;
    public static final int please_grant_permission=0x7f1100b4;
    public static final int police=0x7f1100b5;
    public static final int privacy_policy=0x7f1100b6;
    public static final int prompt_border=0x7f1100b8;
    public static final int prompt_corner=0x7f1100b9;
    public static final int prompt_edit=0x7f1100ba;
    public static final int prompt_flip_horizontal=0x7f1100bb;
    public static final int prompt_flip_vertical=0x7f1100bc;
    public static final int prompt_playground=0x7f1100bd;
    public static final int prompt_replace=0x7f1100be;
    public static final int prompt_rotate=0x7f1100bf;
    public static final int prompt_save=0x7f1100c0;
    /**
     * Declaration order and value order part ways in this run: prompt_save_failed (0xc3) and
     * prompt_save_success (0xc4) are listed before prompt_select_layout (0xc1) and
     * prompt_slant_test (0xc2). Sorted by value the run is prompt_save c0, select_layout c1,
     * slant_test c2, save_failed c3, save_success c4, share c5, share_failed c6, so code must not
     * assume that a later field has a larger value.
     */
    public static final int prompt_save_failed=0x7f1100c3;
    public static final int prompt_save_success=0x7f1100c4;
    /**
     * Declared after prompt_save_success yet one below prompt_save_failed in value; any check that
     * walks these fields expecting ascending IDs would break here.
     */
    public static final int prompt_select_layout=0x7f1100c1;
    public static final int prompt_share=0x7f1100c5;
    public static final int prompt_share_failed=0x7f1100c6;
    public static final int prompt_slant_test=0x7f1100c2;
    public static final int protocol=0x7f1100c7;
    /**
     * The largest gap in the class: protocol ends at 0xc7 and this field starts at 0x115, so 77
     * indices, 0xc8 through 0x114, have no field here.
     */
    public static final int ratio_golden=0x7f110115;
    public static final int ratio_portrait=0x7f110116;
    public static final int ratio_screen=0x7f110117;
    public static final int ratio_snapshot=0x7f110118;
    /**
     * Index 0x119 is skipped between ratio_snapshot at 0x118 and this field at 0x11a.
     */
    public static final int remove_ad=0x7f11011a;
    public static final int s_sleigh_bell=0x7f11011b;
    public static final int santa=0x7f11011c;
    public static final int save_title=0x7f11011d;
    public static final int save_to_gallery=0x7f11011e;
    public static final int save_to_gallery_then_exit=0x7f11011f;
    /**
     * Indices 0x120 and 0x121 have no field after save_to_gallery_then_exit at 0x11f; 0x127 and
     * 0x128 are skipped in the same way before status_bar_notification_info_overflow.
     */
    public static final int search_menu_title=0x7f110122;
    public static final int settings=0x7f110123;
    public static final int share=0x7f110124;
    public static final int share_app_content=0x7f110125;
    public static final int splash_agreement_content=0x7f110126;
    public static final int status_bar_notification_info_overflow=0x7f110129;
    public static final int sticker_birthday=0x7f11012a;
    public static final int sticker_bow_tie=0x7f11012b;
    public static final int sticker_cute=0x7f11012c;
    public static final int sticker_flavor=0x7f11012d;
    public static final int sticker_frame=0x7f11012e;
    public static final int sticker_jewelry=0x7f11012f;
    public static final int sticker_line=0x7f110130;
    public static final int sticker_love=0x7f110131;
    public static final int sticker_manga=0x7f110132;
    public static final int sticker_new_year=0x7f110133;
    public static final int sticker_notes=0x7f110134;
    public static final int sticker_paint=0x7f110135;
    public static final int sticker_popular=0x7f110136;
    public static final int sticker_sparkle=0x7f110137;
    public static final int sticker_thanksgiving=0x7f110138;
    public static final int sticker_winter=0x7f110139;
    public static final int sticker_xmas=0x7f11013a;
    public static final int tab_color=0x7f11013b;
    public static final int tab_gradient=0x7f11013c;
    public static final int tab_image=0x7f11013d;
    public static final int tab_pattern=0x7f11013e;
    public static final int tap_back_again_to_exit=0x7f11013f;
    public static final int tap_to_active=0x7f110140;
    public static final int tap_to_deactive=0x7f110141;
    public static final int taser=0x7f110142;
    public static final int tele_pro_yearly=0x7f110143;
    public static final int tip_coming_soon=0x7f110144;
    public static final int tips_picture_loadding=0x7f110145;
    public static final int tips_picture_saveing=0x7f110146;
    /**
     * Indices 0x147 and 0x148 are skipped after tips_picture_saveing at 0x146, so this field is
     * 0x149 rather than the next consecutive value.
     */
    public static final int title_exit=0x7f110149;
    public static final int title_exit_cancel=0x7f11014a;
    public static final int title_exit_confirm=0x7f11014b;
    public static final int title_exit_content=0x7f11014c;
    public static final int tool_add=0x7f11014d;
    public static final int tool_background=0x7f11014e;
    public static final int tool_border=0x7f11014f;
    public static final int tool_collage=0x7f110150;
    public static final int tool_crop=0x7f110151;
    public static final int tool_cutout=0x7f110152;
    public static final int tool_delete=0x7f110153;
    public static final int tool_editor=0x7f110154;
    public static final int tool_flip=0x7f110155;
    public static final int tool_free=0x7f110156;
    public static final int tool_grid=0x7f110157;
    public static final int tool_layout=0x7f110158;
    public static final int tool_long_pic=0x7f110159;
    public static final int tool_mirror=0x7f11015a;
    public static final int tool_oritation=0x7f11015b;
    public static final int tool_photo=0x7f11015c;
    public static final int tool_pixelate=0x7f11015d;
    public static final int tool_ratio=0x7f11015e;
    public static final int tool_replace=0x7f11015f;
    public static final int tool_rotate=0x7f110160;
    public static final int tool_sticker=0x7f110161;
    public static final int tool_text=0x7f110162;
    public static final int try_free=0x7f110163;
    public static final int tt_label_ok=0x7f110164;
    /**
     * Ten indices, 0x165 through 0x16e, have no field between tt_label_ok at 0x164 and this field
     * at 0x16f.
     */
    public static final int use_pro=0x7f11016f;
    public static final int ve_collage_opaqueness_title=0x7f110170;
    public static final int ve_common_delete_title=0x7f110171;
    public static final int ve_dialog_privacy_agree_go_on=0x7f110172;
    public static final int ve_dialog_privacy_agree_use=0x7f110173;
    public static final int ve_dialog_privacy_disagree=0x7f110174;
    public static final int ve_dialog_privacy_disagree_quit=0x7f110175;
    public static final int ve_dialog_privacy_need_agree_again=0x7f110176;
    public static final int ve_dialog_user_agreement_str=0x7f110177;
    public static final int ve_dialog_user_privacy_str=0x7f110178;
    public static final int ve_editor_google_rate_dialog_content=0x7f110179;
    public static final int ve_editor_google_rate_dialog_negative=0x7f11017a;
    public static final int ve_editor_google_rate_dialog_positive=0x7f11017b;
    public static final int ve_editor_google_rate_dialog_title=0x7f11017c;
    public static final int ve_front_purchase_try_free=0x7f11017d;
    public static final int ve_giphy_dialog_search_hint=0x7f11017e;
    public static final int ve_giphy_dialog_tab_emoji=0x7f11017f;
    public static final int ve_giphy_dialog_tab_gifs=0x7f110180;
    public static final int ve_giphy_dialog_tab_stickers=0x7f110181;
    public static final int ve_giphy_dialog_tab_text=0x7f110182;
    public static final int ve_matting_automatic_recognition=0x7f110183;
    public static final int ve_matting_automatic_recognition_ing=0x7f110184;
    public static final int ve_matting_automatic_recognition_tip=0x7f110185;
    public static final int ve_matting_brush=0x7f110186;
    public static final int ve_matting_confirm=0x7f110187;
    public static final int ve_matting_cutout=0x7f110188;
    public static final int ve_matting_detect_failed=0x7f110189;
    public static final int ve_matting_download_retry=0x7f11018a;
    public static final int ve_matting_erase=0x7f11018b;
    public static final int ve_matting_feather=0x7f11018c;
    public static final int ve_matting_preview_close=0x7f11018d;
    public static final int ve_matting_preview_open=0x7f11018e;
    public static final int ve_matting_reset=0x7f11018f;
    public static final int ve_matting_size=0x7f110190;
    public static final int ve_privacy_china_agree_s=0x7f110191;
    public static final int ve_privacy_china_second_content=0x7f110192;
    public static final int ve_privacy_china_tip_please=0x7f110193;
    public static final int ve_privacy_dialog_title=0x7f110194;
    public static final int ve_privacy_gp_first_content=0x7f110195;
    public static final int ve_privacy_gp_second_content=0x7f110196;
    public static final int ve_s_unlock_pro_funny=0x7f110197;
    public static final int ve_se_popular=0x7f110198;
    public static final int ve_setting_unlock_pro_fun=0x7f110199;
    public static final int ve_subtitle_align_title=0x7f11019a;
    public static final int ve_subtitle_background_opacity=0x7f11019b;
    public static final int ve_subtitle_color_title=0x7f11019c;
    public static final int ve_subtitle_custom_font=0x7f11019d;
    public static final int ve_subtitle_fill_color_gradient=0x7f11019e;
    public static final int ve_subtitle_fill_color_pure_color=0x7f11019f;
    public static final int ve_subtitle_font_default_name=0x7f1101a0;
    public static final int ve_subtitle_font_no_data=0x7f1101a1;
    public static final int ve_subtitle_font_title=0x7f1101a2;
    public static final int ve_subtitle_hide_ops_view=0x7f1101a3;
    public static final int ve_subtitle_line_space=0x7f1101a4;
    public static final int ve_subtitle_modify_title=0x7f1101a5;
    public static final int ve_subtitle_shadow_angle=0x7f1101a6;
    public static final int ve_subtitle_shadow_distance=0x7f1101a7;
    public static final int ve_subtitle_shadow_opacity=0x7f1101a8;
    public static final int ve_subtitle_shadow_size=0x7f1101a9;
    public static final int ve_subtitle_shadow_spred=0x7f1101aa;
    public static final int ve_subtitle_shadow_title=0x7f1101ab;
    public static final int ve_subtitle_space_title=0x7f1101ac;
    public static final int ve_subtitle_stoke_size=0x7f1101ad;
    public static final int ve_subtitle_stroke_opacity=0x7f1101ae;
    public static final int ve_subtitle_stroke_title=0x7f1101af;
    public static final int ve_subtitle_stroke_width=0x7f1101b0;
    public static final int ve_subtitle_text_confirm=0x7f1101b1;
    public static final int ve_subtitle_text_hint=0x7f1101b2;
    public static final int ve_subtitle_text_shadow=0x7f1101b3;
    public static final int ve_subtitle_text_shadow_title=0x7f1101b4;
    public static final int ve_subtitle_word_space=0x7f1101b5;
    public static final int ve_template_empty_title=0x7f1101b6;
    public static final int ve_template_list_no_more=0x7f1101b7;
    public static final int ve_tool_font_title=0x7f1101b8;
    public static final int ve_tool_giphy_title=0x7f1101b9;
    public static final int ve_tool_noNet_title=0x7f1101ba;
    public static final int ve_tools_background_color_vague=0x7f1101bb;
    public static final int ve_tools_background_title=0x7f1101bc;
    /**
     * Index 0x1bd is skipped between ve_tools_background_title at 0x1bc and this field at 0x1be.
     */
    public static final int vibrator=0x7f1101be;
    public static final int vip_home_item_free_trial=0x7f1101bf;
    public static final int vip_home_item_purchased=0x7f1101c0;
    public static final int vip_home_leagally_intro=0x7f1101c1;
    public static final int vip_home_ps_title_txt=0x7f1101c2;
    public static final int vip_home_try_now=0x7f1101c3;
    public static final int vip_pro_home_desc=0x7f1101c4;
    public static final int vip_s_home_item_continue=0x7f1101c5;
    public static final int vip_unlock_all=0x7f1101c6;
    public static final int vip_unlock_all_des=0x7f1101c7;
    public static final int watch_video=0x7f1101c8;
    /**
     * Highest value in the class: entry 0x1c9, which is 457. The index range 0 to 457 holds 458
     * slots, but the class declares 341 fields, so 117 slots have no field here; the skipped runs
     * noted above add up to that same 117.
     */
    public static final int xy_v_product_once=0x7f1101c9;
    /**
     * Private, so the class cannot be instantiated from outside; every member is static and is
     * reached through the class name only.
     */
    private R$string() {}
}
