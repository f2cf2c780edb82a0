/*
 * Binds the activity to AutoScanDeviceService and turns scan results into handler messages for a
 * custom dialog. bindAutoScanService sets isBinding under lock, creates a fresh AutoScanCallback,
 * records isAutoStart and binds. On connection the callback is registered with the service's
 * CommandListener. The callback sends message 8 for a device result and 9 for a discovered router,
 * but only when dialogChecker allows the dialog. onFinish clears AppContext2's isAutoScanning,
 * unbinds and drops the callback; unbind clears isBinding whether or not unbindService throws.
 */
package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;

/**
 * 插件自启屏显 服务
 */
public class AutoScanService
{
    /**
     * Recreated on every bind and set to null when a scan finishes.
     */
    public AutoScanCallback callback;

    /**
     * 连接服务后是否自启
     */
    public boolean isAutoStart = false;

    /**
     * Guards reads and writes of isBinding across bind, unbind and the scan callbacks.
     */
    public final Object lock = new Object();

    /**
     * True from the start of bindAutoScanService until unbind. A second bind while it is set is
     * refused.
     */
    public volatile boolean isBinding = false;

    public Handler handler;

    public OverseaMainActivity activity = null;

    public PluginDialogHolder dialogChecker = null;

    /**
     * Every callback casts the target it receives to AutoScanService and only logs when that
     * target is null.
     */
    public static class AutoScanCallback extends DeviceCommand
    {
        public AutoScanCallback(AutoScanService helper)
        {
            super(helper);
        }

        /**
         * 扫描结束回调
         *
         * @param manager target
         */
        @Override
        public void onFinish(Object manager)
        {
            AutoScanService autoScanHelper = (AutoScanService) manager;
            if (autoScanHelper == null)
            {
                Logger2.warn(true, "di2", new Object[] {"onFinish: autoScanHelper is null"});
                return;
            }
            // Clears the global scanning flag before unbinding, so a later bind can start a new
            // scan.
            AppContext2.getInstance().isAutoScanning = false;
            autoScanHelper.unbindAutoScanService();
            autoScanHelper.callback = null;
        }

        /**
         * 扫描结果回调
         *
         * @param target target
         * @param deviceInfo deviceInfo
         */
        @Override
        public void onResult(Object target, Object deviceInfo)
        {
            AutoScanService autoHelper = (AutoScanService) target;
            if (autoHelper == null)
            {
                Logger2.warn(true, "di2", new Object[] {"onResult: scanHelper is null"});
                return;
            }
            if (!(deviceInfo instanceof AddDeviceInfo))
            {
                Logger2.warn(true, "di2", new Object[] {"onResult: deviceInfo instanceof AddDeviceInfo is false"});
                return;
            }
            PluginDialogHolder dialogChecker = autoHelper.dialogChecker;
            Handler handler = autoHelper.handler;
            if (dialogChecker == null || handler == null)
            {
                Logger2.warn(true, "di2", new Object[] {"onResult: helper is null"});
                return;
            }
            // The scanning flag is cleared only after the type check and the dialogChecker/handler
            // checks pass; an early return leaves it unchanged.
            AppContext2.getInstance().isAutoScanning = false;
            AddDeviceInfo deviceInfo1 = (AddDeviceInfo) deviceInfo;
            boolean isCanShowDialog = dialogChecker.isEnableCustomDialog(NetworkStateUtil.convertDeviceInfo(deviceInfo1));
            Logger2.info(true, "di2", new Object[] {"onResult: isCanShowDialog: ", isCanShowDialog,
                ", productId ", deviceInfo1.getProductId()});
            if (isCanShowDialog)
            {
                Message message = handler.obtainMessage(8, deviceInfo1);
                // Pending result messages (what 8) are dropped first, so only the newest device
                // result waits in the queue.
                handler.removeMessages(8);
                handler.sendMessage(message);
            }
        }

