package cafebabe;

import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Opens the AI scenes of the whole-house banner: they live on the router that hosts them, so the
 * router's page is opened (mode 1 from the empty "add" view, mode 2 from the setting icon).
 */
public final class AiSceneRouter {
    private static final String TAG = "AiSceneRouter";

    private AiSceneRouter() {
    }

    /**
     * Opens the router page of the AI scenes.
     *
     * @param mode 1 add, 2 settings
     * @param sourceView the clicked view, or null
     * @param device the router hosting the AI scenes
     */
    public static void open(int mode, @Nullable View sourceView, @Nullable AiLifeDeviceEntity device) {
        if (device == null) {
            AppLogger.warn(true, TAG, "open: no router");
            return;
        }
        if (sourceView != null && !sourceView.isEnabled()) {
            return;
        }
        AppLogger.info(true, TAG, "open ai scene mode ", mode);
        DeviceJumpHelper2.instance.jumpToRouter(device, null, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                AppLogger.info(true, TAG, "open ai scene result ", errorCode, " ", message);
            }
        });
    }
}
