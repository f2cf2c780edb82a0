/*
 * Background task that sends one HiLink request, takes the csrf token from the raw reply when
 * needed, releases the shared request queue and hands the parsed result to the response handler. A
 * parsed model is sent as message 500001 with the callback. The builder, url, timeout and retry
 * count travel with it in a Bundle, so the receiving side has what it needs to send the request
 * again. When the reply cannot be parsed, an empty BaseEntityModel goes straight to the callback
 * instead.
 */
package cafebabe;

import android.os.Bundle;
import android.os.Message;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.entity.utils.HomeDeviceUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

public final class HiLinkRequestTask implements Runnable {
    public final Object requestTarget;
    public final BaseBuilder builder;
    public final HiLinkRequestSender.RequestInfo config;
    public final DeviceResponseCallback callback;

    public HiLinkRequestTask(Object requestTarget, BaseBuilder builder, HiLinkRequestSender.RequestInfo requestInfo, DeviceResponseCallback callback) {
        this.requestTarget = requestTarget;
        this.builder = builder;
        this.config = requestInfo;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        String c = HiLinkRequestSender.sendRequest(HiLinkRequestSender.createClient(this.requestTarget), this.builder);
        String uri = this.builder.mUri;
        // For device-info requests, and for every request on a home device, the csrf token is
        // updated from the raw text before parsing.
        if ((uri != null && uri.contains("/api/system/deviceinfo")) || DeviceTypeUtils.isHomeDevice()) {
            HomeDeviceUtil.updateCsrf(c);
        }
        // The queue is marked running and told to move on before this response is parsed, so the
        // next queued request can go out while this one is still being handled.
        HiLinkRequestSender.requestQueue.setRunning(true);
        HiLinkRequestSender.requestQueue.notifyNextMsg();
        BaseEntityModel model = this.builder.makeResponseEntity(c);
        String url = this.config.url;
        if (model != null) {
            CommonLibUtil.handleUrl(url);
            Message message = HiLinkRequestSender.responseHandler.obtainMessage();
            message.what = 500001;
            message.obj = this.callback;
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", model);
            bundle.putSerializable("builder", this.builder);
            bundle.putString("url", url);
            bundle.putInt("time_out", this.config.timeout);
            bundle.putInt("retry_count", this.config.retryCount);
            // A csrf error outside of the login request asks the receiver to refresh the csrf token
            if (model.errorCode == 1 && url != null && !url.contains("/api/system/user_login") && c != null
                    && c.contains("csrf") && c.contains("Menu.csrf_err")) {
                bundle.putBoolean("is_need_update_csrf", true);
            }
            message.setData(bundle);
            message.sendToTarget();
        } else {
            HiLinkRequestSender.deliverResponse(this.callback, new BaseEntityModel());
        }
    }
}
