/*
 * Keeps one shared instance holding two string maps: domains and common data. Each map is filled
 * by parsing "key=value" entries, and the domain map can also be swapped for a caller's whole map.
 * getDomain and getCommonData look up a key and return "" when the key, the map or the value is
 * empty, so callers never get null. initData is the single parser and picks its target map by
 * DataType.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:DomainManagerUtils
 */
public class DomainManagerUtils {
    /**
     * DomainManagerUtils
     */
    public static final String TAG = DomainManagerUtils.class.getSimpleName();
    public static final Object LOCK = new Object();
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_OFFSET = 1;

    public static final String SEPARATOR = "=";
    /**
     * sInstance is volatile so that the double-checked lock in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile DomainManagerUtils sInstance;

    public Map<String, String> mDomains;
    public volatile Map<String, String> mCommonDataMap;

    public DomainManagerUtils() {
        mDomains = new HashMap<>();
        mCommonDataMap = new HashMap<>();
    }

    /**
     * getInstance
     *
     * @return return DomainManagerUtils instance
     */
    public static DomainManagerUtils getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DomainManagerUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * update domains
     *
     * @param domains map
     */
    public void updateDomains(Map<String, String> domains) {
        // The caller's map object itself becomes the domain map, so later changes to it show
        // through getDomain. It is replaced only when ObjectUtils.isDenyEmpty accepts it.
        if (ObjectUtils.isDenyEmpty(domains)) {
            mDomains = domains;
        }
    }

    /**
     * 初始化敏感数据
     *
     * @param originalDomains array
     */
    public void initSensitiveData(String[] originalDomains) {
        if ((originalDomains == null) || originalDomains.length == DEFAULT_VALUE) {
            return;
        }
        // The "sensitive" entries go into the common-data map and are read back through
        // getCommonData.
        initData(DataType.COMMON_DATA, originalDomains);
    }

    /**
     * 初始化域名
     *
     * @param originalDomains array
     */
    public void initDomains(String[] originalDomains) {
        if ((originalDomains == null) || originalDomains.length == DEFAULT_VALUE) {
            return;
        }
        initData(DataType.DOMAIN, originalDomains);
    }

    /**
     * 初始化域名
     *
     * @param originalDomains map
     */
    public void initDomains(Map<String, String> originalDomains) {
        if (ObjectUtils.isDenyEmpty(originalDomains)) {
            mDomains = originalDomains;
        }
    }

    /**
     * Entries are added into the current map without clearing it, so a repeated key overwrites the
     * earlier value. Each element splits at its first "=" and needs at least one character on each
     * side. For example, "a=b=c" gives key "a" with value "b=c", while "=x" and "x=" are skipped.
     */
    private void initData(DataType type, String[] originalDomains) {
        Map<String, String> dataMap = null;
        switch (type) {
            case DOMAIN:
                dataMap = mDomains;
                break;
            case COMMON_DATA:
                dataMap = mCommonDataMap;
                break;
            default:
                break;
        }
        if (dataMap == null) {
            return;
        }
        for (String element : originalDomains) {
            int index = element.indexOf(SEPARATOR);
            if (index > DEFAULT_VALUE && index < element.length() - DEFAULT_OFFSET) {
                String key = element.substring(DEFAULT_VALUE, index);
                String value = element.substring(index + DEFAULT_OFFSET);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    dataMap.put(key, value);
                }
            }
        }
    }

    /**
     * 获取公共数据
     *
     * @return 返回公共数据
     */
    public String getCommonData(String key) {
        // An empty map, an empty key, a missing key or an empty stored value all give "".
        if (mCommonDataMap.isEmpty() || TextUtils.isEmpty(key)) {
            return "";
        }
        String commonData = mCommonDataMap.get(key);
        return TextUtils.isEmpty(commonData) ? "" : commonData;
    }

    /**
     * 获取域名
     *
     * @param key key
     * @return 返回域名
     */
    public String getDomain(String key) {
        if (mDomains.isEmpty() || TextUtils.isEmpty(key)) {
            return "";
        }
        String domain = mDomains.get(key);
        return TextUtils.isEmpty(domain) ? "" : domain;
    }

    /**
     * Selects the map that initData writes into: DOMAIN for mDomains and COMMON_DATA for
     * mCommonDataMap.
     */
    public enum DataType {
        /**
         * 域名
         */
        DOMAIN,
        /**
         * 公共数据
         */
        COMMON_DATA
    }
}
