package com.jd.smart.jdlink;

/**
 * The JDLink native library's Wi-Fi configuration loop (JNI, library "JDLinklib"; not part of this
 * build, so these calls throw UnsatisfiedLinkError).
 */
public class JDConfig {
    private static final JDConfig INSTANCE = new JDConfig();

    public static JDConfig getInstance() {
        return INSTANCE;
    }

    public native String getVersionWrapper();

    public native long initWrapper(int funcType, int ssFuncId);

    public native void releaseWrapper(long handle);

    public native void loopWrapper(long handle);

    public native void startWifiConfigWrapper(long handle, String ssid, int ssidLen, String password, int passwordLen,
        String bindCode, int bindCodeLen, byte[] blueToothMac);
}
