package com.huawei.zhixuan.sapplibrary;

/**
 * Holds the integer IDs of the drawable resources, one constant per drawable name. Each value has
 * to match the entry in the compiled resource table, or a lookup returns a different drawable or
 * throws Resources.NotFoundException. Every field is a static final int with a constant
 * initializer, so Java inlines the number into each class that reads it. Changing a value here
 * therefore has no effect on callers already compiled against the old one.
 */
public final class R$drawable {
	/**
	 * IDs follow the Android package/type/entry layout 0xPPTTEEEE. For 0x7F0906C6 that is package
	 * 0x7F, type 0x09 and entry 0x06C6 (1734). Every drawable here shares the 0x7F09 prefix, so
	 * only the low 16 bits tell them apart.
	 */
	public static final int hwedittext_default_linear_actived_emui = 0x7F0906C6;
	/**
	 * Names run in alphabetical order and their IDs rise with them. Here the next entry is one
	 * higher than the one above: 0x7F0906C6, then 0x7F0906C7.
	 */
	public static final int hwedittext_default_linear_actived_emui_dark = 0x7F0906C7;
	/**
	 * Most hwedittext names come in threes: a base name, a _dark name and a _translucent name.
	 * Only the names tie the three together, since the IDs are just consecutive entries. Whatever
	 * picks a variant for the current look has to choose it by name.
	 */
	public static final int hwedittext_default_linear_actived_emui_translucent = 0x7F0906C8;
	public static final int hwedittext_default_linear_bottom_line_emui = 0x7F0906C9;
	public static final int hwedittext_default_linear_bottom_line_emui_dark = 0x7F0906CA;
	public static final int hwedittext_default_linear_bottom_line_emui_translucent = 0x7F0906CB;
	public static final int hwedittext_default_linear_emui = 0x7F0906CC;
	public static final int hwedittext_default_linear_emui_dark = 0x7F0906CD;
	public static final int hwedittext_default_linear_emui_translucent = 0x7F0906CE;
	public static final int hwedittext_default_linear_error_bottom_line_emui = 0x7F0906CF;
	public static final int hwedittext_default_linear_error_bottom_line_emui_dark = 0x7F0906D0;
	public static final int hwedittext_default_linear_error_bottom_line_emui_translucent = 0x7F0906D1;
	public static final int hwedittext_default_linear_error_emui = 0x7F0906D2;
	public static final int hwedittext_default_linear_error_emui_dark = 0x7F0906D3;
	public static final int hwedittext_default_linear_error_emui_translucent = 0x7F0906D4;
	public static final int hwedittext_default_linear_focus_emui = 0x7F0906D5;
	public static final int hwedittext_default_linear_focus_emui_dark = 0x7F0906D6;
	public static final int hwedittext_default_linear_focus_emui_translucent = 0x7F0906D7;
	public static final int hwedittext_default_linear_hovered_or_pressed_emui = 0x7F0906D8;
	public static final int hwedittext_default_linear_hovered_or_pressed_emui_dark = 0x7F0906D9;
	public static final int hwedittext_default_linear_hovered_or_pressed_emui_translucent = 0x7F0906DA;
	public static final int hwedittext_default_linear_icon_focus_emui = 0x7F0906DB;
	public static final int hwedittext_default_linear_icon_focus_emui_dark = 0x7F0906DC;
	public static final int hwedittext_default_linear_icon_focus_emui_translucent = 0x7F0906DD;
	public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui = 0x7F0906DE;
	public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_dark = 0x7F0906DF;
	public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_translucent = 0x7F0906E0;
	public static final int hwedittext_default_linear_icon_press_emui = 0x7F0906E1;
	public static final int hwedittext_default_linear_icon_press_emui_dark = 0x7F0906E2;
	public static final int hwedittext_default_linear_icon_press_emui_translucent = 0x7F0906E3;
	public static final int hwedittext_default_linear_press_emui = 0x7F0906E4;
	public static final int hwedittext_default_linear_press_emui_dark = 0x7F0906E5;
	public static final int hwedittext_default_linear_press_emui_translucent = 0x7F0906E6;
	/**
	 * The password visibility icons keep the same three-way split, once for the off icon and once
	 * for the on icon, six IDs in all.
	 */
	public static final int hwedittext_ic_visibility_off_password = 0x7F0906E7;
	public static final int hwedittext_ic_visibility_off_password_dark = 0x7F0906E8;
	public static final int hwedittext_ic_visibility_off_password_translucent = 0x7F0906E9;
	public static final int hwedittext_ic_visibility_password = 0x7F0906EA;
	public static final int hwedittext_ic_visibility_password_dark = 0x7F0906EB;
	public static final int hwedittext_ic_visibility_password_translucent = 0x7F0906EC;
	public static final int hwedittext_icon_res_hot_bubble = 0x7F0906ED;
	public static final int hwedittext_icon_res_hot_bubble_dark = 0x7F0906EE;
	public static final int hwedittext_icon_res_hot_bubble_translucent = 0x7F0906EF;
	public static final int hwedittext_icon_res_hot_linear = 0x7F0906F0;
	public static final int hwedittext_icon_res_hot_linear_dark = 0x7F0906F1;
	public static final int hwedittext_icon_res_hot_linear_translucent = 0x7F0906F2;
	/**
	 * hwedittext_linear_error and its variants sit between hwedittext_linear_dark and
	 * hwedittext_linear_translucent. That is because the order is alphabetical rather than grouped
	 * by base name.
	 */
	public static final int hwedittext_linear = 0x7F0906F3;
	public static final int hwedittext_linear_dark = 0x7F0906F4;
	public static final int hwedittext_linear_error = 0x7F0906F5;
	public static final int hwedittext_linear_error_dark = 0x7F0906F6;
	public static final int hwedittext_linear_error_translucent = 0x7F0906F7;
	public static final int hwedittext_linear_translucent = 0x7F0906F8;
	public static final int hwedittext_space = 0x7F0906F9;
	public static final int hwedittext_space_dark = 0x7F0906FA;
	public static final int hwedittext_space_translucent = 0x7F0906FB;
	/**
	 * The hwfab entries have no _dark or _translucent name, so only one drawable exists for each
	 * of them.
	 */
	public static final int hwfab_background = 0x7F0906FC;
	public static final int hwfab_icon_add = 0x7F0906FD;
	public static final int hwfab_icon_add_gradient = 0x7F0906FE;
	/**
	 * The hwid_auth button entries vary by shape and colour (round, black, white) rather than by
	 * the _dark and _translucent suffixes used elsewhere.
	 */
	public static final int hwid_auth_button_background = 0x7F0906FF;
	public static final int hwid_auth_button_normal = 0x7F090700;
	public static final int hwid_auth_button_round_black = 0x7F090701;
	public static final int hwid_auth_button_round_normal = 0x7F090702;
	public static final int hwid_auth_button_round_white = 0x7F090703;
	public static final int hwid_auth_button_white = 0x7F090704;
	public static final int hwid_auth_img_cancel = 0x7F090705;
	public static final int hwid_auth_progress_horizontal = 0x7F090706;
	public static final int hwid_auth_progress_horizontal_emui5 = 0x7F090707;
	public static final int hwimage_secene_name_icon_drawable = 0x7F090708;
	public static final int hwimage_secene_name_icon_item_drawable = 0x7F090709;
	/**
	 * Capsule image buttons have only a base name and a _dark name, with no _translucent one. Code
	 * that expects all three suffixes will not find a third ID here.
	 */
	public static final int hwimagebutton_capsule_default_emui = 0x7F09070A;
	public static final int hwimagebutton_capsule_default_emui_dark = 0x7F09070B;
	public static final int hwimagebutton_capsule_pressed_layer = 0x7F09070C;
	public static final int hwimagebutton_capsule_pressed_layer_dark = 0x7F09070D;
	public static final int hwimagebutton_circle_connected_emui = 0x7F09070E;
	public static final int hwimagebutton_circle_connected_emui_dark = 0x7F09070F;
	public static final int hwimagebutton_circle_default_emui = 0x7F090710;
	public static final int hwimagebutton_circle_default_emui_dark = 0x7F090711;
	public static final int hwimagebutton_circle_handup_emui = 0x7F090712;
	public static final int hwimagebutton_circle_handup_emui_dark = 0x7F090713;
	public static final int hwimagebutton_circle_pressed_layer = 0x7F090714;
	public static final int hwimagebutton_circle_pressed_layer_dark = 0x7F090715;
	public static final int hwlist_pattern_arrow_right = 0x7F090716;
	public static final int hwlist_pattern_arrow_right_mirror;
	/**
	 * The hwlistdrawable entries split into plain and _card names, each with its own active,
	 * focus, hover and press layers. The plain and card sets are separate IDs, not aliases of one
	 * another.
	 */
	public static final int hwlistdrawable_round_rectangle_active_layer = 0x7F090718;
	public static final int hwlistdrawable_round_rectangle_bg = 0x7F090719;
	public static final int hwlistdrawable_round_rectangle_buttom_padding_bg = 0x7F09071A;
	public static final int hwlistdrawable_round_rectangle_card_active_layer = 0x7F09071B;
	public static final int hwlistdrawable_round_rectangle_card_bg = 0x7F09071C;
	public static final int hwlistdrawable_round_rectangle_card_focus_layer = 0x7F09071E;
	public static final int hwlistdrawable_round_rectangle_card_hover_layer = 0x7F09071F;
	public static final int hwlistdrawable_round_rectangle_card_padding_bg = 0x7F090720;
	public static final int hwlistdrawable_round_rectangle_card_press_layer = 0x7F090721;
	public static final int hwlistdrawable_round_rectangle_focus_layer = 0x7F090722;
	public static final int hwlistdrawable_round_rectangle_hover_layer = 0x7F090723;
	public static final int hwlistdrawable_round_rectangle_press_layer = 0x7F090724;
	public static final int hwlistpattern_arrow_down = 0x7F090725;
	public static final int hwlistpattern_arrow_down_img = 0x7F090726;
	public static final int hwlistpattern_arrow_right = 0x7F090727;
	public static final int hwlistpattern_arrow_right_img = 0x7F090728;
	/**
	 * Progress bar drawables come as bg, horizontal, primary and secondary. Each has a base name
	 * plus _dark and _translucent, and bg, primary and secondary also have a _common name, so a
	 * _common variant sits beside each themed triple.
	 */
	public static final int hwprogressbar_bg_common_emui = 0x7F090729;
	public static final int hwprogressbar_bg_emui = 0x7F09072A;
	public static final int hwprogressbar_bg_emui_dark = 0x7F09072B;
	public static final int hwprogressbar_bg_emui_translucent = 0x7F09072C;
	public static final int hwprogressbar_horizontal_emui = 0x7F09072D;
	public static final int hwprogressbar_horizontal_emui_dark = 0x7F09072E;
	public static final int hwprogressbar_horizontal_emui_translucent = 0x7F09072F;
	public static final int hwprogressbar_primary_common_emui = 0x7F090730;
	public static final int hwprogressbar_primary_emui = 0x7F090731;
	public static final int hwprogressbar_primary_emui_dark = 0x7F090732;
	public static final int hwprogressbar_primary_emui_translucent = 0x7F090733;
	public static final int hwprogressbar_secondary_common_emui = 0x7F090734;
	public static final int hwprogressbar_secondary_emui = 0x7F090735;
	public static final int hwprogressbar_secondary_emui_dark = 0x7F090736;
	public static final int hwprogressbar_secondary_emui_translucent = 0x7F090737;
	/**
	 * Radio button backgrounds cross several axes in their names: checked or unchecked, a dark or
	 * translucent variant, and a focused, hover or disable state. Each combination has its own ID.
	 */
	public static final int hwradiobutton_checked_bg = 0x7F090738;
	public static final int hwradiobutton_checked_bg_focused = 0x7F090739;
	public static final int hwradiobutton_checked_bg_hover = 0x7F09073A;
	public static final int hwradiobutton_checked_dark_bg = 0x7F09073B;
	public static final int hwradiobutton_checked_dark_bg_focused = 0x7F09073C;
	public static final int hwradiobutton_checked_dark_bg_hover = 0x7F09073D;
	public static final int hwradiobutton_checked_disable_bg = 0x7F09073E;
	public static final int hwradiobutton_checked_disable_dark_bg = 0x7F09073F;
	public static final int hwradiobutton_checked_disable_translucent_bg = 0x7F090740;
	public static final int hwradiobutton_checked_translucent_bg = 0x7F090741;
	public static final int hwradiobutton_checked_translucent_bg_focused = 0x7F090742;
	public static final int hwradiobutton_checked_translucent_bg_hover = 0x7F090743;
	public static final int hwradiobutton_focused_bg = 0x7F090744;
	public static final int hwradiobutton_focused_bg_dark = 0x7F090745;
	public static final int hwradiobutton_focused_bg_translucent = 0x7F090746;
	public static final int hwradiobutton_hovered_bg = 0x7F090747;
	public static final int hwradiobutton_hovered_bg_dark = 0x7F090748;
	public static final int hwradiobutton_hovered_bg_translucent = 0x7F090749;
	/**
	 * off2on and on2off are separate names from off and on, each with its own _dark and
	 * _translucent, so the radio button has four drawables for every variant.
	 */
	public static final int hwradiobutton_off = 0x7F09074A;
	public static final int hwradiobutton_off2on = 0x7F09074B;
	public static final int hwradiobutton_off2on_dark = 0x7F09074C;
	public static final int hwradiobutton_off2on_translucent = 0x7F09074D;
	public static final int hwradiobutton_off_dark = 0x7F09074E;
	public static final int hwradiobutton_off_disable = 0x7F09074F;
	public static final int hwradiobutton_off_disable_dark = 0x7F090750;
	public static final int hwradiobutton_off_disable_focused = 0x7F090751;
	public static final int hwradiobutton_off_disable_focused_dark = 0x7F090752;
	public static final int hwradiobutton_off_disable_focused_translucent = 0x7F090753;
	public static final int hwradiobutton_off_disable_translucent = 0x7F090754;
	public static final int hwradiobutton_off_focused = 0x7F090755;
	public static final int hwradiobutton_off_focused_dark = 0x7F090756;
	public static final int hwradiobutton_off_focused_translucent = 0x7F090757;
	public static final int hwradiobutton_off_hover = 0x7F090758;
	public static final int hwradiobutton_off_hover_dark = 0x7F090759;
	public static final int hwradiobutton_off_hover_translucent = 0x7F09075A;
	public static final int hwradiobutton_off_translucent = 0x7F09075B;
	public static final int hwradiobutton_on = 0x7F09075C;
	public static final int hwradiobutton_on2off = 0x7F09075D;
	public static final int hwradiobutton_on2off_dark = 0x7F09075E;
	public static final int hwradiobutton_on2off_translucent = 0x7F09075F;
	public static final int hwradiobutton_on_dark = 0x7F090760;
	public static final int hwradiobutton_on_disable = 0x7F090761;
	public static final int hwradiobutton_on_disable_dark = 0x7F090762;
	public static final int hwradiobutton_on_disable_focused = 0x7F090763;
	public static final int hwradiobutton_on_disable_focused_dark = 0x7F090764;
	public static final int hwradiobutton_on_disable_focused_translucent = 0x7F090765;
	public static final int hwradiobutton_on_disable_translucent = 0x7F090766;
	public static final int hwradiobutton_on_focused = 0x7F090767;
	public static final int hwradiobutton_on_focused_dark = 0x7F090768;
	public static final int hwradiobutton_on_focused_translucent = 0x7F090769;
	public static final int hwradiobutton_on_hover = 0x7F09076A;
	public static final int hwradiobutton_on_hover_dark = 0x7F09076B;
	public static final int hwradiobutton_on_hover_translucent = 0x7F09076C;
	public static final int hwradiobutton_on_translucent = 0x7F09076D;
	public static final int hwradiobutton_selector_emui = 0x7F09076E;
	public static final int hwradiobutton_selector_emui_dark = 0x7F09076F;
	public static final int hwradiobutton_selector_emui_translucent = 0x7F090770;
	public static final int hwradiobutton_unchecked_bg = 0x7F090771;
	public static final int hwradiobutton_unchecked_bg_focused = 0x7F090772;
	public static final int hwradiobutton_unchecked_bg_hover = 0x7F090773;
	public static final int hwradiobutton_unchecked_dark_bg = 0x7F090774;
	public static final int hwradiobutton_unchecked_dark_bg_focused = 0x7F090775;
	public static final int hwradiobutton_unchecked_dark_bg_hover = 0x7F090776;
	public static final int hwradiobutton_unchecked_disable_bg = 0x7F090777;
	public static final int hwradiobutton_unchecked_disable_dark_bg = 0x7F090778;
	public static final int hwradiobutton_unchecked_disable_translucent_bg = 0x7F090779;
	public static final int hwradiobutton_unchecked_translucent_bg = 0x7F09077A;
	public static final int hwradiobutton_unchecked_translucent_bg_focused = 0x7F09077B;
	public static final int hwradiobutton_unchecked_translucent_bg_hover = 0x7F09077C;
	/**
	 * The rating bar names carry no _dark or _translucent suffix. Big and small stars have
	 * separate on and off IDs.
	 */
	public static final int hwratingbar_btn_rating_star_off_normal_emui = 0x7F09077D;
	public static final int hwratingbar_btn_rating_star_on_normal_emui = 0x7F09077E;
	public static final int hwratingbar_emui = 0x7F09077F;
	public static final int hwratingbar_full_emui = 0x7F090780;
	public static final int hwratingbar_rate_star_big_off_emui = 0x7F090781;
	public static final int hwratingbar_rate_star_big_on_emui = 0x7F090782;
	public static final int hwratingbar_rate_star_small_off_emui = 0x7F090783;
	public static final int hwratingbar_rate_star_small_on_emui = 0x7F090784;
	public static final int hwratingbar_small_emui = 0x7F090785;
	public static final int hwscrollbarview_selector_thumb = 0x7F090786;
	/**
	 * The search view cancel drawables add a _white suffix next to _dark and _translucent on some
	 * names, but not on focused or normal. A white variant therefore exists only where a _white
	 * name appears.
	 */
	public static final int hwsearchview_cancel_focused = 0x7F090787;
	public static final int hwsearchview_cancel_focused_dark = 0x7F090788;
	public static final int hwsearchview_cancel_focused_translucent = 0x7F090789;
	public static final int hwsearchview_cancel_hovered_or_pressed = 0x7F09078A;
	public static final int hwsearchview_cancel_hovered_or_pressed_dark = 0x7F09078B;
	public static final int hwsearchview_cancel_hovered_or_pressed_translucent = 0x7F09078C;
	public static final int hwsearchview_cancel_hovered_or_pressed_white = 0x7F09078D;
	public static final int hwsearchview_cancel_normal = 0x7F09078E;
	public static final int hwsearchview_cancel_pressed = 0x7F09078F;
	public static final int hwsearchview_cancel_pressed_dark = 0x7F090790;
	public static final int hwsearchview_cancel_pressed_translucent = 0x7F090791;
	public static final int hwsearchview_cancel_pressed_white = 0x7F090792;
	/**
	 * hwsearchview_ic_hivoice has a _dark_translucent name as well as _dark and _translucent, four
	 * IDs for one icon.
	 */
	public static final int hwsearchview_ic_hivoice = 0x7F090793;
	public static final int hwsearchview_ic_hivoice_dark = 0x7F090794;
	public static final int hwsearchview_ic_hivoice_dark_translucent = 0x7F090795;
	public static final int hwsearchview_ic_hivoice_translucent = 0x7F090796;
	public static final int hwsearchview_ic_public_back = 0x7F090797;
	public static final int hwsearchview_ic_public_back_dark = 0x7F090798;
	public static final int hwsearchview_ic_public_back_translucent = 0x7F090799;
	public static final int hwsearchview_ic_public_cancel = 0x7F09079A;
	public static final int hwsearchview_ic_public_cancel_dark = 0x7F09079B;
	public static final int hwsearchview_ic_public_cancel_translucent = 0x7F09079C;
	public static final int hwsearchview_ic_public_input_code = 0x7F09079D;
	public static final int hwsearchview_ic_public_input_search = 0x7F09079E;
	public static final int hwsearchview_ic_public_input_search_dark = 0x7F09079F;
	public static final int hwsearchview_ic_public_input_search_translucent = 0x7F0907A0;
	public static final int hwsearchview_ic_public_scan = 0x7F0907A1;
	public static final int hwsearchview_ic_public_scan_dark = 0x7F0907A2;
	public static final int hwsearchview_ic_public_scan_translucent = 0x7F0907A3;
	public static final int hwsearchview_ic_public_search = 0x7F0907A4;
	public static final int hwsearchview_ic_public_search_dark = 0x7F0907A5;
	public static final int hwsearchview_ic_public_search_translucent = 0x7F0907A6;
	public static final int hwsearchview_ic_public_voice = 0x7F0907A7;
	public static final int hwsearchview_ic_public_voice_dark = 0x7F0907A8;
	public static final int hwsearchview_ic_public_voice_translucent = 0x7F0907A9;
	public static final int hwsearchview_ic_scan = 0x7F0907AA;
	public static final int hwsearchview_ic_scan_dark = 0x7F0907AB;
	public static final int hwsearchview_ic_scan_transluccent = 0x7F0907AC;
	/**
	 * Search backgrounds come in plain and actived sets. Each has its own _dark and _translucent,
	 * and only the plain set has a _white name.
	 */
	public static final int hwsearchview_search_bg = 0x7F0907AD;
	public static final int hwsearchview_search_bg_actived = 0x7F0907AE;
	public static final int hwsearchview_search_bg_actived_dark = 0x7F0907AF;
	public static final int hwsearchview_search_bg_actived_translucent = 0x7F0907B0;
	public static final int hwsearchview_search_bg_dark = 0x7F0907B1;
	public static final int hwsearchview_search_bg_translucent = 0x7F0907B2;
	public static final int hwsearchview_search_bg_white = 0x7F0907B3;
	public static final int hwsearchview_selector_button_clicked = 0x7F0907B4;
	public static final int hwsearchview_selector_button_clicked_dark = 0x7F0907B5;
	public static final int hwsearchview_selector_button_clicked_translucent = 0x7F0907B6;
	public static final int hwsearchview_selector_cancel_bg = 0x7F0907B7;
	public static final int hwsearchview_selector_cancel_bg_dark = 0x7F0907B8;
	public static final int hwsearchview_selector_cancel_bg_translucent = 0x7F0907B9;
	public static final int hwsearchview_selector_cancel_bg_white = 0x7F0907BA;
	public static final int hwsearchview_selector_cancel_white = 0x7F0907BB;
	public static final int hwsearchview_selector_ic_back_bg_translucent = 0x7F0907BC;
	public static final int hwsearchview_selector_ic_barcode_bg = 0x7F0907BD;
	public static final int hwsearchview_selector_ic_intelligent_bg = 0x7F0907BE;
	public static final int hwsearchview_selector_ic_public_back = 0x7F0907BF;
	public static final int hwsearchview_selector_ic_public_back_dark = 0x7F0907C0;
	public static final int hwsearchview_selector_ic_public_back_translucent = 0x7F0907C1;
	public static final int hwsearchview_selector_ic_public_input_search = 0x7F0907C2;
	public static final int hwsearchview_selector_ic_public_input_search_dark = 0x7F0907C3;
	public static final int hwsearchview_selector_ic_public_input_search_translucent = 0x7F0907C4;
	public static final int hwsearchview_selector_ic_public_search = 0x7F0907C5;
	public static final int hwsearchview_selector_ic_public_search_dark = 0x7F0907C6;
	public static final int hwsearchview_selector_ic_public_search_translucent = 0x7F0907C7;
	/**
	 * The selector_search_bg_white names carry their own _dark and _translucent suffixes, so a
	 * white background still has three variants.
	 */
	public static final int hwsearchview_selector_search_bg = 0x7F0907C8;
	public static final int hwsearchview_selector_search_bg_dark = 0x7F0907C9;
	public static final int hwsearchview_selector_search_bg_translucent = 0x7F0907CA;
	public static final int hwsearchview_selector_search_bg_white = 0x7F0907CB;
	public static final int hwsearchview_selector_search_bg_white_dark = 0x7F0907CC;
	public static final int hwsearchview_selector_search_bg_white_translucent = 0x7F0907CD;
	public static final int hwsearchview_selector_search_button = 0x7F0907CE;
	public static final int hwsearchview_selector_search_button_dark = 0x7F0907CF;
	public static final int hwsearchview_selector_search_button_translucent = 0x7F0907D0;
	/**
	 * hwsearchview_shape_activated has only a base name. The other shape names below carry _dark
	 * and _translucent, and enabled_white adds its own pair on top of those.
	 */
	public static final int hwsearchview_shape_activated = 0x7F0907D1;
	public static final int hwsearchview_shape_button_focused = 0x7F0907D2;
	public static final int hwsearchview_shape_button_focused_dark = 0x7F0907D3;
	public static final int hwsearchview_shape_button_focused_translucent = 0x7F0907D4;
	public static final int hwsearchview_shape_button_hovered_or_pressed = 0x7F0907D5;
	public static final int hwsearchview_shape_button_hovered_or_pressed_dark = 0x7F0907D6;
	public static final int hwsearchview_shape_button_hovered_or_pressed_translucent = 0x7F0907D7;
	public static final int hwsearchview_shape_button_pressed = 0x7F0907D8;
	public static final int hwsearchview_shape_button_pressed_dark = 0x7F0907D9;
	public static final int hwsearchview_shape_button_pressed_translucent = 0x7F0907DA;
	public static final int hwsearchview_shape_enabled = 0x7F0907DB;
	public static final int hwsearchview_shape_enabled_dark = 0x7F0907DC;
	public static final int hwsearchview_shape_enabled_translucent = 0x7F0907DD;
	public static final int hwsearchview_shape_enabled_white = 0x7F0907DE;
	public static final int hwsearchview_shape_enabled_white_dark = 0x7F0907DF;
	public static final int hwsearchview_shape_enabled_white_translucent = 0x7F0907E0;
	/**
	 * hwsearchview_shape_focused has no _dark or _translucent name listed here.
	 */
	public static final int hwsearchview_shape_focused = 0x7F0907E1;
}
