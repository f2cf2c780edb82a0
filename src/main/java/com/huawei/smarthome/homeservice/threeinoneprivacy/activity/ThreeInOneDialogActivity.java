/*
 * Shows a consent dialog for either "terms_aiscreen" or "terms_speaker", chosen by the "termsType"
 * intent extra, and closes at once on any other value. onCreate picks string resource ids and link
 * keys for that type and fills three notice text views. It builds the second body as a
 * SpannableString in which highlightPermissions bolds the permission names and applyLinkSpan turns
 * the agreement and privacy names into links. The result intent is prepared in onCreate and
 * returned by onBackPressed, while the ok and cancel buttons get listeners that receive this
 * activity. updateLayoutWidth sizes the dialog from the screen width at the end of onCreate and
 * again in onConfigurationChanged.
 */
package com.huawei.smarthome.homeservice.threeinoneprivacy.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.ThreeInOneDialogOkListener;
import cafebabe.ThreeInOneDialogCancelListener;
import cafebabe.PrivacyTermsClickListener;
import cafebabe.UserExperienceCheckedListener;
import cafebabe.StringUtils2;
import cafebabe.Logger2;
import cafebabe.CallbackClickableSpan;
import cafebabe.AgreementLinkSpan;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.lang.ref.SoftReference;

/**
 * 三合一 弹框
 *
 */
public class ThreeInOneDialogActivity extends BaseActivity
{
    public static final String TAG = ThreeInOneDialogActivity.class.getSimpleName();
    /**
     * Number of permission string slots; it sizes permissionIds and is the largest len that
     * highlightPermissions accepts.
     */
    private static final int MAX_COUNT = 6;

    public RelativeLayout dialogLayout;
    public Intent resultIntent;
    /**
     * These resource ids are chosen in onCreate from termsType and stay 0 until then.
     */
    public int serverAgreementId;
    public int privacyStatementId;
    public int projectTitleId;
    public int noticeServerId;
    public int noticeBody1Id;
    public int noticeBody2Id;
    /**
     * Holds "terms_aiscreen" or "terms_speaker" once onCreate passes validation, and is returned
     * as the "terms_type" extra.
     */
    public String termsType;
    /**
     * These keys are passed as the url argument of AgreementLinkSpan for the agreement and privacy
     * links.
     */
    public String userAgreementKey;
    public String privacyPolicyKey;
    /**
     * Copied into the result intent as "threeinone_user_experience" during onCreate, so that extra
     * holds whatever this field is at that moment.
     */
    public String userExperienceFlag = "true";
    public HwButton okButton;
    public HwButton cancelButton;
    /**
     * Filled in onCreate with the six permission string ids; highlightPermissions reads indexes 0
     * to len-1.
     */
    public int[] permissionIds = new int[MAX_COUNT];

