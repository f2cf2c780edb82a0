package com.huawei.smarthome.homecommon;

/**
 * Resource IDs for plurals resources, with type byte 0x12; 2131886083 is 0x7F120003. They are
 * loaded through the quantity-string lookup, which chooses the form by count and locale.
 */
public final class R$plurals {
  public static final int IDS_plugin_settings_day_numbers = 2131886083;
  
  public static final int IDS_plugin_settings_hour_numbers = 2131886084;
  
  public static final int IDS_plugin_settings_minute_numbers = 2131886085;
  
  public static final int bridge_add_sub_finish_binding_tip = 2131886087;
  
  public static final int frequent_opration_new = 2131886092;
  
  public static final int minute_numbers = 2131886125;
  
  public static final int mtrl_badge_content_description = 2131886128;
  
  public static final int page_progress = 2131886129;
  
  public static final int plurals_common_hour = 2131886130;
  
  public static final int plurals_common_minute = 2131886131;
  
  /**
   * The react_native-prefixed plurals share this one ID space with the native ones. A rename
   * changes the field name, and regenerating can change the value.
   */
  public static final int plurals_react_native_audioPayment_customPurchaseDescription = 2131886132;
  
  public static final int plurals_react_native_audioPayment_startBuyDescription = 2131886133;
  
  public static final int plurals_react_native_audio_payment_behind = 2131886134;
  
  public static final int plurals_react_native_audio_payment_middle_buy = 2131886135;
  
  public static final int plurals_react_native_common_Common_HiresSongsCount = 2131886136;
  
  public static final int plurals_react_native_common_Common_haveVipSongsCount = 2131886137;
  
  public static final int plurals_react_native_musicBlocklist_addedSingersNumber = 2131886138;
  
  public static final int plurals_react_native_musicCollection_cancelCellectTips = 2131886139;
  
  public static final int plurals_react_native_musicCollection_deleteCellectTips = 2131886140;
  
  public static final int plurals_react_native_musicPlayControl_setStopPlayHourSuc = 2131886141;
  
  public static final int plurals_react_native_musicPlayControl_setStopPlaySuc = 2131886142;
  
  public static final int plurals_react_native_musicPlayControl_stopPlayTime = 2131886143;
  
  public static final int plurals_react_native_purchasesPrograms_allCharter = 2131886144;
  
  public static final int plurals_react_native_purchasesPrograms_boughtCharter = 2131886145;
  
  public static final int plurals_react_native_radioMusic_total = 2131886146;
  
  public static final int plurals_react_native_radioMusic_totalNumber = 2131886147;
  
  public static final int plurals_react_native_voiceCollection_cancelCellectTips = 2131886148;
  
  public static final int plurals_react_purchasesPrograms_charter = 2131886149;
  
  public static final int second_numbers = 2131886158;
  
  public static final int share_devices_dialog_title_tip1 = 2131886159;
  
  public static final int shared_select_device_items = 2131886160;
  
  public static final int star_progress = 2131886175;
  
  public static final int total_page = 2131886176;
}
