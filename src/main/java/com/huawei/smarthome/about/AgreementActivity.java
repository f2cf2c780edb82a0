/*
 * Shows the first-run user agreement screen. onCreate picks one layout by region: a European or
 * Asia-Pacific/Russia overseas layout, a local layout with push and user-experience options, or a
 * common overseas layout. Each layout fills the shared fields contentLayout, cancelButton and
 * agreeButton, which refreshContentMargin then reads, so they must be set before it runs.
 * Agreement text is built as SpannableStrings whose AgreementLinkSpan ranges open document or
 * user-experience screens. onClick records acceptance in AgreementPrefs and then either forwards
 * the same intent to the permission notice screen or posts events and finishes; cancel and back
 * end the app through exitApp.
 */
package com.huawei.smarthome.about;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import cafebabe.AgreementCheckListener;
import cafebabe.AgreementConfig;
import cafebabe.AgreementPrefs;
import cafebabe.AppContextHelper;
import cafebabe.GrsUrlManager;
import cafebabe.AppLocale;
import cafebabe.LogCheckListener;
import cafebabe.AppLogger;
import cafebabe.PrivacyConfigManager;
import cafebabe.ScreenUtils;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.SystemPropertyUtils;
import cafebabe.ViewHelper;
import cafebabe.ViewLayoutUtil;

import com.huawei.app.about.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.ref.SoftReference;
import java.util.Locale;

