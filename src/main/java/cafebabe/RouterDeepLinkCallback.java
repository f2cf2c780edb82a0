/*
 * Wraps a device query result for a router deep link: a found device is prepared by the presenter
 * and, unless offline, opened through DeviceJumpHelper2, with the outcome reported to the original
 * callback.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.Map;

public class RouterDeepLinkCallback implements BaseResultCallback {
    /**
     * 原回调
     */
    public final BaseResultCallback callback;

    public final LauncherDataHandler presenter;

    /**
     * 参数
     */
    public final Map params;

    /**
     * 构造函数
     *
     * @param callback  原回调
     * @param params    参数
     * @param presenter 深度链接处理者
     */
    public RouterDeepLinkCallback(LauncherDataHandler presenter, BaseResultCallback callback, Map params) {
        this.presenter = presenter;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onResult(int errCode, String message, @Nullable Object data) {
        if (errCode == 0 && data instanceof AiLifeDeviceEntity) {
            AiLifeDeviceEntity entity = (AiLifeDeviceEntity) data;
            presenter.prepareRouterDevice(entity);
            if (TextUtils.equals("offline", entity.getStatus())) {
                // 设备离线
                if (callback != null) {
                    // An offline device is reported as -1 with the entity, and no jump is made.
                    callback.onResult(-1, "offline", entity);
                }
                return;
            }

            DeviceJumpHelper2.instance.jumpToRouter(entity, params, new BaseResultCallback() {
                @Override
                public void onResult(int code, String msg, @Nullable Object obj) {
                    if (code == 0) {
                        // The jump outcome is collapsed to 0 for success or -1 for any other code,
                        // with an empty message.
                        LauncherDataHandler.notifyResult(presenter, 0, "", callback);
                    } else {
                        LauncherDataHandler.notifyResult(presenter, -1, "", callback);
                    }
                }
            });
        } else {
            // Any other result, including success without a device entity, is passed on with its
            // own error code.
            presenter.notifyResult(errCode, "", callback);
        }
    }
}
