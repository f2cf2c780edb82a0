/*
 * Models a scene as fastjson-bound Java objects. Each scene holds an icon, id, name, sequence and
 * a list of DeviceSceneInfoEntity entries; each entry holds an action, a device id and a list of
 * DeviceSceneServicesEntity entries; each of those holds a service id plus a free-form data map.
 * Every field and its accessors carry the same @JSONField name, so JSON keys such as "seq",
 * "devId" and "sid" stay fixed whatever the Java names are. For example,
 * {"sceneId":3,"seq":1,"sceneInfoList":[{"devId":"d1","action":1,"services":[{"sid":"s1","data":{"on":1}}]}]}
 * describes one scene with one device entry carrying one service. Setters store and getters return
 * the same references, with no copying.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

/**
 * DeviceBridgeSceneEntity
 *
 */
public class DeviceBridgeSceneEntity {
    /**
     * icon
     */
    @JSONField(name = "icon")
    public String mIcon;

    /**
     * sceneId
     */
    @JSONField(name = "sceneId")
    public int mSceneId;

    /**
     * name
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * seq
     */
    @JSONField(name = "seq")
    public int mSequence;

    /**
     * sceneInfoList
     */
    @JSONField(name = "sceneInfoList")
    public List<DeviceSceneInfoEntity> mSceneInfoList;

    /**
     * getIcon
     *
     * @return String
     */
    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    /**
     * setIcon
     *
     * @param icon icon
     */
    @JSONField(name = "icon")
    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    /**
     * getSceneId
     *
     * @return int
     */
    @JSONField(name = "sceneId")
    public int getSceneId() {
        // Defaults to 0 when nothing assigns it, so 0 cannot be told apart from an absent id.
        return mSceneId;
    }

    /**
     * setSceneId
     *
     * @param sceneId sceneId
     */
    @JSONField(name = "sceneId")
    public void setSceneId(int sceneId) {
        this.mSceneId = sceneId;
    }

    /**
     * getName
     *
     * @return String
     */
    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    /**
     * setName
     *
     * @param name name
     */
    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * getSequence
     *
     * @return int
     */
    @JSONField(name = "seq")
    public int getSequence() {
        // Read and written under the JSON key "seq", not "sequence", because the field and both
        // accessors name it so.
        return mSequence;
    }

    /**
     * setSequence
     *
     * @param sequence sequence
     */
    @JSONField(name = "seq")
    public void setSequence(int sequence) {
        this.mSequence = sequence;
    }

    /**
     * getSceneInfoList
     *
     * @return List
     */
    @JSONField(name = "sceneInfoList")
    public List<DeviceSceneInfoEntity> getSceneInfoList() {
        // Returns the stored list itself, so edits through it change this scene. It is null until
        // setSceneInfoList or deserialization assigns a list.
        return mSceneInfoList;
    }

    /**
     * setSceneInfoList
     *
     * @param sceneInfoList sceneInfoList
     */
    @JSONField(name = "sceneInfoList")
    public void setSceneInfoList(List<DeviceSceneInfoEntity> sceneInfoList) {
        this.mSceneInfoList = sceneInfoList;
    }

    /**
     * DeviceSceneInfoEntity
     *
     */
    public static class DeviceSceneInfoEntity {
        /**
         * action
         */
        @JSONField(name = "action")
        public int mAction;

        /**
         * devId
         */
        @JSONField(name = "devId")
        public String mDeviceId;

        /**
         * services
         */
        @JSONField(name = "services")
        public List<DeviceSceneServicesEntity> mServices;

        /**
         * getAction
         *
         * @return int
         */
        @JSONField(name = "action")
        public int getAction() {
            return mAction;
        }

        /**
         * setAction
         *
         * @param action action
         */
        @JSONField(name = "action")
        public void setAction(int action) {
            this.mAction = action;
        }

        /**
         * getDeviceId
         *
         * @return String
         */
        @JSONField(name = "devId")
        public String getDeviceId() {
            // Bound to the JSON key "devId"; the Java name mDeviceId never appears in the JSON.
            return mDeviceId;
        }

        /**
         * setDeviceId
         *
         * @param deviceId deviceId
         */
        @JSONField(name = "devId")
        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        /**
         * getServices
         *
         * @return List
         */
        @JSONField(name = "services")
        public List<DeviceSceneServicesEntity> getServices() {
            // Returns the live list, or null when no services were assigned, so an empty list and
            // a missing one are different states.
            return mServices;
        }

        /**
         * setServices
         *
         * @param services services
         */
        @JSONField(name = "services")
        public void setServices(List<DeviceSceneServicesEntity> services) {
            this.mServices = services;
        }
    }

    /**
     * DeviceSceneServicesEntity
     *
     */
    public static class DeviceSceneServicesEntity {
        /**
         * sid
         */
        @JSONField(name = "sid")
        public String mServiceId;

        /**
         * data
         */
        @JSONField(name = "data")
        public Map<String, Object> mData;

        /**
         * getServiceId
         *
         * @return String
         */
        @JSONField(name = "sid")
        public String getServiceId() {
            return mServiceId;
        }

        /**
         * setServiceId
         *
         * @param serviceId serviceId
         */
        @JSONField(name = "sid")
        public void setServiceId(String serviceId) {
            this.mServiceId = serviceId;
        }

        /**
         * getData
         *
         * @return Map
         */
        @JSONField(name = "data")
        public Map<String, Object> getData() {
            // Values are typed as Object, so each caller must check and cast them. The map
            // returned is the stored one, not a copy.
            return mData;
        }

        /**
         * setData
         *
         * @param data data
         */
        @JSONField(name = "data")
        public void setData(Map<String, Object> data) {
            // Stores the caller's map reference, so later changes the caller makes to that map
            // show through getData.
            this.mData = data;
        }
    }
}
