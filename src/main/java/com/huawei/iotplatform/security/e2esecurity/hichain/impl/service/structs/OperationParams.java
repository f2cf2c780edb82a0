/*
 * Bundles the session id, service type, self and peer ids with their types, and a callback handler
 * for one operation. It is built either from a session id alone or from an OperationParameter, and
 * the callback handler is set afterwards through setCallbackHandler, since neither constructor
 * fills it. Byte array getters return copies, and unset arrays read back as empty.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationParameter;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;

public class OperationParams {
    public String mSessionId;

    public String mServiceType;

    public byte[] mSelfAuthId;

    public int mSelfAuthType;

    public byte[] mPeerAuthId;

    public int mPeerAuthType;

    public CallbackMethods mCallbackHandler;

    /**
     * Only the session id is set; ids stay null and read back as empty arrays, types stay 0, and
     * the service type and callback stay null.
     */
    public OperationParams(String sessionId) {
        this.mSessionId = sessionId;
    }

    /**
     * A null parameter leaves every field at its default. Self and peer ids are assigned straight
     * from the parameter's getters rather than through setSelfId and setPeerId, so this
     * constructor makes no clone of its own.
     */
    public OperationParams(@NonNull OperationParameter operationParameter) {
        if (null != operationParameter) {
            this.mSessionId = operationParameter.getSessionId();
            this.mServiceType = operationParameter.getServiceType();
            this.mSelfAuthId = operationParameter.getSelfId();
            this.mSelfAuthType = operationParameter.getSelfType();
            this.mPeerAuthId = operationParameter.getPeerId();
            this.mPeerAuthType = operationParameter.getPeerType();
        }
    }

    public CallbackMethods getCallbackHandler() {
        return mCallbackHandler;
    }

    public byte[] getPeerId() {
        if (null == mPeerAuthId) {
            return new byte[0];
        } else {
            return mPeerAuthId.clone();
        }
    }

    public int getPeerType() {
        return mPeerAuthType;
    }

    public byte[] getSelfId() {
        if (null == mSelfAuthId) {
            return new byte[0];
        } else {
            return mSelfAuthId.clone();
        }
    }

    public int getSelfType() {
        return mSelfAuthType;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * Stores the reference as given; the handler is shared, not copied.
     */
    public void setCallbackHandler(@NonNull CallbackMethods value) {
        this.mCallbackHandler = value;
    }

    /**
     * A null value is ignored, keeping the current peer id.
     */
    public void setPeerId(@NonNull byte[] value) {
        if (null != value) {
            this.mPeerAuthId = value.clone();
        }
    }

    public void setPeerType(int value) {
        this.mPeerAuthType = value;
    }

    public void setSelfId(@NonNull byte[] value) {
        if (null != value) {
            this.mSelfAuthId = value.clone();
        }
    }

    public void setSelfType(int value) {
        this.mSelfAuthType = value;
    }

    public void setServiceType(String value) {
        this.mServiceType = value;
    }

    public void setSessionId(String value) {
        this.mSessionId = value;
    }
}
