/*
 * Entry page of the family care feature. onCreate starts HomePageInitTask on a background thread,
 * binds and sizes the views, and waits for a tap on the start button, which requests an access
 * token through StartExperienceCallback. The static helpers drive the privacy flow.
 * queryAgreementStatus asks FamilyCareManager for the status, showPrivacyDialog builds a
 * two-button agreement dialog whose listeners take over, and refreshPrivacyState records an
 * updated agreement through DeviceListRepository. doPreload warms the device list and alarm
 * messages, and isPreloading affects the privacy update.
 */
package com.huawei.smarthome.laboratory.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AccountManager;
import cafebabe.AppContextHelper;
import cafebabe.DeviceCommandManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListRepository;
import cafebabe.DialogHelper;
import cafebabe.DialogParams;
import cafebabe.FamilyCareManager;
import cafebabe.FamilyCareRequestCallback;
import cafebabe.FamilyCareUtils;
import cafebabe.HomePageAppBarListener;
import cafebabe.HomePageInitTask;
import cafebabe.LogUtil;
import cafebabe.PreloadCallback;
import cafebabe.PrivacyAgreeListener;
import cafebabe.PrivacyCancelListener;
import cafebabe.PrivacyUpdateCallback;
import cafebabe.SecurityHelper;
import cafebabe.StartExperienceCallback;
import cafebabe.ViewHelper;

import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.IncrementAgreementDialogView;
import com.huawei.smarthome.laboratory.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * Description :实验室详情界面
 */

public class FamilyCareHomePageActivity extends LaboratoryBaseActivity implements View.OnClickListener {
    public HwAppBar titleBar;
    public ImageView mainIconImage;
    public HwButton startExperienceButton;
    /**
     * volatile so that a write from one thread is seen by another; refreshPrivacyState passes its
     * negation to updatePrivacy.
     */
    public volatile boolean isPreloading;
    public View loadDialog;
    public TextView waitingDialogMsg;
    public View contentRoot;

    /**
     * Starts the repository preload, then queries alarm messages with the application context
     * rather than the activity; PreloadCallback receives the result.
     */
    public static void doPreload(FamilyCareHomePageActivity activity) {
        LogUtil.info(true, "FamilyCareHomePageActivity", new Object[] {"start doPreload"});
        DeviceListRepository.INSTANCE.preload();
        DeviceCommandManager.INSTANCE.queryAlarmMessages(
                AppContextHelper.getAppContext(), new PreloadCallback(activity));
    }

    @Override
    public void refreshLayout() {
        int []topAndBottomMargin =DeviceLayoutUtils.getLayoutMargins(
                FamilyCareHomePageActivity.this,
                0,
                0,
                2);
        // The first entry of the returned array is taken as the top margin in dp and converted to
        // pixels; an empty array gives a top margin of 0.
        int topMargin = topAndBottomMargin.length > 0 ? SecurityHelper.dpToPx(this, topAndBottomMargin[0]) : 0;
        DeviceLayoutUtils.updateAppBarLayout(titleBar);
        DeviceLayoutUtils.updateViewMargin(
                contentRoot,
                topMargin,
                2);
        updateRootViewMargin(findViewById(R.id.laboratory_main_root_view), 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.start_experience_btn) {
            // isFastClick drops rapid repeat taps before anything else runs.
            if (ViewHelper.isFastClick()) {
                return;
            }
            LogUtil.info(true, "FamilyCareHomePageActivity", new Object[] {"start click"});
            // The click listener is removed before the token request, so further taps do nothing
            // while the request is pending.
            startExperienceButton.setOnClickListener(null);
            AccountManager.INSTANCE.getAccessToken(new StartExperienceCallback(FamilyCareHomePageActivity.this));
        }
    }

