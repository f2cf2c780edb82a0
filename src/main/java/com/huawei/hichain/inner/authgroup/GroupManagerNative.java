/*
 * Declares the Java entry points to a native library for managing device groups and authenticating
 * devices. A static initializer loads the library when the class is initialized. Two handles are
 * read as longs through getGaInstance and getGmInstance. Each later call takes a handle, usually a
 * request id, and string or byte parameters. Results come back as int codes, strings or booleans,
 * and some calls also take a DeviceAuthCallback.
 */
package com.huawei.hichain.inner.authgroup;

import cafebabe.HiChainLog;

/**
 * Description: GroupManagerNative interface
 */
public final class GroupManagerNative {
    public static final String TAG = "GroupManagerNative";

    public static final String LIB_HICHAIN_NATIVE = "hichain_fwk";

    static {
        HiChainLog.info(TAG, "load library begin");

        try {
            // Both failures are logged and not rethrown, so class initialization still completes.
            // Any native method called after a failed load then throws UnsatisfiedLinkError.
            System.loadLibrary(LIB_HICHAIN_NATIVE);
        } catch (UnsatisfiedLinkError exception) {
            HiChainLog.error(TAG, "UnsatisfiedLinkError");
        } catch (SecurityException exception) {
            HiChainLog.error(TAG, "SecurityException");
        }

        HiChainLog.info(TAG, "load library end");
    }

    public static native int initService(String serviceName);

    public static native void destroyService();

    // get GaInstance address
    public static native long getGaInstance();

    // get GmInstance address
    public static native long getGmInstance();

    public static native String stringFromJNI();

    /**
     * The handle argument is named after the value returned by getGaInstance, and the callback
     * object is passed straight through to native code.
     */
    public static native int processGaData(long gaInstance, long requestId, byte[] data, DeviceAuthCallback deviceAuthCallback);

    public static native int authDevice(long gaInstance, long requestId, String authParams, DeviceAuthCallback deviceAuthCallback);

    /**
     * The group calls below take a handle named after the value from getGmInstance.
     */
    public static native int processGmData(long gmInstance, long requestId, byte[] data);

    public static native int registerGmCallback(long gmInstance, String groupId, DeviceAuthCallback deviceAuthCallback);

    /**
     * The groupId passed here is named like the one given to registerGmCallback.
     */
    public static native int unregisterGmCallback(long gmInstance, String groupId);

    public static native boolean isDeviceInGroup(long gmInstance, String groupId, String deviceId, String requestId);

    public static native int processGmLiteData(long gmInstance, long requestId, String groupId, byte[] data);

    public static native String getGroupInfo(long gmInstance, String requestId, String params);

    public static native int deleteGroup(long gmInstance, long requestId, String params, String groupId);

    public static native int createGroup(long gmInstance, long requestId, String params, String groupId);

    public static native int addMemberToGroup(long gmInstance, long requestId, String params, String groupId);

    public static native int deleteMemberFromGroup(long gmInstance, long requestId, String params, String groupId);

    public static native String processCredentials(long gmInstance, int curveId, String credCondition);

    public static native int confirmRequest(long gmInstance, long requestId, String getRequestList, String params);

    public static native int bindPeer(long gmInstance, long requestId, String peerConditionStr, String requestParamsStr);
}