    /**
     * Links only the first occurrence of sourceName; if the name is absent it returns without
     * adding any span. It looks up notice_body2_text, so setContentView must already have run.
     * Example: in "Read the User Agreement" with sourceName "User Agreement" the index is 9 and
     * the spans cover 9 to 23.
     */
    public final void applyLinkSpan(SpannableString spannableString, String sourceName, String url) {
        int index = spannableString.toString().indexOf(sourceName);
        if (index < 0 || index >= spannableString.length()) {
            return;
        }
        TextView noticeTextView = (TextView) findViewById(R.id.notice_body2_text);
        // A transparent MyBackgroundSpan covers the whole string and keeps only a soft reference
        // to the body text view; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, used for every span
        // in this class.
        spannableString.setSpan(new MyBackgroundSpan(ContextCompat.getColor(this,
                R.color.transparent), new SoftReference<>(noticeTextView)), 0, spannableString.length(), 33);
        spannableString.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), index,
                sourceName.length() + index, 33);
        spannableString.setSpan(new AgreementLinkSpan(new SoftReference<>(this), url), index,
                sourceName.length() + index, 33);
        // The link colour goes through StringUtils2.setSpanAtOffset with the name and its start
        // index rather than a direct setSpan.
        StringUtils2.setSpanAtOffset(sourceName, index, spannableString, new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.emui_color_text_link)), index, 33);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threeinone_dialog_layout);
        View userExperienceLayout = findViewById(R.id.ll_user_experience);
        Intent intent = getIntent();
        // Without an intent there is no terms type to choose from, so the activity closes before
        // any view is filled.
        if (intent == null) {
            Logger2.warnLog(true, TAG, new Object[]{"intent is null"});
            finish();
            return;
        }
        String typeStr = StringUtils2.getIntentString(intent, "termsType");
        // Only the two supported types pass; null, empty or any other value ends the activity
        // here, so the code below can treat typeStr as one of the two.
        if (TextUtils.isEmpty(typeStr) || !(TextUtils.equals(typeStr, "terms_aiscreen")
                || TextUtils.equals(typeStr, "terms_speaker"))) {
            Logger2.warnLog(true, TAG, new Object[]{"this termsType is not support"});
            finish();
            return;
        }
        if (TextUtils.isEmpty(typeStr)) {
            Logger2.warnLog(true, TAG, new Object[]{"ternsType is null!"});
        } else {
            termsType = typeStr;
            // Each branch sets the same eight fields, with aiscreen resources in one and speaker
            // resources in the other.
            if (TextUtils.equals(typeStr, "terms_aiscreen")) {
                serverAgreementId = R.string.aiscreen_server_agreement;
                privacyStatementId = R.string.aiscreen_picvacy_statement;
                projectTitleId = R.string.IDS_plugin_guide_user_experience_aiscreen_project;
                noticeServerId = R.string.aiscreen_notice_server;
                noticeBody1Id = R.string.aiscreen_notice_message_body1_new;
                noticeBody2Id = R.string.aiscreen_notice_message_body2_plugin_new;
                userAgreementKey = "user_agreement_info_aiscreen";
                privacyPolicyKey = "private_policy_info_aiscreen";
            } else {
                serverAgreementId = R.string.speaker_server_agreement;
                privacyStatementId = R.string.speaker_picvacy_statement;
                projectTitleId = R.string.IDS_plugin_guide_user_experience_speaker_project;
                noticeServerId = R.string.speaker_notice_server;
                noticeBody1Id = R.string.speaker_notice_message_body1_new;
                noticeBody2Id = R.string.speaker_notice_message_body2_plugin_new;
                userAgreementKey = "user_agreement_info_speaker";
                privacyPolicyKey = "private_policy_info_speaker";
            }
        }
        // The user-experience opt-in row is shown only for speaker terms, and only when
        // CustCommUtil.isOutsideChina() is false.
        if (CustCommUtil.isOutsideChina() || TextUtils.equals(typeStr, "terms_aiscreen")) {
            userExperienceLayout.setVisibility(View.GONE);
        } else {
            userExperienceLayout.setVisibility(View.VISIBLE);
            // The trimmed title is inserted into the join sentence and then found again by
            // indexOf; if the formatted text does not contain it, the sentence is not set and no
            // checkbox listener is attached.
            final String projectTitleStr = getString(projectTitleId).trim();
            String projectStr = getString(R.string.IDS_plugin_guide_user_experience_project_join,
                    projectTitleStr);
            SpannableString spannableString = new SpannableString(projectStr);
            int projectSpanIndex = spannableString.toString().indexOf(projectTitleStr);
            if (projectSpanIndex < 0) {
                Logger2.warnLog(true, TAG, new Object[]{"start is illegal"});
            } else {
                int endIndex = projectSpanIndex + projectTitleStr.length();
                // The clickable and coloured spans cover exactly the title, from its start to
                // start plus its length.
                spannableString.setSpan(new CallbackClickableSpan(new PrivacyTermsClickListener(this)),
                        projectSpanIndex, endIndex, 33);
                spannableString.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_color_text_link)),
                        projectSpanIndex, endIndex, 33);
                TextView projectDesc = (TextView) findViewById(R.id.user_aiscreen_experience_improve_agreement_log_desc);
                projectDesc.setText(spannableString);
                // LinkMovementMethod is what lets taps on the ClickableSpan reach its listener.
                projectDesc.setMovementMethod(LinkMovementMethod.getInstance());
                ((CheckBox)findViewById(R.id.user_aiscreen_experience_improve_agreement_log_cb)).setOnCheckedChangeListener(new UserExperienceCheckedListener(this));
            }
        }
        ((TextView)findViewById(R.id.notice_title_text)).setText(noticeServerId);
        ((TextView)findViewById(R.id.notice_body1_text)).setText(noticeBody1Id);
        ((TextView)findViewById(R.id.notice_body2_text)).setText(noticeBody2Id);
        // Indexes 0 to 5 hold permissions one to six; the speaker branch uses only the first
        // three.
        permissionIds[0] = R.string.threeinone_permission_one;
        permissionIds[1] = R.string.threeinone_permission_two;
        permissionIds[2] = R.string.threeinone_permission_three;
        permissionIds[3] = R.string.threeinone_permission_four;
        permissionIds[4] = R.string.threeinone_permission_five;
        permissionIds[5] = R.string.threeinone_permission_six;
        // The names are trimmed before being inserted, so the indexOf searches in applyLinkSpan
        // look for the same text that went into the format string.
        String serverAgreementStr = getString(serverAgreementId).trim();
        String privacyStatementStr = getString(privacyStatementId).trim();
        SpannableString noticeStr = null;
        if (TextUtils.equals(termsType, "terms_aiscreen")) {
            String permissionOne = getString(permissionIds[0]).trim();
            String permissionTwo = getString(permissionIds[1]).trim();
            String permissionThree = getString(permissionIds[2]).trim();
            String permissionFour = getString(permissionIds[3]).trim();
            String permissionFive = getString(permissionIds[4]).trim();
            String permissionSix = getString(permissionIds[5]).trim();
            // The aiscreen body takes eight format arguments: six permissions, then the agreement
            // and privacy names.
            noticeStr = new SpannableString(getString(noticeBody2Id, permissionOne, permissionTwo, permissionThree,
                    permissionFour, permissionFive, permissionSix, serverAgreementStr, privacyStatementStr));
            highlightPermissions(noticeStr, MAX_COUNT);
        } else {
            String permissionOne = getString(permissionIds[0]).trim();
            String permissionThree = getString(permissionIds[2]).trim();
            String permissionTwo = getString(permissionIds[1]).trim();
            // The speaker body passes permissions in the order one, three, two; highlighting still
            // works because highlightPermissions searches the text for each name rather than
            // relying on position.
            noticeStr = new SpannableString(getString(noticeBody2Id, permissionOne, permissionThree, permissionTwo,
                    serverAgreementStr, privacyStatementStr));
            highlightPermissions(noticeStr, 3);
        }

        // Links are added after highlighting, on the same SpannableString that then becomes the
        // body text.
        applyLinkSpan(noticeStr, serverAgreementStr, userAgreementKey);
        applyLinkSpan(noticeStr, privacyStatementStr, privacyPolicyKey);
        TextView body2Tv = (TextView) findViewById(R.id.notice_body2_text);
        body2Tv.setText(noticeStr);
        body2Tv.setMovementMethod(LinkMovementMethod.getInstance());
        // onBackPressed returns whatever this field holds; before this line it is null.
        resultIntent = new Intent();
        resultIntent.putExtra("terms_type", termsType);
        resultIntent.putExtra("threeinone_user_experience", userExperienceFlag);
        dialogLayout = findViewById(R.id.dialog_layout);
        okButton = (HwButton) findViewById(R.id.button_ok);
        okButton.setOnClickListener(new ThreeInOneDialogOkListener(this));
        cancelButton = (HwButton) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new ThreeInOneDialogCancelListener(this));
        // Wide windows get a 448 dp dialog centred in the parent (rule 13 is CENTER_IN_PARENT, 12
        // is ALIGN_PARENT_BOTTOM); updateLayoutWidth runs right after and its screen-width test
        // decides the final layout.
        if (WindowUtils.isWideWindow(this)) {
            ViewGroup.LayoutParams layoutForm = dialogLayout.getLayoutParams();
            if (layoutForm instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)layoutForm;
                layoutParams.width = WindowUtils.dpToPx(this, 448.0F);
                layoutParams.addRule(13);
                layoutParams.removeRule(12);
                dialogLayout.setLayoutParams(layoutParams);
            }
        }
        updateLayoutWidth();
    }

    /**
     * Bolds and colours the first occurrence of each of the first len permission names; a name
     * that is not found is logged and skipped. Empty text or len above MAX_COUNT logs and returns
     * with no spans. Example: len 3 checks permissionIds[0], [1] and [2], and a name starting at
     * offset 12 with length 5 gets spans over 12 to 17.
     */
    public final void highlightPermissions(SpannableString str, int len) {
        if (TextUtils.isEmpty(str) || len < -1 || len > MAX_COUNT || permissionIds == null) {
            Logger2.warnLog(true, TAG, new Object[]{"spannableString is null or index is not available"});
            return;
        }
        for (int i = 0; i < len; i++) {
            String permissionStr = getString(permissionIds[i]).trim();
            int permissionOne = str.toString().indexOf(permissionStr);
            if (permissionOne >= 0 && permissionOne < str.length()) {
                str.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), permissionOne,
                        permissionStr.length() + permissionOne, 33);
                StringUtils2.setSpanAtOffset(permissionStr, permissionOne, str,
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_color_text_primary)),
                        permissionOne, 33);
            } else {
                Logger2.warnLog(true, TAG, new Object[]{"start index is not in the specified range"});
            }
        }
    }

    /**
     * Screen width in dp picks the form: 600 dp or more gives a 448 dp dialog centred in the
     * parent, anything narrower gives a bottom-aligned dialog as wide as the screen. Example: 720
     * dp gives 448 dp centred, 360 dp gives 360 dp at the bottom. Layout params of any other type
     * leave the dialog unchanged.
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
            // Adding one rule and removing the other keeps only one of bottom alignment or
            // centring active when the form switches.
            layoutForm.addRule(12);
            layoutForm.removeRule(13);
            layoutForm.width = WindowUtils.dpToPx(this, (float)windowSize);
            dialogLayout.setLayoutParams(layoutForm);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Button widths, their paired margins and the dialog width are recomputed for the new
        // configuration; this relies on okButton, cancelButton and dialogLayout set in onCreate.
        super.onConfigurationChanged(configuration);
        updateButtonWidth(R.id.button_cancel);
        updateButtonWidth(R.id.button_ok);
        WindowUtils.setPairEndStartMargins(this, cancelButton, okButton);
        updateLayoutWidth();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super so the caller receives code 5009 with the prepared intent
        // when the activity finishes.
        setResult(5009, resultIntent);
        super.onBackPressed();
    }
}
