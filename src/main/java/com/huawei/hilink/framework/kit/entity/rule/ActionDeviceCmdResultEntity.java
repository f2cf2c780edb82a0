package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

/**
 * ActionDeviceCmdResultEntity Class
 */
public class ActionDeviceCmdResultEntity extends BaseActionResultEntity {
    /**
     * Fixed UID keeps Java-serialized instances readable; changing it breaks reading earlier
     * serialized copies.
     */
    public static final long serialVersionUID = -1137860234563407937L;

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
     * Rule event result info entity
     */
    @JSONField(name = "result")
    public RuleEventResultInfoEntity mResult;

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
     * Get cmd entity
     *
     * @return CmdEntity value
     */
    @JSONField(name = "cmd")
    public CmdEntity getCommand() {
        return mCommand;
    }

    /**
     * Get rule event result info entity value
     *
     * @return RuleEventResultInfoEntity value
     */
    @JSONField(name = "result")
    public RuleEventResultInfoEntity getResult() {
        return mResult;
    }

    /**
     * Set device id value
     *
     * @param value device id value
     */
    @JSONField(name = "devId")
    public void setDeviceId(String value) {
        this.mDeviceId = value;
    }

    /**
     * Set device type value
     *
     * @param value device type value
     */
    @JSONField(name = "devType")
    public void setDeviceType(String value) {
        this.mDeviceType = value;
    }

    /**
     * Set cmd entity value
     *
     * @param cmdEntity cmd entity value
     */
    @JSONField(name = "cmd")
    public void setCommand(CmdEntity cmdEntity) {
        this.mCommand = cmdEntity;
    }

    /**
     * Set RuleEventResultInfoEntity value
     *
     * @param value execute result value
     */
    @JSONField(name = "result")
    public void setResult(RuleEventResultInfoEntity value) {
        this.mResult = value;
    }

    /**
     * The device id is masked with FuzzyData.fuzzy as in the request entity; the command and
     * result print through their own toString, or as "null".
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ActionDeviceCmdResultEntity{");
        builder.append(", executeTime='");
        builder.append(getExecuteTime());
        builder.append('\'');
        builder.append(", mDeviceId='");
        builder.append(FuzzyData.fuzzy(mDeviceId));
        builder.append('\'');
        builder.append(", mDeviceType='");
        builder.append(mDeviceType);
        builder.append('\'');
        builder.append(", mCommand=");
        builder.append(mCommand);
        builder.append(", mResult=");
        builder.append(mResult);
        builder.append('}');
        return builder.toString();
    }
}
