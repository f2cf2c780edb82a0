package com.huawei.smarthome.app.upgrade;

public final class R {
    /**
     * Generated drawable resource identifiers. This part holds the identifiers
     * for the hw* widget resources, from the hwprogressbar entries through the
     * hwsubheader entries.
     */
    public static final class drawable {
    /**
     * Each value packs three fields in the usual Android resource id layout. The top byte 0x7f is
     * the package, the next byte 0x09 is the drawable type, and the low 16 bits are the entry
     * index. So 0x7f090736 is entry 0x0736, which is 1846. Every field here is a static final int
     * set from a literal, which makes it a compile-time constant. The Java compiler copies the
     * number into each class that reads it, and the constant may also serve as a switch case
     * label. A changed value therefore reaches only callers that are compiled again against this
     * class.
     */
    public static final int hwprogressbar_secondary_emui_dark=0x7f090736;
    public static final int hwprogressbar_secondary_emui_translucent=0x7f090737;
    /**
     * From here the entries run in strict name order, and each id is exactly one above the
     * previous one. Inserting or removing a name shifts every later id of this type. The radio
     * button group spans 0x7f090738 to 0x7f09077c, a difference of 0x44 or 68, so it holds 69
     * consecutive entries.
     */
    public static final int hwradiobutton_checked_bg=0x7f090738;
    public static final int hwradiobutton_checked_bg_focused=0x7f090739;
    public static final int hwradiobutton_checked_bg_hover=0x7f09073a;
    public static final int hwradiobutton_checked_dark_bg=0x7f09073b;
    public static final int hwradiobutton_checked_dark_bg_focused=0x7f09073c;
    public static final int hwradiobutton_checked_dark_bg_hover=0x7f09073d;
    public static final int hwradiobutton_checked_disable_bg=0x7f09073e;
    public static final int hwradiobutton_checked_disable_dark_bg=0x7f09073f;
    public static final int hwradiobutton_checked_disable_translucent_bg=0x7f090740;
    public static final int hwradiobutton_checked_translucent_bg=0x7f090741;
    public static final int hwradiobutton_checked_translucent_bg_focused=0x7f090742;
    public static final int hwradiobutton_checked_translucent_bg_hover=0x7f090743;
    public static final int hwradiobutton_focused_bg=0x7f090744;
    public static final int hwradiobutton_focused_bg_dark=0x7f090745;
    public static final int hwradiobutton_focused_bg_translucent=0x7f090746;
    public static final int hwradiobutton_hovered_bg=0x7f090747;
    public static final int hwradiobutton_hovered_bg_dark=0x7f090748;
    public static final int hwradiobutton_hovered_bg_translucent=0x7f090749;
    /**
     * Names are ordered by character code, not by word. The digit 2 (0x32) sorts before the
     * underscore (0x5f), so off2on and its variants come before off_dark. A bare name such as
     * hwradiobutton_off sorts before every longer name that starts with it.
     */
    public static final int hwradiobutton_off=0x7f09074a;
    public static final int hwradiobutton_off2on=0x7f09074b;
    public static final int hwradiobutton_off2on_dark=0x7f09074c;
    public static final int hwradiobutton_off2on_translucent=0x7f09074d;
    public static final int hwradiobutton_off_dark=0x7f09074e;
    public static final int hwradiobutton_off_disable=0x7f09074f;
    public static final int hwradiobutton_off_disable_dark=0x7f090750;
    public static final int hwradiobutton_off_disable_focused=0x7f090751;
    public static final int hwradiobutton_off_disable_focused_dark=0x7f090752;
    public static final int hwradiobutton_off_disable_focused_translucent=0x7f090753;
    public static final int hwradiobutton_off_disable_translucent=0x7f090754;
    public static final int hwradiobutton_off_focused=0x7f090755;
    public static final int hwradiobutton_off_focused_dark=0x7f090756;
    public static final int hwradiobutton_off_focused_translucent=0x7f090757;
    public static final int hwradiobutton_off_hover=0x7f090758;
    public static final int hwradiobutton_off_hover_dark=0x7f090759;
    public static final int hwradiobutton_off_hover_translucent=0x7f09075a;
    public static final int hwradiobutton_off_translucent=0x7f09075b;
    /**
     * The on states mirror the off states one for one, each sitting exactly 0x12 (18) ids above
     * its off counterpart. For example, off is 0x74a and on is 0x75c, off2on is 0x74b and on2off
     * is 0x75d, and off_translucent is 0x75b and on_translucent is 0x76d. Each block holds 18
     * entries.
     */
    public static final int hwradiobutton_on=0x7f09075c;
    public static final int hwradiobutton_on2off=0x7f09075d;
    public static final int hwradiobutton_on2off_dark=0x7f09075e;
    public static final int hwradiobutton_on2off_translucent=0x7f09075f;
    public static final int hwradiobutton_on_dark=0x7f090760;
    public static final int hwradiobutton_on_disable=0x7f090761;
    public static final int hwradiobutton_on_disable_dark=0x7f090762;
    public static final int hwradiobutton_on_disable_focused=0x7f090763;
    public static final int hwradiobutton_on_disable_focused_dark=0x7f090764;
    public static final int hwradiobutton_on_disable_focused_translucent=0x7f090765;
    public static final int hwradiobutton_on_disable_translucent=0x7f090766;
    public static final int hwradiobutton_on_focused=0x7f090767;
    public static final int hwradiobutton_on_focused_dark=0x7f090768;
    public static final int hwradiobutton_on_focused_translucent=0x7f090769;
    public static final int hwradiobutton_on_hover=0x7f09076a;
    public static final int hwradiobutton_on_hover_dark=0x7f09076b;
    public static final int hwradiobutton_on_hover_translucent=0x7f09076c;
    public static final int hwradiobutton_on_translucent=0x7f09076d;
    public static final int hwradiobutton_selector_emui=0x7f09076e;
    public static final int hwradiobutton_selector_emui_dark=0x7f09076f;
    public static final int hwradiobutton_selector_emui_translucent=0x7f090770;
    /**
     * The unchecked background names sort after every name that starts with on, because u follows
     * o. That is why they close the radio button group, after the selector entries.
     */
    public static final int hwradiobutton_unchecked_bg=0x7f090771;
    public static final int hwradiobutton_unchecked_bg_focused=0x7f090772;
    public static final int hwradiobutton_unchecked_bg_hover=0x7f090773;
    public static final int hwradiobutton_unchecked_dark_bg=0x7f090774;
    public static final int hwradiobutton_unchecked_dark_bg_focused=0x7f090775;
    public static final int hwradiobutton_unchecked_dark_bg_hover=0x7f090776;
    public static final int hwradiobutton_unchecked_disable_bg=0x7f090777;
    public static final int hwradiobutton_unchecked_disable_dark_bg=0x7f090778;
    public static final int hwradiobutton_unchecked_disable_translucent_bg=0x7f090779;
    public static final int hwradiobutton_unchecked_translucent_bg=0x7f09077a;
    public static final int hwradiobutton_unchecked_translucent_bg_focused=0x7f09077b;
    public static final int hwradiobutton_unchecked_translucent_bg_hover=0x7f09077c;
    /**
     * Rating bar entries take the nine ids from 0x7f09077d to 0x7f090785. The single scroll bar
     * entry after them takes 0x7f090786, and the search view group starts at the next id.
     */
    public static final int hwratingbar_btn_rating_star_off_normal_emui=0x7f09077d;
    public static final int hwratingbar_btn_rating_star_on_normal_emui=0x7f09077e;
    public static final int hwratingbar_emui=0x7f09077f;
    public static final int hwratingbar_full_emui=0x7f090780;
    public static final int hwratingbar_rate_star_big_off_emui=0x7f090781;
    public static final int hwratingbar_rate_star_big_on_emui=0x7f090782;
    public static final int hwratingbar_rate_star_small_off_emui=0x7f090783;
    public static final int hwratingbar_rate_star_small_on_emui=0x7f090784;
    public static final int hwratingbar_small_emui=0x7f090785;
    public static final int hwscrollbarview_selector_thumb=0x7f090786;
    /**
     * The search view group is the largest one here. It runs from 0x7f090787 to 0x7f090805, a span
     * of 0x7e or 126, so it holds 127 entries.
     */
    public static final int hwsearchview_cancel_focused=0x7f090787;
    public static final int hwsearchview_cancel_focused_dark=0x7f090788;
    public static final int hwsearchview_cancel_focused_translucent=0x7f090789;
    public static final int hwsearchview_cancel_hovered_or_pressed=0x7f09078a;
    public static final int hwsearchview_cancel_hovered_or_pressed_dark=0x7f09078b;
    public static final int hwsearchview_cancel_hovered_or_pressed_translucent=0x7f09078c;
    public static final int hwsearchview_cancel_hovered_or_pressed_white=0x7f09078d;
    public static final int hwsearchview_cancel_normal=0x7f09078e;
    public static final int hwsearchview_cancel_pressed=0x7f09078f;
    public static final int hwsearchview_cancel_pressed_dark=0x7f090790;
    public static final int hwsearchview_cancel_pressed_translucent=0x7f090791;
    public static final int hwsearchview_cancel_pressed_white=0x7f090792;
    public static final int hwsearchview_ic_hivoice=0x7f090793;
    /**
     * The dark_translucent entry sits between the dark and translucent entries because a name that
     * extends another sorts directly after it. The same rule places each _dark entry just before
     * its longer variants throughout this file.
     */
    public static final int hwsearchview_ic_hivoice_dark=0x7f090794;
    public static final int hwsearchview_ic_hivoice_dark_translucent=0x7f090795;
    public static final int hwsearchview_ic_hivoice_translucent=0x7f090796;
    public static final int hwsearchview_ic_public_back=0x7f090797;
    public static final int hwsearchview_ic_public_back_dark=0x7f090798;
    public static final int hwsearchview_ic_public_back_translucent=0x7f090799;
    public static final int hwsearchview_ic_public_cancel=0x7f09079a;
    public static final int hwsearchview_ic_public_cancel_dark=0x7f09079b;
    public static final int hwsearchview_ic_public_cancel_translucent=0x7f09079c;
    public static final int hwsearchview_ic_public_input_code=0x7f09079d;
    public static final int hwsearchview_ic_public_input_search=0x7f09079e;
    public static final int hwsearchview_ic_public_input_search_dark=0x7f09079f;
    public static final int hwsearchview_ic_public_input_search_translucent=0x7f0907a0;
    public static final int hwsearchview_ic_public_scan=0x7f0907a1;
    public static final int hwsearchview_ic_public_scan_dark=0x7f0907a2;
    public static final int hwsearchview_ic_public_scan_translucent=0x7f0907a3;
    public static final int hwsearchview_ic_public_search=0x7f0907a4;
    public static final int hwsearchview_ic_public_search_dark=0x7f0907a5;
    public static final int hwsearchview_ic_public_search_translucent=0x7f0907a6;
    public static final int hwsearchview_ic_public_voice=0x7f0907a7;
    public static final int hwsearchview_ic_public_voice_dark=0x7f0907a8;
    public static final int hwsearchview_ic_public_voice_translucent=0x7f0907a9;
    public static final int hwsearchview_ic_scan=0x7f0907aa;
    public static final int hwsearchview_ic_scan_dark=0x7f0907ab;
    /**
     * Code that refers to this constant must use the identifier exactly as it is spelled here,
     * including the double c.
     */
    public static final int hwsearchview_ic_scan_transluccent=0x7f0907ac;
    public static final int hwsearchview_search_bg=0x7f0907ad;
    public static final int hwsearchview_search_bg_actived=0x7f0907ae;
    public static final int hwsearchview_search_bg_actived_dark=0x7f0907af;
    public static final int hwsearchview_search_bg_actived_translucent=0x7f0907b0;
    public static final int hwsearchview_search_bg_dark=0x7f0907b1;
    public static final int hwsearchview_search_bg_translucent=0x7f0907b2;
    public static final int hwsearchview_search_bg_white=0x7f0907b3;
    public static final int hwsearchview_selector_button_clicked=0x7f0907b4;
    public static final int hwsearchview_selector_button_clicked_dark=0x7f0907b5;
    public static final int hwsearchview_selector_button_clicked_translucent=0x7f0907b6;
    public static final int hwsearchview_selector_cancel_bg=0x7f0907b7;
    public static final int hwsearchview_selector_cancel_bg_dark=0x7f0907b8;
    public static final int hwsearchview_selector_cancel_bg_translucent=0x7f0907b9;
    public static final int hwsearchview_selector_cancel_bg_white=0x7f0907ba;
    public static final int hwsearchview_selector_cancel_white=0x7f0907bb;
    public static final int hwsearchview_selector_ic_back_bg_translucent=0x7f0907bc;
    public static final int hwsearchview_selector_ic_barcode_bg=0x7f0907bd;
    public static final int hwsearchview_selector_ic_intelligent_bg=0x7f0907be;
    public static final int hwsearchview_selector_ic_public_back=0x7f0907bf;
    public static final int hwsearchview_selector_ic_public_back_dark=0x7f0907c0;
    public static final int hwsearchview_selector_ic_public_back_translucent=0x7f0907c1;
    public static final int hwsearchview_selector_ic_public_input_search=0x7f0907c2;
    public static final int hwsearchview_selector_ic_public_input_search_dark=0x7f0907c3;
    public static final int hwsearchview_selector_ic_public_input_search_translucent=0x7f0907c4;
    public static final int hwsearchview_selector_ic_public_search=0x7f0907c5;
    public static final int hwsearchview_selector_ic_public_search_dark=0x7f0907c6;
    public static final int hwsearchview_selector_ic_public_search_translucent=0x7f0907c7;
    public static final int hwsearchview_selector_search_bg=0x7f0907c8;
    public static final int hwsearchview_selector_search_bg_dark=0x7f0907c9;
    public static final int hwsearchview_selector_search_bg_translucent=0x7f0907ca;
    public static final int hwsearchview_selector_search_bg_white=0x7f0907cb;
    public static final int hwsearchview_selector_search_bg_white_dark=0x7f0907cc;
    public static final int hwsearchview_selector_search_bg_white_translucent=0x7f0907cd;
    public static final int hwsearchview_selector_search_button=0x7f0907ce;
    public static final int hwsearchview_selector_search_button_dark=0x7f0907cf;
    public static final int hwsearchview_selector_search_button_translucent=0x7f0907d0;
    public static final int hwsearchview_shape_activated=0x7f0907d1;
    public static final int hwsearchview_shape_button_focused=0x7f0907d2;
    public static final int hwsearchview_shape_button_focused_dark=0x7f0907d3;
    public static final int hwsearchview_shape_button_focused_translucent=0x7f0907d4;
    public static final int hwsearchview_shape_button_hovered_or_pressed=0x7f0907d5;
    public static final int hwsearchview_shape_button_hovered_or_pressed_dark=0x7f0907d6;
    public static final int hwsearchview_shape_button_hovered_or_pressed_translucent=0x7f0907d7;
    public static final int hwsearchview_shape_button_pressed=0x7f0907d8;
    public static final int hwsearchview_shape_button_pressed_dark=0x7f0907d9;
    public static final int hwsearchview_shape_button_pressed_translucent=0x7f0907da;
    public static final int hwsearchview_shape_enabled=0x7f0907db;
    public static final int hwsearchview_shape_enabled_dark=0x7f0907dc;
    public static final int hwsearchview_shape_enabled_translucent=0x7f0907dd;
    public static final int hwsearchview_shape_enabled_white=0x7f0907de;
    public static final int hwsearchview_shape_enabled_white_dark=0x7f0907df;
    public static final int hwsearchview_shape_enabled_white_translucent=0x7f0907e0;
    public static final int hwsearchview_shape_focused=0x7f0907e1;
    public static final int hwsearchview_shape_focused_dark=0x7f0907e2;
    public static final int hwsearchview_shape_focused_translucent=0x7f0907e3;
    public static final int hwsearchview_shape_focused_white=0x7f0907e4;
    public static final int hwsearchview_shape_hovered_or_pressed=0x7f0907e5;
    public static final int hwsearchview_shape_hovered_or_pressed_dark=0x7f0907e6;
    public static final int hwsearchview_shape_hovered_or_pressed_translucent=0x7f0907e7;
    public static final int hwsearchview_shape_hovered_or_pressed_white=0x7f0907e8;
    public static final int hwsearchview_shape_hovered_or_pressed_white_dark=0x7f0907e9;
    public static final int hwsearchview_shape_hovered_or_pressed_white_translucent=0x7f0907ea;
    public static final int hwsearchview_shape_normal=0x7f0907eb;
    public static final int hwsearchview_shape_normal_dark=0x7f0907ec;
    public static final int hwsearchview_shape_normal_translucent=0x7f0907ed;
    public static final int hwsearchview_shape_normal_white=0x7f0907ee;
    public static final int hwsearchview_shape_normal_white_dark=0x7f0907ef;
    public static final int hwsearchview_shape_normal_white_translucent=0x7f0907f0;
    public static final int hwsearchview_shape_pressed=0x7f0907f1;
    public static final int hwsearchview_shape_pressed_dark=0x7f0907f2;
    public static final int hwsearchview_shape_pressed_translucent=0x7f0907f3;
    public static final int hwsearchview_shape_pressed_white=0x7f0907f4;
    public static final int hwsearchview_shape_pressed_white_dark=0x7f0907f5;
    public static final int hwsearchview_shape_pressed_white_translucent=0x7f0907f6;
    public static final int hwsearchview_shape_search_button_focused=0x7f0907f7;
    public static final int hwsearchview_shape_search_button_focused_dark=0x7f0907f8;
    public static final int hwsearchview_shape_search_button_focused_translucent=0x7f0907f9;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed=0x7f0907fa;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed_dark=0x7f0907fb;
    public static final int hwsearchview_shape_search_button_hovered_or_pressed_translucent=0x7f0907fc;
    public static final int hwsearchview_shape_search_button_pressed=0x7f0907fd;
    public static final int hwsearchview_shape_search_button_pressed_dark=0x7f0907fe;
    public static final int hwsearchview_shape_search_button_pressed_translucent=0x7f0907ff;
    public static final int hwsearchview_text_button=0x7f090800;
    public static final int hwsearchview_text_button_dark=0x7f090801;
    public static final int hwsearchview_text_button_translucent=0x7f090802;
    public static final int hwsearchview_text_search_cursor_emui=0x7f090803;
    public static final int hwsearchview_text_search_cursor_emui_dark=0x7f090804;
    public static final int hwsearchview_text_search_cursor_emui_translucent=0x7f090805;
    /**
     * Seek bar entries run from 0x7f090806 to 0x7f090838, 51 ids. Within a pair, the dark_emui
     * form comes before the plain emui form because d sorts before e.
     */
    public static final int hwseekbar_circle_acetate_emui=0x7f090806;
    public static final int hwseekbar_circle_dark_emui=0x7f090807;
    public static final int hwseekbar_circle_emui=0x7f090808;
    public static final int hwseekbar_default_oval_focused_dark_emui=0x7f090809;
    public static final int hwseekbar_default_oval_focused_emui=0x7f09080a;
    public static final int hwseekbar_default_thumb_disable_dark_emui=0x7f09080b;
    public static final int hwseekbar_default_thumb_disable_emui=0x7f09080c;
    public static final int hwseekbar_default_thumb_normal_dark_emui=0x7f09080d;
    public static final int hwseekbar_default_thumb_normal_emui=0x7f09080e;
    public static final int hwseekbar_default_thumb_pressed_dark_emui=0x7f09080f;
    public static final int hwseekbar_default_thumb_pressed_emui=0x7f090810;
    public static final int hwseekbar_default_track_bg_dark_emui=0x7f090811;
    public static final int hwseekbar_default_track_bg_emui=0x7f090812;
    public static final int hwseekbar_default_track_progress_dark_emui=0x7f090813;
    public static final int hwseekbar_default_track_progress_emui=0x7f090814;
    /**
     * These two entries follow the default_track entries because their fourth letter, u, sorts
     * after a. Callers must use the identifiers exactly as spelled here.
     */
    public static final int hwseekbar_defualt_secondary_progress_dark_emui=0x7f090815;
    public static final int hwseekbar_defualt_secondary_progress_emui=0x7f090816;
    public static final int hwseekbar_oval_hover_dark_emui=0x7f090817;
    public static final int hwseekbar_oval_hover_emui=0x7f090818;
    public static final int hwseekbar_selector_thumb_dark_emui=0x7f090819;
    public static final int hwseekbar_selector_thumb_emui=0x7f09081a;
    public static final int hwseekbar_selector_tip_bubble_dark_emui=0x7f09081b;
    public static final int hwseekbar_selector_tip_bubble_emui=0x7f09081c;
    public static final int hwseekbar_selector_tip_single_dark_emui=0x7f09081d;
    public static final int hwseekbar_selector_tip_single_emui=0x7f09081e;
    /**
     * As above, these identifiers are referenced exactly as spelled. They sort before the
     * slider_focused entries because o follows c only at a later position in the name.
     */
    public static final int hwseekbar_slider_bg_foused_dark_emui=0x7f09081f;
    public static final int hwseekbar_slider_bg_foused_emui=0x7f090820;
    public static final int hwseekbar_slider_focused_dark_emui=0x7f090821;
    public static final int hwseekbar_slider_focused_emui=0x7f090822;
    public static final int hwseekbar_slider_selector_bg_dark_emui=0x7f090823;
    public static final int hwseekbar_slider_selector_bg_emui=0x7f090824;
    public static final int hwseekbar_slider_selector_thumb_dark_emui=0x7f090825;
    public static final int hwseekbar_slider_selector_thumb_emui=0x7f090826;
    public static final int hwseekbar_slider_thumb_disable_dark_emui=0x7f090827;
    public static final int hwseekbar_slider_thumb_disable_emui=0x7f090828;
    public static final int hwseekbar_slider_thumb_normal_dark_emui=0x7f090829;
    public static final int hwseekbar_slider_thumb_normal_emui=0x7f09082a;
    public static final int hwseekbar_slider_thumb_pressed_dark_emui=0x7f09082b;
    public static final int hwseekbar_slider_thumb_pressed_emui=0x7f09082c;
    public static final int hwseekbar_slider_track_bg_dark_emui=0x7f09082d;
    public static final int hwseekbar_slider_track_bg_emui=0x7f09082e;
    public static final int hwseekbar_slider_track_enabled_dark_emui=0x7f09082f;
    public static final int hwseekbar_slider_track_enabled_emui=0x7f090830;
    public static final int hwseekbar_slider_track_progress_enable_dark_emui=0x7f090831;
    public static final int hwseekbar_slider_track_progress_enable_emui=0x7f090832;
    public static final int hwseekbar_tip_bubble_bg=0x7f090833;
    public static final int hwseekbar_tip_bubble_dark_bg=0x7f090834;
    public static final int hwseekbar_tip_single_bg=0x7f090835;
    public static final int hwseekbar_tip_single_dark_bg=0x7f090836;
    public static final int hwseekbar_track_enable_dark_emui=0x7f090837;
    public static final int hwseekbar_track_enable_emui=0x7f090838;
    /**
     * Spinner entries occupy the 31 ids from 0x7f090839 to 0x7f090857.
     */
    public static final int hwspinner_bg_focused=0x7f090839;
    public static final int hwspinner_bg_focused_dark=0x7f09083a;
    public static final int hwspinner_bg_focused_translucent=0x7f09083b;
    public static final int hwspinner_bg_hovered_or_pressed=0x7f09083c;
    public static final int hwspinner_bg_hovered_or_pressed_dark=0x7f09083d;
    public static final int hwspinner_bg_hovered_or_pressed_translucent=0x7f09083e;
    public static final int hwspinner_default_emui=0x7f09083f;
    public static final int hwspinner_disabled_emui=0x7f090840;
    public static final int hwspinner_divider_horizontal_gray_emui=0x7f090841;
    public static final int hwspinner_divider_horizontal_gray_emui_dark=0x7f090842;
    public static final int hwspinner_item_card_bg=0x7f090843;
    public static final int hwspinner_item_card_bg_dark=0x7f090844;
    public static final int hwspinner_list_selector_background_focused=0x7f090845;
    public static final int hwspinner_list_selector_background_focused_dark=0x7f090846;
    public static final int hwspinner_list_selector_background_hovered_or_pressed=0x7f090847;
    public static final int hwspinner_list_selector_background_hovered_or_pressed_dark=0x7f090848;
    public static final int hwspinner_list_selector_background_pressed=0x7f090849;
    public static final int hwspinner_list_selector_background_pressed_dark=0x7f09084a;
    public static final int hwspinner_list_selector_background_selected=0x7f09084b;
    public static final int hwspinner_list_selector_background_selected_dark=0x7f09084c;
    public static final int hwspinner_list_selector_emui=0x7f09084d;
    public static final int hwspinner_list_selector_emui_dark=0x7f09084e;
    public static final int hwspinner_menu=0x7f09084f;
    public static final int hwspinner_menu_bg=0x7f090850;
    public static final int hwspinner_menu_bg_dark=0x7f090851;
    public static final int hwspinner_menu_bg_translucent=0x7f090852;
    public static final int hwspinner_menu_dark=0x7f090853;
    public static final int hwspinner_menu_translucent=0x7f090854;
    public static final int hwspinner_selector_background_emui=0x7f090855;
    public static final int hwspinner_selector_background_emui_dark=0x7f090856;
    public static final int hwspinner_selector_background_emui_translucent=0x7f090857;
    /**
     * Subheader entries occupy the nine ids from 0x7f090858 to 0x7f090860, which is the highest id
     * in this class.
     */
    public static final int hwsubheader_ic_public_arrow=0x7f090858;
    public static final int hwsubheader_selector_more_state=0x7f090859;
    public static final int hwsubheader_selector_more_state_focused=0x7f09085a;
    public static final int hwsubheader_selector_more_state_hovered_or_pressed=0x7f09085b;
    public static final int hwsubheader_selector_more_state_pressed=0x7f09085c;
    public static final int hwsubheader_selector_pressed=0x7f09085d;
    public static final int hwsubheader_selector_state=0x7f09085e;
    public static final int hwsubheader_selector_state_focused=0x7f09085f;
    public static final int hwsubheader_selector_state_hovered_or_pressed=0x7f090860;
    }

