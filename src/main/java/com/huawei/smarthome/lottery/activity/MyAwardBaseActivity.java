/*
 * Hosts a three-tab pager of award pages (not used, used, expired), loads the user's awards and
 * sorts each award into one of three lists before handing each list to its page fragment. Award
 * data arrives through onResult, which posts it to MyAwardHandler; the handler parses the JSON
 * text and calls classifyAwards, or starts a QueryAwardTask when the parse yields nothing. Loading
 * starts in onStart, on a network-change event and after a returning activity with request code 2,
 * while request code 1 marks one cached award as exchanged and replays the cache through the same
 * onResult path. The selected tab lives in the static mCurrentTab, which drives both the label
 * colors and the indicator padding computed in updateTabWidth. Subclasses must fill fragments in
 * initFragments, because onCreate builds the adapter from that list right after the call.
 */
package com.huawei.smarthome.lottery.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cafebabe.AppContextHelper;
import cafebabe.CouponManager;
import cafebabe.DateFormatter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.JsonUtil2;
import cafebabe.AppLogger;
import cafebabe.MyAwardBackAction;
import cafebabe.AwardTabPageChangeListener;
import cafebabe.QueryAwardTask;
import cafebabe.BaseResultCallback;
import cafebabe.ScoreExchangeUtil;
import cafebabe.SharedHelpers;
import cafebabe.TaskExecutor;
import cafebabe.WeakHandler;

import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.ViewPagerIndicator;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.lottery.adapter.MyAwardViewPagerAdapter;
import com.huawei.smarthome.lottery.fragment.MyAwardBaseFragment;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import com.alibaba.fastjson.JSON;

/**
 * 电子券和奖品
 *
 */
public abstract class MyAwardBaseActivity extends BaseActivity implements View.OnClickListener, BaseResultCallback {
    /**
     * Log tag shared by the instance methods and by the static handler and classifyAwards.
     */
    public static final String TAG = MyAwardBaseActivity.class.getSimpleName();

    /**
     * 两次刷新电子券的最小间隔
     */
    private static final int DURATION = 2000;

    /**
     * Message code for award data that onResult posts and MyAwardHandler parses.
     */
    private static final int MSG_QUERY_AWARD = 0;

    /**
     * Number of tabs; used as the pager's offscreen page limit and to mirror tab indexes in RTL
     * layouts.
     */
    private static final int MAX_FRAGEMNT_NUM = 3;

    /**
     * 标题栏
     */
    public HwAppBar mAppBar;

    /**
     * 未使用
     */
    public TextView mUsableText;

    /**
     * 已使用
     */
    public TextView mUsedText;

    /**
     * 已过期
     */
    public TextView mExpiredText;

    /**
     * tab指示器
     */
    public ViewPagerIndicator mIndicator;

    /**
     * 主页面
     */
    public ViewPager mViewPager;

    /**
     * Container of the three tab labels; updateTabWidth resizes its width.
     */
    public LinearLayout mLinearLayout;

    /**
     * 当前tab属性
     */
    public static int mCurrentTab = 0;

    /**
     * Receivers of the three classified lists; each is null-checked before use, so a subclass may
     * leave any of them unset.
     */
    public MyAwardBaseFragment usableFragment;
    public MyAwardBaseFragment usedFragment;
    public MyAwardBaseFragment expiredFragment;

    /**
     * Time in ms of the last refresh started by request code 2, used to drop repeats within
     * DURATION.
     */
    public long mLastCouponTime;
    /**
     * Page fragments in logical tab order, reversed in place for RTL before the adapter is built.
     */
    public List<Fragment> fragments;
    /**
     * Created with this activity, which handleMessage receives back as its reference argument.
     */
    public MyAwardHandler mHandler;

    /**
     * 是否有墙纸奖品
     */
    public boolean mIsHasWallpaperAward;

