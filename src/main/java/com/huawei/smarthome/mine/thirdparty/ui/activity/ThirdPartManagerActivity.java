/*
 * Shows the list of connected third-party platforms, opens the right page for a tapped entry and
 * keeps the rows in step with bus events. onCreate inflates the layout. initView then wires the
 * views, builds the list through setupListView, registers eventListener for three event names and
 * runs a ThirdPartyRefresher on a background executor. eventListener forwards to the static
 * handleEvent, and resultCallback maps its result to a state that postStateUpdate passes to the UI
 * thread. A list tap passes a network check and goes to selectItem; openThirdPart offers the same
 * navigation by platform name from other screens. onDestroy unregisters the listener that initView
 * registered.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.SafeActivityStarter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.ThirdPartBackAction;
import cafebabe.ThirdPartLayoutUpdater;
import cafebabe.ThirdPartyInfo;
import cafebabe.ThirdPartyManager;
import cafebabe.ThirdPartyRefresher;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.mine.thirdparty.ui.adapter.ThirdPartListAdapter;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;

import java.util.List;
import java.util.Map;

/**
 * 连接第三方应用的管理界面。
 */
public class ThirdPartManagerActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ThirdPartManagerActivity.class.getSimpleName();

    /**
     * Set to this at the start of initView; setupListView and updateLayoutMargins both read it, so
     * neither may run before initView assigns it.
     */
    public Context context;

    public HwAppBar appBar;

    public LinearLayout marginView;

    public TextView supportTipView;

    /**
     * Null until initView finds it; setupListView returns early while it is still null.
     */
    public ListView listView = null;

    public LinearLayout thirdPartyLayout;

    public LinearLayout noNetworkLayout;

    public FrameLayout loadingLayout;

    /**
     * Replaced by a new adapter on every setupListView call, so handleEvent and selectItem always
     * work with the most recently attached one.
     */
    public ThirdPartListAdapter adapter = null;

    /**
     * Wall-clock millis of the last accepted list tap; selectItem ignores taps that come less than
     * 1000 ms after it.
     */
    public long lastClickTime;

    public BaseResultCallback resultCallback = new BaseResultCallback() {
        @Override
        public void onResult(int resultCode, String extraResult, @Nullable Object data) {
            // A non-empty cached list always gives state 1, whatever resultCode is; only an empty
            // list looks at the code, giving 1 for 0 and 2 otherwise. For example, an empty list
            // with resultCode 5 gives 2, and a non-empty list with resultCode 5 gives 1.
            int state = ThirdPartyManager.isThirdListEmpty() ? (resultCode == 0 ? 1 : 2) : 1;
            ThirdPartManagerActivity.postStateUpdate(ThirdPartManagerActivity.this, state);
        }
    };

    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            // Every event is handed to the static handleEvent together with this activity.
            ThirdPartManagerActivity.handleEvent(ThirdPartManagerActivity.this, event);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_part_manager);
        initView();
    }

    @Override
    public void onDestroy() {
        AppLogger.logInfo(true, TAG, new Object[] {"TPM onDestroy"});
        // Undoes the register call made in initView, before the base class tears the activity
        // down.
        EventBus.unregister(eventListener);
        super.onDestroy();
    }

    private void initView() {
        // Must come first: setupListView and updateLayoutMargins, called further down, read
        // context.
        context = this;
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        appBar = (HwAppBar) findViewById(R.id.include_jd_title_bind);
        appBar.setTitle(R.string.connected_third);
        listView = findViewById(R.id.third_party_list);
        thirdPartyLayout = findViewById(R.id.third_party_layout);
        noNetworkLayout = findViewById(R.id.no_network_layout);
        noNetworkLayout.setOnClickListener(this);
        loadingLayout = findViewById(R.id.loading_third_fl);
        findViewById(R.id.check_network).setOnClickListener(this);
        // The app bar must already be found here, because updateLayoutMargins pads it later in
        // this method.
        appBar.setAppBarListener(new ThirdPartBackAction(this));
        supportTipView = findViewById(R.id.tv_support_third_tip);
        ScrollView scrollView = findViewById(R.id.scroll_view);
        HwScrollbarView scrollbar = findViewById(R.id.scroll_bar);
        HwScrollbarHelper.bindScrollView(scrollView, scrollbar);
        setupListView();
        updateLayoutMargins();
        // Subscribes only to the three names that handleEvent switches on; any other name would
        // reach its default branch and be ignored.
        EventBus.register(eventListener, 2, "refresh_third_bind_state",
            "refresh_third_red_dot_show", "refresh_third_info");
        // The first data refresh runs off the UI thread after the views and the event subscription
        // are in place.
        BackgroundTaskExecutor.execute(new ThirdPartyRefresher(this));
    }

    /**
     * Runs at creation, after every configuration change and on each refresh_third_info event.
     * Each call attaches a new adapter, gives the ListView a fixed height that matches all of its
     * rows, and sets the selector, the click handling and the overscroll mode.
     */
    public final void setupListView() {
        if (listView == null) {
            return;
        }
        adapter = new ThirdPartListAdapter(this);
        listView.setAdapter(adapter);
        // Must follow setAdapter, because setListViewHeight measures rows through the adapter
        // field.
        setListViewHeight();
        listView.setSelector(context.getDrawable(R.drawable.hwlistdrawable_round_rectangle_card_bg));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a usable network, a tap only shows a toast and never reaches selectItem.
                if (!NetworkUtils.isNetworkAvailable(ThirdPartManagerActivity.this)) {
                    ToastUtil.showShortTip(ThirdPartManagerActivity.this,
                        getString(R.string.feedback_no_network_connection_prompt));
                } else {
                    selectItem(position);
                }
            }
        });
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    public final void updateLayoutMargins() {
        marginView = findViewById(R.id.margin_view);
        // Only the first value of the returned array is used. It is converted from dp to px and
        // becomes the left and right margin; an empty array gives a margin of 0.
        int[] margins = DeviceLayoutUtils.computeMargins(context, 0, 0, 2);
        int leftRightMargin = (margins.length > 0) ? SecurityHelper.dpToPx(this, margins[0]) : 0;
        DeviceLayoutUtils.applyPadding8(appBar);
        DeviceLayoutUtils.setAdaptiveMargins(marginView, leftRightMargin, 2);
        updateRootViewMargin(findViewById(R.id.activity_third_part_manager_root), 0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen width can change, so the margins are recomputed and the list is rebuilt,
        // which also re-measures its fixed pixel height.
        updateLayoutMargins();
        setupListView();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            // The no-network panel retries the load; the check_network view opens the system Wi-Fi
            // settings instead.
            case R.id.no_network_layout: {
                // 第一步检查网络连接是否正常，如果网络未连接弹出网络未连接的toast，如果已经连接，则刷新页面。
                ThirdPartManagerActivity.this.noNetWorkClick();
            }
                break;
            case R.id.check_network: {
                // 去检查网络连接
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                SafeActivityStarter.INSTANCE.startActivitySafely(ThirdPartManagerActivity.this, intent);
            }
                break;
            default:
                break;
        }
    }

    private void noNetWorkClick() {
        AppLogger.logInfo(true, TAG, new Object[] {"onClick no_network_click"});
        // Checks isNetworkConnected, while a list tap checks isNetworkAvailable; a refresh only
        // starts when a connection is reported.
        if (!NetworkUtils.isNetworkConnected(ThirdPartManagerActivity.this)) {
            ToastUtil.showShortTip(this, R.string.feedback_no_network_connection_prompt);
        } else {
            BackgroundTaskExecutor.execute(new ThirdPartyRefresher(this));
        }
    }

    /**
     * Gives the ListView a height equal to the sum of all measured rows plus the dividers between
     * them, so every row shows at full height. If no adapter is set, it logs and leaves the height
     * unchanged.
     */
    private void setListViewHeight() {
        int totalHeight = 0;
        if (adapter == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"setListViewHeight mListAdapter is null"});
            return;
        }
        for (int i = 0, size = adapter.getCount(); i < size; i++) {
            // Each row is built with a null convertView, and measureHeightPlus gets the running
            // total and returns the new one.
            View listItem = adapter.getView(i, null, listView);
            if (listItem != null) {
                totalHeight = SharedHelpers.measureHeightPlus(listItem, 0, 0, totalHeight);
            }
        }
        // Example: three rows of 100 px with a 2 px divider give 300 + 2 * (3 - 1) = 304 px.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With an empty adapter no dividers are counted, so the height is 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
    }

    private void selectItem(int position) {
        if (adapter == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"selectItem mListAdapter is null"});
            return;
        }
        // Math.abs also treats a clock moved back by under a second as a repeat. Example: last
        // accepted tap at 10000 and now 10600 gives 600 < 1000, so the tap is ignored.
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < 1000) {
            AppLogger.logWarning(true, TAG, new Object[] {"selectItem repeat click"});
            return;
        }
        // Stamped before the item checks, so a tap rejected further down still blocks the next
        // second.
        lastClickTime = System.currentTimeMillis();
        Object item = adapter.getItem(position);
        // Hidden entries and non-ThirdPartyInfo items are treated as missing, so a tap on them
        // does nothing.
        ThirdPartyInfo info = ((item instanceof ThirdPartyInfo) && !((ThirdPartyInfo) item).hidden)
            ? (ThirdPartyInfo) item : null;
        if (info == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"selectItem thirdPartyInfo is null"});
            return;
        }
        if (!info.isUsed()) {
            ToastUtil.showQuickToast(R.string.third_platfrom_not_used);
            return;
        }
        // Without an account access token the user is only told they are not logged in, whatever
        // the third-party state.
        if (TextUtils.isEmpty(DataBaseApi.getAccessToken())) {
            ToastUtil.showQuickToast(R.string.smarthome_not_logged_in);
            return;
        }

        // 已有第三方access_token则进入设备页，否则进入账号绑定页
        String thirdPartyId = info.getThirdPartyId();
        String accessToken = MineDataBaseApi.getThirdAccessToken(thirdPartyId);
        if (!TextUtils.isEmpty(accessToken)) {
            ThirdDeviceActivity.startThirdDeviceActivity(info, this);
        } else {
            Intent intent = new Intent(this, ThirdAccountBindActivity.class);
            intent.putExtra("thirdPartyId", thirdPartyId);
            startActivity(intent);
        }

        // 保存已点击的标志，并通知刷新红点
        if (!TextUtils.equals(MineDataBaseApi.getThirdOnceClick(thirdPartyId), "true")) {
            MineDataBaseApi.setThirdOnceClick(thirdPartyId, "true");
            EventBus.dispatch(new EventBus.Event2(
                "refresh_third_red_dot_show",
                info));
        }
    }

    /**
     * 根据名字跳转到第三方应用
     *
     * @param context 界面上下文
     * @param name    第三方应用名字
     */
    public static void openThirdPart(Context context, String name) {
        // Looks up the first entry in the manager's list whose name equals name exactly, skipping
        // null entries, then navigates like selectItem. The hidden, isUsed, login, network and
        // repeat-tap checks of selectItem are not made here.
        if (context == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"gotoThirdPart context is null"});
            return;
        }
        if (StringUtils2.isEmptyString(name)) {
            AppLogger.logWarning(true, TAG, new Object[] {"gotoThirdPart name is empty"});
            return;
        }
        List<ThirdPartyInfo> thirdPartyInfoList = ThirdPartyManager.getThirdPartyInfoList();
        ThirdPartyInfo info = null;
        for (ThirdPartyInfo thirdinfo : thirdPartyInfoList) {
            if (thirdinfo != null && name.equals(thirdinfo.getName())) {
                info = thirdinfo;
                break;
            }
        }
        // An unknown name only logs; nothing is opened and no flag is written.
        if (info == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"gotoThirdPart thirdPartyInfo is null"});
            return;
        }
        String accessToken = MineDataBaseApi.getThirdAccessToken(info.getThirdPartyId());
        if (!TextUtils.isEmpty(accessToken)) {
            ThirdDeviceActivity.startThirdDeviceActivity(info, context);
        } else {
            Intent intent = new Intent(context, ThirdAccountBindActivity.class);
            intent.putExtra("thirdPartyId", info.getThirdPartyId());
            context.startActivity(intent);
        }

        // 保存已点击的标志，并通知刷新红点
        if (!TextUtils.equals(MineDataBaseApi.getThirdOnceClick(info.getThirdPartyId()), "true")) {
            MineDataBaseApi.setThirdOnceClick(info.getThirdPartyId(), "true");
            EventBus.dispatch(new EventBus.Event2("refresh_third_red_dot_show", info));
        }
    }

    public static void postStateUpdate(ThirdPartManagerActivity activity, int state) {
        // The state is applied by a ThirdPartLayoutUpdater run on the UI thread, so a caller on
        // any thread can pass a state in.
        activity.runOnUiThread(new ThirdPartLayoutUpdater(activity, state));
    }

    public static void handleEvent(ThirdPartManagerActivity activity, EventBus.Event2 event) {
        String name = event.name;
        Object data = event.data;
        // Events with no name are ignored; unknown names fall to the default branch.
        if (name == null) {
            return;
        }
        switch (name) {
            case "refresh_third_bind_state":
                // 更新对应条目的绑定状态
                if (activity.adapter != null && data instanceof ThirdPartyInfo) {
                    ThirdPartyInfo info = (ThirdPartyInfo) data;
                    Map<String, TextView> bindStateViews = activity.adapter.bindStateViews;
                    if (bindStateViews != null) {
                        TextView stateView = bindStateViews.get(info.getThirdPartyId());
                        if (stateView != null) {
                            activity.adapter.updateBindState(info, stateView);
                        }
                    }
                }
                break;
            case "refresh_third_red_dot_show":
                // 判断是否为空更新所有还是某一个
                if (activity.adapter != null) {
                    // A ThirdPartyInfo payload refreshes just that row. Any other payload, null
                    // included, refreshes every entry in the manager's list.
                    if (data instanceof ThirdPartyInfo) {
                        activity.adapter.refreshRedDot((ThirdPartyInfo) data);
                    } else {
                        List<ThirdPartyInfo> infoList = ThirdPartyManager.getThirdPartyInfoList();
                        for (ThirdPartyInfo info : infoList) {
                            activity.adapter.refreshRedDot(info);
                        }
                    }
                }
                break;
            case "refresh_third_info":
                // 刷新列表
                activity.setupListView();
                break;
            default:
                break;
        }
    }
}