    /**
     * Generated string resource id constants.
     */
    public static final class string {
    /**
     * Each value is a compile-time constant, so javac copies the number into every class that
     * reads it. Changing a value here has no effect on callers until they are recompiled. The
     * values also have to match the resource table packaged with the app, because lookups such as
     * Resources.getString(int) search that table by number.
     */
    public static final int CS_ERR_for_cannot_conn_service = 0x7f140000;


    /**
     * Entry indices go up by one here, but the ids are not contiguous across the whole class, so
     * never compute an id from a neighbour's value.
     */
    public static final int CS_back = 0x7f140001;


    public static final int CS_next = 0x7f140002;


    public static final int CS_retry = 0x7f140003;


    /**
     * The index jumps from 0x0003 to 0x0009 at this line. The indices between them are not listed
     * here, so code that loops from one of these ids to the next would reach ids this class does
     * not name.
     */
    public static final int HW_account = 0x7f140009;


    /**
     * The ids rise in plain ASCII order of the names, so "HW_account" (0x0009) comes before
     * "Honor_Router_name" (0x000a). Uppercase 'W' is 0x57 and lowercase 'o' is 0x6f, so the order
     * is case-sensitive, not alphabetical in the dictionary sense.
     */
    public static final int Honor_Router_name = 0x7f14000a;


