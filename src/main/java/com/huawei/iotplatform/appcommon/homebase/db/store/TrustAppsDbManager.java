package com.huawei.iotplatform.appcommon.homebase.db.store;

/**
 * Table of the apps trusted to use the home base services, one row per package; HomeBaseDbHelper
 * creates it with the other tables (and when upgrading to version 2).
 */
public class TrustAppsDbManager {
    public static final String TABLE_NAME = "TrustApps";

    public static final String COLUMN_PACKAGE_NAME = "packageName";

    public static final String COLUMN_SIGNATURE = "signature";

    public static final String CREATE_TABLE_SQL = "create table  IF NOT EXISTS " + TABLE_NAME + "("
            + COLUMN_PACKAGE_NAME + " NVARCHAR(256) primary key not null," + COLUMN_SIGNATURE + " NTEXT)";
}
