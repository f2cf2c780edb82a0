package com.huawei.smarthome.common.lib.constants;

/**
 * Url prefixes and the host names of the app clouds, in the order of
 * IotHostManager.getCloudHostServers(): commercial, gray, Wuhan (vendor) and test (debug).
 */
public class UriConstants {
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static final int COMMERCIAL = 0;
    private static final int GRAY = 1;
    private static final int WUHAN = 2;
    private static final int TEST = 3;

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
}
