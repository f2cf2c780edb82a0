/*
 * Shows the failure screen for a bridge-device add and returns the user's choice to the caller as
 * a RESULT_OK Intent with a "result_flag" extra. onCreate binds the views, then picks texts by the
 * "sendAddingBridgeDeviceProdId" extra. For some products it builds clickable spans, and each span
 * click sets a flag ("reset", "config" or "restore") and finishes. Back press reports "cancel".
 * The retry/cancel button row is resized on create and again on every configuration change.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.BridgeFailureBackClickListener;
import cafebabe.BridgeFailureCancelClickListener;
import cafebabe.BridgeFailureMessageClickListener;
import cafebabe.BridgeFailureRetryClickListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

public class AddBridgeDeviceFailureActivity extends BaseActivity {
    public static final String TAG = AddBridgeDeviceFailureActivity.class.getSimpleName();
    public Context context;
    public ImageView backButton;
    public TextView errMsg;
    public TextView errMsg1;
    public TextView errTip;
    public LinearLayout retryCancelLayout;
    public HwButton cancelButton;
    public HwButton retryButton;
    public TextView titleText;

    /**
     * Clickable phrase drawn in the add_device_scan_btn colour without underline; a click reports
     * "config" and closes the screen.
     */
    public class ConfigSpan extends ClickableSpan {
        private ConfigSpan() {
        }

        public void updateDrawState(TextPaint textPaint) {
            if (textPaint != null) {
                textPaint.setColor(ContextCompat.getColor(AddBridgeDeviceFailureActivity.this, R.color.add_device_scan_btn));
                textPaint.setUnderlineText(false);
            }
        }

        public void onClick(View view) {
            AddBridgeDeviceFailureActivity.this.finishWithConfig();
        }
    }

    /**
     * Same look as ConfigSpan; a click reports "restore" before finishing.
     */
    public class RestoreSpan extends ClickableSpan {
        private RestoreSpan() {
        }

        public void updateDrawState(TextPaint textPaint) {
            if (textPaint != null) {
                textPaint.setColor(ContextCompat.getColor(AddBridgeDeviceFailureActivity.this.context, R.color.add_device_scan_btn));
                textPaint.setUnderlineText(false);
            }
        }

        public void onClick(@NonNull View view) {
            AddBridgeDeviceFailureActivity.this.setResultFlag("restore");
            AddBridgeDeviceFailureActivity.this.finish();
        }
    }

    /**
     * Same look as ConfigSpan; a click reports "reset" before finishing.
     */
    public class ResetSpan extends ClickableSpan {
        private ResetSpan() {
        }

        public void updateDrawState(TextPaint textPaint) {
            if (textPaint != null) {
                textPaint.setColor(ContextCompat.getColor(AddBridgeDeviceFailureActivity.this.context, R.color.add_device_scan_btn));
                textPaint.setUnderlineText(false);
            }
        }

        public void onClick(@NonNull View view) {
            AddBridgeDeviceFailureActivity.this.setResultFlag("reset");
            AddBridgeDeviceFailureActivity.this.finish();
        }
    }

    /**
     * -1 is RESULT_OK. AddBridgeSubclassDeviceListActivity in this document reads the same
     * "result_flag" key and acts only on "cancel" and "success".
     */
    public final void setResultFlag(String resultFlag) {
        Intent extraIntent = SharedHelpers.extraIntent("result_flag", resultFlag);
        super.setResult(-1, extraIntent);
    }

    /**
     * On large screens the row takes 75% of the screen width less 32dp. Example: 1600px wide at
     * density 2 gives (1600 - 64) * 0.75 = 1152px. Other screens use -1 (MATCH_PARENT). A missing
     * layout, missing params or missing metrics leave the width unchanged.
     */
    public final void updateLayoutWidth() {
        ViewGroup.LayoutParams layoutParams;
        if (this.retryCancelLayout == null) {
            AppLogger.error(true, TAG, "mLinearLayoutRetryCancel == null");
        } else if ((layoutParams = this.retryCancelLayout.getLayoutParams()) != null) {
            DisplayMetrics displayMetrics = DeviceLayoutUtils.getDisplayMetrics(this);
            if (displayMetrics == null) {
                AppLogger.error(true, TAG, "displayMetrics == null");
                return;
            }
            if (DeviceLayoutUtils.isLargeScreen(this)) {
                layoutParams.width = (int) ((((float) displayMetrics.widthPixels) - DeviceLayoutUtils.dipToPx(this, 32.0f)) * 0.75f);
            } else {
                layoutParams.width = -1;
            }
            this.retryCancelLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Also called from ConfigSpan, so the span and any other caller report the same flag.
     */
    public void finishWithConfig() {
        setResultFlag("config");
        finish();
    }

    @Override
    public void onBackPressed() {
        // The flag is set before super.onBackPressed, because the result must exist before the
        // activity finishes.
        setResultFlag("cancel");
        super.onBackPressed();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recomputes the row width so a rotation or resize uses the new screen width.
        updateLayoutWidth();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        setContentView(R.layout.activity_add_bridge_device_failure);
        this.backButton = (ImageView) findViewById(R.id.common_title_back);
        this.titleText = (TextView) findViewById(R.id.common_title_text);
        this.titleText.setText(R.string.add_device_failure_title);
        this.retryCancelLayout = (LinearLayout) findViewById(R.id.add_device_scan_agreement_btn);
        this.retryButton = (HwButton) findViewById(R.id.add_device_retry_btn);
        this.cancelButton = (HwButton) findViewById(R.id.add_device_cancel_btn);
        this.errTip = (TextView) findViewById(R.id.add_device_err_tip);
        this.errMsg = (TextView) findViewById(R.id.add_device_err_msg);
        this.errMsg1 = (TextView) findViewById(R.id.add_device_err_msg1);
        // This default text stays for any product id other than the ones handled below.
        this.errMsg1.setText(String.format(LanguageUtil.getLocale(), getString(R.string.bridge_device_add_err_msg1_new), 1, 2, 3));
        updateLayoutWidth();
        Intent intent = getIntent();
        if (intent != null) {
            String prodId = SharedHelpers.getStringExtra(intent, "sendAddingBridgeDeviceProdId");
            if (prodId != null) {
                // The three phrases are formatted into the template in the order reset, status,
                // restore, then found again in the result by indexOf to place the spans.
                if ("113L".equals(prodId)) {
                    this.errTip.setText(R.string.bridge_device_add_err_tip_113L);
                    this.errMsg.setText(R.string.bridge_device_add_err_msg_113L);
                    String string = getString(R.string.bridge_device_add_status_113L);
                    String string2 = getString(R.string.bridge_device_add_reset_113L);
                    String string3 = getString(R.string.bridge_device_add_restore_113L);
                    SpannableString spannableString = new SpannableString(String.format(LanguageUtil.getLocale(), getString(R.string.bridge_device_add_err_msg1_113L), string2, string, string3));
                    int indexOf = spannableString.toString().indexOf(string2);
                    int indexOf2 = spannableString.toString().indexOf(string);
                    int indexOf3 = spannableString.toString().indexOf(string3);
                    // indexOf gives the first occurrence, so each span covers the first place its
                    // phrase appears. 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                    spannableString.setSpan(new ResetSpan(), indexOf, indexOf + string2.length(), 17);
                    spannableString.setSpan(new ConfigSpan(), indexOf2, indexOf2 + string.length(), 17);
                    spannableString.setSpan(new RestoreSpan(), indexOf3, indexOf3 + string3.length(), 17);
                    this.errMsg1.setText(spannableString);
                    // Without LinkMovementMethod the ClickableSpans would be drawn but would not
                    // receive clicks.
                    this.errMsg1.setMovementMethod(LinkMovementMethod.getInstance());
                } else if ("113B".equals(prodId) || "113C".equals(prodId) || "113D".equals(prodId)) {
                    this.titleText.setText(R.string.smarthome_family_add_user_fail);
                    this.errTip.setText(R.string.smarthome_family_add_user_fail);
                    this.errMsg.setText(R.string.please_check);
                    String string4 = getString(R.string.bridge_device_add_err_msg1_113E_sub);
                    // The search uses the 113L status string, and the highlight covers that
                    // phrase's full length.
                    String statusPhrase = getString(R.string.bridge_device_add_status_113L);
                    int indexOf4 = string4.indexOf(statusPhrase);
                    if (indexOf4 != -1) {
                        SpannableString spannableString2 = new SpannableString(string4);
                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#007dff")), indexOf4, indexOf4 + statusPhrase.length(), 17);
                        this.errMsg1.setText(spannableString2);
                        this.errMsg1.setOnClickListener(new BridgeFailureMessageClickListener(this));
                    } else {
                        this.errMsg1.setText(string4);
                    }
                }
            }
        }
        // These three listeners are set on every path, whatever product id arrived.
        this.backButton.setOnClickListener(new BridgeFailureBackClickListener(this));
        this.cancelButton.setOnClickListener(new BridgeFailureCancelClickListener(this));
        this.retryButton.setOnClickListener(new BridgeFailureRetryClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
