package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * 家庭信息表管理类
 */
public class HouseInfoTableManager {
}
