package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the security center's sub device query on the gateway detail page: every listed row
 * whose device the center reports becomes clickable (it opens that device's HLC settings), then
 * the list is redrawn on the UI thread. A failure leaves the rows as they are.
 */
public class SubDeviceListCallback implements BaseCallback<Object> {
    private static final String TAG = "SubDeviceListCallback";

    private final SecurityHomeGatewayDetailActivity activity;

    public SubDeviceListCallback(SecurityHomeGatewayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object data) {
        Logger2.info(true, TAG, "sub devices result ", errorCode);
        if (errorCode != 0 || activity == null || activity.isFinishing()) {
            return;
        }
        String body = getBody(data);
        if (TextUtils.isEmpty(body) || activity.mSubDevices == null) {
            return;
        }
        List<TrustCircleParams> rows = new ArrayList<>(activity.mSubDevices);
        for (TrustCircleParams row : rows) {
            if (row != null && !row.isTitle && !TextUtils.isEmpty(row.devId) && body.contains(row.devId)) {
                row.hasListener = true;
            }
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.mSubDeviceAdapter != null) {
                    activity.mSubDeviceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private static String getBody(Object data) {
        if (data instanceof ControlResponse) {
            return ((ControlResponse) data).getBody();
        }
        if (data instanceof String) {
            ControlResponse response = JsonUtil3.parseObject((String) data, ControlResponse.class);
            return response == null ? null : response.getBody();
        }
        return null;
    }
}
