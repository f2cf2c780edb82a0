package com.huawei.ailife.service.openapi.model;

import cafebabe.ListUtil2;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.ailife.service.openapi.callback.CommandCallback;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;

import java.util.List;
import java.util.Map;

/**
 * 远程设备对象
 *
 */
public class HiLinkDevice extends HiLinkDeviceInfo {
    /**
     * Used as a log tag by callers of this class.
     */
    public static final String TAG = "HiLinkDevice";

    /**
     * 向设备发送命令（此处为空实现）
     *
     * @param serviceId  服务ID
     * @param parameters 命令参数
     * @param callback   命令回复回调
     */
    @JSONField(serialize = false)
    public void sendCommand(String serviceId, Map<String, Object> parameters, CommandCallback callback) {
    }

    /**
     * 获取设备服务配置信息
     *
     * @return 配置信息
     */
    @JSONField(serialize = false)
    public List<ServiceEntity> getProfileData() {
        // Always empty in this class, whatever the device holds.
        return ListUtil2.emptyList();
    }

    /**
     * 获取设备元数据信息
     *
     * @param metaDataType 元数据类型
     * @return 元数据内容
     */
    @JSONField(serialize = false)
    public String getMetaData(int metaDataType) {
        // Always returns an empty string, whatever metaDataType is passed.
        String delimiterTags = "";
        return delimiterTags;
    }

    /**
     * 设备是否已附着
     *
     * @return true 设备已附着
     */
    @JSONField(serialize = false)
    public boolean isAttached() {
        // Always false in this class, even after attach returns 0.
        return false;
    }

    /**
     * 附着设备
     *
     * @return 0表示成功，其他表示失败错误码
     */
    @JSONField(serialize = false)
    public int attach() {
        // Always reports success without changing any state; detach behaves the same.
        return 0;
    }

    /**
     * 解除设备附着
     *
     * @return 0表示成功，其他表示失败错误码
     */
    @JSONField(serialize = false)
    public int detach() {
        return 0;
    }
}
