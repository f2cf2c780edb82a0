package com.huawei.smarthome.homecommon;

/**
 * Resource IDs for mipmap resources, with type byte 0x10; 2131820548 is 0x7F100004. Each one
 * resolves to a density-specific image at runtime.
 */
public final class R$mipmap {
  public static final int delete_red = 2131820548;
  
  public static final int ic_add_16 = 2131820551;
  
  public static final int ic_emty = 2131820553;
  
  public static final int ic_game = 2131820554;
  
  public static final int ic_kid = 2131820555;
  
  public static final int ic_knowledge = 2131820556;
  
  public static final int ic_life = 2131820559;
  
  public static final int ic_new = 2131820561;
  
  public static final int ic_tool = 2131820562;
}