        /**
         * 发现路由器回调
         *
         * @param target target
         * @param deviceInfo deviceInfo
         */
        @Override
        public void onDiscoverRouter(Object target, Object deviceInfo)
        {
            AutoScanService autoHelper = (AutoScanService) target;
            if (autoHelper == null)
            {
                Logger2.warn(true, "di2", new Object[] {"onDiscoverRouter: autoScanHelper is null"});
                return;
            }
            if (!(deviceInfo instanceof AddDeviceInfo))
            {
                Logger2.warn(true, "di2", new Object[] {"onDiscoverRouter: deviceInfo instanceof AddDeviceInfo is false"});
                return;
            }
            PluginDialogHolder dialogChecker = autoHelper.dialogChecker;
            Handler handler = autoHelper.handler;
            if (dialogChecker == null || handler == null)
            {
                Logger2.warn(true, "di2", new Object[] {"onDiscoverRouter: helper or handler is null"});
                return;
            }
            AppContext2.getInstance().isAutoScanning = false;
            AddDeviceInfo deviceInfo1 = (AddDeviceInfo) deviceInfo;
            boolean isCanShowDialog = dialogChecker.isEnableCustomDialog(NetworkStateUtil.convertDeviceInfo(deviceInfo1));
            Logger2.info(true, "di2", new Object[] {"onDiscoverRouter: isCanShowDialog ",
                isCanShowDialog, ", productId ", deviceInfo1.getProductId()});
            if (isCanShowDialog)
            {
                // Unlike results, router messages (what 9) are not deduplicated, so each discovery
                // is queued.
                Message message = handler.obtainMessage(9, deviceInfo1);
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Registration happens only if the binder is an AutoScanDeviceService.ServiceBinder. Any other
     * binder connects silently without a callback.
     */
    public ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder)
        {
            Logger2.info(true, "di2", new Object[] {"onServiceConnected"});
            if (binder != null && binder instanceof AutoScanDeviceService.ServiceBinder)
            {
                // 注册扫描回调
                AutoScanDeviceService.ServiceBinder serviceBinder = (AutoScanDeviceService.ServiceBinder) binder;
                CommandListener commandListener = serviceBinder.getCommandListener();
                commandListener.onCommandReceived(callback);
                // isAutoStart is assigned in bindAutoScanService before bindService, so it holds
                // the value passed to the latest bind when this runs.
                if (isAutoStart)
                {
                    commandListener.onFinished();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            Logger2.info(true, "di2", new Object[] {"onServiceDisconnected"});
        }
    };

    public AutoScanService(OverseaMainActivity activity, PluginDialogHolder dialogChecker)
    {
        this.activity = activity;
        this.dialogChecker = dialogChecker;
    }

    /**
     * 解绑开启自启屏显
     */
    public void unbindAutoScanService()
    {
        // Returns early without unbinding when there is no activity or no binding is recorded.
        if (activity == null)
        {
            Logger2.warn(true, "di2", new Object[] {"unbindAutoScanService mActivity is null"});
            return;
        }
        if (serviceConnection == null)
        {
            return;
        }
        synchronized (lock) {
            if (!isBinding)
            {
                return;
            }
        }
        try
        {
            activity.unbindService(serviceConnection);
        }
        catch (IllegalArgumentException exception)
        {
            Logger2.error(true, "di2", new Object[] {"unbindAutoScanService failed"});
        }
        finally
        {
            // Reset in finally so a failed unbindService still allows a later bind.
            synchronized (lock)
            {
                isBinding = false;
            }
        }
    }

    /**
     * 绑定开启自启屏显
     *
     * @param isAutoStart isAutoStart 是否自启
     */
    public void bindAutoScanService(boolean isAutoStart)
    {
        // Needs a non-null activity. The flag check and set share one lock, so two concurrent
        // calls cannot both reach bindService.
        if (activity == null)
        {
            Logger2.warn(true, "di2", new Object[] {"bindAutoScanService mActivity is null"});
            return;
        }
        synchronized (lock)
        {
            Logger2.info(true, "di2", new Object[] {"bindAutoScanService"});
            if (isBinding)
            {
                Logger2.warn(true, "di2", new Object[] {"bindAutoScanService context is null or isBindingService: ",
                    isBinding});
                return;
            }
            isBinding = true;
        }
        // The callback must exist before bindService, because onServiceConnected registers
        // whatever callback holds at that moment.
        callback = new AutoScanCallback(this);
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), AutoScanDeviceService.class.getName());
        this.isAutoStart = isAutoStart;
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
