/*
 * Holds the factory id strings that DeviceUtils compares against manufacturer and factory ids.
 */
package com.huawei.smarthome.common.entity.sdk;

/**
 * 厂家ID常量
 */
public class DeviceFactoryId {
    public static final String FACTORY_ID_HUAWEI = "001";
    public static final String FACTORY_ID_HONOR = "002";
}
