/*
 * Drives the add-device scan screen. It checks location permission, the location switch and the
 * Wi-Fi and Bluetooth radios, starts a scan through AddDeviceScanPresenter, and shows found
 * devices as list rows beside a radar animation. tryToScanDevice leads through
 * checkWifiAndBluetoothStatus to startScanDevice, while updateDeviceList, deviceDiscoveryFinished
 * and onDeviceDiscoveryFailure take results and move mResultStatus through changeResultStatus.
 * Each batch is merged into mAddDeviceInfos, filtered, and rebuilt into mScanResultListItems.
 * mNewAddDeviceInfos is filled alongside, so a tapped row position picks its device. onResume
 * retries the scan, and onPause, onStop and onDestroy stop it.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cafebabe.OnItemClickWrapper;
import cafebabe.AddDeviceScanPresenter;
import cafebabe.QrCodeParser;
import cafebabe.ApScanSupport;
import cafebabe.EventBus;
import cafebabe.AddDeviceNavigator;
import cafebabe.DeviceAddNavigator;
import cafebabe.BluetoothExUtils;
import cafebabe.WifiHelper;
import cafebabe.ThreadUtil;
import cafebabe.StringUtils2;
import cafebabe.AddDeviceInfoProvider;
import cafebabe.PrivacyDialogManager;
import cafebabe.DialogHelper2;
import cafebabe.DeviceInfoUtil2;
import cafebabe.LoginManager;
import cafebabe.Logger;
import cafebabe.PromptDialogParams;
import cafebabe.DeviceIconCache;
import cafebabe.DecisionBroadcastSender;
import cafebabe.BluetoothDeviceManager;
import cafebabe.DeviceImageLoader;
import cafebabe.LogMasker;
import cafebabe.ListUtils;
import cafebabe.AppPermissionManager;
import cafebabe.WindowUtils;
import cafebabe.AddDeviceInfoFactory;
import cafebabe.AppContext;
import cafebabe.LocalStateManager;
import cafebabe.DeviceListAdapter;
import cafebabe.NormalListItem;
import cafebabe.PrivacySignHelper;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.MpsAddRouterInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.broadcast.StateBroadcastReceiver;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.view.RadarImageView;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import cafebabe.DeviceNameHelper;
import cafebabe.HomeAppUtils;
import cafebabe.ScreenUtils;
import cafebabe.AppLogger;

/**
 * 扫描设备列表页
 */
