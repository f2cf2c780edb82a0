// Stand-in for the device-auth OperationParameter (not served as a jar): only what this app calls.
package com.huawei.security.deviceauth;

/**
 * One operation between this device and a peer: the session, both ids and types, the service,
 * and the callback.
 */
public class OperationParameter {
    private final String mSessionId;

    private byte[] mSelfId;

    private int mSelfType;

    private byte[] mPeerId;

    private int mPeerType;

    private String mServiceType;

    private HwDevAuthCallback mCallbackHandler;

    public OperationParameter(String sessionId) {
        mSessionId = sessionId;
    }

    public void setSelfId(byte[] selfId) {
        mSelfId = selfId;
    }

    public void setSelfType(int selfType) {
        mSelfType = selfType;
    }

    public void setPeerId(byte[] peerId) {
        mPeerId = peerId;
    }

    public void setPeerType(int peerType) {
        mPeerType = peerType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public void setCallbackHandler(HwDevAuthCallback callbackHandler) {
        mCallbackHandler = callbackHandler;
    }
}
