/*
 * Holds the values for a multicast exchange as plain public fields. toString prints only ssid,
 * deviceSn, encryptMode and deviceSsid, passing the three strings through CommonLibUtil.fuzzyData,
 * and leaves out the key bytes, token, bssid and device name.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * 组播信息的数据类
 */
public class MulticastInfo {
    public String ssid;
    public byte[] key;
    public String deviceName;

    public String token;
    public String deviceSn;
    public String deviceSsid;
    public String bssid;
    public byte[] encryptedKey;
    public int encryptMode;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MulticastInfo{");
        sb.append("ssid=").append(CommonLibUtil.fuzzyData(ssid));
        sb.append("deviceSn=").append(CommonLibUtil.fuzzyData(deviceSn));
        sb.append("encryptMode=").append(encryptMode);
        sb.append("deviceSsid=").append(CommonLibUtil.fuzzyData(deviceSsid));
        sb.append('}');
        return sb.toString();
    }
}
