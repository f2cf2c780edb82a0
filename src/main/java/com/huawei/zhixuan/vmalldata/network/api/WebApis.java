/*
 * Holds static state shared across the process for store requests: the request manager and locale
 * that callers set, and one instance of each request group, built when the class loads. The
 * getters always return those same instances. The setters overwrite the previous value, and both
 * public fields stay null until set.
 */
package com.huawei.zhixuan.vmalldata.network.api;

import cafebabe.ErrorCallbackHolder;

import java.util.Locale;

/**
 * Entry to the store's request groups, with the request manager and the locale the store page
 * set for them.
 */
public final class WebApis {
    public static ErrorCallbackHolder requestManager;

    public static Locale locale;

    private static final SearchApi SEARCH_API = new SearchApi();

    private static final HomeApi HOME_API = new HomeApi();

    private static final CategoryInfoApi CATEGORY_INFO_API = new CategoryInfoApi();

    private static final GetSystemConfigApi SYSTEM_CONFIG_API = new GetSystemConfigApi();

    /**
     * Private constructor: the class is used only through its statics.
     */
    private WebApis() {
    }

    public static void setRequestManager(ErrorCallbackHolder manager) {
        requestManager = manager;
    }

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    public static SearchApi getSearchApi() {
        return SEARCH_API;
    }

    public static HomeApi getHomeApi() {
        return HOME_API;
    }

    public static CategoryInfoApi getCategoryInfoApi() {
        return CATEGORY_INFO_API;
    }

    public static GetSystemConfigApi getSystemConfigApi() {
        return SYSTEM_CONFIG_API;
    }
}
