/*
 * Shows a device's scheduled timers in a sliding list, lets the user add, edit, toggle and delete
 * them, and hands the resulting timer set back to the caller. Timer data arrives from intent
 * extras in onCreate, from an optional asynchronous query, from device-change events on the event
 * bus and from results of TimeConfigActivity. Each of these paths replaces or edits mTimerEntity,
 * then updateAddButton and refreshTimerList redraw the list from a sorted copy. Background
 * callbacks reach the UI through TimerMessageHandler or runOnUiThread. The modifyStatus field lets
 * a device report take priority over a timer entity returned afterwards by the config screen.
 */
package com.huawei.app.devicecontrol.activity.time;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.ActivityCallbackBase;
import cafebabe.AppBarListener;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceTimerUtil;
import cafebabe.DeviceUtils4;
import cafebabe.EventBus;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.SwitchCancelListener;
import cafebabe.SwitchSelectAdapter;
import cafebabe.SwitchSelectListener;
import cafebabe.TimerDataManager;
import cafebabe.TimerIdFetchCallback;
import cafebabe.TimerItemAdapter;
import cafebabe.TimerListCallback;
import cafebabe.TimerRefreshTask;
import cafebabe.TimerUpdateCallback;
import cafebabe.UiRefreshTask;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.view.SliderListView;
import com.huawei.app.devicecontrol.view.device.DeviceSwitchSelectDialog;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskParamInfo;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskSwitchParam;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.entity.TimeDelayParamEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for both the add button and each row's delete button; onClick tells
 * them apart by view id.
 */
