/*
 * Describes one device shown on a card: its identity, naming and type strings, an order value and
 * an edit flag. Fastjson maps each field to a JSON key through annotations that repeat on the
 * field, the getter and the setter. The accessors only read and write the fields, with no
 * validation. A freshly built entity starts with order at DEFAULT_ORDER and the edit flag false,
 * and keeps those values until JSON input or a setter changes them.
 */
package com.huawei.smarthome.common.entity.hag.cards;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 卡片单弄数据文据对象模型
 *
 */
public class DeviceEntity {
    /**
     * 默从顺序
     */
    public static final int DEFAULT_ORDER = -1;

    @JSONField(name = "deviceId")
    public String mDeviceId;

    @JSONField(name = "deviceName")
    public String mDeviceName;

    @JSONField(name = "deviceType")
    public String mDeviceType;

    /**
     * Starts at DEFAULT_ORDER, which is -1, so an entity that was never given an order can be told
     * apart from one given order 0.
     */
    @JSONField(name = "order")
    public int mOrder = DeviceEntity.DEFAULT_ORDER;

    /**
     * False until the JSON or setIsSupportEdit sets it. The getter is isSupportEdit and the setter
     * is setIsSupportEdit. Both carry the explicit isSupportEdit key, so fastjson does not derive
     * the key from the accessor names.
     */
    @JSONField(name = "isSupportEdit")
    public boolean mIsSupportEdit = false;

    @JSONField(name = "productId")
    public String mProductId;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "roomName")
    public String mRoomName;

    /**
     * 获取浩设章编塦
     *
     * @return 设章编塦
     */
    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取设章冗称
     *
     * @return 设章冗称
     */
    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 获取设章类墲
     *
     * @return 设章类墲
     */
    @JSONField(name = "deviceType")
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * 获取员韏
     *
     * @return 顺萾
     */
    @JSONField(name = "order")
    public int getOrder() {
        return mOrder;
    }

    /**
     * 获取产品编塦
     *
     * @return 产品编塦
     */
    @JSONField(name = "productId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * 获取浩设章标签角色
     *
     * @return 标签角色
     */
    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    /**
     * 获取房间冗称
     *
     * @return 房间冗称
     */
    @JSONField(name = "roomName")
    public String getRoomName() {
        return mRoomName;
    }

    /**
     * 获取是否支执编弄设睦
     *
     * @return true 表示支执编弄设睦
     */
    @JSONField(name = "isSupportEdit")
    public boolean isSupportEdit() {
        return mIsSupportEdit;
    }

    /**
     * 设置浩设章编塦
     *
     * @param deviceId 设章编塦
     */
    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * 设置设章冗称
     *
     * @param deviceName 设章冗称
     */
    @JSONField(name = "deviceName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    /**
     * 设置设章类墲
     *
     * @param deviceType 设章类墲
     */
    @JSONField(name = "deviceType")
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * 设置是否支执编弄设睦
     *
     * @param isSupportEdit 支执编弄设睦
     */
    @JSONField(name = "isSupportEdit")
    public void setIsSupportEdit(boolean isSupportEdit) {
        this.mIsSupportEdit = isSupportEdit;
    }

    /**
     * 设置员韏
     *
     * @param order 顺萾
     */
    @JSONField(name = "order")
    public void setOrder(int order) {
        // Any int is accepted, including DEFAULT_ORDER and other negatives. No range check is
        // made.
        this.mOrder = order;
    }

    /**
     * 设置产品编塦
     *
     * @param productId 产品类墲编塦
     */
    @JSONField(name = "productId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * 设置浩设章标签角色
     *
     * @param role 标签角色
     */
    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    /**
     * p设置房间名
     *
     * @param roomName 房间名
     */
    @JSONField(name = "roomName")
    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }
}
