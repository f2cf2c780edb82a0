// Stand-in for the Wi-Fi configuration loop of the partner SDK's native library JDLinklib (see
// JDLink): the loop's encodings are not in the sources, so its calls throw
// UnsupportedOperationException; the library version is empty.
package com.jd.smart.jdlink;

/**
 * The library's Wi-Fi configuration loop.
 */
public class JDConfig {
    private static final JDConfig INSTANCE = new JDConfig();

    public static JDConfig getInstance() {
        return INSTANCE;
    }

    public String getVersionWrapper() {
        return "";
    }

    public long initWrapper(int funcType, int ssFuncId) {
        throw new UnsupportedOperationException("the configuration loop is not in the sources");
    }

    public void releaseWrapper(long handle) {
        throw new UnsupportedOperationException("the configuration loop is not in the sources");
    }

    public void loopWrapper(long handle) {
        throw new UnsupportedOperationException("the configuration loop is not in the sources");
    }

    public void startWifiConfigWrapper(long handle, String ssid, int ssidLen, String password, int passwordLen,
        String bindCode, int bindCodeLen, byte[] blueToothMac) {
        throw new UnsupportedOperationException("the configuration loop is not in the sources");
    }
}
