/*
 * Runs the login-wait step of adding a home vision device: it sizes a square picture pager from
 * the screen, fills it with two images and matching indicator dots, and advances the pages on a
 * two-second timer until the user taps the scan button. The methods enter, execute and exit map
 * the step onto initView, startScan and stopAutoCycle. initView must run before onPageSelected or
 * the timer task, since both use the pager and dot views it looks up. The field currentPage is
 * shared between initView and onPageSelected; timerPage is used only by the timer task.
 */
package com.huawei.smarthome.deviceadd.homevision;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cafebabe.HomeVisionAddView;
import cafebabe.HomeVisionState;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NetworkStateHelper;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HomeVisionAdderActivity;
import com.huawei.smarthome.deviceadd.view.AutoCycleScrollViewPagerAdapter;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The page used to wait the android phone of mobile app to be logged in/checked.
 *
 */
public class WaitingForLoginState implements HomeVisionAddView, HomeVisionState, ViewPager.OnPageChangeListener {
    /**
     * The length of this array sets the page count, the dot count and the offscreen page limit in
     * initView.
     */
    public static final int[] imageIds = {R.drawable.img_quick_login_one, R.drawable.img_quick_login_two};
    public LinearLayout viewPagerContainer;
    public ViewPager viewPager;
    public List<View> pageViews;
    public LinearLayout dotContainer;
    public TextView titleView;
    public TextView descOneView;
    public TextView descTwoView;
    public TextView remarksView;
    public HwButton loginButton;
    public RelativeLayout loginLayout;
    /**
     * A cancelled Timer cannot be scheduled again, so initView creates a new one each time it
     * runs.
     */
    public Timer autoCycleTimer;
    public LayoutInflater inflater;
    public HomeVisionAdderActivity activity;
    public View pageView;

    /**
     * Index of the highlighted dot; onPageSelected reads it to restore the old dot before storing
     * the new position.
     */
    public int currentPage = 0;
    /**
     * Next page the timer task moves to; it is reset to 0 after reaching 2.
     */
    public int timerPage = 0;

    public WaitingForLoginState(HomeVisionAdderActivity activity) {
        this.activity = activity;
    }

