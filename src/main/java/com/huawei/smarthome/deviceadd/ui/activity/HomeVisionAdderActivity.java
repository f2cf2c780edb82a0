/*
 * Drives a HomeVision device-add screen through a state machine whose current state is swapped by
 * exiting the old state, assigning the new one and calling enter. onCreate starts in
 * WaitingForLoginState, and the login button runs it. A QR scan then sets isQrCodeLoginSuccess,
 * either through onActivityResult or directly on older Android versions, and onResume moves to
 * ActivateEnhancedServiceState. The enhanced-service button leads to SelectBindModeState, and
 * selectBindMode picks the final bind state and reports how long binding took. "bind_Device"
 * events from the event bus are forwarded as handler messages until unsubscribeEvent stops them.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cafebabe.ActivateEnhancedServiceState;
import cafebabe.ActivityCleaner;
import cafebabe.ActivityLauncher;
import cafebabe.AddDeviceNavigator;
import cafebabe.DeviceIconCache;
import cafebabe.DeviceImageLoader;
import cafebabe.EventBus;
import cafebabe.HomeVisionAdderView;
import cafebabe.HomeVisionDeviceInfo;
import cafebabe.HomeVisionHandler;
import cafebabe.HomeVisionState;
import cafebabe.HomeVisionStateMachine;
import cafebabe.Logger2;
import cafebabe.SecondaryBindState;
import cafebabe.SelectBindModeState;
import cafebabe.StringUtils2;
import cafebabe.TrackerReporter;
import cafebabe.WeakHandler;
import cafebabe.WifiHelper;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.homevision.WaitingForLoginState;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;

import java.util.Date;

public class HomeVisionAdderActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = HomeVisionAdderActivity.class.getSimpleName();
    public HwAppBar appBar;

    /**
     * Filled from DeviceIconCache in initIntentData; when the cache has no bitmap, iconPath holds
     * a regional icon URL instead, so at most one of the two is set there.
     */
    public Bitmap deviceImage;
    public String iconPath;

    /**
     * Set for request 2 with result 3 in onActivityResult, or at once on the pre-N scan path;
     * onResume reads it to leave WaitingForLoginState.
     */
    public boolean isQrCodeLoginSuccess = false;

    /**
     * Receives the messages posted by deviceActionListener; unsubscribeEvent clears its queue.
     */
    public WeakHandler<HomeVisionAdderActivity> messageHandler
            = new HomeVisionHandler(this);

    public HomeVisionDeviceInfo deviceInfo = new HomeVisionDeviceInfo();
    public HomeVisionStateMachine stateMachine = new HomeVisionStateMachine();
    /**
     * Set when a QR scan starts; selectBindMode subtracts it from the current time, so a start at
     * 1000 ms and an end at 4500 ms reports "3500".
     */
    public Date bindStartTime;

    /**
     * 供View获取Bitmap类型的图标
     *
     * @param imageView 供设置图片的imageview
     */
    public void showDeviceImage(ImageView imageView) {
        // The cached bitmap wins; otherwise the image is loaded from iconPath with ic_router_equi
        // as the default resource.
        if (deviceImage != null) {
            imageView.setImageBitmap(deviceImage);
        } else {
            if (imageView == null) {
                Logger2.warn(false, TAG, "deviceImage is null");
                return;
            }
            DeviceImageLoader.loadSquareImage(imageView,
                    iconPath, R.drawable.ic_router_equi);
        }
    }

    /**
     * 选择绑定方式
     *
     * @param bindMode 绑定方式
     */
    public void selectBindMode(int bindMode) {
        // Acts only while in SelectBindModeState, so a second call after the switch returns early.
        if (!(stateMachine.currentState instanceof SelectBindModeState)) {
            return;
        }

        // Listening stops before the switch so that no pending bind message is handled during the
        // new state.
        unsubscribeEvent();
        // Mode 0 enters and executes HomeVisionAdderView; mode 1 only enters SecondaryBindState;
        // any other value keeps the state, but the report below still runs.
        if (bindMode == 0) {
            HomeVisionAdderView adderView = new HomeVisionAdderView(this);
            HomeVisionState previousState = stateMachine.currentState;
            if (previousState != null) {
                previousState.exit();
            }
            stateMachine.currentState = adderView;
            adderView.enter();
            // execute runs on whatever state is current after enter.
            HomeVisionState currentState = stateMachine.currentState;
            if (currentState != null) {
                currentState.execute();
            }
        } else if (bindMode == 1) {
            SecondaryBindState secondaryBindState = new SecondaryBindState(this);
            HomeVisionState previousState = stateMachine.currentState;
            if (previousState != null) {
                previousState.exit();
            }
            stateMachine.currentState = secondaryBindState;
            secondaryBindState.enter();
        } else {
            Logger2.warn(true, TAG, "Unsupported operation.");
        }

        // No report is sent when no scan was started, since there is no start time.
        if (bindStartTime == null || deviceInfo == null) {
            return;
        }
        Date bindEndTime = new Date();
        // The report carries the product id, the stored bind type, the mode as text and the
        // elapsed milliseconds.
        TrackerReporter.report(deviceInfo.productId,
                DataBaseApi.getInternalStorage("homevision_bind_type"),
                String.valueOf(bindMode), String.valueOf(bindEndTime.getTime() - bindStartTime.getTime()));
    }

    /**
     * The HomeVision device of this page has been bound (bind_Device event): listening stops and the
     * device's info setting page (name and room) opens, as at the end of the other add flows.
     */
    public void handleHomeVisionDevice() {
        unsubscribeEvent();
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), AddDeviceInfoSettingActivity.class.getName());
        // These flags reuse an existing settings page on the stack and drop the activities above
        // it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("proId", deviceInfo.productId);
        intent.putExtra("deviceid", deviceInfo.deviceId);
        // The display name is added only when the device table has an entry for the product;
        // otherwise the extra is absent.
        MainHelpEntity helpEntity = DataBaseApi.getSingleDeviceTable(deviceInfo.productId);
        if (helpEntity != null) {
            intent.putExtra("displayname",
                    GetDeviceInfoUtils.getCurrentDeviceName(helpEntity.getDeviceNameSpreading(), deviceInfo.deviceId));
        }
        startActivity(intent);
        // Finishing keeps Back from returning to this flow.
        finish();
    }

    /**
     * 开始扫码添加
     */
    public final void startQrCodeScan() {
        // With Wi-Fi off, the user is sent to turn it on and no bind timing starts.
        if (!WifiHelper.isWifiEnabled(this)) {
            AddDeviceNavigator.moveToOpenWifi(this);
        } else {
            bindStartTime = new Date();
            // On N and later, the scanner opens for result with request code 2, which
            // onActivityResult matches; earlier versions start a router intent in a new task and
            // mark login success at once, so the next onResume advances.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(),
                        AddDeviceQrCodeScanActivity.class.getName());
                intent.putExtra("deviceAddFlag", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 2);
                ActivityCleaner.cleanUp();
            } else {
                Intent intent = ActivityLauncher.createRouterIntent("qrcode_connect");
                Bundle extras = StringUtils2.stringBundle("from_hand_activity", "true");
                intent.putExtras(extras);
                ActivityLauncher.startNewTask(this, intent);
                isQrCodeLoginSuccess = true;
                ActivityCleaner.cleanUp();
            }
        }
    }

    /**
     * 取消事件订阅
     */
    public final void unsubscribeEvent() {
        Logger2.info(true, TAG, "unSubscribeEvent");
        if (messageHandler != null) {
            // A null token removes every pending callback and message of the handler.
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (deviceActionListener != null) {
            EventBus.unregister(deviceActionListener);
        }
    }


    /**
     * Only a "bind_Device" event with a non-null intent is forwarded, as message 0 carrying the
     * intent; any other name is logged and dropped.
     */
    public EventBus.EventListener2 deviceActionListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                Logger2.warn(true, TAG, "event is null");
                return;
            }
            String tag = event.name;
            if (TextUtils.isEmpty(tag)) {
                Logger2.warn(true, TAG, "action is empty");
                return;
            }
            Logger2.info(true, TAG, "receive device action: ", tag);
            Intent deviceIntent = event.intent;
            if (deviceIntent == null) {
                return;
            }
            // The instanceof test also rejects null, and the cast is needed to obtain a message
            // from HomeVisionHandler.
            if (messageHandler == null || !(messageHandler instanceof HomeVisionHandler)) {
                return;
            }
            HomeVisionHandler handler = (HomeVisionHandler) messageHandler;
            if (TextUtils.equals(tag, "bind_Device")) {
                Message message = handler.obtainMessage(0);
                message.obj = deviceIntent;
                message.sendToTarget();
            } else {
                Logger2.warn(true, HomeVisionHandler.TAG, "Unsupported message type.");
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 2, result 3 marks the login as done and onResume advances; result -1 shows
        // the login-failure dialog instead.
        if (resultCode == 3 && requestCode == 2) {
            isQrCodeLoginSuccess = true;
        } else if (resultCode == -1 && requestCode == 2) {
            int errtip = R.string.qrcode_login_fail;
            Logger2.info(true, TAG, "showCommCustomDialog");
            CommCustomDialog.Builder builder = new CommCustomDialog.Builder(this);
            builder.cancelable = true;
            builder.topMargin = 18;
            // 设置对话框的文本显示内容
            builder.content = builder.context.getString(errtip);
            builder.gravity = 17;
            builder.cancelable = false;
            builder.cancelTextColor = ContextCompat.getColor(this, R.color.smarthome_functional_blue);
            builder.setCancelButton(R.string.hw_dialog_btn_i_know, (dialog, view, text) -> dialog.dismiss());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is built and shown on the UI thread.
                    builder.createCommDialog().show();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Logger2.warn(true, TAG, "view is null");
            return;
        }

        int viewId = view.getId();
        // The login button runs the state only while waiting for login; in any other state it does
        // nothing.
        if (viewId == R.id.login_btn) {
            if (stateMachine.currentState instanceof WaitingForLoginState) {
                stateMachine.currentState.execute();
            }
        } else if (viewId == R.id.activating_enhanced_svc_btn) {
            if (stateMachine.currentState instanceof ActivateEnhancedServiceState) {
                // From ActivateEnhancedServiceState the button enters and executes
                // SelectBindModeState, the only state in which selectBindMode acts.
                SelectBindModeState selectBindModeState = new SelectBindModeState(this);
                HomeVisionState previousState = stateMachine.currentState;
                if (previousState != null) {
                    previousState.exit();
                }
                stateMachine.currentState = selectBindModeState;
                selectBindModeState.enter();
                stateMachine.currentState.execute();
            } else {
                Logger2.warn(true, TAG, "Unsupported operation.");
            }
        } else {
            Logger2.warn(true, TAG, "Unsupported operation.");
        }
    }

    @Override
    public void onCreate(Bundle in) {
        super.onCreate(in);
        setContentView(R.layout.add_home_vision);
        appBar = findViewById(R.id.appbar);
        appBar.setAppBarListener(new HwAppBar.AppBarListener() {
            @Override
            public void onCancelClick() {
                // Cancelling from the app bar simply closes the screen.
                finish();
            }
        });
        // Product id, model and icon are read before the state machine gets its context and first
        // state.
        initIntentData();
        stateMachine.context = this;
        WaitingForLoginState waitingForLoginState = new WaitingForLoginState(this);
        HomeVisionState previousState = stateMachine.currentState;
        if (previousState != null) {
            previousState.exit();
        }
        stateMachine.currentState = waitingForLoginState;
        // The first state is entered but not executed; the login button runs it later.
        waitingForLoginState.enter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Null results return before the base class sees them.
        if (grantResults == null) {
            Logger2.warn(false, TAG, "grantResults is null");
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0) {
            Logger2.info(false, TAG, "onRequestPermissionsResult MineAddDevice grantResults len=", grantResults.length);
            return;
        }
        // Request 1 retries the scan when the first result is granted; a refusal only logs.
        if (requestCode == 1) {
            boolean isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Logger2.info(false, TAG, "onRequestPermissionsResult MineAddDevice isGranted = ", isGranted);
            if (isGranted) {
                startQrCodeScan();
            } else {
                Logger2.warn(false, TAG, "The user rejects camera authorization.");
            }
        }
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warn(true, TAG, "intent is null");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // the serial number is read but not kept
        safeIntent.getStringExtra("deviceSn");
        deviceInfo.productId = safeIntent.getStringExtra("productId");
        deviceInfo.deviceModel = safeIntent.getStringExtra("deviceModel");

        String productId = deviceInfo.productId;
        String deviceModel = deviceInfo.deviceModel;
        // On a cache miss, iconPath points to the regional "iconD.png" for this product and model.
        Bitmap temp = DeviceIconCache.getDeviceIcon(productId, deviceModel);
        if (temp != null) {
            deviceImage = temp;
        } else {
            iconPath = DeviceImageLoader.getDeviceIconUrlByRegion(productId, deviceModel, "iconD.png");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(true, TAG,
                "isQrCodeScanLoginSuccess=", isQrCodeLoginSuccess);
        // Both conditions are needed; once the state has changed, later resumes skip this even
        // though the flag stays true.
        if (stateMachine.currentState instanceof WaitingForLoginState && isQrCodeLoginSuccess) {
            ActivateEnhancedServiceState activateState = new ActivateEnhancedServiceState(this);
            HomeVisionState previousState = stateMachine.currentState;
            if (previousState != null) {
                previousState.exit();
            }
            stateMachine.currentState = activateState;
            activateState.enter();
        }
    }
}
