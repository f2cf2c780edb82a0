/*
 * Shows details for either motion (pageType 0) or wake-up (any other value). The pageType read
 * from the intent chooses the title, the texts, the pager adapter and the indicator data taken
 * from DeviceListRepository.INSTANCE. The ViewPager is bound to a custom page indicator, and a
 * horizontal RecyclerView shows one indicator item per entry. A one-shot global layout listener
 * notifies both adapters after the first layout. scrollToPage posts a delayed page change on the
 * shared handler, and onDestroy clears that handler's queue.
 */
package com.huawei.smarthome.laboratory.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.DeviceListRepository;
import cafebabe.FamilyCareMotionAppBarListener;
import cafebabe.FamilyCareMotionPageListener;
import cafebabe.LogMasker;
import cafebabe.MotionIndicatorAdapterListener;
import cafebabe.MotionIndicatorListener;
import cafebabe.ScrollToPageRunnable;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.adapter.MotionDetailPagerAdapter;
import com.huawei.smarthome.laboratory.adapter.MotionIndicatorAdapter;
import com.huawei.smarthome.laboratory.adapter.WakeUpDetailPagerAdapter;
import com.huawei.smarthome.laboratory.view.FamilyCareViewPagerIndicator;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * 安全管家移动/唤醒详情页.
 */
public class FamilyCareMotionDetailsActivity extends LaboratoryBaseActivity {

    /** 日志Tag. */
    public static final String TAG = FamilyCareMotionDetailsActivity.class.getSimpleName();

    /** 页面详情类型，0移动，1唤醒. */
    public int pageType;

    /** 顶部栏. */
    public HwAppBar appBar;

    /** 动作描述. */
    public HwTextView descTxt;

    /** 说明. */
    public HwTextView miningTxt;

    /** 轮播图. */
    public ViewPager viewPager;

    /** 轮播指示器. */
    public RecyclerView indicatorList;

    /** 指示器布局管理器. */
    public LinearLayoutManager layoutManager;

    /** 指示器适配器. */
    public MotionIndicatorAdapter indicatorAdapter;

    /** 轮播图适配器. */
    public PagerAdapter pagerAdapter;

    /** 指示器轮播. */
    public FamilyCareViewPagerIndicator pagerIndicator;

    /** 内容视图. */
    public View contentRoot;

    /** 属性监听. */
    public ViewTreeObserver treeObserver;

    /** 属性监听类具体实现. */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Runs once after layout and asks both adapters to rebind now that the views have real
        // sizes. The removal uses a freshly fetched observer, because an observer obtained earlier
        // may no longer be alive.
        @Override
        public void onGlobalLayout() {
            if (indicatorAdapter != null) {
                indicatorAdapter.notifyDataSetChanged();
            }
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            contentRoot.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /** 当前页码. */
    public int currentPage;

    /** 线程管理器. */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_care_motion_details);
        // If the extra is absent this defaults to 0, the motion view.
        pageType = new SafeIntent(getIntent()).getIntExtra("details_page_type", 0);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        appBar = findViewById(R.id.title);
        descTxt = findViewById(R.id.desc_txt);
        miningTxt = findViewById(R.id.mining_txt);
        viewPager = findViewById(R.id.motion_view_pager);
        // Only 0 selects motion. Every other value, not just 1, takes the wake-up branch.
        if (pageType == 0) {
            appBar.setTitle(R.string.family_care_motion_times);
            descTxt.setText(R.string.family_care_daily_motion);
            miningTxt.setText(R.string.family_care_motion_desc);
            pagerAdapter = new MotionDetailPagerAdapter(this);
        } else {
            appBar.setTitle(R.string.family_care_wake_up_times);
            descTxt.setText(R.string.family_care_daily_wake_up);
            miningTxt.setText(R.string.family_care_wake_up_desc);
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            if (layoutParams != null) {
                // The wake-up pager is fixed at 250dp tall. This is skipped when the pager has no
                // layout params yet.
                layoutParams.height = WindowUtils.dpToPx(250.0f);
                viewPager.setLayoutParams(layoutParams);
            }
            pagerAdapter = new WakeUpDetailPagerAdapter(this);
        }
        appBar.setRightIconImage(R.drawable.common_appbar_more);
        contentRoot = findViewById(R.id.content_root);
        pagerIndicator = findViewById(R.id.view_pager_indicator);
        indicatorList = findViewById(R.id.indicator_txt);
        // The adapter is set before setViewPager, so the indicator binds to a pager that already
        // has its pages.
        viewPager.setAdapter(pagerAdapter);
        pagerIndicator.setViewPager(viewPager);
        // The indicator data uses the same pageType test as the pager, so both show the same
        // series.
        if (pageType == 0) {
            indicatorAdapter = new MotionIndicatorAdapter(indicatorList, DeviceListRepository.INSTANCE.motionData);
        } else {
            indicatorAdapter = new MotionIndicatorAdapter(indicatorList, DeviceListRepository.INSTANCE.wakeUpData);
        }
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        indicatorList.setLayoutManager(layoutManager);
        indicatorList.setNestedScrollingEnabled(true);
        indicatorList.setAdapter(indicatorAdapter);
        // The listener is assigned after setAdapter, and the notify that follows rebinds the items
        // so they pick it up.
        indicatorAdapter.listener = new MotionIndicatorAdapterListener(this);
        indicatorAdapter.notifyDataSetChanged();
        refreshLayout();
        // The listener is registered on the root view's observer. It fires at the next global
        // layout and then removes itself.
        treeObserver = contentRoot.getRootView().getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(layoutListener);
        appBar.setAppBarListener(new FamilyCareMotionAppBarListener(this));
        pagerIndicator.setOnPageChangeListener(new FamilyCareMotionPageListener(this));
        pagerIndicator.setFlingCallback(new MotionIndicatorListener(this));
    }


    /**
     * 滑动指定页.
     *
     * @param activity 当前页面
     * @param current 指定页
     */
    public static void scrollToPage(FamilyCareMotionDetailsActivity activity, int current) {
        // Changes the page after 200 ms instead of immediately. onDestroy clears any pending post.
        activity.handler.postDelayed(new ScrollToPageRunnable(activity, current), 200);
    }

    @Override
    public String getPageName() {
        if (pageType == 0) {
            return "start_motion_details_page";
        }
        return "start_wake_up_details_page";
    }

    @Override
    public void refreshLayout() {
        int[] margins = WindowUtils.computeMargins(this, 0, 0, 2);
        int margin = margins.length > 0 ? LogMasker.dpToPx(this, margins[0]) : 0;
        WindowUtils.applyPadding8(appBar);
        WindowUtils.setAdaptiveMargins(contentRoot, margin, 2);
        updateRootViewMargin(findViewById(R.id.laboratory_main_root_view), 0, 0);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so a delayed page change cannot
        // run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
