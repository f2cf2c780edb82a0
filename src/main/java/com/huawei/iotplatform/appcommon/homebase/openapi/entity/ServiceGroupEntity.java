/*
 * Models one service-group record read by fastjson: an action name, a list of action profiles, and
 * a set of supported devices. Each action profile pairs a service id with a characteristic name
 * and value. Each supported-devices entry holds product ids and abstract abilities. Every field is
 * public and also has a getter/setter pair with the same JSON key, so fastjson uses the same names
 * whichever path it takes. getMapKeyValue is the only derived view: it flattens the profiles into
 * name-to-value pairs.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务组实体类
 *
 * 包含动作名、动作详情列表以及支持的设备
 */
public class ServiceGroupEntity {
    /**
     * actionProfile的json的key
     */
    @JSONField(name = "actionProfile")
    public List<ActionProfile> actionProfiles;

    /**
     * actionName的json的key
     */
    @JSONField(name = "actionName")
    public String actionName;

    /**
     * supportDevices的json的key
     */
    @JSONField(name = "supportDevices")
    public SupportDevice supportDevices;

    /**
     * 获取执行动作的详细列表.
     *
     * @return ActionProfile
     */
    @JSONField(name = "actionProfile")
    public List<ActionProfile> getAction() {
        // The JSON key is the singular "actionProfile" even though the value is a list. The getter
        // returns the stored list itself, so changes made through it show up in getMapKeyValue.
        return actionProfiles;
    }

    /**
     * 获取动作名.
     *
     * @return String
     */
    @JSONField(name = "actionName")
    public String getActionName() {
        return actionName;
    }

    /**
     * 将特征名和特征值写成Map
     *
     * @return Map<String, Object>
     */
    @JSONField(serialize = false)
    public Map<String, Object> getMapKeyValue() {
        // serialize=false keeps fastjson from writing a "mapKeyValue" property. ConcurrentHashMap
        // rejects null keys and null values, which is why the loop filters both before each put. A
        // fresh map is built on every call, so editing it never touches actionProfiles.
        Map<String, Object> result = new ConcurrentHashMap<>();
        // A null actionProfiles, as when the list was never set, yields an empty map, as does an
        // empty list.
        if (actionProfiles == null) {
            return result;
        }
        for (ActionProfile actionProfile : actionProfiles) {
            // Drops a null entry, a null value, or a name that is null or empty. A profile with
            // name "" and value 5 is dropped. A value of 0 or false is kept, because only null
            // values are excluded.
            if (actionProfile == null || actionProfile.characteristicValue == null
                || TextUtils.isEmpty(actionProfile.characteristicName)) {
                continue;
            }
            // serviceId is not part of the key, so a name repeated across profiles collides and
            // the later profile wins: brightness=10 followed by brightness=50 leaves brightness
            // mapped to 50.
            result.put(actionProfile.characteristicName, actionProfile.characteristicValue);
        }
        return result;
    }

    /**
     * 获取场景支持的设备列表
     *
     * @return SupportDevice
     */
    @JSONField(name = "supportDevices")
    public SupportDevice getSupportDevices() {
        // Null when the JSON had no "supportDevices" object, so callers must check before reading
        // productIds or abstractAbility.
        return supportDevices;
    }

    /**
     * 获取执行的动作详情
     *
     * 场景执行的动作的详细参数
     */
    public static class ActionProfile {
        /**
         * serviceId的json的key
         */
        @JSONField(name = "serviceId")
        public String serviceId;

        /**
         * characteristicName的json的key
         */
        @JSONField(name = "characteristicName")
        public String characteristicName;

        /**
         * characteristicValue的json的key
         */
        @JSONField(name = "characteristicValue")
        public Object characteristicValue;

        /**
         * 获取动作特征名称.
         *
         * @return String
         */
        @JSONField(name = "characteristicName")
        public String getCharacteristicName() {
            return characteristicName;
        }

        /**
         * 获取特征值.
         *
         * @return Object
         */
        @JSONField(name = "characteristicValue")
        public Object getCharacteristicValue() {
            // Typed Object, so it holds whatever fastjson produced for the JSON value, such as a
            // number, string, boolean or JSONObject. That object is passed as-is into
            // getMapKeyValue.
            return characteristicValue;
        }

        /**
         * 获取特征服务型.
         *
         * @return String
         */
        @JSONField(name = "serviceId")
        public String getServiceId() {
            return serviceId;
        }

        /**
         * 设置动作特征名称.
         *
         * @param characteristicName 动作特征名称
         */
        @JSONField(name = "characteristicName")
        public void setCharacteristicName(String characteristicName) {
            this.characteristicName = characteristicName;
        }

        /**
         * 设置特征值.
         *
         * @param characteristicValue 特征值
         */
        @JSONField(name = "characteristicValue")
        public void setCharacteristicValue(Object characteristicValue) {
            this.characteristicValue = characteristicValue;
        }

        /**
         * 设置特征服务型
         *
         * @param serviceId 特征服务型
         */
        @JSONField(name = "serviceId")
        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }
    }

    /**
     * 设备列表
     */
    public static class SupportDevice {
        /**
         * productIds的json的key
         */
        @JSONField(name = "productIds")
        public List<String> productIds;

        /**
         * abstractAbility的json的key
         */
        @JSONField(name = "abstractAbility")
        public List<String> abstractAbility;

        /**
         * 获取抽象能力.
         *
         * @return List<String>
         */
        @JSONField(name = "abstractAbility")
        public List<String> getAbstractAbility() {
            return abstractAbility;
        }

        /**
         * 获取支持设备列表
         *
         * @return List<String>
         */
        @JSONField(name = "productIds")
        public List<String> getProductIds() {
            return productIds;
        }

        /**
         * 设置抽象能力.
         *
         * @param abstractAbility 抽象能力
         */
        @JSONField(name = "abstractAbility")
        public void setAbstractAbility(List<String> abstractAbility) {
            this.abstractAbility = abstractAbility;
        }

        /**
         * 设置支持设备列表
         *
         * @param productIds 支持设备列表
         */
        @JSONField(name = "productIds")
        public void setProductIds(List<String> productIds) {
            this.productIds = productIds;
        }
    }

    /**
     * 设置动作列表.
     *
     * @param actionProfiles 动作列表
     */
    @JSONField(name = "actionProfile")
    public void setAction(List<ActionProfile> actionProfiles) {
        // Stores the caller's list reference, so later edits to that list change this entity and
        // what getMapKeyValue returns.
        this.actionProfiles = actionProfiles;
    }

    /**
     * 设置动作名.
     *
     * @param actionName 动作名
     */
    @JSONField(name = "actionName")
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    /**
     * 设置支持的设备列表.
     *
     * @param supportDevices 支持的设备列表.
     */
    @JSONField(name = "supportDevices")
    public void setSupportDevices(SupportDevice supportDevices) {
        this.supportDevices = supportDevices;
    }
}
