package cafebabe;

import android.os.Handler;
import android.os.Looper;

/**
 * Answer of the device count asked before preloading the device pages: with at least one device
 * and no preload service yet, the main page binds the preload service (on the main thread).
 */
public class H5PreLoadTask implements BaseResultCallback {
    public final DeviceActionController controller;

    public H5PreLoadTask(DeviceActionController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || !(data instanceof Integer) || (Integer) data <= 0) {
            AppLogger.info(true, "H5PreLoadTask", "no device to preload, code ", errorCode);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (controller.preloadService == null && controller.mainActivity != null) {
                    DeviceActionController.bindPreloadService(controller);
                }
            }
        });
    }
}
