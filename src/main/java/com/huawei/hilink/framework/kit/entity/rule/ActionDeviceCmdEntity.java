package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.TransInfoEntity;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

/**
 * ActionDeviceCmdEntity Class
 */
public class ActionDeviceCmdEntity extends BaseActionEntity {
    /**
     * Fixed UID keeps Java-serialized instances readable; changing it breaks reading earlier
     * serialized copies.
     */
    public static final long serialVersionUID = 1922019904914504839L;

    /**
     * Device id
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * Device type
     */
    @JSONField(name = "devType")
    public String mDeviceType;

    /**
     * cmd entity
     */
    @JSONField(name = "cmd")
    public CmdEntity mCommand;

    /**
     * Get device id value
     *
     * @return deviceid value
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Get device type value
     *
     * @return deviceType value
     */
    @JSONField(name = "devType")
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * Get cmd Entity value
     *
     * @return CmdEntity value
     */
    @JSONField(name = "cmd")
    public CmdEntity getCommand() {
        return mCommand;
    }

    /**
     * Set device id value
     *
     * @param value deviceid value
     */
    @JSONField(name = "devId")
    public void setDeviceId(String value) {
        this.mDeviceId = value;
    }

    /**
     * Set device type value
     *
     * @param value type value
     */
    @JSONField(name = "devType")
    public void setDeviceType(String value) {
        this.mDeviceType = value;
    }

    /**
     * Set CmdEntity
     *
     * @param cmdEntity cmd entity value
     */
    @JSONField(name = "cmd")
    public void setCommand(CmdEntity cmdEntity) {
        this.mCommand = cmdEntity;
    }

    /**
     * get label from TransInfoEntity
     *
     * @return label value
     */
    public String getLabel() {
        // Reads the field once into a local so the null check and the label check both act on the
        // same object.
        TransInfoEntity transInfo = this.mTransInfo;
        // Returns an empty string, never null, when there is no transfer info or it has no label,
        // so callers need no null check.
        if (transInfo != null && transInfo.getLabel() != null) {
            return this.mTransInfo.getLabel();
        }
        return "";
    }

    /**
     * The device id passes through FuzzyData.fuzzy so the raw id stays out of logs; the device
     * type and command are printed as they are.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ActionDeviceCmdEntity{");
        builder.append(", mDeviceId='");
        builder.append(FuzzyData.fuzzy(mDeviceId));
        builder.append('\'');
        builder.append(", mDeviceType='");
        builder.append(mDeviceType);
        builder.append('\'');
        builder.append(", mCommand=");
        builder.append(mCommand);
        builder.append('}');
        return builder.toString();
    }
}
