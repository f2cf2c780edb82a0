package com.huawei.zhixuan.sapplibrary;

/**
 * Each constant is the int id of a drawable in the app's packaged resource table, and a value here
 * must match the id in that table or the lookup gets a different drawable or none. All ids here
 * share the upper half 0x7f09 and differ only in the lower 16 bits. For example, 0x7f0907e2 has
 * lower half 0x07e2. Since every field is a static final int set to a constant, Java copies the
 * value into each class that reads it when that class is compiled. A changed value only reaches
 * callers that are compiled again.
 */
public final class R$drawable {
	/**
	 * Constants are listed in name order and their ids rise in the same order, but the ids are not
	 * contiguous. For example, ic__music_set_like is 0x7f0908c6 and the next constant, ic_add, is
	 * 0x7f0908c9. Get each id from its own constant and never by adding an offset to another.
	 */
	public static final int hwsearchview_shape_focused_dark = 0x7f0907e2;
	public static final int hwsearchview_shape_focused_translucent = 0x7f0907e3;
	public static final int hwsearchview_shape_focused_white = 0x7f0907e4;
	public static final int hwsearchview_shape_hovered_or_pressed = 0x7f0907e5;
	public static final int hwsearchview_shape_hovered_or_pressed_dark = 0x7f0907e6;
	public static final int hwsearchview_shape_hovered_or_pressed_translucent = 0x7f0907e7;
	public static final int hwsearchview_shape_hovered_or_pressed_white = 0x7f0907e8;
	public static final int hwsearchview_shape_hovered_or_pressed_white_dark = 0x7f0907e9;
	public static final int hwsearchview_shape_hovered_or_pressed_white_translucent = 0x7f0907ea;
	/**
	 * The plain, _dark, _translucent and _white variants of one shape each have their own id. Here
	 * _dark is the base plus one (0x7f0907eb, then 0x7f0907ec), but only because of name order, so
	 * don't pick a theme variant by id arithmetic.
	 */
	public static final int hwsearchview_shape_normal = 0x7f0907eb;
	public static final int hwsearchview_shape_normal_dark = 0x7f0907ec;
	public static final int hwsearchview_shape_normal_translucent = 0x7f0907ed;
	public static final int hwsearchview_shape_normal_white = 0x7f0907ee;
	public static final int hwsearchview_shape_normal_white_dark = 0x7f0907ef;
	public static final int hwsearchview_shape_normal_white_translucent = 0x7f0907f0;
	public static final int hwsearchview_shape_pressed = 0x7f0907f1;
	public static final int hwsearchview_shape_pressed_dark = 0x7f0907f2;
	public static final int hwsearchview_shape_pressed_translucent = 0x7f0907f3;
	public static final int hwsearchview_shape_pressed_white = 0x7f0907f4;
	public static final int hwsearchview_shape_pressed_white_dark = 0x7f0907f5;
	public static final int hwsearchview_shape_pressed_white_translucent = 0x7f0907f6;
	public static final int hwsearchview_shape_search_button_focused = 0x7f0907f7;
	public static final int hwsearchview_shape_search_button_focused_dark = 0x7f0907f8;
	public static final int hwsearchview_shape_search_button_focused_translucent = 0x7f0907f9;
	public static final int hwsearchview_shape_search_button_hovered_or_pressed = 0x7f0907fa;
	public static final int hwsearchview_shape_search_button_hovered_or_pressed_dark = 0x7f0907fb;
	public static final int hwsearchview_shape_search_button_hovered_or_pressed_translucent = 0x7f0907fc;
	public static final int hwsearchview_shape_search_button_pressed = 0x7f0907fd;
	public static final int hwsearchview_shape_search_button_pressed_dark = 0x7f0907fe;
	public static final int hwsearchview_shape_search_button_pressed_translucent = 0x7f0907ff;
	public static final int hwsearchview_text_button = 0x7f090800;
	public static final int hwsearchview_text_button_dark = 0x7f090801;
	public static final int hwsearchview_text_button_translucent = 0x7f090802;
	public static final int hwsearchview_text_search_cursor_emui = 0x7f090803;
	public static final int hwsearchview_text_search_cursor_emui_dark = 0x7f090804;
	public static final int hwsearchview_text_search_cursor_emui_translucent = 0x7f090805;
	public static final int hwseekbar_circle_acetate_emui = 0x7f090806;
	public static final int hwseekbar_circle_dark_emui = 0x7f090807;
	public static final int hwseekbar_circle_emui = 0x7f090808;
	public static final int hwseekbar_default_oval_focused_dark_emui = 0x7f090809;
	public static final int hwseekbar_default_oval_focused_emui = 0x7f09080a;
	public static final int hwseekbar_default_thumb_disable_dark_emui = 0x7f09080b;
	public static final int hwseekbar_default_thumb_disable_emui = 0x7f09080c;
	public static final int hwseekbar_default_thumb_normal_dark_emui = 0x7f09080d;
	public static final int hwseekbar_default_thumb_normal_emui = 0x7f09080e;
	public static final int hwseekbar_default_thumb_pressed_dark_emui = 0x7f09080f;
	public static final int hwseekbar_default_thumb_pressed_emui = 0x7f090810;
	public static final int hwseekbar_default_track_bg_dark_emui = 0x7f090811;
	public static final int hwseekbar_default_track_bg_emui = 0x7f090812;
	public static final int hwseekbar_default_track_progress_dark_emui = 0x7f090813;
	public static final int hwseekbar_default_track_progress_emui = 0x7f090814;
	/**
	 * The constant name must match the resource's name character for character. Renaming only this
	 * field would leave it pointing at an id whose resource carries the other name.
	 */
	public static final int hwseekbar_defualt_secondary_progress_dark_emui = 0x7f090815;
	public static final int hwseekbar_defualt_secondary_progress_emui = 0x7f090816;
	public static final int hwseekbar_oval_hover_dark_emui = 0x7f090817;
	public static final int hwseekbar_oval_hover_emui = 0x7f090818;
	public static final int hwseekbar_selector_thumb_dark_emui = 0x7f090819;
	public static final int hwseekbar_selector_thumb_emui = 0x7f09081a;
	public static final int hwseekbar_selector_tip_bubble_dark_emui = 0x7f09081b;
	public static final int hwseekbar_selector_tip_bubble_emui = 0x7f09081c;
	public static final int hwseekbar_selector_tip_single_dark_emui = 0x7f09081d;
	public static final int hwseekbar_selector_tip_single_emui = 0x7f09081e;
	public static final int hwseekbar_slider_bg_foused_dark_emui = 0x7f09081f;
	public static final int hwseekbar_slider_bg_foused_emui = 0x7f090820;
	public static final int hwseekbar_slider_focused_dark_emui = 0x7f090821;
	public static final int hwseekbar_slider_focused_emui = 0x7f090822;
	public static final int hwseekbar_slider_selector_bg_dark_emui = 0x7f090823;
	public static final int hwseekbar_slider_selector_bg_emui = 0x7f090824;
	public static final int hwseekbar_slider_selector_thumb_dark_emui = 0x7f090825;
	public static final int hwseekbar_slider_selector_thumb_emui = 0x7f090826;
	public static final int hwseekbar_slider_thumb_disable_dark_emui = 0x7f090827;
	public static final int hwseekbar_slider_thumb_disable_emui = 0x7f090828;
	public static final int hwseekbar_slider_thumb_normal_dark_emui = 0x7f090829;
	public static final int hwseekbar_slider_thumb_normal_emui = 0x7f09082a;
	public static final int hwseekbar_slider_thumb_pressed_dark_emui = 0x7f09082b;
	public static final int hwseekbar_slider_thumb_pressed_emui = 0x7f09082c;
	public static final int hwseekbar_slider_track_bg_dark_emui = 0x7f09082d;
	public static final int hwseekbar_slider_track_bg_emui = 0x7f09082e;
	public static final int hwseekbar_slider_track_enabled_dark_emui = 0x7f09082f;
	public static final int hwseekbar_slider_track_enabled_emui = 0x7f090830;
	public static final int hwseekbar_slider_track_progress_enable_dark_emui = 0x7f090831;
	public static final int hwseekbar_slider_track_progress_enable_emui = 0x7f090832;
	public static final int hwseekbar_tip_bubble_bg = 0x7f090833;
	public static final int hwseekbar_tip_bubble_dark_bg = 0x7f090834;
	public static final int hwseekbar_tip_single_bg = 0x7f090835;
	public static final int hwseekbar_tip_single_dark_bg = 0x7f090836;
	public static final int hwseekbar_track_enable_dark_emui = 0x7f090837;
	public static final int hwseekbar_track_enable_emui = 0x7f090838;
	/**
	 * hwspinner has focused and hovered_or_pressed backgrounds in three themes. The list selector
	 * entries below (104 onward) exist only in plain and _dark form, so a translucent caller has
	 * to fall back to one of those.
	 */
	public static final int hwspinner_bg_focused = 0x7f090839;
	public static final int hwspinner_bg_focused_dark = 0x7f09083a;
	public static final int hwspinner_bg_focused_translucent = 0x7f09083b;
	public static final int hwspinner_bg_hovered_or_pressed = 0x7f09083c;
	public static final int hwspinner_bg_hovered_or_pressed_dark = 0x7f09083d;
	public static final int hwspinner_bg_hovered_or_pressed_translucent = 0x7f09083e;
	public static final int hwspinner_default_emui = 0x7f09083f;
	public static final int hwspinner_disabled_emui = 0x7f090840;
	public static final int hwspinner_divider_horizontal_gray_emui = 0x7f090841;
	public static final int hwspinner_divider_horizontal_gray_emui_dark = 0x7f090842;
	public static final int hwspinner_item_card_bg = 0x7f090843;
	public static final int hwspinner_item_card_bg_dark = 0x7f090844;
	public static final int hwspinner_list_selector_background_focused = 0x7f090845;
	public static final int hwspinner_list_selector_background_focused_dark = 0x7f090846;
	public static final int hwspinner_list_selector_background_hovered_or_pressed = 0x7f090847;
	public static final int hwspinner_list_selector_background_hovered_or_pressed_dark = 0x7f090848;
	public static final int hwspinner_list_selector_background_pressed = 0x7f090849;
	public static final int hwspinner_list_selector_background_pressed_dark = 0x7f09084a;
	public static final int hwspinner_list_selector_background_selected = 0x7f09084b;
	public static final int hwspinner_list_selector_background_selected_dark = 0x7f09084c;
	public static final int hwspinner_list_selector_emui = 0x7f09084d;
	public static final int hwspinner_list_selector_emui_dark = 0x7f09084e;
	public static final int hwspinner_menu = 0x7f09084f;
	public static final int hwspinner_menu_bg = 0x7f090850;
	public static final int hwspinner_menu_bg_dark = 0x7f090851;
	public static final int hwspinner_menu_bg_translucent = 0x7f090852;
	public static final int hwspinner_menu_dark = 0x7f090853;
	public static final int hwspinner_menu_translucent = 0x7f090854;
	public static final int hwspinner_selector_background_emui = 0x7f090855;
	public static final int hwspinner_selector_background_emui_dark = 0x7f090856;
	public static final int hwspinner_selector_background_emui_translucent = 0x7f090857;
	/**
	 * Unlike most widget groups here, the hwsubheader drawables have no _dark or _translucent
	 * variants, so the same id serves every theme.
	 */
	public static final int hwsubheader_ic_public_arrow = 0x7f090858;
	public static final int hwsubheader_selector_more_state = 0x7f090859;
	public static final int hwsubheader_selector_more_state_focused = 0x7f09085a;
	public static final int hwsubheader_selector_more_state_hovered_or_pressed = 0x7f09085b;
	public static final int hwsubheader_selector_more_state_pressed = 0x7f09085c;
	public static final int hwsubheader_selector_pressed = 0x7f09085d;
	public static final int hwsubheader_selector_state = 0x7f09085e;
	public static final int hwsubheader_selector_state_focused = 0x7f09085f;
	public static final int hwsubheader_selector_state_hovered_or_pressed = 0x7f090860;
	public static final int hwsubheader_selector_state_pressed = 0x7f090861;
	public static final int hwsubtab_imagespan = 0x7f090862;
	public static final int hwsubtab_item_focus = 0x7f090863;
	public static final int hwsubtab_item_focus_dark = 0x7f090864;
	public static final int hwsubtab_item_focus_translucent = 0x7f090865;
	public static final int hwsubtab_item_hovered_or_pressed = 0x7f090866;
	public static final int hwsubtab_item_hovered_or_pressed_dark = 0x7f090867;
	public static final int hwsubtab_item_hovered_or_pressed_translucent = 0x7f090868;
	public static final int hwsubtab_item_shape = 0x7f090869;
	public static final int hwsubtab_item_shape_dark = 0x7f09086a;
	public static final int hwsubtab_item_shape_translucent = 0x7f09086b;
	public static final int hwsubtab_selector_item_bg = 0x7f09086c;
	public static final int hwsubtab_selector_item_bg_dark = 0x7f09086d;
	public static final int hwsubtab_selector_item_bg_translucent = 0x7f09086e;
	/**
	 * hwsubtab_underline and hwsubtab_imagespan are the only hwsubtab entries without theme
	 * variants. Every other hwsubtab entry comes in plain, _dark and _translucent form.
	 */
	public static final int hwsubtab_underline = 0x7f09086f;
	public static final int hwswitch_bg_disabled_emui = 0x7f090870;
	public static final int hwswitch_bg_disabled_emui_dark = 0x7f090871;
	public static final int hwswitch_bg_disabled_emui_translucent = 0x7f090872;
	public static final int hwswitch_bg_off_emui = 0x7f090873;
	public static final int hwswitch_bg_off_emui_dark = 0x7f090874;
	public static final int hwswitch_bg_off_emui_translucent = 0x7f090875;
	public static final int hwswitch_bg_on_disabled_emui = 0x7f090876;
	public static final int hwswitch_bg_on_disabled_emui_dark = 0x7f090877;
	public static final int hwswitch_bg_on_disabled_emui_translucent = 0x7f090878;
	public static final int hwswitch_bg_on_emui = 0x7f090879;
	public static final int hwswitch_bg_on_emui_dark = 0x7f09087a;
	public static final int hwswitch_bg_on_emui_translucent = 0x7f09087b;
	public static final int hwswitch_checked_bg = 0x7f09087c;
	public static final int hwswitch_checked_bg_dark = 0x7f09087d;
	public static final int hwswitch_checked_bg_translucent = 0x7f09087e;
	public static final int hwswitch_checked_disabled_emui = 0x7f09087f;
	/**
	 * The spelling here differs from hwswitch_checked_disabled_emui above it. Each name must be
	 * written exactly as declared, because the dark and translucent forms cannot be reached by
	 * adding a suffix to the light one.
	 */
	public static final int hwswitch_cheked_disable_emui_dark = 0x7f090880;
	public static final int hwswitch_cheked_disable_emui_translucent = 0x7f090881;
	public static final int hwswitch_hovered_bg = 0x7f090882;
	public static final int hwswitch_hovered_bg_dark = 0x7f090883;
	public static final int hwswitch_hovered_bg_translucent = 0x7f090884;
	public static final int hwswitch_selector_hovered = 0x7f090885;
	public static final int hwswitch_selector_hovered_dark = 0x7f090886;
	public static final int hwswitch_selector_hovered_translucent = 0x7f090887;
	public static final int hwswitch_selector_inner_emui = 0x7f090888;
	/**
	 * The _17 entries sit between their plain and _dark siblings because of name order. A caller
	 * choosing between the plain and _17 forms has to name each constant directly.
	 */
	public static final int hwswitch_selector_inner_emui_17 = 0x7f090889;
	public static final int hwswitch_selector_inner_emui_dark = 0x7f09088a;
	/**
	 * One id covers both the dark and the translucent theme for this inner selector. A caller
	 * choosing by theme maps two cases onto this single constant.
	 */
	public static final int hwswitch_selector_inner_emui_dark_or_translucent_17 = 0x7f09088b;
	public static final int hwswitch_selector_inner_emui_translucent = 0x7f09088c;
	public static final int hwswitch_selector_track_emui = 0x7f09088d;
	public static final int hwswitch_selector_track_emui_17 = 0x7f09088e;
	public static final int hwswitch_selector_track_emui_dark = 0x7f09088f;
	public static final int hwswitch_selector_track_emui_dark_17 = 0x7f090890;
	public static final int hwswitch_selector_track_emui_translucent = 0x7f090891;
	public static final int hwswitch_selector_track_emui_translucent_17 = 0x7f090892;
	public static final int hwswitch_thumb = 0x7f090893;
	/**
	 * The ids here contradict "variant = base + 1". hwswitch_thumb_disable_dark (0x7f090895) comes
	 * before hwswitch_thumb_disable_emui (0x7f090896), and hwswitch_thumb_emui (0x7f090898) is
	 * followed by hwswitch_thumb_emui_disable (0x7f090899), not a dark variant.
	 */
	public static final int hwswitch_thumb_dark = 0x7f090894;
	public static final int hwswitch_thumb_disable_dark = 0x7f090895;
	public static final int hwswitch_thumb_disable_emui = 0x7f090896;
	public static final int hwswitch_thumb_disable_translucent = 0x7f090897;
	public static final int hwswitch_thumb_emui = 0x7f090898;
	public static final int hwswitch_thumb_emui_disable = 0x7f090899;
	/**
	 * Like the _17 inner selector above, this id serves both the dark and the translucent case.
	 */
	public static final int hwswitch_thumb_emui_disable_dark_or_translucent = 0x7f09089a;
	public static final int hwswitch_thumb_translucent = 0x7f09089b;
	public static final int hwswitch_track_off2on = 0x7f09089c;
	public static final int hwswitch_track_off2on_dark = 0x7f09089d;
	public static final int hwswitch_track_off2on_translucent = 0x7f09089e;
	public static final int hwswitch_track_on2off = 0x7f09089f;
	public static final int hwswitch_track_on2off_dark = 0x7f0908a0;
	public static final int hwswitch_track_on2off_translucent = 0x7f0908a1;
	public static final int hwswitch_unchecked_bg = 0x7f0908a2;
	public static final int hwswitch_unchecked_bg_dark = 0x7f0908a3;
	public static final int hwswitch_unchecked_bg_translucent = 0x7f0908a4;
	public static final int hwswitch_unchecked_disable_emui = 0x7f0908a5;
	public static final int hwswitch_unchecked_disable_emui_dark = 0x7f0908a6;
	public static final int hwswitch_unchecked_disable_emui_translucent = 0x7f0908a7;
	public static final int hwtimepicker_alert_dialog_background = 0x7f0908a8;
	public static final int hwtimepicker_alert_dialog_background_dark = 0x7f0908a9;
	public static final int hwtimepicker_alert_dialog_background_translucent = 0x7f0908aa;
	public static final int hwtimepicker_line_title = 0x7f0908ab;
	public static final int hwtimepicker_line_title_dark = 0x7f0908ac;
	public static final int hwtimepicker_line_title_translucent = 0x7f0908ad;
	public static final int hwtoggle_checked_bg = 0x7f0908ae;
	public static final int hwtoggle_checked_bg_dark = 0x7f0908af;
	public static final int hwtoggle_checked_bg_translucent = 0x7f0908b0;
	public static final int hwtoggle_checked_disable_bg = 0x7f0908b1;
	public static final int hwtoggle_checked_disable_bg_dark = 0x7f0908b2;
	public static final int hwtoggle_checked_disable_bg_translucent = 0x7f0908b3;
	/**
	 * The focused outer stroke uses _light where the sibling hwtoggle entries use an unsuffixed
	 * name for the light theme. A suffix-based lookup must treat this trio differently.
	 */
	public static final int hwtoggle_focused_outer_stroke_dark = 0x7f0908b4;
	public static final int hwtoggle_focused_outer_stroke_light = 0x7f0908b5;
	public static final int hwtoggle_focused_outer_stroke_translucent = 0x7f0908b6;
	public static final int hwtoggle_normal_bg = 0x7f0908b7;
	public static final int hwtoggle_normal_bg_dark = 0x7f0908b8;
	public static final int hwtoggle_normal_bg_translucent = 0x7f0908b9;
	public static final int hwtoggle_normal_disable_bg = 0x7f0908ba;
	public static final int hwtoggle_normal_disable_bg_dark = 0x7f0908bb;
	public static final int hwtoggle_normal_disable_bg_translucent = 0x7f0908bc;
	public static final int hwtoggle_normal_pressed_bg = 0x7f0908bd;
	public static final int hwtoggle_normal_pressed_bg_dark = 0x7f0908be;
	public static final int hwtoggle_normal_pressed_bg_translucent = 0x7f0908bf;
	public static final int hwtoggle_selector_bg = 0x7f0908c0;
	public static final int hwtoggle_selector_bg_dark = 0x7f0908c1;
	public static final int hwtoggle_selector_bg_translucent = 0x7f0908c2;
	public static final int hwtoggle_selector_textcolor_dark = 0x7f0908c3;
	/**
	 * This name must also be used exactly as declared. It does not follow the _translucent suffix
	 * used by the other hwtoggle entries, so code that builds a suffix from a theme name will not
	 * reach it.
	 */
	public static final int hwtoggle_selector_textcolor_transulcent = 0x7f0908c4;
	public static final int ic_01 = 0x7f0908c5;
	public static final int ic__music_set_like = 0x7f0908c6;
	public static final int ic_add = 0x7f0908c9;
	public static final int ic_add_device_done = 0x7f0908ca;
	public static final int ic_add_device_fail = 0x7f0908cb;
	public static final int ic_ai_scene_default = 0x7f0908cf;
	public static final int ic_album = 0x7f0908d8;
	public static final int ic_answer_image = 0x7f0908db;
	public static final int ic_appbar_back_white = 0x7f0908dc;
	public static final int ic_arrow_right_grey = 0x7f0908e4;
	public static final int ic_arrow_to_right = 0x7f0908e5;
	public static final int ic_back_black = 0x7f0908e6;
	public static final int ic_back_black_normal = 0x7f0908e7;
	public static final int ic_back_blue_nor = 0x7f0908e8;
	public static final int ic_back_blue_pre = 0x7f0908e9;
	public static final int ic_back_normal_arr = 0x7f0908eb;
	public static final int ic_back_press_arr = 0x7f0908ec;
	public static final int ic_back_white = 0x7f0908ef;
	public static final int ic_bage = 0x7f0908f0;
	public static final int ic_battery = 0x7f0908f1;
	public static final int ic_btn_guide_air_cleaner_dialog = 0x7f090903;
	public static final int ic_calendar_black_24dp = 0x7f090904;
	public static final int ic_cancel = 0x7f090905;
	public static final int ic_checkbox_off = 0x7f09090b;
	public static final int ic_checkbox_off_bg = 0x7f09090c;
	public static final int ic_checkbox_on = 0x7f09090d;
	public static final int ic_checkbox_on_bg = 0x7f09090e;
	public static final int ic_child_save_shortcut = 0x7f09090f;
	public static final int ic_clear = 0x7f090912;
	public static final int ic_clear_black_24dp = 0x7f090913;
	public static final int ic_close = 0x7f090914;
	public static final int ic_close_16x16 = 0x7f090915;
	public static final int ic_color_image = 0x7f090917;
	public static final int ic_comm_guide = 0x7f09091e;
	public static final int ic_connect_wifi = 0x7f090921;
	public static final int ic_content_free = 0x7f090922;
	public static final int ic_content_sonyselect = 0x7f090923;
	public static final int ic_content_vip_hiresplus_on = 0x7f090924;
	public static final int ic_content_viphires_on = 0x7f090925;
	public static final int ic_copy = 0x7f090926;
	public static final int ic_corner_radius_head_image = 0x7f090927;
	public static final int ic_corners_radius_music_set = 0x7f090928;
	public static final int ic_corners_radius_music_set_card = 0x7f090929;
	public static final int ic_corners_radius_vip_button = 0x7f09092a;
	public static final int ic_create_handle_scene = 0x7f09092c;
	public static final int ic_device_add_white = 0x7f090932;
	/**
	 * The battery levels are ordered as text, not as numbers. The sequence runs 10, 100, 20, 30,
	 * 40, then 5, then 50 through 90. So 100 (0x7f090934) has a lower id than 20 (0x7f090935), and
	 * 5 (0x7f090938) sits between 40 and 50. Code that maps a charge level to an icon must name
	 * the constant for each level. Neither declaration order nor id order follows the numeric
	 * level.
	 */
	public static final int ic_device_battery_10 = 0x7f090933;
	public static final int ic_device_battery_100 = 0x7f090934;
	public static final int ic_device_battery_20 = 0x7f090935;
	public static final int ic_device_battery_30 = 0x7f090936;
	public static final int ic_device_battery_40 = 0x7f090937;
	public static final int ic_device_battery_5 = 0x7f090938;
	public static final int ic_device_battery_50 = 0x7f090939;
	public static final int ic_device_battery_60 = 0x7f09093a;
	public static final int ic_device_battery_70 = 0x7f09093b;
	public static final int ic_device_battery_80 = 0x7f09093c;
	public static final int ic_device_battery_90 = 0x7f09093d;
	public static final int ic_down = 0x7f090944;
	public static final int ic_drawer = 0x7f090945;
	public static final int ic_edit = 0x7f090947;
	public static final int ic_edit_black_24dp = 0x7f090948;
	public static final int ic_equipment = 0x7f09094d;
	public static final int ic_error = 0x7f09094e;
	public static final int ic_family_group_share_logo = 0x7f090950;
	public static final int ic_faq_oversea_one = 0x7f090951;
	public static final int ic_faq_oversea_two = 0x7f090952;
	/**
	 * The same text ordering applies here, with an extra 15 step. The order is the plain
	 * ic_fiji_battery, then 10, 100, 15, 20, 30, 40, 5, 50 and 60. The unsuffixed ic_fiji_battery
	 * has the lowest id of the group (0x7f090953) and is not a level of its own.
	 */
	public static final int ic_fiji_battery = 0x7f090953;
	public static final int ic_fiji_battery_10 = 0x7f090954;
	public static final int ic_fiji_battery_100 = 0x7f090955;
	public static final int ic_fiji_battery_15 = 0x7f090956;
	public static final int ic_fiji_battery_20 = 0x7f090957;
	public static final int ic_fiji_battery_30 = 0x7f090958;
	public static final int ic_fiji_battery_40 = 0x7f090959;
	public static final int ic_fiji_battery_5 = 0x7f09095a;
	public static final int ic_fiji_battery_50 = 0x7f09095b;
	public static final int ic_fiji_battery_60 = 0x7f09095c;
}