    /**
     * 0x7f140014 has entry index 0x0014, which is 20 in decimal, not 14. All these indices are
     * hexadecimal.
     */
    public static final int IDS_Airpurifier_Huawei_SmartHome = 0x7f140014;


    public static final int IDS_account_setting_logout_content = 0x7f140026;


    public static final int IDS_common_all_deselect = 0x7f140027;


    public static final int IDS_common_app_name = 0x7f140028;


    public static final int IDS_common_app_name_printer = 0x7f140029;


    public static final int IDS_common_btn_back = 0x7f14002a;


    public static final int IDS_common_cancel = 0x7f14002b;


    public static final int IDS_common_cloud_settings = 0x7f14002c;


    public static final int IDS_common_delete_successfull = 0x7f14002e;


    public static final int IDS_common_give_up_edit_mode_prompt = 0x7f14002f;


    public static final int IDS_common_loading_label = 0x7f140032;


    public static final int IDS_common_modify_failed = 0x7f140034;


    public static final int IDS_common_modify_successful = 0x7f140035;


    public static final int IDS_common_more = 0x7f140036;


    public static final int IDS_common_not_save = 0x7f140037;


    public static final int IDS_common_ok = 0x7f140038;


    public static final int IDS_common_plugin_override_pkgInfo = 0x7f140039;


