/*
 * Lists the devices a partner account has linked and lets the user open, add or unbind them.
 * initData resolves the partner record from the "thirdPartyId" extra and initViews builds the
 * screen; each resume shows the loading panel and starts a device query with a callback that holds
 * this activity. setContentState switches between the loading, list, empty and error panels. The
 * static helpers take the activity as an argument, so callbacks and the nested handler can refresh
 * the list, report query results, run the unbind flow and show the bind prompt. A handler message
 * checks the device cache and either refreshes now or asks for a device update and refreshes a
 * second later.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.ThirdPartyAuthHelper;
import cafebabe.NavigationHelper;
import cafebabe.EventBus;
import cafebabe.ObjectHandler;
import cafebabe.ThirdPartyManager;
import cafebabe.StringUtils2;
import cafebabe.ThirdPartyDeviceManager;
import cafebabe.Logger;
import cafebabe.OnItemClickListener;
import cafebabe.LogMasker;
import cafebabe.ThirdPartyMenuPopup;
import cafebabe.SupportDevicesClickSpan;
import cafebabe.DeviceLayoutUtils;
import cafebabe.WindowUtils;
import cafebabe.LoadingMarginRunnable;
import cafebabe.HelpDialog;
import cafebabe.DeviceCacheManager;
import cafebabe.DeviceQueryCallback;
import cafebabe.BatteryIconUtils;
import cafebabe.DeviceListRefresher;
import cafebabe.UnbindCallback;
import cafebabe.UnbindConfirmListener;
import cafebabe.ThirdPartyInfo;
import cafebabe.UnbindCancelListener;
import cafebabe.ThirdPartyErrorUtil;
import cafebabe.AiLifeDeviceStore;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.mine.thirdparty.entity.ThirdPartyDevice;
import com.huawei.smarthome.mine.thirdparty.entity.ThirdPartyShowItem;
import com.huawei.smarthome.mine.thirdparty.ui.adapter.ThirdDeviceListAdapter;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import cafebabe.ScreenUtils;

/**
 * 合作方设备列表
 */
public class ThirdDeviceActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, NavigationHelper.HomeStateListener {
    public static final String TAG = ThirdDeviceActivity.class.getSimpleName();
    /**
     * Panel states for setContentState. They are compared with ==, not as bit masks, so a call
     * selects exactly one panel.
     */
    private static final int FLAG_DEVICE_LOAD = 1;
    private static final int FLAG_DEVICE_LIST = 2;
    private static final int FLAG_EMPTY = 4;
    private static final int FLAG_LOAD_ERROR = 8;
    /**
     * Query return code that handleQueryResult treats as success; with it the empty panel is
     * shown.
     */
    private static final int SERVER_RET_OK = 1001;
    /**
     * Message codes handled by ActivityHandler. The second is also sent by the first when the
     * cache is not ready.
     */
    private static final int CHECK_DEVICE_NODE_ALL_READY = 100;
    private static final int MSG_REFRESH_DEVICE_LIST = 101;
    /**
     * Fractions of the usable height (screen height minus status bar) used as the placeholder top
     * margin; updateViewSizes then subtracts the offset, which is in dp.
     */
    private static final float PLACEHOLDER_CONTENT_MARGIN_TOP_MULTIPLE_PAD = 0.5F;
    private static final float PLACEHOLDER_CONTENT_MARGIN_TOP_MULTIPLE = 0.4F;
    private static final float PLACEHOLDER_CONTENT_OFFSET = 116.0F;
    private static final int FLAG_FOR_ALL_SCREEN_REVERSE = 2;
    /**
     * Class name of the home activity. The done button and back navigation start it with clear-top
     * flags.
     */
    private static final String HOME_PACKAGE_NAME = "com.huawei.smarthome.activity.MainActivity";
    /**
     * Bundle key and action of the event posted from onItemClick when a device's control status is
     * an alert.
     */
    private static final String DEVICE_ID = "key_policy_hilinkdeviceentity_id";
    private static final String CONTROL_ALERT_ACTION = "show_policy_deivce_dialog";
    private static final String SUPPORT_REGION = "ZH";
    public Context context;
    public HwAppBar appBar;
    public RelativeLayout deviceCountLayout;
    public RelativeLayout listLayout;
    public TextView deviceCountView;
    public LinearLayout deviceListContent;
    public LinearLayout noDeviceContent;
    public LinearLayout retryContent;
    public LinearLayout loadingContent;
    public FrameLayout loadingFrame;
    public HwButton doneButton;
    /**
     * Created by doUnbind only when no loading dialog is already showing.
     */
    public Dialog loadingDialog = null;
    public Dialog unbindAlertDialog;
    public ThirdPartyMenuPopup popupMenu;
    public ThirdDeviceListAdapter adapter;
    public ThirdPartyInfo thirdPartyInfo;
    public List<ThirdPartyDevice> deviceList;
    public Handler handler;
    public Dialog bindPromptDialog;
    /**
     * Serial number from the launch intent. When it is set, refreshDeviceList and
     * handleQueryResult decide whether to show the bind prompt.
     */
    public String uniqueId;
    public String productId;
    /**
     * Time of the last tap on an uncached device, used to space out "devices_changed" events.
     */
    public long lastClickTime = 0L;
    /**
     * Cleared once the requested device appears in the list or the prompt's callback runs, and
     * never set back to true.
     */
    public boolean needShowBindPrompt = true;
    /**
     * Read from the "backToMain" extra. No launcher shown here sets it, so it is false unless a
     * caller adds it.
     */
    public boolean backToMain = false;

