package com.huawei.smarthome.homeskill;

public final class R {
    /**
     * Holds one int id per drawable resource, as static fields only. The Android resource tooling
     * assigns each value, and the packaged resource table must hold the same number for the lookup to
     * find the drawable. A hand-edited value here no longer matches that table. Every value sits in
     * one block: 2131296256 (0x7F090000) plus an entry index below 65536. So all share package byte
     * 0x7F and type byte 0x09.
     */
    public static final class drawable {
    /**
     * Worked example of the id layout. 2131296284 is 0x7F09001C: package 0x7F, type 0x09, entry
     * 0x001C (28). The entry is the value minus 2131296256. Fields assigned with a literal like
     * this one are constant variables. Another class that reads one gets the number copied in when
     * that class is compiled. A changed value here only reaches it after it too is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131296284;
    public static final int abc_action_bar_item_background_material = 2131296285;
    public static final int abc_btn_borderless_material = 2131296286;
    public static final int abc_btn_check_material = 2131296287;
    public static final int abc_btn_check_material_anim = 2131296288;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131296289;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131296290;
    public static final int abc_btn_colored_material = 2131296291;
    public static final int abc_btn_default_mtrl_shape = 2131296292;
    public static final int abc_btn_radio_material = 2131296293;
    public static final int abc_btn_radio_material_anim = 2131296294;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131296295;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131296296;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296297;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296298;
    public static final int abc_cab_background_internal_bg = 2131296299;
    public static final int abc_cab_background_top_material = 2131296300;
    public static final int abc_cab_background_top_mtrl_alpha = 2131296301;
    public static final int abc_control_background_material = 2131296302;
    public static final int abc_dialog_material_background = 2131296303;
    public static final int abc_edit_text_material = 2131296304;
    public static final int abc_ic_ab_back_material = 2131296305;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131296306;
    public static final int abc_ic_clear_material = 2131296307;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296308;
    public static final int abc_ic_go_search_api_material = 2131296309;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296310;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131296311;
    public static final int abc_ic_menu_overflow_material = 2131296312;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296313;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296314;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131296315;
    public static final int abc_ic_search_api_material = 2131296316;
    public static final int abc_ic_star_black_16dp = 2131296317;
    public static final int abc_ic_star_black_36dp = 2131296318;
    public static final int abc_ic_star_black_48dp = 2131296319;
    public static final int abc_ic_star_half_black_16dp = 2131296320;
    public static final int abc_ic_star_half_black_36dp = 2131296321;
    public static final int abc_ic_star_half_black_48dp = 2131296322;
    public static final int abc_ic_voice_search_api_material = 2131296323;
    public static final int abc_item_background_holo_dark = 2131296324;
    public static final int abc_item_background_holo_light = 2131296325;
    public static final int abc_list_divider_material = 2131296326;
    public static final int abc_list_divider_mtrl_alpha = 2131296327;
    public static final int abc_list_focused_holo = 2131296328;
    public static final int abc_list_longpressed_holo = 2131296329;
    public static final int abc_list_pressed_holo_dark = 2131296330;
    public static final int abc_list_pressed_holo_light = 2131296331;
    public static final int abc_list_selector_background_transition_holo_dark = 2131296332;
    public static final int abc_list_selector_background_transition_holo_light = 2131296333;
    public static final int abc_list_selector_disabled_holo_dark = 2131296334;
    public static final int abc_list_selector_disabled_holo_light = 2131296335;
    public static final int abc_list_selector_holo_dark = 2131296336;
    public static final int abc_list_selector_holo_light = 2131296337;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296338;
    public static final int abc_popup_background_mtrl_mult = 2131296339;
    public static final int abc_ratingbar_indicator_material = 2131296340;
    public static final int abc_ratingbar_material = 2131296341;
    public static final int abc_ratingbar_small_material = 2131296342;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131296343;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296344;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296345;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131296346;
    public static final int abc_scrubber_track_mtrl_alpha = 2131296347;
    public static final int abc_seekbar_thumb_material = 2131296348;
    public static final int abc_seekbar_tick_mark_material = 2131296349;
    public static final int abc_seekbar_track_material = 2131296350;
    public static final int abc_spinner_mtrl_am_alpha = 2131296351;
    public static final int abc_spinner_textfield_background_material = 2131296352;
    public static final int abc_switch_thumb_material = 2131296353;
    public static final int abc_switch_track_mtrl_alpha = 2131296354;
    public static final int abc_tab_indicator_material = 2131296355;
    public static final int abc_tab_indicator_mtrl_alpha = 2131296356;
    public static final int abc_text_cursor_material = 2131296357;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131296358;
    public static final int abc_text_select_handle_left_mtrl_light = 2131296359;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131296360;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131296361;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131296362;
    public static final int abc_text_select_handle_right_mtrl_light = 2131296363;
    public static final int abc_textfield_activated_mtrl_alpha = 2131296364;
    public static final int abc_textfield_default_mtrl_alpha = 2131296365;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131296366;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131296367;
    public static final int abc_textfield_search_material = 2131296368;
    /**
     * This field holds entry 113 (0x71). The next field jumps to 451, so ids rise with the field
     * names but are not consecutive. Code must never derive one id by adding an offset to another.
     */
    public static final int abc_vector_test = 2131296369;
    /**
     * Entry 451 (0x1C3), following 113 on the line above. The gap of 338 shows that position in
     * this list says nothing about the numeric distance between two ids.
     */
    public static final int avd_hide_password = 2131296707;
    public static final int avd_show_password = 2131296708;
    public static final int btn_checkbox_checked_mtrl = 2131296769;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131296770;
    public static final int btn_checkbox_unchecked_mtrl = 2131296771;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131296772;
    public static final int btn_radio_off_mtrl = 2131296785;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131296786;
    public static final int btn_radio_on_mtrl = 2131296787;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131296788;
    /**
     * A blank final, so it has no value where it is declared. The static block below assigns it
     * exactly once, as Java requires for a static final without an initializer. It is not a
     * constant variable. A switch cannot use it as a case label, and an annotation cannot use it
     * as an element value. Readers in other classes fetch it at run time rather than holding a
     * copied number. Reading it also triggers initialization of this class, which runs the static
     * block. The literal-assigned fields do not do that.
     */
    public static final int collapsescreen;
    /**
     * Blank final like collapsescreen; its value, 2131296853 (entry 597), is set in the static
     * block. Its neighbour common_appbar_white_back holds a literal, so the two behave
     * differently. Only the literal one can be a case label, and only the literal one is copied
     * into readers.
     */
    public static final int common_appbar_back;
    public static final int common_appbar_more;
    /**
     * Literal-assigned constant, entry 603 (2131296859 minus 2131296256). It sits just after
     * common_appbar_back (597) and common_appbar_more (599), both assigned in the static block.
     * The numeric order still follows the names even across the two ways of assignment.
     */
    public static final int common_appbar_white_back = 2131296859;
    public static final int design_bottom_navigation_item_background = 2131296933;
    public static final int design_fab_background = 2131296934;
    public static final int design_ic_visibility = 2131296935;
    public static final int design_ic_visibility_off = 2131296936;
    public static final int design_password_eye = 2131296937;
    public static final int design_snackbar_background = 2131296938;
    /**
     * Blank final, set to 2131296972 (entry 716) in the static block. The value lies between
     * design_snackbar_background (682) and emui11_1_card_view_corner (736), keeping the ascending
     * order of the list.
     */
    public static final int devices_img_default;
    public static final int emui11_1_card_view_corner = 2131296992;
    public static final int emui_horizontal_bolded_divider = 2131296998;
    public static final int emui_horizontal_bolded_divider_dark = 2131296999;
    public static final int emui_horizontal_bolded_divider_no_padding = 2131297000;
    public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131297001;
    public static final int emui_horizontal_divider = 2131297002;
    public static final int emui_horizontal_divider_dark = 2131297003;
    public static final int emui_horizontal_divider_nopadding = 2131297004;
    public static final int emui_horizontal_divider_nopadding_dark = 2131297005;
    /**
     * Blank final, set to 2131297092 (entry 836) in the static block. Code that needs a
     * compile-time constant for this drawable cannot use this field; it must compare at run time
     * instead.
     */
    public static final int fullscreen;
    public static final int hwappbarpattern_back = 2131297632;
    public static final int hwappbarpattern_back_disable = 2131297633;
    public static final int hwappbarpattern_cancel = 2131297634;
    public static final int hwappbarpattern_cancel_disable = 2131297635;
    public static final int hwappbarpattern_favorites = 2131297636;
    public static final int hwappbarpattern_focus_shape = 2131297637;
    public static final int hwappbarpattern_focus_shape_dark = 2131297638;
    public static final int hwappbarpattern_focus_shape_translucent = 2131297639;
    public static final int hwappbarpattern_hovered_or_pressed_shape = 2131297640;
    public static final int hwappbarpattern_hovered_or_pressed_shape_dark = 2131297641;
    public static final int hwappbarpattern_hovered_or_pressed_shape_translucent = 2131297642;
    public static final int hwappbarpattern_ok = 2131297643;
    public static final int hwappbarpattern_ok_disable = 2131297644;
    public static final int hwappbarpattern_press_shape = 2131297645;
    public static final int hwappbarpattern_press_shape_dark = 2131297646;
    public static final int hwappbarpattern_press_shape_translucent = 2131297647;
    public static final int hwappbarpattern_selector_item_bg = 2131297648;
    public static final int hwappbarpattern_selector_item_bg_dark = 2131297649;
    public static final int hwappbarpattern_selector_item_bg_translucent = 2131297650;
    public static final int hwappbarpattern_selector_public_back = 2131297651;
    public static final int hwappbarpattern_selector_public_cancel = 2131297652;
    public static final int hwappbarpattern_selector_public_ok = 2131297653;
    public static final int hwbutton_borderless = 2131297667;
    public static final int hwbutton_borderless_dark_focused = 2131297668;
    public static final int hwbutton_borderless_dark_hovered_or_pressed = 2131297669;
    public static final int hwbutton_borderless_dark_pressed = 2131297670;
    public static final int hwbutton_borderless_focused = 2131297671;
    public static final int hwbutton_borderless_hovered_or_pressed = 2131297672;
    public static final int hwbutton_borderless_pressed = 2131297673;
    public static final int hwbutton_borderless_small = 2131297674;
    public static final int hwbutton_borderless_small_dark_focused = 2131297675;
    public static final int hwbutton_borderless_small_dark_hovered_or_pressed = 2131297676;
    public static final int hwbutton_borderless_small_dark_pressed = 2131297677;
    public static final int hwbutton_borderless_small_focused = 2131297678;
    public static final int hwbutton_borderless_small_hovered_or_pressed = 2131297679;
    public static final int hwbutton_borderless_small_pressed = 2131297680;
    public static final int hwbutton_borderless_small_translucent_focused = 2131297681;
    public static final int hwbutton_borderless_small_translucent_hovered_or_pressed = 2131297682;
    public static final int hwbutton_borderless_small_translucent_pressed = 2131297683;
    public static final int hwbutton_borderless_translucent_focused = 2131297684;
    public static final int hwbutton_borderless_translucent_hovered_or_pressed = 2131297685;
    public static final int hwbutton_borderless_translucent_pressed = 2131297686;
    public static final int hwbutton_default_emui = 2131297690;
    public static final int hwbutton_default_emui_dark = 2131297691;
    public static final int hwbutton_default_emui_disable_drawable = 2131297692;
    public static final int hwbutton_default_emui_disable_drawable_dark = 2131297693;
    public static final int hwbutton_default_emui_disable_drawable_translucent = 2131297694;
    public static final int hwbutton_default_emui_drawable = 2131297695;
    public static final int hwbutton_default_emui_drawable_dark = 2131297696;
    public static final int hwbutton_default_emui_drawable_translucent = 2131297697;
    public static final int hwbutton_default_emui_pressed_layer = 2131297698;
    public static final int hwbutton_default_emui_pressed_layer_dark = 2131297699;
    public static final int hwbutton_default_emui_pressed_layer_translucent = 2131297700;
    public static final int hwbutton_default_emui_translucent = 2131297701;
    public static final int hwbutton_default_small_emui = 2131297702;
    public static final int hwbutton_default_small_emui_dark = 2131297703;
    public static final int hwbutton_default_small_emui_disable_drawable = 2131297704;
    public static final int hwbutton_default_small_emui_disable_drawable_dark = 2131297705;
    public static final int hwbutton_default_small_emui_disable_drawable_translucent = 2131297706;
    public static final int hwbutton_default_small_emui_drawable = 2131297707;
    public static final int hwbutton_default_small_emui_drawable_dark = 2131297708;
    public static final int hwbutton_default_small_emui_drawable_translucent = 2131297709;
    public static final int hwbutton_default_small_emui_pressed_layer = 2131297710;
    public static final int hwbutton_default_small_emui_pressed_layer_dark = 2131297711;
    public static final int hwbutton_default_small_emui_pressed_layer_translucent = 2131297712;
    public static final int hwbutton_default_small_emui_translucent = 2131297713;
    public static final int hwbutton_emphasize_emui = 2131297714;
    public static final int hwbutton_emphasize_emui_dark = 2131297715;
    public static final int hwbutton_emphasize_emui_disable_drawable = 2131297716;
    public static final int hwbutton_emphasize_emui_disable_drawable_dark = 2131297717;
    public static final int hwbutton_emphasize_emui_disable_drawable_translucent = 2131297718;
    public static final int hwbutton_emphasize_emui_drawable = 2131297719;
    public static final int hwbutton_emphasize_emui_drawable_dark = 2131297720;
    public static final int hwbutton_emphasize_emui_drawable_translucent = 2131297721;
    public static final int hwbutton_emphasize_emui_pressed_layer = 2131297722;
    public static final int hwbutton_emphasize_emui_pressed_layer_dark = 2131297723;
    public static final int hwbutton_emphasize_emui_pressed_layer_translucent = 2131297724;
    public static final int hwbutton_emphasize_emui_translucent = 2131297725;
    public static final int hwbutton_emphasize_small_emui = 2131297732;
    public static final int hwbutton_emphasize_small_emui_dark = 2131297733;
    public static final int hwbutton_emphasize_small_emui_disable_drawable = 2131297734;
    public static final int hwbutton_emphasize_small_emui_disable_drawable_dark = 2131297735;
    public static final int hwbutton_emphasize_small_emui_disable_drawable_translucent = 2131297736;
    public static final int hwbutton_emphasize_small_emui_drawable = 2131297737;
    public static final int hwbutton_emphasize_small_emui_drawable_dark = 2131297738;
    public static final int hwbutton_emphasize_small_emui_drawable_translucent = 2131297739;
    public static final int hwbutton_emphasize_small_emui_pressed_layer = 2131297740;
    public static final int hwbutton_emphasize_small_emui_pressed_layer_dark = 2131297741;
    public static final int hwbutton_emphasize_small_emui_pressed_layer_translucent = 2131297742;
    public static final int hwbutton_emphasize_small_emui_translucent = 2131297743;
    public static final int hwbutton_focused_outer_stroke = 2131297744;
    public static final int hwbutton_focused_outer_stroke_dark = 2131297745;
    public static final int hwbutton_focused_outer_stroke_dark_small = 2131297746;
    public static final int hwbutton_focused_outer_stroke_small = 2131297747;
    public static final int hwbutton_focused_outer_stroke_translucent = 2131297748;
    public static final int hwbutton_focused_outer_stroke_translucent_small = 2131297749;
    public static final int hwbutton_selector_borderless_emui = 2131297750;
    public static final int hwbutton_selector_borderless_emui_dark = 2131297751;
    public static final int hwbutton_selector_borderless_emui_small = 2131297752;
    public static final int hwbutton_selector_borderless_emui_small_dark = 2131297753;
    public static final int hwbutton_selector_borderless_emui_small_translucent = 2131297754;
    public static final int hwbutton_selector_borderless_emui_translucent = 2131297755;
    public static final int hwcheckbox_focused_bg_large = 2131297756;
    public static final int hwcheckbox_focused_bg_large_dark = 2131297757;
    public static final int hwcheckbox_focused_bg_large_translucent = 2131297758;
    public static final int hwcheckbox_focused_bg_normal = 2131297759;
    public static final int hwcheckbox_focused_bg_normal_dark = 2131297760;
    public static final int hwcheckbox_focused_bg_normal_translucent = 2131297761;
    public static final int hwcheckbox_focused_bg_small = 2131297762;
    public static final int hwcheckbox_focused_bg_small_dark = 2131297763;
    public static final int hwcheckbox_focused_bg_small_translucent = 2131297764;
    public static final int hwcheckbox_hovered_bg_large = 2131297765;
    public static final int hwcheckbox_hovered_bg_large_dark = 2131297766;
    public static final int hwcheckbox_hovered_bg_large_translucent = 2131297767;
    public static final int hwcheckbox_hovered_bg_normal = 2131297768;
    public static final int hwcheckbox_hovered_bg_normal_dark = 2131297769;
    public static final int hwcheckbox_hovered_bg_normal_translucent = 2131297770;
    public static final int hwcheckbox_hovered_bg_small = 2131297771;
    public static final int hwcheckbox_hovered_bg_small_dark = 2131297772;
    public static final int hwcheckbox_hovered_bg_small_translucent = 2131297773;
    public static final int hwcheckbox_off2on_large = 2131297774;
    public static final int hwcheckbox_off2on_large_dark = 2131297775;
    public static final int hwcheckbox_off2on_large_translucent = 2131297776;
    public static final int hwcheckbox_off2on_normal = 2131297777;
    public static final int hwcheckbox_off2on_normal_dark = 2131297778;
    public static final int hwcheckbox_off2on_normal_translucent = 2131297779;
    public static final int hwcheckbox_off2on_small = 2131297780;
    public static final int hwcheckbox_off2on_small_dark = 2131297781;
    public static final int hwcheckbox_off2on_small_translucent = 2131297782;
    public static final int hwcheckbox_off_dark_large = 2131297783;
    public static final int hwcheckbox_off_dark_normal = 2131297784;
    public static final int hwcheckbox_off_dark_small = 2131297785;
    public static final int hwcheckbox_off_disable_dark_large = 2131297786;
    public static final int hwcheckbox_off_disable_dark_normal = 2131297787;
    public static final int hwcheckbox_off_disable_dark_small = 2131297788;
    public static final int hwcheckbox_off_disable_large = 2131297789;
    public static final int hwcheckbox_off_disable_large_translucent = 2131297790;
    public static final int hwcheckbox_off_disable_normal = 2131297791;
    public static final int hwcheckbox_off_disable_normal_translucent = 2131297792;
    public static final int hwcheckbox_off_disable_small = 2131297793;
    public static final int hwcheckbox_off_disable_small_translucent = 2131297794;
    public static final int hwcheckbox_off_disabled_focused_large = 2131297795;
    public static final int hwcheckbox_off_disabled_focused_large_dark = 2131297796;
    public static final int hwcheckbox_off_disabled_focused_large_translucent = 2131297797;
    public static final int hwcheckbox_off_disabled_focused_normal = 2131297798;
    public static final int hwcheckbox_off_disabled_focused_normal_dark = 2131297799;
    public static final int hwcheckbox_off_disabled_focused_normal_translucent = 2131297800;
    public static final int hwcheckbox_off_disabled_focused_small = 2131297801;
    public static final int hwcheckbox_off_disabled_focused_small_dark = 2131297802;
    public static final int hwcheckbox_off_disabled_focused_small_translucent = 2131297803;
    public static final int hwcheckbox_off_focused_large = 2131297804;
    public static final int hwcheckbox_off_focused_large_dark = 2131297805;
    public static final int hwcheckbox_off_focused_large_translucent = 2131297806;
    public static final int hwcheckbox_off_focused_normal = 2131297807;
    public static final int hwcheckbox_off_focused_normal_dark = 2131297808;
    public static final int hwcheckbox_off_focused_normal_translucent = 2131297809;
    public static final int hwcheckbox_off_focused_small = 2131297810;
    public static final int hwcheckbox_off_focused_small_dark = 2131297811;
    public static final int hwcheckbox_off_focused_small_translucent = 2131297812;
    public static final int hwcheckbox_off_hover_large = 2131297813;
    public static final int hwcheckbox_off_hover_large_dark = 2131297814;
    public static final int hwcheckbox_off_hover_large_translucent = 2131297815;
    public static final int hwcheckbox_off_hover_normal = 2131297816;
    public static final int hwcheckbox_off_hover_normal_dark = 2131297817;
    public static final int hwcheckbox_off_hover_normal_translucent = 2131297818;
    public static final int hwcheckbox_off_hover_small = 2131297819;
    public static final int hwcheckbox_off_hover_small_dark = 2131297820;
    public static final int hwcheckbox_off_hover_small_translucent = 2131297821;
    public static final int hwcheckbox_off_large = 2131297822;
    public static final int hwcheckbox_off_large_translucent = 2131297823;
    public static final int hwcheckbox_off_normal = 2131297824;
    public static final int hwcheckbox_off_normal_translucent = 2131297825;
    public static final int hwcheckbox_off_small = 2131297826;
    public static final int hwcheckbox_off_small_translucent = 2131297827;
    public static final int hwcheckbox_on2off_large = 2131297828;
    public static final int hwcheckbox_on2off_large_dark = 2131297829;
    public static final int hwcheckbox_on2off_large_translucent = 2131297830;
    public static final int hwcheckbox_on2off_normal = 2131297831;
    public static final int hwcheckbox_on2off_normal_dark = 2131297832;
    public static final int hwcheckbox_on2off_normal_translucent = 2131297833;
    public static final int hwcheckbox_on2off_small = 2131297834;
    public static final int hwcheckbox_on2off_small_dark = 2131297835;
    public static final int hwcheckbox_on2off_small_translucent = 2131297836;
    public static final int hwcheckbox_on_dark_large = 2131297837;
    public static final int hwcheckbox_on_dark_normal = 2131297838;
    public static final int hwcheckbox_on_dark_small = 2131297839;
    public static final int hwcheckbox_on_disable_dark_large = 2131297840;
    public static final int hwcheckbox_on_disable_dark_normal = 2131297841;
    public static final int hwcheckbox_on_disable_dark_small = 2131297842;
    public static final int hwcheckbox_on_disable_large = 2131297843;
    public static final int hwcheckbox_on_disable_large_translucent = 2131297844;
    public static final int hwcheckbox_on_disable_normal = 2131297845;
    public static final int hwcheckbox_on_disable_normal_translucent = 2131297846;
    public static final int hwcheckbox_on_disable_small = 2131297847;
    public static final int hwcheckbox_on_disable_small_translucent = 2131297848;
    public static final int hwcheckbox_on_disabled_focused_large = 2131297849;
    public static final int hwcheckbox_on_disabled_focused_large_dark = 2131297850;
    public static final int hwcheckbox_on_disabled_focused_large_translucent = 2131297851;
    public static final int hwcheckbox_on_disabled_focused_normal = 2131297852;
    public static final int hwcheckbox_on_disabled_focused_normal_dark = 2131297853;
    public static final int hwcheckbox_on_disabled_focused_normal_translucent = 2131297854;
    public static final int hwcheckbox_on_disabled_focused_small = 2131297855;
    public static final int hwcheckbox_on_disabled_focused_small_dark = 2131297856;
    public static final int hwcheckbox_on_disabled_focused_small_translucent = 2131297857;
    public static final int hwcheckbox_on_focused_large = 2131297858;
    public static final int hwcheckbox_on_focused_large_dark = 2131297859;
    public static final int hwcheckbox_on_focused_large_translucent = 2131297860;
    public static final int hwcheckbox_on_focused_normal = 2131297861;
    public static final int hwcheckbox_on_focused_normal_dark = 2131297862;
    public static final int hwcheckbox_on_focused_normal_translucent = 2131297863;
    public static final int hwcheckbox_on_focused_small = 2131297864;
    public static final int hwcheckbox_on_focused_small_dark = 2131297865;
    public static final int hwcheckbox_on_focused_small_translucent = 2131297866;
    public static final int hwcheckbox_on_hover_large = 2131297867;
    public static final int hwcheckbox_on_hover_large_dark = 2131297868;
    public static final int hwcheckbox_on_hover_large_translucent = 2131297869;
    public static final int hwcheckbox_on_hover_normal = 2131297870;
    public static final int hwcheckbox_on_hover_normal_dark = 2131297871;
    public static final int hwcheckbox_on_hover_normal_translucent = 2131297872;
    public static final int hwcheckbox_on_hover_small = 2131297873;
    public static final int hwcheckbox_on_hover_small_dark = 2131297874;
    public static final int hwcheckbox_on_hover_small_translucent = 2131297875;
    public static final int hwcheckbox_on_large = 2131297876;
    public static final int hwcheckbox_on_large_translucent = 2131297877;
    public static final int hwcheckbox_on_normal = 2131297878;
    public static final int hwcheckbox_on_normal_translucent = 2131297879;
    public static final int hwcheckbox_on_small = 2131297880;
    public static final int hwcheckbox_on_small_translucent = 2131297881;
    public static final int hwcheckbox_selector_emui_large = 2131297882;
    public static final int hwcheckbox_selector_emui_large_dark = 2131297883;
    public static final int hwcheckbox_selector_emui_large_dark_v21 = 2131297884;
    public static final int hwcheckbox_selector_emui_large_translucent = 2131297885;
    public static final int hwcheckbox_selector_emui_large_translucent_v21 = 2131297886;
    public static final int hwcheckbox_selector_emui_large_v21 = 2131297887;
    /**
     * Entry 1632 (0x660). The next field, hwcheckbox_selector_emui_normal_dark, is 1635, not 1633.
     * Gaps occur even inside one run of similar names.
     */
    public static final int hwcheckbox_selector_emui_normal = 2131297888;
    /**
     * Entry 1635, two past the previous field, as noted there.
     */
    public static final int hwcheckbox_selector_emui_normal_dark = 2131297891;
    public static final int hwcheckbox_selector_emui_normal_dark_v21 = 2131297892;
    public static final int hwcheckbox_selector_emui_normal_translucent = 2131297893;
    public static final int hwcheckbox_selector_emui_normal_translucent_v21 = 2131297894;
    public static final int hwcheckbox_selector_emui_normal_v21 = 2131297895;
    public static final int hwcheckbox_selector_emui_small = 2131297896;
    public static final int hwcheckbox_selector_emui_small_dark = 2131297897;
    public static final int hwcheckbox_selector_emui_small_dark_v21 = 2131297898;
    public static final int hwcheckbox_selector_emui_small_translucent = 2131297899;
    public static final int hwcheckbox_selector_emui_small_translucent_v21 = 2131297900;
    public static final int hwcheckbox_selector_emui_small_v21 = 2131297901;
    public static final int hwcheckbox_vector_off_disable_large = 2131297902;
    public static final int hwcheckbox_vector_off_disable_large_dark = 2131297903;
    public static final int hwcheckbox_vector_off_disable_large_translucent = 2131297904;
    public static final int hwcheckbox_vector_off_disable_normal = 2131297905;
    public static final int hwcheckbox_vector_off_disable_normal_dark = 2131297906;
    public static final int hwcheckbox_vector_off_disable_normal_translucent = 2131297907;
    public static final int hwcheckbox_vector_off_disable_small = 2131297908;
    public static final int hwcheckbox_vector_off_disable_small_dark = 2131297909;
    public static final int hwcheckbox_vector_off_disable_small_translucent = 2131297910;
    public static final int hwcheckbox_vector_off_large = 2131297911;
    public static final int hwcheckbox_vector_off_large_dark = 2131297912;
    public static final int hwcheckbox_vector_off_large_translucent = 2131297913;
    public static final int hwcheckbox_vector_off_normal = 2131297914;
    public static final int hwcheckbox_vector_off_normal_dark = 2131297915;
    public static final int hwcheckbox_vector_off_normal_translucent = 2131297916;
    public static final int hwcheckbox_vector_off_small = 2131297917;
    public static final int hwcheckbox_vector_off_small_dark = 2131297918;
    public static final int hwcheckbox_vector_off_small_translucent = 2131297919;
    public static final int hwcheckbox_vector_on_disable_large = 2131297920;
    public static final int hwcheckbox_vector_on_disable_large_dark = 2131297921;
    public static final int hwcheckbox_vector_on_disable_large_translucent = 2131297922;
    public static final int hwcheckbox_vector_on_disable_normal = 2131297923;
    public static final int hwcheckbox_vector_on_disable_normal_dark = 2131297924;
    public static final int hwcheckbox_vector_on_disable_normal_translucent = 2131297925;
    public static final int hwcheckbox_vector_on_disable_small = 2131297926;
    public static final int hwcheckbox_vector_on_disable_small_dark = 2131297927;
    public static final int hwcheckbox_vector_on_disable_small_translucent = 2131297928;
    public static final int hwcheckbox_vector_on_large = 2131297929;
    public static final int hwcheckbox_vector_on_large_dark = 2131297930;
    public static final int hwcheckbox_vector_on_large_translucent = 2131297931;
    public static final int hwcheckbox_vector_on_normal = 2131297932;
    public static final int hwcheckbox_vector_on_normal_dark = 2131297933;
    public static final int hwcheckbox_vector_on_normal_translucent = 2131297934;
    public static final int hwcheckbox_vector_on_small = 2131297935;
    public static final int hwcheckbox_vector_on_small_dark = 2131297936;
    public static final int hwcheckbox_vector_on_small_translucent = 2131297937;
    public static final int hwid_auth_button_background = 2131298047;
    public static final int hwid_auth_button_normal = 2131298048;
    public static final int hwid_auth_button_round_black = 2131298049;
    public static final int hwid_auth_button_round_normal = 2131298050;
    public static final int hwid_auth_button_round_white = 2131298051;
    public static final int hwid_auth_button_white = 2131298052;
    public static final int hwimagebutton_capsule_default_emui = 2131298058;
    public static final int hwimagebutton_capsule_default_emui_dark = 2131298059;
    public static final int hwimagebutton_capsule_pressed_layer = 2131298060;
    public static final int hwimagebutton_capsule_pressed_layer_dark = 2131298061;
    public static final int hwimagebutton_circle_connected_emui = 2131298062;
    public static final int hwimagebutton_circle_connected_emui_dark = 2131298063;
    public static final int hwimagebutton_circle_default_emui = 2131298064;
    public static final int hwimagebutton_circle_default_emui_dark = 2131298065;
    public static final int hwimagebutton_circle_handup_emui = 2131298066;
    public static final int hwimagebutton_circle_handup_emui_dark = 2131298067;
    public static final int hwimagebutton_circle_pressed_layer = 2131298068;
    public static final int hwimagebutton_circle_pressed_layer_dark = 2131298069;
    public static final int hwlist_pattern_arrow_right = 2131298070;
    public static final int hwlist_pattern_arrow_right_mirror = 2131298071;
    public static final int hwlistdrawable_round_rectangle_card_active_layer = 2131298075;
    public static final int hwlistdrawable_round_rectangle_card_bg = 2131298076;
    public static final int hwlistdrawable_round_rectangle_card_focus_layer = 2131298078;
    public static final int hwlistdrawable_round_rectangle_card_hover_layer = 2131298079;
    public static final int hwlistdrawable_round_rectangle_card_press_layer = 2131298081;
    public static final int hwlistpattern_arrow_down = 2131298085;
    public static final int hwlistpattern_arrow_down_img = 2131298086;
    public static final int hwlistpattern_arrow_right = 2131298087;
    public static final int hwlistpattern_arrow_right_img = 2131298088;
    public static final int hwprogressbar_bg_common_emui = 2131298089;
    public static final int hwprogressbar_bg_emui = 2131298090;
    public static final int hwprogressbar_bg_emui_dark = 2131298091;
    public static final int hwprogressbar_bg_emui_translucent = 2131298092;
    public static final int hwprogressbar_horizontal_emui = 2131298093;
    public static final int hwprogressbar_horizontal_emui_dark = 2131298094;
    public static final int hwprogressbar_horizontal_emui_translucent = 2131298095;
    public static final int hwprogressbar_primary_common_emui = 2131298096;
    public static final int hwprogressbar_primary_emui = 2131298097;
    public static final int hwprogressbar_primary_emui_dark = 2131298098;
    public static final int hwprogressbar_primary_emui_translucent = 2131298099;
    public static final int hwprogressbar_secondary_common_emui = 2131298100;
    public static final int hwprogressbar_secondary_emui = 2131298101;
    public static final int hwprogressbar_secondary_emui_dark = 2131298102;
    public static final int hwprogressbar_secondary_emui_translucent = 2131298103;
    public static final int hwradiobutton_checked_bg = 2131298104;
    public static final int hwradiobutton_checked_bg_focused = 2131298105;
    public static final int hwradiobutton_checked_bg_hover = 2131298106;
    public static final int hwradiobutton_checked_dark_bg = 2131298107;
    public static final int hwradiobutton_checked_dark_bg_focused = 2131298108;
    public static final int hwradiobutton_checked_dark_bg_hover = 2131298109;
    public static final int hwradiobutton_checked_disable_bg = 2131298110;
    public static final int hwradiobutton_checked_disable_dark_bg = 2131298111;
    public static final int hwradiobutton_checked_disable_translucent_bg = 2131298112;
    public static final int hwradiobutton_checked_translucent_bg = 2131298113;
    public static final int hwradiobutton_checked_translucent_bg_focused = 2131298114;
    public static final int hwradiobutton_checked_translucent_bg_hover = 2131298115;
    public static final int hwradiobutton_focused_bg = 2131298116;
    public static final int hwradiobutton_focused_bg_dark = 2131298117;
    public static final int hwradiobutton_focused_bg_translucent = 2131298118;
    public static final int hwradiobutton_hovered_bg = 2131298119;
    public static final int hwradiobutton_hovered_bg_dark = 2131298120;
    public static final int hwradiobutton_hovered_bg_translucent = 2131298121;
    public static final int hwradiobutton_off = 2131298122;
    public static final int hwradiobutton_off2on = 2131298123;
    public static final int hwradiobutton_off2on_dark = 2131298124;
    public static final int hwradiobutton_off2on_translucent = 2131298125;
    public static final int hwradiobutton_off_dark = 2131298126;
    public static final int hwradiobutton_off_disable = 2131298127;
    public static final int hwradiobutton_off_disable_dark = 2131298128;
    public static final int hwradiobutton_off_disable_focused = 2131298129;
    public static final int hwradiobutton_off_disable_focused_dark = 2131298130;
    public static final int hwradiobutton_off_disable_focused_translucent = 2131298131;
    public static final int hwradiobutton_off_disable_translucent = 2131298132;
    public static final int hwradiobutton_off_focused = 2131298133;
    public static final int hwradiobutton_off_focused_dark = 2131298134;
    public static final int hwradiobutton_off_focused_translucent = 2131298135;
    public static final int hwradiobutton_off_hover = 2131298136;
    public static final int hwradiobutton_off_hover_dark = 2131298137;
    public static final int hwradiobutton_off_hover_translucent = 2131298138;
    public static final int hwradiobutton_off_translucent = 2131298139;
    public static final int hwradiobutton_on = 2131298140;
    public static final int hwradiobutton_on2off = 2131298141;
    public static final int hwradiobutton_on2off_dark = 2131298142;
    public static final int hwradiobutton_on2off_translucent = 2131298143;
    public static final int hwradiobutton_on_dark = 2131298144;
    public static final int hwradiobutton_on_disable = 2131298145;
    public static final int hwradiobutton_on_disable_dark = 2131298146;
    public static final int hwradiobutton_on_disable_focused = 2131298147;
    public static final int hwradiobutton_on_disable_focused_dark = 2131298148;
    public static final int hwradiobutton_on_disable_focused_translucent = 2131298149;
    public static final int hwradiobutton_on_disable_translucent = 2131298150;
    public static final int hwradiobutton_on_focused = 2131298151;
    public static final int hwradiobutton_on_focused_dark = 2131298152;
    public static final int hwradiobutton_on_focused_translucent = 2131298153;
    public static final int hwradiobutton_on_hover = 2131298154;
    public static final int hwradiobutton_on_hover_dark = 2131298155;
    public static final int hwradiobutton_on_hover_translucent = 2131298156;
    public static final int hwradiobutton_on_translucent = 2131298157;
    public static final int hwradiobutton_selector_emui = 2131298158;
    public static final int hwradiobutton_selector_emui_dark = 2131298159;
    public static final int hwradiobutton_selector_emui_translucent = 2131298160;
    public static final int hwradiobutton_unchecked_bg = 2131298161;
    public static final int hwradiobutton_unchecked_bg_focused = 2131298162;
    public static final int hwradiobutton_unchecked_bg_hover = 2131298163;
    public static final int hwradiobutton_unchecked_dark_bg = 2131298164;
    public static final int hwradiobutton_unchecked_dark_bg_focused = 2131298165;
    public static final int hwradiobutton_unchecked_dark_bg_hover = 2131298166;
    public static final int hwradiobutton_unchecked_disable_bg = 2131298167;
    public static final int hwradiobutton_unchecked_disable_dark_bg = 2131298168;
    public static final int hwradiobutton_unchecked_disable_translucent_bg = 2131298169;
    public static final int hwradiobutton_unchecked_translucent_bg = 2131298170;
    public static final int hwradiobutton_unchecked_translucent_bg_focused = 2131298171;
    public static final int hwradiobutton_unchecked_translucent_bg_hover = 2131298172;
    public static final int hwseekbar_circle_acetate_emui = 2131298310;
    public static final int hwseekbar_circle_dark_emui = 2131298311;
    public static final int hwseekbar_circle_emui = 2131298312;
    public static final int hwseekbar_default_oval_focused_dark_emui = 2131298313;
    public static final int hwseekbar_default_oval_focused_emui = 2131298314;
    public static final int hwseekbar_default_thumb_disable_dark_emui = 2131298315;
    public static final int hwseekbar_default_thumb_disable_emui = 2131298316;
    public static final int hwseekbar_default_thumb_normal_dark_emui = 2131298317;
    public static final int hwseekbar_default_thumb_normal_emui = 2131298318;
    public static final int hwseekbar_default_thumb_pressed_dark_emui = 2131298319;
    public static final int hwseekbar_default_thumb_pressed_emui = 2131298320;
    public static final int hwseekbar_default_track_bg_dark_emui = 2131298321;
    public static final int hwseekbar_default_track_bg_emui = 2131298322;
    public static final int hwseekbar_default_track_progress_dark_emui = 2131298323;
    public static final int hwseekbar_default_track_progress_emui = 2131298324;
    public static final int hwseekbar_defualt_secondary_progress_dark_emui = 2131298325;
    public static final int hwseekbar_defualt_secondary_progress_emui = 2131298326;
    public static final int hwseekbar_oval_hover_dark_emui = 2131298327;
    public static final int hwseekbar_oval_hover_emui = 2131298328;
    public static final int hwseekbar_selector_thumb_dark_emui = 2131298329;
    public static final int hwseekbar_selector_thumb_emui = 2131298330;
    public static final int hwseekbar_selector_tip_bubble_dark_emui = 2131298331;
    public static final int hwseekbar_selector_tip_bubble_emui = 2131298332;
    public static final int hwseekbar_selector_tip_single_dark_emui = 2131298333;
    public static final int hwseekbar_selector_tip_single_emui = 2131298334;
    public static final int hwseekbar_slider_bg_foused_dark_emui = 2131298335;
    public static final int hwseekbar_slider_bg_foused_emui = 2131298336;
    public static final int hwseekbar_slider_focused_dark_emui = 2131298337;
    public static final int hwseekbar_slider_focused_emui = 2131298338;
    public static final int hwseekbar_slider_selector_bg_dark_emui = 2131298339;
    public static final int hwseekbar_slider_selector_bg_emui = 2131298340;
    public static final int hwseekbar_slider_selector_thumb_dark_emui = 2131298341;
    public static final int hwseekbar_slider_selector_thumb_emui = 2131298342;
    public static final int hwseekbar_slider_thumb_disable_dark_emui = 2131298343;
    public static final int hwseekbar_slider_thumb_disable_emui = 2131298344;
    public static final int hwseekbar_slider_thumb_normal_dark_emui = 2131298345;
    public static final int hwseekbar_slider_thumb_normal_emui = 2131298346;
    public static final int hwseekbar_slider_thumb_pressed_dark_emui = 2131298347;
    public static final int hwseekbar_slider_thumb_pressed_emui = 2131298348;
    public static final int hwseekbar_slider_track_bg_dark_emui = 2131298349;
    public static final int hwseekbar_slider_track_bg_emui = 2131298350;
    public static final int hwseekbar_slider_track_enabled_dark_emui = 2131298351;
    public static final int hwseekbar_slider_track_enabled_emui = 2131298352;
    public static final int hwseekbar_slider_track_progress_enable_dark_emui = 2131298353;
    public static final int hwseekbar_slider_track_progress_enable_emui = 2131298354;
    public static final int hwseekbar_tip_bubble_bg = 2131298355;
    public static final int hwseekbar_tip_bubble_dark_bg = 2131298356;
    public static final int hwseekbar_tip_single_bg = 2131298357;
    public static final int hwseekbar_tip_single_dark_bg = 2131298358;
    public static final int hwseekbar_track_enable_dark_emui = 2131298359;
    public static final int hwseekbar_track_enable_emui = 2131298360;
    public static final int hwspinner_bg_focused = 2131298361;
    public static final int hwspinner_bg_focused_dark = 2131298362;
    public static final int hwspinner_bg_focused_translucent = 2131298363;
    public static final int hwspinner_bg_hovered_or_pressed = 2131298364;
    public static final int hwspinner_bg_hovered_or_pressed_dark = 2131298365;
    public static final int hwspinner_bg_hovered_or_pressed_translucent = 2131298366;
    public static final int hwspinner_default_emui = 2131298367;
    public static final int hwspinner_disabled_emui = 2131298368;
    public static final int hwspinner_divider_horizontal_gray_emui = 2131298369;
    public static final int hwspinner_divider_horizontal_gray_emui_dark = 2131298370;
    public static final int hwspinner_item_card_bg = 2131298371;
    public static final int hwspinner_item_card_bg_dark = 2131298372;
    public static final int hwspinner_list_selector_background_focused = 2131298373;
    public static final int hwspinner_list_selector_background_focused_dark = 2131298374;
    public static final int hwspinner_list_selector_background_hovered_or_pressed = 2131298375;
    public static final int hwspinner_list_selector_background_hovered_or_pressed_dark = 2131298376;
    public static final int hwspinner_list_selector_background_pressed = 2131298377;
    public static final int hwspinner_list_selector_background_pressed_dark = 2131298378;
    public static final int hwspinner_list_selector_background_selected = 2131298379;
    public static final int hwspinner_list_selector_background_selected_dark = 2131298380;
    public static final int hwspinner_list_selector_emui = 2131298381;
    public static final int hwspinner_list_selector_emui_dark = 2131298382;
    public static final int hwspinner_menu = 2131298383;
    public static final int hwspinner_menu_bg = 2131298384;
    public static final int hwspinner_menu_bg_dark = 2131298385;
    public static final int hwspinner_menu_bg_translucent = 2131298386;
    public static final int hwspinner_menu_dark = 2131298387;
    public static final int hwspinner_menu_translucent = 2131298388;
    public static final int hwspinner_selector_background_emui = 2131298389;
    public static final int hwspinner_selector_background_emui_dark = 2131298390;
    public static final int hwspinner_selector_background_emui_translucent = 2131298391;
    public static final int hwsubheader_ic_public_arrow = 2131298392;
    public static final int hwsubheader_selector_more_state = 2131298393;
    public static final int hwsubheader_selector_more_state_focused = 2131298394;
    public static final int hwsubheader_selector_more_state_hovered_or_pressed = 2131298395;
    public static final int hwsubheader_selector_more_state_pressed = 2131298396;
    public static final int hwsubheader_selector_pressed = 2131298397;
    public static final int hwsubheader_selector_state = 2131298398;
    public static final int hwsubheader_selector_state_focused = 2131298399;
    public static final int hwsubheader_selector_state_hovered_or_pressed = 2131298400;
    public static final int hwsubheader_selector_state_pressed = 2131298401;
    public static final int hwsubtab_imagespan = 2131298402;
    public static final int hwsubtab_item_focus = 2131298403;
    public static final int hwsubtab_item_focus_dark = 2131298404;
    public static final int hwsubtab_item_focus_translucent = 2131298405;
    public static final int hwsubtab_item_hovered_or_pressed = 2131298406;
    public static final int hwsubtab_item_hovered_or_pressed_dark = 2131298407;
    public static final int hwsubtab_item_hovered_or_pressed_translucent = 2131298408;
    public static final int hwsubtab_item_shape = 2131298409;
    public static final int hwsubtab_item_shape_dark = 2131298410;
    public static final int hwsubtab_item_shape_translucent = 2131298411;
    public static final int hwsubtab_selector_item_bg = 2131298412;
    public static final int hwsubtab_selector_item_bg_dark = 2131298413;
    public static final int hwsubtab_selector_item_bg_translucent = 2131298414;
    public static final int hwsubtab_underline = 2131298415;
    public static final int hwswitch_bg_disabled_emui = 2131298416;
    public static final int hwswitch_bg_disabled_emui_dark = 2131298417;
    public static final int hwswitch_bg_disabled_emui_translucent = 2131298418;
    public static final int hwswitch_bg_off_emui = 2131298419;
    public static final int hwswitch_bg_off_emui_dark = 2131298420;
    public static final int hwswitch_bg_off_emui_translucent = 2131298421;
    public static final int hwswitch_bg_on_disabled_emui = 2131298422;
    public static final int hwswitch_bg_on_disabled_emui_dark = 2131298423;
    public static final int hwswitch_bg_on_disabled_emui_translucent = 2131298424;
    public static final int hwswitch_bg_on_emui = 2131298425;
    public static final int hwswitch_bg_on_emui_dark = 2131298426;
    public static final int hwswitch_bg_on_emui_translucent = 2131298427;
    public static final int hwswitch_checked_bg = 2131298428;
    public static final int hwswitch_checked_bg_dark = 2131298429;
    public static final int hwswitch_checked_bg_translucent = 2131298430;
    public static final int hwswitch_checked_disabled_emui = 2131298431;
    public static final int hwswitch_cheked_disable_emui_dark = 2131298432;
    public static final int hwswitch_cheked_disable_emui_translucent = 2131298433;
    public static final int hwswitch_hovered_bg = 2131298434;
    public static final int hwswitch_hovered_bg_dark = 2131298435;
    public static final int hwswitch_hovered_bg_translucent = 2131298436;
    public static final int hwswitch_selector_hovered = 2131298437;
    public static final int hwswitch_selector_hovered_dark = 2131298438;
    public static final int hwswitch_selector_hovered_translucent = 2131298439;
    public static final int hwswitch_selector_inner_emui = 2131298440;
    public static final int hwswitch_selector_inner_emui_17 = 2131298441;
    public static final int hwswitch_selector_inner_emui_dark = 2131298442;
    public static final int hwswitch_selector_inner_emui_dark_or_translucent_17 = 2131298443;
    public static final int hwswitch_selector_inner_emui_translucent = 2131298444;
    public static final int hwswitch_selector_track_emui = 2131298445;
    public static final int hwswitch_selector_track_emui_17 = 2131298446;
    public static final int hwswitch_selector_track_emui_dark = 2131298447;
    public static final int hwswitch_selector_track_emui_dark_17 = 2131298448;
    public static final int hwswitch_selector_track_emui_translucent = 2131298449;
    public static final int hwswitch_selector_track_emui_translucent_17 = 2131298450;
    public static final int hwswitch_thumb = 2131298451;
    public static final int hwswitch_thumb_dark = 2131298452;
    public static final int hwswitch_thumb_disable_dark = 2131298453;
    public static final int hwswitch_thumb_disable_emui = 2131298454;
    public static final int hwswitch_thumb_disable_translucent = 2131298455;
    public static final int hwswitch_thumb_emui = 2131298456;
    public static final int hwswitch_thumb_emui_disable = 2131298457;
    public static final int hwswitch_thumb_emui_disable_dark_or_translucent = 2131298458;
    public static final int hwswitch_thumb_translucent = 2131298459;
    public static final int hwswitch_track_off2on = 2131298460;
    public static final int hwswitch_track_off2on_dark = 2131298461;
    public static final int hwswitch_track_off2on_translucent = 2131298462;
    public static final int hwswitch_track_on2off = 2131298463;
    public static final int hwswitch_track_on2off_dark = 2131298464;
    public static final int hwswitch_track_on2off_translucent = 2131298465;
    public static final int hwswitch_unchecked_bg = 2131298466;
    public static final int hwswitch_unchecked_bg_dark = 2131298467;
    public static final int hwswitch_unchecked_bg_translucent = 2131298468;
    public static final int hwswitch_unchecked_disable_emui = 2131298469;
    public static final int hwswitch_unchecked_disable_emui_dark = 2131298470;
    public static final int hwswitch_unchecked_disable_emui_translucent = 2131298471;
    public static final int ic_calendar_black_24dp = 2131298564;
    public static final int ic_cancel = 2131298565;
    public static final int ic_clear_black_24dp = 2131298579;
    /**
     * Blank final, set to 2131298583 (entry 2327) in the static block. It falls between
     * ic_clear_black_24dp (2323) and ic_edit_black_24dp (2376), matching the name order.
     */
    public static final int ic_color_image;
    public static final int ic_edit_black_24dp = 2131298632;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131298740;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131298741;
    public static final int ic_launcher_background = 2131298745;
    public static final int ic_launcher_foreground = 2131298746;
    public static final int ic_menu_arrow_down_black_24dp = 2131298776;
    public static final int ic_menu_arrow_up_black_24dp = 2131298777;
    public static final int ic_mtrl_checked_circle = 2131298790;
    public static final int ic_mtrl_chip_checked_black = 2131298791;
    public static final int ic_mtrl_chip_checked_circle = 2131298792;
    public static final int ic_mtrl_chip_close_circle = 2131298793;
    public static final int icon_share_save = 2131299311;
    public static final int icon_share_wechat = 2131299312;
    public static final int icon_share_wechat_moments = 2131299313;
    public static final int image_search_result_empty = 2131299481;
    public static final int index_list_divider = 2131299555;
    public static final int index_main_drop_down_item_bg = 2131299556;
    public static final int index_main_drop_down_text_selector = 2131299557;
    public static final int index_main_more_popup_window_bg = 2131299558;
    /**
     * Blank finals index_rank1 to index_rank3 get 2131299559, 2131299560 and 2131299561 in the
     * static block, entries 3303 to 3305. Their consecutive values come only from the assignments
     * below, not from any rule in this class. Code should refer to each field by name rather than
     * computing one rank's id from index_rank1.
     */
    public static final int index_rank1;
    public static final int index_rank2;
    public static final int index_rank3;
    /**
     * Blank final, set to 2131299562 (entry 3306) in the static block. It continues straight after
     * index_rank3 and is followed by index_usage_detail_item_default_bg at 3307. After that,
     * index_usage_detail_title_bg holds the literal 2131299564 (3308).
     */
    public static final int index_usage_detail_item_bg;
    public static final int index_usage_detail_item_default_bg;
    public static final int index_usage_detail_title_bg = 2131299564;
    public static final int index_usage_ranking_bg = 2131299565;
    public static final int index_usage_ranking_bg_shadowing = 2131299566;
    public static final int index_usage_ranking_shadowing = 2131299567;
    public static final int media_btn_corner = 2131299778;
    /**
     * Blank final, set to 2131299790 (entry 3534) in the static block. It comes just before
     * mine_arrow_right at 3536.
     */
    public static final int mine_about_drawable;
    public static final int mine_arrow_right = 2131299792;
    public static final int mtrl_dialog_background = 2131299802;
    public static final int mtrl_dropdown_arrow = 2131299803;
    public static final int mtrl_ic_arrow_drop_down = 2131299804;
    public static final int mtrl_ic_arrow_drop_up = 2131299805;
    public static final int mtrl_ic_cancel = 2131299806;
    public static final int mtrl_ic_error = 2131299807;
    public static final int mtrl_popupmenu_background = 2131299808;
    public static final int mtrl_popupmenu_background_dark = 2131299809;
    public static final int mtrl_tabs_default_indicator = 2131299810;
    /**
     * Blank final, set to 2131299816 (entry 3560) in the static block. It is not usable as a case
     * label or annotation value.
     */
    public static final int mutevoice;
    public static final int navigation_empty_icon = 2131299820;
    public static final int notification_action_background = 2131299836;
    public static final int notification_bg = 2131299837;
    public static final int notification_bg_low = 2131299838;
    public static final int notification_bg_low_normal = 2131299839;
    public static final int notification_bg_low_pressed = 2131299840;
    public static final int notification_bg_normal = 2131299841;
    public static final int notification_bg_normal_pressed = 2131299842;
    public static final int notification_icon_background = 2131299843;
    public static final int notification_template_icon_bg = 2131299844;
    public static final int notification_template_icon_low_bg = 2131299845;
    public static final int notification_tile_bg = 2131299846;
    public static final int notify_panel_notification_icon_bg = 2131299847;
    /**
     * Blank finals pause and play get 2131299864 (entry 3608) and 2131299900 (entry 3644) in the
     * static block. Code that switches between the two must compare with if/else or a map, since
     * neither is a constant expression.
     */
    public static final int pause;
    public static final int play;
    public static final int preview = 2131299913;
    /**
     * Blank finals shape_card_content, shape_card_footer, shape_card_header and
     * shape_card_one_data_bg get entries 3935, 3938, 3939 and 3940 in the static block. They are
     * not evenly spaced, so none can be derived from another.
     */
    public static final int shape_card_content;
    public static final int shape_card_footer;
    public static final int shape_card_header;
    public static final int shape_card_one_data_bg;
    public static final int shape_image_round = 2131300219;
    public static final int shape_preview_round = 2131300230;
    public static final int shape_round_cake = 2131300244;
    public static final int shape_weekly_share_preview_mask = 2131300282;
    public static final int test_custom_background = 2131300436;
    public static final int tooltip_frame_dark = 2131300446;
    public static final int tooltip_frame_light = 2131300447;
    public static final int upsdk_cancel_bg = 2131300452;
    public static final int upsdk_cancel_normal = 2131300453;
    public static final int upsdk_cancel_pressed_bg = 2131300454;
    public static final int upsdk_third_download_bg = 2131300455;
    /**
     * Last field. Blank final, set to 2131300465 in the static block, entry 4209 (0x1071). That is
     * the highest entry here and far below the 16-bit limit of 65535. It is still well under
     * Integer.MAX_VALUE (2147483647), so every id in this class is a positive int. A package byte
     * of 0x80 or above would have made them negative.
     */
    public static final int voice;

