/*
 * Shows the user experience plan page for one of two terms types read from the launching intent,
 * "terms_aiscreen" or "terms_speaker", and finishes at once for any other value. onCreate
 * validates the type, and initView then picks the agreement and privacy keys and string resources
 * for that type, inflates the layout and builds the notice text. In the notice, the agreement name
 * and the privacy statement name become TermsClickableSpan links that open
 * InformationSingleProcessActivity with the matching key. onConfigurationChanged reapplies padding
 * and margins to views that initView looked up, so it relies on initView having run.
 */
package com.huawei.smarthome.homeservice.threeinoneprivacy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppBarBackListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.R;

import java.lang.ref.SoftReference;
import java.util.Locale;

/**
 * 参加用户体验计划
 *
 */
public class UserExperiencePlanActivity extends BaseActivity {
    /**
     * Log tag, also used by TermsClickableSpan for its own warnings.
     */
    public static final String TAG = UserExperiencePlanActivity.class.getSimpleName();
    public HwAppBar mAppBar;
    public String mTermsType;
    /**
     * Keys sent as the "type" extra when the agreement or privacy link is tapped; initView sets
     * them according to mTermsType.
     */
    public String mAgreementInfoKey;
    public String mPolicyInfoKey;
    /**
     * String resources for the two link names that are inserted into the notice template.
     */
    public int mServerAgreementRes;
    public int mPrivacyStatementRes;
    public TextView mDescriptionView;
    public TextView mNoticeView;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplied after each configuration change so the app bar padding and the description
        // margin fit the new configuration.
        DeviceLayoutUtils.applyCompactPadding(mAppBar);
        updateContentLayoutMargin(mDescriptionView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent getIntent = getIntent();
        if (getIntent == null) {
            AppLogger.warn(true, TAG, new Object[]{"intent is null"});
            finish();
            return;
        }
        mTermsType = SharedHelpers.getSafeStringExtra(getIntent, "terms_type");
        // A missing intent, an empty type or any type other than the two supported values ends the
        // activity before a layout is set.
        if (TextUtils.isEmpty(mTermsType)
                || (!TextUtils.equals(mTermsType, "terms_aiscreen")
                && !TextUtils.equals(mTermsType, "terms_speaker"))) {
            AppLogger.warn(true, TAG, new Object[]{"this termsType is not support"});
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        if (TextUtils.isEmpty(mTermsType)) {
            AppLogger.warn(true, TAG, new Object[]{"termsType is null"});
        } else {
            String termsType = mTermsType;
            mTermsType = termsType;
            // Any value other than "terms_aiscreen" falls through to the speaker set, because
            // onCreate has already rejected all other values.
            if (TextUtils.equals(termsType, "terms_aiscreen")) {
                mAgreementInfoKey = "user_agreement_info_aiscreen";
                mPolicyInfoKey = "private_policy_info_aiscreen";
                mServerAgreementRes = R.string.aiscreen_server_agreement;
                mPrivacyStatementRes = R.string.aiscreen_picvacy_statement;
            } else {
                mAgreementInfoKey = "user_agreement_info_speaker";
                mPolicyInfoKey = "private_policy_info_speaker";
                mServerAgreementRes = R.string.speaker_server_agreement;
                mPrivacyStatementRes = R.string.speaker_picvacy_statement;
            }
        }
        setContentView(R.layout.user_exp_layout);
        // Tints the status bar with the same background color that the notice's background span
        // uses below.
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        updateRootViewMargin(findViewById(R.id.user_experience_plan_root), 0, 0);
        mAppBar = findViewById(R.id.user_experience_plan_bar);
        mAppBar.setTitle(R.string.IDS_plugin_guide_user_experience_project);
        mAppBar.setAppBarListener(new AppBarBackListener(this));
        mNoticeView = findViewById(R.id.settings_about_aiscreen_notice);
        mDescriptionView = findViewById(R.id.tv_user_experience_desc);
        String noticeContent = getString(R.string.user_experience_project_desc);
        // Removes every tab character from the description text before it is displayed.
        noticeContent = noticeContent.replace("\t", "");
        mDescriptionView.setText(noticeContent);

        // Returning true consumes each long press on the notice, so no further long-click handling
        // runs for it.
        mNoticeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        // The link names are trimmed so that the exact text inserted into the template can be
        // found again with indexOf below.
        String serverAgreementStr = getString(mServerAgreementRes).trim();
        String privacyStatementStr = getString(mPrivacyStatementRes).trim();

        SpannableString ss = new SpannableString(getString(R.string.app_about_notice_userexp_new, serverAgreementStr,
                privacyStatementStr));
        // indexOf returns the first occurrence, so if the template's own wording contains the
        // agreement name earlier, the link lands on that earlier text. Example: the template "Read
        // %1$s and %2$s" with "Agreement" and "Privacy" gives "Read Agreement and Privacy"; the
        // agreement starts at 5 and its span covers 5 to 14.
        int serverAgreementStart = ss.toString().indexOf(serverAgreementStr);
        if (serverAgreementStart == -1) {
            AppLogger.warn(true, TAG, new Object[]{"not found terms"});
        } else {
            ss.setSpan(new TermsClickableSpan(this, mAgreementInfoKey), serverAgreementStart,
                    serverAgreementStart + serverAgreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Continuing the example, the statement is found at 19 and spans 19 to 26. The notice
            // text and the movement method are set only when both names are found.
            int privacyStatementStart = ss.toString().indexOf(privacyStatementStr);
            if (privacyStatementStart == -1) {
                AppLogger.warn(true, TAG, new Object[]{"not found statement"});
            } else {
                ss.setSpan(new TermsClickableSpan(this, mPolicyInfoKey), privacyStatementStart,
                        privacyStatementStart + privacyStatementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Recomputes both positions for the color spans. The primary-color span below runs
                // from the end of the agreement to the start of the statement, so it is only set
                // when the agreement ends before the statement starts.
                int agreementStart = ss.toString().indexOf(serverAgreementStr);
                int statementStart = ss.toString().indexOf(privacyStatementStr);
                if (agreementStart >= 0 && statementStart >= 0) {
                    // Both links get the link color. In the example, the primary-color span then
                    // covers 14 to 19, which is the " and " between them.
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_color_text_link)),
                            agreementStart, agreementStart + serverAgreementStr.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_color_text_link)),
                            statementStart, statementStart + privacyStatementStr.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (agreementStart + serverAgreementStr.length() <= statementStart) {
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_color_text_primary)),
                                agreementStart + serverAgreementStr.length(), statementStart,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    int backgroundColor =
                            ContextCompat.getColor(this, R.color.common_emui_background_color);
                    // Covers the whole notice, from 0 to its length, with a background span that
                    // is given the background color and a soft reference to the notice view.
                    MyBackgroundSpan mySpan =
                            new MyBackgroundSpan(backgroundColor, new SoftReference<>(mNoticeView));
                    ss.setSpan(mySpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (mNoticeView != null) {
                    mNoticeView.setText(ss);
                    // LinkMovementMethod routes taps on the text to the ClickableSpan onClick
                    // handlers, and without it the links would not respond.
                    mNoticeView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * Link span that opens InformationSingleProcessActivity for one terms key. It passes the key
     * as "type" together with the current locale and the language setting.
     */
    public static class TermsClickableSpan extends ClickableSpan {
        public String termsKey;
        public Context context;

        public TermsClickableSpan(Context context, String termsKey) {
            this.termsKey = termsKey;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            if (context == null) {
                return;
            }
            if (context instanceof BaseActivity) {
                // 当前Activity失去焦点则不再响应点击事件
                if (!((BaseActivity) context).isCurrentActivityHasFocus()) {
                    AppLogger.warn(true, TAG, new Object[]{"isCurrentActivityHasFocus is false"});
                    return;
                }
            }
            Intent intent = new Intent();
            intent.setClass(context, InformationSingleProcessActivity.class);
            intent.putExtra("from", true);
            intent.putExtra("type", termsKey);
            // Takes the first locale from the resource configuration on Android N and later, where
            // getLocales exists, and uses the single locale field on older versions.
            Locale locale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    ? context.getResources().getConfiguration().getLocales().get(0)
                    : context.getResources().getConfiguration().locale;
            intent.putExtra("local", locale);
            intent.putExtra("set_language", LanguageUtil.getLanguageSetting());
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            if (textPaint == null) {
                AppLogger.error(true, TAG, new Object[]{"updateDrawState textPaint is null"});
                return;
            }
            // The superclass applies the link color and an underline. Both are then replaced: the
            // text takes the activated primary color and the underline is removed.
            super.updateDrawState(textPaint);
            textPaint.setColor(ContextCompat.getColor(context, R.color.common_emui_text_primary_activated_color));
            textPaint.setUnderlineText(false);
        }
    }
}