    @Override
    public String getPageName() {
        return "start_famiy_care_home_page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_care_home_page);
        // The init task is queued before the views are bound, so its work overlaps with the rest
        // of onCreate.
        ThreadPoolUtil.execute(new HomePageInitTask(FamilyCareHomePageActivity.this));

        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        titleBar = findViewById(R.id.title);
        titleBar.setTitle(R.string.laboratory_family_care_title);
        contentRoot = findViewById(R.id.content_root);
        loadDialog = findViewById(R.id.load_dialog);
        waitingDialogMsg = findViewById(R.id.wating_dialog_msg);
        waitingDialogMsg.setText(R.string.getting_file);
        startExperienceButton = findViewById(R.id.start_experience_btn);
        // The button is set to half width and the icon to a square before refreshLayout applies
        // margins.
        setViewWidthHalf(startExperienceButton);
        mainIconImage = findViewById(R.id.main_icon_img);
        setViewSquareSize(mainIconImage);
        refreshLayout();
        titleBar.setAppBarListener(new HomePageAppBarListener(FamilyCareHomePageActivity.this));
        startExperienceButton.setOnClickListener(FamilyCareHomePageActivity.this);
    }

    /**
     * 显示隐私协议弹窗
     *
     * @param type 弹窗类型
     */
    public static void showPrivacyDialog(FamilyCareHomePageActivity activity, int type) {
        String title;
        // Types 0 to 3 get a title; 1 to 3 share the same title. Type 3 is passed on as type 2, so
        // type 3 shows the shared title and initialises the agreement view with 2. Any other type
        // is logged and no dialog is shown.
        int tempType = type;
        if (tempType == 0) {
            title = activity.getResources().getString(R.string.laboratory_family_care_title);
        } else if (tempType == 1) {
            title = activity.getResources().getString(R.string.increment_all_title);
        } else if (tempType == 2) {
            title = activity.getResources().getString(R.string.increment_all_title);
        } else if (tempType == 3) {
            title = activity.getResources().getString(R.string.increment_all_title);
            tempType = 2;
        } else {
            LogUtil.info(true, "FamilyCareHomePageActivity",
                    new Object[] {"showPrivacyDialog type = ", tempType, " ,ignore it."});
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.increment_agreement, null);
        // If the inflated view is not an IncrementAgreementDialogView, it is still shown, but
        // without being initialised.
        if ((contentView instanceof IncrementAgreementDialogView)) {
            ((IncrementAgreementDialogView) contentView).init("terms_laboratory",
                    tempType);
        }
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The message is left empty because the custom content view carries the agreement text.
        DialogParams dialogParams = new DialogParams(title, "");
        dialogParams.setContentView(contentView);
        dialogParams.setCheckButton(false);
        dialogParams.setPositiveString(activity.getString(R.string.notice_overseas_agree));
        dialogParams.setNegativeString(activity.getString(R.string.notice_overseas_cancel));
        // The agree listener gets the dialog params as well as the activity; the cancel listener
        // gets only the activity.
        PrivacyAgreeListener posButtonListener = new PrivacyAgreeListener(activity, dialogParams);
        PrivacyCancelListener negButtonListener = new PrivacyCancelListener(activity);
        dialogParams.setPosButtonListener(posButtonListener);
        dialogParams.setNegButtonListener(negButtonListener);
        DialogHelper.showDualButtonAlertDialog(activity, dialogParams);
    }

    public static void queryAgreementStatus(FamilyCareHomePageActivity activity) {
        // The result is handled by FamilyCareRequestCallback, which receives the activity.
        FamilyCareManager.INSTANCE.queryPrivacyStatus(2, true,
                new FamilyCareRequestCallback(activity));
    }

    /**
     * 隐私声明更新
     *
     * @param result update Result
     */
    public static void refreshPrivacyState(FamilyCareHomePageActivity activity, boolean result) {
        // The URL and version are both read with index 0, so they match the agreement type 0
        // passed to updatePrivacy. The last argument is true only while no preload is running.
        String updateUrl = FamilyCareUtils.getPrivacyUrl(0);
        String agreementVersion = FamilyCareUtils.getPrivacyVersion(0);
        DeviceListRepository.INSTANCE.updatePrivacy(
                new PrivacyUpdateCallback(activity, result),
                updateUrl, agreementVersion, 0,
                !activity.isPreloading
        );
    }
}
