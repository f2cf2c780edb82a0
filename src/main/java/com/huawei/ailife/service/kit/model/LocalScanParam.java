/*
 * Holds the scan settings as public fields and converts them into the Bundle keys the service
 * reads.
 */
package com.huawei.ailife.service.kit.model;

import android.os.Bundle;

/**
 * 本地设备扫描参数，以 Bundle 形式传给服务
 */
public class LocalScanParam {
    /**
     * 默认扫描次数
     */
    public static final int DEFAULT_SCAN_TIMES = 6;

    /**
     * 默认扫描间隔，毫秒
     */
    public static final int DEFAULT_SCAN_INTERVAL = 1000;

    /**
     * The string fields start empty rather than null, so the Bundle carries empty strings unless a
     * caller assigns null.
     */
    public String type = "";
    public String data = "";
    /**
     * With the defaults, the scan runs six times, 1000 ms apart.
     */
    public int scanTimes = DEFAULT_SCAN_TIMES;
    public int scanInterval = DEFAULT_SCAN_INTERVAL;
    public String plugin = "";

    /**
     * 生成服务读取的扫描参数
     *
     * @return 扫描参数
     */
    public Bundle createBundleParam() {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("data", data);
        // Bundle keys are snake_case while the fields are camelCase, so renaming either side must
        // keep the key strings the service reads.
        bundle.putInt("scan_times", scanTimes);
        bundle.putInt("scan_interval", scanInterval);
        bundle.putString("plugin", plugin);
        return bundle;
    }
}
