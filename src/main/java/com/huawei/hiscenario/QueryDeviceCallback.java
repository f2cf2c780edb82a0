package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.bean.DeviceBriefInfo;

import java.util.List;

/**
 * The interface Query device callback
 */
public interface QueryDeviceCallback {
    /**
     * On result.
     *
     * @param status the status
     * @param response the response
     * @param infoList the info list
     */
    void onResult(int status, String response, List<DeviceBriefInfo> infoList);
}
