package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

/**
 * The information required to perform operations
 */
public class UserInfo {
    public byte[] mAuthId;

    public String mServiceType;

    public int mUserType;

    /**
     * Construction method
     */
    public UserInfo() {

        // Defaults to an empty array so getAuthId can clone without a null check. The setter and
        // constructors keep this rule, but assigning the public field directly does not.
        this.mAuthId = new byte[0];
    }

    /**
     * Obtain authId
     *
     * @return copy of the auth id
     */
    public byte[] getAuthId() {
        // Returns a copy, so changes to it do not reach the stored id.
        return mAuthId.clone();
    }

    /**
     * get service type
     * @return service type
     */
    public String getServiceType() {
        return mServiceType;
    }

    /**
     * get user type
     * @return user type
     */
    public int getUserType() {
        return mUserType;
    }

    /**
     * set authId
     * @param authId authId
     */
    public void setAuthId(byte[] authId) {
        if (authId != null) {
            this.mAuthId = authId.clone();
        } else {
            this.mAuthId = new byte[0];
        }
    }

    /**
     * set service type
     * @param serviceType serviceType
     */
    public void setServiceType(String serviceType) {
        this.mServiceType = serviceType;
    }

    /**
     * set user type
     * @param userType user type
     */
    public void setUserType(int userType) {
        this.mUserType = userType;
    }

    /**
     * Constructor function with parameter
     * @param serviceType the service type
     * @param authId authentication ID
     * @param userType user type
     */
    public UserInfo(String serviceType, byte[] authId, int userType) {
        // this() runs first so that a null authId keeps the empty default.
        this();
        this.mServiceType = serviceType;
        if (authId != null) {
            this.mAuthId = authId.clone();
        }
        this.mUserType = userType;
    }
}
