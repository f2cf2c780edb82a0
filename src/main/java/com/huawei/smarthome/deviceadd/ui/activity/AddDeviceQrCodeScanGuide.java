/*
 * Guides the user through verifying a device's PIN before adding it. It offers manual PIN entry,
 * QR code scanning and, for router home centers, a way to skip. onCreate builds the views, then
 * fills the shared intent field from the incoming extras. initRouterHomeCenter reads the "proId"
 * extra to set verifyMode, which updateSkipPinHint and the click handler then use. Each launcher
 * retargets that same intent with setClassName and starts it, so the incoming extras travel on to
 * the next activity.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContext2;
import cafebabe.BackgroundWorker;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceInfoUtil;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.Logger;
import cafebabe.NetworkStateHelper;
import cafebabe.SecurityGuardUtils;
import cafebabe.WindowUtils;
import cafebabe.AppBarListener;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * 添加设备二维码扫描指导页
 *
 */
public class AddDeviceQrCodeScanGuide extends BaseActivity implements View.OnClickListener {
    public static final String TAG = AddDeviceQrCodeScanGuide.class.getSimpleName();
    public Intent intent = null;
    public ImageView qrCodeView = null;
    public ImageView qrEquipmentView = null;
    public TextView skipPinVerifyText = null;
    /**
     * 0 for ordinary devices, 1 for a router home center, and 2 for a router home center when
     * isCloneHiLinkIdSupported() returns true. The mode selects the skip text and whether skipping
     * needs a confirmation dialog.
     */
    public int verifyMode = 0;
    /**
     * Bottom margin of the button layout before any skip-hint space was added. A value of -1 means
     * it has not been read yet.
     */
    private int buttonLayoutBaseMargin = -1;

    /**
     * 跳过PIN码验证，启动HandDeviceAdd Activity
     */
    public static void skipPinVerify(AddDeviceQrCodeScanGuide guide) {
        guide.openHandDeviceAddActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.add_device_qrcode_scan_guide);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
        HwAppBar appBar = findViewById(R.id.pin_code_verify_title);
        WindowUtils.applyPadding8(appBar);
        appBar.setTitle(R.string.pin_code_verify_title);
        appBar.setAppBarListener(new AppBarListener(this));
        qrCodeView = findViewById(R.id.qr_code_view);
        qrEquipmentView = findViewById(R.id.qr_code_equipment_view);
        ViewGroup.LayoutParams layoutParams = qrEquipmentView.getLayoutParams();
        qrEquipmentView.setLayoutParams(layoutParams);
        HwButton manualInputButton = findViewById(R.id.manual_input_pin);
        HwButton qrScanButton = findViewById(R.id.qrscan_pin);
        manualInputButton.setOnClickListener(this);
        qrScanButton.setOnClickListener(this);
        skipPinVerifyText = findViewById(R.id.skip_pin_verify_text);
        skipPinVerifyText.setOnClickListener(this);
        if (WindowUtils.isPadDevice() && WindowUtils.isPadLandscape(this)) {
            FrameLayout guideView = findViewById(R.id.guide_view);
            ViewGroup.LayoutParams imageLayoutParams = guideView.getLayoutParams();
            guideView.setLayoutParams(imageLayoutParams);
        }

