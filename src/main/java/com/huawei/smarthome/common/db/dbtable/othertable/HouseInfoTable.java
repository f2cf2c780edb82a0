package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * 家庭信息
 */
public class HouseInfoTable {
}
