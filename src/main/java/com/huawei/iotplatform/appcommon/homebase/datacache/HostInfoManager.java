/*
 * Keeps one HostInfo record for the cloud: host addresses, four ports and an expiry time. The
 * record is kept through SpCache under the save name iot_host_info and read back as a HostInfo.
 * Callers reach it through the shared instance field. isValid loads the record with get() and
 * decides whether it is complete and not yet expired. JSONField fixes the JSON keys, so the stored
 * text uses names such as cloudPrimaryUrl rather than the m-prefixed field names.
 */
package com.huawei.iotplatform.appcommon.homebase.datacache;

import android.text.TextUtils;

import cafebabe.SpCache;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;

public class HostInfoManager
  extends SpCache<HostInfoManager.HostInfo>
{
  private static final String TAG = "HostInfoManager";
  /**
   * Shared instance, created once when the class loads.
   */
  public static HostInfoManager instance = new HostInfoManager();
  
  @Override
  public Class<HostInfo> getDataClass()
  {
    // Given to SpCache as the type of the kept record, so get() returns a HostInfo.
    return HostInfo.class;
  }
  
  @Override
  public String getSaveName()
  {
    // Save name given to SpCache for this record; a record saved under one name is looked up under
    // that same name.
    return "iot_host_info";
  }
  
  /**
   * Returns true only when all of these hold: a record exists, all six host strings are non-empty,
   * all four ports are positive, and timeOfValidity is in the future. Each group stops at its
   * first failure, logs which field failed and returns false. Role is never checked.
   */
  public boolean isValid()
  {
    HostInfo localHostInfo = get();
    boolean bool;
    if (localHostInfo == null)
    {
      Log.warn(true, TAG, new Object[] { "HostInfo is null" });
      return false;
    }
    // Strings are checked in a fixed order: smartHomeHost, iotHost, cloudPrimaryUrl,
    // cloudStandbyUrl, resourceHost, scenarioHost. Only the first empty one is logged, and the log
    // line for resourceHost reads "cdn is empty".
    if (TextUtils.isEmpty(localHostInfo.getSmartHomeHost()))
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "smartHostKey is empty" });
    }
    else if (TextUtils.isEmpty(localHostInfo.getIotHost()))
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "iotHost is empty" });
    }
    else if (TextUtils.isEmpty(localHostInfo.getCloudPrimaryUrl()))
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "cloudPrimaryUrl is empty" });
    }
    else if (TextUtils.isEmpty(localHostInfo.getCloudStandbyUrl()))
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "coudStandbyUrl is empty" });
    }
    else if (TextUtils.isEmpty(localHostInfo.getResourceHost()))
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "cdn is empty" });
    }
    else if (TextUtils.isEmpty(localHostInfo.getScenarioHost()))
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "scenario is empty" });
    }
    else
    {
      bool = false;
    }
    if (bool)
    {
      return false;
    }
    // A port of zero or below counts as unset, so a record parsed without a port field, which
    // leaves the int at its default 0, fails here.
    if (localHostInfo.getHttpPort() <= 0)
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "httpsPort is fault" });
    }
    else if (localHostInfo.getMqttPort() <= 0)
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "mqttPort is fault" });
    }
    else if (localHostInfo.getCoapPort() <= 0)
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "coapPort is fault" });
    }
    else if (localHostInfo.getCoapsPort() <= 0)
    {
      bool = true;
      Log.warn(true, TAG, new Object[] { "coapsPort is fault" });
    }
    else
    {
      bool = false;
    }
    if (bool)
    {
      return false;
    }
    // Both values are epoch milliseconds. For example, a timeOfValidity of 1000 checked at a
    // current time of 2000 fails. Equal values also fail because the test is <=.
    long l1 = localHostInfo.getTimeOfValidity();
    long l2 = System.currentTimeMillis();
    if (l1 <= l2)
    {
      Log.info(true, TAG, new Object[] { "timeOfValidityKey is out time" });
      return false;
    }
    Log.info(true, TAG, new Object[] { "no need get select from cloud" });
    return true;
  }
  
  /**
   * Bean for the kept record: public fields with plain getters and setters, whose JSON keys come
   * from the JSONField names.
   */
  public static class HostInfo
    implements Serializable
  {
    /**
     * A fixed serialVersionUID keeps Java serialization of HostInfo compatible for as long as it
     * stays unchanged.
     */
    public static final long serialVersionUID = -937209390831332410L;
    @JSONField(name="cloudPrimaryUrl")
    public String mCloudPrimaryUrl;
    @JSONField(name="cloudStandbyUrl")
    public String mCloudStandbyUrl;
    @JSONField(name="coapPort")
    public int mCoapPort;
    @JSONField(name="coapsPort")
    public int mCoapsPort;
    @JSONField(name="httpPort")
    public int mHttpPort;
    @JSONField(name="iotHost")
    public String mIotHost;
    @JSONField(name="mqttPort")
    public int mMqttPort;
    @JSONField(name="resourceHost")
    public String mResourceHost;
    /**
     * Kept and returned, but not used by isValid.
     */
    @JSONField(name="role")
    public int mRole;
    @JSONField(name="scenarioHost")
    public String mScenarioHost;
    @JSONField(name="smartHomeHost")
    public String mSmartHomeHost;
    /**
     * Expiry instant in epoch milliseconds, compared with System.currentTimeMillis in isValid.
     */
    @JSONField(name="timeOfValidity")
    public long mTimeOfValidity;
    
    public String getCloudPrimaryUrl()
    {
      return this.mCloudPrimaryUrl;
    }
    
    public String getCloudStandbyUrl()
    {
      return this.mCloudStandbyUrl;
    }
    
    public int getCoapPort()
    {
      return this.mCoapPort;
    }
    
    public int getCoapsPort()
    {
      return this.mCoapsPort;
    }
    
    public int getHttpPort()
    {
      return this.mHttpPort;
    }
    
    public String getIotHost()
    {
      return this.mIotHost;
    }
    
    public int getMqttPort()
    {
      return this.mMqttPort;
    }
    
    public String getResourceHost()
    {
      return this.mResourceHost;
    }
    
    public int getRole()
    {
      return this.mRole;
    }
    
    public String getScenarioHost()
    {
      return this.mScenarioHost;
    }
    
    public String getSmartHomeHost()
    {
      return this.mSmartHomeHost;
    }
    
    public long getTimeOfValidity()
    {
      return this.mTimeOfValidity;
    }
    
    public void setCloudPrimaryUrl(String paramString)
    {
      this.mCloudPrimaryUrl = paramString;
    }
    
    public void setCloudStandbyUrl(String paramString)
    {
      this.mCloudStandbyUrl = paramString;
    }
    
    public void setCoapPort(int paramInt)
    {
      this.mCoapPort = paramInt;
    }
    
    public void setCoapsPort(int paramInt)
    {
      this.mCoapsPort = paramInt;
    }
    
    public void setHttpPort(int paramInt)
    {
      this.mHttpPort = paramInt;
    }
    
    public void setIotHost(String paramString)
    {
      this.mIotHost = paramString;
    }
    
    public void setMqttPort(int paramInt)
    {
      this.mMqttPort = paramInt;
    }
    
    public void setResourceHost(String paramString)
    {
      this.mResourceHost = paramString;
    }
    
    public void setRole(int paramInt)
    {
      this.mRole = paramInt;
    }
    
    public void setScenarioHost(String paramString)
    {
      this.mScenarioHost = paramString;
    }
    
    public void setSmartHomeHost(String paramString)
    {
      this.mSmartHomeHost = paramString;
    }
    
    public void setTimeOfValidity(long paramLong)
    {
      this.mTimeOfValidity = paramLong;
    }
  }
}
