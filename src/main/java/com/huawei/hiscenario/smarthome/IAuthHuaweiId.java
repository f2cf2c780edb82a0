package com.huawei.hiscenario.smarthome;

/**
 * Common account view over two sources: a HMS AuthHuaweiId ($1) or a LoginInfoEntity ($2).
 */
public interface IAuthHuaweiId {

    String getAccessToken();

    String getAvatarUri();

    String getNickName();

    String getServiceCountryCode();

    String getUid();
}
