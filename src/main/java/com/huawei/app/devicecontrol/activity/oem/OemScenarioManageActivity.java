/*
 * An Android screen that lets the user pick which cached scenario shortcuts are linked to one
 * device and push that choice to the device. On create it reads the device id from the intent;
 * when the network is up it starts a background task, and otherwise it shows the network error
 * layout. loadScenarioList takes the shared shortcut cache and queries the ids already added, with
 * this activity as the callback. onResult filters those ids and posts a message, and
 * ScenarioMessageHandler then updates the two id lists and rebuilds the grouped list on the
 * handler's thread. Taps toggle ids in the working list, and the complete button is shown only
 * while that list differs from the last synced one.
 */
package com.huawei.app.devicecontrol.activity.oem;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.ScenarioApi;
import cafebabe.SceneShortcutCache;
import cafebabe.SharedHelpers;
import cafebabe.AppLogger;
import cafebabe.AppContextHelper;
import cafebabe.WeakHandler;
import cafebabe.DeviceLayoutUtils;
import cafebabe.BaseResultCallback;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.LoadScenarioTask;
import cafebabe.NetworkErrorClickListener;
import cafebabe.CompleteClickListener;
import cafebabe.SyncResultCallback;
import cafebabe.AdapterListenerImpl;
import cafebabe.AppBarListenerImpl;
import cafebabe.ChangeNetworkClickListener;
import cafebabe.CancelClickListener;

import com.huawei.app.devicecontrol.adapter.OemScenarioManageAdapter;
import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 异业设备联动管理页
 */
public class OemScenarioManageActivity extends BaseActivity implements BaseResultCallback {
    /**
     * Log tag, also used by the static nested handler, which has no access to an instance field.
     */
    public static final String TAG = OemScenarioManageActivity.class.getSimpleName();

    // 加载框超时时间
    private static final long LOADING_TIME_OUT = 1000 * 60L;

    // 加载框逐秒递减
    private static final long LOADING_TIME_TICK = 1000L;

    /**
     * Message codes for ScenarioMessageHandler: 0 and 1 carry the outcome of the added-scenario
     * query posted by onResult, 2 and 3 the sync outcome, and 4 and 5 both re-run
     * loadScenarioList.
     */
    private static final int GET_ADDED_SCENARIO_FAILED = 0;

    private static final int GET_ADDED_SCENARIO_SUCCESS = 1;

    private static final int SYNC_FAILED = 2;

    private static final int SYNC_SUCCESS = 3;

    private static final int LOAD_SCENARIO_REQUEST = 4;

    private static final int LOAD_SCENARIO_FAILED = 5;

    // 标题栏
    public HwAppBar mAppBar;

    // 联动列表控件
    public HwRecyclerView mScenarioManageRecycler;

    // 完成按钮
    public HwButton mCompleteBtn;

    // 联动列表根布局
    public LinearLayout mRecyclerLayout;

    // 网络故障根布局
    public RelativeLayout mNetworkErrorLayout;

    // 无联动展示根布局
    public LinearLayout mNoScenarioLayout;

    // 完成按钮根布局
    public LinearLayout mCompleteBtnLayout;

    // 联动选择适配器
    public OemScenarioManageAdapter mScenarioAdapter;

    // 联动列表
    public List<ScenarioShortcut> mScenarioDataList = new ArrayList<>(10);

    // 页面上下文对象
    public Context mContext;

    // 主线程Handler
    public ScenarioMessageHandler mHandler = new ScenarioMessageHandler(this);

    // 设备ID
    public String mDeviceId;

    /**
     * Reference to the cache's shortcut list, set in loadScenarioList; refreshScenarioList and
     * onResult iterate it, so loading must run before either of them.
     */
    public ArrayList<ScenarioShortcut> mScenarioShortcuts;

    // 已同步的联动id列表
    public List<String> mSyncedScenarioIds = new ArrayList<>(10);

