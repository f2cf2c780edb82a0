/*
 * Holds one device's extra data on top of the inherited device entity, for fastjson to read and
 * write under the JSON keys named in its @JSONField annotations. Most values have a field and an
 * accessor pair that carry the same key, so the JSON name stays the same whichever member fastjson
 * binds. The class nests ChildrenSceneEntity for the linked scenes, stores a nested Device, and
 * builds a toString summary in which identifying strings go through FuzzyData.fuzzy. It implements
 * Serializable, so it can also go through Java serialization.
 */
package com.huawei.smarthome.common.entity.device;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.Device;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;
import java.util.List;

/**
 * 设备的扩展bean类
 *
 */
public class AiLifeDeviceEntity extends HiLinkDeviceEntity implements Serializable {
    /**
     * 错误码
     */
    @JSONField(name = "resultCode")
    public String mResultCode;

    public String mGroupId;
    /**
     * Initial capacity of the StringBuffer in toString; the buffer still grows past 1024 chars if
     * the fuzzed values need more room.
     */
    public static final int STRING_BUFFER_LEN = 1024;
    /**
     * Changing this id makes instances serialized earlier fail Java deserialization with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -4201129864755199304L;

    public String mJumpFrom;

    /**
     * 场景实体
     */
    public static class ChildrenSceneEntity implements Serializable {
        /**
         * id
         */
        @JSONField(name = "id")
        public String mSceneId;

        /**
         * sceneName
         */
        @JSONField(name = "sceneName")
        public String mSceneName;

        /**
         * Fixed serialization id, because each list element under sceneIds is serialized along
         * with its parent entity.
         */
        public static final long serialVersionUID = 8214856299696556321L;

        /**
         * The getter and setter repeat the field's "id" key, so the scene id maps to "id" and not
         * to "sceneId", the name derived from the accessor.
         */
        @JSONField(name = "id")
        public String getSceneId() {
            return mSceneId;
        }

        @JSONField(name = "sceneName")
        public String getSceneName() {
            return mSceneName;
        }

        @JSONField(name = "id")
        public void setSceneId(String paramSceneId) {
            mSceneId = paramSceneId;
        }

        @JSONField(name = "sceneName")
        public void setSceneName(String paramSceneName) {
            mSceneName = paramSceneName;
        }
    }

    /**
     * 入网所用verificationID
     */
    @JSONField(name = "verifyCodeDevId")
    public String mVerifyCodeDeviceId;

    /**
     * 是否为本地设备
     */
    @JSONField(name = "isLocalDevice")
    public boolean mIsLocalDevice = false;

    /**
     * 绑定所用from
     */
    @JSONField(name = "from")
    public String mFrom;

    /**
     * 绑定所用to
     */
    @JSONField(name = "to")
    public String mTo;

    /**
     * 绑定所用ownerName
     */
    @JSONField(name = "ownerName")
    public String mOwnerName;

    /**
     * Starts false. The accessors isDeleted and setDeleted carry the same key, so the JSON name
     * stays "isDeleted" and does not become "deleted", the name derived from the accessors.
     */
    @JSONField(name = "isDeleted")
    public boolean mIsDeleted;

    /**
     * The JSON key "isTitleOrNot" differs from both the field name and the accessor names, so all
     * three members must keep the same annotation.
     */
    @JSONField(name = "isTitleOrNot")
    public boolean mIsTitle;

    /**
     * If "isLocalDevice" is missing from the input, the value stays at its default of false;
     * setIsLocalDevice at the end of the class writes the same key.
     */
    @JSONField(name = "isLocalDevice")
    public boolean getIsLocalDevice() {
        return mIsLocalDevice;
    }

    public String getJumpFrom() {
        return mJumpFrom;
    }

