/*
 * Shows the permission and user agreement notice, picking one of four layouts in onCreate from
 * region checks: a global variant, a foreign-cloud Europe variant, a "MY" variant listing five
 * permission rows, and a local-config variant with a single location row. Each variant inflates
 * its own ViewStub, builds text with a tappable agreement link and wires its buttons to
 * showExitConfirmDialog or saveAgreementAndFinish. saveAgreementAndFinish writes the agreement
 * flags to AgreementPrefs and dispatches events, with a separate path for re-authorization, which
 * the launching intent signals through isShowAgain. The overseaLayout and startButton fields set
 * in onCreate are read by updateContentMargin, which runs at the end of onCreate and again on
 * every configuration change.
 */
package com.huawei.smarthome.about;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AgreementConfig;
import cafebabe.AgreementPrefs;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogHelper;
import cafebabe.DialogParams;
import cafebabe.EventBus;
import cafebabe.ExitDialogCancelListener;
import cafebabe.ExitDialogOkListener;
import cafebabe.GrsUrlManager;
import cafebabe.Logger;
import cafebabe.PermissionNoticeItem;
import cafebabe.ScreenUtils;
import cafebabe.SharedHelpers;
import cafebabe.StringUtil;
import cafebabe.ViewLayoutUtil;

import com.huawei.app.about.R;
import com.huawei.smarthome.about.adapter.PermissionNoticeAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.util.MyBackgroundSpan;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Locale;
import cafebabe.DialogHelper2;

/**
 * 用户协议声明界面
 *
 */
public class PermissionNoticeActivity extends BaseActivity implements View.OnClickListener
{
    public static final String TAG = PermissionNoticeActivity.class.getSimpleName();

    /**
     * PERMISSION_ICONS, PERMISSION_TITLES and PERMISSION_DESCS are parallel arrays: the same index
     * forms one row of the "MY" list. The loop is bounded by PERMISSION_TITLES.length, so all
     * three must keep the same length and order.
     */
    public static final int[] PERMISSION_ICONS = {
            R.drawable.icon_permission_network,
            R.drawable.icon_permission_phone,
            R.drawable.icon_permission_storage,
            R.drawable.icon_permission_location,
            R.drawable.icon_permission_bluetooth
    };

    public static final int[] PERMISSION_TITLES = {
            R.string.new_user_permission_network_title,
            R.string.new_user_permission_phone_title,
            R.string.new_user_permission_storage_title,
            R.string.new_user_permission_location_title,
            R.string.user_permission_bluetooth_title
    };

    public static final int[] PERMISSION_DESCS = {
            R.string.new_user_permission_network_description,
            R.string.new_user_permission_phone_description,
            R.string.new_user_permission_storage_description,
            R.string.new_user_permission_location_description,
            R.string.user_permission_bluetooth_description
    };

    /**
     * Set in the global, Europe and local-config branches but left null in the "MY" branch, so
     * updateContentMargin skips the margin change there.
     */
    public RelativeLayout overseaLayout;

    public HwButton cancelButton;

    public HwButton startButton;

    public View contentView;

    /**
     * Nothing in this class changes it, so saveAgreementAndFinish stores true unless other code
     * sets the field first.
     */
    public boolean isAgreement = true;

    /**
     * True means the screen was opened to authorize again, and saveAgreementAndFinish then only
     * sends the re-authorization event.
     */
    public boolean isShowAgain;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The status bar and the navigation bar get the same background color as the screen.
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        setNavigationBarColor(ContextCompat.getColor(this, R.color.common_emui_background_color));