    /**
     * Binds views, sizes the tabs, registers for network-change events and builds the pager;
     * initFragments must run before the RTL reversal and the adapter, which both read fragments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.score_exchange_bg_start_light_brown));
        mHandler = new MyAwardHandler(this);
        mAppBar = findViewById(R.id.my_award_title_bar);
        mUsableText = findViewById(R.id.usable_text);
        mUsedText = findViewById(R.id.used_text);
        mExpiredText = findViewById(R.id.expired_text);
        updateRootViewMargin(findViewById(R.id.award_root), 0, 0);
        mUsableText.setText(R.string.lottery_award_not_used);
        mUsedText.setText(R.string.lottery_already_used);
        mExpiredText.setText(R.string.lottery_out_of_date);
        mLinearLayout = findViewById(R.id.tx_linear_layout);
        mIndicator = findViewById(R.id.award_view_pager_indicator);
        mViewPager = findViewById(R.id.award_view_pager);
        // Runs only after the labels and container are bound, because updateTabWidth returns early
        // while any of them is null.
        updateTabWidth();

        mAppBar.setAppBarListener(new MyAwardBackAction(this));
        mUsableText.setOnClickListener(this);
        mUsedText.setOnClickListener(this);
        mExpiredText.setOnClickListener(this);
        mAppBar.refreshLayout();
        // Registered here and removed in onDestroy; the callback re-queries awards when the
        // network comes back.
        EventBus.register(mEventCallback, 0, "network_changed");
        initFragments();
        // In RTL the pages are stored in reverse, so page position 0 holds the last logical tab;
        // getDisplayIndex maps tab numbers back to positions.
        if (DeviceLayoutUtils.isRtlLayout()) {
            Collections.reverse(fragments);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MyAwardViewPagerAdapter mViewPagerAdapter = new MyAwardViewPagerAdapter(supportFragmentManager, fragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        // A limit of 3 on each side of the current page keeps every one of the three pages
        // created.
        mViewPager.setOffscreenPageLimit(MAX_FRAGEMNT_NUM);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setFades(false);
        mIndicator.setOnPageChangeListener(new AwardTabPageChangeListener(this));
    }

    /**
     * Must fill fragments; onCreate reverses it and hands it to the adapter immediately after this
     * call.
     */
    public abstract void initFragments();

    /**
     * RTL布局下转换tab下标
     *
     * @param index index
     * @return int
     */
    public int getDisplayIndex(int index) {
        int value = index;
        // Example in RTL: tab 0 maps to position 3 - 1 - 0 = 2, tab 2 maps to 0, and tab 1 stays
        // 1; in LTR the index is returned unchanged.
        if (DeviceLayoutUtils.isRtlLayout()) {
            // 开启了RTL布局
            value = MAX_FRAGEMNT_NUM - 1 - index;
        }
        return value;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不需要存储数据
    }

    /**
     * Measures the unwrapped width of the label's current text with its own paint, rounded to
     * pixels, and returns 0 for a null view; unlike updateTabWidth's measurement it excludes
     * padding.
     */
    public final int getTextWidth(TextView textView) {
        if (textView == null) {
            return 0;
        }
        TextPaint paint = textView.getPaint();
        return Math.round(Layout.getDesiredWidth(textView.getText(), paint));
    }

