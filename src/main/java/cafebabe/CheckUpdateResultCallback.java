package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.ble.jsentity.HotaCheckResult;
import com.huawei.smarthome.updatable.beans.CheckResultBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the firmware check answer of a Bluetooth device: the offered packages are kept on the
 * checker (the first one as its component) and the first goes to the caller with 0; a failed
 * request, an answer whose status is not "0" or one without packages goes to the caller as -1
 * (or the request's own error code).
 */
public class CheckUpdateResultCallback implements BaseResultCallback<Object> {
    private static final String TAG = "CheckUpdateResultCallback";

    private final BleHotaChecker checker;

    private final BaseCallback<Object> callback;

    public CheckUpdateResultCallback(BleHotaChecker checker, BaseCallback<Object> callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || !(data instanceof String)) {
            AppLogger.warn(true, TAG, "check hota fail ", errorCode);
            callback.onResult(errorCode == 0 ? -1 : errorCode, "check hota fail", null);
            return;
        }
        HotaCheckResult result = null;
        try {
            result = JSON.parseObject((String) data, HotaCheckResult.class);
        } catch (JSONException exception) {
            AppLogger.error(true, TAG, "hota answer parse fail");
        }
        if (result == null || !TextUtils.equals("0", result.getStatus()) || result.getComponents() == null
            || result.getComponents().isEmpty()) {
            callback.onResult(-1, "no new version", null);
            return;
        }
        List<CheckResultBeans.Component> components = new ArrayList<>(result.getComponents().size());
        for (HotaCheckResult.Components item : result.getComponents()) {
            CheckResultBeans.Component component = new CheckResultBeans.Component();
            component.setVersion(item.getVersion());
            component.setUrl(item.getUrl());
            components.add(component);
        }
        checker.components = components;
        checker.component = components.get(0);
        callback.onResult(0, "OK", checker.component);
    }
}
