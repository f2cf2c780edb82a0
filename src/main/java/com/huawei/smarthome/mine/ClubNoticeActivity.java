/*
 * Shows the club experience notice with a cancel button and an agree button, and lets the
 * agreement and privacy phrases inside the notice text be tapped. onCreate binds the views and
 * click listeners, builds the styled notice text once, then sizes the content panel and buttons.
 * onConfigurationChanged re-runs the width and margin steps, because the screen width they depend
 * on can change while the activity stays alive. Back navigation reports result code 3998 to the
 * caller.
 */
package com.huawei.smarthome.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.SharedHelpers;
import cafebabe.WindowUtils;
import cafebabe.ClubNoticeCancelListener;
import cafebabe.AgreementLinkSpan;
import cafebabe.ClubNoticeOkListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.lang.ref.SoftReference;

/**
 * 体验声明页面
 */
public class ClubNoticeActivity extends BaseActivity {
    /**
     * 体验声明内容页
     */
    public RelativeLayout noticeContentView;

    /**
     * 取消按键
     */
    public HwButton cancelButton;

    /**
     * 同意按键
     */
    public HwButton okButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_club_notice);
        noticeContentView = findViewById(R.id.club_notice_content_view);
        cancelButton = findViewById(R.id.club_notice_cancel_button);
        cancelButton.setOnClickListener(new ClubNoticeCancelListener(this));
        okButton = findViewById(R.id.club_notice_ok_button);
        okButton.setOnClickListener(new ClubNoticeOkListener(this));
        updateButtonWidth(R.id.cancel);
        updateButtonWidth(R.id.start);
        // Runs after both buttons are found and sized, since it adjusts the margins between the
        // two of them.
        WindowUtils.setPairEndStartMargins(this, cancelButton, okButton);
        showSpannable();
        updateNoticeWidth();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Rotation or a window resize changes the dp width, so the wide or narrow layout choice is
        // made again here.
        updateNoticeWidth();
        updateButtonWidth(R.id.cancel);
        updateButtonWidth(R.id.start);
        WindowUtils.setPairEndStartMargins(this, cancelButton, okButton);
    }

    @Override
    public void onBackPressed() {
        // Set before super so the finishing activity delivers 3998 to the caller instead of the
        // default result.
        setResult(3998);
        super.onBackPressed();
    }

    /**
     * 宽屏时居中显示固定宽度，否则贴底铺满屏宽
     */
    public final void updateNoticeWidth() {
        // Example: a 720 dp wide window takes the first branch and gets a 448 dp panel centred on
        // screen; a 360 dp window gets a bottom-aligned panel 360 dp wide.
        int screenWidth = WindowUtils.getScreenWidthDp(this);
        // Any other parent layout type leaves the panel untouched, because the rules below only
        // exist on RelativeLayout params.
        if (!(noticeContentView.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noticeContentView.getLayoutParams();
        if (screenWidth >= 600) {
            layoutParams.width = WindowUtils.dipToPx(this, 448.0F);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Each branch removes the other branch's rule, so switching between wide and narrow
            // never leaves both CENTER_IN_PARENT and ALIGN_PARENT_BOTTOM set.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            noticeContentView.setLayoutParams(layoutParams);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.width = WindowUtils.dipToPx(this, (float) screenWidth);
            noticeContentView.setLayoutParams(layoutParams);
        }
    }

    private void showSpannable() {
        // The three phrases are inserted into the body format string, then found again by text
        // search so spans can cover exactly those ranges.
        String bodyAppend1 = getString(R.string.club_notice_message_body_appand_1);
        // Trimmed so the text inserted into the body matches the text searched for below.
        String bodyAppend2 = getString(R.string.club_server_agreement).trim();
        String bodyAppend3 = getString(R.string.club_picvacy_statement).trim();
        String contentMain = getString(R.string.club_notice_message_body, bodyAppend1, bodyAppend2, bodyAppend3);
        SpannableString spannableString = new SpannableString(contentMain);

        // indexOf finds the first match, so if the phrase also appears earlier in the body, that
        // earlier copy gets the styling; -1 skips styling.
        int bodyAppend1Location = spannableString.toString().indexOf(bodyAppend1);
        if (bodyAppend1Location >= 0 && bodyAppend1Location < spannableString.length()) {
            spannableString.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)),
                    bodyAppend1Location, bodyAppend1Location + bodyAppend1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SharedHelpers.setTextSpan(bodyAppend1, bodyAppend1Location, spannableString,
                    new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_color_text_primary)),
                    bodyAppend1Location, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int bodyAppend2Location = spannableString.toString().indexOf(bodyAppend2);
        if (bodyAppend2Location >= 0 && bodyAppend2Location < spannableString.length()) {
            spannableString.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)),
                    bodyAppend2Location, bodyAppend2Location + bodyAppend2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping this range opens the page under the key "user_agreement_club"; the activity
            // is passed through a SoftReference.
            spannableString.setSpan(new AgreementLinkSpan(new SoftReference<>(this),
                            "user_agreement_club"),
                    bodyAppend2Location, bodyAppend2Location + bodyAppend2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int bodyAppend3Location = spannableString.toString().indexOf(bodyAppend3);
        if (bodyAppend3Location >= 0 && bodyAppend3Location < spannableString.length()) {
            spannableString.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)),
                    bodyAppend3Location, bodyAppend3Location + bodyAppend3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AgreementLinkSpan(new SoftReference<>(this),
                            "smarthome_privacy_statement_club"),
                    bodyAppend3Location, bodyAppend3Location + bodyAppend3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        TextView clubNoticeContent = findViewById(R.id.agreement_privacy);
        clubNoticeContent.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the AgreementLinkSpan
        // ranges.
        clubNoticeContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