    public static final int IDS_common_save = 0x7f14003a;


    public static final int IDS_common_switch_h5_url = 0x7f14003b;


    public static final int IDS_common_unknown = 0x7f14003c;


    public static final int IDS_device_base_ble_device_info = 0x7f14003e;


    public static final int IDS_device_ble_check_ble_is_open = 0x7f14003f;


    public static final int IDS_device_ble_enble_ble_tip_for_use = 0x7f140040;


    public static final int IDS_device_ble_more_setting_device = 0x7f140041;


    public static final int IDS_device_common_cancel = 0x7f140042;


    public static final int IDS_device_common_no = 0x7f140043;


    public static final int IDS_device_common_open = 0x7f140044;


    public static final int IDS_device_common_yes = 0x7f140045;


    public static final int IDS_device_control_device_is_controling = 0x7f140046;


    public static final int IDS_device_control_device_is_controling_1 = 0x7f140047;


    public static final int IDS_device_control_replugin_download_4G_waring2 = 0x7f140048;


    public static final int IDS_device_control_replugin_download_status_init_plugin = 0x7f14004a;


    public static final int IDS_device_control_replugin_download_status_plugin_download_failed = 0x7f14004b;


    public static final int IDS_device_control_replugin_download_status_plugin_download_pause = 0x7f14004c;


