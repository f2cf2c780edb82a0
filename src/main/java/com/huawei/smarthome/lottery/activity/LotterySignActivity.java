/*
 * Hosts the lottery sign-in page. initView builds the sign, winner and award controllers in that
 * order and seeds them from ScoreDataManager's cached lists and config. It then registers an
 * EventBus listener and starts the preload, so later preload and change events refresh those same
 * controllers through handleEvent. onStart and onStop toggle the award controller's started flag
 * and message 1000 on its handler, and start or stop the winner bar; onDestroy unregisters the
 * listener and clears the page handler. Configuration changes re-apply fold-screen sizes to the
 * draw-again button and each controller's views, and the navigating static helpers check window
 * focus before leaving.
 */
package com.huawei.smarthome.lottery.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActivityCallbackManager;
import cafebabe.LiveActivityStack;
import cafebabe.AppContextHelper;
import cafebabe.AwardController;
import cafebabe.BannerClickListener;
import cafebabe.BiReporter;
import cafebabe.CouponManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.ForegroundMask;
import cafebabe.AppLogger;
import cafebabe.ScoreDataManager;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.SignController;
import cafebabe.SignCouponCallback;
import cafebabe.SignScrollChangeListener;
import cafebabe.StringUtils2;
import cafebabe.WinnerController;

import com.huawei.smarthome.common.entity.entity.model.rule.LotteryAdvertBiEntity;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.lottery.view.SpacesItemDecoration;
import com.huawei.smarthome.operation.R;

import java.util.LinkedHashMap;

/**
 * 抽奖签到页面
 */