    static {
        // Runs once, when the class is first initialized, for example on the first read of any
        // blank-final field above. Each blank final must be assigned here exactly once. Removing
        // an assignment, or assigning a field twice, stops the class from compiling. The statement
        // order has no effect, since no assignment reads another field. Each value keeps the
        // 0x7F09 prefix: 2131296847 here is 0x7F09024F, entry 591.
        collapsescreen = 2131296847;
        common_appbar_back = 2131296853;
        common_appbar_more = 2131296855;
        devices_img_default = 2131296972;
        fullscreen = 2131297092;
        ic_color_image = 2131298583;
        index_rank1 = 2131299559;
        index_rank2 = 2131299560;
        index_rank3 = 2131299561;
        index_usage_detail_item_bg = 2131299562;
        index_usage_detail_item_default_bg = 2131299563;
        mine_about_drawable = 2131299790;
        mutevoice = 2131299816;
        pause = 2131299864;
        play = 2131299900;
        shape_card_content = 2131300191;
        shape_card_footer = 2131300194;
        shape_card_header = 2131300195;
        shape_card_one_data_bg = 2131300196;
        voice = 2131300465;
    }

    /**
     * Public no-argument constructor. Every field is static, so an instance carries no state, and
     * all access goes through the class name.
     */
    public drawable() {
    }
    }

