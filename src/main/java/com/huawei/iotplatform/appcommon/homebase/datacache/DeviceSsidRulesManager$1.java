package com.huawei.iotplatform.appcommon.homebase.datacache;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;

/**
 * Saves the fetched SSID rules and their version; only the null check decides whether the version
 * moves forward.
 */
public class DeviceSsidRulesManager$1
  implements Runnable
{
  public final DeviceSsidRulesManager outer;
  public final DeviceSsidRulesManager.SsidRules ssidRules;
  public final String version;

  public DeviceSsidRulesManager$1(DeviceSsidRulesManager paramDeviceSsidRulesManager, DeviceSsidRulesManager.SsidRules paramSsidRules, String paramString)
  {
    this.outer = paramDeviceSsidRulesManager;
    this.ssidRules = paramSsidRules;
    this.version = paramString;
  }
  
  @Override
  public void run()
  {
    String str = DeviceSsidRulesManager.getTag();
    long l1 = System.currentTimeMillis();
    // With null rules, both the in-memory and the stored version stay unchanged, so an empty fetch
    // does not mark the rules as current.
    if (this.ssidRules != null)
    {
      this.outer.mVersion = this.version;
      // The version is written before the rules, so if saving the rules fails the stored version
      // can claim rules that were never saved.
      SharedPreferencesUtil.setString("iot_ssid_rules_version", this.version);
      DeviceSsidRulesManager.saveRules(this.outer, this.ssidRules);
    }
    else
    {
      Log.warn(true, str, new Object[]{"save ssid rulse to db failed"});
    }
    Log.info(str, new Object[] { "saveToDatabase cost: ", SharedHelpers.millisSince(l1) });
  }
}
