/*
 * Shows a hub device's detail screen: its name in the app bar, a switch row for putting the hub on
 * a protected list, and a list of the hub's online child devices that pass
 * SecurityGuardUtils.isSupportHlcDevice. onCreate first calls initData, which reads the hub id
 * from the launching intent, loads the hub entity from the device table and builds the first list.
 * It then binds the views, registers for events and asks the device cache to refresh. A
 * CENTER_OPEN event sets the switch directly, and any other registered event schedules one delayed
 * rebuild through mHandler. mSubDevices is the list that both the rebuild and the adapter use, and
 * it always has a title row at index 0.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.AppContext2;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceImageLoader;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.EventBus;
import cafebabe.HomeDeviceRefreshCallback;
import cafebabe.IntentBuilder;
import cafebabe.LogMasker;
import cafebabe.Logger2;
import cafebabe.ProtectionSwitchClickListener;
import cafebabe.ReportPopupClickListener;
import cafebabe.ReportPopupFocusListener;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityGuardRequestHelper;
import cafebabe.SecurityGuardUtils;
import cafebabe.SecurityGatewayAppBarListener;
import cafebabe.SubDeviceListCallback;
import cafebabe.SubDevicesAuthCallback;
import cafebabe.TrustCircleParams;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.DeviceProtectionProcessor;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.view.HlcReportPopupWindow;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 智能中心详情
 */
public class SecurityHomeGatewayDetailActivity extends BaseActivity {
    public static final String TAG = SecurityHomeGatewayDetailActivity.class.getSimpleName();

    /**
     * What-code of the rebuild message; handlerOtherEvent checks for it so that at most one
     * rebuild is waiting at a time.
     */
    private static final int MESSAGE_UPDATE_LIST_DATA = 10001;

    /**
     * Delay in milliseconds, 2 * 1000 = 2000, between a device event and the list rebuild it
     * triggers.
     */
    private static final int DELAY_TIME = 2 * 1000;

    /**
     * Hub entity parsed from the JSON stored in the device table in initData. It stays null when
     * the hub id has no table row, and then onCreate hides the protection row and falls back to
     * the generic title.
     */
    public AiLifeDeviceEntity mDeviceEntity;

    public HwAppBar mAppBar;

    public ListView mDeviceListView;

    public SubDeviceAdapter mSubDeviceAdapter;

    public int mExceptionStatus = 0;

    /**
     * List that the adapter itself holds. initItemList clears and refills it in place, so the
     * adapter shows the new rows once it is notified.
     */
    public List<TrustCircleParams> mSubDevices = new ArrayList<>();

    /**
     * Number of child rows, counted before the title row is inserted, so the title text shows only
     * real devices.
     */
    public int mSubDeviceCount;

    /**
     * Hub id from the "homCenterDeviceId" intent extra. It is used to load the hub and to pick
     * children whose gateway id equals it.
     */
    public String mHomeCenterDeviceId;

    public RelativeLayout mRootView;

    public LinearLayout mProtectedGuardLayout;

    public HwSwitch mProtectionSwitch;

    public FrameLayout mSwitchLayout;

    public View mSplitView;

    /**
     * Dismissed and set back to null by mResultCallback when the removal result arrives.
     */
    public CustomDialog mLoadingDialog = null;

    public PromptDialogParams mProtectionDialog;

