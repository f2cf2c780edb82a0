package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity;

/**
 * The type Sensitive command.
 */
public class SensitiveCommand {
    public String mPhoneUuid;
    public String mCommandData;
    /**
     * Used as a string and put into the HMAC input by generateSensitiveCommand, so its exact text
     * matters to the receiver.
     */
    public String mTimestamp;

    /**
     * Instantiates a new Sensitive command.
     */
    public SensitiveCommand() {

    }

    /**
     * Gets phone uuid.
     *
     * @return the phone uuid
     */
    public String getPhoneUuid() {
        return mPhoneUuid;
    }

    /**
     * Sets phone uuid.
     *
     * @param phoneUuid the phone uuid
     */
    public void setPhoneUuid(String phoneUuid) {
        this.mPhoneUuid = phoneUuid;
    }

    /**
     * Gets command data.
     *
     * @return the command data
     */
    public String getCommandData() {
        return mCommandData;
    }

    /**
     * Sets command data.
     *
     * @param commandData the command data
     */
    public void setCommandData(String commandData) {
        this.mCommandData = commandData;
    }

    /**
     * Gets timestamp.
     *
     * @return the timestamp
     */
    public String getTimestamp() {
        return mTimestamp;
    }

    /**
     * Sets timestamp.
     *
     * @param timestamp the timestamp
     */
    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }
}
