/*
 * Device cache built on BaseCache. It stores HiLinkDeviceEntity objects in the DeviceTable table
 * of the database opened through HomeBaseDbHelper, keyed by device id. The shared instance is the
 * access point, and all caching and persistence come from BaseCache.
 */
package com.huawei.iotplatform.appcommon.homebase.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import cafebabe.AppContext2;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

public class DeviceManager
  extends BaseCache<HiLinkDeviceEntity>
{
  public static final String TABLE_NAME = "DeviceTable";
  public static final String TAG = "DeviceManager";
  /**
   * Single shared instance, returned by getInstance.
   */
  public static DeviceManager sInstance = new DeviceManager();
  
  public static DeviceManager getInstance()
  {
    return sInstance;
  }
  
  @Override
  public Class<HiLinkDeviceEntity> getDataClass()
  {
    return HiLinkDeviceEntity.class;
  }
  
  @Override
  public SQLiteDatabase getDatabase()
  {
    // Returns null, after logging, when the app context is not set or opening the database throws
    // SQLiteException. BaseCache passes that null on to DatabaseUtil.
    Context localContext = AppContext2.appContext;
    if (localContext == null)
    {
      Log.error(true, TAG, new Object[] { "BaseUtil.getAppContext() == null" });
      return null;
    }
    try
    {
      SQLiteDatabase localSQLiteDatabase = HomeBaseDbHelper.getInstance(localContext).getDatabase();
      return localSQLiteDatabase;
    }
    catch (SQLiteException localSQLiteException)
    {
      Log.error(true, TAG, new Object[] { "getDatabase error" });
    }
    return null;
  }
  
  @Override
  public String getKeyField(HiLinkDeviceEntity paramHiLinkDeviceEntity)
  {
    // A null entity yields an empty key, for which BaseCache.getContentValues returns null, so
    // set() writes no row for it.
    String str1 = "";
    String str2 = str1;
    if (paramHiLinkDeviceEntity != null) {
      str2 = paramHiLinkDeviceEntity.getDeviceId();
    }
    return str2;
  }
  
  @Override
  public String getTableName()
  {
    return "DeviceTable";
  }
  
  @Override
  public String getTag()
  {
    return TAG;
  }
}