    /**
     * The null checks let this run before initView has created the timer or found the layout.
     */
    @Override
    public void stopAutoCycle() {
        if (autoCycleTimer != null) {
            autoCycleTimer.cancel();
        }
        if (loginLayout != null) {
            loginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void startScan() {
        if (activity == null) {
            AppLogger.error(true, "WaitingForLoginState", "Activity is null.");
            return;
        }
        // A second tap that comes too soon only shows a toast, and no permission request or scan
        // follows.
        if (NetworkStateHelper.isRepeatedClick()) {
            ToastUtil.showToast(R.string.homevision_click_too_fast);
            return;
        }

        HomeVisionAdderActivity adderActivity = activity;
        // Runtime permissions exist only from API 23; a result of 0 means granted, so the scan
        // starts at once, and otherwise only a request with code 1 is made here.
        if (Build.VERSION.SDK_INT >= 23) {
            if (adderActivity.checkSelfPermission("android.permission.CAMERA") != 0) {
                adderActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
            } else {
                adderActivity.startQrCodeScan();
            }
        } else {
            adderActivity.startQrCodeScan();
        }
    }

    /**
     * Shows this step: the login pictures and the scan button.
     */
    public void enter() {
        initView();
    }

    /**
     * The step's action: scan the login code.
     */
    public void execute() {
        startScan();
    }

    /**
     * Leaves this step: the picture cycle stops.
     */
    public void exit() {
        stopAutoCycle();
    }

    @SuppressLint({"ResourceType", "InflateParams"})
    public void initView() {
        if (activity == null) {
            AppLogger.error(true, "WaitingForLoginState", "Activity is null.");
            return;
        }
        activity.appBar.setTitle(R.string.homevision_add_device);
        loginLayout = activity.findViewById(R.id.rl_login);
        loginLayout.setVisibility(View.VISIBLE);
        inflater = LayoutInflater.from(activity);
        viewPagerContainer = activity.findViewById(R.id.waiting_for_login_view_pager);
        viewPager = activity.findViewById(R.id.login_viewpager);
        // Example: on a 1080 by 2340 screen, half the height is 1170 and 1080 is not larger, so
        // the container is 864 square with a left margin of (1080 - 864) / 2 = 108, and the pager
        // is 756 square.
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // On a wide screen, such as 1600 by 2560, the width exceeds half the height (1280), so the
        // size comes from the height instead: 1024 for the container.
        if (screenWidth <= (int) (screenHeight / 2f)) {
            params.width = (int) (screenWidth * 0.8f);
        } else {
            params.width = (int) (screenHeight / 2f * 0.8f);
        }
        params.height = params.width;
        params.setMargins((int) ((screenWidth - params.width) / 2f), 0, 0, 0);
        viewPagerContainer.setLayoutParams(params);

        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (screenWidth <= (int) (screenHeight / 2f)) {
            params0.width = (int) (screenWidth * 0.7f);
        } else {
            params0.width = (int) (screenHeight / 2f * 0.7f);
        }
        params0.height = params0.width;
        viewPager.setLayoutParams(params0);

        dotContainer = activity.findViewById(R.id.view_pager_bottom_dot);
        ViewGroup.LayoutParams params1 = dotContainer.getLayoutParams();
        ViewGroup.LayoutParams params2 = viewPagerContainer.getLayoutParams();
        ViewGroup.LayoutParams params3 = viewPager.getLayoutParams();
        if (params1 != null && params2 != null && params3 != null) {
            // The dot strip takes the height left below the pager, which is 864 - 756 = 108 in the
            // example above.
            params1.height = params2.height - params3.height;
            dotContainer.setLayoutParams(params1);
        }

        pageViews = new ArrayList<>();
        // One page is inflated per image, without a parent, and handed to the adapter as its list
        // of views.
        for (int i = 0; i < imageIds.length; i++) {
            pageView = inflater.inflate(R.layout.view_pager_item, null);
            ImageView img = pageView.findViewById(R.id.view_pager_item_iv);

            img.setImageResource(imageIds[i]);
            pageViews.add(pageView);
        }

        AutoCycleScrollViewPagerAdapter pagerAdapter = new AutoCycleScrollViewPagerAdapter(activity);
        pagerAdapter.views = pageViews;
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);
        viewPager.setOffscreenPageLimit(imageIds.length);
        viewPager.addOnPageChangeListener(this);

        // One dot is added per page, so dot indices match page positions in onPageSelected.
        for (int i = 0; i < pageViews.size(); i++) {
            View dotView = inflater.inflate(R.layout.dot, null);
            dotContainer.addView(dotView);
        }

        // The first dot starts as the wide selected pill.
        View firstDot = dotContainer.getChildAt(0);
        View dot = firstDot.findViewById(R.id.dot);
        dot.setBackgroundResource(R.drawable.view_pager_dot_selected);
        updateDotState(dot, true);

        autoCycleTimer = new Timer();
        // The task first runs at once and then every 2000 ms on the timer's own thread.
        autoCycleTimer.scheduleAtFixedRate(new AutoCycleTask(), 0L, 2000L);

        titleView = activity.findViewById(R.id.tv_open_switch_title);
        titleView.setText(R.string.login_account);

        descOneView = activity.findViewById(R.id.tv_open_switch_des_one);
        // The step number is put into the string with Locale.ENGLISH, so the digit is formatted
        // the same way under every locale.
        descOneView.setText(String.format(Locale.ENGLISH, activity.getString(R.string.quick_login_tv_desc_one), 1));

        descTwoView = activity.findViewById(R.id.tv_open_switch_des_two);
        descTwoView.setText(String.format(Locale.ENGLISH, activity.getString(R.string.quick_login_tv_desc_two), 2));

        remarksView = activity.findViewById(R.id.tv_open_switch_remarks);
        remarksView.setVisibility(View.INVISIBLE);

        loginButton = activity.findViewById(R.id.login_btn);
        loginButton.setText(R.string.quick_scan_login);
        loginButton.setEnabled(true);
        loginButton.setAlpha(1f);
        // Taps are handled by the activity's click listener, not by this class.
        loginButton.setOnClickListener(activity);
    }

    /**
     * The timer task used to auto cycle the view pager.
     *
     */
    public class AutoCycleTask extends TimerTask {
        /**
         * Views may only change on the UI thread, so the page change is posted through
         * runOnUiThread.
         */
        @Override
        public void run() {
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Trace: ticks show page 0 (timerPage becomes 1), then page 1 (becomes 2),
                    // then a tick that only resets to 0, so each cycle lasts three ticks, or 6
                    // seconds.
                    if (timerPage == 2) {
                        timerPage = 0;
                    } else {
                        viewPager.setCurrentItem(timerPage++, true);
                    }
                }
            });
        }
    }

    /**
     * The old dot is restored before currentPage is overwritten; doing it in the other order would
     * lose the index of the dot to reset.
     */
    @Override
    public void onPageSelected(int position) {
        View originDot = dotContainer.getChildAt(currentPage);
        View originChildView = originDot.findViewById(R.id.dot);
        originChildView.setBackgroundResource(R.drawable.view_pager_dot_normal);
        updateDotState(originChildView, false);

        View selectedDot = dotContainer.getChildAt(position);
        View selectedChildView = selectedDot.findViewById(R.id.dot);
        selectedChildView.setBackgroundResource(R.drawable.view_pager_dot_selected);
        updateDotState(selectedChildView, true);

        currentPage = position;
    }

    /**
     * A selected dot is a 16 by 8 dp pill and a normal one is 8 dp square; the left margin is 4 dp
     * and the right margin is half of that, 2 dp.
     */
    public final void updateDotState(View dot, boolean isSelectedDot) {
        if (activity == null || dot == null) {
            return;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int dotSize = DeviceLayoutUtils.dipToPx(activity, 8.0f);
        if (isSelectedDot) {
            params.width = DeviceLayoutUtils.dipToPx(activity, 16.0f);
            params.height = dotSize;
        } else {
            params.width = dotSize;
            params.height = dotSize;
        }
        params.leftMargin = dotSize / 2;
        params.rightMargin = params.leftMargin / 2;
        dot.setLayoutParams(params);
    }

    /**
     * Returns a fixed name that does not depend on the state's fields.
     */
    @Override
    public String toString() {
        return "WaitingForLoginState";
    }

    /**
     * These scroll callbacks are required by ViewPager.OnPageChangeListener; only page selection
     * updates the dots.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // do nothing
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // do nothing
    }
}
