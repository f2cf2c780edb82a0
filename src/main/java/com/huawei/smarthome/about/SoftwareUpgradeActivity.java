/*
 * Shows the software upgrade list for the app, the framework and plugins, starts or cancels their
 * downloads, and keeps each row's progress current from status broadcasts. onCreate lays out the
 * views, registers eventListener on the bus under "app_upgrade_status_wrapper" and, when a network
 * is connected, runs checkUpdate: installed plugins are queried, the result map goes to
 * SoftwareUpgradeManager.checkUpgrade, and a delayed message 2 settles the "no update" tip after 5
 * seconds. Status events are handled one at a time under LOCK and dispatched by their state extra,
 * either removing a finished row and checking again or updating a row's state and progress. The
 * adapter's items and the manager's upgradeItems are the shared state that all of these paths read
 * and change.
 */
package com.huawei.smarthome.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SoftwareUpgradeAppBarListener;
import cafebabe.AppContextHelper;
import cafebabe.AppInstallChecker;
import cafebabe.ApkUpgradeUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogCancelListener;
import cafebabe.DialogDismissListener;
import cafebabe.DownloadConfirmListener;
import cafebabe.UpgradeDialogHolder;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.InstalledPluginManager;
import cafebabe.PluginUpgradeCallback;
import cafebabe.ProgressRefreshTask;
import cafebabe.ResumeCallback;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.SoftwareUpgradeManager;
import cafebabe.SoftwareUpgradeResultCallback;
import cafebabe.TrackerReporter;
import cafebabe.UpgradeInfoNotifyCallback;

import com.huawei.app.about.R;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.about.adapter.SoftwareUpgradeRecyclerViewAdapter;
import com.huawei.smarthome.about.adapter.decoration.SoftwareItemDecoration;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.base.BaseTitleActivity;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import cafebabe.ViewMarginUtil;
import cafebabe.AppPluginManager;

public class SoftwareUpgradeActivity extends BaseTitleActivity {
    /**
     * Static, so it is shared by every instance of the screen: status intents from any instance
     * are handled strictly one after another.
     */
    public static final Object LOCK = new Object();
    public static final String TAG = SoftwareUpgradeActivity.class.getSimpleName();
    public Context context;

    /**
     * Reacts only to message 2, which checkUpdate posts 5 seconds ahead to decide which tip to
     * show.
     */
    public Handler handler = new UpgradeHandler();

    public UpgradeListener listener = new UpgradeListener();

    public boolean enabled = true;

    /**
     * Bound to the main looper, so ProgressRefreshTask runs on the UI thread whichever thread
     * delivers the status event.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public HwAppBar appBar;

    /**
     * Registered in onCreate and unregistered in onDestroy; null events are dropped before any
     * field is touched.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event2) {
            if (event2 == null) {
                return;
            }
            handleStatusEvent(event2);
        }
    };

    public SoftwareUpgradeRecyclerViewAdapter adapter;

    public RecyclerView recyclerView;
    public LinearLayout noUpdateTip;
    public LinearLayout checkUpdateTip;
    public ImageView noUpdateTipIcon;
    public HwProgressBar progressBar;

    public CustomDialog dialog;

    /**
     * Synchronizing on the static LOCK keeps two status intents from reading and removing rows of
     * the adapter list at the same time.
     */
    public final void handleUpgradeIntent(Intent intent) {
        synchronized (LOCK) {
            checkUpdateDeviceStatus(intent);
        }
    }

    public final void checkUpdate(boolean shouldNotify) {
        // Removing the pending message first means repeated checks restart the 5 second timer
        // instead of stacking several tip decisions.
        this.handler.removeMessages(2);
        this.handler.sendEmptyMessageDelayed(2, 5000);

        // The result code and message are ignored; whatever arrives as resultData is cast to a Map
        // and passed on with the caller's notify flag.
        InstalledPluginManager.queryPlugins(this.context, new BaseCallback<Object>() {
            @Override
            public void onResult(int code, String resultMsg, Object resultData) {
                queryUpgradeInfoAndNotify((Map) resultData, shouldNotify);
            }
        });
    }

