package com.jd.smart.jdlink;

/**
 * The JDLink native library's provisioning entry points (JNI, library "JDLinklib", which
 * JDSmartConfig loads; it is not part of this build, so these calls throw UnsatisfiedLinkError).
 */
public class JDLink {
    public static class InstanceHolder {
        public static final JDLink instance = new JDLink();
    }

    public native int joylink2_onestep_config(byte[] data, int len);

    public native String joylink2_get_version();

    public native String joylink2_cmd_exec(String cmd);

    public native void joylink2_log_switch(int on);
}