    // 暂存列表，onResult回调中预处理后再更新mSyncedScenarioIds，也用于点击同步按钮
    public List<String> mLocalScenarioIds = new ArrayList<>(10);

    // 同步数据框
    public HarmonyStyleDialog mLoadingDialog;

    // 网络异常弹窗
    public HarmonyStyleDialog mNetworkErrorDialog;

    public HarmonyStyleDialog mConfirmDialog;

    /**
     * Switches on msg.what for the activity passed in as owner, so the id lists and views change
     * here rather than in the result callbacks that post the messages.
     */
    public static class ScenarioMessageHandler extends WeakHandler {
        ScenarioMessageHandler(OemScenarioManageActivity scenarioActivity) {
            super(scenarioActivity);
        }

        @Override
        public void handleMessage(@NonNull Object owner, @Nullable Message msg) {
            OemScenarioManageActivity scenarioActivity = (OemScenarioManageActivity) owner;
            // A missing message or owner is logged and dropped without touching any state.
            if (msg == null || scenarioActivity == null) {
                AppLogger.error(true, TAG, "handleMessage param is null");
                return;
            }
            switch (msg.what) {
                case GET_ADDED_SCENARIO_FAILED -> {
                    AppLogger.info(true, TAG, "handleMessage get added scenario failed");
                    // Clearing the working list first leaves the synced list empty too, so the
                    // rebuilt list has no added group and every cached shortcut lands in the
                    // to-add group.
                    scenarioActivity.mLocalScenarioIds.clear();
                    scenarioActivity.mSyncedScenarioIds.clear();
                    scenarioActivity.mSyncedScenarioIds.addAll(scenarioActivity.mLocalScenarioIds);
                    scenarioActivity.refreshScenarioList(scenarioActivity.mLocalScenarioIds);
                }
                case GET_ADDED_SCENARIO_SUCCESS -> {
                    AppLogger.info(true, TAG, "handleMessage get added scenario success");
                    // mLocalScenarioIds has already been replaced and filtered in onResult;
                    // copying it makes isChanged false until the user taps an item.
                    scenarioActivity.mSyncedScenarioIds.clear();
                    scenarioActivity.mSyncedScenarioIds.addAll(scenarioActivity.mLocalScenarioIds);
                    scenarioActivity.refreshScenarioList(scenarioActivity.mLocalScenarioIds);
                }
                case SYNC_FAILED -> {
                    if (scenarioActivity.mLoadingDialog != null) {
                        scenarioActivity.mLoadingDialog.dismiss();
                    }
                    // On failure both id lists are left as they were, and so is the complete
                    // button, so the same selection can be sent again.
                    ToastUtil.showToast(scenarioActivity.mContext,
                            scenarioActivity.getString(R.string.oem_synchronizing_data_failed));
                }
                // Reached from the sync result path; the timer's onFinish posts SYNC_FAILED
                // instead.
                case SYNC_SUCCESS -> {
                    if (scenarioActivity.mLoadingDialog != null) {
                        scenarioActivity.mLoadingDialog.dismiss();
                    }
                    ToastUtil.showToast(scenarioActivity.mContext,
                            scenarioActivity.getString(R.string.oem_synchronizing_data_success));
                    // 更新同步成功后的列表数据
                    scenarioActivity.mSyncedScenarioIds.clear();
                    // Copying the list just sent makes it the new baseline, so isChanged returns
                    // false and the button can be hidden.
                    scenarioActivity.mSyncedScenarioIds.addAll(scenarioActivity.mLocalScenarioIds);
                    // 更新同步完成按钮状态
                    scenarioActivity.showCompleteButton(false);
                }
                // Both codes reload the cache reference and query the added scenarios again.
                case LOAD_SCENARIO_REQUEST, LOAD_SCENARIO_FAILED -> loadScenarioList(
                        scenarioActivity);
                default -> AppLogger.error(true, TAG, "handleMessage unknown : ", msg.what);
            }
        }
    }