    /**
     * Sizes the tab bar as three equal cells wide enough for the widest label plus padding, clamps
     * that to the screen, then pads the indicator so its mark sits under the current tab's text.
     */
    public final void updateTabWidth() {
        if (mLinearLayout == null) {
            return;
        }
        if (mUsableText == null || mUsedText == null || mExpiredText == null) {
            return;
        }
        // Stays -1 if any paint is missing, which makes the method return without resizing.
        int width = -1;
        Paint usedPaint = mUsableText.getPaint();
        Paint usedPaint2 = mUsedText.getPaint();
        Paint usedPaint3 = mExpiredText.getPaint();
        if (usedPaint != null && usedPaint2 != null && usedPaint3 != null) {
            float usablePaintWidth = usedPaint.measureText(
                    AppContextHelper.getStringById(R.string.lottery_award_not_used))
                    + mUsableText.getPaddingLeft() + mUsableText.getPaddingRight();
            float usedPaintWidth = usedPaint2.measureText(
                    AppContextHelper.getStringById(R.string.lottery_already_used))
                    + mUsedText.getPaddingLeft() + mUsedText.getPaddingRight();
            float expiredPaintWidth = usedPaint3.measureText(
                    AppContextHelper.getStringById(R.string.lottery_out_of_date))
                    + mExpiredText.getPaddingLeft() + mExpiredText.getPaddingRight();
            // Each float is truncated before comparing, and the widest label sets all three cells.
            // Example: widths 100, 120 and 90 px give 120 * 3 = 360 px.
            width =  Math.max(Math.max((int) usablePaintWidth, (int) usedPaintWidth),
                    (int) expiredPaintWidth) * 3;
        }
        if (width <= 0) {
            return;
        }
        DisplayMetrics metrics = DeviceLayoutUtils.getWindowDisplayMetrics(getWindow());
        int screenWidth = metrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = mLinearLayout.getLayoutParams();
        if (layoutParams == null || screenWidth <= 0) {
            return;
        }
        // Narrow content is widened to two thirds of the screen and content wider than the screen
        // is capped. Example on a 1080 px screen: 360 (720 <= 1080) becomes 720, 1200 becomes
        // 1080, and 600 stays 600 because 1200 > 1080 and 600 < 1080.
        if (width * 2 <= screenWidth) {
            width = screenWidth * 2 / 3;
        } else if (width >= screenWidth) {
            width = screenWidth;
        }
        layoutParams.width = width;
        mLinearLayout.setLayoutParams(layoutParams);
        // Padding is half of the cell width minus the selected label's text width. Example: width
        // 720 and a 100 px label give (240 - 100) / 2 = 70.
        int tab = mCurrentTab;
        if (mIndicator != null && width > 0 && tab >= 0) {
            ViewGroup.LayoutParams indicatorLayoutParams = mIndicator.getLayoutParams();
            if (indicatorLayoutParams != null) {
                int padding;
                if (tab == 0) {
                    padding = ((width / 3) - getTextWidth(mUsableText)) / 2;
                } else if (tab == 1) {
                    padding = ((width / 3) - getTextWidth(mUsedText)) / 2;
                } else if (tab == 2) {
                    padding = ((width / 3) - getTextWidth(mExpiredText)) / 2;
                } else {
                    // A tab outside 0..2 leaves the indicator unchanged, though the container
                    // width was already applied.
                    return;
                }
                indicatorLayoutParams.width = width;
                mIndicator.setPadding(padding);
                mIndicator.setLayoutParams(indicatorLayoutParams);
            }
        }
    }

    /**
     * Static nested handler, so it keeps no implicit reference to the activity; it turns award
     * JSON into entities and classifies them.
     */
    public static class MyAwardHandler extends WeakHandler {

        public MyAwardHandler(MyAwardBaseActivity view) {
            super(view);
        }