    /**
     * Receives the result of removing the hub from the protected list and posts all UI work to the
     * main thread with runOnUiThread. Code 0 means success: the switch is turned off and a success
     * toast is shown. Any other code shows a failure toast and resets the switch to what
     * SecurityGuardUtils.isAddedToProtectedList reports for the hub.
     */
    public cafebabe.BaseResultCallback mResultCallback = new BaseResultCallback() {
        @Override
        public void onResult(int resultCode, String resultMsg, Object obj) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // Clearing the field keeps a later result from dismissing the same dialog
                        // a second time.
                        mLoadingDialog = null;
                    }
                    Logger2.info(true, TAG, new Object[]{"remove center from protected list = ", resultCode});
                    if (resultCode == 0) {
                        mProtectionSwitch.setChecked(false);
                        ToastUtil.showToast(getString(R.string.seven_auto_execute_sucess));
                    } else {
                        ToastUtil.showToast(getString(R.string.smarthome_exec_fail));
                        mProtectionSwitch.setChecked(SecurityGuardUtils.isAddedToProtectedList(mDeviceEntity));
                    }
                }
            });
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy. CENTER_OPEN carries a Boolean that
     * sets the switch directly. It is ignored if the data is not a Boolean or if the switch is not
     * bound yet. Every other registered event leads to a delayed list rebuild.
     */
    public cafebabe.EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                Logger2.warn(true, TAG, new Object[]{"onEvent event is null"});
                return;
            }
            if (TextUtils.equals(event.name, "CENTER_OPEN")) {
                Object data = event.data;
                if (mProtectionSwitch == null || !(data instanceof Boolean)) {
                    return;
                }
                // true checks the switch and false unchecks it, so the switch simply mirrors the
                // event value.
                boolean isLocal = ((Boolean) data).booleanValue();
                if (isLocal) {
                    mProtectionSwitch.setChecked(true);
                } else {
                    mProtectionSwitch.setChecked(false);
                }
            } else {
                handlerOtherEvent();
            }
        }
    };

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity. Every
     * message it handles, whatever its what-code, rebuilds the list.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initItemList();
        }
    };

    /**
     * Builds the report popup and attaches focus and click listeners that hold the activity. The
     * popup is shown only when the app bar has a right icon view to anchor to; otherwise it is
     * never displayed.
     */
    public static void showReportPopupWindow(SecurityHomeGatewayDetailActivity activity) {
        HlcReportPopupWindow popupWindow = new HlcReportPopupWindow(activity);
        popupWindow.setAnimationStyle(R.style.AddPopupAnimation);
        popupWindow.setFocusable(true);
        popupWindow.getContentView().setOnFocusChangeListener(new ReportPopupFocusListener(activity, popupWindow));
        popupWindow.reportView.setOnClickListener(new ReportPopupClickListener(activity));
        if (activity.mAppBar.getRightImageView() != null) {
            int popupWidth = WindowUtils.getPopupMenuWidth(activity);
            // Align the popup's right edge with the more icon
            int offsetX = activity.mAppBar.getRightImageView().getWidth() - popupWidth + WindowUtils.dp2px(20.0F);
            // Example: with a 48 px icon, a 300 px popup and 20 dp = 60 px, the offset is 48 - 300
            // + 60 = -192. The popup therefore opens 192 px left of the icon's left edge, directly
            // under the bar.
            popupWindow.showAsDropDown(activity.mAppBar.getRightImageView(), offsetX, WindowUtils.dp2px(0.0F));
        }
    }

    /**
     * initData must run first, because the title, the more icon, the visibility of the protection
     * row, the switch state and the list adapter all read the hub id, the entity or the adapter
     * that it sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_home_gateway_detail);
        initData();

        mAppBar = findViewById(R.id.security_home_gateway_detail_app_bar);
        String title = getString(R.string.security_home_gateway_detail_title);
        if (mDeviceEntity != null) {
            title = mDeviceEntity.getDeviceName();
        }
        mAppBar.setTitle(title);
        // The more icon is added only for hubs that pass isSupportHlc. Its taps go to
        // SecurityGatewayAppBarListener.
        if (SecurityGuardUtils.isSupportHlc(mDeviceEntity)) {
            mAppBar.setRightIconVisible(true);
            mAppBar.setRightIconImage(R.drawable.common_appbar_more);
        }
        mAppBar.setAppBarListener(new SecurityGatewayAppBarListener(this));
        mRootView = findViewById(R.id.root_view);
        mSplitView = findViewById(R.id.security_header_split);
        mProtectedGuardLayout = findViewById(R.id.and_security_center_to_protected_guard);
        mSwitchLayout = mProtectedGuardLayout.findViewById(R.id.switch_layout);
        mProtectionSwitch = mProtectedGuardLayout.findViewById(R.id.switch_widget);
        boolean isSupportSupportProtected = SecurityGuardUtils.isSupportProtected(mHomeCenterDeviceId);
        Logger2.info(true, TAG, new Object[]{"isSupportSupportProtected : ", isSupportSupportProtected});
        // The protection row and its divider are hidden when the hub entity is missing, when the
        // hub id is not supported, or when DeviceProtectionProcessor reports no support. The
        // switch is still bound below in every case.
        if (mDeviceEntity == null || !isSupportSupportProtected || !DeviceProtectionProcessor.isSupportCloneHiLinkId()) {
            Logger2.info(true, TAG, new Object[]{"not support protected"});
            mProtectedGuardLayout.setVisibility(View.GONE);
            mSplitView.setVisibility(View.GONE);
        }
        TextView textView = mProtectedGuardLayout.findViewById(R.id.text);
        textView.setText(R.string.message_center_open_security_center);
        // The switch itself ignores taps. Taps on the surrounding layout go to
        // ProtectionSwitchClickListener, so the checked state changes only from code: the result
        // callback, CENTER_OPEN events, or a cancelled dialog.
        mProtectionSwitch.setClickable(false);
        boolean isAdded = SecurityGuardUtils.isAddedToProtectedList(mDeviceEntity);
        mProtectionSwitch.setChecked(isAdded);
        mSwitchLayout.setOnClickListener(new ProtectionSwitchClickListener(this));

        mDeviceListView = findViewById(R.id.home_hub_devices_detail_list_view);
        mDeviceListView.setAdapter(mSubDeviceAdapter);
        // Subscribes to the hub-open event and to the device added, deleted, data-changed, change
        // and status events, all handled by mEventListener.
        EventBus.register(mEventListener, 2, "CENTER_OPEN", "device_Added", "device_Deleted", "device_Data_Changed",
                "devicechange", "device_Status");
        updateRootViewMargin(mRootView, 0, 0);
        // Asks the device cache to refresh the current home's devices and report to a
        // HomeDeviceRefreshCallback that holds this activity.
        DeviceCacheApiImpl.INSTANCE.refreshDevices(DataBaseApi.getCurrentHomeId(), new HomeDeviceRefreshCallback(this), true);
    }

    @Override
    public void onDestroy() {
        // Unregistering and dropping pending messages stops a queued rebuild from running against
        // a destroyed activity.
        super.onDestroy();
        EventBus.unregister(mEventListener);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Debounces rebuilds. For example, events at 0 s, 0.5 s and 1.5 s produce a single rebuild at
     * 2 s, because the later events find a message already pending and are dropped.
     */
    private void handlerOtherEvent() {
        Logger2.info(true, TAG, new Object[]{"handlerOtherEvent"});
        if (!mHandler.hasMessages(MESSAGE_UPDATE_LIST_DATA)) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_LIST_DATA, DELAY_TIME);
        }
    }

    /**
     * When there is no intent, the hub id, the entity and the adapter all stay null and no list is
     * built.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.error(true, TAG, new Object[]{"intent is null, finish"});
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            mHomeCenterDeviceId = safeIntent.getStringExtra("homCenterDeviceId");
            DeviceInfoTable deviceInfoTable = DeviceInfoManager.getDevice(mHomeCenterDeviceId);
            if (deviceInfoTable != null) {
                String deviceInfo = deviceInfoTable.getDeviceInfo();
                mDeviceEntity = JsonUtil.parseObject(deviceInfo, AiLifeDeviceEntity.class);
            }
            Logger2.info(true, TAG, new Object[]{"initData mExceptionStatus is  ", mExceptionStatus});
            // The adapter wraps mSubDevices itself rather than a copy, so it sees the refills done
            // by initItemList.
            mSubDeviceAdapter = new SubDeviceAdapter(
                    SecurityHomeGatewayDetailActivity.this, R.layout.activity_security_home_gateway_detail, mSubDevices);
            safeIntent.getStringExtra("bSsid");
            initItemList();
        }
    }

    /**
     * Rebuilds the rows from the local device table. If the hub supports HLC, it then starts a
     * remote sub-device query whose results go to SubDeviceListCallback. It is called from
     * initData and from mHandler.
     */
    public final void initItemList() {
        Logger2.info(true, TAG, new Object[]{"initItemList enter"});
        List<DeviceInfoTable> deviceInfoTableList = DeviceInfoManager.getAllDeviceInfoTables();
        boolean isSupportHlc;
        TrustCircleParams item;
        // The list is cleared in place rather than replaced, so the adapter keeps the same list.
        mSubDevices.clear();
        Logger2.info(true, TAG, new Object[]{"mHomeCenterDeviceId : ", LogMasker.mask(mHomeCenterDeviceId)});
        for (DeviceInfoTable deviceInfoTable : deviceInfoTableList) {
            if (deviceInfoTable == null) {
                continue;
            }
            Logger2.info(true, TAG, new Object[]{"device id : ", LogMasker.mask(deviceInfoTable.getDeviceId())});
            Logger2.info(true, TAG, new Object[]{"device gateway id : ", LogMasker.mask(deviceInfoTable.getGatewayId())});

            isSupportHlc = false;
            // A row is kept only for a device that is not the hub, whose gateway id equals the hub
            // id, that is online, and that supports HLC. Example: for hub H, with child A (gateway
            // H, online, supported), child B (gateway H, offline) and device C (another gateway),
            // only A is added.
            if (!TextUtils.equals(deviceInfoTable.getDeviceId(), mHomeCenterDeviceId)
                    && TextUtils.equals(deviceInfoTable.getGatewayId(), mHomeCenterDeviceId)
                    && deviceInfoTable.isOnline() && SecurityGuardUtils.isSupportHlcDevice(deviceInfoTable.getDeviceId())) {
                isSupportHlc = true;
            }
            if (!isSupportHlc) {
                continue;
            }
            // Child rows get hasListener false, so the adapter hides their arrow. Their icon URI
            // is built from the product id and the device id.
            item = new TrustCircleParams(R.layout.home_center_sub_device_item, R.drawable.device_image,
                    deviceInfoTable.getDeviceName(), "");
            item.devId = deviceInfoTable.getDeviceId();
            item.hasListener = false;
            item.iconUri =
                    DeviceUriCommUtils.getOnlineDeviceUri(deviceInfoTable.getProductId(), deviceInfoTable.getDeviceId());
            mSubDevices.add(item);
        }
        mSubDeviceCount = mSubDevices.size();

        String title = getResources().getString(R.string.security_home_gateway_hlc_sub_device_title, mSubDeviceCount);
        TrustCircleParams titleItem =
                new TrustCircleParams(R.layout.emui_list_twoline_without_right_element, R.drawable.device_image,
                        "", title);
        titleItem.isTitle = true;
        titleItem.hasListener = true;
        // The title row is always inserted at index 0, even when no child qualifies. The list
        // therefore has mSubDeviceCount + 1 rows, and 0 children gives a single title row.
        mSubDevices.add(0, titleItem);
        // Keeps the adapter's items field on mSubDevices. getView uses its size to find the last
        // row.
        mSubDeviceAdapter.items = mSubDevices;
        // The change notice is posted to the main thread, which is where adapter changes must be
        // signalled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSubDeviceAdapter.notifyDataSetChanged();
            }
        });
        Logger2.error(true, TAG, new Object[]{"getSecurityCenterSubDevices from db size is ", mSubDevices.size()});

        isSupportHlc = SecurityGuardUtils.isSupportHlc(mDeviceEntity);
        Logger2.info(true, TAG, new Object[]{"is support hlc : ", isSupportHlc ? "true" : "false"});
        // The remote query is made only for HLC hubs. If AppContext2.aiLifeProxy is null, the code
        // only logs, and the local rows built above stay as they are.
        if (isSupportHlc) {
            boolean isAdded = SecurityGuardUtils.isAddedToProtectedList(mDeviceEntity);
            String homeCenterDeviceId = mHomeCenterDeviceId;
            SubDeviceListCallback callback = new SubDeviceListCallback(this);
            AiLifeProxy aiLifeProxy = AppContext2.aiLifeProxy;
            if (aiLifeProxy == null) {
                Logger2.info(true, "eb4", new Object[]{"getSecurityCenterSubDevices aiLifeProxy is null "});
            } else {
                AiLifeDeviceEntity centerEntity =
                        DeviceEntityConverter.toAiLifeDeviceEntity(DataBaseApiBase.getSingleDevice(homeCenterDeviceId));
                // A protected center has to be authorized before its sub devices can be queried
                if (!isAdded) {
                    Logger2.info(true, "eb4", new Object[]{"don't need authorization"});
                    SecurityGuardUtils.getCenterSubDevices(aiLifeProxy, homeCenterDeviceId, callback);
                } else {
                    Logger2.info(true, "eb4", new Object[]{"getSecurityCenterSubDevices"});
                    // The auth callback carries the proxy, the hub id and the list callback, so
                    // the sub-device query can follow the authorization. It is passed in both
                    // callback positions of sendRequest.
                    SubDevicesAuthCallback authCallback =
                            new SubDevicesAuthCallback(aiLifeProxy, homeCenterDeviceId, callback);
                    SecurityGuardRequestHelper.INSTANCE.sendRequest(authCallback, centerEntity, authCallback);
                }
            }
        }
    }

    /**
     * Does nothing for an empty hub id. A home vision hub gets a PIN-code layout with a PIN
     * button. Any other hub gets a title and a message formatted with the hub name. Both dialogs
     * cannot be dismissed without a button and both show a cancel button.
     */
    public final void showProtectionDialog(String homeCenterDeviceId) {
        if (TextUtils.isEmpty(homeCenterDeviceId)) {
            return;
        }
        Logger2.info(true, TAG, new Object[]{"home vision device, show pin code dialog"});
        if (ProductUtils.isHomeVisionDevice(mDeviceEntity)) {
            mProtectionDialog = new PromptDialogParams();
            mProtectionDialog.contentView = View.inflate(this, R.layout.tv_pin_code_layout, null);
            mProtectionDialog.okText = getString(R.string.add_device_qrscan_pin);
        } else {
            mProtectionDialog = new PromptDialogParams(getString(R.string.new_user_permission_user_toast_title),
                            String.format(Locale.ENGLISH, getString(R.string.security_center_tips),
                                    mDeviceEntity.getDeviceName()));
            mProtectionDialog.okText = getString(R.string.dialog_ok);
        }
        mProtectionDialog.cancelable = false;
        mProtectionDialog.showNegative = true;
        mProtectionDialog.setNegativeText(getString(R.string.IDS_common_cancel));
        mProtectionDialog.confirmListener = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                if (mDeviceEntity != null) {
                    String deviceId = mDeviceEntity.getDeviceId();
                    String prodId = mDeviceEntity.getProdId();
                    // Build.VERSION_CODES.N is API 24. From that level up, confirm opens the QR
                    // scan screen; below it, confirm opens the device verify screen.
                    String className = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? SecurityGuardQrCodeScanActivity.class.getName()
                            : SecurityGuardDeviceVerifyActivity.class.getName();
                    Intent intent = IntentBuilder.createIntent("DEVICE_ID", deviceId, "proId", prodId);
                    // Both target screens receive the hub id as "DEVICE_ID", the product id as
                    // "proId", and center_pin_code set to true.
                    intent.putExtra("center_pin_code", true);
                    intent.setClassName(getPackageName(), className);
                    startActivity(intent);
                }
            }
        };
        mProtectionDialog.cancelListener = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View view) {
                // Cancelling restores the switch to what isProtectionOpened reports, undoing any
                // change the tap made to its state.
                mProtectionSwitch.setChecked(SecurityGuardUtils.isProtectionOpened(mDeviceEntity));
            }
        };
        DialogHelper2.showDialog(this, mProtectionDialog);
    }

    /**
     * Inflates a new view for every row and ignores convertView. A title row shows only its
     * summary text. A child row shows its icon and name; with hasListener set, tapping the row
     * opens the HLC setting screen, and without it the arrow is hidden. The last row loses its
     * divider.
     */
    public class SubDeviceAdapter extends ArrayAdapter<TrustCircleParams> {
        public List<TrustCircleParams> items;

        public SubDeviceAdapter(Context context, int resource, List<TrustCircleParams> items) {
            super(context, resource, items);
            this.items = items;
        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A position whose item is missing or is not a TrustCircleParams yields null rather
            // than a view.
            Object object = getItem(position);
            TrustCircleParams item;
            if (object instanceof TrustCircleParams) {
                item = (TrustCircleParams) object;
            } else {
                item = null;
            }
            if (item == null) {
                return null;
            }
            if (item.isTitle) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.emui_list_twoline_medinu_without_right_element, parent, false);
                TextView title = convertView.findViewById(R.id.emui_list_twoline_without_right_element_text);
                TextView subTitle = convertView.findViewById(R.id.emui_list_twoline_without_right_element_summary);
                // The main line is hidden, so only the summary, which carries the device-count
                // text, is shown.
                title.setVisibility(View.GONE);
                subTitle.setText(item.subTitle);
                return convertView;
            }
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.home_center_sub_device_item, parent, false);
            ImageView itemIcon = convertView.findViewById(R.id.home_center_sub_device_item_icon);

            DeviceImageLoader.loadImage(itemIcon, item.iconUri, DeviceImageLoader.defaultIconResId);

            TextView title = convertView.findViewById(R.id.home_center_sub_device_item_title);
            title.setText(item.title);
            if (item.hasListener) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClassName(getPackageName(), SecurityHomeGatewayDeviceHlcSettingActivity.class.getName());
                        // The setting screen reads "deviceId" and "deviceName";
                        // "homeCenterDeviceId" is also sent with the hub id.
                        intent.putExtra("deviceId", item.devId);
                        intent.putExtra("homeCenterDeviceId", mHomeCenterDeviceId);
                        intent.putExtra("deviceName", item.title);
                        startActivity(intent);
                    }
                });
            } else {
                ImageView arrowRight = convertView.findViewById(R.id.home_center_sub_device_item_icon1);
                arrowRight.setVisibility(View.GONE);
            }
            View dividerView = convertView.findViewById(R.id.home_center_sub_device_item_divider);
            // Example: a title plus two children gives size 3, so the divider is hidden only at
            // position 2.
            if (dividerView != null && position == items.size() - 1) {
                dividerView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
