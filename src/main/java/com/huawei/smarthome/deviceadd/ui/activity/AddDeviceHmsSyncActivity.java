/*
 * Runs a screen that signs the user's HMS account in with a device QR code and then waits for that
 * device to register. The code either comes in through the launch intent, where it is parsed into
 * code, site id and serial, or is requested from the device over BLE and arrives as handler
 * message 6. signByQrCode then uses the HMS advanced service when HMS is available, or a WebView
 * OAuth login when it is not. Every result, the 20 s timeout, the second-verification result and
 * the register wait is posted to one main-thread handler. That handler switches between four root
 * layouts (description, doing, success, fail). onDestroy clears the handler queues and destroys
 * the WebView.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cafebabe.AccountLoginHelper;
import cafebabe.AiLifeDeviceManager;
import cafebabe.AppContextHelper;
import cafebabe.BleMsgSendCallback;
import cafebabe.DeviceIconCache;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceInfoUtil2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceRegisterTask;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.DialogRetryListener;
import cafebabe.HmsSyncBackClickListener;
import cafebabe.HmsTask;
import cafebabe.HmsTaskFailureListener;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.QrCodeAuthCallback;
import cafebabe.QrCodeParser;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.SignInByQrCodeCallback;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.BleMsgEntity;
import com.huawei.hms.api.UserRecoverableException;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAdvancedManager;
import com.huawei.hms.support.hwid.service.HuaweiIdAdvancedService;
import com.huawei.hwidauth.api.HuaweiIdOAuthService;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceHmsQrCodeEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomFragmentScrollView;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import cafebabe.AddDeviceClickHandler;

/**
 * Shows one of four root layouts at a time; every transition sets all four visibilities, so
 * exactly one stays visible.
 */
public class AddDeviceHmsSyncActivity extends AddDeviceBaseActivity implements View.OnClickListener {

    public static final String TAG = AddDeviceHmsSyncActivity.class.getSimpleName();

    public HwAppBar appBar;

    public HwAppBar syncTitleBar;

    public LinearLayout descButtonLayout;

    public LinearLayout successButtonLayout;

    public LinearLayout failButtonLayout;

    public View descRootLayout;

    public View doingRootLayout;

    public View successRootLayout;

    public View failRootLayout;

    public LinearLayout deviceInfoSyncLayout;

    public LinearLayout deviceInfoSyncDoingLayout;

    public LinearLayout deviceInfoSyncSuccessLayout;

    public LinearLayout failImgLayout;

    public LinearLayout descLayout;

    public LinearLayout doingDescLayout;

    public LinearLayout successDescLayout;

    public LinearLayout failDesc1Layout;

    public LinearLayout failDesc2Layout;

    public HwButton handSyncButton;

    public HwButton handSkipButton;

    public CustomFragmentScrollView scrollView;

    public WebView webView;

    /**
     * Code passed in under the "qrcode" extra; null selects the BLE path that asks the device for
     * its code, and it also decides how retry and checkDeviceRegister behave.
     */
    public String qrCode;

    public String productId;

    public String subProductId;

    /**
     * Parsed fields filled by startHmsSync before signing in: the parsed code, the one-digit site
     * id as text, and a four-character serial.
     */
    public String processedQrCode;

    public String qrSiteId;

    public String deviceSn;

    /**
     * Set only by the register-wait callback in checkDeviceRegister; when non-null, finishing from
     * the success view opens the device info settings instead of the main screen.
     */
    public AiLifeDeviceEntity registeredDevice;

    /**
     * A new task is created on each checkDeviceRegister call; the fail view and onDestroy clear
     * its handler so its delayed messages stop.
     */
    public DeviceRegisterTask registerTask;

    /**
     * Whether the timeout dialog is already shown.
     */
    public boolean timeoutDialogShown = false;

