/*
 * Handles the home's device-list answer for a router launch. The list is scanned in order and only
 * the first router or repeater is opened. Every path reports to the wrapped callback through
 * handler.notifyResult exactly once.
 */
package cafebabe;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * Router management launch: among the devices of the current home, opens the detail page of the
 * first router or repeater (prepared as the deep-link detail path does); without one, reports the
 * no-device code.
 */
public class RouterCallback implements BaseResultCallback {
    public final LauncherDataHandler handler;

    public final BaseResultCallback callback;

    public RouterCallback(LauncherDataHandler handler, BaseResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object response) {
        if (errorCode != 0 || !(response instanceof List)) {
            AppLogger.info(true, "ne3", new Object[]{"skipToRouterManagerPage : get devices failed ", errorCode});
            // A success code with no List is still a failure, so 0 becomes -1. Other codes pass
            // through unchanged; for example, 5 stays 5.
            handler.notifyResult(errorCode == 0 ? -1 : errorCode, "", callback);
            return;
        }
        for (Object item : (List<?>) response) {
            // Items that are not device entities are skipped rather than failing the scan.
            if (item instanceof AiLifeDeviceEntity && handler.isRouterOrRepeater((AiLifeDeviceEntity) item)) {
                AiLifeDeviceEntity router = handler.prepareRouterDevice((AiLifeDeviceEntity) item);
                // Activities above the main page are closed first, so the detail page opens over
                // it.
                LiveActivityStack.getInstance().finishActivitiesAbove(MainActivity.class.getName());
                AiLifeDeviceStore.instance.openDeviceDetail(router, null);
                handler.notifyResult(0, "", callback);
                return;
            }
        }
        // Reached when the list is empty or holds no router or repeater. The caller gets -4 with a
        // message the user can read.
        AppLogger.info(true, "ne3", new Object[]{"skipToRouterManagerPage : no router in home"});
        handler.notifyResult(-4,
            AppContextHelper.getStringById(R.string.shortcut_no_device_or_app_need_update), callback);
    }
}
