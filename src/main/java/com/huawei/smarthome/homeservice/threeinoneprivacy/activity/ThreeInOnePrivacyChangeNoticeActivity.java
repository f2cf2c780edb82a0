/*
 * Shows a notice that the user agreement, the privacy statement or both have changed, for the
 * "terms_aiscreen" or "terms_speaker" type. That type and a non-empty "statementType" must arrive
 * in the intent, or the activity closes. onCreate maps them to title, body and link resources,
 * formats the second body with the changed document names, and turns each name found there into an
 * AgreementLinkSpan link via applyLinkSpan. The ok and cancel buttons get listeners that receive
 * this activity, and back returns result code 5009 with the "terms_type" intent. Dialog width
 * follows the screen width in onCreate and after configuration changes, and in dark mode on API 23
 * or later the status bar is recoloured.
 */
package com.huawei.smarthome.homeservice.threeinoneprivacy.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.PrivacyChangeNoticeOkListener;
import cafebabe.PrivacyChangeNoticeCancelListener;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.AgreementLinkSpan;
import cafebabe.DarkModeUtils2;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.lang.ref.SoftReference;

/**
 * 三合一 隐私变更通知弹窗
 *
 */
public class ThreeInOnePrivacyChangeNoticeActivity extends BaseActivity
{
    public static final String TAG = ThreeInOnePrivacyChangeNoticeActivity.class.getSimpleName();
    /**
     * Carries only "terms_type"; created in onCreate and returned by onBackPressed.
     */
    public Intent resultIntent;
    public int serverAgreementId;
    public int privacyStatementId;
    /**
     * Passed as the url argument of AgreementLinkSpan for the agreement and privacy links.
     */
    public String userAgreementKey;
    public String privacyPolicyKey;

    public int noticeTitleId;
    public int noticeBody1Id;
    public int noticeBody2Id;
    public String termsType;
    /**
     * Picks the body texts: "both", "agreement", or the privacy-only texts for any other non-empty
     * value.
     */
    public String statementType;
    public RelativeLayout dialogLayout;
    public HwButton okButton;
    public HwButton cancelButton;

