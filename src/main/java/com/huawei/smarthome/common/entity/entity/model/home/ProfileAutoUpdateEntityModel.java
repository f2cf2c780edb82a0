/*
 * Carries one profile update record: an item, a version, an introduction, a numeric update state
 * and a gateway id. Each is bound by fastjson to the camel-case key named in its JSONField.
 * toString builds a log line containing every field, with the string values between quote labels
 * and the update state written bare.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class ProfileAutoUpdateEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 6585543452525297960L;
    @JSONField(name = "gatewayId")
    public String mGatewayId;
    @JSONField(name = "introduction")
    public String mIntroduction;
    @JSONField(name = "item")
    public String mItem;
    /**
     * This is an int, so a JSON object without updateState leaves 0 here rather than null, unlike
     * the String fields.
     */
    @JSONField(name = "updateState")
    public int mUpdateState;
    @JSONField(name = "version")
    public String mVersion;

    @Override
    public String toString() {
        // Each appendValue call takes one field's value plus the label of the following field, so
        // the labels run one step ahead of the values. Moving a field means moving its value and
        // the preceding label together.
        StringBuilder record = SharedHelpers.newBuilder("ProfileAutoUpdateEntityModel{", "mItem='");
        SharedHelpers.appendValue(record, this.mItem, '\'', ", mVersion='");
        SharedHelpers.appendValue(record, this.mVersion, '\'', ", mIntroduction='");
        SharedHelpers.appendValue(record, this.mIntroduction, '\'', ", mUpdateState=");
        // The int is appended directly without quotes. The gateway label is added next, and then
        // closeWithValue is given the gateway id, the quote and the closing brace.
        StringBuilder gatewayRecord = record.append(this.mUpdateState).append(", mGatewayId='");
        return SharedHelpers.closeWithValue(this.mGatewayId, gatewayRecord, '\'', '}');
    }

    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return this.mGatewayId;
    }

    @JSONField(name = "gatewayId")
    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    @JSONField(name = "introduction")
    public String getIntroduction() {
        return this.mIntroduction;
    }

    @JSONField(name = "introduction")
    public void setIntroduction(String introduction) {
        this.mIntroduction = introduction;
    }

    @JSONField(name = "item")
    public String getItem() {
        return this.mItem;
    }

    @JSONField(name = "item")
    public void setItem(String item) {
        this.mItem = item;
    }

    @JSONField(name = "updateState")
    public int getUpdateState() {
        return this.mUpdateState;
    }

    @JSONField(name = "updateState")
    public void setUpdateState(int updateState) {
        this.mUpdateState = updateState;
    }

    @JSONField(name = "version")
    public String getVersion() {
        return this.mVersion;
    }

    @JSONField(name = "version")
    public void setVersion(String version) {
        this.mVersion = version;
    }
}
