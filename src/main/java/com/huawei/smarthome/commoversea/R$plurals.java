package com.huawei.smarthome.commoversea;

/**
 * These are IDs of plurals resources, type byte 0x12. Read them with getQuantityString, passing
 * the count, so that the right plural form is chosen for the locale.
 */
public final class R$plurals {
  /**
   * A plural string is selected by the quantity argument, and any format arguments are passed
   * separately. Passing only the count leaves placeholders beyond the first unfilled.
   */
  public static final int IDS_Airpurifier_Estimated_Used_Days = 0x7f120000;
  public static final int IDS_Airpurifier_Insufficient_filter = 0x7f120001;
  public static final int IDS_Airpurifier_Total_Trees_Number = 0x7f120002;
  public static final int IDS_plugin_settings_day_numbers = 0x7f120003;
  public static final int IDS_plugin_settings_hour_numbers = 0x7f120004;
  public static final int IDS_plugin_settings_minute_numbers = 0x7f120005;
  public static final int already_choose = 0x7f120006;
  public static final int bridge_add_sub_finish_binding_tip = 0x7f120007;
  public static final int daily_sign_share_tips_string = 0x7f120008;
  public static final int day_ago = 0x7f120009;
  public static final int devices_control_sdk_sweep_robot_clean_duration = 0x7f12000a;
  public static final int fiji_pair_device_count = 0x7f12000b;
  public static final int frequent_opration_new = 0x7f12000c;
  public static final int hiscenario_apps_with_number = 0x7f12000d;
  public static final int hiscenario_author_day_before = 0x7f12000e;
  public static final int hiscenario_author_hour_before = 0x7f12000f;
  public static final int hiscenario_author_min_before = 0x7f120010;
  public static final int hiscenario_count_range = 0x7f120011;
  public static final int hiscenario_count_range_display = 0x7f120012;
  public static final int hiscenario_day_range = 0x7f120013;
  public static final int hiscenario_devices_with_number = 0x7f120014;
  public static final int hiscenario_hour_range = 0x7f120015;
  public static final int hiscenario_light_num = 0x7f120016;
  public static final int hiscenario_minutes_later = 0x7f120017;
  public static final int hiscenario_minutes_seconds_later = 0x7f120018;
  public static final int hiscenario_number_of_selected_scenarios = 0x7f120019;
  public static final int hiscenario_open_door_by_card = 0x7f12001a;
  public static final int hiscenario_open_door_by_face = 0x7f12001b;
  public static final int hiscenario_open_door_by_fingerprint = 0x7f12001c;
  public static final int hiscenario_open_door_by_password = 0x7f12001d;
  public static final int hiscenario_seconds = 0x7f12001e;
  public static final int hiscenario_seconds_later = 0x7f12001f;
  public static final int hiscenario_unlock_more_game = 0x7f120020;
  public static final int hiscenario_voice_command_num = 0x7f120021;
  public static final int hisenario_day_unit = 0x7f120022;
  /**
   * The entry index jumps from 0x22 to 0x26 here. Entries 0x23 to 0x25 belong to the same table
   * but have no field in this class, so indexes in this class are not contiguous and must not be
   * derived by arithmetic.
   */
  public static final int hour_ago = 0x7f120026;
  /**
   * This is another gap in the indexes, from 0x26 to 0x2c.
   */
  public static final int laboratory_device_need_number = 0x7f12002c;
  public static final int minute_numbers = 0x7f12002d;
  public static final int minutes = 0x7f12002e;
  public static final int month_ago = 0x7f12002f;
  public static final int mtrl_badge_content_description = 0x7f120030;
  public static final int page_progress = 0x7f120031;
  public static final int plurals_common_hour = 0x7f120032;
  public static final int plurals_common_minute = 0x7f120033;
  public static final int plurals_react_native_audioPayment_customPurchaseDescription = 0x7f120034;
  public static final int plurals_react_native_audioPayment_startBuyDescription = 0x7f120035;
  public static final int plurals_react_native_audio_payment_behind = 0x7f120036;
  public static final int plurals_react_native_audio_payment_middle_buy = 0x7f120037;
  public static final int plurals_react_native_common_Common_HiresSongsCount = 0x7f120038;
  public static final int plurals_react_native_common_Common_haveVipSongsCount = 0x7f120039;
  public static final int plurals_react_native_musicBlocklist_addedSingersNumber = 0x7f12003a;
  public static final int plurals_react_native_musicCollection_cancelCellectTips = 0x7f12003b;
  public static final int plurals_react_native_musicCollection_deleteCellectTips = 0x7f12003c;
  public static final int plurals_react_native_musicPlayControl_setStopPlayHourSuc = 0x7f12003d;
  public static final int plurals_react_native_musicPlayControl_setStopPlaySuc = 0x7f12003e;
  public static final int plurals_react_native_musicPlayControl_stopPlayTime = 0x7f12003f;
  public static final int plurals_react_native_purchasesPrograms_allCharter = 0x7f120040;
  public static final int plurals_react_native_purchasesPrograms_boughtCharter = 0x7f120041;
  public static final int plurals_react_native_radioMusic_total = 0x7f120042;
  public static final int plurals_react_native_radioMusic_totalNumber = 0x7f120043;
  public static final int plurals_react_native_voiceCollection_cancelCellectTips = 0x7f120044;
  public static final int plurals_react_purchasesPrograms_charter = 0x7f120045;
  public static final int score_consumables_exchange_count_other_tip = 0x7f120046;
  public static final int score_consumables_exchange_count_tip = 0x7f120047;
  public static final int score_continuous_sign = 0x7f120048;
  public static final int score_daily_check = 0x7f120049;
  public static final int score_need_receiving_info = 0x7f12004a;
  public static final int score_payment_obtain_beans = 0x7f12004b;
  public static final int score_use_to_exchange = 0x7f12004c;
  /**
   * Entry 0x4d has no field in this class, so second_numbers is 0x4e rather than directly
   * following score_use_to_exchange at 0x4c.
   */
  public static final int second_numbers = 0x7f12004e;
  public static final int share_devices_dialog_title_tip1 = 0x7f12004f;
  public static final int shared_select_device_items = 0x7f120050;
  public static final int sign_lottery_draw_award_my_scores = 0x7f120051;
  public static final int sign_lottery_draw_award_of_times_new = 0x7f120052;
  public static final int sign_lottery_draw_award_scores_cost = 0x7f120053;
  public static final int sign_lottery_sign_tips = 0x7f120054;
  public static final int smart_device_new = 0x7f120055;
  /**
   * The indexes skip 0x56 and 0x57 here, and 0x59 and 0x5a before the next field. Look up each ID
   * by name only.
   */
  public static final int smarthome_home_title_member_number = 0x7f120058;
  public static final int smarthome_smarthome_device_groupbean_status_normal = 0x7f12005b;
  public static final int smarthome_smarthome_device_groupbean_status_offline = 0x7f12005c;
  public static final int smarthome_use_category_size = 0x7f12005d;
  public static final int speaker_sound_unit_db = 0x7f12005e;
  public static final int star_progress = 0x7f12005f;
  public static final int total_page = 0x7f120060;
  public static final int total_times = 0x7f120061;
  public static final int week_ago = 0x7f120062;
  public static final int year_ago = 0x7f120063;
}