        LayoutInflater inflater = LayoutInflater.from(this);
        contentView = inflater.inflate(R.layout.activity_permission_notice_container, null);
        setContentView(contentView);
        Intent intent = getIntent();//获取启动我的界面的intent
        // With no intent, isShowAgain keeps its default of false.
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            isShowAgain = safeIntent.getBooleanExtra("isShowAgain", false);
        }
        // The branches are checked in order, so the Europe layout is used only when the global
        // check fails, and the "MY" layout only when both earlier checks fail.
        if (CustCommUtil.isGlobalRegion())
        {
            // 海外版隐私政策初始化
            ViewStub overseaStub = (ViewStub) findViewById(R.id.agreement_oversea_common);
            // The stub must be inflated before its children can be found; until then these
            // findViewById calls return null.
            overseaStub.inflate();
            overseaLayout = (RelativeLayout) findViewById(R.id.permission_oversea_linearLayout);
            // Needs button_second from the inflated stub, so it must run after inflate().
            adjustButtonHeight();
            String userAgreementTitle =
                    getString(R.string.plugin_about_permission_user_agreement);//设置协议跳转
            // The agreement is marked as shown as soon as the screen is built, before the user
            // accepts it.
            AgreementConfig.setAgreementState("true");
            AgreementConfig.setAgreementShown(true);
            SpannableString span = new SpannableString(
                    getString(R.string.plugin_about_permission_permission_agree_description,
                            userAgreementTitle));
            // Finds the link title inside the formatted sentence. For a sentence "Read Terms now"
            // with the title "Terms", positionStart is 5 and the link covers characters 5 to 10.
            int positionStart = StringUtil.indexOf(span.toString(), userAgreementTitle);
            span.setSpan(new AgreementActivity.AgreementLinkSpan(this,
                            "smarthome_user_agreement_global"), positionStart, positionStart + userAgreementTitle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textViewNoticeContent = (TextView) findViewById(R.id.permission_agree_description);

            // The background span covers the whole text and holds the TextView through a
            // SoftReference.
            span.setSpan(new MyBackgroundSpan(ContextCompat.getColor(this, R.color.common_emui_background_color), new SoftReference<>(textViewNoticeContent)), 0, span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The medium font runs from the link start to the end of the text, so any words after
            // the title are also medium.
            span.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), positionStart, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewNoticeContent.setText(span);
            // LinkMovementMethod is needed for the clickable span to receive taps.
            textViewNoticeContent.setMovementMethod(LinkMovementMethod.getInstance());

            cancelButton = findViewById(R.id.oversea_cancel);
            // Locale.ENGLISH makes the upper-casing independent of the device locale, so rules
            // such as Turkish dotted i do not change the label.
            cancelButton.setText(getString(R.string.notice_overseas_cancel).toUpperCase(Locale.ENGLISH));
            cancelButton.setOnClickListener(view -> showExitConfirmDialog());

            startButton = findViewById(R.id.oversea_useragreement_start);
            startButton.setText(getString(R.string.notice_overseas_agree).toUpperCase(Locale.ENGLISH));
            startButton.setOnClickListener(view -> saveAgreementAndFinish());

            // Runs after both labels are set, because it adjusts both button widths together.
            DeviceLayoutUtils.adjustButtonsWidth(this, cancelButton, startButton);
        }
        else if (CustCommUtil.isForeignCloud() && CustCommUtil.isEuropeVersion())
        {
            // Same steps as the global branch, but with the Europe stub, its own strings and a
            // different agreement key.
            ViewStub overseaStub = (ViewStub) findViewById(R.id.agreement_oversea_europe);
            overseaStub.inflate();
            overseaLayout = (RelativeLayout) findViewById(R.id.permission_oversea_linearLayout);
            adjustButtonHeight();
            String userAgreementTitle =
                    getString(R.string.plugin_about_permission_permission_agree_description_europ_item);//设置协议跳转
            AgreementConfig.setAgreementState("true");
            AgreementConfig.setAgreementShown(true);
            SpannableString span = new SpannableString(
                    getString(R.string.plugin_about_permission_permission_agree_description_europ,
                            userAgreementTitle));
            int positionStart = StringUtil.indexOf(span.toString(), userAgreementTitle);

            span.setSpan(new AgreementActivity.AgreementLinkSpan(this,
                            "smarthome_user_agreement_oversea"), positionStart, positionStart + userAgreementTitle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textViewNoticeContent = (TextView) findViewById(R.id.permission_agree_description);
            span.setSpan(new MyBackgroundSpan(ContextCompat.getColor(this, R.color.common_emui_background_color), new SoftReference<>(textViewNoticeContent)), 0, span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TypefaceSpan(getString(R.string.emui_text_font_family_medium)), positionStart, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewNoticeContent.setText(span);
            textViewNoticeContent.setMovementMethod(LinkMovementMethod.getInstance());

            cancelButton = findViewById(R.id.oversea_cancel);
            cancelButton.setText(getString(R.string.notice_overseas_cancel).toUpperCase(Locale.ENGLISH));
            cancelButton.setOnClickListener(view -> showExitConfirmDialog());

            startButton = findViewById(R.id.oversea_useragreement_start);
            startButton.setText(getString(R.string.notice_overseas_agree).toUpperCase(Locale.ENGLISH));
            startButton.setOnClickListener(view -> saveAgreementAndFinish());

            DeviceLayoutUtils.adjustButtonsWidth(this, cancelButton, startButton);
        }
        else if (CustCommUtil.isMyRegion() || TextUtils.equals("MY", CustCommUtil.getCountryCode(this)))
        {
            // Chosen by the region flag or by the country code "MY". overseaLayout and startButton
            // are not assigned here, so updateContentMargin returns early.
            ViewStub agreementMyView = (ViewStub) findViewById(R.id.agreement_my);
            agreementMyView.inflate();
            ListView permissionLv = (ListView) findViewById(R.id.permission_lv);

            PermissionNoticeAdapter permissionNoticeAdapter = new PermissionNoticeAdapter(this);

            // The list holds five items; 8 is only the starting capacity.
            ArrayList<PermissionNoticeItem> permissionNoticeItemList = new ArrayList<>(8);
            PermissionNoticeItem permissionNoticeItem;
            for (int index = 0; index < PERMISSION_TITLES.length; index++) {
                permissionNoticeItem = new PermissionNoticeItem();
                permissionNoticeItem.iconResId = PERMISSION_ICONS[index];
                permissionNoticeItem.titleResId = PERMISSION_TITLES[index];
                permissionNoticeItem.subTitleresId = PERMISSION_DESCS[index];
                permissionNoticeItemList.add(permissionNoticeItem);
            }
            permissionNoticeAdapter.items = permissionNoticeItemList;

            permissionLv.setAdapter(permissionNoticeAdapter);

            // Both buttons use this activity as listener, so onClick routes them by view id.
            findViewById(R.id.cancel).setOnClickListener(this);
            findViewById(R.id.permission_start).setOnClickListener(this);
            TextView protocolContent = (TextView) findViewById(R.id.user_permission_protocol);
            // The trimmed text is both inserted into the tip and searched for, so indexOf finds
            // the exact link text.
            String agreementContent = getString(R.string.new_user_permission_user_protocol).trim();
            SpannableString localTip = new SpannableString(getString(R.string.new_user_permission_local_tip, agreementContent));
            int position = StringUtil.indexOf(localTip.toString(), agreementContent);

            localTip.setSpan(new AgreementActivity.AgreementLinkSpan(this,
                            "user_agreement_my"), position, position + agreementContent.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            localTip.setSpan(new StyleSpan(Typeface.BOLD), position,
                    position + agreementContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This variant uses a white background span, where the other variants use the screen
            // background color.
            localTip.setSpan(new MyBackgroundSpan(Color.WHITE, new SoftReference<>(protocolContent)), 0, localTip.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            protocolContent.setText(localTip);
            protocolContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else
        {
            // With local config off, no stub is inflated, the container stays empty and only a log
            // line is written.
            if (CustCommUtil.isLocalConfigEnabled()) {
                // local配置项开启进入时展示此页面
                // 内销版隐私政策初始化
                ViewStub agreementMyView = (ViewStub) findViewById(R.id.agreement_local_permission);
                // Making a ViewStub visible inflates it, so the ids below become findable.
                agreementMyView.setVisibility(View.VISIBLE);
                overseaLayout = (RelativeLayout) findViewById(R.id.agreement_permission_linearLayout);
                int layoutId = R.id.local_layout;
                int titleResId = R.string.app_permission_location;
                int detailResId = R.string.app_permission_location_reason;

                View layoutView = findViewById(layoutId);
                // Each view is null-checked, so a layout missing the row or one of its texts is
                // skipped without a crash.
                if (layoutView != null) {
                    TextView titleTv = layoutView.findViewById(R.id.hwlistpattern_text1);
                    if (titleTv != null) {
                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        titleTv.setText(titleResId);
                    }
                    TextView detailTv = layoutView.findViewById(R.id.hwlistpattern_text2);
                    if (detailTv != null) {
                        detailTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        // The reason text may wrap over several lines, unlike the single-line
                        // title.
                        detailTv.setSingleLine(false);
                        detailTv.setText(detailResId);
                    }
                }

                // Only the start button is wired in this branch; back presses are handled in
                // onBackPressed.
                startButton = findViewById(R.id.permission_start);
                startButton.setOnClickListener(this);
                startButton.setText(com.huawei.smarthome.homecommon.R.string.user_permission_know);
            } else {
                Logger.info(false, TAG, "Local version should not load this activity!");
            }
        }
        // Runs for every branch; it returns early in the branches that leave overseaLayout or
        // startButton null.
        updateContentMargin();
    }

    /**
     * 设置协议界面按钮区域的高度
     */
    public final void adjustButtonHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getRealMetrics(dm);
        // Half of the real screen height minus the status bar. For example, 2340 px real height
        // and an 80 px status bar give 1170 - 80 = 1090 px.
        int buttonHeight = (dm.heightPixels / 2) - ScreenUtils.getStatusBarHeight();
        RelativeLayout buttonSecond = (RelativeLayout) findViewById(R.id.button_second);
        ViewGroup.LayoutParams lp = buttonSecond.getLayoutParams();
        // The height is applied only when the parameters are RelativeLayout parameters; otherwise
        // the button area keeps its layout height.
        if (lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) lp;
            relativeLayoutParams.height = buttonHeight;
            buttonSecond.setLayoutParams(relativeLayoutParams);
        }

    }

    @Override
    public String getSupportRegion()
    {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * 调整内容布局的边距
     */
    public final void updateContentMargin()
    {
        // This happens in the "MY" branch and when local config is off, because neither assigns
        // both fields.
        if (overseaLayout == null || startButton == null)
        {
            Logger.warn(false, TAG, "rasterizeView: layout is null");
            return;
        }

        boolean isVerticalLandscape = ViewLayoutUtil.isVerticalLandscape(this);

        // A value of 24 is passed in vertical landscape and -12 otherwise, both given to
        // updateContentLayoutMargin.
        if(isVerticalLandscape){
            int marginTopOrBottomLarge = 24;
            updateContentLayoutMargin(overseaLayout, marginTopOrBottomLarge);
        }else {
            int marginTopOrBottomSmall = -12;
            updateContentLayoutMargin(overseaLayout, marginTopOrBottomSmall);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Recomputes the margin because the orientation test can change with the new
        // configuration.
        updateContentMargin();
    }

    @Override
    public void onClick(View view)
    {
        if (view == null)
        {
            return;
        }

        int viewId = view.getId();
        // The global and Europe buttons use lambdas, so only the "MY" and local-config buttons
        // reach this method.
        if (viewId == R.id.cancel)
        {
            showExitConfirmDialog();
        }
        else if (viewId == R.id.permission_start)
        {
            saveAgreementAndFinish();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Without local config, back asks for confirmation. With local config on, back clears the
        // running flag and asks every process to exit.
        if (!CustCommUtil.isLocalConfigEnabled())
        {
            showExitConfirmDialog();
        }
        else
        {
            // 返回即退出应用
            AgreementPrefs.setRunning(false);
            EventBus.dispatch(new EventBus.Event("action_kill_all_process"));
        }
    }

    public final void saveAgreementAndFinish() {
        // All agreement flags are written before any event is dispatched.
        AgreementPrefs.setUserAgreed(true);
        AgreementPrefs.setIsAgreement(isAgreement);
        AgreementPrefs.setAuthorized(true);
        if (CustCommUtil.isLocalConfigEnabled()) {
            // Stored as the string "true" under is_click_know, only when local config is on.
            DataBaseApi.setInternalStorage("is_click_know", String.valueOf(true));
        }
        AgreementPrefs.setNeedShowAgreement(false);

        // 再次授权时只发送再次授权消息并关闭当前页面
        if (isShowAgain) {
            EventBus.dispatch(new EventBus.Event("msg_again_authorizate"));
            finish();
        } else {
            Logger.info(true, TAG, "The user signed the user agreement.");
            // haRequested is consumed here: when false, show_advertisement_view is posted; when
            // true, it is reset to false and the agreed-services event is posted.
            if (!GrsUrlManager.haRequested) {
                SharedHelpers.postNewEvent("show_advertisement_view");
            } else {
                GrsUrlManager.haRequested = false;
                SharedHelpers.postNewEvent("handling_of_agreed_services_or_agreements");
            }
            EventBus.dispatch(new EventBus.Event("user_agree"));
            finish();
        }
        finish();
    }

    /**
     * Builds a confirm dialog with OK and Cancel. Both listeners receive this activity, and
     * DialogHelper2 shows it.
     */
    public final void showExitConfirmDialog()
    {
        String titleText = getString(R.string.new_user_permission_user_toast_title);
        String messageText = getString(R.string.new_user_permission_user_toast_content);
        DialogParams dialogParams = new DialogParams(titleText, messageText);
        dialogParams.okText = getString(R.string.dialog_ok);
        dialogParams.setNegativeButtonText(getString(R.string.dialog_cancel));
        ExitDialogOkListener okListener = new ExitDialogOkListener(this);
        ExitDialogCancelListener cancelListener =  new ExitDialogCancelListener(this);
        dialogParams.confirmListener = okListener;
        dialogParams.cancelListener = cancelListener;
        DialogHelper2.showDialog(this, dialogParams);
    }
}
