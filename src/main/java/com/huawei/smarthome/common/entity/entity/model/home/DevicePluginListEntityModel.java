/*
 * Wraps a list of device plugin records as one entity; toString prints each entry through
 * DevicePluginEntityModel.toString.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.List;

/**
 * 设备插件信息列表
 */
public class DevicePluginListEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -7207971254050587462L;

    public List<DevicePluginEntityModel> mPluginList;

    /**
     * 获取设备插件列表
     *
     * @return List<DevicePluginEntityModel>
     */
    public List<DevicePluginEntityModel> getPluginList() {
        return mPluginList;
    }

    /**
     * 设置设备插件列表
     *
     * @param pluginList 设备插件列表
     */
    public void setPluginList(List<DevicePluginEntityModel> pluginList) {
        mPluginList = pluginList;
    }

    @Override
    public String toString() {
        return "DevicePluginListEntityModel{"
            + "pluginList=" + mPluginList
            + '}';
    }
}
