/*
 * Receives the device-category inquiry result and parses the body into a list of
 * DeviceCategoryBean, which it hands to DeviceInquiryHelper.cacheDeviceCategories; other outcomes
 * are only logged.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.DeviceCategoryBean;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class DeviceCategoryCallback implements ResultCallback<String> {
    @Override
    public void onResponse(Response<String> response) {
        // A non-OK status or a null body skips caching and leaves earlier stored results
        // untouched.
        if (response.isOK() && response.getBody() != null) {
            DeviceInquiryHelper.LOG.info("query device category succeed");
            List<DeviceCategoryBean> deviceCategoryList = new ArrayList<>();
            // If parsing fails, the empty list is still cached, so the stored category and tag
            // maps are overwritten with empty ones.
            try {
                deviceCategoryList = GsonUtils.fromJson(
                    response.getBody(), new DeviceCategoryListType(this).getType());
            } catch (ScenarioException e) {
                DeviceInquiryHelper.LOG.error("parse deviceCategoryList failed");
            }
            DeviceInquiryHelper.cacheDeviceCategories(deviceCategoryList);
        } else {
            DeviceInquiryHelper.LOG.error("query device category didn't success");
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        DeviceInquiryHelper.LOG.error("query device category failed");
    }
}