        WindowUtils.applyCompactPadding(findViewById(R.id.add_device_guide_button_layout));
        updateButtonWidth(R.id.manual_input_pin);
        updateButtonWidth(R.id.qrscan_pin);
        // This first call returns at once, because verifyMode is still 0 here. The call at the end
        // of onCreate runs after initRouterHomeCenter has set the mode.
        updateSkipPinHint();
        updateRootViewMarginDefault(findViewById(R.id.device_add_qr_guide_view));
        // 初始化
        Intent init = getIntent();
        // With no launch intent, an empty Intent is used. When the launch intent has no extras,
        // the field stays null, and initRouterHomeCenter and initQrScanImageView then log and
        // return.
        if (init == null) {
            intent = new Intent();
            Logger.warn(true, TAG, "init is null");
        } else {
            Bundle exParams = init.getExtras();
            if (exParams != null) {
                intent = new Intent().replaceExtras(exParams);
            }
        }
        initRouterHomeCenter();
        initQrScanImageView();
        updateSkipPinHint();
    }

    /**
     * 初始化路由家庭中心的验证方式
     */
    private void initRouterHomeCenter() {
        Intent init = intent;
        if (init == null) {
            Logger.warn(true, TAG, "initRouterHomeCenter intent is null");
            return;
        }
        String proId = init.getStringExtra("proId");
        // The mode is raised to 2 only after being set to 1, so any proId that is not a router
        // home center leaves it at 0.
        if (DeviceInfoUtil.isRouterHomeCenter(proId)) {
            verifyMode = 1;
            if (SecurityGuardUtils.isCloneHiLinkIdSupported()) {
                verifyMode = 2;
            }
            Logger.info(true, TAG, "initRouterHomeCenter ", verifyMode);
        }
    }

    /**
     * 初始化二维码扫描栏目
     */
    private void initQrScanImageView() {
        Intent init = intent;
        if (init == null) {
            Logger.warn(true, TAG, "initQrScanImageView intent is null");
            return;
        }
        String proId = init.getStringExtra("proId");
        String url = null;
        // The icon URL is looked up only for a proId that BackgroundWorker knows. An unknown proId
        // or an empty URL shows the bundled equipment drawable instead; that drawable is also
        // passed to loadSquareImage.
        boolean isExist = BackgroundWorker.getSingleDevice(proId) != null;
        if (isExist) {
            url = DeviceImageLoader.getDeviceTypeIconUrl(proId);
        }
        if (TextUtils.isEmpty(url)) {
            qrEquipmentView.setImageResource(R.drawable.ic_equipment);
        } else {
            DeviceImageLoader.loadSquareImage(qrEquipmentView, url, R.drawable.ic_equipment);
        }
        qrCodeView.setImageResource(R.drawable.ic_qrscan_guide2);
    }

    /**
     * 启动HandDeviceAdd Activity
     */
    public final void openHandDeviceAddActivity() {
        // The skip flag is put on the shared intent, so it stays on that intent if another button
        // later launches an activity from it.
        intent.putExtra("router_home_center_skip_pin", true);
        intent.setClassName(getPackageName(), HandDeviceAddActivity.class.getName());
        startActivity(intent);
    }

    /**
     * 启动DeviceVerify Activity
     */
    public void openDeviceVerify() {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClassName(getPackageName(), DeviceVerifyActivity.class.getName());
        startActivity(intent);
    }

    /**
     * 启动QrScan Activity
     */
    public void openQrScanActivity() {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClassName(getPackageName(), AddDeviceQrCodeScanActivity.class.getName());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Logger.warn(true, TAG, "onClick view is null");
            return;
        }
        // 防止误点击
        if (NetworkStateHelper.isWithinInterval(1000L)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.manual_input_pin) {
            openDeviceVerify();
        } else if (id == R.id.qrscan_pin) {
            openQrScanActivity();
        } else if (id == R.id.skip_pin_verify_text) {
            // Mode 1 skips straight to HandDeviceAddActivity. Any other mode first shows a prompt
            // whose confirm button calls skipPinVerify and whose cancel button has no listener.
            if (verifyMode == 1) {
                openHandDeviceAddActivity();
            } else {
                String title = getResources().getText(R.string.dialog_area_title).toString();
                String content = getResources().getText(R.string.add_device_skip_pin_content).toString();
                String textCancel = getResources().getText(R.string.add_device_dialog_btn_cancle).toString();
                String text = getResources().getText(R.string.add_device_skip).toString();
                PromptDialogParams dialogParams = new PromptDialogParams(title, content);
                dialogParams.setNegativeText(textCancel);
                dialogParams.okText = text;
                dialogParams.confirmListener = confirmView -> skipPinVerify(this);
                dialogParams.cancelListener = null;
                DialogHelper2.showDialog(this, dialogParams);
            }
        } else {
            Logger.warn(true, TAG, "onClick view not found");
        }
    }

    /**
     * 根据验证方式显示跳过PIN码验证的提示，并在按钮区域下方为其留出空间
     */
    public final void updateSkipPinHint() {
        // Mode 0 leaves the hint text as it is; modes 1 and 2 set different texts and make it
        // visible.
        if (verifyMode == 0) {
            return;
        } else if (verifyMode == 1) {
            skipPinVerifyText.setText(R.string.add_device_skip_pin_verify);
        } else {
            skipPinVerifyText.setText(R.string.add_device_skip_pin_home_center_verify);
        }
        skipPinVerifyText.setVisibility(View.VISIBLE);
        // The margin work is posted to the text view, so it runs later on the UI thread, after the
        // new text and visibility have been applied. getMeasuredHeight can then reflect them.
        skipPinVerifyText.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout buttonLayout = findViewById(R.id.add_device_guide_button_layout);
                ViewGroup.LayoutParams layoutParams = buttonLayout.getLayoutParams();
                // This adds to the original margin, so repeated calls from onCreate and
                // configuration changes keep the margin the same.
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                    if (buttonLayoutBaseMargin < 0) {
                        buttonLayoutBaseMargin = relativeLayoutParams.bottomMargin;
                    }
                    // New bottom margin = base margin + hint height + cs_16_dp in pixels. For
                    // example, a 24 px base, a 60 px hint and 48 px for cs_16_dp give 132 px.
                    // Layout params that are not RelativeLayout params are left unchanged.
                    int buttonLayoutBottomMargin = buttonLayoutBaseMargin + skipPinVerifyText.getMeasuredHeight();
                    relativeLayoutParams.bottomMargin = buttonLayoutBottomMargin
                            + AppContext2.getDimensionPixelSizeById(R.dimen.cs_16_dp);
                    buttonLayout.setLayoutParams(relativeLayoutParams);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only the padding, button widths and skip-hint spacing are redone here; the intent and
        // verifyMode keep their values.
        WindowUtils.applyCompactPadding(findViewById(R.id.add_device_guide_button_layout));
        updateButtonWidth(R.id.manual_input_pin);
        updateButtonWidth(R.id.qrscan_pin);
        updateSkipPinHint();
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }
}