    /**
     * Bound to the main looper, so messages posted from any thread are handled on the UI thread,
     * where the views are changed.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            // Codes 1 to 7 come from this class and its callbacks; unknown codes are ignored.
            switch (msg.what) {
                // sync timed out
                case 1:
                    AppLogger.warn(true, TAG, "hms sync timeout.");
                    showSyncFailView();
                    break;
                // sync started
                case 2:
                    onSyncStart(AddDeviceHmsSyncActivity.this);
                    break;
                // sync succeeded
                case 3:
                    descRootLayout.setVisibility(View.GONE);
                    doingRootLayout.setVisibility(View.GONE);
                    successRootLayout.setVisibility(View.VISIBLE);
                    failRootLayout.setVisibility(View.GONE);
                    // Clears the pending 20 s timeout so a later message 1 cannot turn the success
                    // view into the fail view.
                    handler.removeCallbacksAndMessages(null);
                    // WebView.pauseTimers pauses timers for every WebView in the process;
                    // signByQrCode resumes them when it builds a new one.
                    if (webView != null) {
                        webView.pauseTimers();
                    }
                    break;
                // sync failed
                case 4:
                    onSyncFail(AddDeviceHmsSyncActivity.this);
                    break;
                // device did not register in time
                case 5:
                    // Drops all queued messages, including the 20 s timeout, so only this dialog
                    // ends the flow.
                    handler.removeCallbacksAndMessages(null);
                    // The flag keeps a second register timeout from stacking another dialog, and
                    // the isDestroyed check avoids showing a dialog on a finished activity.
                    if (!isDestroyed() && !timeoutDialogShown) {
                        PromptDialogFragment.ContentInfo subContent = new PromptDialogFragment.ContentInfo();
                        subContent.title = getString(R.string.add_soft_ap_device_time_out_solution);
                        // Tablets get different wording for the distance tip; each line's string
                        // gets an integer format argument.
                        int solutionRes = DeviceLayoutUtils.isPad()
                            ? R.string.deviceadd_sdk_add_device_avoid_distance_too_far_tips_pad
                            : R.string.deviceadd_sdk_add_device_avoid_distance_too_far_tips_phone;
                        subContent.line1 = getString(solutionRes, 1);
                        subContent.line2 = getString(R.string.deviceadd_sdk_add_device_register_timeout_tip_1, 2);
                        String title = getString(R.string.add_soft_ap_device_register_fail);
                        PromptDialogParams dialogParams = new PromptDialogParams(title, subContent);
                        dialogParams.okText = getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text);
                        dialogParams.cancelable = false;
                        // The dialog cannot be dismissed by back or outside touch, so its confirm
                        // button, handled by the retry listener, is the only way out.
                        dialogParams.confirmListener = new DialogRetryListener(AddDeviceHmsSyncActivity.this);
                        dialogParams.cancelListener = null;
                        timeoutDialogShown = true;
                        DialogHelper2.showDialog(AddDeviceHmsSyncActivity.this, dialogParams);
                    }
                    break;
                // qrCode info received from the device
                case 6:
                    // A payload that is not a String is ignored without moving to the fail view.
                    if (msg.obj instanceof String) {
                        String dataStr = (String) msg.obj;
                        onQrCodeReceived(AddDeviceHmsSyncActivity.this, dataStr);
                    }
                    break;
                // second verification finished
                case 7:
                    onSecondVerifyFinish(AddDeviceHmsSyncActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static entry points take the activity as an explicit argument and only forward to its
     * instance methods.
     */
    public static void onSyncFail(AddDeviceHmsSyncActivity activity) {
        activity.showSyncFailView();
    }

    public static void onSyncStart(AddDeviceHmsSyncActivity activity) {
        activity.showSyncDoingView();
    }

    /**
     * Reached after the second verification activity returns RESULT_OK, and continues the same way
     * as a direct sign-in success.
     */
    public static void onSecondVerifyFinish(AddDeviceHmsSyncActivity activity) {
        AppLogger.info(true, TAG, "hms second verify finish.");
        activity.checkDeviceRegister();
    }

