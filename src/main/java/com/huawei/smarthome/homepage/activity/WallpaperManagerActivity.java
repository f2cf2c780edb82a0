/*
 * Shows a two-page wallpaper screen for one home. onCreate first requires a non-empty "home_id"
 * extra and finishes otherwise. It then builds two HomeWallpaperFragment pages that share the home
 * id and differ only in the int argument 0 or 1, puts them in a ViewPager through
 * MyAwardViewPagerAdapter, and adds two sub tabs in the same order. Tab selection drives the pager
 * through tabListener, while page changes go to a WallpaperPageChangeListener given this activity.
 * adjustLayoutMargins runs at the end of onCreate and again on every configuration change.
 */
package com.huawei.smarthome.homepage.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.WallpaperAppBarListener;
import cafebabe.WallpaperPageChangeListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.lottery.adapter.MyAwardViewPagerAdapter;
import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;

import java.util.ArrayList;

public class WallpaperManagerActivity extends BaseActivity {
    public static final String TAG = WallpaperManagerActivity.class.getSimpleName();

    public HwAppBar appBar;
    public HwSubTabWidget subTabWidget;
    public MyAwardViewPagerAdapter wallpaperAdapter;
    public String homeId;

    public ViewPager viewPager;

    public HomeWallpaperFragment recommendFragment;
    public HomeWallpaperFragment personalFragment;

    /**
     * Fragment Id 常量
     */
    public static final String WALLPAPER_MANAGER_FRAGMENT_ID = "wallpaper_manager_fragment_id";

    /**
     * Only selection matters here. The tab's position is used directly as the pager page index,
     * which works because tabs and fragments are added in the same order: recommend at 0, personal
     * at 1. A null tab or an unassigned pager is ignored.
     */
    public final HwSubTabListener tabListener = new HwSubTabListener() {
        @Override
        public void onSubTabSelected(HwSubTab tab, FragmentTransaction ft) {
            if (tab == null) {
                return;
            }
            if (viewPager != null) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        }

        @Override
        public void onSubTabUnselected(HwSubTab tab, FragmentTransaction ft) {
        }

        @Override
        public void onSubTabReselected(HwSubTab tab, FragmentTransaction ft) {
        }
    };

    /**
     * Takes the first value from DeviceLayoutUtils.getMargins, converts it with
     * SecurityHelper.convertMargin and applies it to the pager. If the returned array is empty,
     * the pager margin is 0. The app bar margin is updated separately and does not use that value.
     */
    public final void adjustLayoutMargins() {
        int[] leftRightMargin = DeviceLayoutUtils.getMargins(this, 0, 0, 2);
        int extraMargin = 0;
        if (leftRightMargin.length > 0) {
            extraMargin = SecurityHelper.convertMargin(this, leftRightMargin[0]);
        }

        DeviceLayoutUtils.updateAppBarMargin(appBar);

        DeviceLayoutUtils.updateViewMargin(findViewById(R.id.home_manager_viewpager), extraMargin, 2);
    }

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK even when the screen is left with the back key.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutMargins();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removes saved fragment state under the support library key before super.onCreate reads
        // it. Fragments from an earlier instance are then not restored beside the two new pages
        // created below.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smarthome_activity_wallpaper_manager);
        Window window = getWindow();
        // Turning off the translucent status bar and letting the window draw system bar
        // backgrounds lets the color passed to changeAbStatusBar show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        boolean isParamValid = true;
        Intent intent = getIntent();
        if (intent == null) {
            Logger.info(true, TAG, "intent is null");
            isParamValid = false;
        } else {
            // 获取家庭id
            homeId = SharedHelpers.getStringExtra(intent, "home_id");
            if (TextUtils.isEmpty(homeId)) {
                Logger.info(true, TAG, "invalid home ID");
                isParamValid = false;
            }
        }

        // A null intent or an empty home id ends the activity here, before any view field is
        // assigned.
        if (!isParamValid) {
            finish();
            return;
        }

        View rootLayout = findViewById(R.id.home_manage);
        updateRootViewMargin(rootLayout, 0, 0);
        appBar = findViewById(R.id.home_app_bar);
        appBar.setTitle(R.string.smarthome_smarthome_activity_home_mange_wallpaper);
        appBar.setAppBarListener(new WallpaperAppBarListener(this));

        viewPager = findViewById(R.id.home_manager_viewpager);
        recommendFragment = new HomeWallpaperFragment();
        // Argument 0 marks the recommend page and 1 the personal page. Both pages carry the same
        // home id.
        Bundle bundleRecommend = SharedHelpers.bundleWithInt(WALLPAPER_MANAGER_FRAGMENT_ID, 0);
        bundleRecommend.putString("home_id", homeId);
        recommendFragment.setArguments(bundleRecommend);

        personalFragment = new HomeWallpaperFragment();
        Bundle bundlePersonal = SharedHelpers.bundleWithInt(WALLPAPER_MANAGER_FRAGMENT_ID, 1);
        bundlePersonal.putString("home_id", homeId);
        personalFragment.setArguments(bundlePersonal);

        int tmpSize = 10;
        ArrayList<Fragment> fragmentList = new ArrayList<>(tmpSize);
        fragmentList.add(recommendFragment);
        fragmentList.add(personalFragment);
        wallpaperAdapter = new MyAwardViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(wallpaperAdapter);
        // The limit equals the page count, 2, so both pages stay alive and neither is rebuilt when
        // switching tabs.
        viewPager.setOffscreenPageLimit(wallpaperAdapter.getCount());

        viewPager.addOnPageChangeListener(new WallpaperPageChangeListener(this));

        subTabWidget = findViewById(R.id.home_manager_indicator);
        HwSubTab tabRecommend = subTabWidget.newSubTab();
        tabRecommend.setText(R.string.home_wallpaper_type_recommend);
        tabRecommend.setSubTabListener(tabListener);
        // Both tabs are added unselected. The first is selected once both exist, matching the
        // pager's initial page 0.
        subTabWidget.addSubTab(tabRecommend, false);

        HwSubTab tabPersonal = subTabWidget.newSubTab();
        tabPersonal.setText(R.string.main_personal_);
        tabPersonal.setSubTabListener(tabListener);
        subTabWidget.addSubTab(tabPersonal, false);
        subTabWidget.setSubTabScrollingOffsets(0, 0);
        subTabWidget.setSubTabSelected(0);

        // Runs only after appBar and the pager are found, because it uses both.
        adjustLayoutMargins();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