    /**
     * Sixty 1000 ms ticks that do nothing; only onFinish matters. syncScenarios starts it before
     * each request, and after 60000 ms onFinish posts SYNC_FAILED, which dismisses the loading
     * dialog and shows the failure toast.
     */
    public CountDownTimer mLoadingTimer = new CountDownTimer(LOADING_TIME_OUT, LOADING_TIME_TICK) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            AppLogger.info(true, TAG, "mLoadingTimer : onFinish");
            mHandler.sendEmptyMessage(SYNC_FAILED);
        }
    };

    /**
     * 从缓存获取联动列表，并请求设备已添加的联动
     *
     * @param activity 当前页面
     */
    public static void loadScenarioList(OemScenarioManageActivity activity) {
        // Plain field assignment, so the activity holds the cache's own list object rather than a
        // copy.
        activity.mScenarioShortcuts = SceneShortcutCache.INSTANCE.shortcuts;
        // Passing the activity as the BaseResultCallback means the answer arrives in onResult.
        ScenarioApi.getAddedScenarios(activity.mDeviceId, "sceneManage", activity);
    }

    /**
     * 同步已选择的联动，无网络时弹出网络异常弹窗
     *
     * @param activity 当前页面
     */
    public static void syncScenarios(OemScenarioManageActivity activity) {
        // Offline, no request is made; the network error dialog is built on first use and then
        // reused.
        if (!NetworkUtil.isNetworkAvailable(activity.mContext)) {
            if (activity.mNetworkErrorDialog == null) {
                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(activity);
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                builder.message = AppContextHelper.getStringById(R.string.IDS_plugin_skytone_feedback_failed);
                builder.gravity = 1;
                builder.setNegativeButton(R.string.oem_cancel, new CancelClickListener());
                builder.negativeTextColor = R.color.emui_accent;
                builder.setPositiveButton(R.string.oem_change_network, new ChangeNetworkClickListener(activity));
                builder.positiveTextColor = R.color.emui_accent;
                activity.mNetworkErrorDialog = builder.create();
                // Not cancelable, so the dialog closes only through its cancel or change-network
                // button.
                activity.mNetworkErrorDialog.setCancelable(false);
            }
            activity.mNetworkErrorDialog.show();
        } else {
            // Also built once and reused. Because it cannot be cancelled, it stays up until the
            // handler dismisses it on SYNC_SUCCESS or SYNC_FAILED.
            if (activity.mLoadingDialog == null) {
                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(activity);
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.ONLY_LOADING_MESSAGE_ANIMATION;
                builder.setMessage(R.string.oem_synchronizing_data);
                builder.gravity = 16;
                activity.mLoadingDialog = builder.create();
                activity.mLoadingDialog.setCancelable(false);
            }
            activity.mLoadingDialog.show();
            // Started before the request, so a sync whose result never arrives still ends with
            // SYNC_FAILED after one minute.
            activity.mLoadingTimer.start();
            // Sends the working ids. On SYNC_SUCCESS the handler copies this same list into
            // mSyncedScenarioIds.
            ScenarioApi.syncScenarios(activity.mDeviceId, activity.mLocalScenarioIds,
                    new SyncResultCallback(activity));
        }
    }

    /**
     * 处理联动列表项点击
     *
     * @param activity 当前页面
     * @param position 点击的位置
     */
    public static void dealOnAddClick(OemScenarioManageActivity activity, int position) {
        // A negative or out-of-range position, or a null data list, falls through to the error log
        // at the end.
        if (position >= 0) {
            List<ScenarioShortcut> dataList = activity.mScenarioDataList;
            if (dataList != null && position < dataList.size()) {
                ScenarioShortcut scenarioShortcut = activity.mScenarioDataList.get(position);
                if (scenarioShortcut == null) {
                    AppLogger.error(true, TAG, "dealOnAddClick : scenarioShortcut is null");
                    return;
                }
                // A scenario of the added group is removed (only the first equal entry); one of
                // the to-add group, whose id is not in the list, is added.
                if (!activity.mLocalScenarioIds.remove(scenarioShortcut.getScenarioId())) {
                    // Example: working ids [a, b]; tapping a gives [b], and tapping c then gives
                    // [b, c].
                    activity.mLocalScenarioIds.add(scenarioShortcut.getScenarioId());
                }
                // The list is rebuilt first, then compared with the synced baseline. With synced
                // [a] and working [a, c] the sizes differ and the button shows; tapping c again
                // gives [a] and hides it.
                activity.refreshScenarioList(activity.mLocalScenarioIds);
                activity.showCompleteButton(activity.isChanged(activity.mSyncedScenarioIds,
                        activity.mLocalScenarioIds));
                return;
            }
        }
        AppLogger.error(false, TAG, "dealOnAddClick : position invalid or mScenarioDataList is null");
    }

    /**
     * Widths depend on screen type and window size, so they are recomputed after rotation or a
     * window change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls below, or they find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oem_scenario_manage);
        mContext = this;
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.error(true, TAG, "intent is null");
        } else {
            // mDeviceId stays null when there is no intent and is passed on as is to the scenario
            // API calls.
            mDeviceId = SharedHelpers.getSafeStringExtra(intent, "deviceId");
        }
        mAppBar = findViewById(R.id.oem_scenario_manage_appbar);
        mScenarioManageRecycler = findViewById(R.id.oem_scenario_manage_recycler_view);
        mRecyclerLayout = findViewById(R.id.oem_scenario_manage_recycler_ll);
        mNoScenarioLayout = findViewById(R.id.oem_scenario_no_scenario_added_layout);
        mCompleteBtnLayout = findViewById(R.id.oem_scenario_manage_btn_layout);
        mCompleteBtn = findViewById(R.id.oem_scenario_manage_btn);
        mNetworkErrorLayout = findViewById(R.id.network_error_layout);
        // Each init method logs and returns early when its view is missing, so a layout lacking a
        // view does not stop the rest of setup.
        initAppBar();
        initCompleteBtn();
        initScenarioManageRecycler();
        initNetworkErrorLayout();
        updateLayoutForScreen();
        // 获取设备联动列表
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            if (mRecyclerLayout != null) {
                mRecyclerLayout.setVisibility(View.GONE);
            }
            showCompleteButton(false);
            if (mNoScenarioLayout != null) {
                mNoScenarioLayout.setVisibility(View.GONE);
            }
            if (mNetworkErrorLayout != null) {
                mNetworkErrorLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Online, loading runs as a high-priority background task instead of on the creating
            // thread.
            BackgroundTaskExecutor.execute(new LoadScenarioTask(this), Priority.HIGH);
        }
    }

    private void initAppBar() {
        if (mAppBar == null) {
            AppLogger.error(true, TAG, "initAppBar mAppBar null");
            return;
        }
        mAppBar.setAppBarListener(new AppBarListenerImpl(this));
        mAppBar.setLeftIconImage(R.drawable.common_appbar_back);
        mAppBar.setTitle(R.string.oem_scenario_management);
    }

    private void initScenarioManageRecycler() {
        if (mScenarioManageRecycler == null) {
            AppLogger.error(true, TAG, "initScenarioManageRecycler mScenarioManageRecycler null");
            return;
        }
        // The adapter starts with mScenarioDataList; refreshScenarioList later refills
        // adapter.scenarios and notifies it.
        mScenarioAdapter = new OemScenarioManageAdapter(mContext, mScenarioDataList);
        mScenarioAdapter.listener = new AdapterListenerImpl(this);
        RecycleViewLinearLayoutManager recycleViewManager = new RecycleViewLinearLayoutManager(mContext,
                LinearLayout.VERTICAL, false);
        mScenarioManageRecycler.addItemDecoration(
                new OemScenarioManageAdapter.SpaceDecoration(DeviceLayoutUtils.dpToPx(12f)));
        mScenarioManageRecycler.setLayoutManager(recycleViewManager);
        mScenarioManageRecycler.setAdapter(mScenarioAdapter);
    }

    private void initCompleteBtn() {
        if (mCompleteBtn == null) {
            AppLogger.error(true, TAG, "initCompleteBtn mCompleteBtn null");
            return;
        }
        mCompleteBtn.setOnClickListener(new CompleteClickListener(this));
    }

    private void initNetworkErrorLayout() {
        if (mNetworkErrorLayout == null) {
            AppLogger.error(true, TAG, "initNetworkErrorLayout mNetworkErrorLayout null");
            return;
        }
        mNetworkErrorLayout.setOnClickListener(new NetworkErrorClickListener(this));
    }

    /**
     * Both the wrapper layout and the button are toggled together, so no empty gap is left when
     * the button is hidden.
     */
    public final void showCompleteButton(boolean isShow) {
        if (mCompleteBtn == null || mCompleteBtnLayout == null) {
            AppLogger.error(true, TAG, "showCompleteBtn mCompleteBtn null");
            return;
        }
        if (isShow) {
            mCompleteBtnLayout.setVisibility(View.VISIBLE);
            mCompleteBtn.setVisibility(View.VISIBLE);
        } else {
            mCompleteBtnLayout.setVisibility(View.GONE);
            mCompleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Only three cases set the button width: pad landscape uses (1, 4), and a fold device in pad
     * full window or a non-fold pad in portrait use (1, 3). Any other screen type keeps the width
     * from the layout.
     */
    public final void updateLayoutForScreen() {
        if (mAppBar != null) {
            mAppBar.adjustLeftIconMargin();
            mAppBar.adjustRightIconMargin();
        }
        DeviceLayoutUtils.setWidthWithGap(mRecyclerLayout, mContext, 2, 0);
        String screenType = DeviceLayoutUtils.getScreenType(this);
        if (TextUtils.equals(screenType, "pad_land")) {
            DeviceLayoutUtils.setWidthByLayout(mCompleteBtn, 1, 4);
        } else if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isPadFullWindow(this)) {
            DeviceLayoutUtils.setWidthByLayout(mCompleteBtn, 1, 3);
        } else if (TextUtils.equals(screenType, "pad_port")
            && !DeviceLayoutUtils.isFoldScreenDevice()) {
            DeviceLayoutUtils.setWidthByLayout(mCompleteBtn, 1, 3);
        }
    }

    /**
     * 拼接需要展示的数据
     *
     * @param ids 需要展示的联动id列表
     */
    public final void refreshScenarioList(List<String> ids) {
        // Two buckets: chosen items, and a copy of the cache for the rest, so removing matches
        // never alters the cache list.
        List<ScenarioShortcut> choseScenarios = new ArrayList<>(10);
        List<ScenarioShortcut> toChoseScenarios = new ArrayList<>(mScenarioShortcuts);
        if (ids != null) {
            // The chosen order follows ids, and each id takes at most the first matching item.
            // Example: cache [A(a), B(b), C(c)] with ids [c, a] gives chosen [C, A] and remaining
            // [B]. Empty ids are skipped, and ids not in the cache match nothing.
            for (String id : ids) {
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                for (Iterator<ScenarioShortcut> iterator = toChoseScenarios.iterator(); iterator.hasNext();) {
                    ScenarioShortcut item = iterator.next();
                    if (item != null && TextUtils.equals(id, item.getScenarioId())) {
                        choseScenarios.add(item);
                        iterator.remove();
                        break;
                    }
                }
            }
        } else {
            AppLogger.error(true, TAG, "filterScenarios param error");
        }
        // Result layout: an added header with its items, then a to-add header with its items. A
        // header is added only when its group is non-empty.
        mScenarioDataList.clear();
        if (!choseScenarios.isEmpty()) {
            // Header rows are plain ScenarioShortcut objects marked by a fixed id and a localized
            // title.
            ScenarioShortcut choseScenarioTitle = new ScenarioShortcut();
            choseScenarioTitle.setScenarioId("scenario_added");
            choseScenarioTitle.setTitle(AppContextHelper.getStringById(R.string.oem_scenario_added));
            mScenarioDataList.add(choseScenarioTitle);
            mScenarioDataList.addAll(choseScenarios);
        }
        if (!toChoseScenarios.isEmpty()) {
            ScenarioShortcut toChoseScenarioTitle = new ScenarioShortcut();
            toChoseScenarioTitle.setScenarioId("scenario_to_add");
            toChoseScenarioTitle.setTitle(AppContextHelper.getStringById(R.string.oem_scenario_to_add));
            mScenarioDataList.add(toChoseScenarioTitle);
            mScenarioDataList.addAll(toChoseScenarios);
        }
        AppLogger.info(true, TAG, "refreshScenarioDataList mScenarioDataList size : ", mScenarioDataList.size());
        // Empty only when both groups are empty, which happens when the cache list is empty; the
        // empty-state layout then replaces the list and button.
        if (mScenarioDataList.isEmpty()) {
            AppLogger.info(true, TAG, "updateScenarioUi mScenarioDataList empty");
            if (mNetworkErrorLayout != null) {
                mNetworkErrorLayout.setVisibility(View.GONE);
            }
            if (mRecyclerLayout != null) {
                mRecyclerLayout.setVisibility(View.GONE);
            }
            showCompleteButton(false);
            if (mNoScenarioLayout != null) {
                mNoScenarioLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mNetworkErrorLayout != null) {
                mNetworkErrorLayout.setVisibility(View.GONE);
            }
            if (mNoScenarioLayout != null) {
                mNoScenarioLayout.setVisibility(View.GONE);
            }
            if (mRecyclerLayout != null) {
                mRecyclerLayout.setVisibility(View.VISIBLE);
            }
            if (mScenarioAdapter != null) {
                // 刷新选择列表
                mScenarioAdapter.scenarios.clear();
                mScenarioAdapter.scenarios.addAll(mScenarioDataList);
                mScenarioAdapter.updateScenarioPositions();
                mScenarioAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called with the added-scenario query result; errorCode 0 means success.
     */
    @Override
    public void onResult(int errorCode, String scenarioShortcuts, @Nullable Object obj) {
        AppLogger.info(true, TAG, "onResult errorCode : ", errorCode);
        if (errorCode == 0) {
            if (obj instanceof List<?>) {
                // The working list becomes the returned list object itself. When obj is not a
                // List, the previous working list is filtered instead.
                mLocalScenarioIds = (List<String>) obj;
            }
            // 全局缓存中未找到场景id时移除
            for (Iterator<String> iterator = mLocalScenarioIds.iterator(); iterator.hasNext();) {
                String localId = iterator.next();
                boolean isRemove = true;
                for (ScenarioShortcut scenario : mScenarioShortcuts) {
                    if (scenario != null && TextUtils.equals(localId, scenario.getScenarioId())) {
                        isRemove = false;
                        break;
                    }
                }
                if (isRemove) {
                    iterator.remove();
                }
            }
            // The list and UI updates are left to the handler; only the filtered ids are prepared
            // here.
            mHandler.sendEmptyMessage(GET_ADDED_SCENARIO_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(GET_ADDED_SCENARIO_FAILED);
        }
    }

    /**
     * 判断联动id列表是否有变化
     *
     * @param oldIds 原联动id列表
     * @param newIds 新联动id列表
     * @return 有变化时返回true
     */
    public final boolean isChanged(List<String> oldIds, List<String> newIds) {
        // Order is ignored: first the sizes are compared, then each old id is looked up in the new
        // list. [a, b] against [b, a] is unchanged, while [a] against [a, c] differs by size. A
        // null argument returns false, so the button stays hidden.
        if (oldIds != null && newIds != null) {
            if (oldIds.size() != newIds.size()) {
                return true;
            }
            for (String id : oldIds) {
                if (!newIds.contains(id)) {
                    return true;
                }
            }
            return false;
        }
        AppLogger.error(true, TAG, "isChanged param null");
        return false;
    }
}
