package com.huawei.hiscenario.smarthome;

/**
 * Adapter over a LoginInfoEntity; every getter but getAccessToken needs getUserInfo() to be
 * non-null.
 */
public final class IAuthHuaweiId$2 implements IAuthHuaweiId {
    public final LoginInfoEntity val$authId;

    public IAuthHuaweiId$2(LoginInfoEntity loginInfoEntity) {
        this.val$authId = loginInfoEntity;
    }

    public String getAccessToken() {
        return this.val$authId.getAccessToken();
    }

    public String getAvatarUri() {
        return this.val$authId.getUserInfo().getHeadPictureUrl();
    }

    public String getNickName() {
        return this.val$authId.getUserInfo().getNickName();
    }

    public String getServiceCountryCode() {
        return this.val$authId.getUserInfo().getServiceNationalCode();
    }

    public String getUid() {
        return this.val$authId.getUserInfo().getUserId();
    }
}