public class TimerListActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = TimerListActivity.class.getSimpleName();
    /**
     * Set by TimeDelaySwitchListener before a toggle request is sent; for products matched by
     * isSpecialProduct, its sid supplies the service id of the request.
     */
    public DeviceTimeDelayValueEntity mEditingItem;
    /**
     * Optional switch parameters from the intent. With more than one entry, the add button opens
     * the switch-select dialog; otherwise the first entry, if any, is passed straight to
     * TimeConfigActivity.
     */
    public TimeTaskParamInfo mParamInfo;
    public SliderListView mListView;
    public TimerItemAdapter mItemsAdapter;
    public BaseResultCallback mModifyTimerResultCallback;
    public BaseResultCallback mDeleteTimerResultCallback;
    public AiLifeDeviceEntity mDevice;
    public LoadDialog mLoadProgressDialog;
    public DeviceSwitchSelectDialog mSwitchSelectDialog;
    /**
     * Every message code below is handled here; the handler passes the activity to handleMessage
     * as an Object that may be null.
     */
    public Handler mHandler = new TimerMessageHandler(this);
    /**
     * Starts at 8. onCreate lowers it to 1 under the new protocol, or replaces it with the max of
     * the profile's "timer"/"num" characteristic under the old one.
     */
    public int mMaxTimerCount = 8;

    // 标记是否为新版
    public boolean mIsNewProtocol;
    public TimerEntity mTimerEntity;
    public String mProductId;
    public boolean mUserExperienceFlag;
    /**
     * True once the device profile lists a "timerID" service. It gates the timer-id info fetch,
     * update and delete calls made through TimerDataManager.
     */
    public boolean mIsHasTimerIDService = false;
    /**
     * Three states. 0 is the default, set before TimeConfigActivity is opened. 1 is set when a
     * device report updates the timers. 2 is the merged state. Example: a report arrives while the
     * config screen is open, so the status is 1; the TimerEntity that screen then returns is
     * ignored and the status becomes 2, keeping the reported data.
     */
    public int modifyStatus = TIMER_ENTITY_DEFAULT_VALUE;
    private static final int TIMER_ENTITY_DEFAULT_VALUE = 0;
    private static final int TIMER_ENTITY_MODIFY_VALUE = 1;
    private static final int TIMER_ENTITY_MODIFY_MERGE_VALUE = 2;
    /**
     * what-codes for TimerMessageHandler. Each is sent only from this file: a fetch result, dialog
     * dismissal, a timer-id info refresh, a timer-id info update and a delete result.
     */
    private static final int MSG_MODIFY_INFO = 10010;
    private static final int MSG_UPDATE_UI = 10011;
    private static final int MSG_REFRESH_RECOMMEND_INFO = 10012;
    private static final int MSG_UPDATE_RECOMMEND_INFO = 10013;
    private static final int MSG_REFRESH_UI = 10014;
    private static final int REQUESTCODE_1 = 0;
    /**
     * Result code used both to filter results read in onActivityResult and for the results this
     * activity sets for its own caller.
     */
    private static final int RESULT_CODE = 3;
    /**
     * Device error codes mapped to specific toasts by ModifyErrorRunnable.
     */
    private static final int RESULT_CODE_BUSY = -41;
    private static final int RESULT_CODE_UPGRADING = -42;
    /**
     * -1 means no delete is pending. onClick sets it and MSG_REFRESH_UI consumes it, then resets
     * it whatever the outcome.
     */
    public int mDeleteTimerId = -1;
    /**
     * Starts at construction time, so the one-second debounce in onClick also counts from when the
     * activity was created.
     */
    public long mLastClickTime = System.currentTimeMillis();
    public HwButton mHwButtonAdd;

    public StatusBarHelper mImmersiveHelper;

    /**
     * Registered at the end of onCreate for "device_Data_Changed" and "device_Deleted";
     * unregistered in onDestroy.
     */
    public EventBus.EventListener2 mDeviceChangeListener = new DeviceEventReceiver();

    /**
     * 在主线程刷新界面
     */
    public static void runRefreshOnUiThread(TimerListActivity activity) {
        // runOnUiThread runs the task at once when called on the main thread and queues it
        // otherwise, so background callers can use this helper.
        activity.runOnUiThread(new UiRefreshTask(activity));
    }

    /**
     * 设置返回的定时数据
     */
    public static void setTimerResult(TimerListActivity activity) {
        // Uses the same extra key and result code as onBackPressed, which is the pair
        // onActivityResult accepts.
        Intent intent = new Intent();
        intent.putExtra("transfer_device_timer_info", activity.mTimerEntity);
        activity.setResult(RESULT_CODE, intent);
    }

    /**
     * 关闭加载框
     */
    public static void dismissLoadDialog(TimerListActivity activity) {
        // Dismisses only a dialog that exists and is showing, so callers need no checks of their
        // own.
        if (activity.mLoadProgressDialog != null && activity.mLoadProgressDialog.isShowing()) {
            activity.mLoadProgressDialog.dismiss();
        }
    }

    /**
     * 刷新定时列表界面
     */
    public void refreshTimerAdapter() {
        // Kept as a separate entry point; it only delegates to refreshTimerList.
        refreshTimerList();
    }

    public final void updateAddButton(TimerEntity entity) {
        // A null entity or list counts as fewer than the maximum. At the limit (e.g. 8 of 8) only
        // the text turns grey. The button is enabled in both branches, so a tap still reaches
        // onClick, which shows the max-count toast.
        if (entity == null || entity.getTimer() == null || entity.getTimer().size() < mMaxTimerCount) {
            mHwButtonAdd.setVisibility(View.VISIBLE);
            mHwButtonAdd.setTextColor(ContextCompat.getColor(this, R.color.hand_device_indicator_select));
        } else {
            mHwButtonAdd.setTextColor(ContextCompat.getColor(this, R.color.black_40alpha));
        }
        mHwButtonAdd.setEnabled(true);
    }

    /**
     * 复制TimerEntity到新的entity
     *
     * @return TimerEntity 返回新的entity对象
     */
    public final TimerEntity copyTimerEntity() {
        // With no entity yet, the copy has a null timer list. The adapter always gets a fresh
        // object.
        TimerEntity newTime = new TimerEntity();
        if (mTimerEntity == null) {
            return newTime;
        }
        newTime.setAction(mTimerEntity.getAction());
        newTime.setNumber(mTimerEntity.getNumber());
        newTime.setServiceId(mTimerEntity.getServiceId());
        if (mTimerEntity.getTimer() != null) {
            // The list is copied before sorting, so mTimerEntity keeps its own order. The timer
            // elements themselves are shared, not duplicated.
            ArrayList<DeviceTimeDelayValueEntity> timer = new ArrayList<>(mTimerEntity.getTimer());
            Collections.sort(timer);
            newTime.setTimer(timer);
        }
        return newTime;
    }

    /**
     * 刷新定时列表
     */
    public final void refreshTimerList() {
        // The adapter is created late in onCreate; until then, refresh calls do nothing.
        if (mItemsAdapter != null) {
            mItemsAdapter.setOriginData(copyTimerEntity());
            mItemsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 已创建页面返回处理
        if (data == null) {
            return;
        }
        if (resultCode != RESULT_CODE) {
            return;
        }
        Serializable obj = SharedHelpers.getSafeSerializableExtra(data, "transfer_device_timer_info");
        AppLogger.info(true, TAG, new Object[]{"modify timer return result:", JSON.toJSONString(obj)});

        // A whole TimerEntity replaces the list, unless a device report already updated it while
        // the config screen was open (status 1).
        if (obj instanceof TimerEntity) {
            if (modifyStatus == TIMER_ENTITY_MODIFY_VALUE) {
                modifyStatus = TIMER_ENTITY_MODIFY_MERGE_VALUE;
                return;
            }
            mTimerEntity = (TimerEntity) obj;
            updateAddButton(mTimerEntity);
            refreshTimerAdapter();
            return;
        }

        // A single timer coming back is removed from the list by matching id; with no list to
        // search, nothing happens.
        if (obj instanceof DeviceTimeDelayValueEntity) {
            if (mTimerEntity == null || mTimerEntity.getTimer() == null) {
                return;
            }
            // Set before searching, so the status becomes 2 even when no matching timer is found.
            modifyStatus = TIMER_ENTITY_MODIFY_MERGE_VALUE;
            // 从列表中移除与返回定时id相同的定时
            DeviceTimeDelayValueEntity valueEntity = (DeviceTimeDelayValueEntity) obj;
            DeviceTimeDelayValueEntity removeTimer = null;
            for (DeviceTimeDelayValueEntity timer : mTimerEntity.getTimer()) {
                // Ids are compared with equals, and null ids or null entries are skipped. Example:
                // a returned id 5 removes the first listed timer whose id is 5.
                if (valueEntity.getId() != null && timer != null && valueEntity.getId().equals(timer.getId())) {
                    removeTimer = timer;
                    break;
                }
            }
            if (removeTimer != null) {
                mTimerEntity.getTimer().remove(removeTimer);
                updateAddButton(mTimerEntity);
                refreshTimerAdapter();
            }
            return;
        }
        AppLogger.error(true, TAG, new Object[]{"unexpected result"});
    }

    @Override
    public void onBackPressed() {
        // Always returns the current timers to the caller, even if nothing changed.
        Intent intentTemp = new Intent();
        intentTemp.putExtra("transfer_device_timer_info", mTimerEntity);
        setResult(RESULT_CODE, intentTemp);
        super.onBackPressed();
    }

    /*
     * 单击监听 @param v 被点击的对象
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.device_time_add) {
            Intent intent;
            // Counts rows in the adapter (the sorted copy), not mTimerEntity directly.
            if (mListView.getAdapter().getCount() >= mMaxTimerCount) {
                ToastUtil.showToast(this, getText(R.string.homecommon_sdk_device_timer_maxCount));
            } else {
                // 添加定时时提示时间戳如用户快速点击，则为一次点击操作
                if (mParamInfo != null && mParamInfo.getParamList() != null && mParamInfo.getParamList().size() > 1) {
                    // The isFinishing check avoids showing a dialog on an activity that is
                    // closing.
                    if (!isFinishing()) {
                        mSwitchSelectDialog.show();
                    }
                } else {
                    // Debounce: taps at t and t+400 ms open one config screen, because the second
                    // is under 1000 ms after the recorded time.
                    if (System.currentTimeMillis() - mLastClickTime >= 1000L) {
                        intent = new Intent(getApplicationContext(), TimeConfigActivity.class);
                        intent.putExtra("transfer_device_info_flag", mDevice);
                        intent.putExtra("user_experience_flag", mUserExperienceFlag);
                        if (mParamInfo != null && mParamInfo.getParamList() != null && !mParamInfo.getParamList().isEmpty()) {
                            intent.putExtra("transfer_device_signle_time_param_info", mParamInfo.getParamList().get(0));
                        }
                        // Reset so the result of this config session is applied, unless a device
                        // report changes the status first.
                        modifyStatus = TIMER_ENTITY_DEFAULT_VALUE;
                        startActivityForResult(intent, REQUESTCODE_1);
                        mLastClickTime = System.currentTimeMillis();
                    }
                }
            }
        } else if (v.getId() == R.id.delete_timer) {
            Object tag = v.getTag();
            // The row index must arrive as an Integer tag; any other tag ignores the tap.
            if (!(tag instanceof Integer)) {
                return;
            }
            int index = (int) tag;
            AppLogger.info(true, TAG, new Object[]{"delete timer index = ", index});
            if (index != -1 && mItemsAdapter != null) {
                DeviceTimeDelayValueEntity bean = mItemsAdapter.getItem(index);
                if (bean != null && bean.getId() != null) {
                    // Remembered so that, once the delete succeeds, the matching timer-id info can
                    // be deleted in MSG_REFRESH_UI.
                    mDeleteTimerId = bean.getId();
                    int[] timerIds = new int[]{bean.getId()};
                    showDeleteLoading();
                    // The loading dialog stays up until the delete callback's delayed
                    // MSG_REFRESH_UI dismisses it.
                    DeviceTimerUtil.deleteTimers(mDevice, !mIsNewProtocol, timerIds, mDeleteTimerResultCallback);
                }
            }
        } else {
            AppLogger.error(true, TAG, new Object[]{"unexpected id"});
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutWidth();
    }

    /*
     * 活动创建事件处理 @param savedInstanceState Activity的保存实例
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate. attach is called only on a pad in
        // landscape.
        mImmersiveHelper = new StatusBarHelper();
        mImmersiveHelper.init(this, true, true, false);
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            mImmersiveHelper.attach(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_list);
        ((HwAppBar) findViewById(R.id.device_timer_list_title)).setAppBarListener(new AppBarListener(this));
        mListView = (SliderListView) findViewById(R.id.device_time_list);
        mHwButtonAdd = (HwButton) findViewById(R.id.device_time_add);
        mHwButtonAdd.setOnClickListener(this);
        // Needs mHwButtonAdd and the list layout, so it runs only after setContentView and the
        // findViewById calls.
        adjustLayoutWidth();
        // Without an intent there is no device or timer data, so the screen closes.
        if (getIntent() == null) {
            finish();
            return;
        }
        SafeIntent intent = new SafeIntent(getIntent());
        // 获取设备定时数据信息
        Serializable obj = intent.getSerializableExtra("transfer_device_timer_info");
        if (obj instanceof TimerEntity) {
            mTimerEntity = (TimerEntity) obj;
        }
        // 获取设备信息
        Serializable device = intent.getSerializableExtra("transfer_device_info_flag");
        if (device instanceof AiLifeDeviceEntity) {
            mDevice = (AiLifeDeviceEntity) device;
        }
        // 获取参数信息
        Serializable paramObj = intent.getSerializableExtra("transfer_device_time_params_info");
        if (paramObj instanceof TimeTaskParamInfo) {
            mParamInfo = (TimeTaskParamInfo) paramObj;
        }
        // A device is required; every later request uses it, so a missing one closes the screen.
        if (mDevice == null) {
            AppLogger.error(true, TAG, new Object[]{"device info is NULL"});
            finish();
            return;
        }

        // Drops entries that have neither start nor end. Example: three timers, one with both
        // null, leaves two.
        if (mTimerEntity != null && mTimerEntity.getTimer() != null) {
            ArrayList<DeviceTimeDelayValueEntity> tempList = new ArrayList<>(8);
            for (DeviceTimeDelayValueEntity temp : mTimerEntity.getTimer()) {
                if (temp.getStart() != null || temp.getEnd() != null) {
                    tempList.add(temp);
                }
            }
            mTimerEntity.setTimer(tempList);
        }
        if (mDevice.getDeviceInfo() != null) {
            mProductId = mDevice.getDeviceInfo().getProductId();
            // For the listed product ids, the device is swapped for the copy found by id, when
            // that lookup returns one.
            if (isSpecialProduct()) {
                String deviceId = mDevice.getDeviceId();
                if (deviceId != null && DeviceGroupChecker.getDeviceById(deviceId) != null) {
                    mDevice = DeviceGroupChecker.getDeviceById(deviceId);
                }
            }
        }
        // Defaults to true when the extra is absent, which blocks the initial query below and
        // every switch toggle.
        mUserExperienceFlag = intent.getBooleanExtra("user_experience_flag", true);
        AppLogger.info(true, TAG, new Object[]{"onCreate mTimerEntity = ", JSON.toJSONString(mTimerEntity)});
        // A device supporting the service protocol gets a single timer slot, and the profile is
        // not read.
        mIsNewProtocol = DeviceUtils4.isServiceSupported(mDevice);
        if (mIsNewProtocol) {
            mMaxTimerCount = 1;
        } else {
            // 获取profile中定时最大个数
            DeviceProfileConfig config = DeviceProfileManager.getDeviceProfileConfig(mDevice);
            if (config != null) {
                List<ServiceInfo> serviceList = config.getServices();
                if (serviceList != null && !serviceList.isEmpty()) {
                    for (ServiceInfo serviceInfo : serviceList) {
                        if (serviceInfo == null) {
                            continue;
                        }
                        // Takes the max of the first "num" characteristic of the "timer" service.
                        // The break leaves only the inner loop, so other services are still
                        // checked.
                        if (TextUtils.equals(serviceInfo.getServiceId(), "timer")) {
                            List<CharacteristicInfo> characteristics = serviceInfo.getCharacteristics();
                            if (characteristics == null || characteristics.isEmpty()) {
                                continue;
                            }
                            for (CharacteristicInfo characteristicInfo : characteristics) {
                                if (characteristicInfo == null || !TextUtils.equals(characteristicInfo.getCharacteristicName(), "num")) {
                                    continue;
                                }
                                mMaxTimerCount = characteristicInfo.getMax();
                                break;
                            }
                        }
                        // A "timerID" service starts a timer-id info fetch and turns on the id
                        // bookkeeping used elsewhere.
                        if (TextUtils.equals(serviceInfo.getServiceId(), "timerID")) {
                            TimerDataManager.fetchTimerIdInfo(this, mDevice.getDeviceId(), "timerID", new TimerIdFetchCallback(this));
                            mIsHasTimerIDService = true;
                        }
                    }
                }
            }
        }
        mLoadProgressDialog = new LoadDialog(this);
        mLoadProgressDialog.setMessage(R.string.hw_common_device_modify_location_modifing);
        // Sets the add button from the entity before the adapter exists; refreshTimerList does not
        // touch the button.
        updateAddButton(mTimerEntity);
        // The empty view is added to the list's parent so setEmptyView can show it in place of an
        // empty list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_time_no_task, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(View.GONE);
        ViewParent tempParent = mListView.getParent();
        if (tempParent instanceof ViewGroup) {
            ((ViewGroup) tempParent).addView(emptyView);
        }
        mListView.setEmptyView(emptyView);
        mItemsAdapter = new TimerItemAdapter(this, mDevice, copyTimerEntity(), mParamInfo);
        mItemsAdapter.setSwithcListener(new TimeDelaySwitchListener());
        mListView.setAdapter(mItemsAdapter);
        mListView.setOnItemClickListener(new TimerItemClickListener());

        // Queries the device only when no timer list came in and this is not user experience mode.
        // A loading dialog covers the wait until MSG_UPDATE_UI.
        boolean isEmptyTimer = mTimerEntity == null || mTimerEntity.getTimer() == null;
        if (isEmptyTimer && !mUserExperienceFlag) {
            if (mLoadProgressDialog != null && !mLoadProgressDialog.isShowing()) {
                mLoadProgressDialog.setMessage(R.string.getting_file);
                mLoadProgressDialog.show();
            }
            // 重新获取定时信息
            DeviceTimerUtil.queryTimer(mDevice, mIsNewProtocol, new TimerFetchCallback());
        }
        // Built after mParamInfo is read, because the dialog's adapter lists those parameters.
        buildSwithSelectDialog();

        // The modify and delete callbacks are created here, so toggle and delete requests use
        // them.
        mModifyTimerResultCallback = new ModifyTimerCallback(this);
        mDeleteTimerResultCallback = new DeleteTimerCallback(this);
        // Listens for the two event names handled by DeviceEventReceiver.onEvent.
        EventBus.register(mDeviceChangeListener, 0, "device_Data_Changed",
                "device_Deleted");
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    /*
     * 活动销毁事件处理
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so events stop reaching a destroyed activity.
        EventBus.unregister(mDeviceChangeListener);
        mImmersiveHelper.release();
    }

    /*
     * 活动再次启动事件处理
     */
    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so changes made while TimeConfigActivity was on top appear.
        refreshTimerAdapter();
    }

    /**
     * 按屏幕类型适配布局宽度
     */
    public final void adjustLayoutWidth() {
        ViewGroup.LayoutParams params = mHwButtonAdd.getLayoutParams();
        FrameLayout listLayout = (FrameLayout) findViewById(R.id.timer_list_layout);
        ViewGroup.LayoutParams layoutParams = listLayout.getLayoutParams();
        // On a fold screen in full window, or a pad in portrait, widths follow the column grid.
        // With column width c, the button is 3c+24 dp and the list 6c+60 dp.
        if ((DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isPadFullWindow(this))
                || (DeviceLayoutUtils.isPadDevice() && !DeviceLayoutUtils.isPadLandscape(this))) {
            int columnWidth = DeviceLayoutUtils.computeColumnWidth(this, 12, 12, 8);
            params.width = DeviceLayoutUtils.dpToPxWithContext(this, (float) (columnWidth * 3 + 24));
            layoutParams.width = DeviceLayoutUtils.dpToPxWithContext(this, (float) (columnWidth * 6 + 60));
        } else {
            // Otherwise, the button is half the width. On a pad in landscape this is the window's
            // attribute width; elsewhere it is the screen width, e.g. 540 px on a 1080 px display.
            // The list fills its parent.
            int windowWidth = DeviceLayoutUtils.isPadDevice() && DeviceLayoutUtils.isPadLandscape(this)
                    ? getWindow().getAttributes().width : getResources().getDisplayMetrics().widthPixels;
            params.width = windowWidth / 2;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public final void showDeleteLoading() {
        // Shows the deleting message only when no dialog is already visible, so a running message
        // is not replaced.
        if (mLoadProgressDialog != null && !mLoadProgressDialog.isShowing()) {
            mLoadProgressDialog.setMessage(R.string.IDS_plugin_settings_profile_deleting);
            mLoadProgressDialog.show();
        }
    }

    private void buildSwithSelectDialog() {
        DeviceSwitchSelectDialog.Builder builder = new DeviceSwitchSelectDialog.Builder(this);
        // The dialog lists the entries of mParamInfo; the two listeners handle selection and
        // cancel.
        builder.setAdapter(new SwitchSelectAdapter(mParamInfo));
        builder.setTitle(R.string.device_time_list_switch_select_title);
        builder.setButton(R.string.cancel, new SwitchSelectListener(this), new SwitchCancelListener(this));
        mSwitchSelectDialog = builder.create();
    }

    /**
     * Returns the id of the last timer in oldTimer whose id is absent from newTimer, or -1. Both
     * timer lists must be non-null. Example: old ids [1,2,3] and new [1,3,5] give 2; swapping the
     * arguments gives 5.
     */
    public final int findChangedTimerId(TimerEntity oldTimer, TimerEntity newTimer) {
        boolean isFound = true;
        int timerId = -1;
        for (DeviceTimeDelayValueEntity tempBean : oldTimer.getTimer()) {
            if (tempBean == null || tempBean.getId() == null) {
                continue;
            }
            // Reset for each old timer, so only that timer's own search decides.
            isFound = true;
            for (DeviceTimeDelayValueEntity temp : newTimer.getTimer()) {
                if (temp != null && tempBean.getId().equals(temp.getId())) {
                    isFound = false;
                    break;
                }
            }
            if (isFound) {
                timerId = tempBean.getId();
            }
        }
        return timerId;
    }

    /**
     * These product ids change which device object is used and which service id toggle requests
     * carry.
     */
    public final boolean isSpecialProduct() {
        return "113G".equals(mProductId)
                || "123R".equals(mProductId)
                || "123S".equals(mProductId);
    }

    /**
     * Messages are dropped when the activity is gone, so delayed ones are harmless after close.
     */
    public static class TimerMessageHandler extends WeakHandler {
        public TimerMessageHandler(TimerListActivity host) {
            super(host);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            TimerListActivity activity = (TimerListActivity) object;
            if (activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_MODIFY_INFO:
                    // A non-TimerEntity payload leaves the screen unchanged.
                    if (msg.obj instanceof TimerEntity) {
                        activity.mTimerEntity = (TimerEntity) msg.obj;
                    } else {
                        break;
                    }
                    activity.updateAddButton(activity.mTimerEntity);
                    activity.refreshTimerAdapter();
                    break;
                case MSG_UPDATE_UI:
                    // Sent first by TimerFetchCallback, so the loading dialog closes on every
                    // fetch outcome.
                    dismissLoadDialog(activity);
                    break;
                case MSG_REFRESH_RECOMMEND_INFO:
                    // Sent by handleServices when the device reports timer data and the profile
                    // has a timerID service.
                    TimerDataManager.fetchTimerIdInfo(activity, activity.mDevice.getDeviceId(), "timerID",
                        new TimerListCallback(this, activity));
                    break;
                case MSG_UPDATE_RECOMMEND_INFO:
                    // arg1 and arg2 carry the ids found by updateRecommendedInfo: the vanished one
                    // and the new one.
                    int oldTimerId = msg.arg1;
                    int newTimerId = msg.arg2;
                    TimerDataManager.updateTimerIdInfo(activity, activity.mDevice.getDeviceId(), oldTimerId, newTimerId,
                        new TimerUpdateCallback(this, activity));
                    break;
                case MSG_REFRESH_UI:
                    // Arrives 1 s after the delete callback. arg1 is its error code, and 0 means
                    // success.
                    dismissLoadDialog(activity);
                    // 刷新时间列表
                    activity.refreshTimerList();
                    if (msg.arg1 == 0) {
                        ToastUtil.showToast(activity, R.string.IDS_common_delete_successfull);
                        // Timer-id info is deleted only after a successful delete with a recorded
                        // id.
                        if (activity.mDeleteTimerId != -1) {
                            TimerDataManager.deleteTimerIdInfo(activity, activity.mDevice.getDeviceId(), "timerID", activity.mDeleteTimerId);
                        }
                    } else {
                        ToastUtil.showToast(activity, R.string.edit_double_delete_failed);
                    }
                    activity.mDeleteTimerId = -1;
                    break;
                default:
                    AppLogger.error(true, TAG, new Object[]{"unexpected msg.what"});
                    break;
            }
        }
    }

    /**
     * Holds the activity through a SoftReference so a queued runnable does not keep it alive; it
     * runs only while the activity still exists.
     */
    public static class ModifyErrorRunnable implements Runnable {
        public SoftReference<TimerListActivity> reference;
        public int code;

        /**
         * 构造器
         *
         * @param activity 定时列表界面
         * @param errorCode 错误码
         */
        public ModifyErrorRunnable(TimerListActivity activity, int errorCode) {
            reference = new SoftReference<>(activity);
            this.code = errorCode;
        }

        @Override
        public void run() {
            TimerListActivity activity = reference.get();
            if (activity == null) {
                return;
            }
            dismissLoadDialog(activity);
            // Example: code -41 shows the device-busy toast. Code 0 only dismisses the dialog and
            // logs, and any other nonzero code shows the generic failure toast.
            if (code == RESULT_CODE_BUSY) {
                ToastUtil.showToast(activity, R.string.device_is_controling);
            } else if (code == RESULT_CODE_UPGRADING) {
                ToastUtil.showToast(activity, R.string.device_is_upgrading);
            } else if (code == -3) {
                ToastUtil.showToast(activity, R.string.msg_cloud_login_fail);
            } else if (code == -2) {
                ToastUtil.showToast(activity, R.string.hw_common_device_modify_location_time_out_tip);
            } else if (code != 0) {
                ToastUtil.showToast(activity, R.string.hw_otherdevices_setting_modify_name_fail);
            } else {
                AppLogger.info(true, TAG, new Object[]{"handleModifyErrorCode other"});
            }
        }
    }

    /**
     * Every modify result, success included, goes to ModifyErrorRunnable on the UI thread, which
     * closes the loading dialog.
     */
    public static class ModifyTimerCallback extends ActivityCallbackBase {
        public ModifyTimerCallback(TimerListActivity activity) {
            super(activity);
        }

        @Override
        public void handleResult(Object object, int errorCode, String errorMsg, Object result) {
            TimerListActivity activity = (TimerListActivity) object;
            AppLogger.info(true, TAG, new Object[]{"modify timer return errorCode = ", errorCode});
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new ModifyErrorRunnable(activity, errorCode));
        }
    }

    /**
     * The delete result is posted with a one-second delay. MSG_REFRESH_UI then closes the dialog,
     * redraws and shows the toast.
     */
    public static class DeleteTimerCallback extends ActivityCallbackBase {
        public DeleteTimerCallback(TimerListActivity activity) {
            super(activity);
        }

        @Override
        public void handleResult(Object object, int errorCode, String errorMsg, Object result) {
            TimerListActivity activity = (TimerListActivity) object;
            AppLogger.info(true, TAG, new Object[]{"Delete timer return errorCode = ", errorCode});
            if (activity == null) {
                return;
            }
            Message msg = activity.mHandler.obtainMessage(MSG_REFRESH_UI);
            msg.arg1 = errorCode;
            activity.mHandler.sendMessageDelayed(msg, 1000L);
        }
    }

    /**
     * Inner class, so it posts through the activity's own handler. It answers the query made in
     * onCreate.
     */
    public class TimerFetchCallback implements BaseResultCallback {
        @Override
        public void onResult(int errorCode, String errorMsg, @Nullable Object result) {
            // 更新UI
            mHandler.obtainMessage(MSG_UPDATE_UI).sendToTarget();
            if (errorCode != 0) {
                return;
            }
            if (!(result instanceof String)) {
                return;
            }
            // Parses through a fresh TimerEntity instance; anything other than a TimerEntity
            // result is dropped.
            BaseServiceTypeEntity baseEntity = new TimerEntity().parseJsonData((String) result);
            if (!(baseEntity instanceof TimerEntity)) {
                return;
            }
            TimerEntity timerEntity = (TimerEntity) baseEntity;
            // Same filter as onCreate: timers with neither start nor end are removed.
            if (timerEntity.getTimer() != null) {
                ArrayList<DeviceTimeDelayValueEntity> tempList = new ArrayList<>(mMaxTimerCount);
                for (DeviceTimeDelayValueEntity temp : timerEntity.getTimer()) {
                    if (temp.getStart() != null || temp.getEnd() != null) {
                        tempList.add(temp);
                    }
                }
                timerEntity.setTimer(tempList);
            }
            // mTimerEntity is replaced on the main thread by MSG_MODIFY_INFO, not on this
            // callback's thread.
            Message msg = mHandler.obtainMessage(TimerListActivity.MSG_MODIFY_INFO);
            msg.obj = timerEntity;
            msg.sendToTarget();
        }
    }

    public class DeviceEventReceiver implements EventBus.EventListener2 {

        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String name = event.name;
            Intent intent = event.intent;
            if (TextUtils.isEmpty(name) || intent == null) {
                return;
            }
            // Events are used only when they carry a device with this screen's device id.
            Object object = SharedHelpers.getSafeSerializableExtra(intent, "entity_key");
            AiLifeDeviceEntity deviceInfo = object instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) object : null;
            if (deviceInfo == null || mDevice == null) {
                return;
            }
            if (!TextUtils.equals(mDevice.getDeviceId(), deviceInfo.getDeviceId())) {
                return;
            }
            if ("device_Data_Changed".equals(name)) {
                // Only data-change events trigger a timer update.
                handleServices(deviceInfo.getServices());
            }

            if ("device_Deleted".equals(name)) {
                // The device was removed, so its timer screen closes.
                finish();
            }
        }

        /**
         * Handles only the first service matching the protocol's timer service id. Under the new
         * protocol that id comes from DeviceTimerUtil; otherwise it is "timer".
         */
        private void handleServices(List<ServiceEntity> services) {
            if (services == null || services.isEmpty()) {
                return;
            }
            for (ServiceEntity tempBean : services) {
                if (tempBean == null) {
                    continue;
                }
                String serviceId = tempBean.getServiceId();
                boolean flag = mIsNewProtocol
                        && TextUtils.equals(serviceId, DeviceTimerUtil.getServiceId(mDevice, "timer"));
                boolean flag2 = !mIsNewProtocol && TextUtils.equals(serviceId, "timer");
                if (!flag && !flag2) {
                    continue;
                }
                if (mIsHasTimerIDService) {
                    // The id info refresh is requested before the data is checked, so it happens
                    // even when the report carries no data.
                    mHandler.sendEmptyMessage(MSG_REFRESH_RECOMMEND_INFO);
                }
                // Marks that a device report arrived, so a TimerEntity later returned from the
                // config screen does not overwrite this data.
                modifyStatus = TIMER_ENTITY_MODIFY_VALUE;
                String tempValue = tempBean.getData();
                AppLogger.info(true, TAG, new Object[]{"timer data report:", tempValue});
                if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(tempValue)) {
                    // Skipping here lets a later matching service with data still be handled.
                    continue;
                }
                makeSureTimerNotNull();
                TimerEntity entity = JsonUtil3.parseObject(tempValue, TimerEntity.class);
                // An unparsable report or one without a timer list stops the loop with no update.
                if (entity == null || entity.getTimer() == null) {
                    break;
                }
                // New protocol: an empty report clears the list and a non-empty one replaces the
                // entity. The old protocol merges in place.
                if (mIsNewProtocol && entity.getTimer().isEmpty()) {
                    mTimerEntity.getTimer().clear();
                } else if (mIsNewProtocol && !entity.getTimer().isEmpty()) {
                    mTimerEntity = entity;
                } else {
                    updateRecommendedInfo(entity);
                }
                // The redraw is posted to the main thread because the event may arrive on another
                // thread.
                runOnUiThread(new TimerRefreshTask(TimerListActivity.this));
                break;
            }
        }

        /**
         * With timerID support, it first compares the old and new timer ids. It then copies the
         * reported timers into the existing list.
         */
        private void updateRecommendedInfo(TimerEntity entity) {
            if (mIsHasTimerIDService) {
                AppLogger.info(true, TAG, new Object[]{"updateRecommendedInfo:oldTime = ",
                        JSON.toJSONString(mTimerEntity), " newTimer = ", JSON.toJSONString(entity)});
                TimerEntity oldTimer = mTimerEntity;
                TimerEntity newTimer = entity;
                int oldTimerId = findChangedTimerId(oldTimer, newTimer);
                int newTimerId = findChangedTimerId(newTimer, oldTimer);
                AppLogger.info(true, TAG, new Object[]{"updateRecommendedInfo oldId:", oldTimerId, " newId: ", newTimerId});
                // The id info is updated only when one timer vanished and another appeared with a
                // different id. Example: old [1,2], new [1,4] sends 2→4.
                if (oldTimerId != -1 && newTimerId != -1 && oldTimerId != newTimerId) {
                    Message message = mHandler.obtainMessage(MSG_UPDATE_RECOMMEND_INFO, oldTimerId, newTimerId);
                    mHandler.sendMessage(message);
                }
            }
            // Keeps the same list object and replaces its contents; makeSureTimerNotNull
            // guarantees the list exists.
            mTimerEntity.getTimer().clear();
            mTimerEntity.getTimer().addAll(entity.getTimer());
        }

        /**
         * Guarantees both the entity and its list exist before a report is applied, e.g. when the
         * screen opened with no timers.
         */
        private void makeSureTimerNotNull() {
            if (mTimerEntity == null) {
                mTimerEntity = new TimerEntity();
                mTimerEntity.setTimer(new ArrayList<DeviceTimeDelayValueEntity>(8));
            }
            if (mTimerEntity.getTimer() == null) {
                mTimerEntity.setTimer(new ArrayList<DeviceTimeDelayValueEntity>(8));
            }
        }
    }

    public class TimerItemClickListener implements AdapterView.OnItemClickListener {
        @Override  // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
            // Opens TimeConfigActivity for editing the tapped timer, passing the device, the timer
            // and the mode flag.
            DeviceTimeDelayValueEntity item = mItemsAdapter.getItem(index);
            Intent intent = new Intent(getApplicationContext(), TimeConfigActivity.class);
            intent.putExtra("transfer_device_info_flag", mDevice);
            intent.putExtra("transfer_device_signle_time_info", item);
            intent.putExtra("user_experience_flag", mUserExperienceFlag);
            if (item != null) {
                // Matches the timer's sid to a switch parameter by service id. With no match, a
                // null parameter is passed.
                String sid = item.getSid();
                TimeTaskSwitchParam param = null;
                if (mParamInfo != null && mParamInfo.getParamList() != null && !mParamInfo.getParamList().isEmpty()) {
                    for (TimeTaskSwitchParam paramBean : mParamInfo.getParamList()) {
                        if (TextUtils.equals(sid, paramBean.getServiceId())) {
                            param = paramBean;
                            break;
                        }
                    }
                }
                intent.putExtra("transfer_device_signle_time_param_info", param);
            }
            // Reset so the edit screen's result is applied unless a device report arrives first.
            modifyStatus = TIMER_ENTITY_DEFAULT_VALUE;
            startActivityForResult(intent, REQUESTCODE_1);
        }
    }

    public class TimeDelaySwitchListener implements TimerItemAdapter.TimerItemAdapterListener {
        @Override
        public void onSwitchChanged(DeviceTimeDelayValueEntity item, TimeTaskSwitchParam param, int value, boolean isNewFlag) {
            String serviceId = "switch";
            // User experience mode and null items ignore the toggle and show no dialog.
            if (mUserExperienceFlag || item == null) {
                return;
            }
            mEditingItem = item;
            if (mLoadProgressDialog != null && !mLoadProgressDialog.isShowing()) {
                mLoadProgressDialog.setMessage(R.string.hw_common_device_modify_location_modifing);
                mLoadProgressDialog.show();
            }
            // Both an id and a week are required to address the timer. Without them the dialog
            // is dismissed and an error is logged.
            if (item.getId() != null && item.getWeek() != null) {
                // isNewFlag true: under the new protocol the timer is changed by id with isNew
                // false and no service id; otherwise modifyTimer is called with true and the
                // timer's id.
                if (isNewFlag) {
                    if (mIsNewProtocol) {
                        TimeDelayParamEntity newEntity = new TimeDelayParamEntity();
                        newEntity.setIsNew(false);
                        newEntity.setServiceId(null);
                        newEntity.setWeek(item.getWeek());
                        newEntity.setStart(item.getStart());
                        newEntity.setEnd(item.getEnd());
                        newEntity.setPara(item.getPara());
                        DeviceTimerUtil.modifyTimerById(mDevice, newEntity,
                                item.getId().intValue(), mModifyTimerResultCallback);
                    } else {
                        TimeDelayParamEntity modifyEntity = new TimeDelayParamEntity();
                        modifyEntity.setIsNew(true);
                        // The service id comes from the item's sid for special products, otherwise
                        // from the matched parameter, falling back to "switch".
                        if (isSpecialProduct()) {
                            modifyEntity.setServiceId(mEditingItem.getSid());
                        } else {
                            modifyEntity.setServiceId(param != null ? param.getServiceId() : serviceId);
                        }
                        modifyEntity.setWeek(item.getWeek());
                        modifyEntity.setStart(item.getStart());
                        modifyEntity.setEnd(item.getEnd());
                        modifyEntity.setPara(item.getPara());
                        DeviceTimerUtil.modifyTimer(mDevice, modifyEntity,
                                true, new int[] {item.getId()}, mModifyTimerResultCallback);
                    }
                } else {
                    // isNewFlag false: the same fields are sent through modifyTimer with false.
                    // isNew is the opposite of the protocol flag, and under the new protocol
                    // non-special products send a null service id.
                    TimeDelayParamEntity delEntity = new TimeDelayParamEntity();
                    delEntity.setIsNew(!mIsNewProtocol);
                    if (!isSpecialProduct()) {
                        delEntity.setServiceId(mIsNewProtocol ? null
                                : (param != null ? param.getServiceId() : serviceId));
                    } else {
                        delEntity.setServiceId(mEditingItem.getSid());
                    }
                    delEntity.setWeek(item.getWeek());
                    delEntity.setStart(item.getStart());
                    delEntity.setEnd(item.getEnd());
                    delEntity.setPara(item.getPara());
                    DeviceTimerUtil.modifyTimer(mDevice, delEntity,
                            false, new int[] {item.getId()},
                            mModifyTimerResultCallback);
                }
                // The dialog stays open until ModifyTimerCallback's runnable dismisses it.
                return;
            }
            AppLogger.error(true, TAG, new Object[]{"id or week is null"});
            dismissLoadDialog(TimerListActivity.this);
        }
    }
}
