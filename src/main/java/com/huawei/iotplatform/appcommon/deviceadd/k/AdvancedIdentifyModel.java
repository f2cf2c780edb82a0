/*
 * Carries device identity data (devId, psk, code, cloudUrl, hwAccount) as a BaseEntityModel with
 * plain getters and setters. Every string starts as "" rather than null, so a fresh instance never
 * returns null from its getters. toString builds its text through SharedHelpers. It passes devId,
 * psk and code through CommonLibUtil.fuzzyData and hwAccount through fuzzyHwAccountName, and
 * appends cloudUrl unchanged.
 */
package com.huawei.iotplatform.appcommon.deviceadd.k;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

public class AdvancedIdentifyModel extends BaseEntityModel {
    /**
     * class serial version
     */
    public static final long serialVersionUID = -4460969427956993256L;

    public String devId = "";

    public String psk = "";

    public String code = "";
    /**
     * Cloud url
     */
    public String cloudUrl = "";

    public String hwAccount = "";

    public String getCloudUrl() {
        return cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getHwAccount() {
        return hwAccount;
    }

    public void setHwAccount(String hwAccount) {
        this.hwAccount = hwAccount;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    /**
     * Each appendStringCharString call appends a value, its closing apostrophe and the label of
     * the next field. The order of the calls therefore fixes the printed order devId, psk, code,
     * cloudUrl, hwAccount.
     */
    @Override
    public String toString() {
        final StringBuilder sb = SharedHelpers.newBuilderFromPair("WritesAdvancedIdentifyModel{", "devId='")
                .append(CommonLibUtil.fuzzyData(devId)).append('\'');
        sb.append(", psk='");
        SharedHelpers.appendStringCharString(sb, CommonLibUtil.fuzzyData(psk), '\'', ", code='");
        SharedHelpers.appendStringCharString(sb, CommonLibUtil.fuzzyData(code), '\'', ", cloudUrl='");
        SharedHelpers.appendStringCharString(sb, cloudUrl, '\'', ", hwAccount='");
        return sb.append(CommonLibUtil.fuzzyHwAccountName(hwAccount)).append('\'').append('}').toString();
    }
}
