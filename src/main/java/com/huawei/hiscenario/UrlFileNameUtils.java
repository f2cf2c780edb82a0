/*
 * Finds the file-name part of HTTPS URLs and, in dark mode, replaces that part with a given
 * suffix. getFileNameStartIndex is the shared rule, returning the index after the last separator
 * or -1. Both getFileName and the suffix path build on it.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;
import android.webkit.URLUtil;

import cafebabe.SharedHelpers;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据url路径来获取文件名
 */
public class UrlFileNameUtils {

    public static final Logger LOG = LoggerFactory.getLogger(UrlFileNameUtils.class);

    public static String applyDarkModeSuffix(String url, String backgroundUrlSuffix) {
        String newUrl = url;
        if (backgroundUrlSuffix != null) {
            newUrl = getNameFromUrlBySuffix(url, backgroundUrlSuffix);
            // the suffixed url is only used in dark mode
            if (!SceneWindowStyleUtils.getInstance().isDarkMode()) {
                return url;
            }
        }
        return newUrl;
    }

    private static String concatNameFromUrlBySuffix(String appendStr, String url, String backgroundUrlSuffix) {
        int startIndex = getFileNameStartIndex(url);
        if (startIndex > 0) {
            return SharedHelpers.appendTwoStrings(new StringBuilder(), cafebabe.StringUtils2.safeSubstring(url, 0, startIndex),
                backgroundUrlSuffix);
        }
        // Without a usable file-name start, the result is appendStr followed by the suffix, which
        // from getNameFromUrlBySuffix is the suffix alone.
        return SharedHelpers.appendTwoStrings(new StringBuilder(), appendStr, backgroundUrlSuffix);
    }

    private static String getNameFromUrlBySuffix(String url, String backgroundUrlSuffix) {
        return concatNameFromUrlBySuffix("", url, backgroundUrlSuffix);
    }

    public static int getFileNameStartIndex(String url) {
        // Non-HTTPS URLs and URLs without File.separator give -1.
        if (!URLUtil.isHttpsUrl(url)
            || TextUtils.isEmpty(url)
            || !url.contains(File.separator)) {
            return -1;
        }
        int startIndex = url.lastIndexOf(File.separator) + 1;
        if (startIndex >= url.length()) {
            LOG.warn("getNameFromUrl, out of bounds");
            return -1;
        }
        return startIndex;
    }

    public static String getFileName(String url) {
        int startIndex = getFileNameStartIndex(url);
        if (startIndex > 0) {
            return cafebabe.StringUtils2.substringFrom(url, startIndex);
        }
        return "";
    }
}
