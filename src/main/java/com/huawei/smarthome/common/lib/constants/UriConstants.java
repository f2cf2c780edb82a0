package com.huawei.smarthome.common.lib.constants;

/**
 * Url prefixes and the host names of the app clouds, in the order of
 * IotHostManager.getCloudHostServers(): commercial, gray, Wuhan (vendor) and test (debug), and
 * the outside pages that the mall page checks its addresses against.
 */
public class UriConstants {
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static final int COMMERCIAL = 0;
    private static final int GRAY = 1;
    private static final int WUHAN = 2;
    private static final int TEST = 3;

    // The outside payment and sharing pages that the mall page passes through: their addresses are
    // not in the sources, so placeholder hosts stand for them.
    private static final String ALIPAY_SAFE_PROTECTED = "https://wallet.pay.example/safeProtected";
    private static final String CMBCHINA_NETPAY = "netpay.bank.example/";
    private static final String ALIPAY_EXTERFACE_ASSIGN = "wallet.pay.example/exterfaceAssign";
    private static final String WEIBO_SHARE_INTERCEPT = "https://share.social.example/share";

    private UriConstants() {
    }

    public static String getUrlHttp() {
        return HTTP;
    }

    public static String getHttpsProtocol() {
        return HTTPS;
    }

    private static String host(int index) {
        String[] hosts = IotHostManager.getCloudHostServers();
        return hosts.length > index ? hosts[index] : "";
    }

    public static String getCommercialAppCloudHostName() {
        return host(COMMERCIAL);
    }

    public static String getGrayAppCloudHostName() {
        return host(GRAY);
    }

    public static String getWuhanAppCloudHostName() {
        return host(WUHAN);
    }

    public static String getIftttAppCloudHostName() {
        return host(TEST);
    }

    /**
     * The wallet's account-protection page; the mall page closes instead of going back to it.
     */
    public static String getAlipaySafeProtected() {
        return ALIPAY_SAFE_PROTECTED;
    }

    /**
     * The bank's web payment page, skipped when the mall page goes back through its history.
     */
    public static String getCmbchinaNetpay() {
        return CMBCHINA_NETPAY;
    }

    /**
     * The wallet's order hand-over page, skipped when the mall page goes back through its history.
     */
    public static String getAlipayExterfaceAssign() {
        return ALIPAY_EXTERFACE_ASSIGN;
    }

    /**
     * The social share page, which the mall page does not open.
     */
    public static String getWeiboShareIntercept() {
        return WEIBO_SHARE_INTERCEPT;
    }
}