    /**
     * Maps each layout name to the int id used to inflate it. A value must match the id in the
     * packaged resource table, or the wrong layout is inflated or Resources.NotFoundException is
     * thrown.
     */
    public static final class layout {
    /**
     * These are compile-time constants, so javac copies each value into every class that uses it.
     * Changing a number here does not change callers already compiled, so those callers must be
     * rebuilt as well. Worked example: 2131756516 is 0x7F1005E4, which is entry 0x05E4 (1508) of
     * the 0x7F10 block.
     */
    public static final int mtrl_picker_dialog = 2131756516;
    public static final int mtrl_picker_header_dialog = 2131756518;
    public static final int mtrl_picker_header_fullscreen = 2131756519;
    public static final int mtrl_picker_header_selection_text = 2131756520;
    public static final int mtrl_alert_select_dialog_item = 2131756500;
    /**
     * Same pattern here: 2131756558 minus the base 2131755008 gives entry 1550 (0x060E).
     */
    public static final int notification_template_part_time = 2131756558;

    public static final int hwswiperefreshlayout_headview_layout = 2131756225;

    /**
     * 2131755035 is 0x7F10001B, entry 27, only a few entries above the lowest id in this class.
     */
    public static final int abc_tooltip = 2131755035;


    public static final int mtrl_calendar_day = 2131756503;
    public static final int mtrl_calendar_horizontal = 2131756506;
    public static final int mtrl_calendar_month_labeled = 2131756508;
    public static final int mtrl_calendar_vertical = 2131756511;
    public static final int mtrl_calendar_year = 2131756512;
    public static final int mtrl_layout_snackbar = 2131756513;
    public static final int mtrl_picker_actions = 2131756515;
    public static final int mtrl_picker_fullscreen = 2131756517;
    public static final int mtrl_picker_text_input_date = 2131756523;
    public static final int mtrl_picker_text_input_date_range = 2131756524;
    /**
     * These values rise with the alphabetical order of the names, not with declaration order.
     * select_dialog_item_material (2131756647) is declared last but has the lowest of these three
     * values. Moving lines around is harmless; changing a number is not.
     */
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int select_dialog_item_material = 2131756647;


