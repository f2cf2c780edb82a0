/*
 * Keeps the user on a waiting screen until the local database holds both a device table entry and
 * a device profile for one product ID, then opens the BLE control page for that device. onCreate
 * reads the product ID and MAC, checks the region and whether the whitelist already lacks the
 * product, then follows connectivity. While online, downloadMissingConfig requests whatever is
 * absent and startConfigCheckTimer polls the database each second on a timer thread. Results reach
 * the views through handler messages. EventBus download events can end the wait before the next
 * poll, and isDevicePageStarted keeps the device page from opening twice.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cafebabe.SafeActivityStarter;
import cafebabe.DeviceListRefresher;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.EventBus;
import cafebabe.GrsUrlManager;
import cafebabe.IntentUtils;
import cafebabe.Logger;
import cafebabe.NearbyNoConfigAppBarListener;
import cafebabe.NearbyNoConfigRetryListener;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;
import cafebabe.StringUtils2;

public class NearbyNoConfigActivity extends BaseActivity {
    public static final String TAG = NearbyNoConfigActivity.class.getSimpleName();

    public String productId;
    public String mac;

    /**
     * Time of the last accepted retry click, from System.currentTimeMillis. It starts at 0, so the
     * first click always passes the 5000 ms debounce in onRetryClick.
     */
    public long lastClickTime;

    public HwAppBar appBar;
    public View loadingProgressView;
    public View networkProblemView;
    public TextView networkStateText;
    /**
     * Polling timer. startConfigCheckTimer replaces it on each start, and it is set to null by
     * startDevicePage, by onDestroy and by the whitelist-miss branch of eventListener.
     */
    public Timer timer;
    /**
     * Set only after onCreate registers networkStateReceiver. onDestroy checks it because
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public boolean isReceiverRegistered;
    /**
     * Both the timer message and the EventBus events can ask for the device page, so this flag
     * lets only the first request go through.
     */
    public boolean isDevicePageStarted;
    /**
     * Counts polls that found the config still incomplete. When it reaches 5, polling stops and a
     * network-state message is posted.
     */
    public int timerCheckCount;

    public NearbyNoConfigActivity() {
        this.isReceiverRegistered = false;
        this.isDevicePageStarted = false;
        this.timerCheckCount = 0;
    }

    /**
     * Static so the handler and the listener can call it with the activity. It builds a device
     * entity from productId and mac and adds the display name when a table entry exists. It sends
     * the entity as JSON under transfer_device_info_flag to the BLE control activity, then
     * finishes this screen.
     */
    public static void startDevicePage(NearbyNoConfigActivity nearbyNoConfigActivity) {
        if (!nearbyNoConfigActivity.isDevicePageStarted) {
            // The flag is set before any other work, so a later call, such as an event arriving
            // after the timer message, returns at once.
            nearbyNoConfigActivity.isDevicePageStarted = true;
            // 控制下定时器资源 and 清除定时器
            if (nearbyNoConfigActivity.timer != null) {
                // Stopping the timer here keeps it from posting further handler messages after
                // this screen has handed over to the device page.
                nearbyNoConfigActivity.timer.cancel();
                nearbyNoConfigActivity.timer.purge();
                nearbyNoConfigActivity.timer = null;
                nearbyNoConfigActivity.timerCheckCount = 0;
            }

            Logger.info(true, TAG, "startDevicePage mProductId = ", nearbyNoConfigActivity.productId);

            DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setProductId(nearbyNoConfigActivity.productId);
            deviceInfoEntity.setMac(nearbyNoConfigActivity.mac);
            HiLinkDeviceEntity deviceEntity = new AiLifeDeviceEntity();
            // A missing entry only leaves the device name unset; the page still opens.
            MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(nearbyNoConfigActivity.productId);
            if (mainHelpEntity != null) {
                deviceEntity.setDeviceName(mainHelpEntity.getDeviceNameSpreading());
            }
            deviceEntity.setDeviceInfo(deviceInfoEntity);
            Intent bleIntent = new Intent();
            bleIntent.putExtra(
                "transfer_device_info_flag", JSON.toJSONString(deviceEntity));
            bleIntent.setClassName(
                nearbyNoConfigActivity.getPackageName(),
                "com.huawei.app.devicecontrol.activity.devices.DeviceBleControlMainActivity");
            SafeActivityStarter.INSTANCE.startActivitySafely(nearbyNoConfigActivity, bleIntent);
            // Finishing removes this waiting screen, so leaving the device page does not return to
            // it.
            nearbyNoConfigActivity.finish();
        }
    }

    /**
     * Requests only what is absent locally. The results arrive later, through EventBus events or
     * as rows the polling timer finds, so every caller starts the timer right after this.
     */
    public final void downloadMissingConfig() {
        // In the China region, an empty cloud host triggers loadDomains before any download is
        // requested.
        if (CustCommUtil.isChinaRegion()) {
            String cloudDomain = IotHostManager.getInstance().getCloudHostServer();
            if (TextUtils.isEmpty(cloudDomain)) {
                loadDomains();
            }
        }

        String downLoadFlag = DataBaseApi.getInternalStorage("DeviceInfoDownloadFlag");
        // The whitelist is fetched only when the product has no table entry and the stored flag is
        // not the string "true". Elsewhere the code treats a flag of "true" with no entry as the
        // product being absent from the whitelist.
        if (DataBaseApi.getSingleDeviceTable(this.productId) == null
                && !"true".equals(downLoadFlag)) {
            Logger.info(true, TAG, "has no mainHelp, download productId = ", this.productId);
            DeviceListRefresher.loadDefaultWhiteList();
        }

        // This check does not depend on the table check, so both downloads can be requested in one
        // call.
        if (DeviceProfileManager.getDeviceProfile(this.productId) == null) {
            Logger.info(true, TAG, "has no profile, download productId = ", this.productId);
            DeviceListRefresher.downloadDeviceConfigByProduct(this.productId);
        }
    }

    /**
     * Starts the GRS SDK with this context, then uses reflection to call the static no-argument
     * method loadDomainsFromGrsAndCloud on class cafebabe.gu4. Any failure to find or invoke it is
     * only logged, and the caller continues. The domain_missed event also calls this.
     */
    public final void loadDomains() {
        Logger.info(true, TAG, "domain not init, loadDomains");
        GrsUrlManager.initGrsSdk(this);
        try {
            Class<?> clazz = Class.forName("cafebabe.gu4");
            Method loadDomains =
                clazz.getMethod("loadDomainsFromGrsAndCloud");
            loadDomains.invoke(null);
        } catch (ClassNotFoundException e) {
            Logger.error(true, TAG, "ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.error(true, TAG, "NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Logger.error(true, TAG, "IllegalAccessException");
        } catch (InvocationTargetException e) {
            Logger.error(true, TAG, "InvocationTargetException");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.info(true, TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_medium_state);

        // These are the three actions that eventListener handles; onDestroy unregisters the
        // listener.
        EventBus.register(this.eventListener, 2, "ACTION_DOWNLOAD_DEVICE_PROFILE", "deviceinfo_refresh", "domain_missed");
        Intent intent = getIntent();
        if (intent == null) {
            Logger.info(true, TAG, "intent is null");
            finish();
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);

            this.productId =
                safeIntent.getStringExtra("prodId");
            this.mac = safeIntent.getStringExtra("mac");

            // Both values are required: productId keys every database lookup, and mac goes into
            // the device entity.
            if (StringUtils2.isEmpty(this.productId) ||
                StringUtils2.isEmpty(this.mac)) {
                Logger.info(true, TAG, "productId or mac is empty");
                finish();
            }
        }

        this.appBar = (HwAppBar) findViewById(R.id.nearby_activity_bar);
        this.appBar.setAppBarListener(new NearbyNoConfigAppBarListener(this));

        this.networkStateText =
            (TextView) findViewById(R.id.network_state_text);
        this.loadingProgressView = findViewById(R.id.download_loading_progress);
        this.networkProblemView = findViewById(R.id.network_problem);
        this.networkProblemView.setOnClickListener(new NearbyNoConfigRetryListener(this));

        // Outside the China region, the whitelist dialog is shown at once. Inside it, a flag of
        // "true" with no table entry also shows the dialog. Otherwise the current network state is
        // applied and a connectivity receiver is registered, so later changes run the same check.
        if (CustCommUtil.isChinaRegion()) {
            String downLoadFlag = DataBaseApi.getInternalStorage("DeviceInfoDownloadFlag");
            MainHelpEntity mainHelpEntity =
                DataBaseApi.getSingleDeviceTable(this.productId);
            if ("true".equals(downLoadFlag) && mainHelpEntity == null) {
                showWhitelistFailDialog();
            } else {
                onNetworkChanged();
                Logger.info(true, TAG, "registerNetworkStateReceiver start");
                IntentFilter intentFilter =
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                registerReceiver(this.networkStateReceiver, intentFilter);
                this.isReceiverRegistered = true;
            }
        } else {
            showWhitelistFailDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps late download events from acting on a destroyed activity.
        EventBus.unregister(this.eventListener);
        if (this.isReceiverRegistered) {
            unregisterReceiver(this.networkStateReceiver);
        }

        // 控制下定时器资源 and 清除定时器
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
    }

    /**
     * Receives each connectivity broadcast and only posts message 103, so the view update runs
     * through handler in the same way as the timer results.
     */
    public BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info(true, TAG, "Network state changed");
            Message message = NearbyNoConfigActivity.this.handler.obtainMessage(103);
            NearbyNoConfigActivity.this.handler.sendMessage(message);
        }
    };

    /**
     * With no network, it shows the app bar and the network-problem view with the failure text and
     * hides the spinner. With network, it hides the bar and the problem view, shows the spinner,
     * requests any missing config and restarts polling with the count back at zero. Visibility 0
     * is View.VISIBLE and 8 is View.GONE.
     */
    public final void onNetworkChanged() {
        Logger.info(true, TAG, "network changed");
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Logger.info(true, TAG, "network not connected");
            this.appBar.setVisibility(0);
            this.loadingProgressView.setVisibility(8);
            this.networkProblemView.setVisibility(0);
            this.networkStateText.setText(R.string.IDS_plugin_skytone_feedback_failed);
        } else {
            this.appBar.setVisibility(8);
            this.loadingProgressView.setVisibility(0);
            this.networkProblemView.setVisibility(8);
            downloadMissingConfig();
            startConfigCheckTimer();
        }
    }

    /**
     * Replaces any running timer with one whose first check comes 1000 ms after start and then
     * every 1000 ms. Each tick runs on the timer thread and reports through handler: 100 for
     * product not whitelisted, 101 for config ready, 102 for too many checks. For example, if
     * nothing arrives, ticks 1 to 5 raise the count from 0 to 5, and tick 6, about 6 seconds after
     * start, posts 102.
     */
    public final void startConfigCheckTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        this.timerCheckCount = 0;
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (NearbyNoConfigActivity.this.timerCheckCount >= 5) { // 5：check次数上限
                    Logger.info(true, NearbyNoConfigActivity.TAG,
                        "timer check count more than MAX_TIMER_CHECK_COUNT, cancel timer");
                    // Cancelling the task only stops this task. The Timer object is kept until
                    // the next start replaces it.
                    this.cancel();
                    NearbyNoConfigActivity.this.timerCheckCount = 0;
                    Message message = NearbyNoConfigActivity.this.handler.obtainMessage(102);
                    NearbyNoConfigActivity.this.handler.sendMessage(message);
                    return;
                }

                MainHelpEntity mainHelpEntity =
                    DataBaseApi.getSingleDeviceTable(NearbyNoConfigActivity.this.productId);
                String downLoadFlag = DataBaseApi.getInternalStorage("DeviceInfoDownloadFlag");
                // This repeats onCreate's whitelist-miss test because the whitelist download can
                // finish while polling is running.
                if ("true".equals(downLoadFlag) && mainHelpEntity == null) {
                    this.cancel();
                    Message message = NearbyNoConfigActivity.this.handler.obtainMessage(
                        100);
                    NearbyNoConfigActivity.this.handler.sendMessage(message);
                    return;
                }

                DeviceProfileConfig deviceProfile =
                    DeviceProfileManager.getDeviceProfile(
                        NearbyNoConfigActivity.this.productId);
                // Both pieces must be present; either one alone keeps polling going.
                if (mainHelpEntity != null && deviceProfile != null) {
                    Logger.info(true, NearbyNoConfigActivity.TAG,
                        "download config finished, startDevicePage");
                    this.cancel();
                    Message message2 = NearbyNoConfigActivity.this.handler.obtainMessage(101);
                    NearbyNoConfigActivity.this.handler.sendMessage(message2);
                    return;
                }

                // The count is reset on every exit path and whenever a new timer starts, so each
                // new timer starts from zero.
                NearbyNoConfigActivity.this.timerCheckCount++;
                Logger.info(true, NearbyNoConfigActivity.TAG,
                    "timer check, config is not finish downloading mProductId = ", NearbyNoConfigActivity.this.productId);
            }
        }, 1000, 1000);// 1000：毫秒数
    }

    /**
     * Clears the loading UI, with null checks on each view, and shows a non-cancelable prompt. Its
     * confirm button opens MainActivity for the China region or China version and
     * OverseaMainActivity otherwise, then finishes this screen. The cancel handler only logs.
     */
    public final void showWhitelistFailDialog() {
        if (this.networkProblemView != null) {
            this.networkProblemView.setVisibility(8);
        }
        if (this.loadingProgressView != null) {
            this.loadingProgressView.setVisibility(8);
        }
        if (this.appBar != null) {
            this.appBar.setVisibility(8);
        }

        PromptDialogParams dialogParams =
            new PromptDialogParams(null, getString(R.string.add_device_authentication_fail));
        dialogParams.cancelable = false;
        dialogParams.okText = getString(R.string.device_control_i_know);
        PromptDialogParams.ButtonClickListener confirmListener = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                Intent mIntent = IntentUtils.logNewIntent(true, NearbyNoConfigActivity.TAG,
                    "jump to MainActivity, device not in whiteList, productId=" + NearbyNoConfigActivity.this.productId);
                if (CustCommUtil.isChinaRegion() || CustCommUtil.isChinaVersion()) {
                    mIntent.setClassName(
                        NearbyNoConfigActivity.this.getPackageName(),
                        "com.huawei.smarthome.activity.MainActivity");
                } else {
                    mIntent.setClassName(
                        NearbyNoConfigActivity.this.getPackageName(),
                        "com.huawei.smarthome.commoversea.ui.OverseaMainActivity");
                }
                NearbyNoConfigActivity.this.startActivity(mIntent);
                NearbyNoConfigActivity.this.finish();
            }
        };
        PromptDialogParams.CancelListener cancelListener = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View view) {
                Logger.info(true, TAG, "onCancelButtonClick");
            }
        };
        dialogParams.confirmListener = confirmListener;
        dialogParams.cancelListener = cancelListener;
        DialogHelper2.showDialog(this, dialogParams);
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the activity. This moves results from the timer and the receiver onto that
     * thread before any view is touched.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message == null) {
                Logger.warn(true, NearbyNoConfigActivity.TAG, "handleMessage message == null");
                return;
            }

            switch (message.what) {
                case 100:
                    Logger.info(true, NearbyNoConfigActivity.TAG, "START_MAIN_ACTIVITY");
                    NearbyNoConfigActivity.this.showWhitelistFailDialog();
                    return;
                case 101:
                    Logger.info(true, NearbyNoConfigActivity.TAG, "START_DEVICE_PAGE_ACTIVITY");
                    NearbyNoConfigActivity.startDevicePage(NearbyNoConfigActivity.this);
                    return;
                case 102:
                    Logger.info(true, NearbyNoConfigActivity.TAG, "REFRESH_PAGE_NETWORK_STATE");
                    boolean isNetOK = NetworkUtil.isNetworkAvailable(NearbyNoConfigActivity.this);
                    if (NearbyNoConfigActivity.this.networkProblemView != null &&
                        NearbyNoConfigActivity.this.networkStateText != null) {
                        // With a network present, the text reports an unstable network, because
                        // the config still did not arrive within the checks; without a network,
                        // the failure text is used.
                        int stringId =
                            isNetOK ? R.string.network_is_not_stable : R.string.IDS_plugin_skytone_feedback_failed;
                        NearbyNoConfigActivity.this.appBar.setVisibility(0);
                        NearbyNoConfigActivity.this.loadingProgressView.setVisibility(8);
                        NearbyNoConfigActivity.this.networkProblemView.setVisibility(0);
                        NearbyNoConfigActivity.this.networkStateText.setText(stringId);
                    }
                    return;
                case 103:
                    Logger.info(true, NearbyNoConfigActivity.TAG, "NETWORK_STATE_CHANGE");
                    NearbyNoConfigActivity.this.onNetworkChanged();
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public String getSupportRegion() {
        // Regions this activity declares support for, joined with "|".
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * Handles download results pushed through EventBus. These can finish the wait earlier than the
     * next timer tick.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String action = event.name;
            if (StringUtils2.isEmpty(action)) {
                Logger.warn(true, TAG, "event action is empty");
                return;
            }

            Logger.info(true, TAG, "onEvent action:", action);
            switch (action) {
                case "deviceinfo_refresh":
                    Logger.info(true, TAG, "mainHelp download success");
                    MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
                    // If the table is refreshed and still lacks the product, polling stops and the
                    // failure dialog opens. If the entry is present, the page opens only when the
                    // profile exists too; otherwise the profile event or the timer completes the
                    // wait.
                    if (mainHelpEntity == null) {
                        Logger.info(true, TAG, "mainHelp download success, but product not in, productId=", productId);
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        showWhitelistFailDialog();
                        return;
                    } else if (DeviceProfileManager.getDeviceProfile(productId) != null) {
                        Logger.info(true, TAG, "mainHelp download and exist profile, startDevicePage productId=", productId);
                        startDevicePage(NearbyNoConfigActivity.this);
                    }
                    break;
                case "ACTION_DOWNLOAD_DEVICE_PROFILE":
                    Logger.info(true, TAG, "profile download success");
                    // A profile alone is not enough; the device page also needs the table entry.
                    mainHelpEntity = DataBaseApi.getSingleDeviceTable(productId);
                    if (mainHelpEntity != null) {
                        Logger.info(true, TAG, "profile download and exist mainHelp, startDevicePage productId=", productId);
                        startDevicePage(NearbyNoConfigActivity.this);
                    }
                    break;
                case "domain_missed":
                    loadDomains();
                    break;
                default:
                    break;
            }
            Logger.info(true, TAG, "Event: act finished.");
        }
    };

    /**
     * Retry handler for the network-problem view. A click within 5000 ms of the last accepted
     * retry is ignored. For example, after a retry accepted at t, a click at t+3000 is dropped and
     * a click at t+5000 goes through. lastClickTime changes only on the online path, so offline
     * clicks never start the window.
     */
    public static void onRetryClick(NearbyNoConfigActivity activity) {
        long clickInterval = System.currentTimeMillis() - activity.lastClickTime;
        if (clickInterval < 5000L) { // 5000：防抖时间
            Logger.info(true, TAG, "onClick to fast, clickInterval=", clickInterval);
        } else if (!NetworkUtil.isNetworkAvailable(activity)) {
            Logger.info(true, TAG, "mNetworkStateView onClick but no network");
            activity.appBar.setVisibility(0);
            activity.loadingProgressView.setVisibility(8);
            activity.networkProblemView.setVisibility(0);
            activity.networkStateText.setText(R.string.IDS_plugin_skytone_feedback_failed);
        } else {
            Logger.info(true, TAG, "onClick try to download config again");
            activity.lastClickTime = System.currentTimeMillis();
            // Any earlier polling timer is stopped, and a new timer starts polling.
            activity.downloadMissingConfig();
            activity.startConfigCheckTimer();
            activity.appBar.setVisibility(8);
            activity.loadingProgressView.setVisibility(0);
            activity.networkProblemView.setVisibility(8);
        }
    }
}
