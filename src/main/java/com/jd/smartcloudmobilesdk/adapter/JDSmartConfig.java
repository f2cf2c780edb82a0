/*
 * Singleton front end to the native JDLink library used to configure devices onto a network.
 * Loading the class also loads the native library. Each method forwards to one of the
 * JDLinkSoftAp, JDLinkBle or JDLink holder singletons, or to JDConfig. The forwards to the first
 * three catch any failure and, where they return a value, give back null, 0 or an empty string
 * instead. init returns a long handle that loop, startWifiConfig and release take back, so a
 * caller keeps that handle between calls.
 */
package com.jd.smartcloudmobilesdk.adapter;

import com.jd.smart.jdlink.JDConfig;
import com.jd.smart.jdlink.JDLink;
import com.jd.smart.jdlink.JDLinkBle;
import com.jd.smart.jdlink.JDLinkSoftAp;
import com.jd.smart.jdlink.model.EccKeyInfo;

/**
 * JoylinkSDK
 */
public class JDSmartConfig {

    public static final String TAG = "JDSmartConfig";

    // aes加密
    public byte[] aesEncode(byte[] data, byte[] key) {
        // The native helper is read from its holder on every call rather than cached in a field.
        // Every JDSmartConfig instance, including ones made through the public constructor,
        // therefore drives the same JDLinkSoftAp object.
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = softAp.aesEncode(data, key);
        } catch (Throwable e) {
        }
        return result;
    }

    // aes解密
    public byte[] aesDecode(byte[] data, byte[] key) {
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = softAp.aesDecode(data, key);
        } catch (Throwable e) {
        }
        return result;
    }

    // oneStep解析包
    public int oneStepConfig(byte[] data ) {
        int result = 0;
        // A null packet is passed on with length 0 rather than rejected, while a 20-byte array is
        // sent with len 20.
        int len = data!=null?data.length:0;
        JDLink link = JDLink.InstanceHolder.instance;
        try {
            result = link.joylink2_onestep_config(data,len);
        } catch (Throwable throwable) {
        }
        // Returns 0 when the native call throws.
        return result;
    }

    // 获取版本号
    public String getVersion() {
        return JDConfig.getInstance().getVersionWrapper();
    }

    // 产生随机数 长度为 32byte
    public byte[] random32() {
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = softAp.random32();
        } catch (Throwable e) {
        }
        return result;
    }

    // CMD 执行
    public String cmdExec(String cmdString) {
        JDLink link = JDLink.InstanceHolder.instance;
        // Starts as an empty string, so a failure in the native call returns "" rather than null.
        // Only Exception and Error subclasses are caught.
        String result = "";
        try {
            result = link.joylink2_cmd_exec(cmdString);
        } catch (Exception | Error throwable) {

        }
        return result;
    }

    // CRC 计算
    public short packCRC(byte[] data, int len) {
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        short result = 0;
        try {
            // len is passed through unchanged and is not checked against data.length.
            result = softAp.packCRC(data, len);
        } catch (Throwable e) {
        }
        return result;
    }

    // crc 封包
    public byte[] packCRCZoomIN(byte[] data) {
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = softAp.packCRCZoomIN(data);
        } catch (Throwable e) {
        }
        return result;
    }

    //crc 解包
    public byte[] packCRCZoomOUT(byte[] data) {
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = softAp.packCRCZoomOUT(data);
        } catch (Throwable e) {

        }
        return result;
    }

    // 获取密钥
    public byte[] secretKey(byte[] data, byte[] key) {
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = softAp.secretKey(data, key);
        } catch (Throwable e) {

        }
        return result;
    }

    public byte[] encodeForJdJoylink2Ble(byte[] data) {
        JDLinkBle ble = JDLinkBle.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = ble.encodeForJdJoylink2Ble(data);
        } catch (Throwable e) {

        }
        return result;
    }

    public byte[] decodeForJdJoylink2Ble(byte[] data) {
        JDLinkBle ble = JDLinkBle.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = ble.decodeForJdJoylink2Ble(data);
        } catch (Throwable e) {

        }
        return result;
    }

    public byte[] getPublicKey() {
        JDLinkBle ble = JDLinkBle.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = ble.getPublicKey();
        } catch (Throwable e) {
        }
        return result;
    }

    public void setLocalKey(String localKeyString) {
        JDLinkBle ble = JDLinkBle.InstanceHolder.instance;
        try {
            ble.setLocalKey(localKeyString);
        } catch (Throwable e) {

        }
    }

    public int sharedSecret(byte[] sharedSecret) {
        JDLinkBle ble = JDLinkBle.InstanceHolder.instance;
        int result = 0;
        try {
            result = ble.sharedSecret(sharedSecret);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Returns nothing and swallows any failure, so callers cannot tell whether key setup happened.
     */
    public void initKey(String bluetoothId, String productUuid) {
        JDLinkBle ble = JDLinkBle.InstanceHolder.instance;
        try {
            ble.initKey(bluetoothId, productUuid);
        } catch (Throwable e) {
        }
    }

    public void logSwitch(int i) {
        JDLink link = JDLink.InstanceHolder.instance;
        try {
            link.joylink2_log_switch(i);
        } catch (Throwable e) {

        }
    }

    public EccKeyInfo uEccMakeKey(EccKeyInfo eccKeyInfo) {
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        EccKeyInfo result = null;
        try {
            result = softAp.uEccMakeKey(eccKeyInfo);
        } catch (Throwable throwable) {

        }
        return result;
    }

    public byte[] sessionKey(byte[] sharedSecret, byte[] nonce) {
        JDLinkSoftAp softAp = JDLinkSoftAp.InstanceHolder.instance;
        byte[] result = null;
        try {
            result = softAp.sessionKey(sharedSecret, nonce);
        } catch (Throwable throwable) {

        }
        return result;
    }

    // version
    public String version() {
        JDLink link = JDLink.InstanceHolder.instance;
        String result = "";
        try {
            result = link.joylink2_get_version();
        } catch (Throwable throwable) {
        }
        return result;
    }

    /**
     * Unlike the JDLink forwards, this method and the three below have no try block, so failures
     * reach the caller.
     */
    public long init(int funcType, int ssFuncId) {
        return JDConfig.getInstance().initWrapper(funcType, ssFuncId);
    }

    public void release(long wlSDKHandle) {
        JDConfig.getInstance().releaseWrapper(wlSDKHandle);
    }

    public void loop(long wlSDKHandle) {
        JDConfig.getInstance().loopWrapper(wlSDKHandle);
    }

    /**
     * Each length is passed exactly as given. It is not derived from its string, and the method
     * neither computes nor checks it.
     */
    public void startWifiConfig(long wlSDKHandle, String ssid, int ssidLen, String password, int passwordLen, String bindCode, int bindCodeLen, byte[] blueToothMac) {
        JDConfig.getInstance().startWifiConfigWrapper(wlSDKHandle, ssid, ssidLen, password, passwordLen, bindCode, bindCodeLen, blueToothMac);
    }

    static {
        // Runs once, when the class is first initialized. If the library cannot be loaded, the
        // error escapes class initialization and no method of this class can be used.
        System.loadLibrary("JDLinklib");
        // getInstance initializes InstanceHolder, which constructs the singleton while this class
        // is still initializing. The version string is discarded, so the call only makes a first
        // native call right after loading.
        JDSmartConfig.getInstance().version();
    }

    public static JDSmartConfig getInstance() {
        return JDSmartConfig.InstanceHolder.instance;
    }

    /**
     * The constructor is public, so extra instances can be made. They hold no state of their own
     * and act on the same native singletons.
     */
    public JDSmartConfig() {
    }

    /**
     * Holder idiom: the JVM creates instance when InstanceHolder is first initialized, which the
     * static block above forces.
     */
    public static class InstanceHolder {
        public static final JDSmartConfig instance = new JDSmartConfig();
    }

}
