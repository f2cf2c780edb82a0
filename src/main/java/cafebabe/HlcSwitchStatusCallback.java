/*
 * Handles the reply to a switch-status query. The response is parsed as a list of AssetEntity, and
 * the first asset whose key equals the device id is taken. On the UI thread that asset is recorded
 * on the activity, the switch is set on only if one was found, and the loading view is hidden. A
 * failed query only logs and hides the loading view, leaving the switch and the recorded asset as
 * they were.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.entity.entity.model.cloud.AssetEntity;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDeviceHlcSettingActivity;

import java.util.List;

/**
 * Shows the device's switch as stored in the cloud: the switch is on while a "hldSwitch" asset
 * keyed by the device id exists.
 */
public class HlcSwitchStatusCallback implements NetworkRequestCallback {
    public final SecurityHomeGatewayDeviceHlcSettingActivity activity;

    public HlcSwitchStatusCallback(SecurityHomeGatewayDeviceHlcSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AssetEntity found = null;
        List<AssetEntity> assets = JsonUtils.parseArray(response, AssetEntity.class);
        // A null parse result leaves found null, so the switch shows off.
        if (assets != null) {
            for (AssetEntity asset : assets) {
                if (asset != null && TextUtils.equals(asset.getKey(), activity.mDeviceId)) {
                    found = asset;
                    break;
                }
            }
        }
        // found is reassigned in the loop, so it is copied to a final local that the lambda can
        // capture.
        AssetEntity assetEntity = found;
        activity.runOnUiThread(() -> {
            activity.mAssetEntity = assetEntity;
            activity.mVibrateSwitch.setChecked(assetEntity != null);
            activity.mLoadingView.setVisibility(View.GONE);
        });
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        Logger2.warn(true, SecurityHomeGatewayDeviceHlcSettingActivity.TAG, "get switch status failed ", statusCode);
        activity.runOnUiThread(() -> activity.mLoadingView.setVisibility(View.GONE));
    }
}
