/*
 * Shows the notice panel, turns the two policy names inside the message into tappable links, and
 * hands the user's choice to the caller as the activity result before finishing. The panel is
 * sized in onCreate and again on every configuration change, so rotation or a window resize
 * re-centres or re-stretches it. Every exit path sets its result before the activity closes.
 */
package com.huawei.smarthome.vmall.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.AgreementLinkSpan;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.lang.ref.SoftReference;

/**
 * 商城声明页面: the store terms notice VmallDetailActivity opens (request 3777) before the store
 * page loads. Agreeing answers 3887 (the caller signs "terms_vmall"); cancel and Back answer 3888.
 * It shares the notice panel layout of ClubNoticeActivity.
 */
public class VmallNoticeActivity extends BaseActivity {
    public static final int RESULT_AGREE = 3887;
    public static final int RESULT_DISAGREE = 3888;

    public RelativeLayout noticeContentView;
    public HwButton cancelButton;
    public HwButton okButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_club_notice);
        noticeContentView = findViewById(R.id.club_notice_content_view);
        cancelButton = findViewById(R.id.club_notice_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result must be set before finish() so the caller receives it.
                setResult(RESULT_DISAGREE);
                finish();
            }
        });
        okButton = findViewById(R.id.club_notice_ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_AGREE);
                finish();
            }
        });
        WindowUtils.setPairEndStartMargins(this, cancelButton, okButton);
        showSpannable();
        updateNoticeWidth();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateNoticeWidth();
        // Margins are reapplied after the width update because a configuration change can alter
        // the screen width.
        WindowUtils.setPairEndStartMargins(this, cancelButton, okButton);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity, so the result has to be set first.
        setResult(RESULT_DISAGREE);
        super.onBackPressed();
    }

    /**
     * 宽屏时居中显示固定宽度，否则贴底铺满屏宽 (as ClubNoticeActivity)
     */
    public final void updateNoticeWidth() {
        // The rules below exist only on RelativeLayout params; with any other params the panel
        // keeps its size.
        if (!(noticeContentView.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        int screenWidth = WindowUtils.getScreenWidthDp(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noticeContentView.getLayoutParams();
        // Example: a 640 dp wide screen gets a 448 dp panel in the centre; a 360 dp screen gets a
        // 360 dp panel pinned to the bottom.
        if (screenWidth >= 600) {
            layoutParams.width = WindowUtils.dipToPx(this, 448.0F);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Each branch removes the other branch's rule, since a rule from an earlier
            // configuration may still be set.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.width = WindowUtils.dipToPx(this, (float) screenWidth);
        }
        noticeContentView.setLayoutParams(layoutParams);
    }

    private void showSpannable() {
        // The two links open the store's service policy and privacy statement, as in MyVmallActivity.
        String agreement = getString(R.string.my_vmall_after_sales_service_policy).trim();
        String privacy = getString(R.string.my_vmall_privacy_statement).trim();
        SpannableString spannableString =
                new SpannableString(getString(R.string.vmall_notice_message_body_new, agreement, privacy));
        setLink(spannableString, agreement, "user_agreement_vmall");
        setLink(spannableString, privacy, "smarthome_privacy_statement_vmall");
        TextView noticeContent = findViewById(R.id.agreement_privacy);
        noticeContent.setText(spannableString);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        noticeContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setLink(SpannableString spannableString, String linkText, String agreementType) {
        // Only the first occurrence of the name is linked; if the formatted text lacks it, indexOf
        // gives -1 and the text stays plain.
        int start = spannableString.toString().indexOf(linkText);
        if (start < 0) {
            return;
        }
        // The end is exclusive: a 10-character name starting at 25 covers 25 to 35.
        int end = start + linkText.length();
        spannableString.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The activity is held by a SoftReference so the span does not keep it strongly reachable;
        // the type string is passed along to AgreementLinkSpan.
        spannableString.setSpan(new AgreementLinkSpan(new SoftReference<>(this), agreementType),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
