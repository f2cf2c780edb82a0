/*
 * Tapping the switch sends a cloud request. When the switch ends up on, a single "hldSwitch" asset
 * is built, keyed by the device id, with the setting mode as its value, and is added with a retry
 * count of 3. When it ends up off, the asset stored on the activity is deleted. Both paths show
 * the loading view, and SwitchCallback hides it again on the UI thread.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.entity.entity.model.cloud.AssetEntity;
import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDeviceHlcSettingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the new switch state in the cloud: turning it on adds the device's "hldSwitch" asset,
 * turning it off deletes it. A failed request puts the switch back.
 */
public class HlcSwitchClickListener implements View.OnClickListener {
    public final SecurityHomeGatewayDeviceHlcSettingActivity activity;

    public HlcSwitchClickListener(SecurityHomeGatewayDeviceHlcSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The switch has already toggled by the time the click listener runs, so this is the state
        // the user asked for.
        boolean isChecked = activity.mVibrateSwitch.isChecked();
        if (isChecked) {
            AssetEntity asset = new AssetEntity();
            asset.setKey(activity.mDeviceId);
            asset.setType("hldSwitch");
            asset.setValue(String.valueOf(activity.mSettingMode));
            List<AssetEntity> assets = new ArrayList<>();
            assets.add(asset);
            activity.mLoadingView.setVisibility(View.VISIBLE);
            CloudAssetManager.getInstance().addAssetToCloudWithRetry(3, assets, new SwitchCallback(asset, true));
        } else if (activity.mAssetEntity != null) {
            activity.mLoadingView.setVisibility(View.VISIBLE);
            CloudAssetManager.getInstance().deleteFromCloud(activity.mAssetEntity, new SwitchCallback(null, false));
        }
    }

    private class SwitchCallback implements NetworkRequestCallback {
        private final AssetEntity asset;

        /**
         * This is the state the request tried to store; a failure sets the switch to its opposite.
         */
        private final boolean isChecked;

        SwitchCallback(AssetEntity asset, boolean isChecked) {
            this.asset = asset;
            this.isChecked = isChecked;
        }

        @Override
        public void onRequestSuccess(int statusCode, Object response) {
            // Only status 200 counts as success. Any other code, for example 500, takes the
            // failure path and flips the switch back.
            if (statusCode != 200) {
                onRequestFailure(statusCode, response);
                return;
            }
            activity.runOnUiThread(() -> {
                // After a delete the asset is null, so the activity drops the deleted entity.
                // After an add it keeps the new one, so a later turn-off can delete it.
                activity.mAssetEntity = asset;
                activity.mLoadingView.setVisibility(View.GONE);
            });
        }

        @Override
        public void onRequestFailure(int statusCode, Object response) {
            Logger2.warn(true, SecurityHomeGatewayDeviceHlcSettingActivity.TAG, "set switch failed ", statusCode);
            activity.runOnUiThread(() -> {
                activity.mVibrateSwitch.setChecked(!isChecked);
                activity.mLoadingView.setVisibility(View.GONE);
            });
        }
    }
}
