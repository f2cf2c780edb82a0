/*
 * Carries the inputs of one device-auth operation into HichainService calls. The session id is
 * fixed when the object is built. The ids, types, service type and callback are filled in
 * afterwards through the setters, and any field that is never set stays null or 0.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk;

/**
 * One device-auth operation as the caller asks for it: the session, the ids and types of this
 * device and the peer, the service and the callback.
 */
public class OperationParameter {
    private final String mSessionId;

    /**
     * Stored by reference. setSelfId and getSelfId neither copy nor check the array, so the
     * caller's array is shared; the same holds for mPeerId.
     */
    private byte[] mSelfId;

    /**
     * Starts at 0 and is not checked here. UserType.validUserType is what tests a value against
     * the known identity types; the same applies to mPeerType.
     */
    private int mSelfType;

    private byte[] mPeerId;

    private int mPeerType;

    private String mServiceType;

    private HwDevAuthCallback mCallbackHandler;

    public OperationParameter(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public byte[] getSelfId() {
        return mSelfId;
    }

    public void setSelfId(byte[] selfId) {
        mSelfId = selfId;
    }

    public int getSelfType() {
        return mSelfType;
    }

    public void setSelfType(int selfType) {
        mSelfType = selfType;
    }

    public byte[] getPeerId() {
        return mPeerId;
    }

    public void setPeerId(byte[] peerId) {
        mPeerId = peerId;
    }

    public int getPeerType() {
        return mPeerType;
    }

    public void setPeerType(int peerType) {
        mPeerType = peerType;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public HwDevAuthCallback getCallbackHandler() {
        return mCallbackHandler;
    }

    public void setCallbackHandler(HwDevAuthCallback callbackHandler) {
        mCallbackHandler = callbackHandler;
    }
}