        @Override
        public void handleMessage(Object reference, Message message) {
            MyAwardBaseActivity activity = (MyAwardBaseActivity) reference;
            // A null reference or message drops the message.
            if (activity == null || message == null) {
                return;
            }
            switch (message.what) {
                case MSG_QUERY_AWARD:
                    Object obj = message.obj;
                    // Non-String payloads are ignored without starting a reload.
                    if (!(obj instanceof String)) {
                        break;
                    }
                    List<MyAwardEntity> myAwardEntityList = JsonUtil2.parseAwardList((String) obj);
                    // A null or empty parse result starts a QueryAwardTask with flag 1 instead of
                    // classifying.
                    if (myAwardEntityList == null || myAwardEntityList.isEmpty()) {
                        AppLogger.info(true, TAG, new Object[]{"myAwardEntityList is empty"});
                        TaskExecutor.getInstance().execute(new QueryAwardTask(activity, 1));
                        return;
                    }
                    AppLogger.info(true, TAG, new Object[]{"myAwardEntityList myAwardEntityList size:", myAwardEntityList.size()});
                    // fromTag 1 is the value for which classifyAwards shows empty views on an
                    // empty list.
                    classifyAwards(activity, myAwardEntityList, 1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Splits awards into usable, used and expired lists, hands each list to its fragment with
     * fromTag, and records in ScoreExchangeUtil whether there is nothing to show.
     */
    public static void classifyAwards(MyAwardBaseActivity activity, List<MyAwardEntity> myAwardQueryResponse,
        int fromTag) {
        if (myAwardQueryResponse == null || myAwardQueryResponse.isEmpty()) {
            AppLogger.warn(true, TAG,
                new Object[] {"prizeClassify myAwardQueryResponse myAwardEntities is null and fromTag : ", fromTag});
            ScoreExchangeUtil.setAwardEmptyFlag("true");
            // Empty views are shown only for fromTag 1; any other tag only sets the empty flag.
            if (fromTag == 1) {
                if (activity.usableFragment != null) {
                    activity.usableFragment.showEmptyView();
                }

                if (activity.usedFragment != null) {
                    activity.usedFragment.showEmptyView();
                }

                if (activity.expiredFragment != null) {
                    activity.expiredFragment.showEmptyView();
                }
            }
            return;
        }

        ScoreExchangeUtil.setAwardEmptyFlag("false");
        List<MyAwardEntity> usable = SharedHelpers.logNewSizedList(true, TAG,
            new Object[]{"myAwardEntities size:", myAwardQueryResponse.size(), ", "
                    + "fromTag : ",
            fromTag}, 16);
        List<MyAwardEntity> used = new ArrayList<>(16);
        List<MyAwardEntity> expired = new ArrayList<>(16);
        // Reset for every award; a wallpaper subtype leaves it false, so that award only sets
        // mIsHasWallpaperAward and goes into no list.
        boolean isPrizeDisplay = false;
        for (MyAwardEntity myAward : myAwardQueryResponse) {
            isPrizeDisplay = false;
            // Entries without an exchange status are skipped before the wallpaper check, so they
            // set no flag.
            if (myAward == null || TextUtils.isEmpty(myAward.getExchangeStatus())) {
                continue;
            }
            if (myAward.getAwardSubType() == null
                    || !TextUtils.equals(myAward.getAwardSubType(), "SmartHomeWallpaper")) {
                isPrizeDisplay = true;
            } else {
                activity.mIsHasWallpaperAward = true;
            }

            if (!isPrizeDisplay) {
                continue;
            }
            // Routing: not_exchange goes to usable; is_exchange goes to used, except type "2"
            // awards whose coupon status is not "4", which go to usable; out_of_date and abandond
            // go to expired; any other status is only logged.
            if (TextUtils.equals(myAward.getExchangeStatus(), "not_exchange")) {
                usable.add(myAward);
            } else if (TextUtils.equals(myAward.getExchangeStatus(), "is_exchange")) {
                // 兑换状态区分出 已使用， 未使用
                if (TextUtils.equals(myAward.getAwardType(), "2")) {
                    // An exchanged type "2" award without coupon info counts as used.
                    if (myAward.getCouponInfoEntity() == null) {
                        AppLogger.warn(true, TAG, new Object[]{"getCouponInfoEntity is null"});
                        used.add(myAward);
                        continue;
                    }
                    if (TextUtils.equals(myAward.getCouponInfoEntity().getStatus(), "4")) {
                        used.add(myAward);
                    } else {
                        usable.add(myAward);
                    }
                } else {
                    used.add(myAward);
                }
            } else if (TextUtils.equals(myAward.getExchangeStatus(), "out_of_date")) {
                expired.add(myAward);
            } else if (TextUtils.equals(myAward.getExchangeStatus(), "abandond")) {
                expired.add(myAward);
            } else {
                AppLogger.warn(true, TAG, new Object[]{"no prize"});
            }
        }
        AppLogger.info(true, TAG, new Object[]{"usable : ", usable.size(), ", used : ", used.size(),
            ", expired : ", expired.size(), ", fromTag : ", fromTag});
        // The flag set to false above goes back to true when every award was skipped or unknown
        // and no wallpaper award was seen.
        if (usable.isEmpty() && used.isEmpty() && expired.isEmpty() && !activity.mIsHasWallpaperAward) {
            ScoreExchangeUtil.setAwardEmptyFlag("true");
        }
        // Each non-null fragment receives its list even when that list is empty.
        if (activity.usableFragment != null) {
            activity.usableFragment.onMyAwardDataChange(usable, fromTag);
        }
        if (activity.usedFragment != null) {
            activity.usedFragment.onMyAwardDataChange(used, fromTag);
        }
        if (activity.expiredFragment != null) {
            activity.expiredFragment.onMyAwardDataChange(expired, fromTag);
        }
    }

    /**
     * Without a network shows a toast and stops; otherwise asks CouponManager for awards, passing
     * this activity as the callback whose onResult posts the data to mHandler.
     */
    public final void queryAwards() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(R.string.update_network_error);
            return;
        }
        CouponManager.getInstance().requestAwards(1, this);
    }

    /**
     * Request code 2 starts a fresh award query, throttled by DURATION; request code 1 reads an
     * award id from the extra "extra_key_award_id" and marks that award exchanged in the cache.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            AppLogger.info(true, TAG, new Object[]{"coupon result"});
            long temp = System.currentTimeMillis();
            // A result within 2000 ms of the last refresh is ignored, and the > 0 check lets a
            // clock that moved backwards still refresh. Example: last 10000, now 11500 gives 1500
            // < 2000 and returns; now 12500 refreshes.
            if (temp - mLastCouponTime > 0 && temp - mLastCouponTime < DURATION) {
                AppLogger.warn(true, TAG, new Object[]{"less DURATION"});
                return;
            }
            // Stamped only when a query is actually attempted.
            mLastCouponTime = temp;
            queryAwards();
        } else if (requestCode == 1) {
            AppLogger.info(true, TAG, new Object[]{"award result"});
            if (data == null) {
                AppLogger.warn(true, TAG, new Object[]{"data is null"});
                return;
            }
            String awardId = SharedHelpers.getSafeStringExtra(data, "extra_key_award_id");
            if (TextUtils.isEmpty(awardId)) {
                AppLogger.warn(true, TAG, new Object[]{"awardId is empty"});
                return;
            }
            updateAwardStatus(awardId);
        } else {
            AppLogger.warn(true, TAG, new Object[]{"no result need deal with"});
        }
    }

    /**
     * 修改缓存报文为 已兑奖状态
     */
    private void updateAwardStatus(String awardId) {
        // Edits CouponManager's in-memory list, loading the saved list first when it is empty,
        // then saves the list and feeds it back through onResult as JSON so it is reclassified
        // like a server reply.
        CouponManager couponManager = CouponManager.getInstance();
        if (!TextUtils.isEmpty(awardId)) {
            if (couponManager.myAwardEntities.isEmpty()) {
                AppLogger.warn(true, "tx4", new Object[]{"mMyAwardEntities size is zero"});
                couponManager.myAwardEntities.addAll(couponManager.loadAwards());
            }
            for (MyAwardEntity myAwardEntity : couponManager.myAwardEntities) {
                if (myAwardEntity != null && TextUtils.equals(awardId, myAwardEntity.getAwardId())) {
                    String temp = DateFormatter.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis()));
                    if (!TextUtils.isEmpty(temp)) {
                        // Turns the "yyyy-MM-dd HH:mm:ss" text into "yyyy-MM-ddTHH:mm:ssZ" form;
                        // if formatting yields an empty string the exchange time is left
                        // untouched.
                        String time = temp.replace(" ", "T");
                        time = time + "Z";
                        AppLogger.warn(true, "tx4", new Object[]{"exchangeTime:", time});
                        myAwardEntity.setExchangeTime(time);
                    }
                    // Only the first matching award is changed; if no id matches, the list is
                    // still saved and replayed unchanged.
                    myAwardEntity.setExchangeStatus("is_exchange");
                    break;
                }
            }
            couponManager.saveAwards(couponManager.myAwardEntities);
            // Code 0 with non-null data makes onResult post the JSON to mHandler, which
            // reclassifies all three tabs.
            onResult(0, "OK",
                JSON.toJSONString(couponManager.myAwardEntities));
        }
    }

