/*
 * Shows the help page for adding an oversea speaker: five numbered troubleshooting tips, margins
 * set by screen type, and a back/OK path to return. Back, OK and the app bar all lead to
 * goToMainActivity. It sends the user back to the scan page if that page is still on the tracked
 * activity stack, and otherwise to the page named by getMainPageName. It then closes this page.
 * backToMain lets outside code trigger the same navigation from an instance.
 */
package com.huawei.smarthome.deviceadd.ui.activity.oversea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cafebabe.ActivityStackManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.LocaleUtil;
import cafebabe.Logger;
import cafebabe.OverseaSpeakerFaqBackListener;
import cafebabe.OverseaSpeakerFaqClickListener;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.Locale;

public class AddOverseaSpeakerFaqActivity extends BaseActivity {
    public static final String TAG = AddOverseaSpeakerFaqActivity.class.getSimpleName();
    public HwAppBar appBar;
    public HwButton okButton;

    @Override
    public String getSupportRegion() {
        // Region tag shared by all three oversea speaker pages in this package.
        return "OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_oversea_speaker);
        appBar = findViewById(R.id.include_title_back);
        appBar.setTitle(R.string.faq_help_center);
        okButton = findViewById(R.id.faq_oversea_ok_btn);
        Locale locale = LocaleUtil.getLocale();
        TextView tipOne = findViewById(R.id.deviceadd_faq_oversea_tip_one);
        // The tip number starts at 1 and each later tip pre-increments it. The five tips are
        // therefore numbered 1, 2, 3, 4 and 5, passed as the format argument of each string.
        int index = 1;
        // Only the first tip has a pad and a phone wording, chosen by device type. The other four
        // use one string each.
        tipOne.setText(String.format(locale, DeviceLayoutUtils.isPadDevice()
            ? getApplicationContext().getString(R.string.deviceadd_sdk_add_device_avoid_distance_too_far_tips_pad)
            : getApplicationContext().getString(R.string.deviceadd_sdk_add_device_avoid_distance_too_far_tips_phone),
            index));
        TextView tipTwo = findViewById(R.id.deviceadd_faq_oversea_tip_two);
        tipTwo.setText(String.format(locale, getApplicationContext()
            .getString(R.string.deviceadd_sdk_add_device_outh_err_tip_2), ++index));
        TextView tipThree = findViewById(R.id.deviceadd_faq_oversea_tip_three);
        tipThree.setText(String.format(locale, getApplicationContext().getString(
            R.string.deviceadd_sdk_add_device_reset_bluetooth_tip), ++index));
        TextView tipFour = findViewById(R.id.deviceadd_faq_oversea_tip_four);
        tipFour.setText(String.format(locale, getApplicationContext().getString(
            R.string.deviceadd_sdk_add_device_confirm_area_tip), ++index));
        TextView tipFive = findViewById(R.id.deviceadd_faq_oversea_tip_five);
        tipFive.setText(String.format(locale, getApplicationContext().getString(
            R.string.deviceadd_sdk_add_device_unspport_network_tip), ++index));

        updateViewMargin(appBar);
        String screenWindow = DeviceLayoutUtils.getScreenType(this);
        // An empty or null screen type skips all column-specific margin changes.
        if (!TextUtils.isEmpty(screenWindow)) {
            switch (screenWindow) {
                // Only a landscape pad also gets its button width adjusted, on top of the content
                // margin.
                case "pad_land":
                    updateContentLayoutMargin(findViewById(R.id.deviceadd_faq_layout));
                    updateButtonWidth(R.id.faq_oversea_ok_btn);
                    break;
                // Portrait pad, big phone and small pad share the same default content margins.
                case "pad_port":
                case "big_phone":
                case "pad_small":
                    DeviceLayoutUtils.applyDefaultMargins(findViewById(R.id.deviceadd_faq_layout));
                    break;
                default:
                    Logger.logInfo(true, TAG, "other column, do not change margin");
                    break;
            }
        }
        // Runs for every screen type, after the switch, so the scroll view always gets the default
        // root margin.
        updateRootViewMarginDefault(findViewById(R.id.deviceadd_faq_scroll_view));
        appBar.setAppBarListener(new OverseaSpeakerFaqBackListener(this));
        okButton.setOnClickListener(new OverseaSpeakerFaqClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this page; it takes the same route as the OK button.
        goToMainActivity();
    }

    /**
     * Static entry point to goToMainActivity, for code that holds only a reference to the
     * activity.
     */
    public static void backToMain(AddOverseaSpeakerFaqActivity activity) {
        activity.goToMainActivity();
    }

    /**
     * The main page the FAQ falls back to when the scan page is gone (the domestic page names its
     * own).
     */
    public String getMainPageName() {
        return "com.huawei.smarthome.commoversea.ui.OverseaMainActivity";
    }

    public final void goToMainActivity() {
        // With clear-top and single-top, an existing instance of the target is brought forward and
        // the activities above it are removed, instead of a new copy being stacked.
        Intent intent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The scan page takes priority when it is still in the stack tracked by
        // ActivityStackManager.
        if (ActivityStackManager.getInstance().hasActivity(AddDeviceScanActivity.class.getName())) {
            intent.setClassName(getPackageName(), AddDeviceScanActivity.class.getName());
        } else {
            intent.setClassName(getPackageName(), getMainPageName());
        }
        startActivity(intent);
        // Finishing here keeps this help page from staying under the page just opened.
        finish();
    }
}
