package com.huawei.hiscenario.util;

import android.text.TextUtils;

public class ScenarioCardLogoUtil {
    /**
     * 864000 seconds is 10 days.
     */
    public static volatile int maxAge = 864000;

    public enum LogoType {
        /**
         * Linear icon format.
         */
        LINEAR_ICON("_linear.png"),
        /**
         * Faceted icon format.
         */
        FACETED_ICON(".png"),
        /**
         * Backend icon format.
         */
        BACKEND_ICON("_backend.png"),
        /**
         *Dark icon format.
         */
        DARK_ICON("_dark.png"),
        /**
         *GIF icon format.
         */
        GIF_ICON("_gif.png");

        public String logoPre;

        LogoType(String logoPre) {
            this.logoPre = logoPre;
        }

        public String getLogoPre() {
            return logoPre;
        }
    }

    /**
     * Returns the absolute URL.
     *
     * @param url Indicates the URL.
     * @return <code>String</code> Returns the absolute URL,If the URL is empty or contains no "/", an empty string is returned
     */
    public static String getAbsoluteUrl(String url) {
        // Keeps everything up to and including the last "/": "a/b/c.png" gives "a/b/".
        if (!TextUtils.isEmpty(url) && url.contains("/")) {
            return url.substring(0, url.lastIndexOf("/") + 1);
        }
        return "";
    }

    /**
     * Returns the Icon Name.
     *
     * @param url The URL.
     * @return <code>String</code>
     */
    public static String getLogoName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The name is the part after the last "/" up to its last ".": "a/b/c.d.png" gives "c.d".
        // It is empty if there is no slash or no dot after it.
        int lastSlashIndex = url.lastIndexOf("/");
        if (lastSlashIndex < 0) {
            return "";
        }
        String child = url.substring(lastSlashIndex + 1);
        int lastPointIndex = child.lastIndexOf(".");
        if (lastPointIndex < 0) {
            return "";
        }
        return child.substring(0, lastPointIndex);
    }

    /**
     * To Get the New Logo Icon.
     *
     * @param url the original URL
     * @param type the type of the Logo format
     * @return the New String which introduced the new Type Image.
     */
    public static String getLogo(String url, LogoType type) {
        // For a URL without a slash or extension, both parts are empty, so LINEAR, BACKEND and
        // DARK return only the suffix, such as "_linear.png".
        String absoluteUrl = getAbsoluteUrl(url);
        String fileName = getLogoName(url);
        switch (type) {
            case LINEAR_ICON:
                return absoluteUrl + fileName + LogoType.LINEAR_ICON.getLogoPre();
            case BACKEND_ICON:
                return absoluteUrl + fileName + LogoType.BACKEND_ICON.getLogoPre();
            case DARK_ICON:
                return absoluteUrl + fileName + LogoType.DARK_ICON.getLogoPre();
            // FACETED_ICON and GIF_ICON return the URL unchanged.
            default:
                return url;
        }
    }

    public static int getMaxAge() {
        return maxAge;
    }

    public static void setMaxAge(int maxAge) {
        ScenarioCardLogoUtil.maxAge = maxAge;
    }
}
