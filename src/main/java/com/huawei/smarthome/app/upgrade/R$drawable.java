package com.huawei.smarthome.app.upgrade;

/**
 * Generated drawable resource identifiers. This part holds the identifiers
 * for the hw* widget resources, from the hwprogressbar entries through the
 * hwsubheader entries.
 */
public final class R$drawable {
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
