/*
 * Fills a three-message agreement prompt. Each entry point binds the dialog_message_1, _2 and _3
 * text views and writes a plain heading into the first. It then builds a SpannableString for the
 * second or third view, finding each agreement or privacy title with indexOf and covering it with
 * a clickable AgreementSpan and color spans. setDialogType and init are the methods that bind the
 * text-view fields, and initSingleMessage, initMeetimeView and initFamilyCareView write into
 * secondMessageView, so one of the two must run first. A title becomes a link only when the view's
 * context is an Activity. Tapping it starts an information activity in the same package, passing a
 * document-type key chosen per case or, for types 1 to 3, per region.
 */
package com.huawei.smarthome.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContext2;
import cafebabe.SharedHelpers;
import cafebabe.Logger;
import cafebabe.SystemPropertyUtils;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.base.R;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.ref.SoftReference;
import java.util.Locale;
import cafebabe.StringUtils2;

/**
 * 增量协议弹出框view
 *
 */
public class IncrementAgreementDialogView extends RelativeLayout {
    public static final String TAG = IncrementAgreementDialogView.class.getSimpleName();
    /**
     * Context kept from whichever constructor ran; the builders test it for null before doing
     * anything, and add links only when it is an Activity.
     */
    public Context context;

    /**
     * The three message views stay null until setDialogType or init looks them up, so the other
     * builders depend on one of those calls coming first.
     */
    public HwTextView firstMessageView = null;
    public HwTextView secondMessageView = null;
    public HwTextView thirdMessageView = null;

    public IncrementAgreementDialogView(Context context) {
        super(context);
        this.context = context;
    }

    public IncrementAgreementDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public IncrementAgreementDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public IncrementAgreementDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * 设置弹出框类型
     *
     * @param type 1：用户协议
     *             2：隐私声明
     *             3：用户协议和隐私声明
     *             4：MeeTime协议及联网提示
     *             5：MeeTime-用户协议和隐私声明
     *             6：MeeTime-用户协议
     *             7：MeeTime-隐私声明
     */
    public void setDialogType(int type) {
        if (context == null) {
            Logger.error(true, TAG, "init mContext is null.");
            return;
        }
        // The inflated layout must already contain these ids, and each cast assumes the view is an
        // HwTextView.
        firstMessageView = (HwTextView) findViewById(R.id.dialog_message_1);
        secondMessageView = (HwTextView) findViewById(R.id.dialog_message_2);
        thirdMessageView = (HwTextView) findViewById(R.id.dialog_message_3);
        // Types 1 and 2 link a single document through initSingleMessage, and 6 and 7 through
        // initMeetimeView. Types 3, 4 and 5 build two-link text inline, and any other value is
        // only logged.
        switch (type) {
            case 1:
                firstMessageView.setText(context.getString(R.string.increment_agreement_message_main));
                initSingleMessage(1);
                break;
            case 2:
                firstMessageView.setText(context.getString(R.string.increment_privacy_message_main));
                initSingleMessage(2);
                break;
            case 6:
                firstMessageView.setText(context.getString(R.string.increment_agreement_message_main));
                initMeetimeView(R.string.increment_message_suber, 6);
                break;
            case 7:
                firstMessageView.setText(context.getString(R.string.increment_privacy_message_main));
                initMeetimeView(R.string.increment_message_suber, 7);
                break;
            case 5:
                firstMessageView.setText(context.getString(R.string.increment_all_message_main));
                if (context == null) {
                    Logger.error(true, TAG, "mContext is null");
                    return;
                }
                // Titles are trimmed so that indexOf can find them inside the formatted sentence,
                // which takes the terms title first and the privacy title second.
                String hmsPolicyContent = context.getString(R.string.meetime_about_user_privacy_statement).trim();
                String termsContent = context.getString(R.string.meetime_about_user_license_agreement).trim();
                SpannableString s = new SpannableString(
                    context.getString(R.string.increment_all_message_suber, termsContent, hmsPolicyContent));
                // highlightText gives both titles the medium font family and the primary text
                // color before the link and blue color spans are laid over the same ranges.
                highlightText(s, hmsPolicyContent);
                highlightText(s, termsContent);
                // A title that is not found falls back to a range starting at 0 with the title's
                // length. For example, a 9-character title missing from the sentence is spanned
                // over characters 0 to 9.
                int termsBegin = s.toString().indexOf(termsContent);
                if (termsBegin == -1) {
                    termsBegin = 0;
                }
                int termsEnd = termsBegin + termsContent.length();
                int hmpsBegin = s.toString().indexOf(hmsPolicyContent);
                if (hmpsBegin == -1) {
                    hmpsBegin = 0;
                }
                int hmpsEnd = hmpsBegin + hmsPolicyContent.length();
                // Without an Activity the titles are only styled, not clickable.
                if (context instanceof Activity) {
                    SoftReference<Activity> reference = new SoftReference<Activity>((Activity) context);
                    s.setSpan(new AgreementSpan(reference, "user_agreement_meet_time"),
                        termsBegin, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AgreementSpan(reference, "smarthome_privacy_statement_meet_time"),
                        hmpsBegin, hmpsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The blue spans use INCLUSIVE_EXCLUSIVE, so text inserted at the range start
                // would also turn blue; the link spans stay EXCLUSIVE_EXCLUSIVE.
                s.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.emui_blue)), termsBegin, termsEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.emui_blue)), hmpsBegin, hmpsEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what delivers taps to the ClickableSpans, and the
                // highlight color tints the link while it is pressed.
                secondMessageView.setHighlightColor(ContextCompat.getColor(context, R.color.emui_agreement_text_bg));
                secondMessageView.setText(s);
                secondMessageView.setMovementMethod(LinkMovementMethod.getInstance());
                // Types 4, 5, 6 and 7 zero the side margins of the views they fill, while types 1,
                // 2 and 3 keep the layout margins.
                resetViewMargin(secondMessageView);
                resetViewMargin(firstMessageView);
                break;

