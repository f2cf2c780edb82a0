package com.huawei.smarthome.operation;

/**
 * Drawable resource identifiers: the constants for icon and image entries
 * from icon_back_home through image_sister_1.
 */
public final class R$drawable {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte
   * 0x09, then a 16-bit entry index. Here 0x7f090b0e gives package 0x7f, type 0x09 and entry
   * 0x0b0e, which is 2830. Every constant in this class shares the 0x7f09 prefix, and only the low
   * 16 bits differ. These are static final int fields, so javac inlines the literal into any class
   * that reads them. If a value changes here, every user must be recompiled, or it keeps the old
   * number. Because they are compile-time constants, they can also be used as switch case labels.
   */
  public static final int icon_back_home=0x7f090b0e;
  public static final int icon_back_white=0x7f090b0f;
  public static final int icon_barbecue=0x7f090b10;
  public static final int icon_bg_light_off=0x7f090b11;
  public static final int icon_bg_light_on=0x7f090b12;
  public static final int icon_bg_light_selector=0x7f090b13;
  public static final int icon_bg_nor=0x7f090b14;
  public static final int icon_bg_pre=0x7f090b15;
  public static final int icon_bg_select_new=0x7f090b16;
  public static final int icon_blue_light_selector=0x7f090b17;
  public static final int icon_body_mode_dis=0x7f090b18;
  public static final int icon_body_mode_nor=0x7f090b19;
  public static final int icon_body_mode_pre=0x7f090b1a;
  public static final int icon_book_mode_dis=0x7f090b1b;
  public static final int icon_book_mode_nor=0x7f090b1c;
  public static final int icon_book_mode_pre=0x7f090b1d;
  public static final int icon_bottom=0x7f090b1e;
  public static final int icon_bread=0x7f090b1f;
  public static final int icon_breeze_dis=0x7f090b20;
  public static final int icon_breeze_nor=0x7f090b21;
  public static final int icon_cake_nor=0x7f090b22;
  public static final int icon_changing_mode_dis=0x7f090b23;
  public static final int icon_changing_mode_nor=0x7f090b24;
  public static final int icon_changing_mode_pre=0x7f090b25;
  public static final int icon_chicken_nor=0x7f090b26;
  public static final int icon_childrencloth=0x7f090b27;
  public static final int icon_childrencloth_dis=0x7f090b28;
  public static final int icon_chuanglian_bankai=0x7f090b29;
  public static final int icon_chuanglian_bankai_dis=0x7f090b2a;
  public static final int icon_chuanglian_close=0x7f090b2b;
  public static final int icon_chuanglian_close_dis=0x7f090b2c;
  public static final int icon_chuanglian_open=0x7f090b2d;
  public static final int icon_chuanglian_open_dis=0x7f090b2e;
  public static final int icon_clean_mode_dis=0x7f090b2f;
  public static final int icon_clean_mode_nor=0x7f090b30;
  public static final int icon_clean_mode_pre=0x7f090b31;
  public static final int icon_clear_edit_text=0x7f090b32;
  public static final int icon_cold_mode_dis=0x7f090b33;
  public static final int icon_cold_mode_nor=0x7f090b34;
  public static final int icon_collapse_rooms=0x7f090b35;
  public static final int icon_comfortable_mode_dis=0x7f090b36;
  public static final int icon_comfortable_mode_nor=0x7f090b37;
  public static final int icon_comfortable_mode_pre=0x7f090b38;
  public static final int icon_comfortable_mode_selector=0x7f090b39;
  public static final int icon_complete=0x7f090b3a;
  public static final int icon_convection_dis=0x7f090b3b;
  public static final int icon_convection_nor=0x7f090b3c;
  public static final int icon_cooker_closed=0x7f090b3d;
  public static final int icon_cooker_dis=0x7f090b3e;
  public static final int icon_cooker_off_line=0x7f090b3f;
  public static final int icon_count_down_nor=0x7f090b40;
  public static final int icon_count_down_pre=0x7f090b41;
  public static final int icon_curtains_pause_disable=0x7f090b42;
  public static final int icon_curtains_pause_normal=0x7f090b43;
  public static final int icon_curtains_pause_pressed=0x7f090b44;
  public static final int icon_custom_mode_dis=0x7f090b45;
  public static final int icon_custom_mode_nor=0x7f090b46;
  public static final int icon_custom_mode_pre=0x7f090b47;
  public static final int icon_date_arrows_left=0x7f090b48;
  public static final int icon_date_arrows_right=0x7f090b49;
  /**
   * Values rise in the byte order of the names, not in natural or numeric order. '1' sorts before
   * '_', so icon_delayed1_mode_dis (0x7f090b4a) comes before icon_delayed_mode_dis (0x7f090b4e).
   * Four entries lie between them. A renamed entry would take a new position and a new number.
   */
  public static final int icon_delayed1_mode_dis=0x7f090b4a;
  public static final int icon_delayed1_mode_nor=0x7f090b4b;
  public static final int icon_delayed1_mode_pre=0x7f090b4c;
  public static final int icon_delayed1_selector=0x7f090b4d;
  public static final int icon_delayed_mode_dis=0x7f090b4e;
  public static final int icon_delayed_mode_nor=0x7f090b4f;
  public static final int icon_delayed_mode_pre=0x7f090b50;
  public static final int icon_delete_usermanager=0x7f090b51;
  public static final int icon_dengnuan_dis=0x7f090b52;
  public static final int icon_dengnuan_nor=0x7f090b53;
  public static final int icon_dengnuan_pre=0x7f090b54;
  public static final int icon_desiccant_mode_dis=0x7f090b55;
  public static final int icon_desiccant_mode_nor=0x7f090b56;
  public static final int icon_device_offline=0x7f090b57;
  public static final int icon_downhot_dis=0x7f090b58;
  public static final int icon_downhot_nor=0x7f090b59;
  public static final int icon_downhot_pre=0x7f090b5a;
  public static final int icon_dry_dis=0x7f090b5b;
  public static final int icon_dry_nor=0x7f090b5c;
  public static final int icon_dry_pre=0x7f090b5d;
  public static final int icon_edit=0x7f090b5e;
  public static final int icon_edit_nor=0x7f090b5f;
  public static final int icon_edit_nor_white=0x7f090b60;
  public static final int icon_equipment_if=0x7f090b61;
  public static final int icon_falut_image=0x7f090b62;
  public static final int icon_fault=0x7f090b63;
  public static final int icon_fermentation_dis=0x7f090b64;
  public static final int icon_fermentation_nor=0x7f090b65;
  public static final int icon_fermentation_pre=0x7f090b66;
  public static final int icon_finsh1=0x7f090b67;
  public static final int icon_fixed_mode_dis=0x7f090b68;
  public static final int icon_fixed_mode_nor=0x7f090b69;
  public static final int icon_gale_dis=0x7f090b6a;
  public static final int icon_gale_nor=0x7f090b6b;
  public static final int icon_gantanhao=0x7f090b6c;
  public static final int icon_general=0x7f090b6d;
  public static final int icon_guest_mode_dis=0x7f090b6e;
  public static final int icon_guest_mode_nor=0x7f090b6f;
  public static final int icon_guest_mode_pre=0x7f090b70;
  public static final int icon_hand_mode_dis=0x7f090b71;
  public static final int icon_hand_mode_nor=0x7f090b72;
  public static final int icon_home_paging_fo_new=0x7f090b73;
  public static final int icon_home_paging_new=0x7f090b74;
  public static final int icon_hot_mode_dis=0x7f090b75;
  public static final int icon_hot_mode_nor=0x7f090b76;
  public static final int icon_hot_mode_pre=0x7f090b77;
  public static final int icon_hotwind_dis=0x7f090b78;
  public static final int icon_hotwind_nor=0x7f090b79;
  public static final int icon_hotwind_pre=0x7f090b7a;
  public static final int icon_huanfenghongpei=0x7f090b7b;
  public static final int icon_huanfenghongpei_dis=0x7f090b7c;
  public static final int icon_human_mode_selector=0x7f090b7d;
  /**
   * The sequence jumps from 0x7f090b7d to 0x7f090b7f here, so the entries are not contiguous. An
   * ID must always be named directly, never computed as a neighbour plus one. For example,
   * icon_human_mode_selector + 1 matches none of the constants in this class.
   */
  public static final int icon_intell_mode_dis=0x7f090b7f;
  public static final int icon_intell_mode_nor=0x7f090b80;
  public static final int icon_intell_mode_pre=0x7f090b81;
  public static final int icon_intell_mode_selector=0x7f090b82;
  public static final int icon_juanlian_bankai=0x7f090b83;
  public static final int icon_juanlian_close=0x7f090b84;
  public static final int icon_juanlian_open=0x7f090b85;
  public static final int icon_kuaixi=0x7f090b86;
  public static final int icon_kuaixi_dis=0x7f090b87;
  public static final int icon_lamp_dis=0x7f090b88;
  public static final int icon_lamp_mode_dis=0x7f090b89;
  public static final int icon_lamp_mode_nor=0x7f090b8a;
  public static final int icon_lamp_mode_pre=0x7f090b8b;
  public static final int icon_lamp_mode_select=0x7f090b8c;
  public static final int icon_lamp_night=0x7f090b8d;
  public static final int icon_lamp_nor=0x7f090b8e;
  public static final int icon_lamp_norr=0x7f090b8f;
  public static final int icon_lamp_pre=0x7f090b90;
  public static final int icon_lamp_pree=0x7f090b91;
  public static final int icon_lamp_read=0x7f090b92;
  public static final int icon_lottery_prize=0x7f090b93;
  public static final int icon_lottery_share_close=0x7f090b94;
  public static final int icon_lrwind_mode_dis=0x7f090b95;
  public static final int icon_lrwind_mode_nor=0x7f090b96;
  public static final int icon_lrwind_mode_pre=0x7f090b97;
  public static final int icon_meals_mode_dis=0x7f090b98;
  public static final int icon_meals_mode_nor=0x7f090b99;
  public static final int icon_meals_mode_pre=0x7f090b9a;
  public static final int icon_menu_more=0x7f090b9b;
  public static final int icon_mijihongpei=0x7f090b9c;
  public static final int icon_mijihongpei_dis=0x7f090b9d;
  public static final int icon_mixwash=0x7f090b9e;
  public static final int icon_mixwash_dis=0x7f090b9f;
  public static final int icon_mode_baby=0x7f090ba0;
  public static final int icon_mode_baby_dis=0x7f090ba1;
  public static final int icon_mode_baochao_dis=0x7f090ba2;
  public static final int icon_mode_baochao_nor=0x7f090ba3;
  public static final int icon_mode_write=0x7f090ba4;
  public static final int icon_more_black=0x7f090ba5;
  public static final int icon_more_blue=0x7f090ba6;
  public static final int icon_more_blue_new=0x7f090ba7;
  public static final int icon_more_rooms=0x7f090ba8;
  public static final int icon_more_white=0x7f090ba9;
  public static final int icon_movie_mode_dis=0x7f090baa;
  public static final int icon_movie_mode_nor=0x7f090bab;
  public static final int icon_movie_mode_pre=0x7f090bac;
  public static final int icon_mute_mode_dis=0x7f090bad;
  public static final int icon_mute_mode_nor=0x7f090bae;
  public static final int icon_mute_mode_pre=0x7f090baf;
  public static final int icon_mute_mode_selector=0x7f090bb0;
  public static final int icon_new=0x7f090bb1;
  public static final int icon_new_curtains_off_disable=0x7f090bb2;
  public static final int icon_new_curtains_off_normal=0x7f090bb3;
  public static final int icon_new_curtains_off_pressed=0x7f090bb4;
  public static final int icon_new_curtains_on_disable=0x7f090bb5;
  public static final int icon_new_curtains_on_normal=0x7f090bb6;
  public static final int icon_new_curtains_on_pressed=0x7f090bb7;
  public static final int icon_next=0x7f090bb8;
  public static final int icon_next_pressed=0x7f090bb9;
  public static final int icon_normal_mode_dis=0x7f090bba;
  public static final int icon_normal_mode_nor=0x7f090bbb;
  public static final int icon_normal_mode_pre=0x7f090bbc;
  public static final int icon_normal_mode_selector=0x7f090bbd;
  /**
   * Another single step is skipped here: 0x7f090bbd is followed by 0x7f090bbf. Offsets counted
   * from icon_normal_mode_selector would be off by one from this point on.
   */
  public static final int icon_novoice=0x7f090bbf;
  public static final int icon_off_mode_humidification=0x7f090bc0;
  public static final int icon_on_l=0x7f090bc1;
  public static final int icon_on_mode_dis=0x7f090bc2;
  public static final int icon_on_mode_humidification=0x7f090bc3;
  public static final int icon_on_mode_normal=0x7f090bc4;
  public static final int icon_on_mode_select=0x7f090bc5;
  public static final int icon_out_home=0x7f090bc6;
  public static final int icon_pause=0x7f090bc7;
  /**
   * The widest jump in the class falls here. After icon_pause at 0x7f090bc7, the next value is
   * 0x7f090bcd, a step of six. Any index arithmetic across this pair would be off by five.
   */
  public static final int icon_phoenix_scan=0x7f090bcd;
  public static final int icon_phoenixmini_scan=0x7f090bce;
  public static final int icon_pizza=0x7f090bcf;
  public static final int icon_play=0x7f090bd0;
  public static final int icon_potato=0x7f090bd1;
  public static final int icon_preheating_dis=0x7f090bd2;
  public static final int icon_preheating_nor=0x7f090bd3;
  public static final int icon_preheating_pre=0x7f090bd4;
  public static final int icon_prompt=0x7f090bd5;
  public static final int icon_public_arrow=0x7f090bd6;
  public static final int icon_public_switch_off=0x7f090bd7;
  public static final int icon_public_switch_on=0x7f090bd8;
  public static final int icon_purify_mode_dis=0x7f090bd9;
  public static final int icon_purify_mode_nor=0x7f090bda;
  public static final int icon_radio_off=0x7f090bdb;
  public static final int icon_radio_on=0x7f090bdc;
  public static final int icon_read_mode_dis=0x7f090bdd;
  public static final int icon_read_mode_nor=0x7f090bde;
  public static final int icon_read_mode_pre=0x7f090bdf;
  public static final int icon_remind=0x7f090be0;
  public static final int icon_rest_mode_dis=0x7f090be1;
  public static final int icon_rest_mode_nor=0x7f090be2;
  public static final int icon_rest_mode_pre=0x7f090be3;
  public static final int icon_romantic_mode_dis=0x7f090be4;
  public static final int icon_romantic_mode_nor=0x7f090be5;
  public static final int icon_romantic_mode_pre=0x7f090be6;
  public static final int icon_rotate_barbecue_dis=0x7f090be7;
  public static final int icon_rotate_barbecue_nor=0x7f090be8;
  public static final int icon_rotate_barbecue_pre=0x7f090be9;
  public static final int icon_round=0x7f090bea;
  public static final int icon_scales=0x7f090beb;
  public static final int icon_scenario_shortcut_default=0x7f090bec;
  /**
   * The values step from 0x7f090bec to 0x7f090bee. Position in this list and entry number
   * therefore disagree again from this line onward.
   */
  public static final int icon_setting_next=0x7f090bee;
  public static final int icon_share_save=0x7f090bef;
  public static final int icon_share_wechat=0x7f090bf0;
  public static final int icon_share_wechat_moments=0x7f090bf1;
  public static final int icon_sign_lottery_rule=0x7f090bf2;
  public static final int icon_sign_lottery_rule_bmp=0x7f090bf3;
  public static final int icon_sign_lottery_share=0x7f090bf4;
  public static final int icon_sleep_mode_dis=0x7f090bf5;
  public static final int icon_sleep_mode_nor=0x7f090bf6;
  public static final int icon_sleep_mode_pre=0x7f090bf7;
  public static final int icon_sleep_mode_selector=0x7f090bf8;
  public static final int icon_small_socket_bg_close=0x7f090bf9;
  public static final int icon_small_socket_bg_open=0x7f090bfa;
  public static final int icon_socket_24=0x7f090bfb;
  public static final int icon_speaker=0x7f090bfc;
  public static final int icon_speaker_list_item=0x7f090bfd;
  public static final int icon_speaker_ok=0x7f090bfe;
  public static final int icon_speaker_pressed=0x7f090bff;
  public static final int icon_speed_bigger=0x7f090c00;
  public static final int icon_speed_bigger_dis=0x7f090c01;
  public static final int icon_standby_dis=0x7f090c02;
  public static final int icon_standby_nor=0x7f090c03;
  public static final int icon_start=0x7f090c04;
  public static final int icon_sterilization_dis=0x7f090c05;
  public static final int icon_sterilization_nor=0x7f090c06;
  public static final int icon_sterilization_pre=0x7f090c07;
  public static final int icon_subscript_delete=0x7f090c08;
  public static final int icon_subscript_edit=0x7f090c09;
  public static final int icon_subscript_exchange=0x7f090c0a;
  public static final int icon_sure=0x7f090c0b;
  public static final int icon_suspend=0x7f090c0c;
  public static final int icon_suspend_1=0x7f090c0d;
  public static final int icon_switch_off=0x7f090c0e;
  public static final int icon_switch_on=0x7f090c0f;
  public static final int icon_thaw_dis=0x7f090c10;
  public static final int icon_thaw_nor=0x7f090c11;
  public static final int icon_thaw_pre=0x7f090c12;
  public static final int icon_timer_close=0x7f090c13;
  public static final int icon_timer_no_task=0x7f090c14;
  public static final int icon_timer_ok=0x7f090c15;
  public static final int icon_timing=0x7f090c16;
  public static final int icon_timing_empty=0x7f090c17;
  public static final int icon_timing_mode_dis=0x7f090c18;
  public static final int icon_timing_mode_nor=0x7f090c19;
  public static final int icon_timing_mode_pre=0x7f090c1a;
  public static final int icon_timing_mode_selector=0x7f090c1b;
  public static final int icon_timing_nor=0x7f090c1c;
  public static final int icon_timing_pre=0x7f090c1d;
  public static final int icon_tishi_nor=0x7f090c1e;
  public static final int icon_tongzijie=0x7f090c1f;
  public static final int icon_tongzijie_dis=0x7f090c20;
  public static final int icon_top=0x7f090c21;
  public static final int icon_tuichuangqi_bankai=0x7f090c22;
  public static final int icon_tuichuangqi_close=0x7f090c23;
  public static final int icon_tuichuangqi_open=0x7f090c24;
  public static final int icon_tuoshui=0x7f090c25;
  public static final int icon_tuoshui_dis=0x7f090c26;
  public static final int icon_turndown=0x7f090c27;
  public static final int icon_turndown_h=0x7f090c28;
  public static final int icon_turnup=0x7f090c29;
  public static final int icon_turnup_h=0x7f090c2a;
  public static final int icon_up_dis=0x7f090c2b;
  public static final int icon_updownhot_dis=0x7f090c2c;
  public static final int icon_updownhot_nor=0x7f090c2d;
  public static final int icon_updownhot_pre=0x7f090c2e;
  public static final int icon_uphot_dis=0x7f090c2f;
  public static final int icon_uphot_nor=0x7f090c30;
  public static final int icon_uphot_pre=0x7f090c31;
  public static final int icon_ventilation_mode_dis=0x7f090c32;
  public static final int icon_ventilation_mode_nor=0x7f090c33;
  public static final int icon_ventilation_mode_pre=0x7f090c34;
  public static final int icon_voice=0x7f090c35;
  public static final int icon_volume=0x7f090c36;
  public static final int icon_warn1=0x7f090c37;
  public static final int icon_warning_fault=0x7f090c38;
  public static final int icon_warning_nodata=0x7f090c39;
  public static final int icon_winddry_dis=0x7f090c3a;
  public static final int icon_winddry_nor=0x7f090c3b;
  public static final int icon_winddry_pre=0x7f090c3c;
  public static final int icon_without_equipment=0x7f090c3d;
  public static final int icon_work_mode_dis=0x7f090c3e;
  public static final int icon_work_mode_nor=0x7f090c3f;
  public static final int icon_work_mode_pre=0x7f090c40;
  public static final int icon_worning=0x7f090c41;
  public static final int icon_zhengxiang=0x7f090c42;
  /**
   * The name prefix changes from icon_ to ifttt_, but the entry numbers continue straight from
   * 0x7f090c42 to 0x7f090c43. All prefixes share one numbering sequence, so no prefix owns its own
   * block of IDs.
   */
  public static final int ifttt_expandablelistview_selector=0x7f090c43;
  public static final int ifttt_ic_date_1=0x7f090c44;
  public static final int ifttt_icon_today_1=0x7f090c45;
  public static final int ihorn_alarm_bg_blue=0x7f090c46;
  public static final int ihorn_alarm_bg_orange=0x7f090c47;
  public static final int ihorn_loading=0x7f090c48;
  public static final int ihorn_no_network=0x7f090c49;
  public static final int ihorn_seekbar_over_shape=0x7f090c4a;
  public static final int image_baby_boy=0x7f090c4b;
  public static final int image_baby_boy_1=0x7f090c4c;
  public static final int image_baby_girl=0x7f090c4d;
  public static final int image_baby_girl_1=0x7f090c4e;
  public static final int image_back_mode=0x7f090c4f;
  public static final int image_banner_off=0x7f090c50;
  public static final int image_banner_on=0x7f090c51;
  /**
   * The suffixes 01 to 03 map to three consecutive IDs, 0x7f090c52 to 0x7f090c54. This holds only
   * because nothing else sorts between them. The same pattern does not carry over to suffixes of
   * other widths.
   */
  public static final int image_bg_big01=0x7f090c52;
  public static final int image_bg_big02=0x7f090c53;
  public static final int image_bg_big03=0x7f090c54;
  public static final int image_bg_small01=0x7f090c55;
  public static final int image_bg_small02=0x7f090c56;
  public static final int image_bridge_bg=0x7f090c57;
  public static final int image_bridge_default=0x7f090c58;
  public static final int image_brother=0x7f090c59;
  public static final int image_brother_1=0x7f090c5a;
  public static final int image_brother_40dp=0x7f090c5b;
  public static final int image_brother_white_72dp=0x7f090c5c;
  public static final int image_button_blue_down=0x7f090c5d;
  public static final int image_button_blue_up=0x7f090c5e;
  public static final int image_button_yellow_down=0x7f090c5f;
  public static final int image_button_yellow_up=0x7f090c60;
  public static final int image_circle=0x7f090c61;
  public static final int image_circlegray=0x7f090c62;
  public static final int image_cube=0x7f090c63;
  public static final int image_default=0x7f090c64;
  public static final int image_default_72dp=0x7f090c65;
  public static final int image_device_bg=0x7f090c66;
  /**
   * One more step is skipped: 0x7f090c66 is followed by 0x7f090c68. Across the whole class the
   * range runs from 0x0b0e to 0x0c9d, which is 400 slots. That holds 391 constants plus nine
   * skipped values: one after b7d, one after bbd, five after bc7, one after bec, and one after
   * c66.
   */
  public static final int image_dock=0x7f090c68;
  public static final int image_dock_with_cube=0x7f090c69;
  public static final int image_fan=0x7f090c6a;
  public static final int image_fan_line=0x7f090c6b;
  public static final int image_father=0x7f090c6c;
  public static final int image_father_1=0x7f090c6d;
  public static final int image_fengjing_qing=0x7f090c6e;
  public static final int image_fengjing_wanshang=0x7f090c6f;
  public static final int image_fengjing_xiaxue=0x7f090c70;
  public static final int image_fengjing_xiayu=0x7f090c71;
  public static final int image_grandfather=0x7f090c72;
  public static final int image_grandfather_1=0x7f090c73;
  public static final int image_grandmother=0x7f090c74;
  public static final int image_grandmother_1=0x7f090c75;
  public static final int image_heating=0x7f090c76;
  public static final int image_infantboy=0x7f090c77;
  public static final int image_infantboy_white=0x7f090c78;
  public static final int image_infantboy_white_72dp=0x7f090c79;
  public static final int image_infantgirl=0x7f090c7a;
  public static final int image_infantgirl_white=0x7f090c7b;
  public static final int image_infantgirl_white_72dp=0x7f090c7c;
  /**
   * These eleven constants hold the names with suffixes 00 through 100, but in string order, not
   * numeric order. _10 is 0x7f090c7e, _100 is 0x7f090c7f and _20 is 0x7f090c80. A lookup such as
   * base + suffix / 10 would return the wrong entry for every suffix from 20 up. Pick the constant
   * by its name, or build an explicit table.
   */
  public static final int image_juanlian_00=0x7f090c7d;
  public static final int image_juanlian_10=0x7f090c7e;
  /**
   * image_juanlian_100 sits between _10 and _20 because "100" sorts after "10" and before "20" as
   * text. This is the only entry in the group that breaks the tens pattern.
   */
  public static final int image_juanlian_100=0x7f090c7f;
  public static final int image_juanlian_20=0x7f090c80;
  public static final int image_juanlian_30=0x7f090c81;
  public static final int image_juanlian_40=0x7f090c82;
  public static final int image_juanlian_50=0x7f090c83;
  public static final int image_juanlian_60=0x7f090c84;
  public static final int image_juanlian_70=0x7f090c85;
  public static final int image_juanlian_80=0x7f090c86;
  public static final int image_juanlian_90=0x7f090c87;
  /**
   * image_lamp_light_010 (0x7f090c88) sorts before image_lamp_lightsmall_010 (0x7f090c8a) because
   * '_' is 0x5f and 's' is 0x73. The two _press variants sit next to their base names at c89 and
   * c8b.
   */
  public static final int image_lamp_light_010=0x7f090c88;
  public static final int image_lamp_light_010_press=0x7f090c89;
  public static final int image_lamp_lightsmall_010=0x7f090c8a;
  public static final int image_lamp_lightsmall_010_press=0x7f090c8b;
  public static final int image_light=0x7f090c8c;
  public static final int image_manual_operation=0x7f090c8d;
  public static final int image_monther_1=0x7f090c8e;
  public static final int image_monther_40dp=0x7f090c8f;
  public static final int image_monther_white_72dp=0x7f090c90;
  public static final int image_no_found_equipment=0x7f090c91;
  public static final int image_off=0x7f090c92;
  public static final int image_out_mode=0x7f090c93;
  public static final int image_oven=0x7f090c94;
  public static final int image_prompt_01=0x7f090c95;
  public static final int image_prompt_02=0x7f090c96;
  public static final int image_qr_code2=0x7f090c97;
  public static final int image_refrigeration=0x7f090c98;
  public static final int image_search_result_empty=0x7f090c99;
  public static final int image_side01=0x7f090c9a;
  public static final int image_side02=0x7f090c9b;
  public static final int image_sister=0x7f090c9c;
  /**
   * This is the highest value in the class, 0x7f090c9d, entry 3229. Each constant appears once
   * with its own value. No two names share an ID, so comparing two of these ints for equality is
   * enough to tell the drawables apart.
   */
  public static final int image_sister_1=0x7f090c9d;
}