    public void setJumpFrom(String jumpFrom) {
        mJumpFrom = jumpFrom;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setFrom(String paramFrom) {
        mFrom = paramFrom;
    }

    @JSONField(name = "to")
    public String getTo() {
        return mTo;
    }

    @JSONField(name = "to")
    public void setTo(String paramTo) {
        mTo = paramTo;
    }

    @JSONField(name = "ownerName")
    public void setOwnerName(String paramOwnerName) {
        mOwnerName = paramOwnerName;
    }

    @JSONField(name = "verifyCodeDevId")
    public String getVerifyCodeDeviceId() {
        return mVerifyCodeDeviceId;
    }

    @JSONField(name = "verifyCodeDevId")
    public void setVerifyCodeDeviceId(String paramDeviceId) {
        mVerifyCodeDeviceId = paramDeviceId;
    }

    @JSONField(name = "ownerName")
    public String getOwnerName() {
        return mOwnerName;
    }

    @JSONField(name = "isDeleted")
    public boolean isDeleted() {
        return mIsDeleted;
    }

    @JSONField(name = "isDeleted")
    public void setDeleted(boolean paramIsDeleted) {
        mIsDeleted = paramIsDeleted;
    }

    @JSONField(name = "isTitleOrNot")
    public boolean isTitle() {
        return mIsTitle;
    }

    @JSONField(name = "isTitleOrNot")
    public void setTitle(boolean paramIsTitle) {
        mIsTitle = paramIsTitle;
    }

    /**
     * 扩展设备类，增加场景id
     */
    @JSONField(name = "sceneIds")
    public List<AiLifeDeviceEntity.ChildrenSceneEntity> mChildrenSceneIds;

    /**
     * 绑定设备状态
     */
    @JSONField(name = "deviceaddstatus")
    public int mDeviceAddStatus;

    /**
     * 设备数据实体
     */
    @JSONField(name = "device")
    public Device mDevice;

    /**
     * Stores the caller's list reference as it is, without copying. The value is null when
     * "sceneIds" was never set or was absent from the JSON.
     */
    @JSONField(name = "sceneIds")
    public void setChildrenSceneIds(List<AiLifeDeviceEntity.ChildrenSceneEntity> paramChildrenSceneIds) {
        mChildrenSceneIds = paramChildrenSceneIds;
    }

    @JSONField(name = "sceneIds")
    public List<AiLifeDeviceEntity.ChildrenSceneEntity> getChildrenSceneIds() {
        return mChildrenSceneIds;
    }

    @JSONField(name = "device")
    public void setDevice(Device paramDevice) {
        mDevice = paramDevice;
    }

    @JSONField(name = "device")
    public Device getDevice() {
        return mDevice;
    }

    public boolean getSupportShare() {
        return mIsSupportShare;
    }

    public void setSupportShare(boolean supportShare) {
        mIsSupportShare = supportShare;
    }

    /**
     * The key is all lowercase ("deviceaddstatus"). If it is never set, the status stays at the
     * int default of 0.
     */
    @JSONField(name = "deviceaddstatus")
    public void setDeviceAddStatus(int paramDeviceAddStatus) {
        mDeviceAddStatus = paramDeviceAddStatus;
    }

    @JSONField(name = "deviceaddstatus")
    public int getDeviceAddStatus() {
        return mDeviceAddStatus;
    }

    /**
     * The field is declared after the methods that use it, but its initializer runs at
     * construction, before any accessor can be called.
     */
    public boolean mIsSupportShare = true;

    @JSONField(name = "resultCode")
    public String getResultCode() {
        return mResultCode;
    }

    @JSONField(name = "resultCode")
    public void setResultCode(String paramResultCode) {
        mResultCode = paramResultCode;
    }

    @Override
    public String toString() {
        // Builds a summary of only five values: verifyCodeDevId, from, to and ownerName are each
        // passed through FuzzyData.fuzzy, and isTitleOrNot is appended raw. Group id, scenes,
        // device and status are left out.
        return new StringBuffer(STRING_BUFFER_LEN).append("HiLinkDeviceEntity{")
                .append("verifyCodeDevId='")
                .append(FuzzyData.fuzzy(mVerifyCodeDeviceId))
                .append('\'').append(", from=").append(FuzzyData.fuzzy(mFrom)).append(", to=")
                .append(FuzzyData.fuzzy(mTo)).append(", ownerName=").append(FuzzyData.fuzzy(mOwnerName))
                .append(", isTitleOrNot=")
                .append(mIsTitle).append('}').toString();
    }

    @JSONField(name = "isLocalDevice")
    public void setIsLocalDevice(boolean isLocalDevice) {
        mIsLocalDevice = isLocalDevice;
    }
}
