/*
 * Holds the result of a WAN detection as mostly string fields plus two nullable Integer status
 * codes. fastjson binds most fields to PascalCase JSON keys through JSONField annotations, which
 * are repeated on each field and its accessors. Three fields have no annotation and take their
 * names from fastjson's defaults. toString writes every field into one log line, in an order that
 * differs from the declaration order and starts with the id. Plain getters and setters carry no
 * logic, so any checking of these values is left to callers.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class WanDetectInfoEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -8176739466698631557L;

    /**
     * Every annotated field repeats its key on the getter and the setter, so changing a JSON key
     * means editing all three places.
     */
    @JSONField(name = "AccessStatus")
    public String mAccessStatus;
    @JSONField(name = "AccessType")
    public String mAccessType;
    @JSONField(name = "AutoFlag")
    public String mAutoFlag;
    /**
     * Declared as Integer rather than int, so an absent BackupStatus key leaves null instead of 0;
     * the same holds for mHttpStatus.
     */
    @JSONField(name = "BackupStatus")
    public Integer mBackupStatus;
    @JSONField(name = "ConnectionStatus")
    public String mConnectionStatus;
    @JSONField(name = "ConnectionType")
    public String mConnectionType;
    @JSONField(name = "DefaultGateway")
    public String mDefaultGateway;
    @JSONField(name = "DetailErr")
    public String mDetailErr;
    /**
     * mDnsServers, mId and mPvcResult carry no JSONField, so their JSON names follow fastjson's
     * default naming instead of the PascalCase keys used by the other fields.
     */
    public String mDnsServers;
    @JSONField(name = "ErrReason")
    public String mErrorReason;
    @JSONField(name = "ExternalIPAddress")
    public String mExternalIpAddress;
    @JSONField(name = "HttpStatus")
    public Integer mHttpStatus;
    public String mId;
    public String mPvcResult;
    @JSONField(name = "SearchingStatus")
    public String mSearchingStatus;
    @JSONField(name = "Status")
    public String mStatus;

    /**
     * Bound to the JSON key Uptime, which is also the label toString prints for it.
     */
    @JSONField(name = "Uptime")
    public String mUpdateTime;
    @JSONField(name = "WanResult")
    public String mWanResult;

    @JSONField(name = "AccessStatus")
    public String getAccessStatus() {
        return mAccessStatus;
    }

    @JSONField(name = "AccessStatus")
    public void setAccessStatus(String accessStatus) {
        mAccessStatus = accessStatus;
    }

    @JSONField(name = "AccessType")
    public String getAccessType() {
        return mAccessType;
    }

    @JSONField(name = "AccessType")
    public void setAccessType(String accessType) {
        mAccessType = accessType;
    }

    @JSONField(name = "AutoFlag")
    public String getAutoFlag() {
        return mAutoFlag;
    }

    @JSONField(name = "AutoFlag")
    public void setAutoFlag(String autoFlag) {
        mAutoFlag = autoFlag;
    }

    @JSONField(name = "BackupStatus")
    public Integer getBackupStatus() {
        return mBackupStatus;
    }

    @JSONField(name = "BackupStatus")
    public void setBackupStatus(Integer backupStatus) {
        mBackupStatus = backupStatus;
    }

    @JSONField(name = "ConnectionStatus")
    public String getConnectionStatus() {
        return mConnectionStatus;
    }

    @JSONField(name = "ConnectionStatus")
    public void setConnectionStatus(String connectionStatus) {
        mConnectionStatus = connectionStatus;
    }

    @JSONField(name = "ConnectionType")
    public String getConnectionType() {
        return mConnectionType;
    }

    @JSONField(name = "ConnectionType")
    public void setConnectionType(String connectionType) {
        mConnectionType = connectionType;
    }

    @JSONField(name = "DefaultGateway")
    public String getDefaultGateway() {
        return mDefaultGateway;
    }

    @JSONField(name = "DefaultGateway")
    public void setDefaultGateway(String defaultGateway) {
        mDefaultGateway = defaultGateway;
    }

    @JSONField(name = "DetailErr")
    public String getDetailErr() {
        return mDetailErr;
    }

    @JSONField(name = "DetailErr")
    public void setDetailErr(String err) {
        mDetailErr = err;
    }

    public String getDnsServers() {
        return mDnsServers;
    }

    public void setDnsServers(String dnsServers) {
        mDnsServers = dnsServers;
    }

    @JSONField(name = "ErrReason")
    public String getErrorReason() {
        return mErrorReason;
    }

    @JSONField(name = "ErrReason")
    public void setErrorReason(String errorReason) {
        mErrorReason = errorReason;
    }

    @JSONField(name = "ExternalIPAddress")
    public String getExternalIpAddress() {
        return mExternalIpAddress;
    }

    @JSONField(name = "ExternalIPAddress")
    public void setExternalIpAddress(String externalIpAddress) {
        mExternalIpAddress = externalIpAddress;
    }

    /**
     * Can return null when HttpStatus was absent, so unboxing the result into an int throws
     * NullPointerException; getBackupStatus behaves the same way.
     */
    @JSONField(name = "HttpStatus")
    public Integer getHttpStatus() {
        return mHttpStatus;
    }

    @JSONField(name = "HttpStatus")
    public void setHttpStatus(Integer httpStatus) {
        mHttpStatus = httpStatus;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Unannotated like mId, so the PVC result is bound by default naming and printed under the
     * label PVCResult.
     */
    public String getPvcResult() {
        return mPvcResult;
    }

    public void setPvcResult(String pvcResult) {
        mPvcResult = pvcResult;
    }

    @JSONField(name = "SearchingStatus")
    public String getSearchingStatus() {
        return mSearchingStatus;
    }

    @JSONField(name = "SearchingStatus")
    public void setSearchingStatus(String searchingStatus) {
        mSearchingStatus = searchingStatus;
    }

    @JSONField(name = "Status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "Status")
    public void setStatus(String status) {
        mStatus = status;
    }

    @JSONField(name = "Uptime")
    public String getUpdateTime() {
        return mUpdateTime;
    }

    @JSONField(name = "Uptime")
    public void setUpdateTime(String updateTime) {
        mUpdateTime = updateTime;
    }

    @JSONField(name = "WanResult")
    public String getWanResult() {
        return mWanResult;
    }

    @JSONField(name = "WanResult")
    public void setWanResult(String wanResult) {
        mWanResult = wanResult;
    }

    @Override
    public String toString() {
        // Each appendValue call takes one field's value and the label of the next field, so every
        // label is written one call before its value. Inserting a field means splitting an
        // existing call into two.
        StringBuilder record = SharedHelpers.newBuilder("WandetectInfoEntityModel{", "ID='");
        SharedHelpers.appendValue(record, mId, '\'', ", AccessType='");
        SharedHelpers.appendValue(record, mAccessType, '\'', ", ConnectionType='");
        SharedHelpers.appendValue(record, mConnectionType, '\'', ", SearchingStatus='");
        SharedHelpers.appendValue(record, mSearchingStatus, '\'', ", PVCResult='");
        SharedHelpers.appendValue(record, mPvcResult, '\'', ", WanResult='");
        SharedHelpers.appendValue(record, mWanResult, '\'', ", ConnectionStatus='");
        SharedHelpers.appendValue(record, mConnectionStatus, '\'', ", ExternalIPAddress='");
        SharedHelpers.appendValue(record, mExternalIpAddress, '\'', ", DNSServers='");
        SharedHelpers.appendValue(record, mDnsServers, '\'', ", DefaultGateway='");
        SharedHelpers.appendValue(record, mDefaultGateway, '\'', ", ErrReason='");
        // After ErrReason, the next label ends with an equals sign and no quote, because
        // HttpStatus and BackupStatus are appended bare through StringBuilder.append(Object),
        // which prints null for an absent value.
        SharedHelpers.appendValue(record, mErrorReason, '\'', ", HttpStatus=");
        record.append(mHttpStatus);
        record.append(", BackupStatus=");
        record.append(mBackupStatus);
        // The quoted labels resume here, so DetailErr and the fields after it return to the
        // appendValue pattern.
        record.append(", DetailErr='");
        SharedHelpers.appendValue(record, mDetailErr, '\'', ", AccessStatus='");
        SharedHelpers.appendValue(record, mAccessStatus, '\'', ", Uptime='");
        SharedHelpers.appendValue(record, mUpdateTime, '\'', ", AutoFlag='");
        SharedHelpers.appendValue(record, mAutoFlag, '\'', ", Status='");
        // Status is the last field and goes to appendValueAndClose with the quote and the closing
        // brace, which ends the record.
        return SharedHelpers.appendValueAndClose(record, mStatus, '\'', '}');
    }
}
