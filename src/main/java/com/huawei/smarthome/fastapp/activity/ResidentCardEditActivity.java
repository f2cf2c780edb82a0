/*
 * Lets the user pick which devices appear as resident cards and in what order, using two grids:
 * resident devices at the top, which can be dragged and removed, and other devices below, which
 * are tapped to add. onCreate checks the region, arms a 10 second load timeout, builds both grids
 * and creates the presenter. A sign-in success event starts the presenter, which reports back
 * through the view methods implemented here (showAllDevices and the onLoading methods). The two
 * device lists are shared by the adapters, the drag callback and the add and remove helpers, and
 * mEdited records any change so that leaving asks for confirmation. The OK button writes each
 * resident card's order from its list position and passes both lists to the presenter, while
 * LoadingHandler turns the timeout messages into the failed state.
 */
package com.huawei.smarthome.fastapp.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ResidentCardEditPresenterImpl;
import cafebabe.LiveActivityStack;
import cafebabe.EventBus;
import cafebabe.DeviceHelper;
import cafebabe.DeviceEntityConverter;
import cafebabe.DialogHelper2;
import cafebabe.DeviceNameHelper;
import cafebabe.AccountLoginManager;
import cafebabe.Logger2;
import cafebabe.PromptDialogParams;
import cafebabe.DeviceImageLoader;
import cafebabe.ListUtils;
import cafebabe.ResidentCardEditPresenter;
import cafebabe.ResidentCardEditView;
import cafebabe.WindowUtils;
import cafebabe.HomeGridUtils;
import cafebabe.AppContext2;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.hag.cards.DeviceEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.BounceScrollView;
import com.huawei.smarthome.common.ui.view.CompatNestedScrollView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homepage.classify.util.GridItemDecoration;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 常用设备卡片编辑页面
 *
 */
public class ResidentCardEditActivity extends BaseActivity implements ResidentCardEditView {
    /**
     * Log tag, also used by the static LoadingHandler and the static bindDevice, which cannot
     * reach instance state directly.
     */
    private static final String TAG = ResidentCardEditActivity.class.getSimpleName();
    // 列数
    private int mColumnCount;

    // 常用设备
    private List<DeviceEntity> mResidentDevices = ListUtils.newArrayList();

    // 其他设备
    private List<DeviceEntity> mMoreDevices = ListUtils.newArrayList();

    /**
     * Reads mResidentDevices on every call, so the list that showAllDevices swaps in is picked up
     * on the next notifyDataSetChanged.
     */
    private ResidentDeviceAdapter mResidentAdapter = new ResidentDeviceAdapter();

    /**
     * Reads mMoreDevices on every call, so it follows the field even after showAllDevices replaces
     * the list.
     */
    private MoreDeviceAdapter mMoreAdapter = new MoreDeviceAdapter();

    // presenter
    private ResidentCardEditPresenter mPresenter;

    // AppBar
    private HwAppBar mAppbar;

    // 不支持个性化设置设备的文字提示
    private TextView mUnsupportedDeviceHint;

    // 常用设备
    private RecyclerView mResidentRecyclerView;

    /**
     * Header text above the other-devices grid; applyWindowInsets trims its height by 4 dp once.
     */
    private TextView mMoreTextView;

    // 其他设备
    private RecyclerView mMoreRecyclerView;

    // 是否编辑过
    private boolean mEdited = false;

    // 加载有关
    private View mLoadingStart;

    /**
     * Failed-state view; it doubles as the retry button, and onLoadingStart, onLoadingSuccess and
     * onLoadingFailed keep exactly one of the three state views visible.
     */
    private View mLoadingFailed;

    /**
     * Content shown once loading succeeds; it holds both grids.
     */
    private View mLoadingSuccess;

    /**
     * Created in onCreate only after the region check passes and bound to the main looper, so its
     * messages run on the UI thread.
     */
    private LoadingHandler mLoadingHandler = null;

    /**
     * Inner scrolling area; its scroll position decides when the bounce root may overscroll.
     */
    private CompatNestedScrollView mLoadingSuccessSlideView;

    /**
     * Outer bounce container; its listeners set in onCreate allow the bounce effect only at the
     * inner view's edges.
     */
    private BounceScrollView mLoadingSuccessRootView;

    /**
     * Kept in a field so onConfigurationChanged can remove the old decoration before adding one
     * for the new column count; adding without removing would stack the spacing.
     */
    private GridItemDecoration mGridItemDecoration;

