/*
 * Request body that NetworkService.logout posts to the v1 user logout endpoint. It carries device
 * info, a privacy-cancel flag and the pushtmid value, as public fields with matching getters and
 * setters.
 */
package com.huawei.hiscenario.network.bean.logout;

import com.huawei.hiscenario.network.bean.AppDeviceInfo;

public class LogoutReq {
    public AppDeviceInfo deviceInfo;

    /**
     * A primitive, so it is false unless set.
     */
    public boolean privacyCanceled;

    public String pushtmid;

    public AppDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(AppDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public boolean isPrivacyCanceled() {
        return privacyCanceled;
    }

    public void setPrivacyCanceled(boolean privacyCanceled) {
        this.privacyCanceled = privacyCanceled;
    }

    public String getPushtmid() {
        return pushtmid;
    }

    public void setPushtmid(String pushtmid) {
        this.pushtmid = pushtmid;
    }
}