    public final void showSyncFailView() {
        descRootLayout.setVisibility(View.GONE);
        doingRootLayout.setVisibility(View.GONE);
        successRootLayout.setVisibility(View.GONE);
        failRootLayout.setVisibility(View.VISIBLE);
        // Also cancels the 20 s timeout and any other queued result, so the fail view is final
        // until the user acts.
        handler.removeCallbacksAndMessages(null);
        // The register task keeps its own handler, so its delayed checks are cleared separately.
        if (registerTask != null) {
            registerTask.handler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    /**
     * Each call queues another timeout message 1; if no success, failure or cancel arrives within
     * 20000 ms, the handler shows the fail view.
     */
    public final void showSyncDoingView() {
        descRootLayout.setVisibility(View.GONE);
        doingRootLayout.setVisibility(View.VISIBLE);
        successRootLayout.setVisibility(View.GONE);
        failRootLayout.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(1, 20000L);
    }

    /**
     * Two paths: a code from the intent is parsed and signed in at once; otherwise the device is
     * asked for its code over BLE, and the reply arrives as message 6.
     */
    public final void startHmsSync() {
        if (qrCode != null) {
            AppLogger.info(true, TAG, "already has device qrCode info, to sync.");
            String dataStr = qrCode;
            // The parsed code is computed before the site id; an empty parsed code fails the flow
            // even when the site id is valid.
            processedQrCode = QrCodeParser.parseQrCode(dataStr);
            int siteId;
            if (!TextUtils.isEmpty(dataStr)) {
                // "qrSiteID" is 8 characters, and adding 9 skips it plus one separator character,
                // so "qrSiteID=3" yields the digit '3' and siteId 3.
                int index = dataStr.indexOf("qrSiteID");
                if (index != -1) {
                    // the site id is the single digit following "qrSiteID" and its separator
                    index += 9;
                    // Only the single character at that position is read, so a two-digit id gives
                    // just its first digit, and a non-digit character throws and maps to -1.
                    if (index < dataStr.length()) {
                        try {
                            siteId = Integer.parseInt(String.valueOf(dataStr.charAt(index)));
                        } catch (NumberFormatException exception) {
                            AppLogger.warn(true, "b63", "getQrSiteId cause format exception");
                            siteId = -1;
                        }
                    } else {
                        AppLogger.warn(true, "b63", "not find index");
                        siteId = -1;
                    }
                } else {
                    AppLogger.warn(true, "b63", "not find index");
                    siteId = -1;
                }
            } else {
                siteId = -1;
            }
            // valid turns true only when the parsed code is non-empty and the site id is not -1;
            // the serial may still be empty.
            boolean valid = false;
            if (TextUtils.isEmpty(processedQrCode)) {
                AppLogger.warn(true, TAG, "get qrCode error.");
            } else if (siteId == -1) {
                AppLogger.warn(true, TAG, "get qrSiteId error.");
            } else {
                qrSiteId = String.valueOf(siteId);
                String sn = "";
                // indexOf takes the first "u=" in the string; "...u=AB12..." gives start at 'A',
                // and substring returns "AB12".
                if (!TextUtils.isEmpty(dataStr) && dataStr.contains("u=")) {
                    // the serial number is the four characters following "u="
                    int start = dataStr.indexOf("u=") + 2;
                    int end = start + 4;
                    try {
                        // With fewer than four characters after "u=", substring throws, and sn
                        // keeps its empty value.
                        sn = dataStr.substring(start, end);
                    } catch (StringIndexOutOfBoundsException exception) {
                        AppLogger.warn(true, "b63", "getDeviceSnInQrCode cause index exception");
                    }
                }
                deviceSn = sn;
                AppLogger.info(true, TAG,
                    "parse qrCode info, qrCode: ", SecurityHelper.mask(processedQrCode), " siteId: ", siteId, " sn: ",
                    deviceSn);
                valid = true;
            }
            // Showing the doing view before signing in starts the 20 s timeout, so a sign-in that
            // never reports back still ends in the fail view.
            if (!valid) {
                showSyncFailView();
            } else {
                showSyncDoingView();
                signByQrCode(processedQrCode, qrSiteId);
            }
        } else {
            // The doing view starts first so the timeout also covers a device that never answers
            // the BLE request.
            AppLogger.info(true, TAG, "to get device qrCode info.");
            showSyncDoingView();
            // A type 2 message with empty data asks the device for its code; the reply comes back
            // through BleMsgSendCallback.
            BleMsgEntity bleMsgEntity = new BleMsgEntity();
            bleMsgEntity.setType(2);
            bleMsgEntity.setData("");
            AiLifeDeviceManager.getInstance();
            BleMsgSendCallback callback = new BleMsgSendCallback(this);
            AppLogger.info(true, "cy2", "sendAdvBleMsg");
            AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
            // With no proxy, nothing is sent, and only the 20 s timeout moves the screen to the
            // fail view.
            if (proxy != null) {
                proxy.sendAdvBleMsg(bleMsgEntity, callback);
            }
        }
    }

    /**
     * dataStr is the parsed code and siteId its one-digit site id as text; success leads to
     * checkDeviceRegister, and failures post message 4.
     */
    public final void signByQrCode(String dataStr, String siteId) {
        AppLogger.info(true, TAG, "toSignByQrCode, qrCode: ", SecurityHelper.mask(dataStr), " qrSiteId: ", siteId);
        // Without HMS, login runs in a WebView OAuth flow instead of through the HMS advanced
        // service.
        if (!AccountLoginHelper.isHmsAvailable(AppContextHelper.getAppContext())) {
            // Destroys any WebView left from an earlier attempt before creating a new one, so only
            // one exists.
            if (webView != null) {
                webView.destroy();
            }
            webView = new WebView(AddDeviceHmsSyncActivity.this);
            // Undoes the process-wide pauseTimers from an earlier success or fail view, which
            // would otherwise freeze the new WebView.
            webView.resumeTimers();
            // Removes only the 20 s timeout, so this path is not failed by it while the user
            // completes the login.
            handler.removeMessages(1);
            String appId = String.valueOf(CustCommUtil.appId);
            String openId = DataBaseApi.getAccessToken();
            int qrSiteId;
            // A site id that is not a number fails immediately with message 4 instead of starting
            // the login.
            try {
                qrSiteId = Integer.parseInt(siteId);
            } catch (NumberFormatException exception) {
                AppLogger.error(true, TAG, "get Integer cause exception.");
                handler.sendEmptyMessage(4);
                return;
            }
            QrCodeAuthCallback callback = new QrCodeAuthCallback(AddDeviceHmsSyncActivity.this);
            HuaweiIdOAuthService.qrCodeAuthLogin(this, appId, openId, dataStr, qrSiteId, callback);
        } else {
            // Routes every result: a null object always fails, ret 0 with a non-null object
            // succeeds, and any other ret fails unless a recoverable exception opens second
            // verification.
            BaseCallback<Object> callback = new BaseCallback<Object>() {
                @Override
                public void onResult(int ret, String message, Object object) {
                    AppLogger.info(true, TAG, "signInByQrCode ret: ", ret);
                    // The early returns below pass "" as the object, so they reach the non-zero
                    // branch, log "signInByQrCode fail." and post message 4.
                    if (object != null) {
                        if (ret == 0) {
                            checkDeviceRegister();
                        } else {
                            if (object instanceof UserRecoverableException) {
                                Intent intent = ((UserRecoverableException) object).getIntent();
                                if (intent != null) {
                                    AppLogger.info(true, TAG, "signInByQrCode fail, start activity with hms intent.");
                                    // Clears the timeout and other queued messages while the user
                                    // is in the verification screen; onActivityResult resumes the
                                    // flow.
                                    handler.removeCallbacksAndMessages(null);
                                    try {
                                        // Request code 4001 is matched in onActivityResult; the
                                        // return skips the failure message only when the activity
                                        // actually started.
                                        startActivityForResult(intent, 4001);
                                        return;
                                    } catch (ActivityNotFoundException exception) {
                                        AppLogger.error(true, TAG, "not found activity");
                                    }
                                }
                            } else if (object instanceof ApiException) {
                                int exceptionCode = ((ApiException) object).getStatusCode();
                                AppLogger.warn(true, TAG, "signInByQrCode fail with code: ", exceptionCode);
                            } else {
                                AppLogger.warn(true, TAG, "signInByQrCode fail.");
                            }
                            // Reached for an ApiException, any other object, a recoverable
                            // exception without an intent, or a verification activity that was not
                            // found.
                            handler.sendEmptyMessage(4);
                        }
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                }
            };
            // Empty input is rejected before any HMS call, with ret -4.
            if (TextUtils.isEmpty(dataStr) || TextUtils.isEmpty(siteId)) {
                callback.onResult(-4, "invalid params", "");
                return;
            }

            // An HMS account that is not signed in fails with ret -1 without calling the service.
            if (!AccountLoginHelper.isHmsLoggedIn()) {
                AppLogger.warn(true, "k94", "HMS not login.");
                callback.onResult(-1, "HMS not login.", "");
                return;
            }

            HuaweiIdAdvancedService mAdvancedService = HuaweiIdAdvancedManager.getService(AppContextHelper.getAppContext());
            if (mAdvancedService == null) {
                AppLogger.warn(true, "k94", "mAdvancedService is null.");
                callback.onResult(-1, "get advanced service fail.", "");
                return;
            }
            // The task reports back through exactly one listener; both wrap the same callback, so
            // success and failure both end in its onResult.
            HmsTask<Void> task = mAdvancedService.signInByQrCode(dataStr, siteId);
            task.addOnSuccessListener(new SignInByQrCodeCallback(callback));
            task.addOnFailureListener(new HmsTaskFailureListener(callback));
        }
    }

    /**
     * dataStr is the JSON payload from the device; its code and site id are used as received,
     * without the digit parsing startHmsSync applies.
     */
    public static void onQrCodeReceived(AddDeviceHmsSyncActivity activity, String dataStr) {
        DeviceHmsQrCodeEntity entity = JsonUtil3.parseObject(dataStr, DeviceHmsQrCodeEntity.class);
        if (entity == null) {
            AppLogger.warn(true, TAG, "parse qrCode entity error.");
            activity.handler.sendEmptyMessage(4);
        } else {
            activity.signByQrCode(entity.getQrCode(), entity.getQrSiteId());
        }
    }

    /**
     * Only request 4001, the HMS second verification, is handled; other request codes only reach
     * the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(true, TAG, "onActivityResult requestCode: ", requestCode, " resultCode:", resultCode);
        // RESULT_OK posts 7, which goes on to checkDeviceRegister; any other result code posts 4
        // and shows the fail view.
        if (requestCode == 4001) {
            if (resultCode == RESULT_OK) {
                handler.sendEmptyMessage(7);
            } else {
                AppLogger.warn(true, TAG, "hms second verify fail.");
                handler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * Back does not just pop this screen; it opens the main screen like a skip.
     */
    @Override
    public void onBackPressed() {
        returnToMainActivity();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.hand_skip) {
            AppLogger.info(true, TAG, "user skip the hms sync.");
            returnToMainActivity();
        } else if (id == R.id.hms_sync_success_hand_finish) {
            AppLogger.info(true, TAG, "user finish the hms sync with success.");
            // Without a registered device entity there is no device id to pass on, so the user
            // goes to the main screen instead.
            if (registeredDevice == null) {
                returnToMainActivity();
            } else {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(), AddDeviceInfoSettingActivity.class.getName());
                intent.putExtra("isFromHmsSync", true);
                // SINGLE_TOP with CLEAR_TOP reuses an existing settings screen and removes the
                // activities above it in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("proId", productId);
                if (registeredDevice != null) {
                    intent.putExtra("displayname", registeredDevice.getDeviceName());
                    intent.putExtra("deviceid", registeredDevice.getDeviceId());
                    AppLogger.info(true, TAG, "move to device info setting activity, device name: ",
                        registeredDevice.getDeviceName());
                }
                startActivity(intent);
            }
        } else if (id == R.id.hms_sync_fail_btn_cancel) {
            AppLogger.info(true, TAG, "user finish the hms sync with failure.");
            returnToMainActivity();
        } else if (id == R.id.hms_sync_fail_btn_retry) {
            AppLogger.info(true, TAG, "user retry hms sync.");
            // Without an intent code, the BLE request is simply sent again; with one, the user
            // scans again and this screen closes, so the same code is not reused.
            if (qrCode == null) {
                startHmsSync();
            } else {
                AddDeviceClickHandler.startScanDeviceActivity(this);
                finish();
            }
        } else if (id == R.id.hand_sync) {
            startHmsSync();
        } else {
            AppLogger.warn(true, TAG, "unknown click");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGridView();
    }

    /**
     * Reads extras "prodid", "subProductId" and "qrcode", binds the views and click listeners, and
     * lays out the screen for its size; the sync starts only when the user taps hand_sync.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.add_device_hms_sync_layout);

        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent newIntent = new SafeIntent(intent);
            productId = newIntent.getStringExtra("prodid");
            subProductId = newIntent.getStringExtra("subProductId");
            qrCode = newIntent.getStringExtra("qrcode");
            AppLogger.info(true, TAG, "qrCode info: ", SecurityHelper.mask(qrCode));
        }

        appBar = findViewById(R.id.hms_sync_title);
        appBar.setTitle(R.string.hms_account_sync);
        appBar.setAppBarListener(new HmsSyncBackClickListener(this));

        deviceInfoSyncLayout = findViewById(R.id.device_info_sync_layout);

        ImageView img = findViewById(R.id.device_info_img);
        // The device icon is loaded only when a product id was passed in; a cached bitmap is used
        // first, otherwise it is loaded from a URL with a fallback drawable.
        if (productId != null) {
            AppLogger.info(true, TAG, "prodId = ", productId);
            Bitmap cacheBitmap = DeviceIconCache.getBitmap(productId, subProductId);
            if (cacheBitmap != null) {
                img.setImageBitmap(cacheBitmap);
            } else {
                DeviceImageLoader.loadSquareImage(img,
                    DeviceImageLoader.getDeviceIconUrlByRegion(productId, subProductId, "iconD.png"),
                    R.drawable.ic_router_equi);
            }
        }

        // Looks up the same view id as appBar.
        syncTitleBar = findViewById(R.id.hms_sync_title);

        descButtonLayout = findViewById(R.id.hms_sync_desc_button_layout);
        successButtonLayout = findViewById(R.id.hms_sync_success_button_layout);
        failButtonLayout = findViewById(R.id.hms_sync_fail_button_layout);

        descRootLayout = findViewById(R.id.hms_sync_desc_root_layout);
        doingRootLayout = findViewById(R.id.hms_sync_doing_root_layout);
        successRootLayout = findViewById(R.id.hms_sync_success_root_layout);
        failRootLayout = findViewById(R.id.hms_sync_fail_root_layout);

        descLayout = findViewById(R.id.hms_sync_desc_layout);
        failDesc1Layout = findViewById(R.id.hms_sync_fail_des1_layout);
        failDesc2Layout = findViewById(R.id.hms_sync_fail_des2_layout);
        successDescLayout = findViewById(R.id.hms_sync_success_desc_layout);

        deviceInfoSyncDoingLayout = findViewById(R.id.device_info_sync_doing_layout);
        deviceInfoSyncSuccessLayout = findViewById(R.id.device_info_sync_success_layout);
        failImgLayout = findViewById(R.id.hms_sync_fail_img_layout);
        doingDescLayout = findViewById(R.id.hms_sync_doing_desc_layout);

        handSyncButton = findViewById(R.id.hand_sync);
        handSyncButton.setEnabled(true);
        handSyncButton.setOnClickListener(this);
        handSkipButton = findViewById(R.id.hand_skip);
        handSkipButton.setOnClickListener(this);

        HwButton successFinish = findViewById(R.id.hms_sync_success_hand_finish);
        successFinish.setOnClickListener(this);
        HwButton failCancel = findViewById(R.id.hms_sync_fail_btn_cancel);
        failCancel.setOnClickListener(this);
        HwButton failRetry = findViewById(R.id.hms_sync_fail_btn_retry);
        failRetry.setOnClickListener(this);
        scrollView = findViewById(R.id.hms_sync_scrollview);

        // Must run after every layout field is assigned, because updateGridView reads them.
        updateGridView();
    }

    /**
     * Releases the device manager and clears both handlers, so no delayed timeout or register
     * check reaches a destroyed activity; the WebView is destroyed and set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AiLifeDeviceManager.getInstance().release();
        if (registerTask != null) {
            registerTask.handler.removeCallbacksAndMessages(null);
        }
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * The permission callbacks only log or do nothing; no step of the sync depends on them.
     */
    @Override
    public void onGetPermissionError() {
        AppLogger.info(true, TAG, "get permission error");
    }

    @Override
    public void onGetPermissionFailed() {
    }

    @Override
    public void onGetPermissionSuccess() {
    }

    @Override
    public void onUserCancelRequest() {
        AppLogger.info(true, TAG, "request has been canceled");
    }

    /**
     * Opens the main screen by class name with CLEAR_TOP, so when it is already in the task, the
     * activities above it, including this one, are closed.
     */
    public final void returnToMainActivity() {
        CommonLibUtil.setAddDeviceFlag(false);
        Intent returnIntent = new Intent();
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The product id is passed under the "deviceadd_done_deviceid" key.
        returnIntent.putExtra("deviceadd_done_deviceid", productId);
        returnIntent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        startActivity(returnIntent);
    }

    /**
     * Called after a successful sign-in: it decides between immediate success and waiting for the
     * scanned device to register, whose failure raises the register-timeout dialog.
     */
    public final void checkDeviceRegister() {
        // The sign-in has succeeded, so the 20 s timeout must not switch the screen to the fail
        // view during the register wait.
        handler.removeMessages(1);
        // On the BLE path there is no scanned serial to wait for, so success is reported at once.
        if (qrCode == null) {
            AppLogger.info(true, TAG, "syncSuccess.");
            handler.sendEmptyMessage(3);
            return;
        }

        // Holds the product id and the serial parsed by startHmsSync.
        registerTask = new DeviceRegisterTask(productId, deviceSn);
        // A device already present for this product and serial skips the wait.
        if (DeviceInfoUtil2.isDeviceRegistered((AddBleDeviceInfo) null, registerTask.productId,
            registerTask.deviceSn)) {
            AppLogger.info(true, TAG, "syncSuccess and device has been registered.");
            handler.sendEmptyMessage(3);
            return;
        }

        AppLogger.info(true, TAG, "syncSuccess, wait device to register.");
        // Stores the entity only when ret is 0 and the object is a device entity; anything else
        // posts 5 and shows the register-timeout dialog.
        BaseCallback<Object> success = new BaseCallback<Object>() {
            @Override
            public void onResult(int ret, String message, Object object) {
                AppLogger.info(true, TAG, "check device register code: ", ret, " msg: ", message);
                if (ret == 0 && object instanceof AiLifeDeviceEntity) {
                    registeredDevice = (AiLifeDeviceEntity) object;
                    handler.sendEmptyMessage(3);
                } else {
                    handler.sendEmptyMessage(5);
                }
            }
        };
        // Both product id and serial are required to start the wait; an empty serial from a short
        // "u=" value ends here.
        if (!TextUtils.isEmpty(registerTask.productId) && !TextUtils.isEmpty(registerTask.deviceSn)) {
            registerTask.callback = success;
            // Clears earlier queued checks so a repeated call does not double them.
            registerTask.handler.removeCallbacksAndMessages(null);
            // Queues task message 1 after 4000 ms and message 2 after 50000 ms on the task's own
            // handler.
            registerTask.handler.sendEmptyMessageDelayed(1, 4000L);
            registerTask.handler.sendEmptyMessageDelayed(2, 50000L);
        } else {
            AppLogger.warn(true, "ow2", "checkDeviceRegister fail, productId or sn is error.");
            // Invalid input is reported through the same callback, so it ends in message 5 and the
            // register-timeout dialog.
            success.onResult(-4, "invalid params", "");
        }
    }

    /**
     * Runs at creation and on every configuration change, so margins and widths follow rotation
     * and screen size.
     */
    public final void updateGridView() {
        updateRootViewMarginDefault(findViewById(R.id.hms_sync_root_layout));

        DeviceLayoutUtils.setAppBarMargin(appBar);
        DeviceLayoutUtils.setButtonLayoutWidth(descButtonLayout, 12, 2);
        DeviceLayoutUtils.setButtonLayoutWidth(successButtonLayout, 12, 2);
        DeviceLayoutUtils.setButtonLayoutWidth(failButtonLayout, 12, 2);

        // Tablets and large screens in portrait size the text blocks by grid columns; other cases
        // use fixed dp side margins.
        if ((DeviceLayoutUtils.isPad() || DeviceLayoutUtils.isLargeScreen(this))
            && !DeviceLayoutUtils.isLandscape(this)) {
            DeviceLayoutUtils.setViewWidth(descLayout, 0, 12);
            DeviceLayoutUtils.setViewWidth(failDesc1Layout, 0, 12);
            DeviceLayoutUtils.setViewWidth(failDesc2Layout, 0, 12);
            DeviceLayoutUtils.setViewWidth(successDescLayout, 0, 12);
            DeviceLayoutUtils.setViewWidth(doingDescLayout, 0, 12);
        } else {
            setHorizontalMargin(descLayout, 40);
            setHorizontalMargin(failDesc1Layout, 75);
            setHorizontalMargin(failDesc2Layout, 59);
            setHorizontalMargin(successDescLayout, 75);
            setHorizontalMargin(doingDescLayout, 75);
        }

        // The status images sit at 46% of the screen height: on a 2000 px tall screen
        // contentHeight is 920, and an image 200 tall gets a 720 top margin.
        int contentHeight = (int) (ScreenUtils.getScreenHeight() * 0.46F);

        ImageView failImg = findViewById(R.id.hms_sync_fail_img);
        ImageView successImg = findViewById(R.id.device_info_sync_success_img);
        HwProgressBar doingImg = findViewById(R.id.device_info_sync_doing_img);

        DeviceLayoutUtils.setTopMargin(failImgLayout, this, contentHeight - failImg.getLayoutParams().height);
        DeviceLayoutUtils.setTopMargin(deviceInfoSyncSuccessLayout, this,
            contentHeight - successImg.getLayoutParams().height);
        // The progress bar gets 6 dp more top margin than the images.
        DeviceLayoutUtils.setTopMargin(deviceInfoSyncDoingLayout, this,
            contentHeight - doingImg.getLayoutParams().height + DeviceLayoutUtils.dipToPx(6.0f));
        // In landscape the device info block gets a fixed 33 dp top margin; on a tablet in
        // portrait it is placed relative to contentHeight minus 12 dp; otherwise its margin is
        // left as the layout sets it.
        if (DeviceLayoutUtils.isLandscape(this)) {
            DeviceLayoutUtils.setTopMargin(deviceInfoSyncLayout, this, DeviceLayoutUtils.dipToPx(33.0f));
        } else if (DeviceLayoutUtils.isPad()) {
            DeviceLayoutUtils.setTopMargin(deviceInfoSyncLayout, this,
                contentHeight - deviceInfoSyncLayout.getLayoutParams().height - DeviceLayoutUtils.dipToPx(12.0f));
        }

        // Sets the status bar to the screen's sub-background color, which is re-applied on each
        // layout update.
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));
    }

    /**
     * Sets the same dp margin on the left and right; views whose layout params do not support
     * margins are left unchanged.
     */
    public final void setHorizontalMargin(View view, int marginDp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            float margin = marginDp;
            // The dp value is converted to pixels once and used for both sides, which keeps the
            // block horizontally centered.
            marginParams.leftMargin = DeviceLayoutUtils.dipToPx(margin);
            marginParams.rightMargin = DeviceLayoutUtils.dipToPx(margin);
            view.setLayoutParams(marginParams);
            view.requestLayout();
        }
    }
}
