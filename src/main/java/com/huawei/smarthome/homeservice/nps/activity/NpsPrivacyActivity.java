/*
 * Shows the consent page that comes before a survey. onCreate reads the survey bean, batch, device
 * name, survey id, location and privacy flag from the launching intent. It then fills the title
 * and the device-specific description, sizes the illustration for tablet or phone, and builds a
 * tappable privacy line. The cancel button, agree button and app-bar back each get a listener
 * object that holds this activity. launchDetail reads the fields that onCreate stored and passes
 * them to the survey detail page.
 */
package com.huawei.smarthome.homeservice.nps.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DialogHelper2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.NpsPrivacyBackCallback;
import cafebabe.NpsPrivacyCancelListener;
import cafebabe.NpsPrivacyClickListener;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.nps.beans.SurveyContentBean;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.lang.ref.SoftReference;

/**
 * 体验计划规范的页面
 *
 */
public class NpsPrivacyActivity extends BaseActivity {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    public static final String TAG = NpsPrivacyActivity.class.getSimpleName();
    public TextView mTitleView;
    public TextView mDescriptionView;
    public HwButton mCancelButton;
    public HwButton mAgreeButton;
    public ImageView mImageView;
    public TextView detailView;
    public String mDeviceName;
    public SurveyContentBean mSurveyContentBean;
    /**
     * Stays 0 when the intent has no question_batch extra.
     */
    public int mQuestionBatch;
    public String mNpsId;
    /**
     * Optional: it is not checked with the other strings, so launchDetail may pass null on.
     */
    public String mQuestionLocation;
    /**
     * Raw string flag; only the exact value "false" hides the privacy detail line and image.
     */
    public String mCheckNpsPrivacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nps_pivacy_standard);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.info(true, TAG, "intent is null");
            finish();
        } else {
            // The instanceof check below means a missing extra, or one of another type, leaves
            // mSurveyContentBean null, and the page then finishes.
            Serializable serializable = SharedHelpers.getSerializableExtra(intent, "nps_surveyContentBean");
            mQuestionBatch = intent.getIntExtra("question_batch", 0);
            if (serializable instanceof SurveyContentBean) {
                mSurveyContentBean = (SurveyContentBean) serializable;
            }
            if (mSurveyContentBean == null) {
                finish();
            } else {
                mDeviceName = intent.getStringExtra("deviceName");
                mNpsId = intent.getStringExtra("nps_id");
                mCheckNpsPrivacy = intent.getStringExtra("check_nps_privacy");
                mQuestionLocation = intent.getStringExtra("question_location");
                // Device name, survey id and privacy flag must all be non-empty; the description
                // text is built from the device name.
                if (TextUtils.isEmpty(mDeviceName) || TextUtils.isEmpty(mNpsId)
                    || TextUtils.isEmpty(mCheckNpsPrivacy)) {
                    AppLogger.info(true, TAG, "parameter is invalid");
                    finish();
                }
            }
        }
        mTitleView = findViewById(R.id.text_experience_title);
        mDescriptionView = findViewById(R.id.text_experience_description);
        mCancelButton = findViewById(R.id.cancel);
        mAgreeButton = findViewById(R.id.agree);
        mImageView = findViewById(R.id.privacy_detail_image);
        detailView = findViewById(R.id.privacy_detail_text);
        DeviceLayoutUtils.setAdaptiveMargins(findViewById(R.id.boot_layout), 0, 0);
        // A comparison of the exact string: "false" hides both views, while "true", "FALSE" or
        // null shows them.
        if (TextUtils.equals(mCheckNpsPrivacy, "false")) {
            detailView.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
        }
        mTitleView.setText(R.string.nps_privacy_title);
        // The device name is placed into the nps_descripute format string.
        SpannableString localized = new SpannableString(getString(R.string.nps_descripute, mDeviceName));
        mDescriptionView.setText(localized);
        mCancelButton.setText(R.string.cancel_button);
        mAgreeButton.setText(R.string.agree_button);
        RelativeLayout wearGuideLayout = findViewById(R.id.experience_image_layout);
        // On tablets the square frame is sized from a two-column span. The span width plus twice
        // the type-0 padding gives imageSize; for example, 300 plus 2 × 24 gives 348. That value
        // is converted with dpToPxWithContext for the frame, and the inner logo uses 28 less, so
        // 320.
        if (DeviceLayoutUtils.isPadDevice()) {
            Context context = wearGuideLayout.getContext();
            if (context != null) {
                ViewGroup.LayoutParams layoutParams = wearGuideLayout.getLayoutParams();
                // Without layout params or display metrics, the frame and logo keep their sizes
                // from the layout file.
                if (layoutParams != null && DeviceLayoutUtils.getRealDisplayMetrics(context) != null) {
                    int spanWidth = (int) DeviceLayoutUtils.getSpanWidthPx(context, 2, 0);
                    int imageSize = spanWidth + (DeviceLayoutUtils.getPaddingByType(0) * 2);
                    int layoutSize = DeviceLayoutUtils.dpToPxWithContext(context, imageSize + 0);
                    ImageView wearPrepareHealthLogo = findViewById(R.id.image_wakeup_display);
                    layoutParams.width = layoutSize;
                    layoutParams.height = layoutSize;
                    wearGuideLayout.setLayoutParams(layoutParams);
                    imageSize = DeviceLayoutUtils.dpToPxWithContext(context, imageSize - 28 + 0);
                    ViewGroup.LayoutParams wearHealthLogoParams = wearPrepareHealthLogo.getLayoutParams();
                    wearHealthLogoParams.width = imageSize;
                    wearHealthLogoParams.height = imageSize;
                    wearPrepareHealthLogo.setLayoutParams(wearHealthLogoParams);
                }
            }
        } else {
            // On phones the image is a square whose side is four fifths of the shorter screen
            // side. On a 1080 × 2340 screen that is 1080 × 4 / 5 = 864 px; multiplying before
            // dividing keeps integer precision.
            ImageView imageView = findViewById(R.id.image_wakeup_display);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            defaultDisplay.getSize(outSize);
            int screenSize = Math.min(outSize.x, outSize.y);
            if (screenSize == -1) {
                AppLogger.info(true, TAG, "Failed to get screen size");
            } else {
                layoutParams.height = screenSize * 4 / 5;
                layoutParams.width = layoutParams.height;
                imageView.setLayoutParams(layoutParams);
            }
        }
        // Each listener gets this activity, so its click handling can reach the fields set above.
        mCancelButton.setOnClickListener(new NpsPrivacyCancelListener(this));
        mAgreeButton.setOnClickListener(new NpsPrivacyClickListener(this));
        // The tip is trimmed so that indexOf finds it exactly inside the formatted sentence.
        String privacyTips = getString(R.string.nps_privacy).trim();
        String emuiFontFamilyMedium = getString(R.string.emui_text_font_family_medium);
        String showText = getString(R.string.nps_privacy_descripute, privacyTips);
        SpannableString spannableString = new SpannableString(showText);
        int start = spannableString.toString().indexOf(privacyTips);
        // If the localized sentence does not contain the tip, start is -1 and no spans are set, so
        // detailView keeps its text from the layout.
        if (start >= 0 && start < spannableString.length()) {
            // A transparent background span covers the whole text and holds detailView only
            // through a SoftReference.
            spannableString.setSpan(new MyBackgroundSpan(ContextCompat.getColor(this, R.color.transparent),
                new SoftReference<>(detailView)), 0, spannableString.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The medium typeface, the clickable span and the link colour all cover the same
            // range: from start up to start plus the tip's length.
            spannableString.setSpan(new TypefaceSpan(emuiFontFamilyMedium), start, start + privacyTips.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A clickable span tagged "nps_privacy" that is bound to detailView.
            spannableString.setSpan(new DialogHelper2.LinkClickableSpan(this, "nps_privacy", detailView),
                start, start + privacyTips.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            SharedHelpers.setTextSpan(privacyTips, start, spannableString,
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.emui_color_text_link)),
                start, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            detailView.setText(spannableString);
            // Without LinkMovementMethod, taps on the clickable span would not reach it.
            detailView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        HwAppBar guideHeader = (HwAppBar) findViewById(R.id.guide_app_bar);
        guideHeader.setTitle(R.string.nps_page_appbar_title);
        // The app-bar back action goes to a callback that holds this activity.
        guideHeader.setAppBarListener(new NpsPrivacyBackCallback(this));
    }

    /**
     * Takes a View so it can be used as a click handler; it runs the normal back handling, then
     * finishes the page.
     */
    public void onBack(View view) {
        onBackPressed();
        finish();
    }

    /**
     * 跳转到问卷详情页面
     *
     * @param activity 当前页面
     */
    public static void launchDetail(NpsPrivacyActivity activity) {
        // Forwards only the survey bean, batch, location and survey id; the device name and
        // privacy flag stay here. The calling page finishes afterwards, so back from the detail
        // page does not return to it.
        Intent intent = new Intent();
        intent.putExtra("nps_surveyContentBean", activity.mSurveyContentBean);
        intent.putExtra("question_batch", activity.mQuestionBatch);
        intent.putExtra("question_location", activity.mQuestionLocation);
        intent.putExtra("nps_id", activity.mNpsId);
        intent.setClass(activity, NpsDetailActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