    public static final int IDS_device_control_replugin_download_status_plugin_download_restart = 0x7f14004d;


    public static final int IDS_device_control_replugin_download_status_plugin_download_start = 0x7f14004e;


    public static final int IDS_device_control_replugin_download_status_plugin_download_stop = 0x7f14004f;


    public static final int IDS_device_control_replugin_download_status_process = 0x7f140050;


    public static final int IDS_device_control_replugin_is_downloading = 0x7f140051;


    public static final int IDS_device_enable_wifi_tip_1 = 0x7f140052;


    public static final int IDS_device_initializing_application = 0x7f140054;


    public static final int IDS_device_no_need_open_wifi_setting = 0x7f140055;


    public static final int IDS_device_offline_feedback = 0x7f140056;


    public static final int IDS_device_offline_help_meg1_new = 0x7f140058;


    public static final int IDS_device_offline_help_meg2 = 0x7f140059;


    /**
     * 0x7f140059 is followed directly by 0x7f140060. In hexadecimal that skips 0x5a through 0x5f,
     * a gap of six indices, not a consecutive step.
     */
    public static final int IDS_device_open_wifi_setting = 0x7f140060;


    public static final int IDS_device_other_ble_device_info = 0x7f140061;


    public static final int IDS_devicecontrol_pm = 0x7f140062;


    public static final int IDS_edit_timer = 0x7f140063;


    public static final int IDS_hilink_wifi_change_tip_msg = 0x7f140064;


    public static final int IDS_hw_common_ui_solid_version_sdk_version = 0x7f140065;


    public static final int IDS_main_login_guide_wifi_mode = 0x7f140069;


    public static final int IDS_main_menu_subtitle_device = 0x7f14006a;


    public static final int IDS_main_notify_not_logged_in = 0x7f14006b;


    public static final int IDS_main_qos_web = 0x7f14006f;


    public static final int IDS_main_router_menu_title = 0x7f140070;


    public static final int IDS_main_traffic_left = 0x7f140071;


    public static final int IDS_mbb_device_setting_home_url = 0x7f140072;


    public static final int IDS_mbb_factory_settings_cipher = 0x7f140073;


    public static final int IDS_open_wifi_ap_hint = 0x7f140085;


    public static final int IDS_plugin_about_privacy = 0x7f140088;


    public static final int IDS_plugin_agreenment_bold_net_tips = 0x7f14008b;


    public static final int IDS_plugin_agreenment_bold_phone_tips = 0x7f14008c;


    public static final int IDS_plugin_agreenment_bold_storage_tips = 0x7f14008d;


    public static final int IDS_plugin_agreenment_result = 0x7f14008e;


    public static final int IDS_plugin_appmng_info_erro_1 = 0x7f14008f;


    public static final int IDS_plugin_appmng_version = 0x7f140090;


    public static final int IDS_plugin_battery_power_low = 0x7f140091;


    public static final int IDS_plugin_cloud_logout = 0x7f140092;


    public static final int IDS_plugin_common_web_login = 0x7f140093;


    public static final int IDS_plugin_content_recommendation = 0x7f140094;


    public static final int IDS_plugin_device_contact_no = 0x7f140095;


    public static final int IDS_plugin_device_reason_no = 0x7f14009a;


    public static final int IDS_plugin_device_suggestion_no = 0x7f1400a4;


    public static final int IDS_plugin_devicelist_local_auth_error = 0x7f1400ac;


    public static final int IDS_plugin_devicelist_remote_state_online = 0x7f1400ad;


