package com.huawei.smarthome.content.speaker.bean;

/**
 * 数据实体类 基类方便泛型传参
 */
public interface IDataBean {
}
