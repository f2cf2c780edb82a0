/*
 * Handles the device default-name inquiry started by DeviceInquiryHelper.queryDeviceNames. It
 * parses the body into DeviceDefaultNameBean entries, builds a product id to device name map, and
 * stores that map as JSON under "device_default_name_query_result" in DataStore.
 */
package com.huawei.hiscenario;

import android.util.ArrayMap;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.DeviceDefaultNameBean;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设备默认名回调
 */
public final class DeviceDefaultNameCallback implements ResultCallback<String> {
    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            DeviceInquiryHelper.LOG.info("query device default name succeed");
            String body = response.getBody();
            if (body == null) {
                return;
            }
            // Starts empty so that a parse failure falls through to the size check below and
            // stores nothing.
            List<DeviceDefaultNameBean> defaultNameBeans = new ArrayList<>();
            try {
                defaultNameBeans = GsonUtils.fromJson(
                    response.getBody(), new DeviceDefaultNameListType(this).getType());
            } catch (ScenarioException e) {
                DeviceInquiryHelper.LOG.error("parse defaultNameBeans failed");
            }
            Map<String, String> deviceNameMap = new ArrayMap<>();
            // Only a non-empty list replaces the stored map; an empty result keeps whatever was
            // stored before. If every entry carries error info, an empty map "{}" is stored.
            if (defaultNameBeans.size() > 0) {
                for (DeviceDefaultNameBean defaultNameBean : defaultNameBeans) {
                    // Entries with error info are skipped; a repeated product id keeps the name
                    // from its last entry.
                    if (defaultNameBean.getErrorInfo() != null) {
                        continue;
                    }
                    deviceNameMap.put(defaultNameBean.getProdId(), defaultNameBean.getDevName());
                }
                DataStore.getInstance().putString(
                    "device_default_name_query_result", GsonUtils.toJson(deviceNameMap));
            }
        } else {
            DeviceInquiryHelper.LOG.error("query device default name didn't success");
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        DeviceInquiryHelper.LOG.error("query device default name failed");
    }
}