    public static final int abc_alert_dialog_button_bar_material = 2131755016;
    public static final int abc_alert_dialog_material = 2131755017;
    public static final int abc_alert_dialog_title_material = 2131755018;
    public static final int abc_dialog_title_material = 2131755020;


    public static final int mtrl_alert_dialog = 2131756497;
    public static final int mtrl_alert_dialog_actions = 2131756498;
    public static final int mtrl_alert_dialog_title = 2131756499;
    public static final int mtrl_calendar_day_of_week = 2131756504;
    public static final int mtrl_calendar_days_of_week = 2131756505;
    public static final int mtrl_calendar_month = 2131756507;
    public static final int mtrl_calendar_month_navigation = 2131756509;
    public static final int mtrl_calendar_months = 2131756510;
    public static final int mtrl_layout_snackbar_include = 2131756514;


    public static final int notification_action = 2131756542;
    public static final int notification_action_tombstone = 2131756543;

    public static final int notification_template_custom_big = 2131756552;
    public static final int notification_template_icon_group = 2131756553;

    public static final int notification_template_part_chronometer = 2131756557;

    public static final int custom_dialog = 2131755440;

    public static final int defense_view_item = 2131755474;
    public static final int defense_more_device_item = 2131755469;
    public static final int defense_more_remind_right_arrow_item = 2131755470;
    public static final int defense_more_remind_switch_item = 2131755471;
    public static final int defense_more_text_item = 2131755472;
    public static final int defense_view = 2131755473;