    /**
     * Handles the two entries of the app bar popup. The popup is dismissed after any click,
     * including ids it does not handle.
     */
    public View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.ll_service_terms:
                    Intent termsIntent = new Intent();
                    termsIntent.setClass(ThirdDeviceActivity.this, ThirdServiceTermsActivity.class);
                    // thirdPartyInfo is non-null here because the activity finishes when initData
                    // cannot resolve it.
                    termsIntent.putExtra("thirdPartyId", thirdPartyInfo.getThirdPartyId());
                    startActivity(termsIntent);
                    break;
                case R.id.ll_unbind_third_account:
                    showUnbindTipsAndHandle();
                    break;
                default:
                    break;
            }

            if (popupMenu != null) {
                popupMenu.dismiss();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_device_list);
        // initData must run first because initViews reads thirdPartyInfo. context is assigned
        // before initViews because updateViewSizes passes it to WindowUtils.
        if (!initData()) {
            finish();
            return;
        }
        context = this;
        initViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!initData()) {
            finish();
            return;
        }
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query is restarted on every resume, so coming back from another screen reloads the
        // list.
        setContentState(FLAG_DEVICE_LOAD);
        ThirdPartyDeviceManager.discoverAndRegisterDevices(thirdPartyInfo, new DeviceQueryCallback(this));
    }

    @Override
    public void onDestroy() {
        // Closes the unbind confirmation if it is still open and drops the reference before the
        // activity goes away.
        if (unbindAlertDialog != null) {
            if (unbindAlertDialog.isShowing()) {
                unbindAlertDialog.dismiss();
            }
            unbindAlertDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onShowUp() {
        // View updates must run on the main thread, so the margin update is posted whatever thread
        // delivers the navigation-state callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLayoutMargins();
            }
        });
    }

    @Override
    public void onHide() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLayoutMargins();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            // Both add buttons open the supported-devices page in add mode.
            case R.id.add_device_1:
            case R.id.add_device_2:
                launchSupportDevices(true);
                break;
            case R.id.fail_retry_click_text:
                // Retry repeats the same steps as onResume: loading panel, then a fresh query.
                setContentState(FLAG_DEVICE_LOAD);
                ThirdPartyDeviceManager.discoverAndRegisterDevices(thirdPartyInfo, new DeviceQueryCallback(this));
                break;
            case R.id.bt_done:
                // While the loading frame is visible, the done button only shows a toast.
                boolean isLoading = loadingFrame.getVisibility() == View.VISIBLE;
                if (isLoading) {
                    ToastUtil.showToast(context, R.string.feedback_loading, 0);
                    return;
                }
                Intent intent = new Intent();
                // CLEAR_TOP with SINGLE_TOP brings an existing home activity to the front and
                // removes the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClassName(this, HOME_PACKAGE_NAME);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the device page of a third party.
     *
     * @param info third party
     * @param context context that starts the page
     */
    public static void startThirdDeviceActivity(ThirdPartyInfo info, Context context) {
        // Passes null ids, so initData reads null for both and the bind-prompt logic is skipped.
        startThirdDeviceActivityWithIds(info, context, null, null);
    }

    /**
     * Opens the device page of a third party for one device, given by its unique id and product
     * id; initData reads the same extras back.
     */
    public static void startThirdDeviceActivityWithIds(ThirdPartyInfo info, Context context, String uniqueId,
        String productId) {
        // The three extras are the ones initData reads. A null uniqueId is stored as a null extra
        // and read back as null.
        Intent intent = new Intent(context, ThirdDeviceActivity.class);
        intent.putExtra("thirdPartyId", info.getThirdPartyId());
        intent.putExtra("uniqueId", uniqueId);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * Returns false when there is no intent or the id does not resolve to a partner record; every
     * caller then finishes the activity. Each successful call starts with a new, empty device list
     * and a new handler.
     */
    public final boolean initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }

        uniqueId = intent.getStringExtra("uniqueId");
        productId = intent.getStringExtra("productId");
        String thirdPartyId = intent.getStringExtra("thirdPartyId");
        thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(thirdPartyId);
        if (thirdPartyInfo == null) {
            return false;
        }

        backToMain = intent.getBooleanExtra("backToMain", false);

        // A copy-on-write list lets the loops here iterate while another thread replaces or adds
        // entries, without ConcurrentModificationException.
        deviceList = new CopyOnWriteArrayList<>();
        handler = new ThirdDeviceActivity.ActivityHandler(this);
        return true;
    }

    /**
     * Handler that hands the activity to handleMessage as an Object argument instead of keeping
     * its own field.
     */
    public static class ActivityHandler extends ObjectHandler {
        public ActivityHandler(ThirdDeviceActivity thirdDeviceActivity) {
            super(thirdDeviceActivity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            ThirdDeviceActivity thirdDeviceActivity = (ThirdDeviceActivity) object;
            // A null activity or message is ignored.
            if (thirdDeviceActivity == null || msg == null) {
                return;
            }

            Logger.info(true, TAG, "handleMessage : ", msg.what);
            int what = msg.what;
            switch (what) {
                case CHECK_DEVICE_NODE_ALL_READY:
                    // If every device has a cache entry, the list refreshes at once. Otherwise a
                    // "devices_changed" event is posted and a refresh is scheduled 1000 ms later.
                    // That delayed refresh does not check the cache again, so devices still
                    // uncached then are shown with the new flag set.
                    if (checkAllDeviceNodesReady(thirdDeviceActivity)) {
                        refreshDeviceList(thirdDeviceActivity);
                        return;
                    }
                    StringUtils2.notifyEvent("devices_changed");
                    if (thirdDeviceActivity.handler != null) {
                        thirdDeviceActivity.handler.sendEmptyMessageDelayed(
                                MSG_REFRESH_DEVICE_LIST, 1000);
                    }
                    break;
                case MSG_REFRESH_DEVICE_LIST:
                    refreshDeviceList(thirdDeviceActivity);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true only if every non-null device has a card entry in DeviceCacheManager; an empty
     * list returns true. It also sets each device's new flag: uncached devices are marked new,
     * cached ones copy the cache entry's flag. Example: three devices, the second uncached:
     * returns false, the second is marked new and the other two take their cached values.
     */
    public static boolean checkAllDeviceNodesReady(ThirdDeviceActivity activity) {
        boolean isAllReady = true;
        for (ThirdPartyDevice device : activity.deviceList) {
            if (device == null) {
                continue;
            }
            DeviceCardItemEntity deviceNodeTable = DeviceCacheManager.instance.getDeviceCardItem(
                    device.getDevId());
            if (deviceNodeTable == null) {
                isAllReady = false;
                device.setNewDevice(true);
                continue;
            }
            device.setNewDevice(deviceNodeTable.isNewDevice());
        }
        Logger.info(true, TAG, "checkDeviceNodeTableAllReady : ", isAllReady);
        return isAllReady;
    }

    /**
     * Shows the list panel, gives the adapter the partner's showNewFlag and the devices, and sets
     * the count text from a plurals resource, so 1 and 3 devices can use different wording.
     */
    public static void refreshDeviceList(ThirdDeviceActivity activity) {
        activity.setContentState(FLAG_DEVICE_LIST);
        if (activity.thirdPartyInfo != null) {
            activity.adapter.setDevice(activity.thirdPartyInfo.showNewFlag,
                    activity.deviceList);
            int deviceCount = activity.deviceList.size();
            String showCount = activity.getResources().getQuantityString(
                    R.plurals.smarthome_smarthome_device_groupbean_status_normal, deviceCount,
                    deviceCount);
            activity.deviceCountView.setText(showCount);
            // With a uniqueId, the list is searched for a device whose serial number matches. A
            // match suppresses the prompt for good; no match shows it. Null devices and devices
            // without device info are skipped.
            if (!TextUtils.isEmpty(activity.uniqueId)) {
                for (ThirdPartyDevice device : activity.deviceList) {
                    if (device == null) {
                        continue;
                    }
                    if (device.getDevInfo() == null) {
                        continue;
                    }
                    if (TextUtils.equals(activity.uniqueId, device.getDevInfo().getSn())) {
                        activity.needShowBindPrompt = false;
                        break;
                    }
                }
                if (activity.needShowBindPrompt) {
                    activity.showBindPrompt();
                }
            }
        }
    }

    /**
     * Requests the device profile of every listed product that has none yet.
     *
     * @param activity the activity holding the device list
     */
    public static void downloadMissingDeviceProfiles(ThirdDeviceActivity activity) {
        // The initial capacity of 10 is not a limit. Each product id is handled once: it is
        // recorded before the profile check, so a second device of the same product is skipped
        // even when its profile already exists.
        List<String> productIds = new ArrayList<>(10);
        for (ThirdPartyDevice device : activity.deviceList) {
            if (device == null || device.getDevInfo() == null) {
                continue;
            }
            String deviceProductId = device.getDevInfo().getProductId();
            if (productIds.contains(deviceProductId)) {
                continue;
            }
            productIds.add(deviceProductId);
            if (DeviceProfileManager.hasDeviceProfile(deviceProductId)) {
                continue;
            }
            DeviceListRefresher.downloadDeviceProfile(deviceProductId);
        }
    }

    /**
     * Closes the unbind prompt, shows a loading dialog and unbinds the third party account.
     *
     * @param activity the activity to unbind from
     */
    public static void doUnbind(ThirdDeviceActivity activity) {
        // The confirmation dialog is closed first. A new progress dialog is built only when none
        // is showing and the activity is not finishing, and it cannot be cancelled by the user.
        // The unbind request is sent in every case.
        activity.dismissUnbindDialog();
        if ((activity.loadingDialog == null || !activity.loadingDialog.isShowing()) && !activity.isFinishing()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setMessage(R.string.IDS_common_loading_label);
            builder.style = CustomDialog.Style.PROGRESS;
            builder.cancelable = false;
            activity.loadingDialog = builder.create();
            if (!activity.isFinishing()) {
                activity.loadingDialog.show();
            }
        }
        ThirdPartyDeviceManager.unbindThirdParty(activity.thirdPartyInfo, new UnbindCallback(activity));
    }

    /**
     * Auth errors show the error panel and pass control to ThirdPartyAuthHelper, with no bind
     * prompt. Any other code except SERVER_RET_OK shows the error panel and a toast; SERVER_RET_OK
     * shows the empty panel. Example: 1001 with a uniqueId and the prompt still pending shows the
     * empty panel and then the prompt.
     */
    public static void handleQueryResult(ThirdDeviceActivity activity, int retCode) {
        if (ThirdPartyErrorUtil.isAuthError(retCode)) {
            activity.setContentState(FLAG_LOAD_ERROR);
            ThirdPartyAuthHelper.handleAuthError(activity, activity.thirdPartyInfo);
        } else {
            if (retCode != SERVER_RET_OK) {
                activity.setContentState(FLAG_LOAD_ERROR);
                ToastUtil.showToast(activity.context, R.string.smarthome_third_devices_query_fail, 0);
            } else {
                activity.setContentState(FLAG_EMPTY);
            }
            if (!TextUtils.isEmpty(activity.uniqueId) && activity.needShowBindPrompt) {
                activity.showBindPrompt();
            }
        }
    }

    /**
     * For each of the four flags, exactly one panel is visible. The count row shows for loading
     * and list. Any other value hides all panels and the count row.
     */
    public final void setContentState(int state) {
        loadingFrame.setVisibility(state == FLAG_DEVICE_LOAD ? View.VISIBLE : View.GONE);
        deviceListContent.setVisibility(state == FLAG_DEVICE_LIST ? View.VISIBLE : View.GONE);
        retryContent.setVisibility(state == FLAG_LOAD_ERROR ? View.VISIBLE : View.GONE);
        noDeviceContent.setVisibility(state == FLAG_EMPTY ? View.VISIBLE : View.GONE);
        deviceCountLayout.setVisibility(state == FLAG_DEVICE_LOAD ||
                state == FLAG_DEVICE_LIST ? View.VISIBLE : View.GONE);
    }

    /**
     * The notice includes the partner's name. The dialog is stored so dismissUnbindDialog,
     * onDestroy and onConfigurationChanged can reach it. The confirm listener receives this
     * activity.
     */
    private void showUnbindTipsAndHandle() {
        if (thirdPartyInfo == null) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.message = getString(R.string.smarthome_unbind_notice_new, thirdPartyInfo.getName());
        builder.cancelable = true;
        builder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
        builder.setNegativeButton(R.string.cancel, new UnbindCancelListener(this));
        builder.negativeColor = R.color.emui_feed_botton_color;
        builder.positiveTextColor = R.color.smarthome_color_error;
        builder.positiveColor = R.color.smarthome_color_error;
        builder.setPositiveButton(R.string.smarthome_release, new UnbindConfirmListener(this));
        unbindAlertDialog = builder.create();
        if (!isFinishing()) {
            unbindAlertDialog.show();
        }
    }

    /**
     * Clearing the reference means the next menu tap builds a new dialog instead of reusing a
     * dismissed one.
     */
    public final void dismissUnbindDialog() {
        if (unbindAlertDialog == null) {
            Logger.info(true, TAG, "doDestroyUnBindAlertDialog mUnbindAlertDialog == null");
            return;
        }
        if (unbindAlertDialog.isShowing()) {
            unbindAlertDialog.dismiss();
        }
        unbindAlertDialog = null;
    }

    /**
     * Must run after initData; without a partner record it finishes instead.
     */
    public final void initViews() {
        if (thirdPartyInfo == null) {
            finish();
            return;
        }
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        doInitTitle();
        NavigationHelper.getInstance().addHomeStateListener(this);
        findViewById(R.id.add_device_1).setOnClickListener(this);
        findViewById(R.id.add_device_2).setOnClickListener(this);
        findViewById(R.id.fail_retry_click_text).setOnClickListener(this);
        // Without an add-device URL, both add buttons are hidden; they stay registered but cannot
        // be tapped.
        if (TextUtils.isEmpty(thirdPartyInfo.addDeviceUrl)) {
            findViewById(R.id.add_device_1).setVisibility(View.GONE);
            findViewById(R.id.add_device_2).setVisibility(View.GONE);
        }
        HwRecyclerView recyclerView = findViewById(R.id.rv_third_device_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThirdDeviceListAdapter();
        recyclerView.setAdapter(adapter);
        deviceCountView = findViewById(R.id.tv_device_count);
        deviceListContent = findViewById(R.id.ll_device_list_content);
        retryContent = findViewById(R.id.bind_device_fail_retry_content);
        noDeviceContent = findViewById(R.id.no_device_content);
        loadingContent = findViewById(R.id.loading_content_view);
        loadingFrame = findViewById(R.id.loading_third_device_fl);
        deviceCountLayout = findViewById(R.id.ll_device_count);
        doneButton = findViewById(R.id.bt_done);
        doneButton.setOnClickListener(this);
        LinearLayout supportDeviceLayout = findViewById(R.id.ll_view_support_device);
        String tips = getString(R.string.smarthome_third_party_support_devices).trim();
        SpannableString spannableTips = new SpannableString(getString(R.string.view_support_devices, tips));
        // The clickable span covers the support-devices phrase inside the formatted sentence, from
        // its start index for the phrase's length. The phrase is trimmed first so its length
        // matches the text inserted into the sentence.
        int startIndex = StringUtils2.indexOfOrZero(spannableTips.toString(), tips);
        spannableTips.setSpan(new SupportDevicesClickSpan(this), startIndex, startIndex + tips.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView hyperLinkText = supportDeviceLayout.findViewById(R.id.tv_support_device);
        hyperLinkText.setClickable(true);
        hyperLinkText.setHighlightColor(BatteryIconUtils.getHighlightColor());
        hyperLinkText.setText(spannableTips);
        hyperLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        adapter.itemClickListener = this;
        // Sizing and margins run last because they use retryContent, noDeviceContent,
        // loadingContent, deviceCountLayout and doneButton found above.
        updateViewSizes();
        updateLayoutMargins();
    }

    private void doInitTitle() {
        appBar = findViewById(R.id.third_device_bar);
        appBar.setTitle(thirdPartyInfo.getName());
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.emui_color_text_primary));
        appBar.setRightIconImage(R.drawable.common_appbar_more);
        // Cancel closes the screen. The right icon builds the popup on first use and shows it
        // below the icon; onConfigurationChanged discards it so it is rebuilt for the new layout.
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onOkClick() {
                if (popupMenu == null) {
                    popupMenu = new ThirdPartyMenuPopup(menuClickListener, ThirdDeviceActivity.this);
                }
                if (appBar != null) {
                    popupMenu.showBelow(appBar.getRightImageView());
                }
            }
        });
    }

    public final void updateViewSizes() {
        DeviceLayoutUtils.updateAppBarMargin(appBar);
        updateRootViewMargin(findViewById(R.id.activity_third_device_list_root), 0, 0);
        // Only the first computed margin is used, converted from px to dip; an empty array gives
        // 0.
        int[] margins = WindowUtils.computeMargins(context, 0, 0, FLAG_FOR_ALL_SCREEN_REVERSE);
        WindowUtils.setAdaptiveMargins(findViewById(R.id.activity_third_device_list),
                margins.length > 0 ? LogMasker.pxToDip(ThirdDeviceActivity.this, margins[0]) : 0,
                FLAG_FOR_ALL_SCREEN_REVERSE);
        WindowUtils.setAdaptiveWidth(doneButton, context, 0, FLAG_FOR_ALL_SCREEN_REVERSE);

        ViewGroup.LayoutParams layoutParams = retryContent.getLayoutParams();
        RelativeLayout.LayoutParams params = null;
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) layoutParams;
        }
        if (params == null) {
            Logger.info(true, TAG, "updateLoadErrorView params is null");
        } else {
            // Retry and empty placeholders get the same top margin: (screen height − status bar) ×
            // fraction − 116 dp. Example on a phone: (2340 − 100) × 0.4 = 896 px; at density 3 the
            // offset is 348 px, so the margin is 548 px.
            float multiple = WindowUtils.isPad(context)
                    ? PLACEHOLDER_CONTENT_MARGIN_TOP_MULTIPLE_PAD
                    : PLACEHOLDER_CONTENT_MARGIN_TOP_MULTIPLE;
            int statusbarHeight = ScreenUtils.getStatusBarHeight(this);
            params.topMargin = (int) ((WindowUtils.getScreenHeight(this) - statusbarHeight) * multiple -
                    WindowUtils.dipToPx(PLACEHOLDER_CONTENT_OFFSET));
            retryContent.setLayoutParams(params);
        }

        ViewGroup.LayoutParams noDeviveParams = noDeviceContent.getLayoutParams();
        RelativeLayout.LayoutParams noDeviceLayout = null;
        if (noDeviveParams instanceof RelativeLayout.LayoutParams) {
            noDeviceLayout = (RelativeLayout.LayoutParams) noDeviveParams;
        }
        if (noDeviceLayout == null) {
            Logger.info(true, TAG, "updateNoDeviceView params is null");
        } else {
            float multiple = WindowUtils.isPad(context)
                    ? PLACEHOLDER_CONTENT_MARGIN_TOP_MULTIPLE_PAD
                    : PLACEHOLDER_CONTENT_MARGIN_TOP_MULTIPLE;
            int statusbarHeight = ScreenUtils.getStatusBarHeight(this);
            noDeviceLayout.topMargin = (int) ((WindowUtils.getScreenHeight(this) - statusbarHeight) * multiple -
                    WindowUtils.dipToPx(PLACEHOLDER_CONTENT_OFFSET));
            noDeviceContent.setLayoutParams(noDeviceLayout);
        }

        ViewGroup.LayoutParams loadingParams = loadingContent.getLayoutParams();
        FrameLayout.LayoutParams loadingLayout = null;
        if (loadingParams instanceof FrameLayout.LayoutParams) {
            loadingLayout = (FrameLayout.LayoutParams) loadingParams;
        }
        if (loadingLayout == null) {
            Logger.info(true, TAG, "updateLoadingView params is null");
        } else {
            float multiple = WindowUtils.isPad(context)
                    ? PLACEHOLDER_CONTENT_MARGIN_TOP_MULTIPLE_PAD
                    : PLACEHOLDER_CONTENT_MARGIN_TOP_MULTIPLE;
            int statusbarHeight = ScreenUtils.getStatusBarHeight(this);
            int realScreenHeight = WindowUtils.getScreenHeight(this);
            final FrameLayout.LayoutParams finalLoadingParams = loadingLayout;
            // The loading placeholder's margin is not set here. The values go to a runnable posted
            // to deviceCountLayout's message queue, so it runs after the current main-thread work.
            deviceCountLayout.post(new LoadingMarginRunnable(this,
                    finalLoadingParams, realScreenHeight, statusbarHeight, multiple));
        }
    }

    public final void updateLayoutMargins() {
        // The list container's top margin equals the status bar height, and its bottom margin
        // equals the navigation bar height unless the navigation bar is hidden. The params are
        // changed in place, so requestLayout is needed for them to take effect.
        listLayout = findViewById(R.id.activity_third_device_list);
        ViewGroup.LayoutParams params = listLayout.getLayoutParams();
        RelativeLayout.LayoutParams newParams = null;
        if (params instanceof RelativeLayout.LayoutParams) {
            newParams = (RelativeLayout.LayoutParams) params;
        }

        if (newParams != null) {
            newParams.topMargin = ScreenUtils.getStatusBarHeight(this);
            if (NavigationHelper.getInstance().isNavigationHidden()) {
                newParams.bottomMargin = 0;
            } else {
                newParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            }
            listLayout.requestLayout();
        }
    }

    public final void launchSupportDevices(boolean mIsForAddDevice) {
        Intent openIntent = new Intent();
        openIntent.setClassName(getPackageName(), ThirdSupportDevicesActivity.class.getName());
        // The add buttons pass true; the flag is read by ThirdSupportDevicesActivity.
        openIntent.putExtra("is_add_device", mIsForAddDevice);
        openIntent.putExtra("thirdPartyId", thirdPartyInfo.getThirdPartyId());
        startActivity(openIntent);
    }

    /**
     * Opens the device list of a third party.
     *
     * @param info the third party
     * @param context the context used to start the activity
     */
    public static void launch(ThirdPartyInfo info, Context context) {
        // Does nothing when either argument is null. Unlike startThirdDeviceActivity, no id extras
        // are put at all.
        if (info != null && context != null) {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), ThirdDeviceActivity.class.getName());
            intent.putExtra("thirdPartyId", info.getThirdPartyId());
            context.startActivity(intent);
        }
    }

    /**
     * Opens the device list of a third party for a given device.
     *
     * @param info the third party
     * @param context the context used to start the activity
     * @param uniqueId the serial number of the device
     * @param productId the product id of the device
     */
    public static void launchForDevice(ThirdPartyInfo info, Context context, String uniqueId, String productId) {
        // Same null guard as launch; the partner id is added to the intent that carries both
        // device ids.
        if (info != null && context != null) {
            Intent intent = StringUtils2.createIntent("uniqueId", uniqueId, "productId", productId);
            intent.putExtra("thirdPartyId", info.getThirdPartyId());
            StringUtils2.launchActivity(ThirdDeviceActivity.class, intent, context.getPackageName(), context, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; afterwards the home activity is brought forward
        // only when backToMain was requested.
        super.onBackPressed();
        if (backToMain) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClassName(this, HOME_PACKAGE_NAME);
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // After a configuration change, both dialogs are updated, sizes and margins are recomputed
        // and the list is rebound. The popup is dropped so the next tap builds a fresh one.
        super.onConfigurationChanged(config);
        updateDialog(loadingDialog);
        updateDialog(unbindAlertDialog);
        updateViewSizes();
        updateLayoutMargins();
        adapter.notifyDataSetChanged();
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = null;
    }

    /**
     * 第三方设备item单击事件
     *
     * @param viewHolder 列表对应的view视图访问对象布局
     * @param position 位置信息
     * @param object item对应的object内容对象
     */
    @Override
    public void onItemClick(View viewHolder, int position, Object object) {
        // Until the device has a card entry, a tap only shows a toast. lastClickTime is updated on
        // every tap, so the 10 s gap is measured from the previous tap. Example: the first tap at
        // t = 0 posts the event because lastClickTime starts at 0; taps at 4 s and 12 s post
        // nothing, since each gap is below 10 s.
        ThirdPartyShowItem item = (ThirdPartyShowItem) object;
        if (item == null) {
            return;
        }
        String deviceId = item.getDeviceId();
        DeviceCardItemEntity deviceNodeTable = DeviceCacheManager.instance.getDeviceCardItem(deviceId);
        if (deviceNodeTable == null) {
            long curTime = System.currentTimeMillis();
            long diff = curTime - lastClickTime;
            lastClickTime = curTime;
            // refresh the device table at most once every 10 seconds
            if (diff >= 10000L) {
                StringUtils2.notifyEvent("devices_changed");
            }
            Logger.info(true, TAG, "deviceNodeTable is null");
            ToastUtil.showToast(context, R.string.smarthome_third_devices_data_downloading_retry_later, 0);
            return;
        }
        // Clears the new flag on the cached entry before the device is opened.
        if (deviceNodeTable.isNewDevice()) {
            deviceNodeTable.setIsNewDevice(false);
        }
        // When the control status is an alert, an event carrying the device id is posted and the
        // device page is not opened.
        if (LogMasker.isControlStatusAlert(deviceNodeTable.getDeviceEntity())) {
            Logger.warn(true, TAG,
                    "controlStatusIsAlert control value is alert");
            Bundle data = new Bundle();
            data.putString(DEVICE_ID, deviceId);
            EventBus.post(new EventBus.Event2(CONTROL_ALERT_ACTION, data));
            return;
        }

        AiLifeDeviceStore.instance.openDevicePage(deviceNodeTable.getDeviceEntity(), null);
    }

    public final void showBindPrompt() {
        // The dialog is built once and reused. Nothing is shown when productId has no help entry,
        // and that check repeats on later calls because the dialog stays null.
        if (bindPromptDialog == null) {
            MainHelpEntity entity = DeviceListManager.getDeviceListTableByDeviceId(productId);
            if (entity == null) {
                return;
            }
            // Not cancelable, so back and outside taps do not close it; only the callback does,
            // and it also stops further prompts.
            bindPromptDialog = new HelpDialog(this, entity, thirdPartyInfo);
            ((HelpDialog) bindPromptDialog).setCallBack(v -> {
                needShowBindPrompt = false;
                if (bindPromptDialog != null) {
                    bindPromptDialog.dismiss();
                }
            });
            bindPromptDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            bindPromptDialog.show();
        }
    }

    @Override
    public String getSupportRegion() {
        return SUPPORT_REGION;
    }
}