public class AddDeviceScanActivity extends AddDeviceBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * These are the scan states held in mResultStatus and dispatched by changeResultStatus. They
     * are only compared for identity, with == and switch, so their numeric values carry no meaning
     * of their own.
     */
    public static final int FINDING = 100;
    public static final int SUCCEED = 101;
    public static final int NOT_FOUND = 102;
    public static final int START_FIND = 104;
    public static final int PENDING = 105;

    /**
     * These are the intent extra keys for the two product-ID whitelists. getWhiteListRouter reads
     * them only when the SPECIAL_ROUTER extra is true, and removeRepetitiveRouter picks one list
     * by region.
     */
    public static final String Q2V2_OVERSEA = "q2v2_oversea";
    public static final String Q2V2_CHINA = "q2v2_china";

    public static final String TAG = AddDeviceScanActivity.class.getSimpleName();
    /**
     * updateRadarSize uses these factors. The radar container is sized to 0.8 of the base length,
     * the radar view to 0.7 of it, and HALF both halves the screen height and turns the view side
     * into a radius.
     */
    public static final float RADAR_RESOURCE = 0.8f;
    public static final float RADAR_NORMAL = 0.7f;
    public static final float HALF = 0.5f;
    /**
     * This is the radius passed to startRadar until updateRadarSize replaces it with a value
     * measured from the screen.
     */
    public static final int RADAR_NORMAL_RADIUS = 129;
    public static final String SPECIAL_ROUTER = "isQ2V2";

    /**
     * Passed to updateDeviceInfoList as the position, it means "append at the end" instead of
     * inserting at an index.
     */
    public static final int DEFAULT_INDEX = -1;
    /**
     * These are the extra keys and values read from the result intent of the
     * REQUEST_CODE_FOR_THREEINONE_NOTICE request in onActivityResult.
     */
    public static final String THREEINONE_USER_EXPERIENCE = "threeinone_user_experience";
    public static final String TERMS_TYPE = "terms_type";
    public static final String TRUE = "true";
    public static final String TERMS_TYPE_SPEAKER = "terms_speaker";
    public static final int REQUEST_CODE_FOR_THREEINONE_NOTICE = 5007;
    public static final int REQUEST_CODE_FOR_THREEINONE_NOTICE_OK = 5008;
    public static final int REQUEST_CODE_FOR_THREEINONE_NOTICE_CANCEL = 5009;
    /**
     * This is index 0, where setAvailableDeviceViewVisible inserts a header row and its
     * placeholder entry, and where addMpsLayout reads the group's first device.
     */
    public static final int AVAILABLE_DEVICE_TITLE_INDEX = 0;
    public static final int INIT_SIZE = 3;
    /**
     * addDeviceInfoToList compares its counter with START_POSITION + 1 to find the first device of
     * a group, which keeps its plain name.
     */
    public static final int START_POSITION = 0;
    /**
     * resetDeviceShowName checks list-item summaries against this prefix when it decides whether a
     * repeater row keeps its name and summary.
     */
    public static final String REPETER_HEAD = "Hi000017";
    public static final String EMPTY_STRING = "";

    public HwAppBar mHwAppBar;
    public View mRetryScanWhenFindDeviceView;
    public HwTextView mRetryScanWhenNoFindText;
    public TextView mScanStatusText;
    public DeviceListAdapter mScanResultListAdapter;
    public TextView mScanTipsText;
    public Context mContext;
    public RadarImageView mScanRadarView;
    public ListView mScanResultListView;
    public HwButton mScanCodeAddBtn;
    public HwButton mHandAddScanBtn;
    public RelativeLayout mScanStatusLayout;
    /**
     * This is true from onResume until onPause. While it is false, the Wi-Fi and Bluetooth state
     * broadcasts are ignored, and it is also cleared just before the page asks to enable a radio.
     */
    public boolean mIsListeningState = false;
    public boolean mIsFromDeviceSettingGuideActivity = false;
    public LinearLayout mScanButtonLayout;

    /**
     * startRadar passes this radius to the radar view. It starts at the fixed default and
     * updateRadarSize recomputes it in dp.
     */
    public int mRadarRadius = RADAR_NORMAL_RADIUS;
    /**
     * The initial NOT_FOUND matters: updateInUiThread drops result batches while the status is
     * SUCCEED or NOT_FOUND, so results are only accepted once a scan has moved the status on.
     */
    public int mResultStatus = NOT_FOUND;
    /**
     * mathListSelect refills this with product IDs of MPS devices. addDevice skips single rows for
     * these products because they are already shown as one grouped row.
     */
    public ArrayList<String> mProductIdList = new ArrayList<>();
    /**
     * jumpToNextActivity sets this. After that, addDevice stops building rows and
     * jumpToGuideActivity no longer redirects.
     */
    public boolean mIsFindSpecificDevice = false;
    /**
     * This comes from the "productId" extra. When it is non-null, addDevice lists nothing and only
     * looks for this product to jump to it, and jumpToGuideActivity may redirect on a final
     * status.
     */
    public String mSpecificProductId;
    public String mStartType;
    /**
     * This is the Wi-Fi and Bluetooth prompt built by showWifiAndBluetoothDialog. dismissAllDialog
     * dismisses and nulls it, so the next prompt is built fresh.
     */
    public BaseDialogFragment mDialog = null;
    public StateBroadcastReceiver mStateChangedReceiver = null;
    public TextView mShowHintsText;
    public AddDeviceScanPresenter mPresenter;
    /**
     * mAddDeviceInfos holds every device merged and filtered during the current scan and is
     * cleared by startScanDevice. mNewAddDeviceInfos is the device list indexed by tapped row
     * position, and it also carries placeholder entries for header rows.
     * mBondedInterconnectDeviceList holds the reported bonded Bluetooth devices shown in their own
     * section.
     */
    public List<AddDeviceInfo> mAddDeviceInfos;
    public List<AddDeviceInfo> mNewAddDeviceInfos;
    public List<AddDeviceInfo> mBondedInterconnectDeviceList;
    public WifiManager mWifiManager;
    public RelativeLayout mScanRadarLayout;
    /**
     * These stay null unless the page was opened with SPECIAL_ROUTER true and the extras could be
     * read.
     */
    public List<String> mOverseaRouterList;
    public List<String> mChinaRouterList;

    /**
     * This comes from the SPECIAL_ROUTER extra. It hides the add buttons, the footer hints and the
     * not-found tips, and it limits results to the whitelisted products.
     */
    public boolean mIsSpecialRouter;
    /**
     * These rows back mScanResultListAdapter. They are changed on the UI thread, and each change
     * is followed by notifyDataSetChanged.
     */
    public List<NormalListItem> mScanResultListItems;
    public DeviceListAdapter.RouterBindListener mBindViewClickListener;
    public CustomDialog mHealthDevicePrivacyStatement;
    /**
     * This holds the tapped device while the terms consent is pending. After consent, either the
     * terms callback or onActivityResult hands it to the presenter.
     */
    public AddDeviceInfo mAddDeviceInfo;
    /**
     * The prompt's confirm button sets this to false, so a recheck that still finds both radios
     * off does not open the prompt again. The first check that finds a radio on sets it back to
     * true.
     */
    public boolean mIsOkToShowDialog = true;

    /**
     * 重新开始寻找设备
     */
    public void restartScan() {
        // This goes through tryToScanDevice, so permission, the location switch and the radios are
        // checked again before any scan starts.
        tryToScanDevice();
    }

    /**
     * 当发现可用设备时调用的方法
     *
     * @param displayList 可用设备列表
     */
    public void updateDeviceList(List<AddDeviceInfo> displayList) {
        // A null or empty batch is ignored entirely, so the status and rows stay as they were.
        if (displayList == null || displayList.isEmpty()) {
            return;
        }
        displayList.size();

        for (AddDeviceInfo device : displayList) {
            if (device == null) {
                continue;
            }
            Logger.info(true, TAG, "updateDeviceList,", "ssid:",
                    LogMasker.mask(device.getSsid()), "sn:", LogMasker.mask(device.getDeviceSn())
                    , " mac ", LogMasker.mask(device.getMac()));
        }
        // hasConnectedOtherRegisterRouterDevice may append one default entry, built from the
        // connected AP's device info, to displayList before it is merged. The boolean result is
        // not needed here.
        hasConnectedOtherRegisterRouterDevice(displayList);
        // updateData runs the merge through runOnUiThread, so mAddDeviceInfos and the list rows
        // are only changed on the UI thread along this path.
        updateData(displayList);
    }

    /**
     * 获取未找到设备的错误
     */
    public void onDeviceDiscoveryFailure() {
        // Once the activity is finishing, the final status is not applied, which avoids view
        // updates on a closing page.
        if (isFinishing()) {
            return;
        }
        changeResultStatus(NOT_FOUND);
    }

    public void deviceDiscoveryFinished() {
        // This decides the final status. If nothing was merged, or the page came from the setting
        // guide and no row was listed, it falls back to the connected-AP check, and otherwise it
        // reports SUCCEED. For example, a guide page whose scan found only non-repeater devices
        // lists nothing, so it gets the fallback check.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAddDeviceInfos.isEmpty()
                        || (mIsFromDeviceSettingGuideActivity
                        && mNewAddDeviceInfos.isEmpty())) {
                    ArrayList<AddDeviceInfo> apDevices = new ArrayList<>(INIT_SIZE);
                    // The fallback starts from an empty list.
                    // hasConnectedOtherRegisterRouterDevice adds at most one entry and returns
                    // true only when it added one.
                    if (hasConnectedOtherRegisterRouterDevice(apDevices)) {
                        // This must run before the status becomes SUCCEED, because
                        // updateInUiThread drops batches once the status is SUCCEED or NOT_FOUND.
                        // Because this runnable is already on the UI thread, runOnUiThread inside
                        // updateData runs the merge at once.
                        updateData(apDevices);
                        changeResultStatus(SUCCEED);
                    } else {
                        changeResultStatus(NOT_FOUND);
                    }
                } else {
                    changeResultStatus(SUCCEED);
                }
            }
        });
    }

    public void stopRadar() {
        mScanRadarView.stopScan();
    }

    /**
     * This only restarts while a scan is starting (START_FIND). It stops the presenter's scan and
     * refreshes the list before running the full checks again.
     */
    public void normalScanProcess() {
        if (mResultStatus != START_FIND) {
            return;
        }
        mPresenter.stopScan();
        if (mScanResultListAdapter != null) {
            mScanResultListAdapter.notifyDataSetChanged();
        }
        tryToScanDevice();
    }

    /**
     * 未知的设备类型提示
     */
    public void doUnknownDevice() {
        /* 提示未知设备，不可操作 */
        Toast.makeText(this, getText(R.string.add_device_unknown), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetPermissionSuccess() {
        Logger.info(true, TAG, "permission granted");
    }

    @Override
    public void onGetPermissionFailed() {
        Logger.warn(true, TAG, "onGetPermissionFailed");
        // When location permission is refused, the user is shown the location permission title and
        // reason through showLocationPermissionPrompt.
        String title = getResources().getString(R.string.app_permission_location_title);
        String message = getResources().getString(R.string.app_permission_location_reason);
        showLocationPermissionPrompt(title, message);
    }

    @Override
    public void onGetPermissionError() {
        Logger.warn(true, TAG, "onGetPermissionError");
    }

    @Override
    public void onUserCancelRequest() {
        Logger.warn(true, TAG, "onUserCancelRequest");
    }

    @Override
    public String getSupportRegion() {
        // The supported regions come back as one string, with the three region tokens separated by
        // "|".
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent returns here, before LoginManager or the terms handling
        // sees it.
        if (data == null) {
            Logger.warn(true, TAG, "data is null");
            return;
        }
        // LoginManager gets every result that carries data, whatever the request code, before the
        // terms notice is checked.
        LoginManager.handleActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FOR_THREEINONE_NOTICE) {
            if (resultCode == REQUEST_CODE_FOR_THREEINONE_NOTICE_OK) {
                /* 三合一协议页面，点击同意后，走原来的逻辑 */
                String termsType = data.getStringExtra(TERMS_TYPE);
                String uEs = data.getStringExtra(THREEINONE_USER_EXPERIENCE);
                // Without a terms type nothing is signed and the pending device is not processed,
                // so the user stays on the list.
                if (TextUtils.isEmpty(termsType)) {
                    Logger.warn(true, TAG, "termsType is null");
                    return;
                }
                if (TextUtils.equals(termsType, TERMS_TYPE_SPEAKER)) {
                    StringUtils2.postNewEvent("trigger_speaker_auto_update");
                }
                // An event is only posted when the value is exactly "true". Any non-empty value is
                // stored as it is, and a missing value is stored as an empty string.
                if (!TextUtils.isEmpty(uEs) && TextUtils.equals(uEs, TRUE)) {
                    StringUtils2.postNewEvent("trigger_user_experience_plan");
                }
                if (!TextUtils.isEmpty(uEs)) {
                    DataBaseApi.setInternalStorage("threeinoneUserExperienceStatus", uEs);
                } else {
                    DataBaseApi.setInternalStorage("threeinoneUserExperienceStatus", "");
                }
                // The signing record is posted, and then the device held since deviceClickProcess
                // continues through the presenter.
                PrivacySignHelper.signRecordAsync(termsType, null);
                if (mAddDeviceInfo == null) {
                    Logger.error(true, TAG, "addDeviceInfo is null");
                }
                mPresenter.processDiscoveredDevice(mAddDeviceInfo);
            } else if (resultCode == REQUEST_CODE_FOR_THREEINONE_NOTICE_CANCEL) {
                Logger.info(true, TAG, "user is not agree this agreement");
            } else {
                Logger.info(true, TAG, "resultCode = ", resultCode);
            }
        } else {
            Logger.warn(false, TAG, "requestCode = ", requestCode, ", resultCode = ", resultCode);
        }
    }

    public CustomDialog getHealthDevicePrivacyStatement() {
        return mHealthDevicePrivacyStatement;
    }

    public void setHealthDevicePrivacyStatement(CustomDialog healthDevicePrivacyStatement) {
        mHealthDevicePrivacyStatement = healthDevicePrivacyStatement;
    }

    @Override
    public void dismissAllDialog() {
        super.dismissAllDialog();
        // Both dialog references are nulled after dismissal, so later calls skip them and
        // showWifiAndBluetoothDialog builds a new prompt.
        if (mHealthDevicePrivacyStatement != null) {
            mHealthDevicePrivacyStatement.dismiss();
            mHealthDevicePrivacyStatement = null;
        }

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. When the HomeAppUtils mode check reports enabled,
        // every process is killed and the key is consumed; otherwise the normal back handling
        // runs.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (HomeAppUtils.isChinaTelecomEnabled(this)) {
            HomeAppUtils.killAllProcess();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before initView because initNavButtonView reads mIsSpecialRouter and
        // mIsFromDeviceSettingGuideActivity. updateGridView comes after initData because it uses
        // mContext.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            mIsSpecialRouter = safeIntent.getBooleanExtra(SPECIAL_ROUTER, false);
            getWhiteListRouter(safeIntent);
            mIsFromDeviceSettingGuideActivity =
                safeIntent.getBooleanExtra("from_guide_setting_activity", false);
            mSpecificProductId = safeIntent.getStringExtra("productId");
            mStartType = safeIntent.getStringExtra("startType");
        }
        Logger.info(true, TAG, "onCreate mIsSpecialRouter = ", mIsSpecialRouter);
        // This process-wide flag is set on creation and cleared in onDestroy.
        AppContext.DeviceSettingState.INSTANCE.isFromDeviceSetting = true;
        initView();
        initData();
        initListener();
        updateGridView();
        registerStateChangeReceiver();
    }

    @Override
    public void onDestroy() {
        // This unregisters the presenter's event listener, drops every pending message on its
        // handler and stops the scan, so no queued scan step runs after destruction.
        AddDeviceScanPresenter checker = mPresenter;
        EventBus.unregister(checker.mEventListener);
        checker.mScanHandler.removeCallbacksAndMessages(null);
        checker.stopScan();
        AppContext.DeviceSettingState.INSTANCE.isFromDeviceSetting = false;
        // In the background, the stored mode value moves from "china_telecom" to
        // "china_telecom_onclick". Empty, already-moved or other values are left untouched.
        ThreadUtil.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                String enabledMode = DataBaseApi.getInternalStorage("china_telecom_key");
                if (TextUtils.isEmpty(enabledMode)) {
                    return;
                }
                if ("china_telecom_onclick".equals(enabledMode)) {
                    return;
                }
                if (enabledMode.equals("china_telecom")) {
                    DataBaseApi.setInternalStorage("china_telecom_key", "china_telecom_onclick");
                }
            }
        });
        // The receiver registered in onCreate is unregistered only when it exists.
        if (mStateChangedReceiver != null) {
            unregisterReceiver(mStateChangedReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // The click is routed by view id: the two retry views rescan, the manual-add button opens
        // the manual list, and the scan-code button goes to onClickScanCodeAdd.
        if (isRescanClicked(id)) {
            restartScan();
        } else if (isManualAddClicked(id)) {
            AppLogger.info(true, TAG, "---HandAddDevice---");
            // The scan is stopped before leaving for the manual list.
            mPresenter.stopScan();
            // In the global region or on the foreign cloud, the manual list opens directly.
            // Elsewhere it needs LoginManager.isHmsLoggedIn, and without login only a short toast
            // is shown.
            if (CustCommUtil.isGlobalRegion() || CustCommUtil.isForeignCloud()) {
                AddDeviceNavigator.moveToHandDeviceList(mContext);
            } else if (!LoginManager.isHmsLoggedIn()) {
                ToastUtil.showToastShort(R.string.no_login);
            } else {
                AddDeviceNavigator.moveToHandDeviceList(mContext);
            }
        } else if (isScanCodeAddClicked(id)) {
            onClickScanCodeAdd();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list position goes straight to deviceClickProcess, which checks it against
        // mNewAddDeviceInfos.
        deviceClickProcess(position);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The permission check runs on every start. onResume follows and calls tryToScanDevice,
        // which returns quietly while permission is missing, so the prompt shown here is the only
        // feedback.
        checkLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mScanResultListAdapter != null) {
            mScanResultListAdapter.notifyDataSetChanged();
        }
        // Listening is turned back on before the scan restarts, so radio changes during the
        // visible period trigger a recheck.
        mIsListeningState = true;
        tryToScanDevice();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The scan is stopped on both pause and stop, and onPause also closes dialogs and stops
        // reacting to radio broadcasts.
        mPresenter.stopScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopScan();
        dismissAllDialog();
        mIsListeningState = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After rotation or a resize, the button widths and margins are laid out again and the
        // health privacy dialog is refreshed.
        updateGridView();
        updateDialog(mHealthDevicePrivacyStatement);
    }

    private void initView() {
        setContentView(R.layout.add_device_scan_layout);
        initAppBarTitleView();
        initScanRadarView();
        initScanResultListView();
        initNavButtonView();
        updateRootViewMarginDefault(findViewById(R.id.margin_view));
    }

    private void initData() {
        this.mContext = this;
        mPresenter = new AddDeviceScanPresenter(this);
        this.mAddDeviceInfos = ListUtils.newList();
        this.mNewAddDeviceInfos = ListUtils.newList();
        this.mBondedInterconnectDeviceList = ListUtils.newList();
        // WifiManager comes from the application context rather than the activity context.
        this.mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private void initListener() {
        mScanCodeAddBtn.setOnClickListener(this);
        mRetryScanWhenNoFindText.setOnClickListener(this);
        // The footer card and the no-result retry text share this click listener and both lead to
        // restartScan.
        mRetryScanWhenFindDeviceView.findViewById(R.id.retry_scan_layout_card).setOnClickListener(this);
        mScanResultListView.setOnItemClickListener(new OnItemClickWrapper(this));
        mHandAddScanBtn.setOnClickListener(this);
        mHwAppBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                finshScanDeviceView();
            }

            @Override
            public void onOkClick() {
                AddDeviceNavigator.openFaqPage(mContext);
            }
        });
    }

    private void finshScanDeviceView() {
        if (HomeAppUtils.isChinaTelecomEnabled(this)) {
            HomeAppUtils.killAllProcess();
        }
        finish();
    }

    private void initScanResultListView() {
        mScanResultListView = (ListView) findViewById(R.id.scan_result_list);
        HwScrollbarView scrollBar = (HwScrollbarView) findViewById(R.id.scrollbar);
        HwScrollbarHelper.bindListView(mScanResultListView, scrollBar);
        WindowUtils.setAdaptiveMargins(mScanResultListView, 12, 2);
        mScanResultListItems = new ArrayList<>();
        mScanResultListAdapter = new DeviceListAdapter(this, mScanResultListItems);
        // Taps on a router row's own control go to the same handler as whole-row taps, so both use
        // the same position lookup.
        mBindViewClickListener = new DeviceListAdapter.RouterBindListener() {
            @Override
            public void onRouterClick(int position) {
                deviceClickProcess(position);
            }
        };

        mScanResultListAdapter.bindListener = mBindViewClickListener;
        mScanResultListView.setAdapter(mScanResultListAdapter);
        // The footer is inflated without a parent, added as a non-selectable footer and kept
        // hidden until succeedFindDevices shows it.
        mRetryScanWhenFindDeviceView = LayoutInflater.from(this).inflate(R.layout.layout_retry_scan_when_find_device, null);
        mScanResultListView.addFooterView(mRetryScanWhenFindDeviceView, null, false);
        mRetryScanWhenFindDeviceView.setVisibility(View.GONE);
        mShowHintsText = (TextView) mRetryScanWhenFindDeviceView.findViewById(R.id.tv_show_hints_text);
    }

    private void initScanRadarView() {
        mScanRadarLayout = (RelativeLayout) findViewById(R.id.scan_radar_layout);
        mScanRadarView = (RadarImageView) findViewById(R.id.scan_radar);
        mScanTipsText = findViewById(R.id.scan_tips);
        // The tips text carries a tag holding the string resource ID of whatever blocks or limits
        // the scan. tryToScanDevice, checkLocationPermission, checkWifiAndBluetoothStatus and
        // checkWifiOrBluetoothStatus set it, and a tap passes it to onHighLightTextClicked.
        mScanTipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    Object tag = view.getTag();
                    if (tag instanceof Integer) {
                        onHighLightTextClicked((int) tag);
                    }
                }
            }
        });
        mScanStatusText = findViewById(R.id.scan_status);
        mRetryScanWhenNoFindText = findViewById(R.id.retry_scan_when_no_find);
        // The radar is sized only after its container and view are found.
        updateRadarSize();
    }

    private void initAppBarTitleView() {
        mHwAppBar = (HwAppBar) findViewById(R.id.add_device_title);
        mHwAppBar.setTitle(R.string.add_device_choice_title_name);
        // The help icon is added only outside the global region, and tapping it opens the FAQ page
        // through onOkClick.
        if (!CustCommUtil.isGlobalRegion()) {
            mHwAppBar.setRightIconImage(R.drawable.ic_help, getString(R.string.deviceadd_ui_sdk_look_help));
        }
        WindowUtils.applyPadding8(mHwAppBar);
    }

    private void initNavButtonView() {
        mScanCodeAddBtn = findViewById(R.id.scan_code_add);
        mHandAddScanBtn = findViewById(R.id.hand_add_scan);
        mScanButtonLayout = findViewById(R.id.scan_button_layout);
        mScanStatusLayout = findViewById(R.id.scan_status_layout);
        // mScanStatusText was found in initScanRadarView, which initView runs first, so it is not
        // null here.
        mScanStatusText.setVisibility(View.GONE);
        WindowUtils.setAdaptiveMargins(mScanButtonLayout, 12, 2);
        // On the special-router and setting-guide entry paths, both add buttons and their layout
        // are hidden.
        if (mIsSpecialRouter || mIsFromDeviceSettingGuideActivity) {
            setMultiButtonLayoutVisable(View.GONE);
        }
        // The scan-code button is hidden on Android versions below N.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mScanCodeAddBtn.setVisibility(View.GONE);
        }
    }

    /**
     * This only acts on large screens, where it hides both the status text and the tips text.
     */
    private void hideScanStatusText() {
        if (!WindowUtils.isLargeScreen(this)) {
            return;
        }
        mScanStatusText.setVisibility(View.GONE);
        mScanTipsText.setVisibility(View.GONE);
    }

    private void onHighLightTextClicked(int tag) {
        // Each tag sets a different action. For example, when only Wi-Fi is on,
        // checkWifiOrBluetoothStatus sets R.string.bluetooth, so a tap here asks to enable
        // Bluetooth.
        if (tag == R.string.location_service) {
            moveToLocationSwitchActivity();
        } else if (tag == R.string.location_permission) {
            moveToSettingPermission();
        } else if (tag == R.string.wifi_and_bluetooth) {
            showWifiAndBluetoothDialog();
        } else if (tag == R.string.wifi) {
            AddDeviceNavigator.enableWifi();
        } else if (tag == R.string.bluetooth) {
            // Broadcast reactions stop before Bluetooth is requested, and onResume turns them back
            // on.
            mIsListeningState = false;
            AddDeviceNavigator.enableBluetooth(this);
        } else {
            Logger.info(true, TAG, "Unknown click event");
        }
    }

    private void showWifiAndBluetoothDialog() {
        Fragment dialog = mDialog;
        // If the old dialog is still showing, it is kept and no new one is built.
        if (dialog != null && dialog.isVisible()) {
            return;
        }
        mDialog = AddDeviceNavigator.buildPermissionDialog(this,
            new PromptDialogParams.ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    // Confirming stops broadcast reactions, stops the prompt from showing again
                    // while both radios are off, and requests both radios. Cancelling does
                    // nothing.
                    mIsListeningState = false;
                    mIsOkToShowDialog = false;
                    AddDeviceNavigator.enableWifi();
                    AddDeviceNavigator.enableBluetooth(AddDeviceScanActivity.this);
                }
            }, new PromptDialogParams.CancelListener() {
                @Override
                public void onCancelButtonClick(View view) {
                }
            });
        DialogHelper2.showDialog(this, mDialog);
    }

    /**
     * mResultStatus is stored before any branch runs, including the branches that may redirect and
     * finish. PENDING shows a stopped radar with the unavailable tips and clears the rows.
     * START_FIND runs the radar, hides the list and closes the health dialog. FINDING shows the
     * list next to the radar after clearing old rows. NOT_FOUND and SUCCEED first try the guide
     * redirect.
     */
    private void changeResultStatus(int status) {
        mResultStatus = status;
        switch (mResultStatus) {
            case PENDING:
                setScanRadarViewVisable(View.VISIBLE);
                startRadar();
                stopRadar();
                setScanUnavailableStatus();
                clearDeviceList();
                setScanStatusLayout(mResultStatus);
                break;
            case START_FIND:
                setScanRadarViewVisable(View.VISIBLE);
                startRadar();
                setScanResultViewVisable(View.GONE);
                setScanStatusLayout(mResultStatus);
                dismissDialog();
                break;
            case FINDING:
                setScanRadarViewVisable(View.VISIBLE);
                setScanResultViewVisable(View.VISIBLE);
                clearDeviceList();
                setScanStatusLayout(mResultStatus);
                break;
            case NOT_FOUND:
                // When jumpToGuideActivity starts the guide and finishes the activity, the
                // remaining UI updates are skipped.
                if (jumpToGuideActivity()) {
                    return;
                }
                setScanRadarViewVisable(View.VISIBLE);
                // The radar is told to stop with a callback, and the not-found texts come from
                // that callback rather than from this branch.
                stopRadarWithCallback();
                break;
            case SUCCEED:
                if (jumpToGuideActivity()) {
                    return;
                }
                succeedFindDevices();
                break;
            default:
                break;
        }
    }

    private void dismissDialog() {
        if (mHealthDevicePrivacyStatement != null) {
            mHealthDevicePrivacyStatement.dismiss();
        }
    }

    /**
     * This only applies when a specific product was requested and not yet found. It searches the
     * home device list, excluding routers, for an entry whose device ID equals mSpecificProductId.
     * On a match it opens the setting guide as single-top with the device extras and the start
     * type, finishes this page and returns true.
     */
    private boolean jumpToGuideActivity() {
        if (mSpecificProductId == null || mIsFindSpecificDevice) {
            return false;
        }

        List<MainHelpEntity> deviceList = HomeDataBaseApi.getDeviceListExceptRouter();
        for (MainHelpEntity deviceInfo : deviceList) {
            if (deviceInfo == null) {
                continue;
            }
            if (mSpecificProductId.equals(deviceInfo.getDeviceId())) {
                StartDeviceSettingGuideActivityIntent intent = new StartDeviceSettingGuideActivityIntent(this);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (!TextUtils.isEmpty(mStartType)) {
                    intent.putExtra("startType", mStartType);
                }
                intent.putDeviceExtras(deviceInfo);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * When no rows are shown this does nothing, so the device lists are left as they are.
     * Otherwise the rows are cleared through the UI thread, along with both device lists.
     */
    public final void clearDeviceList() {
        if (mScanResultListItems.isEmpty()) {
            return;
        }
        clearDeviceInfoList();
        mNewAddDeviceInfos.clear();
        mBondedInterconnectDeviceList.clear();
    }

    /**
     * The position must fall inside mNewAddDeviceInfos, which includes placeholder entries for
     * header rows. A product that DecisionBroadcastSender does not allow triggers login instead of
     * adding. Smart speakers and home vision devices wait for terms consent when the terms notice
     * is enabled. Every other device goes to the presenter.
     */
    private void deviceClickProcess(int position) {
        Logger.info(true, TAG, "deviceClickProcess position ", position,
                ", mNewAddDeviceInfos ", mNewAddDeviceInfos.size());
        if (position < 0 || position >= mNewAddDeviceInfos.size()) {
            Logger.warn(true, TAG, "invalid list position : ", position);
            return;
        }
        AppLogger.info(true, TAG, "---ScanAddDevice---");
        AddDeviceInfo deviceInfo = mNewAddDeviceInfos.get(position);
        // A null entry passes this check and is rejected further down.
        if (deviceInfo != null && !DecisionBroadcastSender.isProductAllowed(deviceInfo.getProductId())) {
            ToastUtil.showToast(this, R.string.no_login);
            LoginManager.login(this, true);
            return;
        }
        boolean isNeedOtaShowTerm = false;
        String deviceTypeId = null;
        if (deviceInfo != null) {
            deviceTypeId = deviceInfo.getDeviceTypeId();
            String productId = deviceInfo.getProductId();
            String factoryId = deviceInfo.getFactoryId();
            isNeedOtaShowTerm = CustCommUtil.isTermsNoticeEnabled() && ((ProductUtils
                .isSmartSpeaker(deviceTypeId, factoryId))
                || (ProductUtils.isHomeVisionDevice(deviceTypeId, productId)));
        }

        // The device is kept in mAddDeviceInfo, and the presenter only gets it when the terms
        // callback reports error code 0. The same pending device is used by onActivityResult if
        // the terms page answers there.
        if (isNeedOtaShowTerm) {
            mAddDeviceInfo = deviceInfo;
            /* 用户同意协议后继续添加设备 */
            BaseCallback<String> termsCallBack = new BaseCallback<String>() {
                @Override
                public void onResult(int errorCode, String resultDesc, String data) {
                    if (errorCode == 0) {
                        mPresenter.processDiscoveredDevice(mAddDeviceInfo);
                    }
                }
            };
            // The privacy manager is a shared instance, so its activity and terms type must be set
            // before checkTermsStatus runs.
            PrivacyDialogManager.INSTANCE.activity = this;
            PrivacyDialogManager.setTermsType(deviceTypeId);
            PrivacyDialogManager.INSTANCE.checkTermsStatus(termsCallBack);
            return;
        }

        // Placeholder entries carry the device type "bluetooth_bonded", so taps on header rows end
        // here without effect.
        if (deviceInfo == null || TextUtils.equals(deviceInfo.getDeviceTypeId(), "bluetooth_bonded")) {
            Logger.warn(true, TAG, "invalid device info");
            return;
        }
        mPresenter.processDiscoveredDevice(deviceInfo);
    }

    /**
     * Besides showing or hiding the radar group, this always hides both retry views. That is why
     * succeedFindDevices shows the footer only after calling it.
     */
    private void setScanRadarViewVisable(int visibility) {
        mScanRadarLayout.setVisibility(visibility);
        mScanRadarView.setVisibility(visibility);
        mScanTipsText.setVisibility(visibility);
        mScanStatusText.setVisibility(visibility);
        mScanStatusLayout.setVisibility(visibility);
        mRetryScanWhenNoFindText.setVisibility(View.GONE);
        mRetryScanWhenFindDeviceView.setVisibility(View.GONE);
    }

    public final void setScanResultViewVisable(int visibility) {
        mScanResultListView.setVisibility(visibility);
    }

    private void setMultiButtonLayoutVisable(int visibility) {
        mScanButtonLayout.setVisibility(visibility);
        mScanCodeAddBtn.setVisibility(visibility);
        mHandAddScanBtn.setVisibility(visibility);
    }

    private void startRadar() {
        mScanRadarView.startScan(mRadarRadius);
    }

    /**
     * This does not call stopScan. It clears the view's scanning flag and installs a callback
     * whose onStopCallback shows the not-found texts and the retry link.
     */
    private void stopRadarWithCallback() {
        RadarImageView.ScanCallback callback = new RadarImageView.ScanCallback() {
            @Override
            public void onStopCallback() {
                setScanFailStatus();
            }

            @Override
            public void onAnimStart() {
            }
        };
        mScanRadarView.scanning = false;
        mScanRadarView.callback = callback;
    }

    /**
     * DEFAULT_INDEX appends the row; any other value inserts it at that index. runOnUiThread runs
     * at once when already on the UI thread, so rows added from updateInUiThread appear in the
     * same order as the device entries added next to them.
     */
    private void updateDeviceInfoList(final int position, final NormalListItem scanResult) {
        runOnUiThread(
            new Runnable() {
                @Override
                public void run() {
                    if (position == DEFAULT_INDEX) {
                        mScanResultListItems.add(scanResult);
                    } else {
                        mScanResultListItems.add(position, scanResult);
                    }
                    mScanResultListAdapter.notifyDataSetChanged();
                }
            }
        );
    }

    private void updateData(final List<AddDeviceInfo> deviceList) {
        runOnUiThread(
            new Runnable() {
                @Override
                public void run() {
                    updateInUiThread(deviceList);
                }
            }
        );
    }

    /**
     * The filter covers Wi-Fi state and Bluetooth adapter state changes. The receiver object is
     * created only once, registered in onCreate and unregistered in onDestroy.
     */
    private void registerStateChangeReceiver() {
        IntentFilter stateFilter = StringUtils2.actionFilterPair(WifiManager.WIFI_STATE_CHANGED_ACTION,
                BluetoothAdapter.ACTION_STATE_CHANGED);
        if (mStateChangedReceiver == null) {
            mStateChangedReceiver = new StateBroadcastReceiver(new StateBroadcastReceiver.StateListener() {
                // A radio switched while the page listens re-runs the Wi-Fi and Bluetooth check.
                @Override
                public void onWifiStateChange() {
                    if (mIsListeningState) {
                        checkWifiAndBluetoothStatus();
                    }
                }

                @Override
                public void onBlueToothStateChange() {
                    if (mIsListeningState) {
                        checkWifiAndBluetoothStatus();
                    }
                }
            });
        }
        registerReceiver(mStateChangedReceiver, stateFilter);
    }

    /**
     * Once the status is SUCCEED or NOT_FOUND, late batches are dropped. The first batch of a scan
     * switches to FINDING, and it does so before merging, while mAddDeviceInfos is still empty.
     * After that the batch is merged and the whole accumulated list is filtered again. Then
     * addDevice rebuilds every row from scratch, bonded devices are appended, and duplicate names
     * are reset.
     */
    private void updateInUiThread(List<AddDeviceInfo> deviceList) {
        if (mResultStatus == SUCCEED || mResultStatus == NOT_FOUND) {
            Logger.warn(true, TAG, "updateDeviceList radar stopped, return");
            return;
        }

        if (mAddDeviceInfos.isEmpty()) {
            changeResultStatus(FINDING);
        }
        // Despite its name, this appends the batch's new devices to mAddDeviceInfos. Same-SSID,
        // same-source entries are merged instead of being added twice.
        removeRepeatDevice(deviceList);
        DeviceInfoUtil2.normalizeList(mAddDeviceInfos);
        removeRepetitiveCoap2ApDevice(mAddDeviceInfos);
        removeRepeatHilinkDevice(mAddDeviceInfos);
        removeSameSnDevice(mAddDeviceInfos);
        // BLE entries from the raw batch whose MAC matches no merged entry are added back. This
        // covers entries that removeRepeatDevice skipped, for example one with an empty ssid.
        removeRemoveReportedOrExistedBtDevice(mAddDeviceInfos, deviceList);
        removeUnSupportHealthDevice(mAddDeviceInfos);
        removeOtherBindBleDevice(mAddDeviceInfos);
        // On the global region or the foreign cloud, this swaps mAddDeviceInfos for a filtered
        // copy, so later steps work on the new list object.
        removeSameSsidDevice(mAddDeviceInfos);
        if (!LoginManager.isHmsLoggedIn() && HomeMbbDeviceControlManager.isEnableDomesticLocalManager()) {
            /* 未登录时只保留HiLink路由器 */
            DeviceUtils.keepHiLinkRouterOnly(mAddDeviceInfos);
        }
        // This does nothing outside special-router mode.
        removeRepetitiveRouter();
        mAddDeviceInfos.toString();
        // Icons are cached for the final filtered list before the rows are built from it.
        DeviceIconCache.cacheDevices(mAddDeviceInfos);
        addDevice(mAddDeviceInfos);
        addInterconnectBondedDevice();
        /* 重置名称 */
        resetDeviceShowName();
        setScanStatusLayout(mResultStatus);
    }

    /**
     * Only whitelisted products survive in special-router mode. The list is chosen by region: the
     * oversea list for the global region or the foreign cloud, and the china list otherwise. If
     * that list is null or empty, every device is removed, and null entries are always removed.
     */
    private void removeRepetitiveRouter() {
        /* 指定路由器场景下，只保留白名单中的设备 */
        if (mIsSpecialRouter) {
            AddDeviceScanPresenter addPresenter = mPresenter;
            if (addPresenter == null) {
                throw null;
            }
            if (mAddDeviceInfos == null || mAddDeviceInfos.isEmpty()) {
                return;
            }
            Iterator<AddDeviceInfo> iterator = mAddDeviceInfos.iterator();
            while (iterator.hasNext()) {
                AddDeviceInfo deviceInfo = iterator.next();
                if (deviceInfo == null) {
                    iterator.remove();
                    continue;
                }
                String productId = deviceInfo.getProductId();
                List<String> routerList;
                if (CustCommUtil.isGlobalRegion() || CustCommUtil.isForeignCloud()) {
                    routerList = mOverseaRouterList;
                } else {
                    routerList = mChinaRouterList;
                }
                boolean needRemove = true;
                if (routerList != null && !routerList.isEmpty()) {
                    for (String id : routerList) {
                        if (TextUtils.equals(productId, id)) {
                            needRemove = false;
                            break;
                        }
                    }
                }
                if (needRemove) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Entries are removed from a copy so the loop over the original stays valid. A device is
     * dropped when its source type is "unregister_router" and its SSID, with double quotes
     * removed, equals the phone's current Wi-Fi SSID; for example "\"MyNet\"" matches MyNet. The
     * copy always replaces mAddDeviceInfos, and a null input list becomes an empty list.
     */
    private void removeSameSsidDevice(List<AddDeviceInfo> addDeviceInfos, Context context) {
        List<AddDeviceInfo> resultList;
        if (addDeviceInfos == null) {
            Logger.warn(true, "k63", "removeSameSsidDevice addDeviceInfos is null");
            resultList = ListUtils.emptyList();
        } else {
            /* 复制一份 防止遍历的时候移除引起异常 */
            resultList = new ArrayList<>(addDeviceInfos);
            if (context != null) {
                String homeSsid = CommonLibUtil.getWifiSsid(context);
                for (AddDeviceInfo addInfo : addDeviceInfos) {
                    if (addInfo == null) {
                        continue;
                    }
                    String ssid = addInfo.getSsid().replace("\"", "");
                    if (TextUtils.equals(homeSsid, ssid)
                        && TextUtils.equals(addInfo.getSourceType(), "unregister_router")) {
                        resultList.remove(addInfo);
                    }
                }
            }
        }
        mAddDeviceInfos = resultList;
    }

    private void removeSameSsidDevice(List<AddDeviceInfo> addDeviceInfos) {
        // This filter only applies in the global region or on the foreign cloud.
        if (!isGlobal() && !CustCommUtil.isForeignCloud()) {
            return;
        }
        removeSameSsidDevice(addDeviceInfos, mContext);
    }

    /**
     * The status text is set, and the tips string is formatted with the named function. That name
     * is then coloured with the accent colour from the offset StringUtils2.indexOfOrZero finds.
     * For example, with Bluetooth off the tips name the Bluetooth string, which shows highlighted
     * and becomes the tap target through the tag.
     */
    private void setScanTips(@StringRes int status, @StringRes int tips, @StringRes int deviceName) {
        String text = getString(deviceName);
        mScanStatusText.setVisibility(View.VISIBLE);
        mScanStatusText.setText(status);
        SpannableString builder = new SpannableString(getString(tips, text));
        int color = ContextCompat.getColor(this, R.color.emui_accent);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        int start = StringUtils2.indexOfOrZero(builder.toString(), text);
        StringUtils2.setSpanWithOffset(text, start, builder, colorSpan, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mScanTipsText.setText(builder);
        mScanTipsText.setVisibility(View.VISIBLE);
    }

    /**
     * This only acts when at least one "wifiap" entry exists. For each listed device that has a
     * product ID and is still in the list, every "wifiap" entry with the same SN (per
     * DeviceInfoUtil2.isSameSnDevice) is removed. Iterating over the subDeviceList copy lets
     * deviceList shrink during the loop.
     */
    private void removeSameSnDevice(List<AddDeviceInfo> deviceList) {
        if (deviceList == null || deviceList.isEmpty()) {
            return;
        }
        ArrayList<AddDeviceInfo> wifiApDeviceList = new ArrayList<>();
        for (AddDeviceInfo deviceInfo : deviceList) {
            if (deviceInfo == null || !TextUtils.equals(deviceInfo.getSourceType(), "wifiap")) {
                continue;
            }
            wifiApDeviceList.add(deviceInfo);
        }
        wifiApDeviceList.size();
        if (wifiApDeviceList.isEmpty()) {
            return;
        }
        ArrayList<AddDeviceInfo> subDeviceList = new ArrayList<>();
        subDeviceList.addAll(deviceList);
        for (AddDeviceInfo subDeviceInfo : subDeviceList) {
            // An entry already removed as a duplicate removes no other: one entry per SN stays.
            if (subDeviceInfo == null || subDeviceInfo.getProductId() == null || !deviceList.contains(subDeviceInfo)) {
                continue;
            }
            String sn = subDeviceInfo.getDeviceSn();
            LogMasker.mask(sn);
            subDeviceInfo.getProductId();
            for (AddDeviceInfo apDevice : wifiApDeviceList) {
                if (apDevice == null
                        || !DeviceInfoUtil2.isSameSnDevice(subDeviceInfo, apDevice)) {
                    continue;
                }
                deviceList.remove(apDevice);
                // When the removed AP entry is a router, its MACs are merged into each remaining
                // router entry with the same SN, so no address is lost.
                if (apDevice instanceof AddRouterDeviceInfo) {
                    for (AddDeviceInfo forDevice : deviceList) {
                        if (forDevice instanceof AddRouterDeviceInfo
                            && DeviceInfoUtil2.isSameSnDevice(forDevice, apDevice)) {
                            List<String> macList = DeviceInfoUtil2.mergeMacs(
                                forDevice, apDevice);
                            ((AddRouterDeviceInfo) forDevice).setMacs(macList);
                        }
                    }
                }
                String ssid = subDeviceInfo.getSsid();
                Logger.warn(true, "k63",
                    "removeSameSnDevice,", "ssid:",
                    LogMasker.mask(ssid), "sn:", LogMasker.mask(subDeviceInfo.getDeviceSn()));
            }
        }
    }

    /**
     * 重置列表中重名设备的显示名称
     */
    private void resetDeviceShowName() {
        // Rows with an SN (BLE speakers) are handled by resetUniformBleDeviceName. For other rows
        // the first one keeps its name and later ones are numbered: three rows named "Plug" become
        // "Plug", "Plug (1)" and "Plug (2)". Both of these paths clear the summary, and only
        // exempt rows keep their router SSID.
        if (mScanResultListItems == null || mScanResultListItems.isEmpty()) {
            return;
        }
        Map<String, Integer> countMap = new HashMap<>();
        Map<String, NormalListItem> duplicateDeviceMap = new HashMap<>();
        for (NormalListItem deviceInfo : mScanResultListItems) {
            if (deviceInfo == null) {
                continue;
            }
            String name = deviceInfo.content;
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // Type "001", and Huawei repeaters whose summary (router SSID) does not start with REPETER_HEAD,
            // keep their names and their router SSID.
            if (TextUtils.equals(deviceInfo.deviceTypeId, "001")
                    || (DeviceUtils.isHuaweiRepeter(deviceInfo.deviceTypeId, deviceInfo.factoryId)
                    && deviceInfo.summary != null && !deviceInfo.summary.startsWith(REPETER_HEAD))) {
                deviceInfo.content = name;
                continue;
            }
            if (!TextUtils.isEmpty(deviceInfo.deviceSn)) {
                deviceInfo.summary = null;
                resetUniformBleDeviceName(duplicateDeviceMap, deviceInfo, name);
            } else {
                deviceInfo.summary = null;
                if (countMap.containsKey(name)) {
                    int count = countMap.get(name);
                    StringBuilder stringBuilder = new StringBuilder(name);
                    stringBuilder.append(" (");
                    stringBuilder.append(count);
                    stringBuilder.append(")");
                    deviceInfo.content = stringBuilder.toString();
                    countMap.put(name, count + 1);
                } else {
                    countMap.put(name, 1);
                }
            }
        }
    }

    /**
     * 重名的设备在名称后追加sn进行区分
     */
    private void resetUniformBleDeviceName(Map<String, NormalListItem> deviceMap, NormalListItem listItem,
            String name) {
        // The first row with a given name is remembered. When a second one appears, both get their
        // SN in brackets, so two "Speaker" rows with SNs "A1B2" and "C3D4" become "Speaker (A1B2)"
        // and "Speaker (C3D4)". The first row's label is rebuilt from the bare name, so a third
        // duplicate leaves it unchanged.
        if (deviceMap.containsKey(name)) {
            listItem.content = StringUtils2.appendToString(StringUtils2.startBuilder(name, " ("),
                    listItem.deviceSn, ")");
            NormalListItem firstItem = deviceMap.get(name);
            if (firstItem == null) {
                return;
            }
            firstItem.content = StringUtils2.appendToString(StringUtils2.startBuilder(name, " ("),
                    firstItem.deviceSn, ")");
        } else {
            deviceMap.put(name, listItem);
        }
    }

    private void updateRadarSize() {
        ViewGroup.LayoutParams layoutParams = mScanRadarLayout.getLayoutParams();
        ViewGroup.LayoutParams radarViewLayoutParams = mScanRadarView.getLayoutParams();
        if (radarViewLayoutParams == null || layoutParams == null) {
            return;
        }
        // The base length is the smaller of half the screen height and the full width. For a 2340
        // by 1080 px screen, min(1170, 1080) = 1080, so the container is 864 px, the radar view
        // 756 px and the radius is 378 px converted to dp.
        int windowsScreenSize = Math.min((int) (ScreenUtils.getScreenHeight() * HALF), ScreenUtils.getScreenWidth());
        int layoutParamsSize = (int) (windowsScreenSize * RADAR_RESOURCE);
        int radarViewParamsSize = (int) (windowsScreenSize * RADAR_NORMAL);
        layoutParams.width = layoutParamsSize;
        layoutParams.height = layoutParamsSize;
        radarViewLayoutParams.width = radarViewParamsSize;
        radarViewLayoutParams.height = radarViewParamsSize;
        mRadarRadius = WindowUtils.pxToDp(AppContext.getAppContext(), (int) (radarViewParamsSize * HALF));
        mScanRadarLayout.setLayoutParams(layoutParams);
        mScanRadarView.setLayoutParams(radarViewLayoutParams);
    }

    /**
     * Rows are cleared through runOnUiThread, so the clear is safe to call from a non-UI thread,
     * and the adapter is refreshed right after.
     */
    private void clearDeviceInfoList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mScanResultListItems.clear();
                mScanResultListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getWhiteListRouter(SafeIntent intent) {
        // A failure to read the lists is only logged. The lists then stay null, and
        // removeRepetitiveRouter removes every device.
        if (mIsSpecialRouter) {
            try {
                mOverseaRouterList = intent.getStringArrayListExtra(Q2V2_OVERSEA);
                mChinaRouterList = intent.getStringArrayListExtra(Q2V2_CHINA);
            } catch (ArrayIndexOutOfBoundsException error) {
                Logger.error(true, TAG, "get ArrayList error");
            }
        }
    }

    private boolean isHuaweiRepeter(AddDeviceInfo addDeviceInfo) {
        return addDeviceInfo != null
                && DeviceUtils.isHuaweiRepeter(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId());
    }

    private boolean isManualAddClicked(int id) {
        return id == R.id.hand_add_scan;
    }

    private boolean isRescanClicked(int id) {
        return id == R.id.retry_scan_layout_card || id == R.id.retry_scan_when_no_find;
    }

    private boolean isScanCodeAddClicked(int id) {
        return id == R.id.scan_code_add;
    }

    /**
     * Two entries count as the same device when their SSID and source type match. When both are
     * routers, the new entry's MAC and the existing entry's own MAC are merged into the existing
     * entry's MAC list, which mutates the kept entry. For example, an existing router with MAC A
     * and no list, matched by one with MAC B, ends with MACs [A, B].
     */
    private boolean isSameDevice(AddDeviceInfo tempDevice, AddDeviceInfo addDeviceInfo) {
        String ssid = addDeviceInfo.getSsid();
        String status = addDeviceInfo.getSourceType();
        String mac = addDeviceInfo.getMac();

        if (tempDevice == null
                || !TextUtils.equals(ssid, tempDevice.getSsid())
                || !TextUtils.equals(status, tempDevice.getSourceType())) {
            return false;
        }
        if (!(addDeviceInfo instanceof AddRouterDeviceInfo) || !(tempDevice instanceof AddRouterDeviceInfo)) {
            return true;
        }
        /* 合并两个路由器的MAC列表 */
        List<String> macList = new ArrayList<>(3);
        AddRouterDeviceInfo routerDeviceInfo = (AddRouterDeviceInfo) tempDevice;
        if (routerDeviceInfo.getMacs() != null) {
            macList = routerDeviceInfo.getMacs();
        }
        String tempMac = tempDevice.getMac();
        if (!TextUtils.isEmpty(tempMac) && !macList.contains(tempMac)) {
            macList.add(tempMac);
        }
        if (!TextUtils.isEmpty(mac) && !macList.contains(mac)) {
            macList.add(mac);
        }

        routerDeviceInfo.setMacs(macList);
        return true;
    }

    /**
     * Entries that DeviceInfoUtil2 ignores, or that lack an SSID, a type name or a source type,
     * are never added. Other entries are added unless isSameDevice matches one already held.
     */
    private void removeRepeatDevice(List<AddDeviceInfo> deviceList) {
        for (AddDeviceInfo addDeviceInfo : deviceList) {
            if (addDeviceInfo == null) {
                continue;
            }
            String ssid = addDeviceInfo.getSsid();
            String typeId = addDeviceInfo.getDeviceTypeName();
            String status = addDeviceInfo.getSourceType();

            if (DeviceInfoUtil2.isIgnoredDevice(addDeviceInfo)
                    || TextUtils.isEmpty(ssid)
                    || TextUtils.isEmpty(typeId)
                    || TextUtils.isEmpty(status)) {
                continue;
            }
            if (mAddDeviceInfos.isEmpty()) {
                mAddDeviceInfos.add(addDeviceInfo);
                continue;
            }
            boolean isExist = false;
            for (AddDeviceInfo tempDevice : mAddDeviceInfos) {
                if (tempDevice == null) {
                    continue;
                }
                if (isSameDevice(tempDevice, addDeviceInfo)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                mAddDeviceInfos.add(addDeviceInfo);
            }
        }
    }

    /**
     * Every device whose product ID DeviceNameHelper.isHealthEcoDevice reports is removed, all at
     * once after the loop.
     */
    private void removeUnSupportHealthDevice(List<AddDeviceInfo> addDeviceInfos) {
        if (addDeviceInfos == null || addDeviceInfos.isEmpty()) {
            return;
        }
        List<AddDeviceInfo> removeInfoList = new ArrayList<>();
        for (AddDeviceInfo addDeviceInfo : addDeviceInfos) {
            if (addDeviceInfo == null) {
                continue;
            }
            boolean isRemove = DeviceNameHelper.isHealthEcoDevice(addDeviceInfo.getProductId());
            if (isRemove) {
                removeInfoList.add(addDeviceInfo);
            }
        }
        addDeviceInfos.removeAll(removeInfoList);
    }

    /**
     * This builds one row for a whole product group. When DeviceUtils.isInsertUpWan holds, the row
     * only gets the pick-one subtitle and the down arrow if HiLink login is active and slave
     * routers are not supported. Otherwise any unregistered router in the group gives an empty
     * subtitle, and without one the row shows the pick-one subtitle and arrow.
     */
    private void addMpsLayout(ArrayList<MpsAddRouterInfo> routerList,
        ArrayList<AddDeviceInfo> deviceInfoList, String productId) {
        if (routerList == null || routerList.isEmpty() || deviceInfoList == null || deviceInfoList.isEmpty()) {
            return;
        }

        boolean hasUnregister = false;
        NormalListItem scanResult = new NormalListItem();
        scanResult.resourceIdRight = R.drawable.icon_back_big;
        if (DeviceUtils.isInsertUpWan(deviceInfoList, productId)) {
            scanResult.subtitle = null;
            if (DataBaseApi.getHilinkLoginState() && !DeviceUtils.isSupportSlaveRouter()) {
                scanResult.subtitle = getString(R.string.IDS_plugin_scaning_select_one_device);
                scanResult.resourceIdRight = R.drawable.icon_arrow_down_mps;
            }
        } else {
            hasUnregister = isUnregisteredRouter(routerList);
            if (hasUnregister) {
                scanResult.subtitle = EMPTY_STRING;
            } else {
                scanResult.subtitle = getString(R.string.IDS_plugin_scaning_select_one_device);
                scanResult.resourceIdRight = R.drawable.icon_arrow_down_mps;
            }
        }
        scanResult.isMpsRouter = true;
        scanResult.mpsAddRouters = routerList;
        scanResult.addDevices = deviceInfoList;
        scanResult.resourceIdLeft = DeviceImageLoader.getDeviceIconUrlByRegion(productId, null, "iconB.png");
        scanResult.viewType = 3;
        if (deviceInfoList.get(AVAILABLE_DEVICE_TITLE_INDEX) != null) {
            scanResult.content = deviceInfoList.get(0).getDeviceNameSpreading();
        }
        updateDeviceInfoList(DEFAULT_INDEX, scanResult);
        // With an unregistered router present, each unregistered device of the group gets an entry
        // in mNewAddDeviceInfos. Otherwise only one representative entry is added for the row.
        if (hasUnregister) {
            for (AddDeviceInfo device : deviceInfoList) {
                if (device == null) {
                    continue;
                }
                String status = device.getSourceType();
                if (TextUtils.equals(status, "unregister_router")) {
                    mNewAddDeviceInfos.add(device);
                }
            }
        } else {
            mNewAddDeviceInfos.add(ListUtils.getRepresentative(deviceInfoList));
        }
    }

    /**
     * A header row and its placeholder go to index 0 only when both a bonded-discovered device and
     * an ordinary device are listed. Placeholder entries fall into the warning branch and count as
     * neither. Inserting at the same index keeps row positions and device entries matched.
     */
    private void setAvailableDeviceViewVisible() {
        boolean reported = false;
        boolean hasAvailableDevice = false;
        for (AddDeviceInfo deviceInfo : mNewAddDeviceInfos) {
            if (deviceInfo == null) {
                continue;
            }
            if (deviceInfo instanceof AddBleDeviceInfo
                    && TextUtils.equals("bluetooth_bonded", ((AddBleDeviceInfo) deviceInfo).getInterconnectDiscoverType())) {
                reported = true;
            } else if (!TextUtils.equals("bluetooth_bonded", deviceInfo.getDeviceTypeId())) {
                hasAvailableDevice = true;
            } else {
                Logger.warn(true, TAG, "invalid type: bluetooth bonded type");
            }
        }
        if (hasAvailableDevice && reported) {
            NormalListItem scanResult = new NormalListItem();
            scanResult.viewType = 5;
            updateDeviceInfoList(AVAILABLE_DEVICE_TITLE_INDEX, scanResult);
            mNewAddDeviceInfos.add(AVAILABLE_DEVICE_TITLE_INDEX, getFakeDeviceInfo());
        }
    }

    /**
     * The footer is shown after setScanRadarViewVisable, because that call hides both retry views.
     */
    private void succeedFindDevices() {
        setScanResultViewVisable(View.VISIBLE);
        setScanRadarViewVisable(View.GONE);
        stopRadar();
        setRetryScanViewVisible();
        setAvailableDeviceViewVisible();
    }

    private void setRetryScanViewVisible() {
        if (mRetryScanWhenFindDeviceView != null) {
            mRetryScanWhenFindDeviceView.setVisibility(View.VISIBLE);
            if (mIsSpecialRouter) {
                mShowHintsText.setVisibility(View.GONE);
            } else {
                mShowHintsText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The not-found texts and the retry link are shown. In special-router mode the tips stay
     * hidden.
     */
    public final void setScanFailStatus() {
        mScanStatusText.setVisibility(View.VISIBLE);
        mScanStatusText.setText(R.string.find_nodevices_status);
        if (mIsSpecialRouter) {
            mScanTipsText.setVisibility(View.GONE);
        } else {
            mScanTipsText.setVisibility(View.VISIBLE);
        }
        mScanTipsText.setText(R.string.not_found_devices_tips);
        mRetryScanWhenNoFindText.setVisibility(View.VISIBLE);
    }

    /**
     * This acts only on large screens. The status is centred for PENDING, START_FIND and
     * NOT_FOUND, and for FINDING while nothing has been found yet. It is pinned to the top for
     * SUCCEED and for FINDING once any device is held.
     */
    public final void setScanStatusLayout(int status) {
        if (!WindowUtils.isLargeScreen(this)) {
            return;
        }
        if (status != FINDING) {
            if (status != SUCCEED) {
                moveScanStatusTextToCenter(true);
            } else {
                moveScanStatusTextToCenter(false);
            }
        } else if (mAddDeviceInfos.isEmpty() && mNewAddDeviceInfos.isEmpty()) {
            moveScanStatusTextToCenter(true);
        } else {
            moveScanStatusTextToCenter(false);
        }
    }

    private void updateGridView() {
        WindowUtils.setAdaptiveMargins(mScanButtonLayout, 12, 2);
        WindowUtils.setCardWidth(findViewById(R.id.hand_add_scan), mContext, 2);
        WindowUtils.setCardWidth(findViewById(R.id.scan_code_add), mContext, 2);
        WindowUtils.applyPadding8(mHwAppBar);
        WindowUtils.setAdaptiveMargins(mScanResultListView, 12, 2);
        float widthDp = WindowUtils.getScreenWidthDp(this);
        // Only for window widths from 600 dp up to, but not including, 840 dp, the two add buttons
        // get paired start and end margins.
        if (widthDp >= 600.0F && widthDp < 840.0F) {
            WindowUtils.setPairEndStartMargins(this, findViewById(R.id.hand_add_scan),
                    findViewById(R.id.scan_code_add));
        }
    }

    /**
     * 调整扫描状态栏在布局中的位置
     */
    private void moveScanStatusTextToCenter(boolean isCenter) {
        // This only acts when the status layout sits in a RelativeLayout. Each rule is removed
        // before its opposite is added, so centring and top alignment never apply together.
        if (!WindowUtils.isLargeScreen(this)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mScanStatusLayout.getLayoutParams();
        if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
        if (isCenter) {
            rlLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            rlLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        mScanStatusLayout.setLayoutParams(rlLayoutParams);
    }

    /**
     * This is synchronized and runs the checks in order. Missing permission returns quietly, since
     * the prompt comes from checkLocationPermission in onStart. Location off sets PENDING and
     * shows the switch dialog. Otherwise the radios are checked, and that check starts the scan.
     */
    public final synchronized void tryToScanDevice() {
        if (!AppPermissionManager.getInstance().hasLocationPermission()) {
            Logger.warn(true, TAG, "no location permission");
            return;
        }
        if (!isLocationSwitchOn()) {
            Logger.info(true, TAG, "location switch is off");
            mScanTipsText.setTag(R.string.location_service);
            changeResultStatus(PENDING);
            showLocationSwitchDialog(getResources().getString(R.string.add_device_location_setting_dialog_msg));
            return;
        }
        checkWifiAndBluetoothStatus();
    }

    /**
     * This only acts without permission. It tags the tips, sets PENDING and either requests
     * permission directly, when AppContext.hasPermissionReasonPolicy holds, or first shows the
     * reason dialog.
     */
    private void checkLocationPermission() {
        if (!AppPermissionManager.getInstance().hasLocationPermission()) {
            Logger.info(true, TAG, "no location permission");
            mScanTipsText.setTag(R.string.location_permission);
            changeResultStatus(PENDING);
            if (AppContext.hasPermissionReasonPolicy()) {
                requestLocationPermission();
            } else {
                showLocationPermissionReasonDialog();
            }
        }
    }

    /**
     * A missing Bluetooth adapter counts as Bluetooth off. A running scan is stopped before
     * anything else is decided, so every recheck restarts scanning from a clean state. With both
     * radios off the page waits in PENDING.
     */
    private void checkWifiAndBluetoothStatus() {
        boolean isWifiOpen = AddDeviceNavigator.isWifiEnabled();
        boolean isBluetoothOpen = false;
        BluetoothAdapter bluetoothAdapter = AppContext.getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            Logger.warn(true, AddDeviceNavigator.logTag, "checkBluetoothStatus bluetoothAdapter is null");
        } else {
            isBluetoothOpen = bluetoothAdapter.isEnabled();
        }

        Logger.info(true, TAG, "bluetooth switch is " + isBluetoothOpen + ", wifi switch is " + isWifiOpen);
        AddDeviceScanPresenter scanner = mPresenter;
        if (scanner.mIsScanning) {
            scanner.stopScan();
        }

        if (!isWifiOpen && !isBluetoothOpen) {
            Logger.info(true, TAG, "wifi and bluetooth switch is off");
            mScanTipsText.setTag(R.string.wifi_and_bluetooth);
            changeResultStatus(PENDING);
            if (mIsOkToShowDialog) {
                showWifiAndBluetoothDialog();
            }
            return;
        }

        // With at least one radio on, the prompt may show again the next time both turn off.
        mIsOkToShowDialog = true;
        checkWifiOrBluetoothStatus(isWifiOpen, isBluetoothOpen);
    }

    /**
     * The status moves to START_FIND before the scan starts. When only one radio is on, the other
     * one's name is highlighted in the tips and stored as the tag. For example, with Wi-Fi on and
     * Bluetooth off, temp is R.string.bluetooth.
     */
    private void checkWifiOrBluetoothStatus(boolean isWifiOpen, boolean isBluetoothOpen) {
        changeResultStatus(START_FIND);
        if (isWifiOpen && isBluetoothOpen) {
            setScanTips();
        } else {
            int temp = isWifiOpen ? R.string.bluetooth : R.string.wifi;
            setScanTips(R.string.scaning, R.string.part_funtion_disabled, temp);
            mScanTipsText.setTag(temp);
        }
        startScanDevice();
    }

    private void setScanTips() {
        // With both radios on, the plain tips are shown, with pad and phone using different
        // wording.
        String tips = WindowUtils.isPad() ? getString(R.string.scanning_tips_all_pad) : getString(R.string.scanning_tips_all_phone);
        mScanTipsText.setText(tips);
    }

    /**
     * This reuses the tag set just before PENDING, so the unavailable message names the same thing
     * a tap will fix. Without an Integer tag the texts stay unchanged.
     */
    private void setScanUnavailableStatus() {
        Object tag = mScanTipsText.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        int toSet = (Integer) tag;
        setScanTips(R.string.scaning_status_tip_not_start, R.string.make_sure_location_service_turn_on, toSet);
    }

    /**
     * All rows are rebuilt on every batch. clearData empties them first, and the reported bonded
     * devices are split off for their own section. If every device is bonded, no normal rows are
     * built. MPS groups from mathListSelect come first, then each remaining device becomes a
     * single row unless one of the skip rules below applies.
     */
    private void addDevice(List<AddDeviceInfo> addDeviceInfos) {
        clearData();
        if (addDeviceInfos == null) {
            return;
        }
        mBondedInterconnectDeviceList = DeviceUtils.getReportedBondedBluetoothDevice(addDeviceInfos);
        if (!addDeviceInfos.isEmpty() && mBondedInterconnectDeviceList.size() == addDeviceInfos.size()) {
            Logger.info(true, TAG, "addDevice: all devices are interconnect bonded device");
            return;
        }

        mathListSelect();

        for (AddDeviceInfo addDeviceInfo : addDeviceInfos) {
            if (addDeviceInfo == null) {
                continue;
            }
            /* 已绑定的互联蓝牙设备由addInterconnectBondedDevice单独处理 */
            if (addDeviceInfo instanceof AddBleDeviceInfo
                    && TextUtils.equals(((AddBleDeviceInfo) addDeviceInfo).getInterconnectDiscoverType(), "bluetooth_bonded")) {
                continue;
            }
            /* 根据设备信息生成列表展示项 */
            AddDeviceScanPresenter checker = mPresenter;
            List<NormalListItem> itemList = mScanResultListItems;
            NormalListItem normalListItem;
            if (checker == null) {
                throw null;
            }
            if (itemList != null) {
                String ssid = addDeviceInfo.getSsid();
                boolean containsItem = false;
                // An item counts as a duplicate only when it has both an ssid and a summary (router SSID) and
                // the ssid matches.
                for (NormalListItem item : itemList) {
                    // Rows were just cleared and summaries are only reset by resetDeviceShowName
                    // after this loop, so this check sees the summaries set earlier in this pass.
                    if (item == null || TextUtils.isEmpty(item.wifiSsid) || TextUtils.isEmpty(item.summary)) {
                        continue;
                    }
                    if (TextUtils.equals(item.wifiSsid, ssid)) {
                        containsItem = true;
                        break;
                    }
                }
                if (containsItem) {
                    normalListItem = null;
                } else {
                    String router = DeviceInfoUtil2.getDisplaySsid(ssid, EMPTY_STRING);
                    if (addDeviceInfo instanceof AddRouterDeviceInfo) {
                        router = ((AddRouterDeviceInfo) addDeviceInfo).getRouterSsid();
                        LogMasker.mask(router);
                    }
                    String productId = addDeviceInfo.getProductId();
                    // Without a product ID, one is derived from the SSID so the icon can still be
                    // looked up.
                    if (TextUtils.isEmpty(productId)) {
                        productId = AddDeviceInfoFactory.getProductIdFromSsid(ssid);
                    }
                    normalListItem = new NormalListItem();
                    boolean isBleSpeakerDevice = DeviceUtils.isBleSpeakerDevice(addDeviceInfo.getProductId()) || (addDeviceInfo instanceof AddBleDeviceInfo
                            && ((AddBleDeviceInfo) addDeviceInfo).getBleType() == 3);
                    /* 记录sn，重名时用于区分显示 */
                    if (isBleSpeakerDevice) {
                        String sn = addDeviceInfo.getDeviceSn();
                        // An SN longer than 4 characters is shortened with StringUtils2.suffixFrom
                        // before it is stored for telling duplicate names apart.
                        if (sn != null && sn.length() > 4) {
                            sn = StringUtils2.suffixFrom(sn, 4);
                        }
                        normalListItem.deviceSn = sn;
                    }
                    normalListItem.viewType = 2;
                    normalListItem.resourceIdLeft = DeviceImageLoader.getDeviceIconUrlByRegion(productId, addDeviceInfo.getSubProductId(), "iconB.png");
                    normalListItem.summary = router;
                    normalListItem.content = addDeviceInfo.getDeviceNameSpreading();
                    normalListItem.resourceIdRight = R.drawable.icon_back_big;
                    normalListItem.wifiSsid = ssid;
                    normalListItem.deviceTypeId = addDeviceInfo.getDeviceTypeId();
                    normalListItem.factoryId = addDeviceInfo.getFactoryId();
                }
            } else {
                Logger.warn(true, "av2", new Object[]{"getNormalListItem addDeviceInfo or scanResultListItems is null"});
                normalListItem = null;
            }
            if (normalListItem == null) {
                continue;
            }

            // After a specific device has been handed off, the rest of the batch is not shown.
            if (mIsFindSpecificDevice) {
                break;
            }

            // In specific-product mode nothing is listed. Only the matching product triggers
            // jumpToNextActivity, and the loop then stops.
            if (mSpecificProductId != null) {
                if (TextUtils.equals(mSpecificProductId, addDeviceInfo.getProductId())) {
                    jumpToNextActivity(addDeviceInfo);
                    break;
                }
                continue;
            }

            // Products already shown as MPS group rows are not listed again one by one.
            if (mProductIdList.contains(addDeviceInfo.getProductId())) {
                continue;
            }
            /* 仅国内且连接类型为1时保留coap方式发现的华为中继器 */
            boolean isFilterCoapRepeter = CustCommUtil.isGlobalRegion()
                    || CustCommUtil.isForeignCloud()
                    || DataBaseApi.getConnectType() != 1;
            boolean isHuaweiRepeter = isHuaweiRepeter(addDeviceInfo);
            if (isHuaweiRepeter && TextUtils.equals(addDeviceInfo.getSourceType(), "coap") && isFilterCoapRepeter) {
                continue;
            }
            addData(addDeviceInfo, normalListItem);
        }
        // The final device list, as built so far, is passed to LocalStateManager.
        LocalStateManager.updateCoapDevices(mNewAddDeviceInfos);
    }

    /**
     * Pages opened from the setting guide only list repeaters; elsewhere every device is listed.
     * The row and its device entry are added together so positions match.
     */
    private void addData(AddDeviceInfo addDeviceInfo, NormalListItem listItem) {
        if (!mIsFromDeviceSettingGuideActivity || isHuaweiRepeter(addDeviceInfo)) {
            updateDeviceInfoList(DEFAULT_INDEX, listItem);
            mNewAddDeviceInfos.add(addDeviceInfo);
        }
    }

    /**
     * 操作已绑定过的双连接设备信息列表， 通过自发现或者上报的双连接设备形成设备项进行处理
     */
    private void addInterconnectBondedDevice() {
        // When other rows exist, a separator row with a placeholder entry goes first. A title row
        // with its own placeholder always follows. Each bonded device then gets a row named by
        // BluetoothExUtils from its MAC and name, is added to mNewAddDeviceInfos and is recorded
        // with BluetoothDeviceManager.
        if (mBondedInterconnectDeviceList.isEmpty()) {
            Logger.info(true, TAG, "addInterconnectBondedDevice no bonded device");
            return;
        }
        /* 当前页面有可用设备情况下需加入间隔标题 */
        if (!mScanResultListItems.isEmpty()) {
            NormalListItem emptyListItem = new NormalListItem();
            emptyListItem.viewType = 4;
            mScanResultListItems.add(emptyListItem);
            mNewAddDeviceInfos.add(getFakeDeviceInfo());
        }
        /* 需加入标题 */
        NormalListItem titleScanResult = new NormalListItem();
        titleScanResult.viewType = 6;
        updateDeviceInfoList(-1, titleScanResult);
        mNewAddDeviceInfos.add(getFakeDeviceInfo());
        for (AddDeviceInfo addBondedDeviceInfo : mBondedInterconnectDeviceList) {
            if (addBondedDeviceInfo == null) {
                continue;
            }
            NormalListItem itemResult = new NormalListItem();
            String iconUrl = DeviceImageLoader.getDeviceIconUrlByRegion(addBondedDeviceInfo.getProductId(), addBondedDeviceInfo.getSubProductId(),
                    "iconB.png");
            // A null or empty icon URL is stored as an empty string.
            if (TextUtils.isEmpty(iconUrl)) {
                itemResult.resourceIdLeft = EMPTY_STRING;
            } else {
                itemResult.resourceIdLeft = iconUrl;
            }
            itemResult.content = BluetoothExUtils.getDisplayName(
                    addBondedDeviceInfo.getMac(), addBondedDeviceInfo.getDeviceNameSpreading());
            itemResult.resourceIdRight = R.drawable.icon_back_big;
            itemResult.deviceTypeId = addBondedDeviceInfo.getDeviceTypeId();
            itemResult.factoryId = addBondedDeviceInfo.getFactoryId();
            itemResult.viewType = 2;
            updateDeviceInfoList(DEFAULT_INDEX, itemResult);
            mNewAddDeviceInfos.add(addBondedDeviceInfo);
            BluetoothDeviceManager.getInstance().recordDevice(addBondedDeviceInfo);
        }
    }

    /**
     * The placeholder's type "bluetooth_bonded" makes deviceClickProcess ignore taps on header
     * rows, and setAvailableDeviceViewVisible does not count it as a device.
     */
    private AddDeviceInfo getFakeDeviceInfo() {
        AddDeviceInfo deviceInfo = new AddDeviceInfo();
        deviceInfo.setDeviceTypeId("bluetooth_bonded");
        return deviceInfo;
    }

    /**
     * Merged results are cleared so each scan starts fresh. The presenter's scan callback is
     * created once and then reused, a Wi-Fi scan is requested, and the presenter is marked as
     * scanning before its handler gets message 21.
     */
    private void startScanDevice() {
        if (mAddDeviceInfos != null) {
            mAddDeviceInfos.clear();
        } else {
            mAddDeviceInfos = new ArrayList<>();
        }
        mScanStatusText.setVisibility(View.VISIBLE);
        mScanStatusText.setText(R.string.add_device_scaning);
        AddDeviceScanPresenter view = mPresenter;
        if (view.mDeviceScanCallback == null) {
            view.mDeviceScanCallback = view.new DeviceScanCallback(view);
        }
        WifiManager wifiManager = view.mWifiManager;
        if (wifiManager != null) {
            wifiManager.startScan();
        }
        view.mIsScanning = true;
        view.mScanHandler.sendEmptyMessage(21);
    }

    /**
     * 清除即将要添加展示项前的数据
     */
    private void clearData() {
        clearDeviceInfoList();
        mNewAddDeviceInfos.clear();
        if (!mBondedInterconnectDeviceList.isEmpty()) {
            mBondedInterconnectDeviceList.clear();
        }
    }

    /**
     * The product IDs of MPS devices are collected without repeats, in first-seen order. Every
     * device with such a product ID is then grouped under it, MPS or not. For example, [A1 (MPS,
     * product P), B, A2 (product P)] gives the single group P: [A1, A2], which becomes one row.
     */
    private void mathListSelect() {
        /* 先清理后使用 */
        mProductIdList.clear();
        for (AddDeviceInfo deviceInfo : mAddDeviceInfos) {
            if (deviceInfo == null) {
                continue;
            }
            if (DeviceInfoUtil2.isMpsDevice(deviceInfo)
                    && !mProductIdList.contains(deviceInfo.getProductId())) {
                mProductIdList.add(deviceInfo.getProductId());
            }
        }
        /* 按productId对设备分组 */
        Map<String, List<AddDeviceInfo>> deviceInfoMap = new HashMap<>();
        for (String productId : mProductIdList) {
            if (TextUtils.isEmpty(productId)) {
                continue;
            }
            List<AddDeviceInfo> infoList = new ArrayList<>();
            for (AddDeviceInfo info : mAddDeviceInfos) {
                if (info == null) {
                    continue;
                }
                if (TextUtils.equals(productId, info.getProductId())) {
                    infoList.add(info);
                }
            }
            deviceInfoMap.put(productId, infoList);
        }
        /* 开始数据组装 */
        for (String productId : mProductIdList) {
            if (TextUtils.isEmpty(productId)) {
                continue;
            }
            ArrayList<AddDeviceInfo> deviceInfoList =
                    (ArrayList<AddDeviceInfo>) deviceInfoMap.get(productId);
            addDeviceInfoToList(deviceInfoList, productId);
        }
    }

    /**
     * 将对应的设备数据组装
     *
     * @param deviceInfoList 设备list
     * @param productId 设备productId
     */
    private void addDeviceInfoToList(ArrayList<AddDeviceInfo> deviceInfoList,
        String productId) {
        // Names in a group are numbered after the first: "Router", "Router (1)", "Router (2)". A
        // router entry uses its own router SSID. Other entries, unless unregistered, are looked up
        // in the Wi-Fi scan by their MAC as BSSID, and unregistered ones get an empty SSID.
        if (deviceInfoList == null) {
            Logger.warn(true, TAG, "addDeviceInfoList is null");
            return;
        }
        /* 产品分类，做出MPS需要的数据信息 */
        ArrayList<MpsAddRouterInfo> mpsRouterList = new ArrayList<>();
        int mpsRouterClassify = 0;
        for (AddDeviceInfo deviceInfo : deviceInfoList) {
            if (deviceInfo == null) {
                continue;
            }
            mpsRouterClassify++;
            MpsAddRouterInfo routerInfo = new MpsAddRouterInfo();
            if (mpsRouterClassify == START_POSITION + 1) {
                routerInfo.setRouterName(deviceInfo.getDeviceNameSpreading());
            } else {
                routerInfo.setRouterName(deviceInfo.getDeviceNameSpreading()
                        + " (" + (mpsRouterClassify - 1) + ")");
            }
            String status = deviceInfo.getSourceType();
            routerInfo.setRouterStatus(status);
            routerInfo.setIsConnectWan(DeviceInfoUtil2.isConnectWan(deviceInfo));
            /* 获取设备对应的路由器ssid */
            String routerSsid;
            if (deviceInfo instanceof AddRouterDeviceInfo) {
                routerSsid = ((AddRouterDeviceInfo) deviceInfo).getRouterSsid();
            } else if (!TextUtils.equals(status, "unregister_router")) {
                routerSsid = WifiHelper.findSsidByBssid(mWifiManager, deviceInfo.getMac());
            } else {
                routerSsid = EMPTY_STRING;
            }
            LogMasker.mask(routerSsid);
            routerInfo.setRouterSsid(routerSsid);
            mpsRouterList.add(routerInfo);
        }
        /* 添加到页面上 */
        addMpsLayout(mpsRouterList, deviceInfoList, productId);
    }

    /**
     * With Wi-Fi on, the scan-code flow opens. With Wi-Fi off, the open-Wi-Fi page opens and this
     * page finishes.
     */
    private void onClickScanCodeAdd() {
        AppLogger.info(true, TAG, "---onClickScanCodeAdd---");
        /* 判断是否wifi打开 */
        if (WifiHelper.isWifiEnabled(getApplicationContext())) {
            DeviceAddNavigator.openDeviceAdd(this);
        } else {
            AddDeviceNavigator.moveToOpenWifi(mContext);
            finish();
        }
    }

    private boolean isGlobal() {
        return CustCommUtil.isGlobalRegion();
    }

    /**
     * The start type is copied onto the device before the presenter gets it. The flag set
     * afterwards stops addDevice from listing more rows and turns off the guide redirect.
     */
    private void jumpToNextActivity(AddDeviceInfo addDeviceInfo) {
        /* 停止扫描，跳转添加页面 */
        if (!TextUtils.isEmpty(mStartType)) {
            addDeviceInfo.setStartType(mStartType);
        }
        mPresenter.processDiscoveredDevice(addDeviceInfo);
        mIsFindSpecificDevice = true;
        mPresenter.stopScan();
    }

    /**
     * Only BLE entries from the raw batch are checked. One is appended when no entry already held
     * has the same MAC, and the additions happen after the loop.
     */
    private void removeRemoveReportedOrExistedBtDevice(
            List<AddDeviceInfo> addDeviceInfos,
            List<AddDeviceInfo> deviceList) {
        if (addDeviceInfos == null || deviceList == null) {
            return;
        }
        List<AddDeviceInfo> reBtDeviceList = new ArrayList<>(10);
        for (AddDeviceInfo info : deviceList) {
            if (info == null || !TextUtils.equals(info.getSourceType(), "ble_device")) {
                continue;
            }
            boolean isReportedOrExisted = false;
            String mac = info.getMac();
            for (AddDeviceInfo addDevice : addDeviceInfos) {
                if (addDevice == null) {
                    continue;
                }
                if (TextUtils.equals(mac, addDevice.getMac())) {
                    isReportedOrExisted = true;
                    Logger.info(true, "k63", "getRemoveReportedOrExistedBtDevice mac ", LogMasker.mask(mac));
                    break;
                }
            }
            if (!isReportedOrExisted) {
                reBtDeviceList.add(info);
            }
        }
        if (!reBtDeviceList.isEmpty()) {
            addDeviceInfos.addAll(reBtDeviceList);
        }
    }

    /**
     * Entries are sorted by source type, and the method stops unless both groups are non-empty.
     * For each "inbox_router" entry, a cascade, wifiap or coap entry with the same product ID and
     * SN is dropped, and its router SSID is first copied onto the inbox entry when both are
     * routers. Otherwise, entries DeviceInfoUtil2 puts in the same router group are dropped, and
     * their MACs are merged into the remaining routers of that group.
     */
    private void removeRepeatHilinkDevice(List<AddDeviceInfo> addDeviceInfos) {
        if (addDeviceInfos == null || addDeviceInfos.isEmpty()) {
            return;
        }
        ArrayList<AddDeviceInfo> hilinkList = new ArrayList<>();
        ArrayList<AddDeviceInfo> hilinkCoapWifiApSoftAp = new ArrayList<>();
        for (AddDeviceInfo deviceInfo : addDeviceInfos) {
            if (deviceInfo == null) {
                continue;
            }
            String sourceType = deviceInfo.getSourceType();
            switch (sourceType) {
                case "hilink_cascade":
                case "wifiap":
                case "coap":
                    hilinkCoapWifiApSoftAp.add(deviceInfo);
                    break;
                case "inbox_router":
                    hilinkList.add(deviceInfo);
                    break;
                default:
                    break;
            }
        }
        if (hilinkList.isEmpty() || hilinkCoapWifiApSoftAp.isEmpty()) {
            return;
        }
        for (AddDeviceInfo hilink : hilinkList) {
            if (hilink == null || hilink.getProductId() == null) {
                continue;
            }
            for (AddDeviceInfo hilinkCoapWifiAP : hilinkCoapWifiApSoftAp) {
                if (hilinkCoapWifiAP == null
                        || hilinkCoapWifiAP.getProductId() == null
                        || hilinkCoapWifiAP.getDeviceSn() == null) {
                    continue;
                }
                String pId1 = hilinkCoapWifiAP.getProductId();
                String pId2 = hilink.getProductId();
                if (pId1.equals(pId2) && hilinkCoapWifiAP.getDeviceSn().equals(hilink.getDeviceSn())) {
                    if (hilink instanceof AddRouterDeviceInfo && hilinkCoapWifiAP instanceof AddRouterDeviceInfo) {
                        String routerSsid = ((AddRouterDeviceInfo) hilinkCoapWifiAP).getRouterSsid();
                        if (!TextUtils.isEmpty(routerSsid)) {
                            LogMasker.mask(routerSsid);
                            ((AddRouterDeviceInfo) hilink).setRouterSsid(routerSsid);
                        }
                    }
                    addDeviceInfos.remove(hilinkCoapWifiAP);
                    DeviceInfoUtil2.removeFromList(addDeviceInfos, hilinkCoapWifiAP);
                    String ssid1 = hilinkCoapWifiAP.getSsid();
                    Logger.warn(true, "k63",
                        "remove repeat HiLink,", "ssid:", LogMasker.mask(ssid1), "sn:",
                        LogMasker.mask(hilinkCoapWifiAP.getDeviceSn()));
                } else if (DeviceInfoUtil2.isSameRouterGroup(hilinkCoapWifiAP, hilink)) {
                    addDeviceInfos.remove(hilinkCoapWifiAP);
                    if (hilinkCoapWifiAP instanceof AddRouterDeviceInfo) {
                        for (AddDeviceInfo macInfo : addDeviceInfos) {
                            if (macInfo instanceof AddRouterDeviceInfo && DeviceInfoUtil2
                                .isSameRouterGroup(hilinkCoapWifiAP, macInfo)) {
                                List<String> macList = DeviceInfoUtil2.mergeMacs(
                                    macInfo, hilinkCoapWifiAP);
                                ((AddRouterDeviceInfo) macInfo).setMacs(macList);
                            }
                        }
                    }
                    Logger.warn(true, "k63",
                        "remove repeat HiLink,", "ssid:",
                        LogMasker.mask(hilinkCoapWifiAP.getSsid()), "sn:", LogMasker.mask(
                            hilinkCoapWifiAP.getDeviceSn()));
                }
            }
        }
    }

    /**
     * This returns true as soon as one router info has the status "unregister_router", and false
     * for a list without one.
     */
    private boolean isUnregisteredRouter(ArrayList<MpsAddRouterInfo> mpsAddRouterInfoList) {
        boolean hasUnregister = false;
        for (MpsAddRouterInfo routerInfo : mpsAddRouterInfoList) {
            if (routerInfo == null) {
                continue;
            }
            String routerStatus = routerInfo.getRouterStatus();
            if (TextUtils.equals(routerStatus, "unregister_router")) {
                hasUnregister = true;
                break;
            }
        }
        return hasUnregister;
    }

    /**
     * Only BLE entries that carry custom data are checked. Devices bound by another owner are
     * removed. Bound devices have their SN read as UTF-8 from the parsed data under key (byte) 2;
     * an empty SN keeps the device, and a device DeviceInfoUtil2 does not find registered with
     * that product and SN is removed. Unbound devices and devices without data stay.
     */
    private void removeOtherBindBleDevice(List<AddDeviceInfo> addDeviceInfos) {
        if (addDeviceInfos == null || addDeviceInfos.isEmpty()) {
            Logger.warn(true, "k63", "removeOtherBindedBleDevice addDeviceInfos is null");
            return;
        }
        List<AddDeviceInfo> removeInfoList = new ArrayList<>();
        for (AddDeviceInfo addDeviceInfo : addDeviceInfos) {
            if (!TextUtils.equals(addDeviceInfo.getSourceType(), "ble_device")
                    || !(addDeviceInfo instanceof AddBleDeviceInfo)) {
                continue;
            }
            AddBleDeviceInfo bleDevice = (AddBleDeviceInfo) addDeviceInfo;
            byte[] data = bleDevice.getCustomData();
            if (data != null && data.length != 0) {
                boolean isBindMore = QrCodeParser.isBoundByOther(data);
                if (isBindMore) {
                    Logger.info(true, "k63", "device detail removeOtherBindBleDevice");
                    removeInfoList.add(addDeviceInfo);
                } else {
                    boolean isBind = QrCodeParser.isBound(data);
                    if (isBind) {
                        String currentProductId = bleDevice.getProductId();
                        Map<?, ?> mapData = QrCodeParser.parseTlvData(data);
                        byte[] currentSnBytes = (byte[]) mapData.get((byte) 2);
                        String currentSn = "";
                        try {
                            if (currentSnBytes != null) {
                                currentSn = new String(currentSnBytes, StandardCharsets.UTF_8);
                            }
                        } catch (UnsupportedOperationException error) {
                        }
                        Logger.info(true, "k63", "productId = ", currentProductId, " ,sn = ", currentSn);
                        if (TextUtils.isEmpty(currentSn)) {
                            continue;
                        }
                        boolean isOwnerMatch = DeviceInfoUtil2.isDeviceRegistered(
                                bleDevice, currentProductId, currentSn);
                        if (!isOwnerMatch) {
                            Logger.info(true, "k63", "none owner device removeOtherBindedBleDevice");
                            removeInfoList.add(addDeviceInfo);
                        }
                    }
                }
            }
        }
        addDeviceInfos.removeAll(removeInfoList);
    }

    /**
     * Entries are split into coap and AP ("wifiap" or "softap") groups. Each AP entry with the
     * same product ID and SN as a coap entry is removed, and the coap entry stays.
     */
    private void removeRepetitiveCoap2ApDevice(List<AddDeviceInfo> addDeviceInfos) {
        if (addDeviceInfos == null || addDeviceInfos.isEmpty()) {
            return;
        }
        ArrayList<AddDeviceInfo> coapDeviceList = new ArrayList<>();
        ArrayList<AddDeviceInfo> cachedApDeviceList = new ArrayList<>();
        for (AddDeviceInfo deviceInfo : addDeviceInfos) {
            if (deviceInfo == null) {
                continue;
            }
            String sourceType = deviceInfo.getSourceType();
            if ("coap".equals(sourceType)) {
                coapDeviceList.add(deviceInfo);
            } else if ("wifiap".equals(sourceType) || "softap".equals(sourceType)) {
                cachedApDeviceList.add(deviceInfo);
            }
        }
        coapDeviceList.size();
        if (cachedApDeviceList.isEmpty() || coapDeviceList.isEmpty()) {
            return;
        }
        for (AddDeviceInfo deviceCoap : coapDeviceList) {
            if (deviceCoap == null || deviceCoap.getProductId() == null) {
                continue;
            }
            for (AddDeviceInfo apDevice : cachedApDeviceList) {
                if (apDevice == null
                    || apDevice.getProductId() == null
                    || apDevice.getDeviceSn() == null) {
                    continue;
                }
                if (apDevice.getProductId().equals(deviceCoap.getProductId())
                    && apDevice.getDeviceSn().equals(deviceCoap.getDeviceSn())) {
                    // 移除数据,且移除可用设备里的展示
                    addDeviceInfos.remove(apDevice);
                    DeviceInfoUtil2.removeFromList(addDeviceInfos, apDevice);
                    String ssid = apDevice.getSsid();
                    Logger.info(true, "k63",
                        "removeRepetitiveCoap2ApDevice", "ssid:", LogMasker.mask(ssid),
                        "sn:", LogMasker.mask(apDevice.getDeviceSn()));
                }
            }
        }
    }

    /**
     * This only acts when logged in with connect type 5. It returns false when ApScanSupport
     * already finds the AP device or no AP info exists. When the AP's smart device product ID maps
     * to a stored device of type "001", one default entry with the AP's device ID is appended and
     * the result is true.
     */
    private boolean hasConnectedOtherRegisterRouterDevice(List<AddDeviceInfo> providerList) {
        if (LoginManager.isHmsLoggedIn() && DataBaseApi.getConnectType() == 5) {
            DeviceInfoResponseEntityModel apInfo = ApScanSupport.getApDeviceInfo();
            Object apDevice = ApScanSupport.findApDevice(apInfo);
            if (apDevice != null) {
                return false;
            }
            // 未获取到ap的设备信息，直接返回
            if (apInfo == null) {
                return false;
            }
            if (apInfo.getSmartDevInfo() != null) {
                Logger.warn(true, TAG, "smartDeviceInfo is null");
                MainHelpEntity device = DeviceListManager.getDeviceListTableByDeviceId(apInfo.getSmartDevInfo().getProdId());
                if (device != null && "001".equals(device.getDeviceTypeId())) {
                    AddDeviceInfo parcelable = AddDeviceInfoProvider.createDefault();

                    parcelable.setDeviceId(apInfo.getSmartDevInfo().getDevId());

                    providerList.add(parcelable);
                    return true;
                }
            }
        }
        return false;
    }
}