    public static final int test_toolbar_elevation = 2131756714;
    public static final int test_toolbar_surface = 2131756715;

    public static final int notification_media_action = 2131756546;
    public static final int notification_media_cancel_action = 2131756547;
    public static final int notification_template_big_media = 2131756548;

    public static final int activity_endisable_service = 2131755146;
    public static final int activity_weekly_share = 2131755341;

    /**
     * This is the largest value in the class, 2131756750 (0x7F1006CE, entry 1742). The low 16 bits
     * can hold entries up to 0xFFFF.
     */
    public static final int user_usage_info_layout = 2131756750;
    public static final int usage_details = 2131756745;
    public static final int usage_ranking_layout = 2131756747;
    public static final int usage_ranking_description_layout = 2131756746;

    public static final int execution_title_description = 2131755588;
    public static final int item_history_weekly_list_month = 2131756269;


    public static final int room_list_item = 2131756620;
    public static final int item_history_weekly_list_week = 2131756270;
    public static final int device_list_item = 2131755511;
    public static final int page_recyclerview_item = 2131756574;
    public static final int notification_template_lines_media = 2131756554;

    public static final int activity_history_weekly_list = 2131755186;
    public static final int activity_one_key_defense_device = 2131755257;
    public static final int activity_no_defense_device = 2131755247;
    public static final int one_key_device_list_item = 2131756571;
    public static final int index_main_more_popup_window = 2131756231;
    public static final int index_main_drop_down_item_layout = 2131756230;
    public static final int list_view_item_layout = 2131756476;
    public static final int card_inner_list = 2131755412;
    public static final int card_space_content_layout = 2131755414;
    public static final int card_base_layout = 2131755409;
    /**
     * 2131756197 sits between hwsubheader_icon_title_single_list (…196) and
     * hwsubheader_progressbar (…198), though it is declared far from both. Only the value ties a
     * name to its layout.
     */
    public static final int hwsubheader_layout = 2131756197;
    public static final int card_common_title = 2131755411;
    public static final int card_space_common_layout = 2131755413;
    public static final int activity_defense_record_play = 2131755093;
    public static final int item_weekly_share_chooser = 2131756327;
    public static final int activity_one_key_more = 2131755258;
    public static final int activity_security_skill = 2131755306;
    public static final int network_card = 2131756531;

