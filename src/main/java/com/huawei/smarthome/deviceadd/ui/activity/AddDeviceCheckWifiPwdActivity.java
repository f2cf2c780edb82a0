/*
 * Screen for re-checking the Wi-Fi password used when adding a device, reached from a FAQ flow
 * with a product id, an error code and an encrypted password in its intent. The decrypted password
 * fills a masked field, and the Next button does nothing useful until the user has revealed the
 * password at least once. On Next, the entered text is compared with the decrypted characters. If
 * they differ, a non-cancelable dialog is shown whose confirm listener gets this activity; if they
 * match, the FAQ detail screen opens and this screen finishes. A text watcher restyles the
 * underline on every edit, and the decrypted characters are cleared after comparison and in
 * onDestroy.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.CheckWifiPwdAppBarListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.AppLogger;
import cafebabe.SpecialProductChecker;
import cafebabe.WifiPwdBackClickListener;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.view.SafeEditText;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * 校验wifi密码界面
 */
public class AddDeviceCheckWifiPwdActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = AddDeviceCheckWifiPwdActivity.class.getSimpleName();

    public ImageView switchImage;
    /**
     * Tracks only whether the field is currently unmasked; it flips on every tap of the switch
     * image.
     */
    public boolean passwordVisible = false;
    /**
     * Set on the first reveal and never reset, so hiding the password again still leaves Next
     * enabled for the comparison path.
     */
    public boolean passwordSwitchUsed = false;
    public HwButton nextButton;
    public SafeEditText pwdEditText;
    public TextView tipText;
    public TextView tipText2;
    public View underline;
    /**
     * Used both to look up the device list entry and as the "prodId" extra forwarded to the next
     * screen.
     */
    public String mProductId;
    /**
     * Decrypted password from the "wifipwd" extra; it is the reference the entered text is
     * compared against and is cleared once that comparison has run.
     */
    public char[] wifiPwdChars;
    public Context mActivityContext;
    public HwAppBar appBar;
    /**
     * Not read here, only passed through to the FAQ detail screen.
     */
    public String mFaqErrorCode;
    public View rootView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_check_pwd);
        // Outside the China region both tip texts are swapped for their overseas variants; inside
        // it the layout's own texts stay.
        if (!CustCommUtil.isChinaRegion()) {
            tipText = findViewById(R.id.tv_check_pwd_tip);
            tipText.setText(R.string.faq_check_pwd_tip_oversea);
            tipText2 = findViewById(R.id.tv_check_pwd_tip_2);
            tipText2.setText(R.string.faq_check_pwd_sub_tip_oversea);
        }
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        rootView = findViewById(android.R.id.content);
        appBar = findViewById(R.id.include_title_back);
        DeviceLayoutUtils.applyPadding8(appBar);
        appBar.setTitle(R.string.faq_help_center);
        pwdEditText = findViewById(R.id.faq_wifi_password);
        switchImage = findViewById(R.id.faq_wifi_password_switch_img);
        nextButton = findViewById(R.id.faq_pwd_next_btn);
        underline = findViewById(R.id.add_device_wifi_underline);
        // Runs once here for the initial orientation and again from onConfigurationChanged.
        updateNextButtonLayout();
        appBar.setAppBarListener(new CheckWifiPwdAppBarListener(this));
        switchImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        pwdEditText.addTextChangedListener(new PasswordTextWatcher());
        pwdEditText.setOnClickListener(this);
        // Must be assigned before the prefill below, because setText fires the text watcher added
        // above, and the watcher's underline and toast code reads mActivityContext.
        mActivityContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            mProductId = safeIntent.getStringExtra("prodId");
            mFaqErrorCode = safeIntent.getStringExtra("faqErrorCode");
            String encryptedPwd = safeIntent.getStringExtra("wifipwd");
            if (encryptedPwd != null) {
                wifiPwdChars = AesCryptUtils.aesDecryptToChars(encryptedPwd);
                // The field is prefilled only when the decrypted array is longer than
                // getDecodeCharArrayLength, and then only that many leading characters are shown;
                // for example, if it returned 8 for a 12-char array, the first 8 chars appear.
                if (wifiPwdChars.length > AesCryptUtils.getDecodeCharArrayLength()) {
                    pwdEditText.setText(wifiPwdChars, 0, AesCryptUtils.getDecodeCharArrayLength());
                }
            }
        }
    }

    /**
     * In pad landscape the button gets a fixed 301dp width with no weight; otherwise width 0 with
     * weight 0.5 lets the LinearLayout give it half the weighted space. Nothing changes if the
     * parent is not a LinearLayout.
     */
    public final void updateNextButtonLayout() {
        if (nextButton == null) {
            return;
        }
        ViewGroup.LayoutParams nextButtonParams = nextButton.getLayoutParams();
        if (nextButtonParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) nextButtonParams;
            if (DeviceLayoutUtils.isPadLandscape(this)) {
                linearLayoutParams.weight = 0.0f;
                linearLayoutParams.width = DeviceLayoutUtils.dpToPxWithContext(this, 301.0f);
            } else {
                linearLayoutParams.weight = 0.5f;
                linearLayoutParams.width = DeviceLayoutUtils.dpToPxWithContext(this, 0.0f);
            }
            nextButton.setLayoutParams(linearLayoutParams);
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * Handles clicks by view id: the visibility switch, the Next button and the password field;
     * any other id is only logged.
     */
    @Override
    public void onClick(View clickView) {
        if (clickView == null) {
            AppLogger.warn(true, TAG, "clickView is null");
            return;
        }
        if (clickView.getId() == R.id.faq_wifi_password_switch_img) {
            if (!passwordVisible) {
                passwordSwitchUsed = true;
                nextButton.setClickable(true);
                switchImage.setSelected(true);
                // Revealing for the first time also records passwordSwitchUsed and makes Next
                // clickable.
                pwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                switchImage.setSelected(false);
                pwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            passwordVisible = !passwordVisible;
            // Changing the transformation method is followed by putting the cursor back at the end
            // of the text.
            Spannable text = pwdEditText.getText();
            if (text != null) {
                Selection.setSelection(text, text.length());
            }
        } else if (clickView.getId() == R.id.faq_pwd_next_btn) {
            // Ignores Next while the activity is already finishing, so a double tap cannot start a
            // second screen.
            if (isFinishing()) {
                return;
            }
            // Until the password has been revealed once, Next only shows a region-specific toast
            // asking the user to check it.
            if (!passwordSwitchUsed) {
                if (CustCommUtil.isChinaRegion()) {
                    ToastUtil.showToast(this, getResources().getText(R.string.feedback_toast_check_pwd));
                } else {
                    ToastUtil.showToast(this, getResources().getText(R.string.feedback_toast_check_pwd_oversea));
                }
            } else {
                // An empty field shows the illegal-password toast instead of comparing.
                if (pwdEditText == null || pwdEditText.getText() == null
                    || TextUtils.isEmpty(pwdEditText.getText().toString())) {
                    showIllegalPasswordToast();
                } else {
                    // True means the entered password differs from the one passed in; it stays
                    // false when no password was passed, which leads to the FAQ detail path.
                    boolean isCheckWifiPwdAvailable = false;
                    if (wifiPwdChars != null && wifiPwdChars.length != 0 && pwdEditText != null
                        && pwdEditText.getText() != null) {
                        // A length different from getDecodeCharArrayLength counts as changed
                        // without looking at characters; otherwise each position is compared, and
                        // the length guard keeps a shorter array from being indexed past its end.
                        if (AesCryptUtils.getDecodeCharArrayLength() != pwdEditText.getText().length()) {
                            isCheckWifiPwdAvailable = true;
                        } else {
                            Editable wifiEditable = pwdEditText.getText();
                            if (wifiEditable != null) {
                                for (int i = 0; i < wifiEditable.length(); i++) {
                                    if (wifiPwdChars.length > i && wifiPwdChars[i] != wifiEditable.charAt(i)) {
                                        isCheckWifiPwdAvailable = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // Cleared right after use, so the reference password is held in memory
                        // only until the first comparison.
                        AesCryptUtils.clearCharArrayData(wifiPwdChars);
                    }
                    if (isCheckWifiPwdAvailable) {
                        // The dialog has only a confirm button and cannot be dismissed by back or
                        // outside touch, so the user must go through WifiPwdBackClickListener.
                        PromptDialogFragment.ContentInfo promptContentInfo = new PromptDialogFragment.ContentInfo();
                        promptContentInfo.title = getString(R.string.faq_check_pwd_dialog_content);
                        String btnText = getString(
                            R.string.homecommon_sdk_add_device_fail_dialog_btn_text);
                        PromptDialogParams dialogParams2 = new PromptDialogParams("", promptContentInfo);
                        dialogParams2.okText = btnText;
                        dialogParams2.cancelable = false;
                        dialogParams2.confirmListener = new WifiPwdBackClickListener(this);
                        dialogParams2.cancelListener = null;
                        DialogHelper2.showDialog(this, dialogParams2);
                    } else {
                        Intent faqIntent = new Intent();
                        // CLEAR_TOP with SINGLE_TOP reuses an existing FAQ detail instance on the
                        // stack instead of stacking a new one.
                        faqIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        faqIntent.putExtra("whereToDetail", "configFailed");
                        faqIntent.putExtra("faqErrorCode", mFaqErrorCode);
                        faqIntent.putExtra("isShowFeedRouterView", true);
                        // Device extras are added only with a product id; when the id has no
                        // device list entry, empty type id and name are passed.
                        if (TextUtils.isEmpty(mProductId)) {
                            AppLogger.warn(true, TAG, "mProductId is null");
                        } else {
                            MainHelpEntity deviceListEntity =
                                DeviceListManager.getDeviceListTableByDeviceId(mProductId);
                            String deviceTypeId = deviceListEntity == null ? "" : deviceListEntity.getDeviceTypeId();
                            String deviceName = deviceListEntity == null ? "" : deviceListEntity.getDeviceNameSpreading();
                            SpecialProductChecker.addDeviceExtras(faqIntent, deviceTypeId, deviceName);
                        }
                        faqIntent.putExtra("prodId", mProductId);
                        // The target is named by class string within this app's package, and this
                        // screen finishes after starting it.
                        faqIntent.setClassName(getPackageName(),
                            "com.huawei.smarthome.local.faq.ui.FaqDetailActivity");
                        startActivity(faqIntent);
                        finish();
                    }
                }
            }
        } else if (clickView.getId() == R.id.faq_wifi_password) {
            updateUnderlineStyle();
        } else {
            AppLogger.warn(true, TAG, "click exception");
        }
    }

    /**
     * Static entry taking the activity; it looks up the device entry for mProductId, re-encrypts
     * the text currently in the field under the "wifiPwd" extra and opens the device setting guide
     * with CLEAR_TOP and SINGLE_TOP before finishing the activity.
     */
    public static void navigateToDeviceSettingGuide(AddDeviceCheckWifiPwdActivity activity) {
        AppLogger.error(true, TAG, "changed wlan pwd");
        MainHelpEntity entity = DeviceListManager.getDeviceListTableByDeviceId(activity.mProductId);
        StartDeviceSettingGuideActivityIntent intent = new StartDeviceSettingGuideActivityIntent(activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putDeviceExtras(entity);
        intent.putExtra("wifiPwd", AesCryptUtils.aesEncrypt(activity.pwdEditText.getText().toString()));
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Static bridge that lets the inner text watcher call updateUnderlineStyle on the given
     * activity.
     */
    public static void refreshUnderline(AddDeviceCheckWifiPwdActivity activity) {
        activity.updateUnderlineStyle();
    }

    /**
     * An empty field gets the divider color at 1 px height and any text gets black at 2 px;
     * heights are in pixels and only applied when the underline sits in a RelativeLayout.
     */
    public final void updateUnderlineStyle() {
        ViewGroup.LayoutParams layoutParams = underline.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            if (pwdEditText != null && pwdEditText.getText() != null
                && TextUtils.isEmpty(pwdEditText.getText().toString())) {
                underline.setBackgroundColor(ContextCompat.getColor(mActivityContext,
                    R.color.emui_color_list_divider));
                relativeLayoutParams.height = 1;
            } else {
                underline.setBackgroundColor(ContextCompat.getColor(mActivityContext,
                    R.color.emui_black));
                relativeLayoutParams.height = 2;
            }
            underline.setLayoutParams(relativeLayoutParams);
        }
    }

    /**
     * Picks the global-region message or the WLAN-worded variant for every other region.
     */
    public final void showIllegalPasswordToast() {
        if (CustCommUtil.isGlobalRegion()) {
            ToastUtil.showShortToast(mActivityContext, mActivityContext.getString(R.string.wifi_password_illeage_1));
        } else {
            ToastUtil.showShortToast(mActivityContext,
                mActivityContext.getString(R.string.wifi_password_illeage_1_wlan));
        }
    }

    /**
     * Rotation or resize reapplies the pad-landscape padding and the Next button width.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRootViewPaddingInPadLand(rootView);
        updateNextButtonLayout();
    }

    @Override
    public void onPause() {
        // The foreground flag is changed before the base class handles the pause, and set again in
        // onResume before its base call.
        CommonLibUtil.setForegroundState(this, false);
        super.onPause();
    }

    @Override
    public void onResume() {
        CommonLibUtil.setForegroundState(this, true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Empties the field and clears the decrypted characters before the base class tears down
        // the activity.
        if (pwdEditText != null) {
            pwdEditText.setText("");
        }
        if (wifiPwdChars != null) {
            AesCryptUtils.clearCharArrayData(wifiPwdChars);
        }
        super.onDestroy();
    }

    /**
     * Inner class so it can reach the activity's underline and toast helpers through the outer
     * instance.
     */
    public class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence beforeSeq, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence afterSeq, int start, int before, int count) {
            // Null or empty input is treated as an empty password.
            String afterPassword = TextUtils.isEmpty(afterSeq) ? "" : afterSeq.toString();
            refreshUnderline(AddDeviceCheckWifiPwdActivity.this);
            if (TextUtils.isEmpty(afterPassword)) {
                // Fires whenever the text becomes empty, for example when the last character is
                // deleted.
                showIllegalPasswordToast();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // No operation required
        }
    }
}