    /**
     * Same role as mGridItemDecoration, but for the other-devices grid.
     */
    private GridItemDecoration mMoreGridItemDecoration;

    /**
     * Guards the one-time 4 dp height reduction; applyWindowInsets runs again on every
     * configuration change, and without this flag the text would shrink by another 4 dp each time.
     */
    private boolean mMoreTextHeightAdjusted = false;

    /**
     * Region codes are joined by a pipe and matched in onCreate with String.contains, so any
     * region code found as a substring of this text passes.
     */
    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_card_edit);

        // On a region mismatch the activity shows a toast and finishes before the handler, views
        // or presenter are set up, so every later field stays null in that case.
        boolean checkRegion = false;
        String currentRegion = CustCommUtil.getCurrentRegion();
        String supportRegion = getSupportRegion();
        if (!TextUtils.isEmpty(supportRegion) && supportRegion.contains(currentRegion)) {
            checkRegion = true;
        } else {
            Logger2.error(true, TAG, "check region, current: ", currentRegion, " support: ", supportRegion);
        }
        // 判断区域
        if (!checkRegion) {
            ToastUtil.showToast(this, R.string.shortcut_no_support_region);
            finish();
            return;
        }

        // 设置加载超时
        mLoadingHandler = new LoadingHandler(this, Looper.getMainLooper());
        // First load timeout, 10 seconds: if neither sign-in event arrives in that time, the
        // handler switches to the failed view. Both sign-in events cancel it.
        mLoadingHandler.sendEmptyMessageDelayed(LoadingHandler.MSG_LOADING_TIMEOUT, 10000L);

        AccountLoginManager.refreshLoginState(this, false);
        mAppbar = findViewById(R.id.resident_card_edit_app_bar);
        mUnsupportedDeviceHint = findViewById(R.id.unsupported_device_hint_layout);
        mResidentRecyclerView = findViewById(R.id.resident_card_recycler_view);
        mMoreTextView = findViewById(R.id.resident_card_text_more);
        mMoreRecyclerView = findViewById(R.id.more_device_recycler_view);
        mLoadingStart = findViewById(R.id.resident_card_loading_start);
        mLoadingFailed = findViewById(R.id.resident_card_loading_failed);
        mLoadingSuccess = findViewById(R.id.resident_card_loading_success);

        // The same adjusted column count feeds both layout managers and both decorations, so the
        // two grids line up column by column.
        mColumnCount = HomeGridUtils.getColumnCount(this);
        mColumnCount = HomeGridUtils.adjustColumnCount(mColumnCount);
        int cardColumnCount = mColumnCount;
        GridLayoutManager resident_card_gridLayoutManager = new GridLayoutManager(this, cardColumnCount);
        mResidentRecyclerView.setLayoutManager(resident_card_gridLayoutManager);
        mResidentRecyclerView.setAdapter(mResidentAdapter);

        GridLayoutManager more_card_gridLayoutManager = new GridLayoutManager(this, mColumnCount);
        mMoreRecyclerView.setLayoutManager(more_card_gridLayoutManager);
        mMoreRecyclerView.setAdapter(mMoreAdapter);

        HomeGridUtils.getInstance();
        // 设置itemdecoration，规定item的间距
        mGridItemDecoration = new GridItemDecoration(mColumnCount,
                WindowUtils.dipToPx(8));
        if (mResidentRecyclerView != null) {
            mResidentRecyclerView.addItemDecoration(mGridItemDecoration);
        }

        mMoreGridItemDecoration = new GridItemDecoration(mColumnCount,
                WindowUtils.dipToPx(8));
        if (mMoreRecyclerView != null) {
            mMoreRecyclerView.addItemDecoration(mMoreGridItemDecoration);
        }

        // ItemTouchHelper的item移动
        ItemTouchHelper.Callback mCallback = new ItemTouchHelperCallback();
        // Attached only to the resident grid, so only resident cards can be dragged; other devices
        // move only through a tap.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(mResidentRecyclerView);

        // 背景沉浸式
        updateRootViewMargin(findViewById(R.id.root_resident_card_edit), 0, 0);
        mLoadingSuccessRootView = findViewById(R.id.resident_card_loading_success_root);
        mLoadingSuccessSlideView = findViewById(R.id.resident_card_loading_success_slide);
        // Must run after mLoadingSuccessSlideView is looked up, because applyWindowInsets pads
        // that view.
        applyWindowInsets();

        // Downward bounce is allowed only when the inner area cannot scroll further up, that is
        // when it is at its top; otherwise the drag scrolls the content.
        mLoadingSuccessRootView.setOnDynamicDownScrollEnableListener(() -> {
            if (mLoadingSuccessSlideView.canScrollVertically(-1)) {
                return false;
            }
            return true;
        });

        // Upward bounce is allowed only when the inner area is already at its bottom.
        mLoadingSuccessRootView.setOnDynamicUpScrollEnableListener(() -> {
            if (mLoadingSuccessSlideView.canScrollVertically(1)) {
                return false;
            }

            return true;
        });

        // Retry: onLoadingStart shows the spinner and arms the 15 second timeout, then the
        // presenter starts loading again.
        mLoadingFailed.setOnClickListener(v -> {
            // 重新加载
            onLoadingStart();
            mPresenter.start();
        });
        mAppbar.setTitle(R.string.app_bar_title_edit);
        mAppbar.setLeftIconImage(R.drawable.common_appbar_cancel);
        mAppbar.setRightIconImage(R.drawable.common_appbar_ok);
        mAppbar.setAppBarListener(new MyAppBarListener());

        // The presenter is built here and not injected, which is why setPresenter ignores its
        // argument.
        mPresenter = new ResidentCardEditPresenterImpl(this);
        // Registered after the handler and presenter exist; the listener also returns early while
        // either is null.
        EventBus.register(mEventListener, 2, "hms_get_sign_in_result_suc",
                "hms_get_sign_in_result_fail", "deviceinfo_refresh");
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the cancel icon, so edits are never dropped
        // silently.
        confirmAndExit();
    }

    /**
     * When nothing was edited the activity exits at once; otherwise a dialog asks first and only
     * OK exits. The cancel listener does nothing. Neither path saves, since saving happens only in
     * onOkClick.
     */
    private void confirmAndExit() {
        if (!mEdited) {
            onExit();
            return;
        }
        PromptDialogParams dialogParams = new PromptDialogParams(null, getResources().getString(R.string.fastapp_edit_dialog_message));
        dialogParams.okText = getResources().getString(R.string.common_ui_sdk_dialog_ok_text);
        dialogParams.setNegativeText(getResources().getString(R.string.common_ui_sdk_dialog_cancel_text));
        PromptDialogParams.ButtonClickListener okClick = (view) -> {
            onExit();
        };
        PromptDialogParams.CancelListener cancelClick = (view) -> {

        };
        dialogParams.confirmListener = okClick;
        dialogParams.cancelListener = cancelClick;
        DialogHelper2.showDialog(this, dialogParams);
    }

    /**
     * Applies the padding for the system window areas to the app bar and the loading states. It
     * runs in onCreate and again after each configuration change.
     */
    private void applyWindowInsets() {
        // appbar、加载中、加载失败页面的沉浸式边距
        int[] paddingsApp = WindowUtils.getLayoutPaddings(this, 0);
        WindowUtils.applyPaddings(mAppbar, paddingsApp);
        WindowUtils.applyPaddings(mLoadingStart, paddingsApp);
        WindowUtils.applyPaddings(mLoadingFailed, paddingsApp);

        // 加载成功滑动区域的边距
        int[] paddingsLoading = WindowUtils.getLayoutPaddingsWithOffset(this, 0, 4, 0);
        WindowUtils.applyPaddings(mLoadingSuccessSlideView, paddingsLoading);

        HomeGridUtils.getInstance();
        // The text height is reduced by 4 dp once, after the first layout has measured it.
        if (!mMoreTextHeightAdjusted) {
            mMoreTextHeightAdjusted = true;
            // Posted so that it runs after layout, when getHeight returns the measured height;
            // read directly in onCreate, the height would still be 0.
            mMoreTextView.post(() -> mMoreTextView.setHeight(mMoreTextView.getHeight() - WindowUtils.dipToPx(4)));
        }
    }

    /**
     * Handles configuration changes in place: the column count is recomputed and both grids get
     * new layout managers and decorations that use it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mColumnCount = HomeGridUtils.getColumnCount(this);
        mColumnCount = HomeGridUtils.adjustColumnCount(mColumnCount);
        Logger2.info(true, TAG, "mColumnCount = ", mColumnCount);
        GridLayoutManager resident_grid_layout_manager = new GridLayoutManager(this, mColumnCount);
        GridLayoutManager more_grid_layout_manager = new GridLayoutManager(this, mColumnCount);

        // Re-setting the adapter after the layout manager makes the grid bind every card again at
        // the new width.
        if (mResidentRecyclerView != null && mResidentAdapter != null) {
            mResidentRecyclerView.setLayoutManager(resident_grid_layout_manager);
            // Re-setting the same adapter rebinds all items under the new layout manager. The item
            // decorations are replaced to use the new column count.
            mResidentRecyclerView.setAdapter(mResidentAdapter);
            mResidentRecyclerView.removeItemDecoration(mGridItemDecoration);
            mGridItemDecoration = new GridItemDecoration(mColumnCount, WindowUtils.dipToPx(8));
            mResidentRecyclerView.addItemDecoration(mGridItemDecoration);
        }

        // Same rebuild for the other-devices grid; the decoration is swapped before the layout
        // manager, and both are done before the adapter is set again.
        if (mMoreRecyclerView != null && mMoreAdapter != null) {
            mMoreRecyclerView.removeItemDecoration(mMoreGridItemDecoration);
            mMoreGridItemDecoration = new GridItemDecoration(mColumnCount, WindowUtils.dipToPx(8));
            mMoreRecyclerView.addItemDecoration(mMoreGridItemDecoration);
            mMoreRecyclerView.setLayoutManager(more_grid_layout_manager);
            mMoreRecyclerView.setAdapter(mMoreAdapter);
        }

        // Reapplies the paddings; mMoreTextHeightAdjusted keeps the text trim from running a
        // second time.
        applyWindowInsets();
    }

    /**
     * Handles the three registered events: sign-in success, sign-in failure and device refresh.
     */
    private EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event2) {
            // Events that arrive before onCreate has built the handler and presenter, or after a
            // failed region check, are dropped.
            if (event2 == null || mLoadingHandler == null || mPresenter == null) {
                return;
            }

            String eventAction = event2.name;
            Logger2.info(true, TAG, " onEvent action = ", eventAction);
            // Success cancels the 10 second timeout and starts loading. Failure cancels it and
            // shows the failed view. Refresh asks the presenter to reload devices and leaves the
            // timeouts alone.
            if (TextUtils.equals(eventAction, "hms_get_sign_in_result_suc")) {
                mLoadingHandler.removeMessages(LoadingHandler.MSG_LOADING_TIMEOUT);
                mPresenter.start();
            } else if (TextUtils.equals(eventAction, "hms_get_sign_in_result_fail")) {
                mLoadingHandler.removeMessages(LoadingHandler.MSG_LOADING_TIMEOUT);
                onLoadingFailed();
            } else if (TextUtils.equals(eventAction, "deviceinfo_refresh")) {
                Logger2.info(true, TAG, "DEVICE_INFO_REFRESH");
                mPresenter.refreshDevices();
            } else {
                Logger2.info(true, TAG, "unsubscribe eventBus");
            }
        }
    };

    /**
     * Only the 15 second timeout is cleared here; the 10 second one is cleared by the sign-in
     * events.
     */
    @Override
    public void onLoadingSuccess() {
        if (mLoadingStart == null || mLoadingFailed == null || mLoadingSuccess == null) {
            Logger2.error(true, TAG, "onLoadingSuccess Parameter is null");
            return;
        }
        if (mLoadingHandler.hasMessages(LoadingHandler.MSG_LOADING_TIMEOUT_TWO)) {
            mLoadingHandler.removeMessages(LoadingHandler.MSG_LOADING_TIMEOUT_TWO);
        }
        mLoadingStart.setVisibility(View.GONE);
        mLoadingFailed.setVisibility(View.GONE);
        mLoadingSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed() {
        if (mLoadingStart == null || mLoadingFailed == null || mLoadingSuccess == null) {
            Logger2.error(true, TAG, "onLoadingFailed Parameter is null");
            return;
        }
        if (mLoadingHandler.hasMessages(LoadingHandler.MSG_LOADING_TIMEOUT_TWO)) {
            mLoadingHandler.removeMessages(LoadingHandler.MSG_LOADING_TIMEOUT_TWO);
        }
        mLoadingStart.setVisibility(View.GONE);
        mLoadingFailed.setVisibility(View.VISIBLE);
        mLoadingSuccess.setVisibility(View.GONE);
    }

    @Override
    public void onExit() {
        // Finishes every activity the stack tracks, then this one, so exiting leaves the whole
        // flow.
        LiveActivityStack.getInstance().finishAllActivities();
        finish();
    }

    /**
     * Shows the spinner and restarts the 15 second timeout. The pending message is removed first,
     * so repeated calls keep only one timeout, counted from the latest call: calls at 0 s and 5 s
     * make it fire at 20 s.
     */
    @Override
    public void onLoadingStart() {
        if (mLoadingFailed == null || mLoadingSuccess == null || mLoadingStart == null) {
            Logger2.error(true, TAG, "onLoadingStart Parameter is null");
            return;
        }
        mLoadingFailed.setVisibility(View.GONE);
        mLoadingSuccess.setVisibility(View.GONE);
        mLoadingStart.setVisibility(View.VISIBLE);
        if (mLoadingHandler.hasMessages(LoadingHandler.MSG_LOADING_TIMEOUT_TWO)) {
            mLoadingHandler.removeMessages(LoadingHandler.MSG_LOADING_TIMEOUT_TWO);
        }
        mLoadingHandler.sendEmptyMessageDelayed(LoadingHandler.MSG_LOADING_TIMEOUT_TWO, LoadingHandler.MSG_LOADING_TIMEOUT_TWO_DELAY);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes any pending reload message before posting a new one 100 ms later, so quick
        // repeated resumes leave a single message queued.
        if (mLoadingHandler.hasMessages(LoadingHandler.MSG_RELOAD_LIST)) {
            mLoadingHandler.removeMessages(LoadingHandler.MSG_RELOAD_LIST);
        }
        mLoadingHandler.sendEmptyMessageDelayed(LoadingHandler.MSG_RELOAD_LIST, 100L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mEventListener);
    }

    @Override
    public void setPresenter(Object object) {
        // presenter 在 onCreate 中创建
    }

    /**
     * If either list is null the call is ignored and the grids keep their data. Both lists are
     * adopted by reference, so later drags, adds and removes change the presenter's lists
     * directly.
     */
    @Override
    public void showAllDevices(List<DeviceEntity> resident_card_list, List<DeviceEntity> more_device_list) {
        if (resident_card_list == null || more_device_list == null) {
            return;
        }
        // Sorts the resident list in place by ascending order: orders 5 and 2 give 2 - 5 = -3, so
        // the card with order 2 comes first.
        Collections.sort(resident_card_list, (lhs, rhs) -> lhs.getOrder() - rhs.getOrder());
        mMoreDevices = more_device_list;
        mResidentDevices = resident_card_list;
        int more_card_size = more_device_list.size();
        int totalDevice = resident_card_list.size() + more_card_size;
        Logger2.info(true, TAG, "showAllDevice totalDevice = ", totalDevice);

        // 同步设置显示大小
        if (totalDevice >= 8) {
            Logger2.info(true, TAG, "totalDevice = ", totalDevice);
            if (mMoreRecyclerView == null) {
                Logger2.error(true, TAG, "mMoreRecyclerView is null");
            } else {
                ViewGroup.LayoutParams layoutParams = mMoreRecyclerView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mMoreRecyclerView.setLayoutParams(layoutParams);
                    mMoreRecyclerView.invalidate();
                }
            }
        }

        // Both adapters rebind fully because both lists were replaced.
        mMoreAdapter.notifyDataSetChanged();
        mResidentAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the app bar icons: cancel asks before leaving, and OK saves and closes.
     */
    private class MyAppBarListener extends HwAppBar.AppBarListener {
        // 取消
        @Override
        public void onCancelClick() {
            requestExit(ResidentCardEditActivity.this);
        }

        // 保存
        @Override
        public void onOkClick() {
            // 保存常用设备，排好序
            for (int dex = 0; dex < mResidentDevices.size(); dex++) {
                DeviceEntity deviceEntity = ListUtils.getItem(mResidentDevices, dex);
                if (deviceEntity == null) {
                    Logger2.error(true, TAG, "deviceEntity is null");
                } else {
                    // The order becomes the list index, so drag positions persist: after the third
                    // card is dragged to the front, it is saved with order 0. Null entries keep
                    // their old order.
                    deviceEntity.setOrder(dex);
                }
            }

            // Saves without a confirmation and calls finish() rather than onExit(), so other
            // activities on the stack stay open.
            mPresenter.saveDevices(mResidentDevices, mMoreDevices);
            finish();
        }
    }

    /**
     * The app bar's android:onClick: a touch on the bar stays on it.
     */
    public void onAppBarTitleClick(View view) {
        // do nothing
    }

    /**
     * Creates its holders with needAdd false, so a card has no remove button and a tap moves the
     * device to the resident list.
     */
    private class MoreDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ResidentCardEditActivity.this).inflate(R.layout.activity_device_display_setting_device_item, parent, false);
            return new DeviceViewHolder(view, false);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both adapters create only DeviceViewHolder instances; this check only protects the
            // cast.
            if (!(holder instanceof DeviceViewHolder)) {
                return;
            }
            DeviceEntity deviceEntity = ListUtils.getItem(mMoreDevices, position);
            DeviceViewHolder.bindDevice((DeviceViewHolder) holder, deviceEntity);
        }

        @Override
        public int getItemCount() {
            return mMoreDevices.size();
        }
    }

    /**
     * Creates its holders with needAdd true, so each resident card shows a remove button.
     */
    private class ResidentDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ResidentCardEditActivity.this).inflate(R.layout.activity_device_display_setting_device_item, parent, false);
            return new DeviceViewHolder(view, true);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (!(holder instanceof DeviceViewHolder)) {
                return;
            }
            DeviceEntity deviceEntity = ListUtils.getItem(mResidentDevices, position);
            DeviceViewHolder.bindDevice((DeviceViewHolder) holder, deviceEntity);
        }

        @Override
        public int getItemCount() {
            return mResidentDevices.size();
        }
    }

    /**
     * Allows drags in all four directions because the cards sit in a grid, and disables swiping; a
     * long press starts the drag.
     */
    private class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

        // 设置上下左右移动
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            if (source == null || target == null) {
                return false;
            }

            // Adapter positions are read when the event fires, so they reflect the earlier moves
            // of the same drag.
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // 向后拖动
            if (fromPosition < toPosition) {
                // Shifts the item one slot at a time so the cards in between each move by one, as
                // notifyItemMoved expects. From 0 to 2 on [A, B, C]: swap(0,1) gives [B, A, C],
                // then swap(1,2) gives [B, C, A]. A single swap(0,2) would give [C, B, A].
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mResidentDevices, i, i + 1);
                }
            } else { // 向前拖动
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mResidentDevices, i, i - 1);
                }
            }

            // Animates the single move rather than rebinding the whole grid.
            mResidentAdapter.notifyItemMoved(fromPosition, toPosition);
            mEdited = true;
            // Returning true tells the helper the move was applied; this callback sets mEdited on
            // every move event.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    }

    /**
     * One card in either grid. The constructor wires the click actions once, and bindDevice fills
     * in the content each time the holder is reused.
     */
    private class DeviceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView = null; // 常用设备标题

        private TextView statusView = null; // 常用设备状态

        private ImageView iconView = null; // 常用设备图标

        private ImageView removeView = null; // 移除按钮

        private ImageView mBackgroundView = null;

        private ImageView mShareImageView = null; // 分享标志图

        /**
         * Set in bindDevice; the click lambdas read it when clicked, so a reused holder acts on
         * the device it currently shows.
         */
        DeviceEntity device;

        DeviceViewHolder(View itemView, boolean needAdd) {
            super(itemView);

            mBackgroundView = itemView.findViewById(R.id.activity_device_display_setting_device_item_background);
            mBackgroundView.setBackgroundResource(R.drawable.shape_card_background);
            nameView = (TextView) itemView.findViewById(R.id.activity_device_display_setting_device_item_name); // 常用设备标题
            statusView = (TextView) itemView.findViewById(R.id.activity_device_display_setting_device_item_name_status); // 常用设备状态
            removeView = (ImageView) itemView.findViewById(R.id.activity_device_display_setting_device_item_remove); // 移除按钮
            iconView = (ImageView) itemView.findViewById(R.id.activity_device_display_setting_device_item_icon); // 常用设备图标
            mShareImageView = itemView.findViewById(R.id.listitem_device_share_flag);
            // In languages other than the three Chinese variants, the share badge is widened to 24
            // dp and uses the English image.
            if (!LanguageUtil.isSimplifiedChinese() && !LanguageUtil.isTraditionalChinese() && !LanguageUtil.isHongKongChinese()) {
                ViewGroup.LayoutParams shareImaParams = mShareImageView.getLayoutParams();
                shareImaParams.width = WindowUtils.dipToPxInContext(ResidentCardEditActivity.this, 24);
                mShareImageView.setLayoutParams(shareImaParams);
                mShareImageView.setImageResource(R.drawable.share_flag_en);
            }

            // A resident card shows the remove button. An other-devices card hides it with
            // INVISIBLE, which keeps its layout space, and turns the whole card into the add
            // target.
            if (needAdd) {
                removeView.setBackgroundResource(R.drawable.device_item_delete);
                removeView.setVisibility(View.VISIBLE);
                removeView.setOnClickListener(v -> removeDevice(ResidentCardEditActivity.this, device));
            } else {
                removeView.setVisibility(View.INVISIBLE);
                itemView.setOnClickListener((view) -> addDevice(ResidentCardEditActivity.this, device));
            }
        }

        /**
         * Returns at once for a null device, so the holder keeps whatever it showed before.
         */
        private static void bindDevice(DeviceViewHolder deviceViewHolder, DeviceEntity device) {
            if (device == null) {
                return;
            }

            deviceViewHolder.device = device;
            // Cards that cannot be edited are dimmed to 0.38 alpha; the else branch resets the
            // alpha because holders are reused.
            if (!device.isSupportEdit()) {
                deviceViewHolder.itemView.setAlpha(0.38F);
            } else {
                deviceViewHolder.itemView.setAlpha(1.0F);
            }

            String name = device.getDeviceName();
            String status_roomname = device.getRoomName();
            String productId = device.getProductId();

            // An empty room name becomes the default group name, unless DeviceNameHelper marks the
            // product as roomless, in which case it stays empty.
            if (TextUtils.isEmpty(status_roomname)) {
                device.getDeviceType();
                if (!DeviceNameHelper.isRoomlessDevice(productId)) {
                    status_roomname = deviceViewHolder.getOuterActivity().getResources()
                            .getString(R.string.smarthome_device_default_groupname);
                }
            }

            // An empty name falls back to the name in the DeviceListManager entry; if there is no
            // entry, it stays empty.
            if (TextUtils.isEmpty(name)) {
                MainHelpEntity devEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
                if (devEntity != null) {
                    name = devEntity.getDeviceName();
                }
            }

            deviceViewHolder.nameView.setText(name);
            deviceViewHolder.statusView.setText(status_roomname);

            // The status view is hidden for personal devices and shown otherwise, since holders
            // are recycled.
            if (DeviceHelper.isPersonalDevice(device.getDeviceId())) {
                deviceViewHolder.statusView.setVisibility(View.INVISIBLE);
            } else {
                deviceViewHolder.statusView.setVisibility(View.VISIBLE);
            }

            // 立体声扬声器子设备自定义图标之IconB
            String suffix = "iconB";
            // The icon variant defaults to "iconB"; listed products use their main stereo icon
            // name instead, when one is found.
            if (ProdIdConstants.PHOENIX_PRODUCT_LIST.contains(device.getProductId())) {
                String stereoIcon = DeviceUriCommUtils.getMainStereoIconName(device.getDeviceId());
                if (!TextUtils.isEmpty(stereoIcon)) {
                    suffix = stereoIcon;
                }
            }

            // Stereo support requires a smart speaker whose profile has a non-empty supportStereo
            // value. If the profile is missing, isSmartSpeaker alone decides: a smart speaker
            // without a profile still takes the stereo branch.
            boolean isSmartSpeaker = ProductUtils.isSmartSpeaker(productId);
            DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
            boolean isSuppStereo = isSmartSpeaker;
            if (deviceProfileConfig == null) {
                Logger2.error(true, TAG, "isSmartStereoSpeaker deviceProfileConfig is null");
            } else {
                isSuppStereo = isSmartSpeaker && !TextUtils.isEmpty(deviceProfileConfig.getSupportStereo());
            }
            if (isSuppStereo) {
                boolean hasStereoDevice = false;
                // The stereo icon comes from the device's database row converted to an
                // AiLifeDeviceEntity.
                DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(device.getDeviceId());
                if (deviceInfoTable != null) {
                    AiLifeDeviceEntity aiLifeDeviceEntity = DeviceEntityConverter.convert(deviceInfoTable);
                    if (aiLifeDeviceEntity != null) {
                        String mainStereoIcon = DeviceUriCommUtils.getMainStereoDeviceIcon(aiLifeDeviceEntity);
                        if (!TextUtils.isEmpty(mainStereoIcon)) {
                            DeviceImageLoader.loadSquareImage(deviceViewHolder.iconView, mainStereoIcon,
                                    DeviceImageLoader.defaultIconResId);
                        }
                        hasStereoDevice = true;
                    }
                }
                // Without a stereo database entry, the regular device icon is shown.
                if (!hasStereoDevice) {
                    String url = DeviceUriCommUtils.getDeviceIcon(device.getProductId(), device.getDeviceId(), suffix);
                    DeviceImageLoader.loadSquareImage(deviceViewHolder.iconView, url, DeviceImageLoader.defaultIconResId);
                }
            } else {
                String url = DeviceUriCommUtils.getDeviceIcon(device.getProductId(), device.getDeviceId(), suffix);
                // 设备图标展示
                DeviceImageLoader.loadSquareImage(deviceViewHolder.iconView, url, DeviceImageLoader.defaultIconResId);
            }
            // The share badge appears only for role "family" and is otherwise GONE, which frees
            // its space.
            if (TextUtils.equals(device.getRole(), "family")) {
                deviceViewHolder.mShareImageView.setVisibility(View.VISIBLE);
            } else {
                deviceViewHolder.mShareImageView.setVisibility(View.GONE);
            }
        }

        /**
         * Lets bindDevice reach the activity's resources.
         */
        private ResidentCardEditActivity getOuterActivity() {
            return ResidentCardEditActivity.this;
        }
    }

    /**
     * Static bridge from the app bar listener to confirmAndExit.
     */
    private static void requestExit(ResidentCardEditActivity activity) {
        activity.confirmAndExit();
    }

    /**
     * Keeps at least one resident card: with one left, a toast refuses the removal. Otherwise the
     * device is appended to the end of the other-devices list, marked as edited, and both grids
     * rebind.
     */
    private static void removeDevice(ResidentCardEditActivity activity, DeviceEntity device) {
        if (device == null) {
            return;
        }

        if (activity.mResidentDevices.size() == 1) {
            String atleast_one_text = String.format(Locale.ENGLISH, AppContext2.getString(R.string.fastapp_edit_at_least_one_hint), 1);
            ToastUtil.showMessage(atleast_one_text);
        } else {
            activity.mEdited = true;
            activity.mMoreDevices.add(device);
            activity.mResidentDevices.remove(device);

            activity.mMoreAdapter.notifyDataSetChanged();
            activity.mResidentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A device that does not support editing is refused with a toast. At 6 resident cards another
     * toast refuses it, so the limit is 6. Otherwise the device moves to the end of the resident
     * list and both grids rebind.
     */
    private static void addDevice(ResidentCardEditActivity activity, DeviceEntity device) {
        if (device == null) {
            return;
        }

        if (!device.isSupportEdit()) {
            ToastUtil.showMessageById(R.string.fastapp_edit_edit_not_support_add);
        } else if (activity.mResidentDevices.size() >= 6) {
            String at_most_six_text = String.format(Locale.ENGLISH, AppContext2.getString(R.string.fastapp_edit_at_most_six_hint), 6);
            ToastUtil.showMessage(at_most_six_text);
        } else {
            activity.mEdited = true;
            activity.mMoreDevices.remove(device);
            activity.mResidentDevices.add(device);
            activity.mMoreAdapter.notifyDataSetChanged();
            activity.mResidentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delayed messages can stay queued for up to 15 seconds, so the handler holds the activity
     * through a WeakReference and drops messages once the activity has been collected.
     */
    private static class LoadingHandler extends Handler {
        private static final int MSG_LOADING_TIMEOUT = 0x01;

        private static final int MSG_LOADING_TIMEOUT_TWO = 0x02;

        private static final long MSG_LOADING_TIMEOUT_TWO_DELAY = 15000;

        private static final int MSG_RELOAD_LIST = 0x03;

        private WeakReference<ResidentCardEditActivity> activityRef = null;

        LoadingHandler(ResidentCardEditActivity activity, Looper looper) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                Logger2.error(true, TAG, "handleMessage msg is null");
                return;
            }

            ResidentCardEditActivity activity = activityRef.get();
            if (activity == null) {
                Logger2.error(true, TAG, "handleMessage activity is null");
                return;
            }

            Logger2.info(true, TAG, "handler msg = ", msg.what);
            switch (msg.what) {
                // Both timeouts end in the same failed view, from which the user can retry.
                case MSG_LOADING_TIMEOUT:
                case MSG_LOADING_TIMEOUT_TWO:
                    Logger2.info(true, TAG, "timeout loading failed");
                    activity.onLoadingFailed();
                    break;

                case MSG_RELOAD_LIST:
                    Logger2.info(true, TAG, "reload list");
                    break;

                default:
                    break;
            }
        }
    }
}