    /**
     * showNoUpdateTip
     *
     * @param isNeedUpdate 需要升级的标志位
     */
    public void showNoUpdateTip(boolean isNeedUpdate) {
        AppLogger.logInfo(true, TAG, new Object[] {
                "showNoUpdateTip isNeedUpdate ", Boolean.valueOf(isNeedUpdate)
        });
        // Without the no-update view nothing is changed, not even the checking tip.
        if (this.noUpdateTip == null) {
            return;
        }
        // Once a decision is made the "checking" tip is hidden in every case; 8 is View.GONE and 0
        // is View.VISIBLE.
        LinearLayout linearLayout = this.checkUpdateTip;
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
        // When items exist the list itself is shown, so the "no update" tip is hidden.
        if (isNeedUpdate) {
            this.noUpdateTip.setVisibility(8);
        } else {
            this.noUpdateTip.setVisibility(0);
        }
    }

    /**
     * Whether the manager holds at least one upgrade item, the argument showNoUpdateTip takes.
     */
    public static boolean getUpdateTip() {
        List<SoftwareUpgradeItem> list = SoftwareUpgradeManager.getInstance().upgradeItems;
        return list != null && !list.isEmpty();
    }

    /**
     * Runs 5 seconds after the latest checkUpdate; if the manager still holds no items by then,
     * the "no update" tip is shown even if the query answers later.
     */
    public class UpgradeHandler extends Handler {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }
            if (message.what == 2) {
                List<SoftwareUpgradeItem> list = SoftwareUpgradeManager.getInstance().upgradeItems;
                showNoUpdateTip(list != null && !list.isEmpty());
            }
        }
    }

    @Override // com.huawei.smarthome.common.ui.base.BaseTitleActivity
    public int getActivityLayout() {
        return R.layout.activity_software_upgrade;
    }

    @Override
    public Resources getResources() {
        // When language adjustment is enabled the base resources are adjusted and returned, and
        // the branch below is skipped.
        if (LanguageUtil.isAdjustEnabled()) {
            return LanguageUtil.adjustResources(super.getResources());
        }
        // Otherwise a configuration is built from defaults with the app's font scale and locale,
        // falling back to English when no locale is set.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        configuration.fontScale = LanguageUtil.getFontScale();
        Locale locale = LanguageUtil.getLocale();
        if (locale == null) {
            locale = Locale.ENGLISH;
        }
        configuration.setLocale(locale);
        Resources resources = super.getResources();
        // Below API 25 the base resources are updated in place; from API 25 on, each call builds a
        // new configuration context and returns its resources instead.
        if (Build.VERSION.SDK_INT < 25) {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            return createConfigurationContext(configuration).getResources();
        }
        return resources;
    }

    /**
     * Builds a new adapter over the manager's current upgrade list and attaches the activity's
     * UpgradeListener, so row button taps reach checkNetworkAndDownload.
     */
    public final void initRecyclerView() {
        AppLogger.logInfo(true, TAG, new Object[] {
                "initRecyclerView() ------"
        });

        RecycleViewLinearLayoutManager linearLayoutManager = new RecycleViewLinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.software_update_recycler_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SoftwareUpgradeRecyclerViewAdapter(this, SoftwareUpgradeManager.getInstance().upgradeItems);
        adapter.upgradeActionListener = listener;
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The 12 dp value is converted to pixels and used as the gap between rows.
        int dp12 = DeviceLayoutUtils.dpToPx(12F);
        SoftwareItemDecoration itemDecoration = new SoftwareItemDecoration(dp12);
        // Clearing every old decoration first keeps the gap from doubling when this runs again
        // from onConfigurationChanged.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The activity is kept across this configuration change, so the list is rebuilt and both
     * dialog infos held by UpgradeDialogHolder are passed to updateDialog again.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        initRecyclerView();

        updateDialog(UpgradeDialogHolder.getInstance(this).upgradeInfo);
        updateDialog(UpgradeDialogHolder.getInstance(this).downloadInfo);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));

        context = this;
        appBar = findViewById(R.id.upgrade_app_bar);
        appBar.setTitle(R.string.settings_Check_app_Update);
        appBar.setAppBarListener(new SoftwareUpgradeAppBarListener(this));

        noUpdateTip = findViewById(R.id.app_no_update_tip);
        noUpdateTipIcon = (ImageView) findViewById(R.id.app_no_update_tip_iv);
        // Places the icon at 40 percent of the usable screen height; the tip stays hidden until a
        // check decides.
        centerIndicator(noUpdateTipIcon);
        noUpdateTip.setVisibility(View.GONE);

        checkUpdateTip = findViewById(R.id.app_check_update_tip);
        progressBar = (HwProgressBar) findViewById(R.id.load_progress);
        centerIndicator(progressBar);

        // Only the first computed margin is used, converted from dp to pixels; an empty result
        // gives 0.
        int[] margins = DeviceLayoutUtils.computeMargins(context, 0, 0, 2);
        int dp = (margins.length > 0) ? SecurityHelper.dpToPx(SoftwareUpgradeActivity.this, margins[0]) : 0;

        DeviceLayoutUtils.applyPadding8(appBar);
        DeviceLayoutUtils.setAdaptiveMargins(findViewById(R.id.app_no_update_tip), dp, 2);

        View root = findViewById(R.id.activity_device_upgrade_root);
        updateRootViewMargin(root, 0, 0);

        EventBus.register(this.eventListener, 1, "app_upgrade_status_wrapper");

        AppLogger.logInfo(true, TAG, new Object[] {
                "clickCheckUpdate()"
        });
        // With no network only a toast is shown: no check starts and message 2 is never posted, so
        // the tips stay as laid out.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtil.showToast(context, getString(R.string.feedback_no_network_connection_prompt));
        } else {
            checkUpdate(true);
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the dialog holder and unregistering the listener stops status events from
        // reaching a destroyed screen.
        super.onDestroy();
        ToastUtil.cancelToast();
        UpgradeDialogHolder.getInstance(this).release();
        EventBus.unregister(this.eventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plugins are queried again on every resume, including the first one after onCreate, with
        // the results going to ResumeCallback.
        InstalledPluginManager.queryPlugins(context, new ResumeCallback(this));
    }

    /**
     * An event is acted on only when it has a non-empty name and an intent, and only when that
     * name is "app_upgrade_status_wrapper".
     */
    public void handleStatusEvent(EventBus.Event2 event2) {
        String event2Name = event2.name;
        if (!TextUtils.isEmpty(event2Name)) {
            Intent intent = event2.intent;
            if (intent != null) {
                AppLogger.logInfo(true, TAG, new Object[] {"action: ", event2Name});
                SafeIntent safeIntent = new SafeIntent(intent);
                if (TextUtils.equals(event2Name, "app_upgrade_status_wrapper")) {
                    handleUpgradeIntent(safeIntent);
                }
            }
        }
    }

    /**
     * Acts as a toggle: a row that is already upgrading has its download cancelled by URL, and any
     * other row is marked upgrading and started according to its type.
     */
    public final void startDownload(SoftwareUpgradeItem softwareUpgradeItem) {
        AppLogger.logInfo(true, TAG, new Object[] {
                "downloadSmarthome"
        });

        // When the app market is installed, the main app and the framework are opened on their
        // market pages and the method returns; plugins go on to the toggle below.
        if (AppInstallChecker.getInstance().isAppInstalled("com.huawei.appmarket")) {
            AppLogger.logInfo(true, TAG, new Object[] {
                    "jump to Market"
            });
            if (softwareUpgradeItem.getPackageName().equals("com.huawei.smarthome")) {
                openUrl(context, "appmarket://details?id=com.huawei.smarthome");
                return;
            } else if (softwareUpgradeItem.getPackageName().equals("com.huawei.hilink.framework")) {
                openUrl(context, "appmarket://details?id=com.huawei.hilink.framework");
                return;
            } else {
                AppLogger.logInfo(true, TAG, new Object[] {
                        "plugin donot need jump to Market"
                });
            }
        }

        // The flag is flipped before the cancel or start call, so a second tap on the same row
        // reverses the first one.
        if (softwareUpgradeItem.isUpgrading()) {
            softwareUpgradeItem.setIsUpgrading(false);
            String downloadUrl = softwareUpgradeItem.getDownloadUrl();
            // Apk Download
            ApkUpgradeUtils.getInstance().cancelDownload(downloadUrl);
        } else {
            // The flag is set true before the type is checked, so rows of any other type are also
            // marked upgrading, with only a warning logged.
            softwareUpgradeItem.setIsUpgrading(true);
            if (softwareUpgradeItem.getType() == 1) {
                // Apk Download
                ApkUpgradeUtils.downloadApk(softwareUpgradeItem.getDownloadUrl(), softwareUpgradeItem);
            } else if (softwareUpgradeItem.getType() == 3) {
                // Plugin Download
                String pluginProductKey = softwareUpgradeItem.getProductKey();
                // The callback is registered under the plugin's product key before its info is
                // looked up, so it is in place whether or not tracking is reported.
                AppPluginManager.getInstance().registerListener(softwareUpgradeItem.getProductKey(),
                        new PluginUpgradeCallback(softwareUpgradeItem));
                PluginInfoTable pluginInfo = PluginUtil.getMatchedPluginInfo(pluginProductKey);
                if (pluginInfo != null) {
                    // Tracking is reported only when plugin info is found, with home vision,
                    // speaker or meetime as the category, "wifi" or "other" for the network, and
                    // the plugin version.
                    if (TextUtils.equals(pluginProductKey, "homeVisionPlugin")
                            || ProductUtils.isHomeVisionDevice(pluginProductKey)) {
                        TrackerReporter.report("hdpartner", "clickInSettings",
                                !NetworkUtils.isWifiNetwork(AppContextHelper.getAppContext()) ? "other" : "wifi",
                                pluginInfo.getVersion());
                    } else if (ProductUtils.isSmartSpeaker(pluginProductKey)) {
                        TrackerReporter.report("speaker", "clickInSettings",
                                !NetworkUtils.isWifiNetwork(AppContextHelper.getAppContext()) ? "other" : "wifi",
                                pluginInfo.getVersion());
                    } else if (TextUtils.equals(pluginProductKey, "meetimePlugin")) {
                        TrackerReporter.report("meetime", "clickInSettings",
                                !NetworkUtils.isWifiNetwork(AppContextHelper.getAppContext()) ? "other" : "wifi",
                                pluginInfo.getVersion());
                    } else {
                        AppLogger.logInfo(true, TAG, new Object[] {"Not speaker, homevision or meetime."});
                    }
                }
            } else {
                AppLogger.logWarn(true, TAG, new Object[] {
                        "startDownloadApk type is other"
                });
            }
        }
    }

    /**
     * Example: a real height of 2400 and a status bar of 100 give (2300 / 10) * 4 = 920; a view
     * measuring 200 then gets a top margin of 920 - 100 = 820, which puts its center at 40 percent
     * of the height below the status bar.
     */
    public final void centerIndicator(View view) {
        int deviceHeight = DeviceLayoutUtils.getRealScreenHeight(this);
        int statusHeight = ScreenUtils.getStatusBarResHeight(this);
        int ds = DeviceLayoutUtils.measureSize(view, true);
        // Integer division comes first, so any remainder under 10 is dropped before the multiply:
        // 2305 gives the same 920.
        int i = (deviceHeight - statusHeight) / 10 * 4;
        ViewMarginUtil.setViewMargins(view, 0, i - (ds / 2), 0, 0);
    }

    /**
     * Same query as queryUpgradeInfoAndNotify, but the answer goes to
     * SoftwareUpgradeResultCallback without a notify flag.
     */
    public void queryUpgradeInfo(Map queryMap) {
        SoftwareUpgradeManager.getInstance().checkUpgrade(queryMap, new SoftwareUpgradeResultCallback(this));
    }

    public final void checkUpdateDeviceStatus(Intent intent) {
        if (intent == null) {
            AppLogger.logWarn(true, TAG, new Object[] {"intent is null"});
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // Missing extras read as -1, which matches no case below, so the intent is only logged.
        int intExtra = safeIntent.getIntExtra("state", -1);
        int intExtra2 = safeIntent.getIntExtra("result", -1);
        int intExtra3 = safeIntent.getIntExtra("errorCode", -1);
        String stringExtra = safeIntent.getStringExtra("packageName");
        AppLogger.logInfo(true, TAG, new Object[] {
                "checkUpdateDeviceStatus: state = ", Integer.valueOf(intExtra), ", result = ",
                Integer.valueOf(intExtra2), ", errorCode = ", Integer.valueOf(intExtra3)
        });
        // State 100 removes the finished row; the listed 1000-range states update a row's
        // progress; any other state is ignored.
        if (intExtra != 100) {
            switch (intExtra) {
                case 1000:
                case 1001:
                case 1004:
                case 1007:
                    refreshAppDownloadProgress3(intExtra, intExtra2, stringExtra);
                    return;
                case 1002:
                case 1003:
                case 1006:
                    refreshAppDownloadProgress3(intExtra, intExtra2, stringExtra);
                    return;
                case 1005:
                    // For state 1005 the result extra is replaced by 100, so the row shows a full
                    // bar whatever result was sent.
                    refreshAppDownloadProgress3(intExtra, 100, stringExtra);
                    return;
                default:
                    return;
            }
        } else {
            // Without an adapter or a package name nothing is removed and no new check starts;
            // only a warning is logged.
            if (this.adapter != null && !TextUtils.isEmpty(stringExtra)) {
                List<SoftwareUpgradeItem> list = this.adapter.items;
                Iterator<SoftwareUpgradeItem> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SoftwareUpgradeItem softwareUpgradeItem = it.next();
                    if (softwareUpgradeItem != null) {
                        String packageName = softwareUpgradeItem.getPackageName();
                        if (!TextUtils.isEmpty(packageName) && packageName.equals(stringExtra)) {
                            // The first row with the same package name gets progress -1 before the
                            // matched row is removed from the list.
                            Iterator<SoftwareUpgradeItem> it2 = this.adapter.items.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                SoftwareUpgradeItem softwareUpgradeItem2 = it2.next();
                                if (softwareUpgradeItem2 != null && TextUtils.equals(softwareUpgradeItem2.getPackageName(),
                                        softwareUpgradeItem.getPackageName())) {
                                    softwareUpgradeItem2.setUpgradeProgress(-1);
                                    break;
                                }
                            }
                            // The outer loop breaks right after removing, so the iterator is never
                            // advanced on the changed list.
                            list.remove(softwareUpgradeItem);
                            break;
                        }
                    }
                }
                // Runs again without notifying even when no row matched, which also restarts the 5
                // second tip timer.
                checkUpdate(false);
                return;
            }
            AppLogger.logWarn(true, TAG, new Object[] {
                    "dealFinishProcess packageName is null"
            });
        }
    }

    public void queryUpgradeInfoAndNotify(Map queryMap, boolean notify) {
        SoftwareUpgradeManager.getInstance().checkUpgrade(queryMap, new UpgradeInfoNotifyCallback(this, notify));
    }

    public final void checkNetworkAndDownload(SoftwareUpgradeItem item) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtil.showToast(context, getString(R.string.feedback_no_network_connection_prompt));
        } else if (NetworkUtil.getConnectedType() == 0) {
            if (item == null) {
                AppLogger.logWarn(true, TAG, new Object[] {"showAppMobileNetworkDownloadDialog：type is null"});
                return;
            }

            AppLogger.logInfo(true, TAG, new Object[] {
                    "showAppMobileNetworkDownloadDialog"
            });

            String strMobileData = DataBaseApi.getInternalStorage("mobile_download_app_type");
            // A stored setting of "0" skips the dialog and downloads straight away.
            if ("0".equals(strMobileData)) {
                startDownload(item);
            } else {
                String size = item.getSize();
                String string = context.getString(R.string.mobile_data_update_app_content, size);
                if (string != null) {
                    // The dialog cannot be cancelled by touch or back, so it closes only through
                    // its buttons; Update starts the download through DownloadConfirmListener.
                    CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.style = CustomDialog.Style.NORMAL_NEW;
                    builder.setTitle(R.string.mobile_data_update_app_title);
                    builder.message = string;
                    builder.cancelable = false;
                    builder.dismissListener = new DialogDismissListener(this);
                    builder.setNegativeButton(R.string.dialog_cancel, new DialogCancelListener(this));
                    builder.setPositiveButton(R.string.update, new DownloadConfirmListener(this, item));
                    // Kept in a field so the listeners built from this activity can reach the
                    // dialog that is showing.
                    this.dialog = builder.create();
                    this.dialog.show();
                    return;
                }
                AppLogger.logWarn(true, TAG, new Object[] {
                        "createAppMobileNetworkDownloadDialog message or type is null"
                });
            }
        } else {
            startDownload(item);
        }
    }

    public static void openUrl(Context context, String url) {
        // A null context or an empty URL is only logged, and nothing is started.
        if (context == null || TextUtils.isEmpty(url)) {
            AppLogger.logWarn(true, TAG, new Object[] {
                    "startDownloadApk context or url is null"
            });
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start work from a context
        // that is not an activity.
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            AppLogger.logError(true, TAG, new Object[] {
                    "Not find target activity!"
            });
        }
    }

    /**
     * Runs in two passes keyed by package name: first the matching manager item is added to the
     * adapter list unless a row with that package is already there, then that row is marked
     * upgrading and gets the new state and progress. For example, state 1005 for a package already
     * listed leaves that row at state 1005 with progress 100, and then a refresh is posted.
     */
    public final void refreshAppDownloadProgress3(final int i, final int i2, final String str) {
        AppLogger.logInfo(true, TAG, new Object[] {
                "refreshAppDownloadProgress() progress = ", Integer.valueOf(i2)
        });
        // With no adapter or an empty package name the method returns without logging.
        if (this.adapter != null && !TextUtils.isEmpty(str)) {
            List<SoftwareUpgradeItem> list = this.adapter.items;
            String str2 = str;
            Iterator<SoftwareUpgradeItem> it = SoftwareUpgradeManager.getInstance().upgradeItems.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SoftwareUpgradeItem softwareUpgradeItem = it.next();
                if (softwareUpgradeItem == null) {
                    continue;
                } else {
                    String packageName = softwareUpgradeItem.getPackageName();
                    if (!TextUtils.isEmpty(packageName) && TextUtils.equals(packageName, str2)) {
                        // Only add the item when the adapter list does not hold it yet
                        boolean isExist = false;
                        Iterator<SoftwareUpgradeItem> it2 = list.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            SoftwareUpgradeItem softwareUpgradeItem2 = it2.next();
                            if (softwareUpgradeItem2 != null
                                    && TextUtils.equals(softwareUpgradeItem2.getPackageName(), packageName)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            list.add(softwareUpgradeItem);
                        }
                        // Stops at the first manager item with a matching package, whether or not
                        // it was added.
                        break;
                    }
                }
            }

            int position = -1;
            if (!list.isEmpty()) {
                Iterator<SoftwareUpgradeItem> it3 = list.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    SoftwareUpgradeItem softwareUpgradeItem3 = it3.next();
                    if (softwareUpgradeItem3 == null) {
                        continue;
                    } else {
                        String packageName2 = softwareUpgradeItem3.getPackageName();
                        if (!TextUtils.isEmpty(packageName2) && packageName2.equals(str2)) {
                            // The position is used only as a found flag; -1 means no row matched
                            // and nothing is refreshed.
                            position = list.indexOf(softwareUpgradeItem3);
                            softwareUpgradeItem3.setIsUpgrading(true);
                            softwareUpgradeItem3.setState(i);
                            softwareUpgradeItem3.setUpgradeProgress(i2);
                            break;
                        }
                    }
                }
            }
            if (position == -1) {
                AppLogger.logWarn(true, TAG, new Object[] {
                        "refreshItemDownloadProgress() -- return without the deviceId"
                });
                return;
            } else {
                // The list change is made visible by a task posted to the main looper rather than
                // by notifying the adapter from this thread.
                this.mainHandler.post(new ProgressRefreshTask(this));
                return;
            }
        }
    }

    @Override
    public String getSupportRegion() {
        // The regions this screen supports, separated by "|".
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * Attached to each new adapter in initRecyclerView, and reads the adapter's current items on
     * every tap.
     */
    public class UpgradeListener implements SoftwareUpgradeRecyclerViewAdapter.OnUpgradeActionListener {
        /**
         * The row's button downloads that item, asking first on mobile data; a row no longer in
         * the list (position -1) does nothing.
         */
        @Override
        public void onUpgradeOrInstallApp(int position) {
            List<SoftwareUpgradeItem> items = adapter.items;
            // A null list or an out-of-range position, such as -1, is logged and ignored.
            if (items == null || position < 0 || position >= items.size()) {
                AppLogger.logWarn(true, TAG, new Object[] {"onUpgradeOrInstallApp invalid position"});
                return;
            }
            checkNetworkAndDownload(items.get(position));
        }
    }
}
