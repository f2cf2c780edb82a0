/*
 * Turns a raw HiLink response into an entity model and posts it, with the request builder and
 * callback, to the sender's response handler. Crash-result downloads that arrive as bytes are
 * parsed directly unless they are over the size limit. Every other response is normalized to JSON
 * and parsed by the builder, and device-info responses also update stored device info and the CSRF
 * token.
 */
package cafebabe;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.entity.utils.HomeDeviceUtil;
import com.huawei.smarthome.cust.CustCommUtil;

public final class ResponseDispatchTask implements Runnable {
    public final Object response2;
    public final String url;
    public final BaseBuilder builder;
    public final DeviceResponseCallback listener;

    public ResponseDispatchTask(Object response, String url, BaseBuilder builder, DeviceResponseCallback callback) {
        this.response2 = response;
        this.url = url;
        this.builder = builder;
        this.listener = callback;
    }

    @Override
    public void run() {
        Object response = this.response2;
        String url = this.url;
        BaseBuilder baseBuilder = this.builder;
        DeviceResponseCallback callback = this.listener;
        // This empty model is what gets sent when an oversized byte payload is skipped.
        BaseEntityModel entityModel = new BaseEntityModel();
        // Byte parsing needs both the crash-result download URL and a byte-array response; any
        // other case, including a null URL, goes through JSON parsing.
        if (url == null || !url.contains("/api/system/diagnose_crash_resultdownload") || !(response instanceof byte[])) {
            String responseJson = HiLinkRequestSender.toResponseJson(HiLinkRequestSender.normalizeResponse(response), baseBuilder);
            entityModel = baseBuilder.makeResponseEntity(responseJson);
            // Every device-info response is stored under cur_hilink_info2 and passed to the CSRF
            // update, whatever its content.
            if (!TextUtils.isEmpty(url) && url.contains("/api/system/deviceinfo")) {
                DataBaseApi.setInternalStorage("cur_hilink_info2", responseJson);
                HomeDeviceUtil.updateCsrf(responseJson);
                if (entityModel instanceof DeviceInfoResponseEntityModel) {
                    DeviceInfoResponseEntityModel deviceInfoResponseEntityModel = (DeviceInfoResponseEntityModel) entityModel;
                    if (deviceInfoResponseEntityModel.getSmartDeviceInfo() != null) {
                        MainHelpEntity deviceListTableByDeviceId = DeviceListManager.getDeviceListTableByDeviceId(deviceInfoResponseEntityModel.getSmartDeviceInfo().getProductId());
                        // The JSON becomes the current HiLink info only when the device name is
                        // non-empty and the product id has a device-list entry; otherwise that
                        // entry is cleared, and only in the global region.
                        if (TextUtils.isEmpty(deviceInfoResponseEntityModel.getDeviceName()) || deviceListTableByDeviceId == null) {
                            if (CustCommUtil.isGlobalRegion()) {
                                DataBaseApi.setInternalStorage("cur_hilink_info", "");
                            }
                        } else {
                            DataBaseApi.setInternalStorage("cur_hilink_info", responseJson);
                        }
                    }
                }
            }
        } else if (!StringUtils2.isOver6Mb((byte[]) response)) {
            entityModel = baseBuilder.makeResponseEntity((byte[]) response);
        } else {
            AppLogger.warn(true, "b04", "router log size over 6M!");
        }
        // The message carries the callback as obj and uses what code 500000, with entity and
        // builder in its data bundle.
        Message obtainMessage = HiLinkRequestSender.responseHandler.obtainMessage();
        obtainMessage.what = 500000;
        obtainMessage.obj = callback;
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entityModel);
        bundle.putSerializable("builder", baseBuilder);
        obtainMessage.setData(bundle);
        bundle.putInt("retry_count", 2);
        obtainMessage.sendToTarget();
    }
}