    /**
     * Each label selects its logical tab and moves the pager to the RTL-adjusted position.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.usable_text) {
            updateTabSelection(0);
            mViewPager.setCurrentItem(getDisplayIndex(0));
        } else if (id == R.id.used_text) {
            updateTabSelection(1);
            mViewPager.setCurrentItem(getDisplayIndex(1));
        } else if (id == R.id.expired_text) {
            updateTabSelection(2);
            mViewPager.setCurrentItem(getDisplayIndex(2));
        } else {
            AppLogger.warn(true, TAG, new Object[]{"no viewId click"});
        }
    }

    /**
     * updateTabSelection 更新选择
     *
     * @param userfulClassifyTab userfulClassifyTab
     */
    public void updateTabSelection(int userfulClassifyTab) {
        // Stored statically so onStart and updateTabWidth read it; any value other than 0 or 1
        // highlights the expired tab.
        mCurrentTab = userfulClassifyTab;
        if (userfulClassifyTab == 0) {
            setTabTextColor(mUsableText, true);
            setTabTextColor(mUsedText, false);
            setTabTextColor(mExpiredText, false);
        } else if (userfulClassifyTab == 1) {
            setTabTextColor(mUsableText, false);
            setTabTextColor(mUsedText, true);
            setTabTextColor(mExpiredText, false);
        } else {
            setTabTextColor(mUsableText, false);
            setTabTextColor(mUsedText, false);
            setTabTextColor(mExpiredText, true);
        }
        // Re-run so the indicator padding matches the newly selected label's text width.
        updateTabWidth();
    }