public class LotterySignActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag for every AppLogger call here, including the static helpers.
     */
    public static final String TAG = LotterySignActivity.class.getSimpleName();

    /**
     * The three controllers are created in initView; the lifecycle callbacks,
     * onConfigurationChanged and handleEvent all dereference them, so none of those paths may run
     * before initView.
     */
    public SignController signController;
    public WinnerController winnerController;
    public AwardController awardController;

    /**
     * Shown by jumpToVmallDetail on a landscape pad when leaving for a product page, and hidden
     * again by onResume under the same landscape-pad condition.
     */
    public ForegroundMask refresher;

    /**
     * Refreshes the page's draw and sign state after an award changed elsewhere (a used coupon).
     */
    public final Refresher mRefresher = new Refresher();

    /**
     * 奖品状态变化后刷新抽奖和签到信息，与积分变化事件相同
     */
    public static class Refresher {
        /**
         * @param activity the sign page
         */
        public void refresh(LotterySignActivity activity) {
            // Runs the same two refreshes handleEvent performs for credit and draw-count events:
            // draw info first, then sign info.
            activity.winnerController.refreshDrawInfo();
            activity.signController.refreshSignInfo();
        }
    }

    public HwAppBar appBar;
    public TextView drawAgainButton;
    /**
     * Created in onCreate and nulled in onDestroy after every queued callback and message is
     * removed from it.
     */
    public Handler handler;

    /**
     * Registered in initView for seven event names and unregistered in onDestroy; a null event is
     * logged and dropped, any other is passed to handleEvent.
     */
    public final EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                AppLogger.error(true, TAG, new Object[]{"event is null"});
                return;
            }

            LotterySignActivity.handleEvent(LotterySignActivity.this, event);
        }
    };

    /**
     * 触摸事件开关的标志
     */
    public boolean touchEnabled = true;

    /**
     * 上一触摸事件点击的时间
     */
    public long lastTouchTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCallbackManager.getInstance().register(this, false);

        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        // Clears only the hide-navigation layout flag and keeps every other system UI flag already
        // set, so content is no longer laid out behind the navigation bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~option);

        getWindow().setNavigationBarColor(Color.parseColor("#912737"));

        handler = new Handler();

        setContentView(R.layout.activity_lottery_sign);

        // Sets the callback on the shared CouponManager instance with this page before initView
        // builds the controllers.
        CouponManager.getInstance().setCallback(new SignCouponCallback(this));

        // Must follow setContentView, because initView looks up its views with findViewById.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a landscape pad hides the mask, matching jumpToVmallDetail, which only shows it on
        // a landscape pad.
        if (!DeviceLayoutUtils.isPadLandscape(this)) {
            return;
        }

        refresher.hideMask();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops later events from reaching handleEvent for a page being
        // destroyed.
        EventBus.unregister(eventListener);
        super.onDestroy();

        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void onStart() {
        awardController.isStarted = true;

        Handler handler = awardController.handler;
        // Message 1000 is sent only when none is pending, so repeated onStart calls never queue it
        // twice; onStop removes it and clears isStarted.
        if (!handler.hasMessages(1000)) {
            handler.sendEmptyMessage(1000);
        }

        // Paired with winnerBar.stop() in onStop, so the bar runs only while the page is started.
        winnerController.winnerBar.start();

        super.onStart();
    }

    @Override
    public void onStop() {
        awardController.isStarted = false;

        Handler handler = awardController.handler;
        if (handler.hasMessages(1000)) {
            handler.removeMessages(1000);
        }

        winnerController.winnerBar.stop();

        super.onStop();
    }

    private void initView() {
        AppLogger.info(true, TAG, new Object[]{"initView()"});
        // Created first so the mask exists before onResume or jumpToVmallDetail can touch it.
        refresher = new ForegroundMask();

        // 活动规则
        findViewById(R.id.sign_tv_lottery_rule).setOnClickListener(this);

        // 再次抽奖
        drawAgainButton = findViewById(R.id.lottery_tv_draw_again);
        drawAgainButton.setOnClickListener(this);

        // 顶部标题栏
        appBar = findViewById(R.id.sign_lottery_ll_title_bar);
        appBar.getMiddleImage().setContentDescription(getResources().getString(R.string.share_card));
        appBar.getRightImageView().setContentDescription(getResources().getString(
            R.string.lottery_my_award_title));
        // Applied once here for the initial icon margins and again at the end of initView.
        refreshAppBar();
        appBar.setAppBarListener(appBarListener);
        appBar.setTransparentBackground();

        // 监听页面滚动
        NestedScrollView scrollView = findViewById(R.id.sign_lottery_nsv_scroll);
        scrollView.setOnScrollChangeListener(new SignScrollChangeListener(this));

        // 初始化签到模块控制器
        signController = new SignController(this);
        signController.refreshSignInfo();

        // 初始化获奖名单模块控制器
        winnerController = new WinnerController(this);
        winnerController.refreshDrawInfo();

        // Seeds both lists from ScoreDataManager's cache; fresher data arrives later through the
        // preload events handled in handleEvent.
        winnerController.setAwardData(ScoreDataManager.getInstance().getAwardList());
        winnerController.setWinnerData(ScoreDataManager.getInstance().getWinnerList());

        // 初始化奖品模块控制器
        awardController = new AwardController(this);

        // 初始化数据
        awardController.setConfigData(ScoreDataManager.getInstance().getConfigData());

        // 设置广告点击监听
        awardController.bannerAdapter.dataListener = new BannerClickListener(this);
        // A missing network only shows a toast; setup continues so cached data is still displayed.
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            AppLogger.info(true, TAG, new Object[]{"initView isNetworkAvailable is false"});
            ToastUtil.showToastById(R.string.update_network_error);
        }

        // The listener registration that follows is placed before startPreload, so the preload
        // events it subscribes to can reach handleEvent.
        DeviceLayoutUtils.applyPaddingOnLayout(appBar);
        DeviceLayoutUtils.applyPaddingOnLayout(findViewById(R.id.lottery_sign_body_root));

        // 订阅个人信息、获奖名单、奖品列表、签到抽奖信息变更等事件
        EventBus.register(eventListener, 2, "preload_person_info",
            "preload_winner_data", "preload_award_info_data",
            "preload_config_data",
            "lottery_share_success",
            "credit_sum_changed", "draw_count_changed");

        // 预先拉取数据
        ScoreDataManager.getInstance().startPreload();
        BiReporter.reportLotterySign();

        // 刷新标题栏
        refreshAppBar();
        allAdapted();
    }

    /**
     * pad_land is checked first and gets buttonAdapted. Otherwise, a fold device in pad full
     * window gets setWidthByLayout(1, 3). Otherwise, a pad_port screen that is not a fold device
     * also gets buttonAdapted. Any other screen keeps the layout's own size.
     */
    private void allAdapted() {
        String type = DeviceLayoutUtils.getScreenType(this);
        // pad横屏
        if (StringUtils2.equalsNullSafe(type, "pad_land")) {
            buttonAdapted();
            // 折叠屏全屏态
        } else if (DeviceLayoutUtils.isFoldScreenDevice() && DeviceLayoutUtils.isPadFullWindow(LotterySignActivity.this)) {
            DeviceLayoutUtils.setWidthByLayout(drawAgainButton, 1, 3);
            // pad竖屏非折叠态
        } else if (StringUtils2.equalsNullSafe(type, "pad_port") && !DeviceLayoutUtils
            .isFoldScreenDevice()) {
            buttonAdapted();
        }

    }

    private void buttonAdapted() {
        DeviceLayoutUtils.setWidthByLayout(drawAgainButton, 1, 4);
        // Shared by the landscape-pad and non-fold portrait-pad cases: width arguments (1, 4) and
        // a height value of 38.
        DeviceLayoutUtils.setHeightValue(drawAgainButton, 38.0f, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The app bar is refreshed on every configuration change; everything below runs only on
        // fold devices.
        refreshAppBar();
        if (!DeviceLayoutUtils.isFoldScreenDevice()) {
            return;
        }
        if (DeviceLayoutUtils.isPadFullWindow(LotterySignActivity.this)) {
            DeviceLayoutUtils.setWidthByLayout(drawAgainButton, 1, 3);
        } else {
            // The dimension is in pixels; dpToPx turns it back into dp, which setWidthValue(..., true)
            // turns into pixels again.
            float resId = getResources().getDimension(R.dimen.lottery_draw_again_original_width);
            float padding = SecurityHelper.dpToPx(LotterySignActivity.this, resId);
            DeviceLayoutUtils.setWidthValue(drawAgainButton, padding, true);
        }

        // 签到模块适配
        if (DeviceLayoutUtils.isFoldScreenDevice()) {
            // Sign, winner and award modules each switch between a full-window layout and their
            // normal layout, judged by the activity each controller holds.
            if (DeviceLayoutUtils.isPadFullWindow(signController.activity)) {
                signController.adaptFullWindowLayout();
            } else {
                signController.adaptNormalLayout();
            }
        }

        // 获奖名单模块适配
        if (DeviceLayoutUtils.isFoldScreenDevice()) {
            if (DeviceLayoutUtils.isPadFullWindow(winnerController.activity)) {
                winnerController.adaptFullWindowLayout(true);
            } else {
                BaseActivity activity = winnerController.activity;
                if (activity != null) {
                    float width = SecurityHelper.dpToPx(activity,
                        activity.getResources().getDimension(R.dimen.lottery_winner_bar_original_width));
                    DeviceLayoutUtils.setWidthValue(winnerController.winnerBar, width, true);
                    RecyclerView awardRecyclerView = winnerController.awardRecyclerView;
                    // Removes every decoration from index 0 until none remain, so repeated
                    // configuration changes never stack spacing; exactly one 4dp
                    // SpacesItemDecoration is then added.
                    while (awardRecyclerView.getItemDecorationCount() > 0) {
                        awardRecyclerView.removeItemDecorationAt(0);
                    }
                    int space = DeviceLayoutUtils.dipToPx(winnerController.activity, 4);
                    DeviceLayoutUtils.setWidthValue(winnerController.awardRecyclerView, -1.0f, false);
                    winnerController.awardRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
                    RecyclerView refreshedAwardView = winnerController.awardRecyclerView;
                    // Setting the same adapter again makes the RecyclerView drop its current item
                    // views and lay them out afresh with the new width and spacing.
                    refreshedAwardView.setAdapter(refreshedAwardView.getAdapter());
                    RecyclerView winnerRecyclerView = winnerController.winnerRecyclerView;
                    winnerRecyclerView.setAdapter(winnerRecyclerView.getAdapter());
                    winnerController.drawAgainView.setBackgroundResource(R.drawable.lottery_sign_draw_again_bgd);
                }
            }
            // Runs after either branch, so the winner layout is refreshed in full-window and
            // normal modes alike.
            winnerController.refreshLayout();
        }

        // 奖品模块适配
        if (DeviceLayoutUtils.isFoldScreenDevice()) {
            if (DeviceLayoutUtils.isPadFullWindow(awardController.activity)) {
                DeviceLayoutUtils.setWidthByLayout(awardController.bannerLayout, 1, 4);
            } else {
                DeviceLayoutUtils.setWidthValue(awardController.bannerLayout, -1.0f, false);
            }
        }
    }

    /**
     * Called twice from initView and on every configuration change, so the icon margins follow the
     * current screen type.
     */
    public final void refreshAppBar() {
        // refreshLayout re-applies the start and end icon margins for the screen type.
        appBar.refreshLayout();
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the window lacks focus, or when the view is null.
        if (!isCurrentActivityHasFocus() || view == null) {
            AppLogger.warn(true, TAG, new Object[]{"isCurrentActivityHasFocus is false"});
            return;
        }

        int id = view.getId();
        if (id == R.id.sign_tv_lottery_rule) {
            AppLogger.info(true, TAG, new Object[]{"lottery rule"});
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), LotteryRuleActivity.class.getName());

            startActivity(intent);

            // Records an empty map under the rule key after opening the rule page; 10 is only the
            // map's initial capacity.
            SharedHelpers.storeInMap("key_rule_of_lottery", new LinkedHashMap(10));
        } else if (id == R.id.lottery_tv_draw_again) {
            winnerController.drawAgain();
        } else {
            AppLogger.info(true, TAG, new Object[]{"No such view id"});
        }
    }

    public final HwAppBar.AppBarListener appBarListener = new HwAppBar.AppBarListener() {
        @Override
        public void onCancelClick() {
            finish();
        }

        @Override
        public void onOkClick() {
            if (!isCurrentActivityHasFocus()) {
                AppLogger.warn(true, TAG, new Object[]{"isCurrentActivityHasFocus is false"});
                return;
            }

            // 跳转到我的奖品界面
            Bundle bundle = new Bundle();
            // Passes the app bar title under enter_my_award_name, the same extra key
            // MyAllAwardListActivity reads.
            bundle.putString("enter_my_award_name", appBar.getTitle());
            LiveActivityStack.getInstance().jumpActivity(AppContextHelper.getAppContext(),
                MyAwardListActivity.class.getName(), bundle);
            SharedHelpers.storeInMap("key_mine_prizes", new LinkedHashMap(10));
        }

        @Override
        public void onOtherClick() {
            // Share goes through the static helper, which applies its own focus check.
            startShareActivity(LotterySignActivity.this);
        }
    };

    /**
     * 进入抽奖分享界面
     *
     * @param context 环境
     */
    public static void startShareActivity(LotterySignActivity context) {
        if (!context.isCurrentActivityHasFocus()) {
            AppLogger.warn(true, TAG, new Object[]{"isCurrentActivityHasFocus is false"});
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), LotteryShareActivity.class.getName());

        context.startActivity(intent);
    }

    /**
     * The listener has already dropped null events, so event is assumed non-null. Share success
     * triggers another draw. Person-info, credit and draw-count events refresh draw and sign info.
     * Each of the three preload-data events pushes the singleton's latest winner list, award list
     * or config into the matching controller. Empty or unknown names do nothing.
     */
    public static void handleEvent(LotterySignActivity context, EventBus.Event2 event) {
        ScoreDataManager instance = ScoreDataManager.getInstance();
        String action = event.name;

        AppLogger.info(true, TAG, new Object[]{"action = ", action});
        if (TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {
            case "lottery_share_success":
                context.winnerController.drawAgain();
                break;
            case "preload_person_info":
            case "credit_sum_changed":
            case "draw_count_changed":
                context.winnerController.refreshDrawInfo();
                context.signController.refreshSignInfo();
                break;
            case "preload_winner_data":
                // 刷新获奖名单
                context.winnerController.setWinnerData(instance.getWinnerList());
                break;
            case "preload_award_info_data":
                // 刷新奖品信息
                context.winnerController.setAwardData(instance.getAwardList());
                break;
            case "preload_config_data":
                // 刷新配置数据
                context.awardController.setConfigData(instance.getConfigData());
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到商详页
     *
     * @param context 环境
     * @param url 商详页url
     */
    public static void jumpToVmallDetail(LotterySignActivity context, String url) {
        // Leaving for a product page is skipped while another window holds focus.
        if (!context.isCurrentActivityHasFocus()) {
            AppLogger.warn(true, TAG, new Object[]{"isCurrentActivityHasFocus is false"});
            return;
        }

        // BI fields are filled only when the page has an intent; without one, an empty entity is
        // still reported and the jump still happens.
        LotteryAdvertBiEntity entity = new LotteryAdvertBiEntity();
        final Intent intent = context.getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            String source = safeIntent.getStringExtra("enterName");
            entity.setSource(source);

            // 广告数量为0时下标取0，否则按数量取模
            int mod = context.awardController.bannerAdapter.itemCount == 0 ? 0
                : context.awardController.bannerView.getSelectedIndex()
                % context.awardController.bannerAdapter.itemCount;
            // The zero-count guard avoids integer division by zero. With 3 banner items and
            // selected index 7, 7 % 3 gives "1".
            entity.setAdvertisingIndex(String.valueOf(mod));
            entity.setSubOpenId("play");
            entity.setDuration("");
            entity.setAdvertisingTitle("");
            // A null url is reported as an empty string, but the jump below still receives the
            // original url.
            if (url == null) {
                entity.setAdvertisingUrl("");
            } else {
                entity.setAdvertisingUrl(url);
            }
        }
        BiReporter.reportAdvBanner(entity);

        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(context, url);
        if (DeviceLayoutUtils.isPadLandscape(context)) {
            // The mask is shown only on a landscape pad; onResume hides it under the same
            // condition.
            context.refresher.showMask(context);
        }
    }

    /**
     * 签到结果提示
     *
     * @param context 上下文
     * @param code 提示中的数量
     */
    public static void showSignTips(LotterySignActivity context, int code) {
        // Zero or negative counts show nothing. A positive count both selects the plural form and
        // fills the number, so 1 and 3 produce differently worded toasts.
        if (code > 0) {
            ToastUtil.showToast(context.getResources().getQuantityString(
                R.plurals.sign_lottery_sign_tips, code, code));
        }
    }

    /**
     * 能否点击状态修改
     *
     * @param canBeClick 是否能被点击
     */
    public void setDrawAgainEnabled(boolean canBeClick) {
        // The button is null until initView runs, so early calls do nothing.
        if (drawAgainButton == null) {
            return;
        }

        float alpha;
        if (canBeClick) {
            alpha = 1.0f;
        } else {
            alpha = 0.38f;
        }
        // Disabling makes the button unclickable and dims it to 0.38 alpha; enabling restores
        // both.
        drawAgainButton.setClickable(canBeClick);
        drawAgainButton.setAlpha(alpha);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Once at least 3000 ms have passed since lastTouchTime, any touch action whose raw
        // coordinates fall inside the back icon's rectangle, edges included, finishes the page.
        // For example, an icon at (20, 40) of size 48x48 accepts x 20–68 and y 40–88.
        if (System.currentTimeMillis() - lastTouchTime >= 3000L) {
            // 点击返回图标，返回上一级界面
            int[] position = new int[2];
            if (appBar != null) {
                ImageView imgView = appBar.getLeftImage();
                if (imgView != null) {
                    imgView.getLocationInWindow(position);
                    int x = (int) ev.getRawX();
                    int y = (int) ev.getRawY();
                    int right = position[0] + imgView.getWidth();
                    int bottom = position[1] + imgView.getHeight();
                    if (x <= right && x >= position[0] && y <= bottom && y >= position[1]) {
                        finish();
                    }
                }
            }
        }

        // With touchEnabled false, every event is swallowed and reported as unhandled; otherwise
        // the result is whatever normal dispatch returns.
        if (touchEnabled && super.dispatchTouchEvent(ev)) {
            return true;
        }
        return false;
    }
}
