// Stand-in for the partner SDK's native library JDLinklib (libJDLinklib.so, which doesn't ship here):
// these are its JNI entry points with Java bodies. The library's own formats (packets, CRC, key
// agreement, ciphers, config encodings) are not in the sources, so such calls throw
// UnsupportedOperationException, which JDSmartConfig turns into its failure values. See also
// JDLinkSoftAp, JDLinkBle and JDConfig.
package com.jd.smart.jdlink;

/**
 * The library's provisioning entry points.
 */
public class JDLink {
    public static class InstanceHolder {
        public static final JDLink instance = new JDLink();
    }

    public int joylink2_onestep_config(byte[] data, int len) {
        throw new UnsupportedOperationException("one-step packet decoding is not in the sources");
    }

    /**
     * No library version: empty.
     */
    public String joylink2_get_version() {
        return "";
    }

    public String joylink2_cmd_exec(String cmd) {
        throw new UnsupportedOperationException("library commands are not in the sources");
    }

    /**
     * The library's own logging: the stand-in has none to switch.
     */
    public void joylink2_log_switch(int on) {
    }
}
