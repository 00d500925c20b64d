/*
 * Holds int constants that name string resources, so code can pass them to Android lookups such as
 * getString rather than hard-coding text. Each field is a static final int compile-time constant,
 * so the Java compiler copies its value into calling code, and a changed value only takes effect
 * once those callers are recompiled.
 */
package com.afollestad.photoaffix.viewcomponents;

public final class R$string {
	/**
	 * Values rise in the same order as the names but are not always consecutive (2131820571 is
	 * followed by 2131820586), so one ID can never be computed from another by adding an offset.
	 */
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
	 * These three IDs are consecutive (2131820586 to 2131820588), but code should still refer to
	 * each by its field name rather than by adding one to the previous value.
	 */
	public static final int background_fill_color = 2131820586;
	public static final int background_fill_color_title = 2131820587;
	public static final int background_fill_color_transparent = 2131820588;
	public static final int done = 2131820610;
	public static final int image_spacing_x = 2131820643;
	public static final int remove = 2131820825;
	public static final int scale_priority_off = 2131820832;
	public static final int scale_priority_on = 2131820833;
	public static final int search_menu_title = 2131820834;
	public static final int stack_horizontally = 2131820839;
	public static final int stack_vertically = 2131820840;
	public static final int status_bar_notification_info_overflow = 2131820841;

	/**
	 * The private constructor stops anyone from creating instances, because the class only carries
	 * static values.
	 */
	private R$string() {
	}
}