    /**
     * This is the lowest value in the class, 2131755008 = 0x7F100000, entry 0. Every layout id
     * here shares the upper half 0x7F10.
     */
    public static final int abc_action_bar_title_item = 2131755008;
    public static final int abc_action_bar_up_container = 2131755009;
    public static final int abc_action_menu_item_layout = 2131755010;
    public static final int abc_action_menu_layout = 2131755011;
    public static final int abc_action_mode_bar = 2131755012;
    public static final int abc_action_mode_close_item_material = 2131755013;
    public static final int abc_activity_chooser_view = 2131755014;
    public static final int abc_activity_chooser_view_list_item = 2131755015;
    public static final int abc_cascading_menu_item_layout = 2131755019;
    public static final int abc_expanded_menu_layout = 2131755021;
    public static final int abc_list_menu_item_checkbox = 2131755022;
    public static final int abc_list_menu_item_icon = 2131755023;
    public static final int abc_list_menu_item_layout = 2131755024;
    public static final int abc_list_menu_item_radio = 2131755025;
    public static final int abc_popup_menu_header_item_layout = 2131755026;
    public static final int abc_popup_menu_item_layout = 2131755027;
    public static final int abc_screen_content_include = 2131755028;
    public static final int abc_screen_simple = 2131755029;
    public static final int abc_screen_simple_overlay_action_mode = 2131755030;
    public static final int abc_screen_toolbar = 2131755031;
    public static final int abc_search_dropdown_item_icons_2line = 2131755032;
    public static final int abc_search_view = 2131755033;
    public static final int abc_select_dialog_material = 2131755034;
    public static final int activity_index_main = 2131755207;
    public static final int design_bottom_navigation_item = 2131755475;
    public static final int design_bottom_sheet_dialog = 2131755476;
    public static final int design_layout_snackbar = 2131755477;
    public static final int design_layout_snackbar_include = 2131755478;
    public static final int design_layout_tab_icon = 2131755479;
    public static final int design_layout_tab_text = 2131755480;
    public static final int design_menu_item_action_area = 2131755481;
    public static final int design_navigation_item = 2131755482;
    public static final int design_navigation_item_header = 2131755483;
    public static final int design_navigation_item_separator = 2131755484;
    public static final int design_navigation_item_subheader = 2131755485;
    public static final int design_navigation_menu = 2131755486;
    public static final int design_navigation_menu_item = 2131755487;
    public static final int design_text_input_end_icon = 2131755488;
    public static final int design_text_input_start_icon = 2131755489;
    public static final int hms_download_progress = 2131756013;
    public static final int hwappbarpattern_cancel_icon_layout = 2131756060;
    public static final int hwappbarpattern_favorites_icon_layout = 2131756061;
    public static final int hwappbarpattern_logo_icon_layout = 2131756062;
    public static final int hwappbarpattern_menu_icon_layout = 2131756063;
    public static final int hwappbarpattern_navigation_icon_layout = 2131756064;
    public static final int hwappbarpattern_ok_icon_layout = 2131756065;
    public static final int hwappbarpattern_right_buttons_layout = 2131756066;
    public static final int hwappbarpattern_right_texts_layout = 2131756067;
    public static final int hwappbarpattern_right_without_texts_layout = 2131756068;
    public static final int hwappbarpattern_spinner_layout = 2131756069;
    public static final int hwappbarpattern_spinner_title_layout = 2131756070;
    public static final int hwappbarpattern_subtab_layout = 2131756071;
    public static final int hwappbarpattern_third_icon_layout = 2131756072;
    public static final int hwappbarpattern_title_item_layout = 2131756073;
    public static final int hwlistpattern_expandablelistview_child = 2131756103;
    public static final int hwlistpattern_expandablelistview_group = 2131756104;
    public static final int hwlistpattern_left_image_96_text = 2131756105;
    public static final int hwlistpattern_left_img_16 = 2131756106;
    public static final int hwlistpattern_left_img_40 = 2131756107;
    public static final int hwlistpattern_left_img_64 = 2131756108;
    public static final int hwlistpattern_left_img_96 = 2131756109;
    public static final int hwlistpattern_left_lable_text = 2131756110;
    public static final int hwlistpattern_long_text = 2131756111;
    public static final int hwlistpattern_only_right_button = 2131756112;
    public static final int hwlistpattern_only_right_checkbox = 2131756113;
    public static final int hwlistpattern_only_right_image = 2131756114;
    public static final int hwlistpattern_only_right_image_24 = 2131756115;
    public static final int hwlistpattern_only_right_radiobutton = 2131756116;
    public static final int hwlistpattern_only_right_spinner = 2131756117;
    public static final int hwlistpattern_only_right_switch = 2131756118;
    public static final int hwlistpattern_only_right_text = 2131756119;
    public static final int hwlistpattern_only_right_text_arrow = 2131756120;
    public static final int hwlistpattern_only_right_text_imagebutton = 2131756121;
    public static final int hwlistpattern_only_two_right_imagebutton = 2131756122;
    public static final int hwlistpattern_progressbar_large = 2131756123;
    public static final int hwlistpattern_progressbar_small = 2131756124;
    public static final int hwlistpattern_right_only_arrow = 2131756125;
    public static final int hwlistpattern_seekbar_four = 2131756126;
    public static final int hwlistpattern_seekbar_one = 2131756127;
    public static final int hwlistpattern_seekbar_three = 2131756128;
    public static final int hwlistpattern_seekbar_two = 2131756129;
    public static final int hwlistpattern_simple_list_item_singleline = 2131756130;
    public static final int hwlistpattern_simple_list_item_threelines = 2131756131;
    public static final int hwlistpattern_simple_list_item_twolines = 2131756132;
    public static final int hwlistpattern_single_drag = 2131756133;
    public static final int hwlistpattern_single_img_24 = 2131756134;
    public static final int hwlistpattern_single_img_24_with_right_element = 2131756135;
    public static final int hwlistpattern_single_img_40_with_right_element = 2131756136;
    public static final int hwlistpattern_single_text_image_msg = 2131756137;
    public static final int hwlistpattern_single_text_new_msg = 2131756138;
    public static final int hwlistpattern_singleline_with_right_checkbox = 2131756139;
    public static final int hwlistpattern_singleline_with_right_element = 2131756140;
    public static final int hwlistpattern_singleline_with_right_switch = 2131756141;
    public static final int hwlistpattern_special_1 = 2131756142;
    public static final int hwlistpattern_special_2 = 2131756143;
    public static final int hwlistpattern_special_3 = 2131756144;
    public static final int hwlistpattern_special_4 = 2131756145;
    public static final int hwlistpattern_special_5 = 2131756146;
    public static final int hwlistpattern_special_6 = 2131756147;
    public static final int hwlistpattern_swipe_item = 2131756148;
    public static final int hwlistpattern_swipe_item_four = 2131756149;
    public static final int hwlistpattern_text_expandable = 2131756150;
    public static final int hwlistpattern_threelines_with_right_element = 2131756151;
    public static final int hwlistpattern_two_line_left_img_40 = 2131756152;
    public static final int hwlistpattern_twolines_img_40_with_right_element = 2131756153;
    public static final int hwlistpattern_twolines_with_right_element = 2131756154;
    public static final int hwspinner_dropdown_hint_emui = 2131756181;
    public static final int hwspinner_dropdown_item = 2131756182;
    public static final int hwspinner_dropdown_item_autotext = 2131756183;
    public static final int hwspinner_dropdown_item_autotext_dark = 2131756184;
    public static final int hwspinner_dropdown_item_autotext_translucent = 2131756185;
    public static final int hwspinner_dropdown_item_dark = 2131756186;
    public static final int hwspinner_dropdown_item_image = 2131756187;
    public static final int hwspinner_dropdown_item_image_dark = 2131756188;
    public static final int hwspinner_dropdown_item_image_translucent = 2131756189;
    public static final int hwspinner_dropdown_item_translucent = 2131756190;
    public static final int hwspinner_item = 2131756191;
    public static final int hwspinner_item_dark = 2131756192;
    public static final int hwspinner_item_translucent = 2131756193;
    public static final int hwsubheader_icon_title_action = 2131756195;
    public static final int hwsubheader_icon_title_single_list = 2131756196;
    public static final int hwsubheader_progressbar = 2131756198;
    public static final int hwsubheader_progressbar_grid = 2131756199;
    public static final int hwsubheader_spinner_action_grid = 2131756200;
    public static final int hwsubheader_spinner_list = 2131756201;
    public static final int hwsubheader_spliter = 2131756202;
    public static final int hwsubheader_title_action = 2131756204;
    public static final int hwsubheader_title_action_grid = 2131756205;
    public static final int hwsubheader_title_action_overlength = 2131756206;
    public static final int hwsubheader_title_description = 2131756208;
    public static final int hwsubheader_title_description_action_grid = 2131756209;
    public static final int hwsubheader_title_description_more_grid = 2131756210;
    public static final int hwsubheader_title_description_more_grid_icon = 2131756211;
    public static final int hwsubheader_title_description_progress_grid = 2131756212;
    public static final int hwsubheader_title_description_three_icon_grid = 2131756213;
    public static final int hwsubheader_title_more = 2131756214;
    public static final int hwsubheader_title_more_grid = 2131756215;
    public static final int hwsubheader_title_more_grid_icon = 2131756216;
    public static final int hwsubheader_title_more_icon = 2131756217;
    public static final int hwsubheader_title_single = 2131756219;
    public static final int hwsubheader_title_single_list = 2131756220;
    public static final int hwsubheader_title_three_icon = 2131756221;
    public static final int hwsubheader_title_three_icon_grid = 2131756222;
    public static final int hwsubtab_content = 2131756223;
    public static final int hwsubtab_content_headline = 2131756224;
    public static final int mtrl_alert_select_dialog_multichoice = 2131756501;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131756502;
    public static final int mtrl_picker_header_title_text = 2131756521;
    public static final int mtrl_picker_header_toggle = 2131756522;
    public static final int notification_template_big_media_custom = 2131756549;
    public static final int notification_template_big_media_narrow = 2131756550;
    public static final int notification_template_big_media_narrow_custom = 2131756551;
    public static final int notification_template_media = 2131756555;
    public static final int notification_template_media_custom = 2131756556;
    public static final int record_more = 2131756609;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    public static final int test_action_chip = 2131756709;
    public static final int test_design_checkbox = 2131756710;
    public static final int test_reflow_chipgroup = 2131756711;
    public static final int test_toolbar = 2131756712;
    public static final int test_toolbar_custom_background = 2131756713;
    public static final int text_view_with_line_height_from_appearance = 2131756716;
    public static final int text_view_with_line_height_from_layout = 2131756717;
    public static final int text_view_with_line_height_from_style = 2131756718;
    public static final int text_view_with_theme_line_height = 2131756719;
    public static final int text_view_without_line_height = 2131756720;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    }