    public static final int IDS_plugin_devicelist_remote_state_outline = 0x7f1400ae;


    public static final int IDS_plugin_examine_inspection_fireware_isnew = 0x7f1400b0;


    public static final int IDS_plugin_feedback_submit_onprogress = 0x7f1400b6;


    public static final int IDS_plugin_guide_user_experience_aiscreen_project = 0x7f1400bb;


    public static final int IDS_plugin_guide_user_experience_aiscreen_project_description = 0x7f1400bc;


    public static final int IDS_plugin_guide_user_experience_aiscreen_project_title = 0x7f1400bd;


    public static final int IDS_plugin_guide_user_experience_project = 0x7f1400be;


    public static final int IDS_plugin_guide_user_experience_project_join = 0x7f1400bf;


    public static final int IDS_plugin_guide_user_experience_speaker_project = 0x7f1400c0;


    public static final int IDS_plugin_guide_user_experience_speaker_project_description = 0x7f1400c1;


    public static final int IDS_plugin_guide_user_experience_speaker_project_title = 0x7f1400c2;


    public static final int IDS_plugin_harddisk_storage_notice = 0x7f1400c3;


    public static final int IDS_plugin_internet_conn_failed = 0x7f1400c4;


    public static final int IDS_plugin_loading_error = 0x7f1400c5;


    public static final int IDS_plugin_login_main_activity_watting = 0x7f1400c6;


    public static final int IDS_plugin_mbb_help_and_feedback = 0x7f1400c7;


    public static final int IDS_plugin_message_tip_yesterday = 0x7f1400c8;


    public static final int IDS_plugin_no_network_try_again = 0x7f1400c9;


    public static final int IDS_plugin_not_agreen_notice = 0x7f1400ca;


    public static final int IDS_plugin_optimize_ntwk_get_data_fail = 0x7f1400cc;


    public static final int IDS_plugin_parent_control_repeat = 0x7f1400cd;


    public static final int IDS_plugin_parent_control_time_model_weekend = 0x7f1400ce;


    public static final int IDS_plugin_pluginhtml_fail_tip = 0x7f1400cf;


    public static final int IDS_plugin_remote_Conn_TimeOut = 0x7f1400d0;


    public static final int IDS_plugin_setting_add_it_now = 0x7f1400d3;


    public static final int IDS_plugin_setting_detail_label = 0x7f1400d4;


    public static final int IDS_plugin_setting_equipment_list = 0x7f1400d5;


    public static final int IDS_plugin_setting_equipment_update = 0x7f1400d6;


    public static final int IDS_plugin_setting_logout = 0x7f1400da;


    public static final int IDS_plugin_setting_qrcode_camera_broken = 0x7f1400db;


    public static final int IDS_plugin_setting_qrcode_title = 0x7f1400dd;


    public static final int IDS_plugin_setting_qrcode_title_new = 0x7f1400de;


    public static final int IDS_plugin_setting_temporarily_add = 0x7f1400e0;


    public static final int IDS_plugin_setting_update_manager = 0x7f1400e2;


    public static final int IDS_plugin_settings_device_information = 0x7f1400e4;


    public static final int IDS_plugin_settings_dns_server = 0x7f1400e5;


    public static final int IDS_plugin_settings_esisdn = 0x7f1400e6;


    public static final int IDS_plugin_settings_esn = 0x7f1400e7;


    public static final int IDS_plugin_settings_imsi = 0x7f1400e9;


    public static final int IDS_plugin_settings_info_wanipaddress = 0x7f1400ea;


    public static final int IDS_plugin_settings_info_wanipaddress_sim = 0x7f1400eb;


    public static final int IDS_plugin_settings_info_wanipv6address = 0x7f1400ec;


    public static final int IDS_plugin_settings_info_wanipv6address_sim = 0x7f1400ed;


    public static final int IDS_plugin_settings_internet_online = 0x7f1400ee;


    public static final int IDS_plugin_settings_lansetting_connect_failed = 0x7f1400f0;


    public static final int IDS_plugin_settings_meid = 0x7f1400f1;


    public static final int IDS_plugin_settings_msisdn = 0x7f1400f2;


    public static final int IDS_plugin_settings_profile_deleting = 0x7f1400f4;


    public static final int IDS_plugin_settings_profile_load_fail = 0x7f1400f5;


    public static final int IDS_plugin_settings_runningtime_one_str = 0x7f1400f7;


    public static final int IDS_plugin_settings_runningtime_three_str = 0x7f1400f8;


    public static final int IDS_plugin_settings_runningtime_two_str = 0x7f1400f9;


    public static final int IDS_plugin_settings_second_numbers = 0x7f1400fa;


    public static final int IDS_plugin_settings_ssisdn = 0x7f1400fb;


    public static final int IDS_plugin_settings_wanipaddress = 0x7f1400fc;


    public static final int IDS_plugin_settings_wifi_reconnect = 0x7f1400ff;


    public static final int IDS_plugin_settings_wifi_relogin = 0x7f140100;


    public static final int IDS_plugin_sh_smarthome_local_manager = 0x7f140101;


    public static final int IDS_plugin_share_share_failure = 0x7f140102;


    public static final int IDS_plugin_skytone_feedback_failed = 0x7f140103;


    public static final int IDS_plugin_skytone_loading_failed = 0x7f140104;


    public static final int IDS_plugin_skytone_network_timeout = 0x7f140105;


    public static final int IDS_plugin_skytone_no_install_wx = 0x7f140106;


    public static final int IDS_plugin_smarthome_safe_Info_network_error = 0x7f140107;


    public static final int IDS_plugin_statistics_today = 0x7f140108;


    public static final int IDS_plugin_twlan_guide_start = 0x7f14010a;


    public static final int IDS_plugin_update_firmwareupdate = 0x7f14010b;


    public static final int IDS_plugin_update_prompt_title = 0x7f14010c;


    public static final int IDS_plugin_welcome_use = 0x7f14010d;


    public static final int IDS_plugin_wifi_close_time_login_watting = 0x7f14010e;


    public static final int IDS_smart_ea_change = 0x7f14011b;


    public static final int IDS_smart_ea_changeotherarea = 0x7f14011c;


    public static final int IDS_smart_ea_msg = 0x7f14011d;


    public static final int IDS_subdevice_offline_help_add_again = 0x7f140122;


    public static final int IDS_subdevice_offline_help_one = 0x7f140123;


    public static final int IDS_subdevice_offline_help_three = 0x7f140124;


    public static final int IDS_subdevice_offline_help_three_new = 0x7f140125;


    public static final int IDS_subdevice_offline_help_two = 0x7f140126;


    public static final int IDS_time_setting_do_once = 0x7f140127;


    public static final int IDS_time_zone_dst_offset_hours = 0x7f140129;


