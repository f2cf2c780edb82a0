/*
 * Shows a swipeable guide with two device cards, a sensor card and a door card, along with a dot
 * indicator and a button. onCreate builds both card views, hands them to the pager adapter and
 * attaches the indicator. It hides the button when the intent asks for install mode and then wires
 * the listeners. A tap on the button moves the pager forward one page, unless isLastPage is set.
 * In that case it opens FamilyCareMainActivity and closes the guide. refreshLayout recomputes the
 * side margins for the app bar and content.
 */
package com.huawei.smarthome.laboratory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.FamilyCareAppBarListener;
import cafebabe.FamilyCareInstallPageChangeListener;
import cafebabe.LogMasker;
import cafebabe.ViewListPagerAdapter;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.R;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 安全管家安装引导页面
 */
public class FamilyCareInstallDeviceActivity extends LaboratoryBaseActivity implements View.OnClickListener {

    /** 日志Tag. */
    public static final String TAG = FamilyCareInstallDeviceActivity.class.getSimpleName();

    /** 顶部栏. */
    public HwAppBar appBar;

    /** 内容视图. */
    public View contentRoot;

    /** 体验按钮. */
    public HwButton startExperienceBtn;

    /** 页面展示类型，0新引导，1安装引导. */
    public int installPageType;

    /** 轮播图. */
    public HwViewPager viewPager;

    /** 轮播页面集合. */
    public List<View> pageViews = new ArrayList<>();

    /** 轮播图适配器. */
    public ViewListPagerAdapter pageAdapter;

    /** 轮播点. */
    public HwDotsPageIndicator dotsIndicator;

    /** 当前是否是末页. */
    public boolean isLastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_care_device_install);
        // If the extra is absent this defaults to 0, the new-user guide. The value 1 hides the
        // experience button further down.
        installPageType = new SafeIntent(getIntent()).getIntExtra("installPageType", 0);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        appBar = findViewById(R.id.title);
        appBar.setTitle(R.string.laboratory_family_install_title);
        contentRoot = findViewById(R.id.content_root);
        startExperienceBtn = findViewById(R.id.start_experience_btn);
        setViewWidthHalf(startExperienceBtn);
        viewPager = findViewById(R.id.view_pager);
        // Inflating with a null parent leaves the card unattached, so the pager adapter can add it
        // to its own container.
        View device = LayoutInflater.from(this).inflate(R.layout.layout_devices_item, null);
        TextView sensorName = device.findViewById(R.id.install_device_name);
        ImageView sensorIconImg = device.findViewById(R.id.main_icon_img);
        sensorIconImg.setImageResource(R.drawable.ic_sensor);
        setViewSquareSize(sensorIconImg);
        sensorName.setText(R.string.laboratory_family_care_sensor);
        TextView sensorSummary = device.findViewById(R.id.install_device_summary);
        // Fills the format arguments with 1 and 2. Locale.ENGLISH keeps the digits in Latin form
        // whatever the device locale is.
        sensorSummary.setText(String.format(Locale.ENGLISH, getString(
                R.string.laboratory_family_care_sensor_summary), 1, 2));
        View device1 = LayoutInflater.from(this).inflate(R.layout.layout_devices_item, null);
        TextView deviceName = device1.findViewById(R.id.install_device_name);
        ImageView deviceIconImg = device1.findViewById(R.id.main_icon_img);
        deviceIconImg.setImageResource(R.drawable.ic_mengci);
        setViewSquareSize(deviceIconImg);
        deviceName.setText(R.string.laboratory_family_care_door);
        TextView deviceSummary = device1.findViewById(R.id.install_device_summary);
        deviceSummary.setText(String.format(Locale.ENGLISH, getString(
                R.string.laboratory_family_care_door_summary), 1, 2));
        // The order of adding sets the page order: index 0 is the sensor card and index 1 is the
        // door card.
        pageViews.add(device);
        pageViews.add(device1);
        pageAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(pageAdapter);
        dotsIndicator = findViewById(R.id.vp_dot);
        // The indicator is bound only after setAdapter, so it attaches to a pager that already
        // holds both pages.
        dotsIndicator.setViewPager(viewPager);
        dotsIndicator.setDotColor(ContextCompat.getColor(this, R.color.hwbottomnavigationview_blur_color));

        // In install mode (type 1) the button is removed, and the user can only swipe between the
        // cards.
        if (installPageType == 1) {
            startExperienceBtn.setVisibility(View.GONE);
        }
        refreshLayout();
        // Listeners are registered last, so no callback can run before every view field has been
        // assigned.
        appBar.setAppBarListener(new FamilyCareAppBarListener(this));
        startExperienceBtn.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new FamilyCareInstallPageChangeListener(this));
    }

    @Override
    public void refreshLayout() {
        // The first computed margin is converted from dp to px. An empty array gives a margin of
        // 0.
        int[] margins = WindowUtils.computeMargins(this, 0, 0, 2);
        int margin = margins.length > 0 ? LogMasker.dpToPx(this, margins[0]) : 0;
        WindowUtils.applyPadding8(appBar);
        WindowUtils.setAdaptiveMargins(contentRoot, margin, 2);
        updateRootViewMargin(findViewById(R.id.laboratory_main_root_view), 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.start_experience_btn) {
            // On the last page the main screen is opened and finish() removes this guide from the
            // back stack. On any other page the pager moves one step forward, for example from
            // item 0 to item 1.
            if (isLastPage) {
                Intent intent = new Intent();
                intent.setClass(this, FamilyCareMainActivity.class);
                startActivity(intent);
                finish();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    }

    @Override
    public String getPageName() {
        // Fixed name that identifies this screen.
        return "start_device_install_page";
    }
}