    /**
     * Mipmap ids use the 0x7F11 block. Passing one where a layout id is expected fails at lookup.
     */
    public static final class mipmap {
    /**
     * 2131820557 is 0x7F11000D; ic_launcher_round is the next entry.
     */
    public static final int ic_launcher = 2131820557;

    public static final int ic_launcher_round = 2131820558;
    }

    /**
     * This id is read with getQuantityString, which picks the text by count.
     */
    public static final class plurals {
    /**
     * 2131886128 is 0x7F120030, entry 48 of the 0x7F12 block.
     */
    public static final int mtrl_badge_content_description = 2131886128;
    }

    public static final class color {
        public static final int emui_color_primary = 0x7f0602df;
    }
    public static final class id {
        public static final int activateBtn = 0x7f0c00ab;
        public static final int activateContainer = 0x7f0c00ac;
        public static final int appbar = 0x7f0c01e4;
        public static final int btn_group = 0x7f0c0328;
        public static final int cusom_swipe_view = 0x7f0c0548;
        public static final int defense_record = 0x7f0c0591;
        public static final int defense_status = 0x7f0c0592;
        public static final int description_container = 0x7f0c05a8;
        public static final int device_list = 0x7f0c1d8f;
        public static final int fullscreen_btn = 0x7f0c1d90;
        public static final int go_defense = 0x7f0c1d91;
        public static final int go_nodefense = 0x7f0c1d92;
        public static final int indicator = 0x7f0c0c77;
        public static final int information = 0x7f0c1d93;
        public static final int inner_device_icon = 0x7f0c1d94;
        public static final int loadingContainer = 0x7f0c0f9f;
        public static final int mutevoice_btn = 0x7f0c10ed;
        public static final int play_btn = 0x7f0c1d95;
        public static final int preview_frame = 0x7f0c1d96;
        public static final int progress_bar = 0x7f0c12ca;
        public static final int progressbar = 0x7f0c1d97;
        public static final int room_list = 0x7f0c1441;
        public static final int root_content = 0x7f0c144d;
        public static final int textureView = 0x7f0c1799;
        public static final int texture_view = 0x7f0c179a;
        public static final int title = 0x7f0c181c;
        public static final int usage_ranking_name = 0x7f0c1a3f;
        public static final int usage_ranking_number = 0x7f0c1a41;
        public static final int usage_ranking_times = 0x7f0c1a44;
        public static final int wallpaper_more_text = 0x7f0c1af1;
    }
    public static final class string {
        public static final int mine_security_skill_item = 0x7f140d25;
        public static final int security_defense_record = 0x7f1416b5;
        public static final int security_one_key_defense = 0x7f1416b6;
        public static final int security_one_key_more = 0x7f1416b7;
        public static final int security_one_key_no_defense = 0x7f1416b8;
        public static final int security_replugin_download_success = 0x7f1416b9;
        public static final int security_skill_device_status = 0x7f1416ba;
        public static final int security_skill_media_click_active = 0x7f1416bb;
        public static final int security_skill_media_play_retry = 0x7f1416bc;
        public static final int security_skill_media_status = 0x7f1416bd;
        public static final int security_skill_no_defense = 0x7f1416be;
    }
    public static final class styleable {
        public static final int[] RankDescriptionView = {0x7f040183, 0x7f040184, 0x7f040185, 0x7f04053b, 0x7f04053c, 0x7f04053d, 0x7f04053e, 0x7f04065b, 0x7f04065d, 0x7f04065e};
        public static final int RankDescriptionView_descriptionText = 0;
        public static final int RankDescriptionView_descriptionTextColor = 1;
        public static final int RankDescriptionView_descriptionTextSize = 2;
        public static final int RankDescriptionView_rankDescriptionViewBackground = 3;
        public static final int RankDescriptionView_rankText = 4;
        public static final int RankDescriptionView_rankTextColor = 5;
        public static final int RankDescriptionView_rankTextSize = 6;
        public static final int RankDescriptionView_titleText = 7;
        public static final int RankDescriptionView_titleTextColor = 8;
        public static final int RankDescriptionView_titleTextSize = 9;
    }
    public static final class attr {
        public static final int descriptionText = 0x7f040183;
        public static final int descriptionTextColor = 0x7f040184;
        public static final int descriptionTextSize = 0x7f040185;
        public static final int rankDescriptionViewBackground = 0x7f04053b;
        public static final int rankText = 0x7f04053c;
        public static final int rankTextColor = 0x7f04053d;
        public static final int rankTextSize = 0x7f04053e;
        public static final int titleText = 0x7f04065b;
        public static final int titleTextColor = 0x7f04065d;
        public static final int titleTextSize = 0x7f04065e;
    }
}