            case 4:
                if (context == null) {
                    Logger.error(true, TAG, "mContext is null");
                    return;
                }
                // Type 4 hides the second view, puts the usage text in the first, and places the
                // linked sentence in the third view.
                secondMessageView.setVisibility(GONE);
                firstMessageView.setVisibility(VISIBLE);
                firstMessageView.setText(context.getString(R.string.meetime_agreement_usage));
                resetViewMargin(firstMessageView);
                hmsPolicyContent = context.getString(R.string.meetime_about_user_privacy_statement).trim();
                termsContent = context.getString(R.string.meetime_about_user_license_agreement).trim();
                // The bold network tip is highlighted but never linked; the format takes it first,
                // then the terms title, then the privacy title.
                String bodyDisclaimer =
                    context.getString(R.string.IDS_plugin_agreenment_bold_net_tips).trim();
                s = new SpannableString(
                    context.getString(R.string.meetime_increment_agreement_new, bodyDisclaimer,
                        termsContent, hmsPolicyContent));
                highlightText(s, bodyDisclaimer);
                highlightText(s, hmsPolicyContent);
                highlightText(s, termsContent);
                termsBegin = s.toString().indexOf(termsContent);
                if (termsBegin == -1) {
                    termsBegin = 0;
                }
                termsEnd = termsBegin + termsContent.length();
                hmpsBegin = s.toString().indexOf(hmsPolicyContent);
                if (hmpsBegin == -1) {
                    hmpsBegin = 0;
                }
                hmpsEnd = hmpsBegin + hmsPolicyContent.length();
                if (context instanceof Activity) {
                    SoftReference<Activity> reference = new SoftReference<Activity>((Activity) context);
                    s.setSpan(new AgreementSpan(reference, "user_agreement_meet_time"),
                        termsBegin, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AgreementSpan(reference, "smarthome_privacy_statement_meet_time"),
                        hmpsBegin, hmpsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                s.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.emui_blue)), termsBegin, termsEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.emui_blue)), hmpsBegin, hmpsEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                thirdMessageView.setVisibility(VISIBLE);
                thirdMessageView.setHighlightColor(ContextCompat.getColor(context, R.color.emui_agreement_text_bg));
                thirdMessageView.setText(s);
                thirdMessageView.setMovementMethod(LinkMovementMethod.getInstance());
                resetViewMargin(thirdMessageView);
                break;

            case 3:
                firstMessageView.setText(context.getString(R.string.increment_all_message_main));
                if (context == null) {
                    Logger.error(true, TAG, "mContext is null.");
                    return;
                }
                // Type 3 uses the new_about_ titles and takes its link keys from getAgreementType
                // and getPrivacyType, so the target document depends on the region.
                hmsPolicyContent = context.getString(R.string.new_about_user_privacy_statement).trim();
                termsContent = context.getString(R.string.new_about_user_license_agreement).trim();
                s = new SpannableString(
                    context.getString(R.string.increment_all_message_suber, termsContent, hmsPolicyContent));
                termsBegin = s.toString().indexOf(termsContent);
                if (termsBegin == -1) {
                    termsBegin = 0;
                }
                termsEnd = termsBegin + termsContent.length();
                hmpsBegin = s.toString().indexOf(hmsPolicyContent);
                if (hmpsBegin == -1) {
                    hmpsBegin = 0;
                }
                hmpsEnd = hmpsBegin + hmsPolicyContent.length();
                if (context instanceof Activity) {
                    SoftReference<Activity> reference = new SoftReference<Activity>((Activity) context);
                    s.setSpan(new AgreementSpan(reference, getAgreementType()), termsBegin, termsEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AgreementSpan(reference, getPrivacyType()), hmpsBegin, hmpsEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.network_action_light_color_new)),
                    termsBegin, termsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                secondMessageView.setHighlightColor(ContextCompat.getColor(context, R.color.emui_agreement_text_bg));
                secondMessageView.setText(s);
                secondMessageView.setMovementMethod(LinkMovementMethod.getInstance());
                break;

            default:
                Logger.error(true, TAG, "unknown type ", type);
                break;
        }
    }

    /**
     * Clears only the left and right margins and leaves top and bottom as they are. A view whose
     * params are not RelativeLayout.LayoutParams is left untouched and the case is logged.
     */
    public final void resetViewMargin(TextView textView) {
        RelativeLayout.LayoutParams params = null;
        if (textView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        }
        if (params == null) {
            Logger.error(true, TAG, "resetViewMargin params is null");
            return;
        }
        params.leftMargin = 0;
        params.rightMargin = 0;
        textView.setLayoutParams(params);
    }

    /**
     * Type 1 links the license agreement and type 2 the privacy statement, using the region keys
     * from getAgreementType and getPrivacyType. Any other type is logged and leaves both strings
     * empty.
     */
    public final void initSingleMessage(int type) {
        if (context == null) {
            Logger.error(true, TAG, "mContext is null.");
            return;
        }
        String typeContent = "";
        String typeMax = "";
        if (type == 1) {
            typeContent = getAgreementType();
            typeMax = context.getString(R.string.new_about_user_license_agreement).trim();
        } else if (type == 2) {
            typeContent = getPrivacyType();
            typeMax = context.getString(R.string.new_about_user_privacy_statement).trim();
        } else {
            Logger.error(true, TAG, "unknown type ", type);
        }
        SpannableString s =
            new SpannableString(
                context.getString(R.string.increment_message_suber, typeMax));
        // With typeMax empty, indexOf returns 0, so contentBegin and contentEnd both become 0.
        int contentBegin = s.toString().indexOf(typeMax);
        if (contentBegin == -1) {
            contentBegin = 0;
        }
        int contentEnd = contentBegin + typeMax.length();
        // As in the other builders, a non-Activity context leaves the text without a link.
        if (context instanceof Activity) {
            SoftReference<Activity> reference = new SoftReference<Activity>((Activity) context);
            s.setSpan(new AgreementSpan(reference, typeContent), contentBegin, contentEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        secondMessageView.setHighlightColor(ContextCompat.getColor(context, R.color.emui_agreement_text_bg));
        secondMessageView.setText(s);
        secondMessageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the laboratory agreement prompt of the given agreement key with the linked document of
     * the type (1 agreement, 2 privacy statement).
     *
     * @param termsKey agreement key
     * @param type document type
     */
    public void init(String termsKey, int type) {
        // init binds the views the same way setDialogType does, so either one can be the first
        // call.
        firstMessageView = (HwTextView) findViewById(R.id.dialog_message_1);
        secondMessageView = (HwTextView) findViewById(R.id.dialog_message_2);
        thirdMessageView = (HwTextView) findViewById(R.id.dialog_message_3);
        // termsKey is used only in this log line; the linked document depends on type alone.
        Logger.info(true, TAG, "init ", termsKey, " type ", type);
        initFamilyCareView(R.string.increment_message_suber, type);
    }

    /**
     * 设置实验室协议提示信息
     *
     * @param stringId string id
     * @param type 1：实验室用户协议
     *             2：实验室隐私声明
     */
    public final void initFamilyCareView(int stringId, int type) {
        // A resource id of -1 is rejected here before getString is called with it.
        if (context == null || stringId == -1) {
            Logger.error(true, TAG, "mContext is null or resourceId is -1.");
            return;
        }
        String termsContent = "";
        // Both valid types link with the same key. Any other type clears the key and leaves
        // termsContent empty.
        String termsType = "family_care_privacy";
        if (type == 1) {
            termsContent = context.getString(R.string.laboratory_about_user_license_agreement).trim();
        } else if (type == 2) {
            termsContent = context.getString(R.string.laboratory_about_user_privacy_statement).trim();
        } else {
            Logger.error(true, TAG, "initDialogView error type.");
            termsType = "";
        }
        // stringId must name a format string with one placeholder, which receives the title.
        SpannableString incrementAgreementMessageSuber = new SpannableString(context.getString(stringId, termsContent));
        int termsBegin = incrementAgreementMessageSuber.toString().indexOf(termsContent);
        if (termsBegin == -1) {
            termsBegin = 0;
        }
        int termsEnd = termsBegin + termsContent.length();
        if (context instanceof Activity) {
            SoftReference<Activity> reference = new SoftReference<Activity>((Activity) context);
            incrementAgreementMessageSuber.setSpan(new AgreementSpan(reference, termsType),
                termsBegin, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        incrementAgreementMessageSuber.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(context,R.color.network_action_light_color_new)), termsBegin, termsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        secondMessageView.setHighlightColor(ContextCompat.getColor(context, R.color.emui_agreement_text_bg));
        secondMessageView.setText(incrementAgreementMessageSuber);
        secondMessageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置MeeTime协议提示信息
     *
     * @param stringId string id
     * @param type 6：MeeTime-用户协议
     *             7：MeeTime-隐私声明
     */
    public final void initMeetimeView(int stringId, int type) {
        // Unlike initFamilyCareView, each type here selects its own document key.
        if (context == null || stringId == -1) {
            Logger.error(true, TAG, "mContext is null or resourceId is -1.");
            return;
        }
        // For types other than 6 and 7 both values stay empty, and highlightText then returns at
        // once because its match text is empty.
        String termsContent = "";
        String termsType = "";
        if (type == 6) {
            termsType = "user_agreement_meet_time";
            termsContent = context.getString(R.string.meetime_about_user_license_agreement).trim();
        } else if (type == 7) {
            termsType = "smarthome_privacy_statement_meet_time";
            termsContent = context.getString(R.string.meetime_about_user_privacy_statement).trim();
        } else {
            Logger.error(true, TAG, "initDialogView error type.");
        }
        SpannableString incrementAgreementMessageSuber = new SpannableString(context.getString(stringId, termsContent));
        int termsBegin = incrementAgreementMessageSuber.toString().indexOf(termsContent);
        if (termsBegin == -1) {
            termsBegin = 0;
        }
        int termsEnd = termsBegin + termsContent.length();
        // Highlighting is applied before the link and blue spans, so all three cover the same
        // range.
        highlightText(incrementAgreementMessageSuber, termsContent);
        if (context instanceof Activity) {
            SoftReference<Activity> reference = new SoftReference<Activity>((Activity) context);
            incrementAgreementMessageSuber.setSpan(new AgreementSpan(reference, termsType),
                termsBegin, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        incrementAgreementMessageSuber.setSpan(
            new ForegroundColorSpan(ContextCompat.getColor(context, R.color.emui_blue)), termsBegin,
            termsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        secondMessageView.setHighlightColor(ContextCompat.getColor(context, R.color.emui_agreement_text_bg));
        secondMessageView.setText(incrementAgreementMessageSuber);
        secondMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        resetViewMargin(secondMessageView);
        resetViewMargin(firstMessageView);
    }

    /**
     * The region checks run oversea first, then global, and fall back to the plain user_agreement
     * key.
     */
    private String getAgreementType() {
        if (!StringUtils2.isEmptyString(null)) {
            return null;
        }

        if (CustCommUtil.isOverseaRegion()) {
            return "smarthome_user_agreement_oversea";
        } else if (CustCommUtil.isGlobalRegion()) {
            return "smarthome_user_agreement_global";
        }
        return "user_agreement";
    }

    /**
     * Oversea and global regions take precedence. Otherwise isEmuiApiLevelSupported selects the
     * nopush variant, and the default key covers all remaining cases.
     */
    private String getPrivacyType() {
        if (!StringUtils2.isEmptyString(null)) {
            return null;
        }

        String privacyType = "smarthome_privacy_statement";
        if (CustCommUtil.isOverseaRegion()) {
            privacyType = "smarthome_privacy_statement_oversea";
        } else if (CustCommUtil.isGlobalRegion()) {
            privacyType = "smarthome_privacy_statement_global";
        } else if (SystemPropertyUtils.isEmuiApiLevelSupported()) {
            privacyType = "smarthome_privacy_statement_nopush";
        }
        return privacyType;
    }

    /**
     * Clickable title span that opens the information activity showing the document named by
     * agreementType.
     */
    public static class AgreementSpan extends ClickableSpan {
        public String agreementType;

        public Context context;

        public AgreementSpan(SoftReference<Activity> reference, String agreementType) {
            this.agreementType = agreementType;
            // The soft reference is read once, here. From then on the span holds the Activity
            // directly in context, and a reference that is already cleared leaves context null, so
            // onClick does nothing.
            context = reference.get();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (ds == null) {
                return;
            }

            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.scene_execute_text_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent();
            // The target activity is named by string within the context's own package, and the
            // extras from, type, local and set_language carry the request.
            intent.setClassName(context.getPackageName(), "com.huawei.smarthome.about.InformationActivitySingleProcess");
            intent.putExtra("from", true);
            intent.putExtra("type", agreementType);
            Locale locale;
            int sdkVersion = Build.VERSION.SDK_INT;
            // Configuration.getLocales exists from API 24. Older releases read the single locale
            // field, and both paths yield the primary UI locale.
            if (sdkVersion < 24) {
                locale = context.getResources().getConfiguration().locale;
            } else {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            }
            intent.putExtra("local", locale);
            intent.putExtra("set_language", LanguageUtil.getSetLanguage());
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing for empty match text or a null string, and styles only the first occurrence. It
     * applies a TypefaceSpan built from the medium font-family string resource, then passes a
     * primary-color span, the match and its index to SharedHelpers.setSpanWithOffset.
     */
    public final void highlightText(SpannableString ss, String matchText) {
        if (TextUtils.isEmpty(matchText) || ss == null) {
            return;
        }
        int index = ss.toString().indexOf(matchText);
        // indexOf returns -1 when the text is absent, which is logged and skipped.
        if (index < 0 || index >= ss.length()) {
            Logger.error(true, TAG, "start index is not in the specified range");
            return;
        }
        ss.setSpan(new TypefaceSpan(AppContext2.getStringById(
                com.huawei.smarthome.homeservice.R.string.emui_text_font_family_medium)), index,
            index + matchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int textColorPrimary = AppContext2.getColorById(com.huawei.smarthome.homeservice.R.color.emui_color_text_primary);
        SharedHelpers.setSpanWithOffset(matchText, index, ss, new ForegroundColorSpan(textColorPrimary), index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
