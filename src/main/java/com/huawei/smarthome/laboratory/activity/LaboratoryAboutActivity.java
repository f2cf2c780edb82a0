package com.huawei.smarthome.laboratory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import cafebabe.AboutAppBarListener;
import cafebabe.AccountManager;
import cafebabe.LaboratoryAboutCancelListener;
import cafebabe.LogoutCallback;
import cafebabe.LogoutConfirmListener;
import cafebabe.NetworkStateHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.laboratory.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.lang.ref.SoftReference;
import java.util.Locale;

/**
 * 关于页面
 */
public class LaboratoryAboutActivity extends LaboratoryBaseActivity implements View.OnClickListener {
    public static final String TAG = LaboratoryAboutActivity.class.getSimpleName();

    public HwAppBar mAppBar;
    public TextView mAboutCopyrightTv;
    public TextView mAboutSmarthomeNoticeTv;
    public HwButton mLogoutServiceBtn;
    public CustomDialog mLogoutServiceDialog;

    /**
     * An empty page name makes LaboratoryBaseActivity.onStop skip its statistics report for this
     * page.
     */
    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there reads from it.
        setContentView(R.layout.activity_about_main);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.hm_common_emui_background_color));
        initViews();
        // This comes after initViews because mAppBar is only assigned inside it.
        mAppBar.setAppBarListener(new AboutAppBarListener(this));
    }

    private void initViews() {
        mAppBar = findViewById(R.id.title_bar);
        mAboutCopyrightTv = findViewById(R.id.about_copyright);
        // 显示版权
        String copyrightString = getString(R.string.setting_about_copyright_new);
        // Locale.ROOT keeps the digits of both integer arguments unlocalized whatever the device
        // language is.
        String copyrightText = String.format(Locale.ROOT, copyrightString, 2021, 2021);
        mAboutCopyrightTv.setText(copyrightText);

        mLogoutServiceBtn = findViewById(R.id.logout_service_btn);
        mLogoutServiceBtn.setOnClickListener(this);
        // Called again from refreshLayout, so the button width is recomputed after configuration
        // changes.
        WindowUtils.setAdaptiveWidth(mLogoutServiceBtn, this, 0, 2);

        mAboutSmarthomeNoticeTv = findViewById(R.id.settings_about_smarthome_notice);

        // Surrounding whitespace is trimmed so the spans below start and end on visible
        // characters.
        String notice = getString(R.string.laboratory_about_user_privacy_statement).trim();
        SpannableString laboratorySpanString = new SpannableString(notice);
        String word = laboratorySpanString.toString();
        // An empty notice leaves the text view with whatever text its layout gives it.
        if (!TextUtils.isEmpty(word)) {
            // The search string is the whole text, so this is 0 for any non-empty notice, and the
            // link span then covers the full notice.
            int start = laboratorySpanString.toString().indexOf(notice);
            if (start <= -1) {
                start = 0;
            }
            PrivacyLinkSpan privacyLinkSpan =
                new PrivacyLinkSpan(new SoftReference<>(this), "family_care_privacy", null);
            laboratorySpanString.setSpan(privacyLinkSpan, start, start + notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int defaultStart = word.indexOf(notice);
            if (defaultStart <= -1) {
                defaultStart = 0;
            }
            StringUtils2.setSpanWithOffset(notice, defaultStart, laboratorySpanString,
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_functional_blue)), defaultStart,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mAboutSmarthomeNoticeTv != null) {
                MyBackgroundSpan backgroundSpan = new MyBackgroundSpan(
                    ContextCompat.getColor(this, R.color.hm_common_emui_background_color),
                    new SoftReference<>(mAboutSmarthomeNoticeTv));
                // The background span covers the whole text, from index 0 to its length.
                laboratorySpanString.setSpan(backgroundSpan, 0, laboratorySpanString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mAboutSmarthomeNoticeTv.setText(laboratorySpanString);
                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so
                // without this the privacy link would do nothing.
                mAboutSmarthomeNoticeTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public void refreshLayout() {
        WindowUtils.setAdaptiveWidth(mLogoutServiceBtn, this, 0, 2);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive while this activity does not report focus, for example while the
        // dialog is open, are ignored.
        if (view == null || !isCurrentActivityHasFocus()) {
            return;
        }

        if (view.getId() == R.id.logout_service_btn) {
            showLogoutServiceDialog();
        }
    }

    private void showLogoutServiceDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.canceledOnTouchOutside = true;
        builder.setTitle(R.string.logout_service);
        builder.setMessage(R.string.laboratory_logout_service_content);
        builder.setNegativeButton(R.string.cancel_text, new LaboratoryAboutCancelListener(this));
        // Confirming stop goes through LogoutConfirmListener; cancel only dismisses via
        // LaboratoryAboutCancelListener.
        builder.setPositiveButton(R.string.btn_stop, new LogoutConfirmListener(this));
        builder.positiveTextColor = R.color.common_emui_functional_red;
        // The dialog is kept in a field so that code outside this method can reach it after it is
        // shown.
        mLogoutServiceDialog = builder.create();
        mLogoutServiceDialog.show();
    }

    /**
     * Static so that listener classes holding this activity can start the logout; the result is
     * delivered to a LogoutCallback for the same activity.
     */
    public static void logout(LaboratoryAboutActivity activity) {
        AccountManager.INSTANCE.logout(false, new LogoutCallback(activity));
    }

    public static void navigateToFamilyCareHome(LaboratoryAboutActivity activity) {
        Intent intent = new Intent();
        // CLEAR_TOP together with SINGLE_TOP reuses an existing FamilyCareHomePageActivity in the
        // task, removing activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, FamilyCareHomePageActivity.class);
        activity.startActivity(intent);
        // Finishing removes this about page, so Back does not return to it after the navigation.
        activity.finish();
    }

    /**
     * Link span for the privacy notice; it opens the information activity with the span's type and
     * the current locale.
     */
    public static class PrivacyLinkSpan extends ClickableSpan {
        public String mCurrentType;
        public Context mContext;

        public PrivacyLinkSpan(SoftReference<LaboratoryAboutActivity> activitySoftReference, String type,
                        AboutAppBarListener clickListener) {
            this.mCurrentType = type;
            // The activity is read from the soft reference once, here, and then held directly in
            // mContext.
            this.mContext = activitySoftReference.get();
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (mContext == null) {
                return;
            }
            // Taps that NetworkStateHelper reports as repeated clicks are dropped, so rapid taps
            // do not open several pages.
            if (NetworkStateHelper.isRepeatedClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(mContext.getPackageName(), "com.huawei.smarthome.about.InformationActivitySingleProcess");
            intent.putExtra("from", true);
            intent.putExtra("type", mCurrentType);
            // The first locale of the current configuration is sent as the "local" extra.
            Locale locale = ConfigurationCompat.getLocales(mContext.getResources().getConfiguration()).get(0);
            intent.putExtra("set_language", LanguageUtil.hasAppLanguage());
            intent.putExtra("local", locale);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint drawState) {
            if (drawState == null) {
                return;
            }
            // super applies the default link colour and underline first, and the two lines below
            // then override both.
            super.updateDrawState(drawState);
            drawState.setColor(ContextCompat.getColor(mContext, R.color.scene_temp_color));
            drawState.setUnderlineText(false);
        }
    }
}