    /**
     * This is the first constant that starts with a letter from 'L' onward. The names that start
     * with a lowercase letter begin at "abc_" with a higher index, which matches the ASCII rule
     * above, where all uppercase letters sort before lowercase ones.
     */
    public static final int Later_on = 0x7f14012a;


    /**
     * This constant holds only the id of a string entry. The text it resolves to is stored in the
     * resource table and can differ per locale, so callers get the value at run time through the
     * resource lookup, not from this number.
     */
    public static final int PBKDFDerivedAlgCipher = 0x7f14012c;


    public static final int UnknownDeviceName = 0x7f140132;


    /**
     * The names below are used as they stand. A constant is matched to its entry by number, so
     * renaming one breaks every caller that refers to the old name, while the number stays the
     * same.
     */
    public static final int abc_action_bar_home_description = 0x7f140134;


    public static final int abc_action_bar_up_description = 0x7f140135;


    public static final int abc_action_menu_overflow_description = 0x7f140136;


    public static final int abc_action_mode_done = 0x7f140137;


    public static final int abc_activity_chooser_view_see_all = 0x7f140138;


    public static final int abc_activitychooserview_choose_application = 0x7f140139;


    public static final int abc_capital_off = 0x7f14013a;


    public static final int abc_capital_on = 0x7f14013b;


    public static final int abc_menu_alt_shortcut_label = 0x7f14013c;


    public static final int abc_menu_ctrl_shortcut_label = 0x7f14013d;


    public static final int abc_menu_delete_shortcut_label = 0x7f14013e;


    public static final int abc_menu_enter_shortcut_label = 0x7f14013f;


    public static final int abc_menu_function_shortcut_label = 0x7f140140;


    public static final int abc_menu_meta_shortcut_label = 0x7f140141;


    public static final int abc_menu_shift_shortcut_label = 0x7f140142;


    public static final int abc_menu_space_shortcut_label = 0x7f140143;


    public static final int abc_menu_sym_shortcut_label = 0x7f140144;


    public static final int abc_prepend_shortcut_label = 0x7f140145;


    public static final int abc_search_hint = 0x7f140146;


    public static final int abc_searchview_description_clear = 0x7f140147;


    public static final int abc_searchview_description_query = 0x7f140148;


    public static final int abc_searchview_description_search = 0x7f140149;


    public static final int abc_searchview_description_submit = 0x7f14014a;


    public static final int abc_searchview_description_voice = 0x7f14014b;


    public static final int abc_shareactionprovider_share_with = 0x7f14014c;


    public static final int abc_shareactionprovider_share_with_application = 0x7f14014d;


    public static final int abc_toolbar_collapse_description = 0x7f14014e;


    /**
     * The index jumps again here, from 0x014e to 0x0155. As with the other gaps, the missing
     * indices must not be treated as belonging to any name in this class.
     */
    public static final int ability_jump_error_toast_default = 0x7f140155;


    public static final int ability_jump_error_toast_retry = 0x7f140156;


    public static final int about_security_check = 0x7f140162;


    public static final int account_cancel = 0x7f140163;


    public static final int add = 0x7f140169;


    public static final int add_assistant_unselecte = 0x7f14016a;


    public static final int add_device_associated = 0x7f14016e;


    public static final int add_device_associating = 0x7f14016f;


    public static final int add_device_button_command = 0x7f140174;


    public static final int add_device_code_common_1 = 0x7f14017b;


    public static final int add_device_connected = 0x7f14017e;


    public static final int add_device_dialog_btn_cancle = 0x7f140189;


    public static final int add_device_home_wifi_guide_apply = 0x7f140198;


    public static final int add_device_loading_wifi_status = 0x7f140199;


    public static final int add_device_loading_wifi_status_oversea = 0x7f14019a;


    public static final int add_device_location_setting_dialog_msg = 0x7f14019d;


    public static final int add_device_obtainip = 0x7f1401a8;


    public static final int add_device_open_location_setting = 0x7f1401ab;


    public static final int add_device_remove_err_configs = 0x7f1401b3;


    public static final int add_device_rescan = 0x7f1401b4;


    public static final int add_device_reset_wificonfigs = 0x7f1401b5;


    public static final int add_device_scan_unlogin = 0x7f1401c1;


    public static final int add_device_unknown = 0x7f1401d0;


    public static final int add_device_wifisetting_btn = 0x7f1401d4;


    public static final int add_sub_device = 0x7f1401ef;


    public static final int add_warning = 0x7f1401f2;


    public static final int addtohomecode = 0x7f1401f5;


    public static final int afternoon = 0x7f1401f7;


    public static final int agree = 0x7f140203;


    public static final int agree_button = 0x7f140204;


    public static final int ai_life = 0x7f140207;


    public static final int air_cleaner_anion = 0x7f140216;


    public static final int air_cleaner_area = 0x7f140217;


    public static final int air_cleaner_consumable_left_time = 0x7f14021b;


    public static final int air_cleaner_day = 0x7f14021c;


    public static final int air_cleaner_lock = 0x7f140220;


    public static final int air_cleaner_particulate_matter = 0x7f140222;


    public static final int air_cleaner_pollute = 0x7f140223;


    public static final int air_cleaner_sterilization = 0x7f140228;


    public static final int air_cleaner_unit = 0x7f140229;


    public static final int air_defense_alert = 0x7f14022a;


    public static final int aircleaner = 0x7f14022f;


    public static final int aircleaner_control_fail = 0x7f140239;


    public static final int aircleaner_control_timeout = 0x7f14023a;


    public static final int aircleaner_filter_remaining = 0x7f14023f;


    public static final int aircleaner_filtering_particulate_matter = 0x7f140240;


    public static final int aircleaner_fume_bye = 0x7f140241;


    public static final int aircleaner_killbacteria = 0x7f140245;


    public static final int aircleaner_musty = 0x7f140246;


    public static final int aircleaner_never_worry = 0x7f140247;


    public static final int aircleaner_open_kitchen_cooking = 0x7f140248;


    public static final int aircleaner_rainy_day = 0x7f140249;


    public static final int aircleaner_recommended_gameplay = 0x7f14024a;


    public static final int aircleaner_smoke_removal = 0x7f140250;


    public static final int aircleaner_solve_indoor_pollution = 0x7f140251;


    public static final int aircleaner_strong_removal_of_formaldehyde = 0x7f140252;


    public static final int aircleaner_the_warehouse_door_is_not_closed = 0x7f140253;


    public static final int aircleaner_today_time_stamp = 0x7f140257;


    public static final int aircleaner_yesterday_time_stamp = 0x7f14025b;


    public static final int aiscreen_notice_message_body1_new = 0x7f14025c;


    public static final int aiscreen_notice_message_body2_new = 0x7f14025d;


    public static final int aiscreen_notice_message_body2_plugin_new = 0x7f14025e;


    public static final int aiscreen_notice_privacy_change_message_body2_new = 0x7f14025f;


