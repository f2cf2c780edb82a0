// Stand-in for the device-auth UserInfo (not served as a jar): only what this app calls.
package com.huawei.security.deviceauth;

/**
 * Who an operation is for: the auth id, the user type and the service type.
 */
public class UserInfo {
    private byte[] mAuthId;

    private int mUserType;

    private String mServiceType;

    public byte[] getAuthId() {
        return mAuthId;
    }

    public void setAuthId(byte[] authId) {
        mAuthId = authId;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setUserType(int userType) {
        mUserType = userType;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }
}
