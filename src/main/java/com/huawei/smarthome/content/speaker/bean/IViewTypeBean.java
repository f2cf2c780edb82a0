/*
 * Extends IDataBean with a get and set pair for a ViewType, letting one collection hold beans of
 * mixed view types.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.huawei.smarthome.content.speaker.mvvm.enums.ViewType;

/**
 * Adapter数据基类接口
 */
public interface IViewTypeBean extends IDataBean {
    void setViewType(ViewType viewType);

    ViewType getViewType();
}