    public static final int aiscreen_notice_server = 0x7f140260;


    public static final int aiscreen_picvacy_statement = 0x7f140261;


    public static final int aiscreen_server_agreement = 0x7f140262;


    public static final int alarm_record = 0x7f140263;


    public static final int album_times = 0x7f140264;


    public static final int alert_delay_time = 0x7f140266;


    public static final int alert_delay_time_countdown = 0x7f140267;


    public static final int alert_description = 0x7f140268;


    public static final int algorithm_aes_mode = 0x7f14026d;


    public static final int all_look_command = 0x7f14026e;


    public static final int already_closed = 0x7f140272;


    public static final int already_open = 0x7f140273;


    /**
     * The capital 'U' inside this name does not affect sorting because the name starts with a
     * lowercase 'a'. It still sits between "already_open" (0x0273) and
     * "app_about_notice_userexp_new" (0x0277), which is consistent with the ASCII ordering: 'p'
     * (0x70) comes after 'l' (0x6c) in "al...".
     */
    public static final int appUserDataPreferredCipher = 0x7f140274;


    public static final int app_about_notice_userexp_new = 0x7f140277;


    public static final int app_allow = 0x7f140278;


    public static final int app_cancel = 0x7f14027a;


    public static final int app_go_to_seting = 0x7f14027d;


    /**
     * An id is a plain int, so the compiler cannot tell a string id from an id of another resource
     * type with the same low bits. Only the type byte 0x14 shared by this class separates them at
     * run time.
     */
    public static final int app_name = 0x7f14027e;


    public static final int app_name_eyewear = 0x7f14027f;


    public static final int app_name_fiji = 0x7f140280;


    public static final int app_name_plugin_login = 0x7f140281;


    public static final int app_no_new_version = 0x7f140282;


    public static final int app_normal_use_hint = 0x7f140283;


    public static final int app_not_set_temporarily = 0x7f140284;


    public static final int app_permission_bt_reason = 0x7f140285;


    public static final int app_permission_camear_reason = 0x7f140286;


    public static final int app_permission_camear_reason_title = 0x7f140287;


    public static final int app_permission_contacts = 0x7f140288;


    public static final int app_permission_contacts_reason = 0x7f140289;


    public static final int app_permission_contacts_title = 0x7f14028a;


    public static final int app_permission_list = 0x7f14028b;


    public static final int app_permission_location = 0x7f14028c;


    public static final int app_permission_location_reason = 0x7f14028d;


    public static final int app_permission_location_reason_title = 0x7f14028e;


    public static final int app_permission_location_title = 0x7f14028f;


    public static final int app_permission_microphone = 0x7f140290;


    public static final int app_permission_microphone_reason = 0x7f140291;


    public static final int app_permission_microphone_title = 0x7f140292;


    public static final int app_permission_phone = 0x7f140293;


    public static final int app_permission_phone_reason = 0x7f140294;


    public static final int app_permission_storage_reason = 0x7f140295;


    public static final int app_permission_storage_reason_title = 0x7f140296;


    public static final int app_permission_storage_title = 0x7f140297;


    public static final int app_permission_system_alert_window_reason_title = 0x7f140298;


    public static final int app_permission_usage_stats = 0x7f140299;


    public static final int app_permission_wifi_and_bt_reason = 0x7f14029a;


    public static final int app_refuse = 0x7f14029d;


    public static final int app_run_error = 0x7f14029e;


    public static final int app_upgrade_alert = 0x7f141545;


    public static final int appbar_scrolling_view_behavior = 0x7f1402a1;


    public static final int audio_and_children_corner_best_sell = 0x7f1402a2;


    public static final int audio_and_children_corner_boutique = 0x7f1402a3;


    public static final int audio_and_children_corner_buy_free = 0x7f1402a4;


    public static final int audio_and_children_corner_discount = 0x7f1402a5;


    public static final int audio_and_children_corner_free = 0x7f1402a6;


    public static final int audio_and_children_corner_launch = 0x7f1402a7;


    public static final int audio_and_children_corner_optimize = 0x7f1402a8;


    public static final int audio_and_children_corner_radio_vip = 0x7f1402a9;


    public static final int auto_mode = 0x7f1402aa;


    public static final int available_device_tile = 0x7f1402b2;


    public static final int babbling_thrush_characteristic = 0x7f1402b3;


    public static final int babbling_thrush_nane = 0x7f1402b4;


    public static final int banner = 0x7f1402b5;


    public static final int base_dialog_center_button = 0x7f1402b6;


    public static final int base_dialog_left_button = 0x7f1402b7;


    public static final int base_dialog_right_button = 0x7f1402b8;


    public static final int before_dawn = 0x7f1402c4;


    public static final int bluetooth_disconnected_try_again = 0x7f1402cb;


    public static final int bo_end = 0x7f1402cf;


    public static final int bo_inner = 0x7f1402d0;


    public static final int bodyweight_dialog_cancel = 0x7f1402d3;


    public static final int bodyweight_dialog_hint = 0x7f1402d4;


    public static final int bodyweight_dialog_ok = 0x7f1402d6;


    public static final int bodyweight_dispose = 0x7f1402d8;


    public static final int bodyweight_edit = 0x7f1402da;


    public static final int bodyweight_gj = 0x7f1402db;


    public static final int bodyweight_high = 0x7f1402dc;


    public static final int bodyweight_history = 0x7f1402dd;


    public static final int bodyweight_left_delete = 0x7f1402df;


    public static final int bodyweight_low = 0x7f1402e0;


    public static final int bodyweight_no_user = 0x7f1402e2;


    public static final int bodyweight_no_weight_data = 0x7f1402e3;


    public static final int bodyweight_nomal = 0x7f1402e4;


    public static final int bodyweight_tendency = 0x7f1402e8;


    public static final int bodyweight_user_manager = 0x7f1402f0;


    public static final int bodyweight_user_name = 0x7f1402f2;


    public static final int bodyweight_user_women = 0x7f1402f5;


    public static final int bodyweight_weight_high = 0x7f1402f6;


    public static final int bodyweight_weight_low = 0x7f1402f7;


    public static final int bodyweight_weight_nomal = 0x7f1402f8;


    public static final int bonded_bluetooth_device = 0x7f1402f9;


    public static final int bottom_sheet_behavior = 0x7f1402fa;


    public static final int bridge_add_sub_binding_tip = 0x7f1402fb;


    public static final int bridge_add_sub_tip_stop_audio = 0x7f1402fc;


    public static final int bridge_add_sub_tip_stop_call = 0x7f1402fd;


    /**
     * This is the highest index listed, 0x02fe, which is 766 in decimal. Since there are far fewer
     * constants than 767, the missing indices are spread through the gaps above.
     */
    public static final int bridge_device_add_choice_list = 0x7f1402fe;
    }

}
