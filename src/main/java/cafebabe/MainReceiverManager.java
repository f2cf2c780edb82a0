package cafebabe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.huawei.smarthome.activity.DeviceOfflineActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.adapter.MyFragmentPagerAdapter;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.login.receiver.WifiStateReceiver;
import com.huawei.smarthome.view.MyHomeViewPager;

import java.util.function.Consumer;

/**
 * The broadcast receivers of the main page. The main page registers and unregisters them with
 * {@link #context}; this class holds them and does what each broadcast asks of the page.
 */
public class MainReceiverManager {
    private static final String TAG = "MainReceiverManager";

    /**
     * Tab of the store page.
     */
    private static final int VMALL_TAB = 1;

    public final MainActivity context;
    public final DeviceDialogManager dialogManager;
    public final HomeNoticeController noticeController;
    public Handler handler;
    public WifiStateReceiver wifiStateReceiver;
    public DuplicateLoginReceiver duplicateLoginReceiver;
    public ForegroundAddReceiver foregroundAddReceiver;

    /**
     * Blurs the bottom bar while a page shown as a dialog over the main page (pad landscape) is in
     * the foreground.
     */
    public final Consumer<Boolean> foregroundCallback;

    /**
     * Device status, network, sign-in, device registration and store jump broadcasts of the app.
     */
    public BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            AppLogger.info(true, TAG, "localReceiver action = ", action);
            switch (action) {
                case "ACTION_DEVICE_UPGRADE_STATUS_WRAPPER":
                    noticeController.refreshRedDots();
                    break;
                case "ACTION_DEVICE_CONTROL_STATUS_OFFLINE":
                    showOfflineHelp(new SafeIntent(intent).getStringExtra("DEVICE_ID"));
                    break;
                case "network_disenable":
                    context.handleWifiDisConnected();
                    break;
                case "com.huawei.smarthome.UP_AUTH_FAILD":
                    dialogManager.showReLoginDialog();
                    break;
                case "action_device_register_success":
                    noticeController.refreshDevices(false);
                    break;
                case "ACTION_DEVICE_CONTROL_JUMP_VMALL":
                    context.selectPage(VMALL_TAB, null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The account broadcasts of the lite build: a removed account signs the app out.
     */
    public BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent != null && "com.huawei.hwid.ACTION_REMOVE_ACCOUNT".equals(intent.getAction())) {
                AppLogger.warn(true, TAG, "account removed");
                AccountLoginHelper.handleAccountLogout();
            }
        }
    };

    public MainReceiverManager(MainActivity activity, DeviceDialogManager dialogManager,
        HomeNoticeController noticeController) {
        this.context = activity;
        this.dialogManager = dialogManager;
        this.noticeController = noticeController;
        this.foregroundCallback = activity::setNavigationBarBlur;
    }

    private void showOfflineHelp(String deviceId) {
        AiLifeDeviceEntity device = DeviceGroupChecker.getDevice(deviceId);
        if (device == null) {
            AppLogger.warn(true, TAG, "offline device not found");
            return;
        }
        Intent intent = new Intent(context, DeviceOfflineActivity.class);
        intent.putExtra("otherDevice", device);
        context.startActivity(intent);
    }

    /**
     * A sign-in of the account on another phone: the main page goes back to its home tab.
     */
    public static class DuplicateLoginReceiver extends BroadcastReceiver {
        private final MainActivity activity;

        /**
         * The pager and its adapter are accepted but not kept: the page switches tabs itself.
         */
        public DuplicateLoginReceiver(MyHomeViewPager viewPager, MyFragmentPagerAdapter pagerAdapter,
            MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.warn(true, TAG, "duplicate login");
            activity.selectPage(0, null);
        }
    }

    /**
     * Tells the callback whether a dialog-style page was added to ("add_foreground") or removed
     * from ("remove_foreground") the foreground.
     */
    public static class ForegroundAddReceiver extends BroadcastReceiver {
        private final Consumer<Boolean> callback;

        public ForegroundAddReceiver(Consumer<Boolean> callback) {
            this.callback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || callback == null) {
                return;
            }
            String type = new SafeIntent(intent).getStringExtra("foreground_type");
            if ("add_foreground".equals(type)) {
                callback.accept(true);
            } else if ("remove_foreground".equals(type)) {
                callback.accept(false);
            }
        }
    }
}
