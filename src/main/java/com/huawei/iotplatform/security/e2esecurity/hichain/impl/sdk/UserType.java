package com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityType;

/**
 * User types of device-auth operations; they carry the identity type values (device, user).
 */
public final class UserType {
    private UserType() {
    }

    /**
     * Whether a value is a known identity type.
     */
    public static boolean validUserType(int userType) {
        return IdentityType.fromValue(userType) != IdentityType.UNKNOWN;
    }
}
