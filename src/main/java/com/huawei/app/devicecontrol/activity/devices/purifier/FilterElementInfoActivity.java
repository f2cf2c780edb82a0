/*
 * Shows an air purifier's remaining filter life from intent extras: a progress view, an estimated
 * day count and a tip whose last phrase is a coloured, clickable span, with buttons to reset the
 * filter or open a store product page. onCreate resets the counters, loads the layout and calls
 * getViewAndSetValue, which reads the extras and wires every view and listener. onStart writes the
 * device serial and product id into the shared DeviceStatistic map, and onStop reports that map.
 * The reset dialog is kept in a field so a repeat click or onDestroy can dismiss the one showing.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.ActivityCleaner;
import cafebabe.ActivityCallbackManager;
import cafebabe.AppBarListener;
import cafebabe.DeviceStatistic;
import cafebabe.MessageDialog;
import cafebabe.OkListener;
import cafebabe.ReplaceFilterSpan;
import cafebabe.ReportManager;
import cafebabe.StatusBarHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.view.RateView;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;

/**
 * 设置-更换滤芯
 */
public class FilterElementInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * leftTime is divided by this to get the day count, e.g. 100 / 6.58 ≈ 15.2, which Math.round
     * makes 15.
     */
    private static final float LEFT_TIME_DAY_DIVIDE_PERCENT = 6.58f;
    /**
     * Inclusive threshold: leftPercent 10 picks the less-than-ten tip, and 11 picks the
     * more-than-ten one.
     */
    private static final int LIMIT_VALUE_FOR_TEN_PERCENT = 10;
    /**
     * Fed to rateView.setProgress; stays 0 when the "leftPer" extra is absent.
     */
    public int leftPercent = 0;

    public int leftTime = 0;
    public AiLifeDeviceEntity deviceEntity;

    public TextView leftTimeText;
    public RateView rateView;
    public TextView tipText;
    public LinearLayout replaceFilterLayout;
    public TextView resetFilterButton;
    public TextView purchaseFilterButton;
    public HwAppBar appBar;
    /**
     * Held so onClick can dismiss an earlier dialog before building a new one, and so onDestroy
     * can dismiss it.
     */
    public MessageDialog resetDialog;

    public String deviceSn;
    public String productId;
    public StatusBarHelper activityHelper;
    public String vmallUrl;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the activity is already finishing when ActivityCleaner
        // receives it.
        ActivityCleaner.clean(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Clicks are dropped whenever isCurrentActivityHasFocus returns false.
        if (!isCurrentActivityHasFocus()) {
            return;
        }
        // Only the reset and purchase buttons register this listener, so the else branch handles
        // the purchase button.
        if (view.getId() == R.id.tv_reset_filter_core) {
            // A dialog still on screen is dismissed first, so a second tap never stacks a new
            // dialog over it.
            if (resetDialog != null && resetDialog.isShowing()) {
                resetDialog.dismiss();
            }
            resetDialog = new MessageDialog(this,
                WindowUtils.isWideScreen(this) || WindowUtils.isPadLandscape(this));
            String title = getString(R.string.tips_title_smart_switch);
            // Each text is set only when the resource is non-empty; otherwise the dialog keeps its
            // own default text.
            if (!TextUtils.isEmpty(title)) {
                resetDialog.titleView.setText(title);
            }
            String message = getString(R.string.aircleaner_replace_filter_dialog_message);
            if (!TextUtils.isEmpty(message)) {
                resetDialog.contentView.setText(message);
            }
            String okText = getString(R.string.IDS_common_ok);
            if (!TextUtils.isEmpty(okText)) {
                resetDialog.okButton.setText(okText);
            }
            resetDialog.okListener = new OkListener(this);
            resetDialog.show();
        } else {
            // vmallUrl is assigned at the end of onCreate, before any click can arrive.
            JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(this, vmallUrl);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // replaceFilterLayout is assigned in getViewAndSetValue, so this relies on onCreate having
        // run.
        ViewGroup.LayoutParams lp = replaceFilterLayout.getLayoutParams();
        if (lp == null) {
            return;
        }
        // Tablet landscape gets half the screen width, e.g. 2560 px becomes 1280. Every other case
        // fills the parent.
        if (WindowUtils.isPadLandscape(this) && WindowUtils.getDisplayMetrics(this) != null) {
            //平板类横屏居中
            lp.width = WindowUtils.getDisplayMetrics(this).widthPixels / 2;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //状态栏设置
        activityHelper = new StatusBarHelper();
        // Initialised before super.onCreate, so the helper is in place before the base activity
        // sets up.
        activityHelper.init(this, true);
        super.onCreate(savedInstanceState);
        //初始化
        leftPercent = 0;
        leftTime = 0;
        ActivityCallbackManager.getInstance().register(this, true);
        initStatusBar(R.color.aircleaner_normal_background);
        setContentView(R.layout.activity_filter_element_info);
        getViewAndSetValue();
        // Built after the views are wired, from a domain key plus a fixed product path.
        vmallUrl = StringUtils2.buildUrl("domain_ailife_murl_vmall", new StringBuilder(),
            "/product/10086096517766.html");
    }

    /**
     * 获取各个view的值
     */
    private void getViewAndSetValue() {
        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            // A missing extra falls back to 0, which gives a zero progress bar, zero days and the
            // less-than-ten tip.
            leftPercent = safeIntent.getIntExtra("leftPer", 0);
            leftTime = safeIntent.getIntExtra("leftTime", 0);
            Serializable entity = safeIntent.getSerializableExtra("deviceInfo");
            // The instanceof check rejects null and any other type, leaving deviceEntity null.
            if (entity instanceof AiLifeDeviceEntity) {
                deviceEntity = (AiLifeDeviceEntity) entity;
            }
        }

        leftTimeText = findViewById(R.id.filer_element_lefttime_tv);
        // The rounded day count is passed twice: once to choose the plural form, once as the
        // format argument.
        leftTimeText.setText(getResources()
            .getQuantityString(R.plurals.IDS_Airpurifier_Estimated_Used_Days,
                Math.round(leftTime / LEFT_TIME_DAY_DIVIDE_PERCENT),
                Math.round(leftTime / LEFT_TIME_DAY_DIVIDE_PERCENT)));
        rateView = findViewById(R.id.filter_element_WanInfoView);
        rateView.setProgress(leftPercent);
        tipText = findViewById(R.id.tip_tv);
        String tipString = leftPercent <= LIMIT_VALUE_FOR_TEN_PERCENT
            ? getString(R.string.IDS_Airpurifier_Reset_Filter_Tips_Less_Than_Ten)
            : getString(R.string.IDS_Airpurifier_Reset_Filter_Tips_More_Than_Ten);
        tipString += getString(R.string.aircleaner_filter_not_enough);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tipSpannableString = getString(R.string.aircleaner_replace_filter);
        builder.append(tipString + tipSpannableString);
        ReplaceFilterSpan replaceFilterSpan = new ReplaceFilterSpan(this);
        // The span covers only the appended link text. A 20-character tip followed by a
        // 4-character link gives the range 20 to 24.
        builder.setSpan(replaceFilterSpan, tipString.length(), tipString.length() +
                tipSpannableString.length(),
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(builder);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this,
            R.color.aircleaner_button_normal_text_color));
        // The colour span covers the same range as the click span, so only the link phrase is
        // tinted.
        builder.setSpan(span, tipString.length(), tipString.length() +
                tipSpannableString.length(),
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets clickable spans in the TextView receive taps.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour stops a pressed link from drawing a coloured background.
        tipText.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        tipText.setText(builder);

        appBar = findViewById(R.id.aircleaner_filter_title);
        appBar.setTitle(R.string.IDS_Airpurifier_Air_purifier_filter);
        Typeface typefaceAppFont = Typeface.create(getString(R.string.emui_text_font_family_medium),
            Typeface.NORMAL);
        appBar.setTitleTypeface(typefaceAppFont);
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.aircleaner_text_color));
        // Sets a fixed title size of 24.
        appBar.setTitleSize(24);
        appBar.setLeftIconImage(R.drawable.aircleaner_ic_back);
        appBar.setAppBarListener(new AppBarListener(this));

        resetFilterButton = findViewById(R.id.tv_reset_filter_core);
        purchaseFilterButton = findViewById(R.id.tv_purchase_filter_core);
        replaceFilterLayout = findViewById(R.id.replace_filter_ll);

        // Both buttons share onClick, which tells them apart by view id.
        resetFilterButton.setOnClickListener(this);
        purchaseFilterButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen once the activity is destroyed.
        if (resetDialog != null && resetDialog.isShowing()) {
            resetDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getIntent() == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(getIntent());
        // The extras are read again on every start. The statistics are updated only when both
        // values are present.
        deviceSn = safeIntent.getStringExtra("airCleaner_sn");
        productId = safeIntent.getStringExtra("air_cleaner_product_id");
        if (deviceSn != null && productId != null) {
            DeviceStatistic.setDeviceInfo(deviceSn, productId);
            // Tags the shared statistic map with this page's name.
            DeviceStatistic.statisticMap.put("page", "filterElement");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //上报手机页面行为
        ReportManager.getInstance(this).report("key_device_statistic", 0, DeviceStatistic.getStatisticData());
    }
}