/**
 * 用户协议的显示界面类
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = AgreementActivity.class.getSimpleName();
    /**
     * Passed as the content margin on non-tablet layouts; tablet layouts use 0 instead.
     */
    private static final int STRETCH = -12;
    /**
     * Read from the "isShowAgain" intent extra in onCreate, defaulting to false; when true,
     * agreeing posts a re-authorization event instead of the first-sign events.
     */
    public boolean isShowAgain;
    /**
     * Set by whichever layout branch onCreate takes; when it stays null, refreshContentMargin
     * returns early and the agree branch of onClick finishes without writing AgreementPrefs.
     */
    public HwButton agreeButton;
    /**
     * Root container of the inflated agreement layout; refreshContentMargin adjusts its margin.
     */
    public RelativeLayout contentLayout;
    public HwButton cancelButton;
    /**
     * Stored through AgreementPrefs when the user agrees; it starts true and this class never
     * assigns it after that.
     */
    public boolean personalRecommendationEnabled = true;

    /**
     * Static entry that lets code holding only an activity reference write the stored agreement
     * flags through setAgreementState.
     */
    public static void saveAgreementState(AgreementActivity activity, boolean pushNoticeChecked) {
        activity.setAgreementState(pushNoticeChecked);
    }

    /**
     * When LanguageUtil.hasAppLanguage() is true the base resources are passed through LanguageUtil.adaptToLanguageInUse();
     * otherwise the resources of a context built from the configuration below are returned. That
     * configuration uses the stored font scale
     * and the current locale, falling back to English when no locale is available.
     */
    @Override
    public Resources getResources() {
        if (LanguageUtil.hasAppLanguage()) {
            return LanguageUtil.adaptToLanguageInUse(super.getResources());
        }
        // Starting from defaults means every setting other than font scale and locale keeps its
        // default value.
        Configuration oldConfig = new Configuration();
        oldConfig.setToDefaults();
        oldConfig.fontScale = LanguageUtil.systemFontScale();
        Locale currentLocale = LanguageUtil.getCurrentLocale();
        if (currentLocale == null) {
            currentLocale = Locale.ENGLISH;
        }
        oldConfig.setLocale(currentLocale);
        // Each call builds a new configuration context, so every getResources call, including
        // those made by getString and by AgreementLinkSpan, gets resources for the locale chosen
        // here.
        Resources resources = createConfigurationContext(oldConfig).getResources();
        return resources;
    }

    /**
     * Clears the app-active flag before posting the kill-all event; back press and all three
     * cancel ids handled in onClick come here.
     */
    public final void exitApp() {
        AppContextHelper.getInstance().appActive = false;
        SharedHelpers.postNewEvent("action_kill_all_process");
    }

    /**
     * Writes four internal-storage keys. The push-agreement and personal-recommendation values
     * both mirror the one flag as "true" or "false", and the save flag plus the current time in
     * milliseconds mark that a choice was saved. onCreate calls it with the initial checkbox
     * state.
     */
    public final void setAgreementState(boolean pushNoticeChecked) {
        DataBaseApi.setInternalStorage("NEW_PUSH_AGREEMENT", pushNoticeChecked ? "true" : "false");
        DataBaseApi.setInternalStorage("personal_recommendation_value", pushNoticeChecked ? "true" : "false");
        DataBaseApi.setInternalStorage("new_setting_value_save_flag", "true");
        DataBaseApi.setInternalStorage("new_setting_value_save_time", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Builds the Asia-Pacific layout, used for both the Asia and Russia regions. A second call on
     * the same activity fails, because the stub leaves the view tree once it is inflated.
     */
    public final void initOverseaAsiaPacificView() {
        AgreementConfig.setConfigValue("true");
        AgreementConfig.setConfigFlag(true);
        ((ViewStub) findViewById(R.id.agreement_oversea_asia_pacific)).inflate();
        contentLayout = findViewById(R.id.agreement_local_linearLayout);
        // The detail text takes four format arguments: the net-tips string, the location and
        // Bluetooth permission names, and the literal "NFC". highlightBoldTips later finds and
        // emphasizes all of them.
        String bodyAsiaDetailStr = getString(R.string.body_asia_detail, getString(R.string.IDS_plugin_agreenment_bold_net_tips), getString(R.string.plugin_about_permission_location), getString(R.string.plugin_about_permission_bluetooth), "NFC");
        SpannableString spannableStringDetail = new SpannableString(bodyAsiaDetailStr);
        HwTextView bodyAsiaDetail = findViewById(R.id.body_asia_detail);
        highlightBoldTips(spannableStringDetail);
        bodyAsiaDetail.setText(spannableStringDetail);
        String licenseAgreement = getString(R.string.new_about_user_license_agreement);
        // Trimmed before formatting, so the text inserted into the message and the span length
        // computed below agree; the license title is used untrimmed.
        String privacyStatement = getString(R.string.new_about_user_privacy_statement).trim();
        SpannableString bodyAsiaMsgStr = new SpannableString(
                getString(R.string.body_asia_msg, privacyStatement, licenseAgreement));
        HwTextView bodyAsiaMsg = findViewById(R.id.body_asia_msg);
        // Each link starts at the index StringUtils2.indexOfOrZero returns for its title and runs
        // for the title's length. Both spans carry the text view so that their draw state can set
        // its highlight color.
        int licenseAgreementIndex = StringUtils2.indexOfOrZero(bodyAsiaMsgStr.toString(), licenseAgreement);
        bodyAsiaMsgStr.setSpan(new AgreementLinkSpan(this, "smarthome_user_agreement_oversea", bodyAsiaMsg),
                licenseAgreementIndex, licenseAgreementIndex + licenseAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyStatementIndex = StringUtils2.indexOfOrZero(bodyAsiaMsgStr.toString(), privacyStatement);
        bodyAsiaMsgStr.setSpan(new AgreementLinkSpan(this, "smarthome_privacy_statement_oversea", bodyAsiaMsg), privacyStatementIndex,
                privacyStatementIndex + privacyStatement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the link text is drawn
        // but does nothing.
        bodyAsiaMsg.setClickable(true);
        bodyAsiaMsg.setHighlightColor(ContextCompat.getColor(this, R.color.emui_agreement_text_bg));
        bodyAsiaMsg.setText(bodyAsiaMsgStr);
        bodyAsiaMsg.setMovementMethod(LinkMovementMethod.getInstance());
        // Both Asia-Pacific buttons use the same ids as the local layout, so onClick handles them
        // in the cancel and useragreement_start branches.
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        agreeButton = findViewById(R.id.useragreement_start);
        agreeButton.setOnClickListener(this);
    }

    /**
     * Reads contentLayout and agreeButton set in onCreate, so it runs at the end of onCreate and
     * again after every configuration change. Tablet layouts get a zero content margin and 24, 24
     * button margins; other layouts get STRETCH and keep their button margins.
     */
    public final void refreshContentMargin() {
        if (contentLayout == null || agreeButton == null) {
            AppLogger.logWarn(false, TAG, new Object[]{"rasterizeView: layout is null"});
            return;
        }
        if (ViewLayoutUtil.isTabletLayout(this)) {
            updateContentLayoutMargin(contentLayout, 0);
            ViewLayoutUtil.setButtonMargins(agreeButton, 24, 24);
        } else {
            updateContentLayoutMargin(contentLayout, STRETCH);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press does not just close this screen; it calls exitApp.
        exitApp();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            AppLogger.logWarn(true, TAG, new Object[]{"view is null"});
            return;
        }
        // Button ids from every inflated layout share this one listener, and each id maps to
        // cancel, agree or next behavior.
        int id = view.getId();
        if (id == R.id.cancel) {
            exitApp();
        } else if (id == R.id.useragreement_start) {
            AppLogger.info(true, TAG, new Object[]{"handleAgreement"});
            // Guard for when no layout set the field; the screen closes without writing
            // AgreementPrefs.
            if (agreeButton == null) {
                AppLogger.logWarn(true, TAG, new Object[]{"handleAgreement mAgreeButton is null"});
                finish();
                return;
            }
            // Only when there is no permission-reason policy and CustCommUtil.isChineseRegion() holds is the
            // permission notice shown next. The same intent is reused, so its extras, such as
            // isShowAgain, travel along to that screen.
            if (!AppContextHelper.hasPermissionReasonPolicy() && CustCommUtil.isChineseRegion()) {
                // AgreementPrefs is written only when the intent exists; with a null intent the
                // screen still finishes, but nothing is recorded.
                Intent intent = getIntent();
                if (intent != null) {
                    AgreementPrefs.setAgreementAccepted(true);
                    AgreementPrefs.setPersonalRecommendation(personalRecommendationEnabled);
                    AgreementPrefs.setAuthorized(true);
                    AgreementPrefs.setPrivacyAccepted(false);
                    intent.setClassName(getPackageName(), "com.huawei.smarthome.about.PermissionNoticeActivity");
                    startActivity(intent);
                    AppLogger.info(true, TAG, new Object[]{"handleAgreement startActivity PERMISSION_NOTICE_ACTIVITY"});
                }
                AppLogger.info(true, TAG, new Object[]{"handleAgreement end"});
            } else {
                // Same four AgreementPrefs writes as the permission-notice path: accepted, the
                // personal recommendation choice, authorized, and privacy left false.
                AgreementPrefs.setAgreementAccepted(true);
                AgreementPrefs.setPersonalRecommendation(personalRecommendationEnabled);
                AgreementPrefs.setAuthorized(true);
                AgreementPrefs.setPrivacyAccepted(false);
                // Clickability is turned off after the listener is set, so further taps before
                // finish takes effect do not repeat the events below.
                agreeButton.setOnClickListener(this);
                agreeButton.setClickable(false);
                if (isShowAgain) {
                    SharedHelpers.logAndPostEvent(true, TAG, new Object[]{"handleAgreement User re-signed user agreement"},
                        "msg_again_authorizate");
                } else {
                    AppLogger.info(true, TAG, new Object[]{"handleAgreement User signed a user agreement"});
                    // GrsUrlManager.haRequested is consumed here. When it is true, it is reset to
                    // false and the agreed-services event is posted; when it is false, the
                    // advertisement event is posted. For example, a first sign with the flag false
                    // posts "show_advertisement_view" and then "user_agree".
                    if (!GrsUrlManager.haRequested) {
                        SharedHelpers.logAndPostEvent(true, TAG, new Object[]{"handleAgreement isLastCountryCodeDisagree false"},
                            "show_advertisement_view");
                    } else {
                        AppLogger.info(true, TAG, new Object[]{"handleAgreement isLastCountryCodeDisagree true"});
                        GrsUrlManager.haRequested = false;
                        SharedHelpers.postNewEvent("handling_of_agreed_services_or_agreements");
                    }
                    SharedHelpers.postNewEvent("user_agree");
                }
            }
            // Both agree paths reach this, so the screen always closes after the agree button.
            finish();
        } else if (id == R.id.agreement_global_cancel) {
            exitApp();
        } else if (id == R.id.agreement_global_next || id == R.id.oversea_useragreement_start) {
            // A tap that ViewHelper judges to be repeated returns before anything is started or
            // finished.
            if (ViewHelper.isRepeatedClick()) {
                return;
            }
            // Unlike the local agree path, nothing is written to AgreementPrefs here. The intent
            // and its extras move on to the permission notice screen, and this activity finishes
            // even when the intent is null.
            Intent successIntent = getIntent();
            if (successIntent != null) {
                successIntent.setClassName(getPackageName(), "com.huawei.smarthome.about.PermissionNoticeActivity");
                startActivity(successIntent);
            }
            finish();
        } else if (id == R.id.oversea_cancel) {
            exitApp();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes margins so they follow the tablet-layout check for the new configuration.
        refreshContentMargin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        setNavigationBarColor(ContextCompat.getColor(this, R.color.common_emui_background_color));
        updateRootViewMargin(findViewById(R.id.agree_id), 0, 0);

        // With no intent the method returns before any layout is inflated. That leaves the shared
        // fields null and skips refreshContentMargin and the agreementShown flag.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        isShowAgain = new SafeIntent(intent).getBooleanExtra("isShowAgain", false);
        // Prior acceptance is cleared before the layout is built, so an agreement counts only once
        // onClick records it again.
        AgreementPrefs.setAgreementAccepted(false);
        AgreementPrefs.resetAgreementState();
        // In the global region the layout is picked by area: the European Union, Asia and Russia
        // each get one. Any other global area inflates nothing, so refreshContentMargin later logs
        // a warning and returns.
        if (CustCommUtil.isInGlobalRegion()) {
            if (CustCommUtil.isInEuropeanUnion()) {
                ((ViewStub) findViewById(R.id.agreement_oversea_europ)).inflate();
                contentLayout = findViewById(R.id.agreement_oversea_linearLayout);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                // The button area height is half the real display height minus the navigation bar
                // height; for example, 2400 px with a 120 px bar gives 1200 - 120 = 1080 px. It is
                // applied only when the parent hands out RelativeLayout parameters.
                int twoThirdsContentHeight = (displayMetrics.heightPixels / 2) - ScreenUtils.getNavigationBarHeight();
                RelativeLayout buttonView = findViewById(R.id.button);
                ViewGroup.LayoutParams layoutParams = buttonView.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                    buttonLayoutParams.height = twoThirdsContentHeight;
                    buttonView.setLayoutParams(buttonLayoutParams);
                }
                cancelButton = findViewById(R.id.oversea_cancel);
                // Labels are upper-cased with Locale.ENGLISH, so the result does not depend on the
                // default locale's case rules.
                String cancelNoticeText = getString(R.string.notice_overseas_cancel).toUpperCase(Locale.ENGLISH);
                cancelButton.setText(cancelNoticeText);
                cancelButton.setOnClickListener(this);
                agreeButton = findViewById(R.id.oversea_useragreement_start);
                String nextText = getString(R.string.notice_overseas_next).toUpperCase(Locale.ENGLISH);
                agreeButton.setText(nextText);
                agreeButton.setOnClickListener(this);
                TextView textViewBodyOne = findViewById(R.id.plugin_about_statement_description_body_four);
                String strBodyDesc = getString(R.string.plugin_about_statement_description_body_four_europ);
                String extend = getString(R.string.plugin_about_statement_description_body_four_europ_extend);
                // A template without %s is shown as is; otherwise the extend text is formatted in,
                // with no link span.
                if (strBodyDesc.indexOf("%s") < 0) {
                    textViewBodyOne.setText(strBodyDesc);
                } else {
                    SpannableString spannableString = new SpannableString(
                            getString(R.string.plugin_about_statement_description_body_four_europ, extend));
                    textViewBodyOne.setText(spannableString);
                }
                TextView textViewBodyTwo = findViewById(R.id.declare_not_uploading_the_server_link);
                // In the European path the region is global, so setLinkStatementText attaches the
                // oversea privacy link.
                setLinkStatementText(textViewBodyTwo, R.string.plugin_about_statement_description_end_two_europ, R.string.plugin_about_statement_description_end_link);
            } else if (CustCommUtil.isInAsia()) {
                initOverseaAsiaPacificView();
            } else if (CustCommUtil.isInRussia()) {
                initOverseaAsiaPacificView();
            }
        } else if (CustCommUtil.isChineseRegion() || TextUtils.equals("CN", CustCommUtil.getStoredCountryCode(this))) {
            ((ViewStub) findViewById(R.id.agreement_local)).inflate();
            LinearLayout pushNoticeTip = findViewById(R.id.ll_push_notice_tip);
            contentLayout = findViewById(R.id.agreement_local_linearLayout);
            // When the API-level check in SystemPropertyUtils holds, the push notice tip is hidden
            // and the privacy link below uses the no-push document type.
            if (SystemPropertyUtils.isEmuiApiLevelSupported()) {
                pushNoticeTip.setVisibility(View.GONE);
            }
            TextView userExp = findViewById(R.id.useragreement_log_desc);
            userExp.setTextColor(ContextCompat.getColor(this, R.color.smarthome_functional_blue));
            String log_sdk_guide_join = getString(R.string.homecommon_sdk_guide_join);
            String log_sdk_guide_user_experience_project = getString(R.string.homecommon_sdk_guide_user_experience_project);
            String agreement_pp = String.format(Locale.ENGLISH, log_sdk_guide_join, log_sdk_guide_user_experience_project);
            SpannableString agreementStr = new SpannableString(agreement_pp);
            // Start of the linked phrase, taken to be where it ends the formatted text. For a
            // 30-character result with a 12-character phrase, 0 to 18 gets the primary color, and
            // 18 to 30 gets the medium font and the user-experience link.
            int pp_index = agreement_pp.length() - log_sdk_guide_user_experience_project.length();
            int color = ContextCompat.getColor(this, R.color.emui_color_text_primary);
            // For "ug" the phrase is taken to start at index 1. The primary color covers index 0
            // and everything after 1 plus the phrase length, and the font and link cover the
            // phrase itself.
            if (StringUtils2.equalsNullSafe(
                    Locale.getDefault().getLanguage(), "ug")) {
                agreementStr.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementStr.setSpan(new ForegroundColorSpan(color), 1 + log_sdk_guide_user_experience_project.length(), agreement_pp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementStr.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), 1, 1 + log_sdk_guide_user_experience_project.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The empty link type makes AgreementLinkSpan open the user experience plan screen
                // instead of an information page.
                agreementStr.setSpan(new AgreementLinkSpan(this, ""),1, 1 + log_sdk_guide_user_experience_project.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                agreementStr.setSpan(new ForegroundColorSpan(color), 0, pp_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementStr.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), pp_index, agreement_pp.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementStr.setSpan(new AgreementLinkSpan(this, ""), pp_index, agreement_pp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            userExp.setHighlightColor(ContextCompat.getColor(this, R.color.emui_agreement_text_bg));
            userExp.setText(agreementStr);
            userExp.setMovementMethod(LinkMovementMethod.getInstance());
            userExp.setClickable(true);
            CheckBox userExpCb = findViewById(R.id.useragreement_log_cb);
            userExpCb.setOnCheckedChangeListener(new LogCheckListener(this));
            AgreementConfig.setConfigValue("true");
            AgreementConfig.setConfigFlag(true);
            // Picks which privacy document type the link opens, matching whether the push notice
            // tip was hidden above.
            String privacyUrlAddr;
            if (SystemPropertyUtils.isEmuiApiLevelSupported()) {
                privacyUrlAddr = "smarthome_privacy_statement_nopush";
            } else {
                privacyUrlAddr = "smarthome_privacy_statement";
            }
            String licenseAgreement = getString(R.string.new_about_user_license_agreement);
            String privacyStatement = getString(R.string.new_about_user_privacy_statement).trim();
            CharSequence bodyMsgStr = new SpannableString(
                    getString(R.string.app_policy_msg_new_2, licenseAgreement, privacyStatement));
            String bodyMsg = bodyMsgStr.toString();
            // Only when AppLocale.language is "en" is the body message passed through
            // SharedHelpers.concatPair with a single space.
            if (TextUtils.equals(AppLocale.language, "en")) {
                bodyMsg = SharedHelpers.concatPair(" ", bodyMsg);
            }

            String tips = getString(R.string.homecommon_sdk_agreenment_tips);
            SpannableString tipsMsg = new SpannableString(tips);
            // A second format string combines the tips string and the body message, and
            // highlightBoldTips then emphasizes any permission terms found in the result.
            SpannableString agreementMsg = new SpannableString(
                    getString(R.string.IDS_plugin_agreenment_result, tipsMsg, bodyMsg));
            highlightBoldTips(agreementMsg);
            HwTextView agreementDetail = findViewById(R.id.agreement_detail);
            // Link spans are placed at the index StringUtils2.indexOfOrZero reports for each title
            // within the final combined text, tips included.
            int licenseAgreementIndex = StringUtils2.indexOfOrZero(agreementMsg.toString(), licenseAgreement);
            agreementMsg.setSpan(new AgreementLinkSpan(this, "user_agreement", agreementDetail), licenseAgreementIndex, licenseAgreementIndex + licenseAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int privacyStatementIndex = StringUtils2.indexOfOrZero(agreementMsg.toString(), privacyStatement);
            agreementMsg.setSpan(new AgreementLinkSpan(this, privacyUrlAddr, agreementDetail), privacyStatementIndex, privacyStatementIndex + privacyStatement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            agreementDetail.setClickable(true);
            agreementDetail.setHighlightColor(ContextCompat.getColor(this, R.color.emui_agreement_text_bg));
            agreementDetail.setText(agreementMsg);
            agreementDetail.setMovementMethod(LinkMovementMethod.getInstance());
            LinearLayout pushNoticeLayout = findViewById(R.id.ll_user_experience);
            pushNoticeLayout.setVisibility(View.VISIBLE);
            cancelButton = findViewById(R.id.cancel);
            cancelButton.setOnClickListener(this);
            agreeButton = findViewById(R.id.useragreement_start);
            agreeButton.setOnClickListener(this);
            LinearLayout pushNoticeMsgLayout = findViewById(R.id.ll_push_notice_msg);
            // When privacy is locked, the push notice row is hidden and false is stored; otherwise
            // the checkbox starts checked and true is stored. The listener is attached after
            // setChecked, so the initial check does not fire it.
            if (PrivacyConfigManager.getInstance().isPrivacyLocked()) {
                pushNoticeMsgLayout.setVisibility(View.GONE);
                setAgreementState(false);
            } else {
                CheckBox contentCheckBox = findViewById(R.id.useragreement_content_msg_checkbox);
                contentCheckBox.setChecked(true);
                setAgreementState(true);
                contentCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
            }
        } else {
            ((ViewStub) findViewById(R.id.agreement_oversea_common)).inflate();
            contentLayout = findViewById(R.id.agreement_oversea_linearLayout);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            int twoThirdsContentHeight = (displayMetrics.heightPixels / 2) - ScreenUtils.getNavigationBarHeight();
            RelativeLayout buttonView = findViewById(R.id.button);
            ViewGroup.LayoutParams layoutParams = buttonView.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                buttonLayoutParams.height = twoThirdsContentHeight;
                buttonView.setLayoutParams(buttonLayoutParams);
            }
            cancelButton = findViewById(R.id.oversea_cancel);
            String cancelNoticeText = getString(R.string.notice_overseas_cancel).toUpperCase(Locale.ENGLISH);
            cancelButton.setText(cancelNoticeText);
            cancelButton.setOnClickListener(this);
            agreeButton = findViewById(R.id.oversea_useragreement_start);
            String nextText = getString(R.string.notice_overseas_next).toUpperCase(Locale.ENGLISH);
            agreeButton.setText(nextText);
            agreeButton.setOnClickListener(this);
            TextView textViewBodyTwo = findViewById(R.id.declare_not_uploading_the_server_link);
            // Outside the global region, setLinkStatementText attaches the global privacy link.
            setLinkStatementText(textViewBodyTwo, R.string.plugin_about_statement_description_end_two, R.string.plugin_about_statement_description_end_link);
        }
        // Set by every branch that reaches this point, including a global area with no layout.
        AppContextHelper.agreementShown = true;
        refreshContentMargin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Emphasizes the first occurrence of each of six terms with the primary text color and the
     * medium font. Terms that are not found are skipped, later occurrences stay plain, and null or
     * empty text returns at once.
     */
    public final void highlightBoldTips(SpannableString agreementStr) {
        if (agreementStr == null) {
            return;
        }
        String text = agreementStr.toString();
        if (StringUtils2.isEmptyString(text)) {
            return;
        }
        String[] boldTipsStrs = new String[] {
                getString(R.string.IDS_plugin_agreenment_bold_net_tips).trim(),
                getString(R.string.IDS_plugin_agreenment_bold_phone_tips).trim(),
                getString(R.string.plugin_about_permission_location).trim(),
                getString(R.string.plugin_about_permission_bluetooth).trim(),
                getString(R.string.IDS_plugin_agreenment_bold_storage_tips).trim(),
                "NFC"
        };
        int length = boldTipsStrs.length;
        // Each term is searched with String.indexOf on the plain text copy, so spans set in
        // earlier iterations never shift positions.
        for (int i = 0; i < length; i++) {
            String boldTip = boldTipsStrs[i];
            int tipIndex = text.indexOf(boldTip);
            if (tipIndex >= 0) {
                agreementStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_color_text_primary)), tipIndex, tipIndex + boldTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementStr.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), tipIndex, tipIndex + boldTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Fills the single %s of a template with the extend string and turns the inserted text into a
     * privacy link in the medium font. The link starts where %s sits in the unformatted template,
     * which matches the inserted text when %s is the first format specifier; for example, %s at 4
     * with a 14-character extend string links 4 to 18. A template without %s is shown plain, with
     * no movement method.
     */
    public final void setLinkStatementText(TextView textView, int strBodyDescRes, int extendRes) {
        if (textView == null) {
            return;
        }
        String strBodyDesc = getString(strBodyDescRes);
        int pos = strBodyDesc.indexOf("%s");
        if (pos < 0) {
            textView.setText(strBodyDesc);
            return;
        }
        String extend = getString(extendRes);
        int extendEndPos = pos + extend.length();
        SpannableString igBodyText = new SpannableString(getString(strBodyDescRes, extend));
        if (CustCommUtil.isInGlobalRegion()) {
            igBodyText.setSpan(new AgreementLinkSpan(this, "smarthome_privacy_statement_oversea"), pos, extendEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            igBodyText.setSpan(new AgreementLinkSpan(this, "smarthome_privacy_statement_global"), pos, extendEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A background span across the whole text holds the view only through a SoftReference.
        igBodyText.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), pos, extendEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        igBodyText.setSpan(new MyBackgroundSpan(AppContextHelper.getColorById(R.color.common_emui_background_color), new SoftReference<>(textView)), 0, igBodyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(igBodyText);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getSupportRegion() {
        // Fixed region tokens joined by "|".
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * Clickable text that opens a document screen chosen by linkType, or the user experience plan
     * screen for an empty type. It draws in the accent color without an underline.
     */
    public static class AgreementLinkSpan extends ClickableSpan {
        /**
         * A null value makes clicks do nothing, "" opens the user experience plan screen, and any
         * other value is sent as the "type" extra.
         */
        public String linkType;
        public Context context;
        /**
         * Optional; only the three-argument constructor sets it, and updateDrawState uses it to
         * set the text view's highlight color.
         */
        public View widget;

        public AgreementLinkSpan(Context context, String linkType) {
            this.linkType = linkType;
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (this.linkType == null) {
                return;
            }
            Context ctx = this.context;
            // Clicks act only when the context is a BaseActivity that has window focus; with any
            // other context the span does nothing.
            if (ctx instanceof BaseActivity) {
                if (!((BaseActivity) ctx).isCurrentActivityHasFocus()) {
                    AppLogger.logWarn(true, AgreementActivity.TAG, new Object[]{"isCurrentActivityHasFocus is false"});
                    return;
                }
                if (!TextUtils.equals(this.linkType, "")) {
                    Intent intent = new Intent();
                    intent.setClassName(this.context.getPackageName(),
                            InformationActivitySingleProcess.class.getName());
                    intent.putExtra("from", true);
                    intent.putExtra("type", this.linkType);
                    // The locale comes from the context's resources; for AgreementActivity those
                    // pass through its getResources override, so the extra matches the locale
                    // chosen there.
                    Locale locale = ConfigurationCompat.getLocales(this.context.getResources().getConfiguration()).get(0);
                    intent.putExtra("set_language", LanguageUtil.hasAppLanguage());
                    intent.putExtra("local", locale);
                    this.context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClassName(this.context.getPackageName(), "com.huawei.smarthome.mine.UserExpPlanActivity");
                    this.context.startActivity(intent);
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            if (paint == null) {
                return;
            }
            super.updateDrawState(paint);
            // Runs on each draw: the accent color and the missing underline apply to the link
            // text, and with no widget the instanceof check skips the highlight change.
            paint.setColor(ContextCompat.getColor(this.context, R.color.smarthome_accent));
            View view = this.widget;
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(ContextCompat.getColor(this.context, R.color.emui_agreement_text_bg));
            }
            paint.setUnderlineText(false);
        }

        public AgreementLinkSpan(Context context, String linkType, View widget) {
            this.linkType = linkType;
            this.context = context;
            this.widget = widget;
        }
    }
}
