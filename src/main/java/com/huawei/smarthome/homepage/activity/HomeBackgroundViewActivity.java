/*
 * Shows a swipeable pager of wallpapers for one home and lets the user either apply the current
 * wallpaper or, when it still has to be bought with score points, open the exchange flow. onCreate
 * reads the entry source from the intent (home management, score detail or message center). From
 * that source it builds the wallpaper list, a per-wallpaper download-state list and one fragment
 * per non-null item. The pager listener and the fragment callbacks are given this activity. The
 * apply button checks the position and the download state, then saves, records, applies and
 * reports the wallpaper before leaving the page. An event-bus listener and a home-state listener
 * are registered in onCreate and removed in onDestroy; they refresh the exchange UI and the bottom
 * margins.
 */
package com.huawei.smarthome.homepage.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cafebabe.ActivityCallbackManager;
import cafebabe.ActivityStackManager;
import cafebabe.AppContextHelper;
import cafebabe.BiReporter;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.HomeBackgroundAppBarListener;
import cafebabe.HomeBackgroundPageListener;
import cafebabe.JsonUtil3;
import cafebabe.Logger;
import cafebabe.ScoreAwardHelper;
import cafebabe.ScreenUtils;
import cafebabe.SharedHelpers;
import cafebabe.ThemeManager;
import cafebabe.WallpaperCacheManager;
import cafebabe.WallpaperFragmentCallback;
import cafebabe.ScoreExchangeUtil;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homepage.fragment.WallpaperItemFragment;
import com.huawei.smarthome.view.CustomViewPager;
import com.huawei.uikit.phone.hwbubblelayout.widget.HwBubbleLayout;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 家居页面壁纸展示页面
 */