    /**
     * 设置tab字体颜色
     *
     * @param tv    tv
     * @param isWhite isWhite
     */
    public final void setTabTextColor(TextView tv, boolean isWhite) {
        // tv must not be null; true applies the brown color and false the black one.
        if (isWhite) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.score_exchange_my_award_brown));
        } else {
            tv.setTextColor(ContextCompat.getColor(this, R.color.score_exchange_my_award_bar_black));
        }
    }

    /**
     * Restores the pager and highlight from the static mCurrentTab, then starts a QueryAwardTask
     * with flag 0 and a network query each time the activity starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        int tab = mCurrentTab;
        mViewPager.setCurrentItem(getDisplayIndex(tab));
        updateTabSelection(tab);
        TaskExecutor.getInstance().execute(new QueryAwardTask(this, 0));
        queryAwards();
    }

    /**
     * Region code this activity reports to BaseActivity.
     */
    @Override
    public String getSupportRegion(){
        return "ZH";
    }

    /**
     * Callback for the award request and for updateAwardStatus; only code 0 with data is forwarded
     * as a MSG_QUERY_AWARD message, other results are just logged.
     */
    @Override
    public void onResult(int code, String result, @Nullable Object data) {
        AppLogger.info(true, TAG, new Object[]{"onResult errorCode :", code});
        if (code == 0 && data != null) {
            Message message = mHandler.obtainMessage(MSG_QUERY_AWARD, data);
            mHandler.sendMessage(message);
        }
    }

    /**
     * Reacts only to network_changed; on a usable network it repeats the loading steps of onStart.
     */
    public EventBus.EventListener2 mEventCallback = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            String action = getEventAction(MyAwardBaseActivity.this, event);
            if ("network_changed".equals(action)) {
                AppLogger.info(true, TAG, new Object[]{"mEventBusCallback NETWORK_CHANGED"});
                MyAwardBaseActivity activity = MyAwardBaseActivity.this;
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    TaskExecutor.getInstance().execute(new QueryAwardTask(activity, 0));
                    activity.queryAwards();
                }
            }
        }
    };

    /**
     * Returns the event name, or an empty string for a null event or an empty name; the activity
     * parameter is not read.
     */
    public static String getEventAction(MyAwardBaseActivity activity, EventBus.Event2 event) {
        String action = "";
        if (event == null) {
            AppLogger.warn(true, TAG, new Object[]{"getEventAction event is null"});
        } else {
            String name = event.name;
            if (TextUtils.isEmpty(name)) {
                AppLogger.warn(true, TAG, new Object[]{"getEventAction action is empty"});
            } else {
                AppLogger.info(true, TAG, new Object[]{"getEventAction action: ", name});
                action = name;
            }
        }
        return action;
    }

    /**
     * Re-measures the tabs because screen width and label widths can change with the
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        mAppBar.refreshLayout();
        updateTabWidth();
    }


    /**
     * Balances the registration in onCreate so the bus stops calling back into a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mEventCallback);
    }
}
