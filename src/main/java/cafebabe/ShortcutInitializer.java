/*
 * The constructor starts a background thread with a handler on its looper, then installs a static
 * shortcut helper on DeviceSettingActivity. A task posted to that thread checks the region;
 * outside the global region it sends message 1 after 3 seconds. That message requests the
 * first-screen ad JSON from the configured server with an AdvertisementCallback. Shortcut create
 * and remove go straight to ShortCutCreateManager, while rename goes through updateShortcuts.
 */
package cafebabe;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;

/**
 * 快捷方式初始化
 */
public final class ShortcutInitializer {
    public HandlerThread thread;
    public Handler handler;

    /**
     * 启动工作线程并注册快捷方式回调
     */
    public ShortcutInitializer() {
        // 延迟拉取首屏广告配置
        thread = new HandlerThread("MainActivity");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        AdvertisementManager advertisementManager = AdvertisementManager.getInstance();
                        String advertisementUrl = CloudUrlConfig.INSTANCE.getServerUrl() + "/thirdparty/hilink/ad/firstscreen.json";
                        RestfulService.get(advertisementUrl, new AdvertisementCallback(advertisementManager));
                        break;
                    default:
                        break;
                }
            }
        };
        // The region check runs on the worker thread, not on the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!CustCommUtil.isGlobalRegion()) {
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            }
        });
        // 快捷方式工具类
        DeviceSettingActivity.shortcutHelper = new DeviceShortcutHelper() {
            // The helper is a static field, so each new instance replaces the previous one.
            @Override
            public void createShortcut(Context context, String productId, String deviceId, String type,
                    String deviceName) {
                Log.warn(true, "fu5", "addDeviceShortcuts");
                ShortCutCreateManager.addDeviceShortcut(context, deviceName, productId, deviceId, type);
            }

            @Override
            public void updateShortcutName(Context context, String deviceName, String type, String deviceId) {
                updateShortcuts(ShortcutInitializer.this, context, deviceId, deviceName, type);
            }

            @Override
            public void removeShortcut(Context context, String deviceName, String deviceId) {
                Log.warn(true, "fu5", "disableShortcuts");
                ShortCutCreateManager.disableShortCut(context, deviceId, deviceName);
            }
        };
    }

    public static void updateShortcuts(ShortcutInitializer initializer, Context context, String deviceId,
            String deviceName, String type) {
        Log.info(true, "fu5", "updateShortcuts");
        // Dynamic shortcut updates need API 25 or later; on older versions a rename does nothing.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortCutCreateManager.updateShortCut(context, deviceId, deviceName, type);
        }
    }


}