public class HomeBackgroundViewActivity extends BaseActivity implements View.OnClickListener,
        ActivityStackManager.HomeStateListener {
    /**
     * log tag
     */
    public static final String TAG = HomeBackgroundViewActivity.class.getSimpleName();

    /**
     * One fragment per non-null wallpaper item. If the list contains nulls, fragment indexes no
     * longer line up with item indexes: with items [A, null, B], B is the second fragment but was
     * created with index 2.
     */
    public ArrayList<WallpaperItemFragment> mFragments = new ArrayList<WallpaperItemFragment>(10);

    /**
     * Stays null when intent parsing fails. Every reader checks for null before indexing.
     */
    public ArrayList<WallpaperItem> mWallpaperItemList;

    public HwAppBar mAppBar;

    public HwButton mApplyButton;

    /**
     * Index into mWallpaperItemList for the page being shown. It defaults to 0 for sources that do
     * not pass a position.
     */
    public int mWallpaperPosition;

    public HwBubbleLayout mBubbleTipRight;

    /**
     * One entry per wallpaper, each starting at -1. onClick lets applying continue only when the
     * entry at the current position is 0.
     */
    public ArrayList<Integer> mWallpaperStates;

    /**
     * The home the wallpaper is recorded for. It falls back to the current home when the intent
     * has none.
     */
    public String mHomeId;

    // 壁纸页面来源
    public String mFromSource;

    public LinearLayout mClickToExchangeLayout;

    public TextView mWallpaperExchangeCount;

    public ImageView mWallpaperExchangeBean;

    /**
     * Set only for the score-detail source. updateExchangeView prefers it over looking up an award
     * by item id.
     */
    public ScoreAwardTable mScoreAwardTable;

    /**
     * 兑换成功后刷新壁纸兑换状态
     */
    public final EventBus.EventListener2 mUpdateWallpaperWhenExchanged = new EventBus.EventListener2() {
        // Acts only on events named "update_after_exchange". It marks the current wallpaper as
        // exchanged and then redraws the apply and exchange controls.
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            if (eventName.equals("update_after_exchange")) {
                HomeBackgroundViewActivity.this.markWallpaperExchanged();
                HomeBackgroundViewActivity.this.updateExchangeView();
            }
        }
    };

    /**
     * Type 2 makes updateExchangeView's type-1 check fail, so the apply button replaces the
     * exchange layout.
     */
    private void markWallpaperExchanged() {
        WallpaperItem currentWallpaper = getCurrentWallpaper();
        if (currentWallpaper != null) {
            currentWallpaper.setWallpaperType(2);
        }
    }

    /**
     * 设置状态栏字体黑色
     *
     * @param isDark 是否黑色字体
     */
    public final void setStatusBarDark(boolean isDark) {
        ActivityCallbackManager.getInstance().setStatusBarDark(this, isDark);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_background_view);
        // Registered before intent parsing so that it is in place even if the activity finishes
        // early. onDestroy unregisters it.
        EventBus.register(mUpdateWallpaperWhenExchanged, 2, "update_after_exchange");
        Intent intent = getIntent();
        // Each break out of this labeled block skips creating mWallpaperStates, but onCreate still
        // goes on to build the views. finish() likewise does not stop the remaining code from
        // running.
        parseIntent:
        if (intent == null) {
            Logger.error(true, TAG, "intent == null");
            finish();
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            mHomeId = safeIntent.getStringExtra("home_id");
            if (TextUtils.isEmpty(mHomeId)) {
                mHomeId = DataBaseApi.getCurrentHomeId();
            }
            mFromSource = safeIntent.getStringExtra("extra_wallpaper_from");
            // Home management passes the whole list and a start position. A null list or an
            // out-of-range position finishes the page, for example position 3 with only 3 items.
            if (TextUtils.equals(mFromSource, "wallpaper_from_home_manage")) {
                // 从家管理入口进入
                mWallpaperPosition = safeIntent.getIntExtra("extra_wallpaper_position", 0);
                mWallpaperItemList = safeIntent.getParcelableArrayListExtra("extra_wallpaper_item_list");
                if (mWallpaperItemList == null || mWallpaperPosition < 0
                        || mWallpaperPosition >= mWallpaperItemList.size()) {
                    Logger.error(true, TAG, "mWallpaperItemList == null or invalid position");
                    finish();
                    break parseIntent;
                }
            } else if (TextUtils.equals(mFromSource, "wallpaper_from_score")) {
                // 从积分详情页进入
                String scoreAwardString = safeIntent.getStringExtra("score_award_table_key");
                // A score entry carries one serialized award. If it cannot be parsed, the list
                // stays null and the page shows no wallpapers.
                mScoreAwardTable = JsonUtil3.parseObject(scoreAwardString, ScoreAwardTable.class);
                if (mScoreAwardTable == null) {
                    Logger.warn(true, TAG, "mScoreAwardTable == null so return");
                    break parseIntent;
                }
                ArrayList<ScoreAwardTable> list = new ArrayList<>(10);
                list.add(mScoreAwardTable);
                mWallpaperItemList = ScoreAwardHelper.toWallpaperItems(list);
            } else if (TextUtils.equals(mFromSource, "wallpaper_from_message_center")) {
                // 从消息中心进入，从已赠送的我的壁纸中获得模型
                String wallpaperId = safeIntent.getStringExtra("score_award_wallpaper_id");
                // Searches the stored list of the user's own wallpapers for the first non-null
                // item whose id matches the id passed in the intent.
                List<WallpaperItem> myWallpaperModels = JsonUtil3
                        .parseArray(DataBaseApi.getInternalStorage("my_wallpaper_item_list_key"),
                                WallpaperItem.class);
                WallpaperItem wallpaperItem = null;
                if (myWallpaperModels != null) {
                    for (WallpaperItem item : myWallpaperModels) {
                        if (item == null) {
                            continue;
                        }
                        if (TextUtils.equals(wallpaperId, item.getWallpaperId())) {
                            wallpaperItem = item;
                            break;
                        }
                    }
                }
                if (wallpaperItem == null) {
                    Logger.warn(true, TAG, "wallpaperItem == null so return");
                    break parseIntent;
                }
                ArrayList<WallpaperItem> list = new ArrayList<>(10);
                list.add(wallpaperItem);
                mWallpaperItemList = list;
            } else {
                Logger.warn(true, TAG, "invalid resource");
                break parseIntent;
            }
            // The capacity argument is only a size hint. The loop fills exactly one -1 per
            // wallpaper item, so the state list and the item list have equal size.
            mWallpaperStates = new ArrayList<>(mFragments.size());
            for (int i = 0; i < mWallpaperItemList.size(); i++) {
                mWallpaperStates.add(-1);
            }
        }

        mAppBar = findViewById(R.id.home_background_bar);
        mAppBar.setAppBarBackground(android.R.color.transparent);
        mBubbleTipRight = findViewById(R.id.bubble_tip_right);
        // Because && binds tighter than ||, this reads as "pad, or a fold screen in full pad
        // window".
        if (DeviceLayoutUtils.isPadDevice() || DeviceLayoutUtils.isFoldScreenDevice() &&
                DeviceLayoutUtils.isPadFullWindow(AppContextHelper.getAppContext())) {
            mBubbleTipRight.setArrowPosition(16);
        }
        int[] margins = DeviceLayoutUtils.getDefaultMargins(this, 0);
        if (margins.length < 2) {
            Logger.error(true, TAG, "setStatusBarMargin margins is an exception array");
        } else {
            // Horizontal margin is 8dp plus the layout start margin. For example, 24px (8dp at
            // density 3) plus a 16px start margin gives 40px. The vertical margin is the status
            // bar height, which keeps the app bar below it.
            margins[0] = +DeviceLayoutUtils.dpToPx(8.0f)
                    + AppContextHelper.ScreenInfo.INSTANCE.layoutMarginStart;
            margins[1] = ScreenUtils.getStatusBarHeight();
            DeviceLayoutUtils.setMarginsFromArray(mAppBar, margins);
        }
        mApplyButton = findViewById(R.id.apply_button);
        mApplyButton.setOnClickListener(this);

        // 初始化积分兑换相关控件
        mClickToExchangeLayout = findViewById(R.id.ll_wallpaper_click_to_exchange);
        DeviceLayoutUtils.setWidthByScreen(mClickToExchangeLayout, this);
        mWallpaperExchangeCount = findViewById(R.id.tv_wallpaper_exchange_count);
        mWallpaperExchangeBean = findViewById(R.id.iv_wallpaper_exchange_bean);
        // Must run after the app bar, bubble, apply button and exchange layout are found, because
        // it dereferences all four without null checks.
        updateExchangeView();

        DeviceLayoutUtils.setWidthByScreen(mApplyButton, this);

        // 处于深色模式的时候填充背景颜色
        FrameLayout wallDarkLayout = findViewById(R.id.wall_dark_layout);
        if (DarkModeUtils2.isDarkMode2()) {
            wallDarkLayout.setBackgroundColor(AppContextHelper
                    .getColorById(R.color.wallpaper_item_background_color));
            wallDarkLayout.setVisibility(View.VISIBLE);
        } else {
            wallDarkLayout.setVisibility(View.GONE);
        }

        CustomViewPager viewPager = findViewById(R.id.view_pager);

        viewPager.addOnPageChangeListener(new HomeBackgroundPageListener(this));
        // 为每个壁纸分配一个fragment用以显示
        if (mWallpaperItemList != null) {
            for (int i = 0; i < mWallpaperItemList.size(); i++) {
                if (mWallpaperItemList.get(i) != null) {
                    mFragments.add(WallpaperItemFragment.newInstance(mWallpaperItemList.get(i), i,
                            new WallpaperFragmentCallback(this)));
                }
            }
        }
        viewPager.setAdapter(new WallpaperPagerAdapter(getSupportFragmentManager(), mFragments));
        // The range check guards the message-center and score sources, where the list can be null.
        // For those sources the position is left at 0.
        if (mWallpaperPosition >= 0 && mWallpaperItemList != null
                && mWallpaperPosition < mWallpaperItemList.size()) {
            viewPager.setCurrentItem(mWallpaperPosition);
        }
        updateAppBarTheme();
        mAppBar.setAppBarListener(new HomeBackgroundAppBarListener(this));
        applyBottomMargins();

        List<ActivityStackManager.HomeStateListener> stateListeners =
                ActivityStackManager.getInstance().stateListeners;
        // Registers for onHide and onShowUp callbacks. onDestroy removes this listener again.
        stateListeners.add(this);
    }

    /**
     * Lifts both bottom controls above the navigation bar. For example, 24dp is 72px at density 3;
     * adding a 126px bar gives a bottom margin of 198px, or 72px when the bar is hidden. The
     * margin is applied only when the parent uses RelativeLayout params.
     */
    public final void applyBottomMargins() {
        // 刷新底部按钮栏位置
        if (mApplyButton != null && mApplyButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams buttonLp = (RelativeLayout.LayoutParams) mApplyButton.getLayoutParams();
            int navigationBarHeight = getNavigationBarHeight();
            buttonLp.setMargins(0, 0, 0, DeviceLayoutUtils.dpToPx(24.0f) + navigationBarHeight);
            mApplyButton.setLayoutParams(buttonLp);
        }
        if (mClickToExchangeLayout != null && mClickToExchangeLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams buttonLp = (RelativeLayout.LayoutParams) mClickToExchangeLayout.getLayoutParams();
            int navigationBarHeight = getNavigationBarHeight();
            buttonLp.setMargins(0, 0, 0, DeviceLayoutUtils.dpToPx(24.0f) + navigationBarHeight);
            mClickToExchangeLayout.setLayoutParams(buttonLp);
        }
    }

    /**
     * 获取当前所在位置的wallpaperItem模型
     *
     * @return wallpaperItem模型
     */
    public final WallpaperItem getCurrentWallpaper() {
        // Returns null, rather than throwing, when the list is missing or the position is out of
        // range. Callers treat null as "nothing to show".
        if (mWallpaperItemList != null && mWallpaperPosition >= 0 && mWallpaperPosition < mWallpaperItemList.size()) {
            return mWallpaperItemList.get(mWallpaperPosition);
        } else {
            Logger.warn(true, TAG, "getCurrentWallpaper position invalid");
            return null;
        }
    }

    /**
     * 判断设备是否为全面屏手机，虚拟按键条是否隐藏，若隐藏则无需将此按钮上移
     *
     * @return 0:隐藏 其他: 虚拟按键条高度
     */
    public final int getNavigationBarHeight() {
        if (ActivityStackManager.getInstance().isNavigationBarHidden()) {
            return 0;
        }
        Resources resources = getResources();
        // Reads the platform's own navigation_bar_height dimension by name from the "android"
        // package.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Logger.error(true, TAG, "onClick view is null");
            return;
        }
        if (view.getId() == R.id.apply_button) {
            // Requires a non-empty list and an in-range position. Otherwise the user sees the
            // time-out tip toast.
            boolean isPositionValid = (mWallpaperItemList != null && mWallpaperItemList.size() != 0
                    && mWallpaperPosition >= 0 && mWallpaperPosition < mWallpaperItemList.size());
            if (!isPositionValid) {
                Logger.warn(true, TAG, "apply wallpaper fail position invalid");
                isPositionValid = false;
            }
            if (!isPositionValid) {
                Logger.warn(true, TAG, "doApplyWallpaper wallpaper list invalid");
                ToastUtil.showToast(R.string.device_control_time_out_tip);
            } else {
                // 判断壁纸资源是否下载成功
                if (mWallpaperStates != null && mWallpaperPosition < mWallpaperStates.size()
                        && mWallpaperStates.get(mWallpaperPosition) == 0) {
                    String wallpaperCachePath = WallpaperCacheManager.getInstance()
                            .getCachedFilePath(mWallpaperItemList.get(mWallpaperPosition), false);
                    // An empty cache path blocks applying unless the item is the preset wallpaper.
                    if (TextUtils.isEmpty(wallpaperCachePath) && !TextUtils
                            .equals("preset0001",
                                    getWallpaperIdAt(mWallpaperItemList, mWallpaperPosition))) {
                        Logger.warn(true, TAG, "apply wallpaper fail wallpaperCachePath not exist");
                        ToastUtil.showToast(R.string.smarthome_activity_home_wallpaper_download_fail);
                    } else {
                        // Order of steps: save the list, record the wallpaper id for this home,
                        // apply the wallpaper, then report it.
                        ThemeManager.getInstance().saveWallpaperList(mWallpaperItemList);
                        String wallpaperId = getWallpaperIdAt(mWallpaperItemList, mWallpaperPosition);
                        DataBaseApi.setWallpaperIdForHomeId(mHomeId, wallpaperId);
                        ThemeManager.getInstance().applyWallpaper(mWallpaperItemList.get(mWallpaperPosition));
                        BiReporter.reportWallpaper(mWallpaperItemList.get(mWallpaperPosition));

                        // 如果是当前家,发送设置壁纸事件
                        if (HomeDataBaseApi.isCurrentHome(mHomeId)) {
                            SharedHelpers.sendEvent("set_home_wallpaper");
                        }
                        // 跳回来路
                        if (TextUtils.equals(mFromSource, "wallpaper_from_home_manage")) {
                            Logger.info(true, TAG, "from home manage just finish");
                            finish();
                        } else {
                            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward
                            // and removes the activities above it, instead of creating a second
                            // MainActivity. pageNo 0 selects its first page.
                            Intent mainApageIntent = new Intent();
                            mainApageIntent.setClassName(getPackageName(), MainActivity.class.getName());
                            mainApageIntent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mainApageIntent.putExtra("pageNo", 0);
                            mainApageIntent.putExtra("update_home_title", "update_home_title");
                            startActivity(mainApageIntent);
                        }
                    }
                } else {
                    Logger.warn(true, TAG, "doApplyWallpaper wallpaper downloading");
                    ToastUtil.showToast(R.string.smarthome_activity_home_wallpaper_downloading);
                }
            }
        }
    }

    /**
     * A null item yields "preset0001", so the empty-cache check in onClick lets it through. A
     * position outside the list yields an empty string.
     */
    public final String getWallpaperIdAt(ArrayList<WallpaperItem> wallpaperItemList, int wallpaperPosition) {
        if (wallpaperPosition >= 0 && wallpaperPosition < wallpaperItemList.size()) {
            WallpaperItem wallpaperItem = wallpaperItemList.get(wallpaperPosition);
            if (wallpaperItem == null) {
                Logger.warn(true, TAG, "getCurrentWallpaperId wallpaperItem == null");
                return "preset0001";
            } else {
                return wallpaperItem.getWallpaperId();
            }
        }

        return "";
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (mApplyButton != null) {
            DeviceLayoutUtils.setWidthByScreen(mApplyButton, this);
        }
        if (mClickToExchangeLayout != null) {
            DeviceLayoutUtils.setWidthByScreen(mClickToExchangeLayout, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mUpdateWallpaperWhenExchanged);
        // Removes the state listener so that ActivityStackManager no longer calls into this
        // destroyed activity.
        ActivityStackManager.getInstance().stateListeners.remove(this);
    }

    @Override
    public void onHide() {
        Logger.info(true, TAG, "onHide");
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. This keeps the layout-parameter changes on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyBottomMargins();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onShowUp() {
        Logger.info(true, TAG, "onShowUp");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyBottomMargins();
            }
        });
    }

    /**
     * 更新主题颜色
     */
    public final void updateAppBarTheme() {
        if (mWallpaperItemList == null || mWallpaperPosition < 0 || mWallpaperPosition >= mWallpaperItemList.size()) {
            return;
        }
        WallpaperItem wallpaperItem = mWallpaperItemList.get(mWallpaperPosition);
        if (wallpaperItem == null) {
            return;
        }
        // In dark mode, white icons and a white title are used whatever the wallpaper's theme
        // color.
        if (DarkModeUtils2.isDarkMode2()) {
            mAppBar.setLeftIconImage(R.drawable.ic_appbar_back_white);
            mAppBar.setRightIconImage(R.drawable.ic_public_detail_white);
            mAppBar.setTitleColor(ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.white));
            setStatusBarDark(false);
        } else {
            final String themeColorString = wallpaperItem.getWallpaperPageThemeColor();
            try {
                // Color.parseColor throws IllegalArgumentException for malformed strings. The
                // catch logs it and leaves the earlier tint in place.
                if (!TextUtils.isEmpty(themeColorString)) {
                    mAppBar.setTitleColor(Color.parseColor(themeColorString));
                    mAppBar.getLeftImage().setColorFilter(Color.parseColor(themeColorString));
                    mAppBar.getRightImageView().setColorFilter(Color.parseColor(themeColorString));
                }
            } catch (IllegalArgumentException e) {
                Logger.error(true, TAG, "unknown colorString");
            }
            // This is an exact string match, so "#000000" gives dark status-bar text while "#000"
            // or "#FF000000" does not.
            if (TextUtils.equals(themeColorString, "#000000")) {
                setStatusBarDark(true);
            } else {
                setStatusBarDark(false);
            }
        }
    }

    public final void updateExchangeView() {
        // Both the bubble tip and the right icon start hidden. Only the exchanged path with a
        // parsable score count shows the icon again.
        mBubbleTipRight.setVisibility(View.GONE);
        mAppBar.getRightImageView().setVisibility(View.GONE);
        WallpaperItem currentWallpaper = getCurrentWallpaper();
        // A null current wallpaper counts as exchanged. Only an item whose type is exactly 1 shows
        // the exchange layout.
        boolean isExchanged = !(currentWallpaper != null && currentWallpaper.getWallpaperType() == 1);
        // The message-center source always shows the apply button, whatever the wallpaper type.
        if (isExchanged || TextUtils.equals(mFromSource, "wallpaper_from_message_center")) {
            mApplyButton.setVisibility(View.VISIBLE);
            mClickToExchangeLayout.setVisibility(View.INVISIBLE);
            WallpaperItem wallpaperItem = getCurrentWallpaper();
            if (wallpaperItem == null || TextUtils.isEmpty(wallpaperItem.getWallpaperScoreCount())) {
                return;
            }
            String scoreCount = wallpaperItem.getWallpaperScoreCount();
            try {
                int count = Integer.parseInt(scoreCount);
                // For example, a score count of "30" selects the plural form for 30 and fills it
                // with 30. A non-numeric count is logged, and the right icon is still shown
                // afterwards.
                String wallpaperExchangedCost = getResources().getQuantityString(R.plurals.score_wallpaper_exchanged_cost, count, count);
                ((TextView) mBubbleTipRight.findViewById(R.id.bubble_tip_right_text)).setText(wallpaperExchangedCost);
            } catch (NumberFormatException e) {
                Logger.warn(true, TAG, "NumberFormatException so return");
            }
            mAppBar.getRightImageView().setVisibility(View.VISIBLE);
        } else {
            mApplyButton.setVisibility(View.INVISIBLE);
            mClickToExchangeLayout.setVisibility(View.VISIBLE);
            // The award comes from the intent when the page was opened from a score entry.
            // Otherwise it is looked up by the current wallpaper's award item id.
            ScoreAwardTable scoreAwardForCurrentPage = mScoreAwardTable;
            if (scoreAwardForCurrentPage == null) {
                WallpaperItem wallpaperItem = getCurrentWallpaper();
                if (wallpaperItem == null) {
                    scoreAwardForCurrentPage = null;
                } else {
                    scoreAwardForCurrentPage = ScoreAwardHelper.getScoreAwardByItemId(wallpaperItem.getAwardItemId());
                }
            }
            ScoreExchangeUtil.bindExchangeClick(scoreAwardForCurrentPage,
                    HomeBackgroundViewActivity.this, mClickToExchangeLayout, TextUtils.equals(mFromSource,
                            "wallpaper_from_home_manage"), mHomeId);
            ScoreExchangeUtil.bindExchangeButton(scoreAwardForCurrentPage, mWallpaperExchangeCount, mClickToExchangeLayout,
                    mWallpaperExchangeBean);
        }
    }

    /**
     * 壁纸页面Fragment状态适配器
     */
    public static class WallpaperPagerAdapter extends FragmentPagerAdapter {
        /**
         * The number of upcoming getItemPosition calls that should report POSITION_NONE.
         */
        public int mPendingRefreshCount = 0;

        public ArrayList<WallpaperItemFragment> mFragmentList;

        public WallpaperPagerAdapter(FragmentManager fragmentManager, ArrayList<WallpaperItemFragment> fragments) {
            // With this behavior only the current page's fragment is resumed; the other pages'
            // fragments stay at most started.
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mFragmentList = fragments;
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            if (mFragmentList == null || position < 0 || position >= mFragmentList.size()) {
                // An out-of-range request gets a fresh empty fragment instead of an exception.
                return new WallpaperItemFragment();
            }
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            if (mFragmentList != null) {
                return mFragmentList.size();
            } else {
                return 0;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // 当待刷新数大于0，表示Adapter数据更新了，触发原Fragment的destroy流程
            if (mPendingRefreshCount > 0) {
                // For example, with 3 fragments the first 3 calls after a refresh return
                // POSITION_NONE, which drops and rebuilds those fragments. Later calls fall back
                // to the default result.
                mPendingRefreshCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            // 在数据更新前记录待刷新数
            mPendingRefreshCount = getCount();
            super.notifyDataSetChanged();
        }
    }
}
