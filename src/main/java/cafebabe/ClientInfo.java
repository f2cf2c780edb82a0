package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;

/**
 * Client details sent in the common cloud request headers.
 */
public class ClientInfo {
    /**
     * The app version name, looked up once by the first request and kept for later ones.
     */
    public static volatile String appVersion;

    private ClientInfo() {
    }

    /**
     * The phone system version sent as "x-phoneOs".
     *
     * @return the system version
     */
    public static String getPhoneOs() {
        return PackageUtil.getSpecialSystemVersion();
    }
}
