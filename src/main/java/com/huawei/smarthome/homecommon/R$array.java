package com.huawei.smarthome.homecommon;

/**
 * Resource IDs for array resources, with type byte 0x03, since 2130903041 is 0x7F030001. The gaps
 * between values belong to arrays not listed in this class.
 */
public final class R$array {
  public static final int age_group = 2130903041;
  
  public static final int artist_names = 2130903055;
  
  public static final int device_category = 2130903072;
  
  public static final int dst_7days_array = 2130903083;
  
  public static final int hilink_device_room_array = 2130903105;
  
  public static final int host_operation_sub_items = 2130903110;
  
  public static final int list_commonData = 2130903129;
  
  public static final int list_day_of_week_name = 2130903130;
  
  public static final int list_repeat_name = 2130903131;
  
  public static final int list_url_allow = 2130903132;
  
  public static final int music_albumIds = 2130903134;
  
  public static final int music_names = 2130903135;
  
  public static final int music_tokens_urls = 2130903136;
  
  public static final int router_beta_whitelist_add = 2130903143;
  
  public static final int router_subcategory = 2130903144;
  
  public static final int voip_rule_suffix = 2130903154;
}
