package com.huawei.smarthome.netconfig;

// This file shows one excerpt of the class R$drawable, which holds drawable resource IDs.
// It declares only the constants in this range; the rest of the class is in other files.
public final class R$drawable {
    /**
     * Each ID packs three fields as 0xPPTTEEEE: package byte 0x7f (the app's own resources), type
     * byte 0x09 (this build's drawable type) and a 16-bit entry index. For this line, 0x7f090608
     * splits into package 0x7f, type 0x09 and entry 0x0608 = 6 * 256 + 8 = 1544. The Android build
     * tools assign these numbers, so they can change whenever drawables are added, removed or
     * renamed. Never persist them, send them off the device or hard-code them elsewhere; look them
     * up through these fields each time.
     */
    public static final int hwcheckbox_off_disabled_focused_normal_translucent = 0x7f090608;
    /**
     * Because these fields are static final int constants, the Java compiler copies their values
     * into every class that reads them. A class compiled against an older copy of this table keeps
     * the old numbers until it is rebuilt.
     */
    public static final int hwcheckbox_off_disabled_focused_small = 0x7f090609;
    public static final int hwcheckbox_off_disabled_focused_small_dark = 0x7f09060a;
    public static final int hwcheckbox_off_disabled_focused_small_translucent = 0x7f09060b;
    public static final int hwcheckbox_off_focused_large = 0x7f09060c;
    public static final int hwcheckbox_off_focused_large_dark = 0x7f09060d;
    public static final int hwcheckbox_off_focused_large_translucent = 0x7f09060e;
    public static final int hwcheckbox_off_focused_normal = 0x7f09060f;
    public static final int hwcheckbox_off_focused_normal_dark = 0x7f090610;
    public static final int hwcheckbox_off_focused_normal_translucent = 0x7f090611;
    public static final int hwcheckbox_off_focused_small = 0x7f090612;
    public static final int hwcheckbox_off_focused_small_dark = 0x7f090613;
    public static final int hwcheckbox_off_focused_small_translucent = 0x7f090614;
    public static final int hwcheckbox_off_hover_large = 0x7f090615;
    public static final int hwcheckbox_off_hover_large_dark = 0x7f090616;
    public static final int hwcheckbox_off_hover_large_translucent = 0x7f090617;
    public static final int hwcheckbox_off_hover_normal = 0x7f090618;
    public static final int hwcheckbox_off_hover_normal_dark = 0x7f090619;
    public static final int hwcheckbox_off_hover_normal_translucent = 0x7f09061a;
    public static final int hwcheckbox_off_hover_small = 0x7f09061b;
    public static final int hwcheckbox_off_hover_small_dark = 0x7f09061c;
    public static final int hwcheckbox_off_hover_small_translucent = 0x7f09061d;
    /**
     * Variant sets are not uniform. The next ID is 0x7f09061f, one above this one, so no
     * hwcheckbox_off_large_dark sits between them in this sequence. Code that builds a resource
     * name by appending _dark or _translucent to a base name must expect the lookup to fail for
     * some bases.
     */
    public static final int hwcheckbox_off_large = 0x7f09061e;
    public static final int hwcheckbox_off_large_translucent = 0x7f09061f;
    public static final int hwcheckbox_off_normal = 0x7f090620;
    public static final int hwcheckbox_off_normal_translucent = 0x7f090621;
    public static final int hwcheckbox_off_small = 0x7f090622;
    public static final int hwcheckbox_off_small_translucent = 0x7f090623;
    public static final int hwcheckbox_on2off_large = 0x7f090624;
    public static final int hwcheckbox_on2off_large_dark = 0x7f090625;
    public static final int hwcheckbox_on2off_large_translucent = 0x7f090626;
    public static final int hwcheckbox_on2off_normal = 0x7f090627;
    public static final int hwcheckbox_on2off_normal_dark = 0x7f090628;
    public static final int hwcheckbox_on2off_normal_translucent = 0x7f090629;
    public static final int hwcheckbox_on2off_small = 0x7f09062a;
    public static final int hwcheckbox_on2off_small_dark = 0x7f09062b;
    public static final int hwcheckbox_on2off_small_translucent = 0x7f09062c;
    /**
     * Here the _dark marker comes before the size, not after it as in the hover and focused groups
     * above. A name pattern written for one group will not match this one.
     */
    public static final int hwcheckbox_on_dark_large = 0x7f09062d;
    public static final int hwcheckbox_on_dark_normal = 0x7f09062e;
    public static final int hwcheckbox_on_dark_small = 0x7f09062f;
    public static final int hwcheckbox_on_disable_dark_large = 0x7f090630;
    public static final int hwcheckbox_on_disable_dark_normal = 0x7f090631;
    public static final int hwcheckbox_on_disable_dark_small = 0x7f090632;
    public static final int hwcheckbox_on_disable_large = 0x7f090633;
    public static final int hwcheckbox_on_disable_large_translucent = 0x7f090634;
    public static final int hwcheckbox_on_disable_normal = 0x7f090635;
    public static final int hwcheckbox_on_disable_normal_translucent = 0x7f090636;
    public static final int hwcheckbox_on_disable_small = 0x7f090637;
    public static final int hwcheckbox_on_disable_small_translucent = 0x7f090638;
    public static final int hwcheckbox_on_disabled_focused_large = 0x7f090639;
    public static final int hwcheckbox_on_disabled_focused_large_dark = 0x7f09063a;
    public static final int hwcheckbox_on_disabled_focused_large_translucent = 0x7f09063b;
    public static final int hwcheckbox_on_disabled_focused_normal = 0x7f09063c;
    public static final int hwcheckbox_on_disabled_focused_normal_dark = 0x7f09063d;
    public static final int hwcheckbox_on_disabled_focused_normal_translucent = 0x7f09063e;
    public static final int hwcheckbox_on_disabled_focused_small = 0x7f09063f;
    public static final int hwcheckbox_on_disabled_focused_small_dark = 0x7f090640;
    public static final int hwcheckbox_on_disabled_focused_small_translucent = 0x7f090641;
    public static final int hwcheckbox_on_focused_large = 0x7f090642;
    public static final int hwcheckbox_on_focused_large_dark = 0x7f090643;
    public static final int hwcheckbox_on_focused_large_translucent = 0x7f090644;
    public static final int hwcheckbox_on_focused_normal = 0x7f090645;
    public static final int hwcheckbox_on_focused_normal_dark = 0x7f090646;
    public static final int hwcheckbox_on_focused_normal_translucent = 0x7f090647;
    public static final int hwcheckbox_on_focused_small = 0x7f090648;
    public static final int hwcheckbox_on_focused_small_dark = 0x7f090649;
    public static final int hwcheckbox_on_focused_small_translucent = 0x7f09064a;
    public static final int hwcheckbox_on_hover_large = 0x7f09064b;
    public static final int hwcheckbox_on_hover_large_dark = 0x7f09064c;
    public static final int hwcheckbox_on_hover_large_translucent = 0x7f09064d;
    public static final int hwcheckbox_on_hover_normal = 0x7f09064e;
    public static final int hwcheckbox_on_hover_normal_dark = 0x7f09064f;
    public static final int hwcheckbox_on_hover_normal_translucent = 0x7f090650;
    public static final int hwcheckbox_on_hover_small = 0x7f090651;
    public static final int hwcheckbox_on_hover_small_dark = 0x7f090652;
    public static final int hwcheckbox_on_hover_small_translucent = 0x7f090653;
    public static final int hwcheckbox_on_large = 0x7f090654;
    public static final int hwcheckbox_on_large_translucent = 0x7f090655;
    public static final int hwcheckbox_on_normal = 0x7f090656;
    public static final int hwcheckbox_on_normal_translucent = 0x7f090657;
    public static final int hwcheckbox_on_small = 0x7f090658;
    public static final int hwcheckbox_on_small_translucent = 0x7f090659;
    /**
     * The _v21 names are separate constants with their own IDs, distinct from the names without
     * the suffix. Referring to one does not pick up the other.
     */
    public static final int hwcheckbox_selector_emui_large = 0x7f09065a;
    public static final int hwcheckbox_selector_emui_large_dark = 0x7f09065b;
    public static final int hwcheckbox_selector_emui_large_dark_v21 = 0x7f09065c;
    public static final int hwcheckbox_selector_emui_large_translucent = 0x7f09065d;
    public static final int hwcheckbox_selector_emui_large_translucent_v21 = 0x7f09065e;
    public static final int hwcheckbox_selector_emui_large_v21 = 0x7f09065f;
    public static final int hwcheckbox_selector_emui_normal = 0x7f090660;
    public static final int hwcheckbox_selector_emui_normal_action = 0x7f090661;
    public static final int hwcheckbox_selector_emui_normal_action_square = 0x7f090662;
    public static final int hwcheckbox_selector_emui_normal_dark = 0x7f090663;
    public static final int hwcheckbox_selector_emui_normal_dark_v21 = 0x7f090664;
    public static final int hwcheckbox_selector_emui_normal_translucent = 0x7f090665;
    public static final int hwcheckbox_selector_emui_normal_translucent_v21 = 0x7f090666;
    public static final int hwcheckbox_selector_emui_normal_v21 = 0x7f090667;
    public static final int hwcheckbox_selector_emui_small = 0x7f090668;
    public static final int hwcheckbox_selector_emui_small_dark = 0x7f090669;
    public static final int hwcheckbox_selector_emui_small_dark_v21 = 0x7f09066a;
    public static final int hwcheckbox_selector_emui_small_translucent = 0x7f09066b;
    public static final int hwcheckbox_selector_emui_small_translucent_v21 = 0x7f09066c;
    public static final int hwcheckbox_selector_emui_small_v21 = 0x7f09066d;
    public static final int hwcheckbox_vector_off_disable_large = 0x7f09066e;
    public static final int hwcheckbox_vector_off_disable_large_dark = 0x7f09066f;
    public static final int hwcheckbox_vector_off_disable_large_translucent = 0x7f090670;
    public static final int hwcheckbox_vector_off_disable_normal = 0x7f090671;
    public static final int hwcheckbox_vector_off_disable_normal_dark = 0x7f090672;
    public static final int hwcheckbox_vector_off_disable_normal_translucent = 0x7f090673;
    public static final int hwcheckbox_vector_off_disable_small = 0x7f090674;
    public static final int hwcheckbox_vector_off_disable_small_dark = 0x7f090675;
    public static final int hwcheckbox_vector_off_disable_small_translucent = 0x7f090676;
    public static final int hwcheckbox_vector_off_large = 0x7f090677;
    public static final int hwcheckbox_vector_off_large_dark = 0x7f090678;
    public static final int hwcheckbox_vector_off_large_translucent = 0x7f090679;
    public static final int hwcheckbox_vector_off_normal = 0x7f09067a;
    public static final int hwcheckbox_vector_off_normal_dark = 0x7f09067b;
    public static final int hwcheckbox_vector_off_normal_translucent = 0x7f09067c;
    public static final int hwcheckbox_vector_off_small = 0x7f09067d;
    public static final int hwcheckbox_vector_off_small_dark = 0x7f09067e;
    public static final int hwcheckbox_vector_off_small_translucent = 0x7f09067f;
    public static final int hwcheckbox_vector_on_disable_large = 0x7f090680;
    public static final int hwcheckbox_vector_on_disable_large_dark = 0x7f090681;
    public static final int hwcheckbox_vector_on_disable_large_translucent = 0x7f090682;
    public static final int hwcheckbox_vector_on_disable_normal = 0x7f090683;
    public static final int hwcheckbox_vector_on_disable_normal_dark = 0x7f090684;
    public static final int hwcheckbox_vector_on_disable_normal_translucent = 0x7f090685;
    public static final int hwcheckbox_vector_on_disable_small = 0x7f090686;
    public static final int hwcheckbox_vector_on_disable_small_dark = 0x7f090687;
    public static final int hwcheckbox_vector_on_disable_small_translucent = 0x7f090688;
    public static final int hwcheckbox_vector_on_large = 0x7f090689;
    public static final int hwcheckbox_vector_on_large_dark = 0x7f09068a;
    public static final int hwcheckbox_vector_on_large_translucent = 0x7f09068b;
    public static final int hwcheckbox_vector_on_normal = 0x7f09068c;
    public static final int hwcheckbox_vector_on_normal_dark = 0x7f09068d;
    public static final int hwcheckbox_vector_on_normal_translucent = 0x7f09068e;
    public static final int hwcheckbox_vector_on_small = 0x7f09068f;
    public static final int hwcheckbox_vector_on_small_dark = 0x7f090690;
    public static final int hwcheckbox_vector_on_small_translucent = 0x7f090691;
    /**
     * The entry index runs on from 0x0691 to 0x0692 across the change of prefix. The drawable
     * entries form one ordered sequence, with names in ascending order and IDs rising with them,
     * not one block per widget family.
     */
    public static final int hwdatepicker_alert_dialog_background = 0x7f090692;
    public static final int hwdatepicker_alert_dialog_background_dark = 0x7f090693;
    public static final int hwdatepicker_alert_dialog_background_translucent = 0x7f090694;
    public static final int hwdatepicker_line_title = 0x7f090695;
    public static final int hwdatepicker_line_title_dark = 0x7f090696;
    public static final int hwdatepicker_line_title_translucent = 0x7f090697;
    public static final int hwedittext_bg_error = 0x7f090698;
    public static final int hwedittext_bg_error_dark = 0x7f090699;
    public static final int hwedittext_bg_error_translucent = 0x7f09069a;
    public static final int hwedittext_bg_error_white = 0x7f09069b;
    public static final int hwedittext_bg_error_white_dark = 0x7f09069c;
    public static final int hwedittext_bg_error_white_translucent = 0x7f09069d;
    public static final int hwedittext_bubble = 0x7f09069e;
    public static final int hwedittext_bubble_dark = 0x7f09069f;
    public static final int hwedittext_bubble_error = 0x7f0906a0;
    public static final int hwedittext_bubble_error_dark = 0x7f0906a1;
    public static final int hwedittext_bubble_error_translucent = 0x7f0906a2;
    public static final int hwedittext_bubble_error_white = 0x7f0906a3;
    public static final int hwedittext_bubble_error_white_dark = 0x7f0906a4;
    public static final int hwedittext_bubble_error_white_translucent = 0x7f0906a5;
    public static final int hwedittext_bubble_translucent = 0x7f0906a6;
    public static final int hwedittext_bubble_white = 0x7f0906a7;
    public static final int hwedittext_bubble_white_dark = 0x7f0906a8;
    public static final int hwedittext_bubble_white_translucent = 0x7f0906a9;
    public static final int hwedittext_cursor = 0x7f0906aa;
    public static final int hwedittext_default_bubble_emui = 0x7f0906ab;
    public static final int hwedittext_default_bubble_emui_dark = 0x7f0906ac;
    public static final int hwedittext_default_bubble_emui_translucent = 0x7f0906ad;
    public static final int hwedittext_default_bubble_emui_white = 0x7f0906ae;
    public static final int hwedittext_default_bubble_emui_white_dark = 0x7f0906af;
    public static final int hwedittext_default_bubble_emui_white_translucent = 0x7f0906b0;
    public static final int hwedittext_default_bubble_focus_emui = 0x7f0906b1;
    public static final int hwedittext_default_bubble_focus_emui_dark = 0x7f0906b2;
    public static final int hwedittext_default_bubble_focus_emui_translucent = 0x7f0906b3;
    public static final int hwedittext_default_bubble_hovered_or_pressed_emui = 0x7f0906b4;
    public static final int hwedittext_default_bubble_hovered_or_pressed_emui_dark = 0x7f0906b5;
    public static final int hwedittext_default_bubble_hovered_or_pressed_emui_translucent = 0x7f0906b6;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui = 0x7f0906b7;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_dark = 0x7f0906b8;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_translucent = 0x7f0906b9;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui = 0x7f0906ba;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_dark = 0x7f0906bb;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_translucent = 0x7f0906bc;
    public static final int hwedittext_default_bubble_press_emui = 0x7f0906bd;
    public static final int hwedittext_default_bubble_press_emui_dark = 0x7f0906be;
    public static final int hwedittext_default_bubble_press_emui_translucent = 0x7f0906bf;
    public static final int hwedittext_default_bubble_press_white_error_emui = 0x7f0906c0;
    public static final int hwedittext_default_bubble_press_white_error_emui_dark = 0x7f0906c1;
    public static final int hwedittext_default_bubble_press_white_error_emui_translucent = 0x7f0906c2;
    public static final int hwedittext_default_linear_actived_bottom_line_emui = 0x7f0906c3;
    public static final int hwedittext_default_linear_actived_bottom_line_emui_dark = 0x7f0906c4;
    public static final int hwedittext_default_linear_actived_bottom_line_emui_translucent = 0x7f0906c5;
    public static final int hwedittext_default_linear_actived_emui = 0x7f0906c6;
    public static final int hwedittext_default_linear_actived_emui_dark = 0x7f0906c7;
    public static final int hwedittext_default_linear_actived_emui_translucent = 0x7f0906c8;
    public static final int hwedittext_default_linear_bottom_line_emui = 0x7f0906c9;
    public static final int hwedittext_default_linear_bottom_line_emui_dark = 0x7f0906ca;
    public static final int hwedittext_default_linear_bottom_line_emui_translucent = 0x7f0906cb;
    public static final int hwedittext_default_linear_emui = 0x7f0906cc;
    public static final int hwedittext_default_linear_emui_dark = 0x7f0906cd;
    public static final int hwedittext_default_linear_emui_translucent = 0x7f0906ce;
    public static final int hwedittext_default_linear_error_bottom_line_emui = 0x7f0906cf;
    public static final int hwedittext_default_linear_error_bottom_line_emui_dark = 0x7f0906d0;
    public static final int hwedittext_default_linear_error_bottom_line_emui_translucent = 0x7f0906d1;
    public static final int hwedittext_default_linear_error_emui = 0x7f0906d2;
    public static final int hwedittext_default_linear_error_emui_dark = 0x7f0906d3;
    public static final int hwedittext_default_linear_error_emui_translucent = 0x7f0906d4;
    public static final int hwedittext_default_linear_focus_emui = 0x7f0906d5;
    public static final int hwedittext_default_linear_focus_emui_dark = 0x7f0906d6;
    public static final int hwedittext_default_linear_focus_emui_translucent = 0x7f0906d7;
    public static final int hwedittext_default_linear_hovered_or_pressed_emui = 0x7f0906d8;
    public static final int hwedittext_default_linear_hovered_or_pressed_emui_dark = 0x7f0906d9;
    public static final int hwedittext_default_linear_hovered_or_pressed_emui_translucent = 0x7f0906da;
    public static final int hwedittext_default_linear_icon_focus_emui = 0x7f0906db;
    public static final int hwedittext_default_linear_icon_focus_emui_dark = 0x7f0906dc;
    public static final int hwedittext_default_linear_icon_focus_emui_translucent = 0x7f0906dd;
    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui = 0x7f0906de;
    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_dark = 0x7f0906df;
    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_translucent = 0x7f0906e0;
    public static final int hwedittext_default_linear_icon_press_emui = 0x7f0906e1;
    public static final int hwedittext_default_linear_icon_press_emui_dark = 0x7f0906e2;
    public static final int hwedittext_default_linear_icon_press_emui_translucent = 0x7f0906e3;
    public static final int hwedittext_default_linear_press_emui = 0x7f0906e4;
    public static final int hwedittext_default_linear_press_emui_dark = 0x7f0906e5;
    public static final int hwedittext_default_linear_press_emui_translucent = 0x7f0906e6;
    public static final int hwedittext_ic_visibility_off_password = 0x7f0906e7;
    public static final int hwedittext_ic_visibility_off_password_dark = 0x7f0906e8;
    public static final int hwedittext_ic_visibility_off_password_translucent = 0x7f0906e9;
    public static final int hwedittext_ic_visibility_password = 0x7f0906ea;
    public static final int hwedittext_ic_visibility_password_dark = 0x7f0906eb;
    public static final int hwedittext_ic_visibility_password_translucent = 0x7f0906ec;
    public static final int hwedittext_icon_res_hot_bubble = 0x7f0906ed;
    public static final int hwedittext_icon_res_hot_bubble_dark = 0x7f0906ee;
    public static final int hwedittext_icon_res_hot_bubble_translucent = 0x7f0906ef;
    public static final int hwedittext_icon_res_hot_linear = 0x7f0906f0;
    public static final int hwedittext_icon_res_hot_linear_dark = 0x7f0906f1;
    public static final int hwedittext_icon_res_hot_linear_translucent = 0x7f0906f2;
    public static final int hwedittext_linear = 0x7f0906f3;
    public static final int hwedittext_linear_dark = 0x7f0906f4;
    public static final int hwedittext_linear_error = 0x7f0906f5;
    public static final int hwedittext_linear_error_dark = 0x7f0906f6;
    public static final int hwedittext_linear_error_translucent = 0x7f0906f7;
    public static final int hwedittext_linear_translucent = 0x7f0906f8;
    public static final int hwedittext_space = 0x7f0906f9;
    public static final int hwedittext_space_dark = 0x7f0906fa;
    public static final int hwedittext_space_translucent = 0x7f0906fb;
    public static final int hwfab_background = 0x7f0906fc;
    public static final int hwfab_icon_add = 0x7f0906fd;
    public static final int hwfab_icon_add_gradient = 0x7f0906fe;
    /**
     * These hwid_auth drawables lack the _dark and _translucent variants that the surrounding
     * groups carry. Theme-switching code that picks a variant by suffix has nothing to choose from
     * here.
     */
    public static final int hwid_auth_button_background = 0x7f0906ff;
    public static final int hwid_auth_button_normal = 0x7f090700;
    public static final int hwid_auth_button_round_black = 0x7f090701;
    public static final int hwid_auth_button_round_normal = 0x7f090702;
    public static final int hwid_auth_button_round_white = 0x7f090703;
    public static final int hwid_auth_button_white = 0x7f090704;
    public static final int hwid_auth_img_cancel = 0x7f090705;
    public static final int hwid_auth_progress_horizontal = 0x7f090706;
    public static final int hwid_auth_progress_horizontal_emui5 = 0x7f090707;
    public static final int hwimage_secene_name_icon_drawable = 0x7f090708;
    public static final int hwimage_secene_name_icon_item_drawable = 0x7f090709;
    public static final int hwimagebutton_capsule_default_emui = 0x7f09070a;
    public static final int hwimagebutton_capsule_default_emui_dark = 0x7f09070b;
    public static final int hwimagebutton_capsule_pressed_layer = 0x7f09070c;
    public static final int hwimagebutton_capsule_pressed_layer_dark = 0x7f09070d;
    public static final int hwimagebutton_circle_connected_emui = 0x7f09070e;
    public static final int hwimagebutton_circle_connected_emui_dark = 0x7f09070f;
    public static final int hwimagebutton_circle_default_emui = 0x7f090710;
    public static final int hwimagebutton_circle_default_emui_dark = 0x7f090711;
    public static final int hwimagebutton_circle_handup_emui = 0x7f090712;
    public static final int hwimagebutton_circle_handup_emui_dark = 0x7f090713;
    public static final int hwimagebutton_circle_pressed_layer = 0x7f090714;
    public static final int hwimagebutton_circle_pressed_layer_dark = 0x7f090715;
    public static final int hwlist_pattern_arrow_right = 0x7f090716;
    public static final int hwlist_pattern_arrow_right_mirror = 0x7f090717;
    public static final int hwlistdrawable_round_rectangle_active_layer = 0x7f090718;
    public static final int hwlistdrawable_round_rectangle_bg = 0x7f090719;
    public static final int hwlistdrawable_round_rectangle_buttom_padding_bg = 0x7f09071a;
    public static final int hwlistdrawable_round_rectangle_card_active_layer = 0x7f09071b;
    public static final int hwlistdrawable_round_rectangle_card_bg = 0x7f09071c;
    /**
     * The entry index steps from 0x071c straight to 0x071e here. IDs are not guaranteed to be
     * consecutive, so loops or range checks that assume every value between two IDs is a drawable
     * from this list can hit an ID that none of these constants holds.
     */
    public static final int hwlistdrawable_round_rectangle_card_focus_layer = 0x7f09071e;
    public static final int hwlistdrawable_round_rectangle_card_hover_layer = 0x7f09071f;
    public static final int hwlistdrawable_round_rectangle_card_padding_bg = 0x7f090720;
    public static final int hwlistdrawable_round_rectangle_card_press_layer = 0x7f090721;
    public static final int hwlistdrawable_round_rectangle_focus_layer = 0x7f090722;
    public static final int hwlistdrawable_round_rectangle_hover_layer = 0x7f090723;
    public static final int hwlistdrawable_round_rectangle_press_layer = 0x7f090724;
    public static final int hwlistpattern_arrow_down = 0x7f090725;
    /**
     * Every ID in this table is nonzero, because the package byte alone is 0x7f. That leaves 0,
     * which Android treats as "no resource", free to mark an unset drawable in fields that store
     * one of these IDs.
     */
    public static final int hwlistpattern_arrow_down_img = 0x7f090726;
}
