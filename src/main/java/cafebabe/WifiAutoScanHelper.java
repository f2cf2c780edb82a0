package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;

/**
 * The main page's automatic device scan: binds the scan service, passes it the scan listener and
 * starts it; each device or router found goes to the page's handler (message 8 or 9) when a scan
 * dialog may be shown.
 */
public class WifiAutoScanHelper {
    private static final String TAG = "WifiAutoScanHelper";

    public final MainActivity mActivity;
    public final DeviceDialogManager dialogManager;
    public Handler handler;

    /**
     * The listener given to the scan service; set while a binding is in place.
     */
    public DeviceCommand mScanListener;

    private final Object lock = new Object();
    private volatile boolean isBinding = false;
    private boolean isAutoStart = false;
    private CommandListener commandListener;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            AppLogger.info(true, TAG, "onServiceConnected");
            if (!(binder instanceof AutoScanDeviceService.ServiceBinder)) {
                return;
            }
            commandListener = ((AutoScanDeviceService.ServiceBinder) binder).getCommandListener();
            // The listener is registered before the start signal, so no early result is lost.
            commandListener.onCommandReceived(mScanListener);
            if (isAutoStart) {
                commandListener.onFinished();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.info(true, TAG, "onServiceDisconnected");
            commandListener = null;
        }
    };

    public WifiAutoScanHelper(MainActivity activity, DeviceDialogManager dialogManager) {
        this.mActivity = activity;
        this.dialogManager = dialogManager;
    }

    /**
     * Binds the scan service; with isAutoStart the scan starts as soon as it is bound.
     */
    public void bindAutoScanService(boolean isAutoStart) {
        if (mActivity == null) {
            AppLogger.warn(true, TAG, "bindAutoScanService activity is null");
            return;
        }
        synchronized (lock) {
            if (isBinding) {
                AppLogger.warn(true, TAG, "bindAutoScanService already binding");
                return;
            }
            isBinding = true;
        }
        mScanListener = new ScanListener(this);
        this.isAutoStart = isAutoStart;
        Intent intent = new Intent();
        intent.setClassName(mActivity.getPackageName(), AutoScanDeviceService.class.getName());
        mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Starts a scan: at once when the service is bound, otherwise by binding it.
     */
    public void startAutoScan(boolean isAutoStart) {
        CommandListener listener = commandListener;
        if (listener != null && mScanListener != null) {
            listener.onCommandReceived(mScanListener);
            listener.onFinished();
            return;
        }
        bindAutoScanService(isAutoStart);
    }

    /**
     * Ends the running scan by unbinding the scan service.
     */
    public void stopAutoScan() {
        synchronized (lock) {
            if (!isBinding) {
                return;
            }
            isBinding = false;
        }
        AppContext2.getInstance().isAutoScanning = false;
        commandListener = null;
        try {
            mActivity.unbindService(serviceConnection);
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, TAG, "unbindAutoScanService failed");
        }
    }

    /**
     * Ends the running scan, so the next start binds the scan service afresh.
     */
    public void resetAutoScan() {
        stopAutoScan();
    }

    /**
     * Called when the page goes away: the scan ends and no result reaches the page any more.
     */
    public void release() {
        stopAutoScan();
        mScanListener = null;
        handler = null;
    }

    private void post(int what, Object deviceInfo) {
        Handler target = handler;
        if (target == null || !(deviceInfo instanceof AddDeviceInfo)) {
            return;
        }
        AppContext2.getInstance().isAutoScanning = false;
        if (!AddDeviceHelper.isEnableCustomDialog(true, mActivity, dialogManager.commDialog)) {
            return;
        }
        // Only the latest device result waits to be shown; router results queue up.
        if (what == 8) {
            target.removeMessages(8);
        }
        Message message = target.obtainMessage(what, deviceInfo);
        target.sendMessage(message);
    }

    /**
     * Receives the scan service's results with the helper as target.
     */
    public static class ScanListener extends DeviceCommand {
        public ScanListener(WifiAutoScanHelper helper) {
            super(helper);
        }

        @Override
        public void onFinish(Object target) {
            if (target instanceof WifiAutoScanHelper) {
                ((WifiAutoScanHelper) target).stopAutoScan();
            }
        }

        @Override
        public void onResult(Object target, Object deviceInfo) {
            if (target instanceof WifiAutoScanHelper) {
                ((WifiAutoScanHelper) target).post(8, deviceInfo);
            }
        }

        @Override
        public void onDiscoverRouter(Object target, Object deviceInfo) {
            if (target instanceof WifiAutoScanHelper) {
                ((WifiAutoScanHelper) target).post(9, deviceInfo);
            }
        }
    }
}