    /**
     * Links the first occurrence of the given name; it is called with both the agreement and the
     * privacy names. It returns without spans when the name is absent, which happens for the
     * document left out of a one-document notice. It looks up notice_body_second_text, so
     * setContentView must already have run.
     */
    public final void applyLinkSpan(SpannableString spannableString, String serverAgreementStr, String url) {
        int index = spannableString.toString().indexOf(serverAgreementStr);
        if (index < 0 || index >= spannableString.length()) {
            return;
        }
        TextView noticeTextView = (TextView) findViewById(R.id.notice_body_second_text);
        // A transparent MyBackgroundSpan covers the whole text with only a soft reference to the
        // body view; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new MyBackgroundSpan(ContextCompat.getColor(this,
                R.color.transparent), new SoftReference<>(noticeTextView)), 0, spannableString.length(), 33);
        spannableString.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), index,
                serverAgreementStr.length() + index, 33);
        spannableString.setSpan(new AgreementLinkSpan(new SoftReference<>(this), url), index,
                serverAgreementStr.length() + index, 33);
        StringUtils2.setSpanAtOffset(serverAgreementStr, index, spannableString, new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.emui_color_text_link)), index, 33);

    }

    @Override
    public String getSupportRegion() {
        // Reports "ZH" to BaseActivity as the region this activity supports.
        return "ZH";
    }

    @Override
    public void onBackPressed() {
        // Code 5009 and the "terms_type" intent are set before the default back handling finishes
        // the activity.
        setResult(5009, resultIntent);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Recomputes button widths, their paired margins and the dialog width for the new
        // configuration, using the views found in onCreate.
        super.onConfigurationChanged(newConfig);
        updateButtonWidth(R.id.button_cancel);
        updateButtonWidth(R.id.button_ok);
        WindowUtils.setPairEndStartMargins(this, cancelButton, okButton);
        updateLayoutWidth();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_change_notice);
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warnLog(true, TAG, new Object[]{"intent is null"});
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String typeStr = safeIntent.getStringExtra("termsType");
        String statement = safeIntent.getStringExtra("statementType");
        // Both extras must be non-empty and the type must be one of the two values; otherwise the
        // activity closes before any view is filled.
        if (TextUtils.isEmpty(typeStr) || TextUtils.isEmpty(statement) || !(TextUtils.equals(typeStr,
                "terms_aiscreen") || TextUtils.equals(typeStr, "terms_speaker"))) {
            Logger2.warnLog(true, TAG, new Object[]{"this termsType is not support"});
            finish();
            return;
        }
        if (TextUtils.isEmpty(typeStr) || TextUtils.isEmpty(statement)) {
            Logger2.warnLog(true, TAG, new Object[]{"ternsType or statement is null!"});
        } else {
            termsType = typeStr;
            statementType = statement;
            // Both types share the same title and body resources and differ only in the document
            // names and link keys.
            if (TextUtils.equals(typeStr, "terms_aiscreen")) {
                serverAgreementId = R.string.aiscreen_server_agreement;
                privacyStatementId = R.string.aiscreen_picvacy_statement;
                noticeTitleId = R.string.speaker_notice_privacy_change_server;
                userAgreementKey = "user_agreement_info_aiscreen";
                privacyPolicyKey = "private_policy_info_aiscreen";
                // Example: "agreement" selects the agreement body1 and the shared body2 text,
                // while "both" selects the body2 text formatted with two names.
                if (TextUtils.equals(statementType, "both")) {
                    noticeBody1Id = R.string.speaker_notice_privacy_change_message_body1_new;
                    noticeBody2Id = R.string.aiscreen_notice_privacy_change_message_body2_new;
                } else if (TextUtils.equals(statementType, "agreement")) {
                    noticeBody1Id = R.string.privacy_agreement_change_message_body1_agreement;
                    noticeBody2Id = R.string.notice_privacy_change_message_body2_new;
                } else {
                    noticeBody1Id = R.string.privacy_agreement_change_message_body1_privacy;
                    noticeBody2Id = R.string.notice_privacy_change_message_body2_new;
                }
            } else {
                serverAgreementId = R.string.speaker_server_agreement;
                privacyStatementId = R.string.speaker_picvacy_statement;
                noticeTitleId = R.string.speaker_notice_privacy_change_server;
                userAgreementKey = "user_agreement_info_speaker";
                privacyPolicyKey = "private_policy_info_speaker";
                if (TextUtils.equals(statementType, "both")) {
                    noticeBody1Id = R.string.speaker_notice_privacy_change_message_body1_new;
                    noticeBody2Id = R.string.aiscreen_notice_privacy_change_message_body2_new;
                } else if (TextUtils.equals(statementType, "agreement")) {
                    noticeBody1Id = R.string.privacy_agreement_change_message_body1_agreement;
                    noticeBody2Id = R.string.notice_privacy_change_message_body2_new;
                } else {
                    noticeBody1Id = R.string.privacy_agreement_change_message_body1_privacy;
                    noticeBody2Id = R.string.notice_privacy_change_message_body2_new;
                }
            }
        }
        ((TextView)findViewById(R.id.notice_title_text)).setText(noticeTitleId);
        ((TextView)findViewById(R.id.notice_body1_text)).setText(noticeBody1Id);
        String serverAgreementContent = getString(serverAgreementId).trim();
        String privacyStatementContent = getString(privacyStatementId).trim();
        SpannableString noticeStr = null;
        // Only exactly "privacy" formats the body with the privacy name alone, and "agreement"
        // with the agreement name alone; "both" and any other value pass both names, agreement
        // first.
        if (TextUtils.equals(statementType, "privacy")) {
            noticeStr = new SpannableString(getString(noticeBody2Id, privacyStatementContent));
        } else if (TextUtils.equals(statementType, "agreement")) {
            noticeStr = new SpannableString(getString(noticeBody2Id, serverAgreementContent));
        } else {
            noticeStr = new SpannableString(getString(noticeBody2Id, serverAgreementContent, privacyStatementContent));
        }
        // Both links are tried every time; a name that does not appear in the formatted text is
        // skipped inside applyLinkSpan.
        applyLinkSpan(noticeStr, serverAgreementContent, userAgreementKey);
        applyLinkSpan(noticeStr, privacyStatementContent, privacyPolicyKey);
        TextView body2Tv = (TextView) findViewById(R.id.notice_body_second_text);
        body2Tv.setText(noticeStr);
        body2Tv.setMovementMethod(LinkMovementMethod.getInstance());
        resultIntent = new Intent();
        resultIntent.putExtra("terms_type", termsType);
        dialogLayout = findViewById(R.id.dialog_layout);
        okButton = (HwButton) findViewById(R.id.button_ok);
        okButton.setOnClickListener(new PrivacyChangeNoticeOkListener(this));
        cancelButton = (HwButton) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new PrivacyChangeNoticeCancelListener(this));
        // Wide windows get a 448 dp dialog centred in the parent (13 is CENTER_IN_PARENT, 12 is
        // ALIGN_PARENT_BOTTOM); null params are only logged, and updateLayoutWidth then decides
        // the final layout by screen width.
        if (WindowUtils.isWideWindow(this)) {
            ViewGroup.LayoutParams layoutForm = dialogLayout.getLayoutParams();
            if (layoutForm == null) {
                Logger2.warnLog(true, TAG, new Object[]{"layoutParams is null"});
            } else if (layoutForm instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)layoutForm;
                layoutParams.width = WindowUtils.dpToPx(this, 448.0F);
                layoutParams.addRule(13);
                layoutParams.removeRule(12);
                dialogLayout.setLayoutParams(layoutParams);
            }
        }
        updateLayoutWidth();
        if (Build.VERSION.SDK_INT >= 23 && DarkModeUtils2.isDarkMode()) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.emui_color_bg));
        }
    }

    /**
     * At 600 dp or wider the dialog is 448 dp and centred; narrower screens get a bottom-aligned
     * dialog as wide as the screen. Example: 800 dp gives 448 dp centred, 400 dp gives 400 dp at
     * the bottom. Other layout param types leave the dialog unchanged.
     */
    public final void updateLayoutWidth() {
        int windowSize = WindowUtils.getScreenWidthDp(this);
        if (!(dialogLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams layoutForm = (RelativeLayout.LayoutParams)dialogLayout.getLayoutParams();
        if (windowSize >= 600) {
            layoutForm.width = WindowUtils.dpToPx(this, 448.0F);
            layoutForm.addRule(13);
            layoutForm.removeRule(12);
            dialogLayout.setLayoutParams(layoutForm);
        } else {
            // Adding one rule and removing the other keeps bottom alignment and centring from both
            // being active after a switch.
            layoutForm.addRule(12);
            layoutForm.removeRule(13);
            layoutForm.width = WindowUtils.dpToPx(this, (float)windowSize);
            dialogLayout.setLayoutParams(layoutForm);
        }
    }
}
