/*
 * Runs the firmware-update check screen: it shows the device's current software version, asks a
 * bound update service whether a newer cloud version exists, and animates the result. onCreate
 * binds HOTAService and fills in the current version, fetching it from the device first if it is
 * not yet known. It then performs a click on the check button. scheduleUpdateCheck posts a
 * one-second delayed request that sets updatePending and asks the service to check. The service
 * answers through events handled in onEvent, and showNewVersionResult acts only while
 * updatePending is set, so a check yields one displayed result. A failed check while there is no
 * device manager refreshes the server URLs and schedules another check while retryCount is below
 * 3.
 */
package com.huawei.perrier.ota.fiji.activity;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cafebabe.AppUtils;
import cafebabe.BackClickListener2;
import cafebabe.CheckClickListener;
import cafebabe.CurrentVersionClickListener;
import cafebabe.DeviceIdUtils;
import cafebabe.GoerManager;
import cafebabe.OtaLogger;
import cafebabe.NewVersionClickListener;
import cafebabe.NpsManager;
import cafebabe.RequestCallback2;
import cafebabe.StringUtils2;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.DeviceVersion;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.ui.views.ColumnLinearLayout;
import com.huawei.perrier.support.view.CustomDialog;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwprogressindicator.widget.HwProgressIndicator;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Software upgrade main interface
 */
public class OtaCheckActivity extends BaseActivity {
    private static final String TAG = "OtaCheckActivity";

    public LinearLayout rebackLayout;

    public ImageView rebackImage;

    public ColumnLinearLayout columnLayout;

    public HwTextView titleView;

    public HwTextView otaTitleView;

    public HwTextView newVersionText;

    public HwTextView currentVersionText;

    public HwButton checkButton;

    public ImageView checkImage;

    public String currentVersion;

    public HwProgressIndicator progressIndicator;

    public LinearLayout checkInfoLayout;

    public CustomDialog.Builder dialogBuilder;

    public CustomDialog infoDialog;

    public CustomDialog networkDialog;

    public ImageView markerImage;

    /**
     * Counts scheduled checks. It is reset to 0 when a result arrives, and compared with 3 before
     * an automatic retry after a failed check.
     */
    public int retryCount = 0;

    /**
     * Set just before the service is asked to check. showNewVersionResult clears it and ignores
     * any result that arrives while it is false.
     */
    public boolean updatePending = false;

    /**
     * Filled in by serviceConnection once the bind completes, so it can still be null for a while
     * after onCreate. Each use checks it for null first.
     */
    public HOTAService hotaService;

    public View currentVersionLayout;

    public View newVersionLayout;

    /**
     * Runs the delayed check requests posted by scheduleUpdateCheck.
     */
    public Handler uiHandler = new Handler();

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Receives the binder of the local HOTAService and clears the reference when the service
     * disconnects.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            HOTAService.LocalBinder binder = (HOTAService.LocalBinder) iBinder;
            hotaService = binder.getService();
            OtaLogger.info(TAG, "HOTAService bond");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            hotaService = null;
        }
    };

    @Override
    public boolean shouldRegisterReceiver() {
        return true;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NpsManager.setStatusBar(this, this.getResources().getColor(R.color.fiji_color_subbg), false);
        setContentView(R.layout.activity_ota_check);

        // The bind is asynchronous. hotaService is only set later, in onServiceConnected.
        if (hotaService == null) {
            Intent serviceIntent = new Intent(this, HOTAService.class);
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        }

        rebackLayout = (LinearLayout) findViewById(R.id.reback_layout);
        rebackImage = (ImageView) findViewById(R.id.reback);
        titleView = (HwTextView) findViewById(R.id.title);
        rebackLayout.setOnClickListener(new BackClickListener2(this));

        otaTitleView = (HwTextView) findViewById(R.id.ota_title);
        progressIndicator = (HwProgressIndicator) findViewById(R.id.pb_ota);

        newVersionLayout = findViewById(R.id.new_version_view);
        newVersionText = (HwTextView) findViewById(R.id.tv_new_version);

        currentVersionLayout = findViewById(R.id.current_version_view);
        currentVersionText = (HwTextView) findViewById(R.id.tv_current_version);

        checkButton = (HwButton) findViewById(R.id.btn_check_update);
        checkButton.setOnClickListener(new CheckClickListener(this));

        newVersionLayout.setOnClickListener(new NewVersionClickListener(this));
        currentVersionLayout.setOnClickListener(new CurrentVersionClickListener(this));

        checkImage = (ImageView) findViewById(R.id.check_image);
        checkInfoLayout = (LinearLayout) findViewById(R.id.check_ota_info);
        LayoutTransition layoutTransition = checkInfoLayout.getLayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);

        markerImage = (ImageView) findViewById(R.id.image_margin);

        columnLayout = findViewById(R.id.column_layout);
        columnLayout.setColumnWidth(this, getWindow());

        currentVersion = AppUtils.getSwVersion();

        // If the model name or version is not known yet, they are requested from the device with
        // showErrorMsg false, so no follow-up check or error alert results. Otherwise the stored
        // version is shown, with the V placed after the number in right-to-left layouts.
        if (TextUtils.isEmpty(AppUtils.modelName) || TextUtils.isEmpty(currentVersion)) {
            checkDeviceVersion(false);
        } else {
            currentVersionText.setText(DeviceIdUtils.isRtlLayout() ? (currentVersion + "V") : ("V" + currentVersion));
        }

        // performClick runs the button's listener at once, so a check starts on entry along the
        // same path as a user tap.
        if (checkButton != null) {
            checkButton.performClick();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        OtaLogger.info(TAG, "onConfigurationChanged");
        columnLayout.setColumnWidth(this, getWindow());
        // The info dialog is rebuilt from the saved builder, so its window size is recomputed for
        // the new configuration. The network dialog is only closed.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.cancel();
            if (dialogBuilder != null) {
                infoDialog = dialogBuilder.create();
                AppUtils.setDialogWindowSize(infoDialog.getWindow(), this);
                infoDialog.show();
            }
        }
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and result code 3 closes this screen as well.
        if (requestCode == 1 && resultCode == 3) {
            OtaCheckActivity.this.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onEvent(Event event) {
        int eventCode = event.getCode();
        switch (eventCode) {
            case 0: {
                int progress = (int) event.getData();
            }
            break;
            // No newer version was found. The stored version is passed as the result, which leads
            // to the no-new-version title.
            case 12296: {
                retryCount = 0;
                String version = AppUtils.getSwVersion();
                OtaLogger.debug(TAG, StringUtils2.concatPair("HotaNoNewVersion: ", version));
                showNewVersionResult(false, version);
            }
            break;
            case 12291: {
                OtaLogger.debug(TAG, "HotaNewVersionCheckFailed");
                // With no device manager and fewer than three scheduled checks, the server URLs
                // are queried again and a new check is scheduled after one second.
                // scheduleUpdateCheck adds its own one-second delay, so the next request goes out
                // about two seconds later. Otherwise the waiting animation stops and the
                // no-new-version result is shown, preceded by an alert when the network type is 0.
                if (AppUtils.getDeviceManager() == null && retryCount < 3) {
                    GoerManager.getInstance().queryServerUrls(true, this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scheduleUpdateCheck();
                        }
                    }, 1000);
                } else {
                    progressIndicator.setWaitingAnimationEnabled(false);
                    String version = AppUtils.getSwVersion();
                    if (DeviceIdUtils.getNetworkType(this) == 0) {
                        showAlertDialog(getString(R.string.check_NewVersion_Failed), getString(R.string.wifi_state));
                    }
                    showNewVersionResult(false, version);
                }
            }
            break;
            // A restored network connection closes any network dialog that is still open.
            case 20481: {
                OtaLogger.debug(TAG, "networkIsConnected");
                if (networkDialog != null && networkDialog.isShowing()) {
                    networkDialog.cancel();
                }
            }
            break;
            // The found version is stored through AppUtils before it is shown. An empty or null
            // version falls to the no-new-version branch.
            case 12289: {
                OtaLogger.debug(TAG, "HotaFindNewVersion");
                retryCount = 0;
                String newCloudVersion = (String) event.getData();
                AppUtils.setCloudVersion(newCloudVersion);
                OtaLogger.debug(TAG, StringUtils2.concatPair("newCloudVersion: ", newCloudVersion));
                if (!TextUtils.isEmpty(newCloudVersion)) {
                    showNewVersionResult(true, newCloudVersion);
                } else {
                    showNewVersionResult(false, newCloudVersion);
                }
            }
            break;
        }
    }

    /**
     * Replaces any info dialog that is showing with a new, non-cancelable one. The builder is kept
     * in dialogBuilder so onConfigurationChanged can rebuild the dialog. Without a title the
     * no-title style is used. The button dismisses the dialog and posts event 4098.
     */
    public final void showAlertDialog(String title, String msgContent) {
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.cancel();
        }
        dialogBuilder = new CustomDialog.Builder(this);
        dialogBuilder.message = msgContent;
        dialogBuilder.cancelable = false;
        if (!TextUtils.isEmpty(title)) {
            dialogBuilder.title = title;
            dialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW;
        } else {
            dialogBuilder.style = CustomDialog.STYLE.NORMAL_NEW_NO_TITLE;
        }
        dialogBuilder.setPositiveButton(R.string.btn_known, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppUtils.sendEvent(new Event(4098, true));
            }
        });
        infoDialog = dialogBuilder.create();
        if (infoDialog != null) {
            AppUtils.setDialogWindowSize(infoDialog.getWindow(), this);
            infoDialog.show();
        }
    }

    public final void checkDeviceVersion(boolean showErrorMsg) {
        // Connect state 3 is treated as connected. In any other state the version is not requested
        // and a failure alert is shown instead, whatever showErrorMsg is.
        boolean isConnected = SPPClientManager.getInstance().getConnectState() == 3;
        if (isConnected) {
            OtaLogger.info(TAG, "checkDeviceVersion");
            ProtocolAPI.getInstance().clearSendQueue();
            ProtocolAPI.getInstance().getDeviceVersion(new RequestCallback2() {
                @Override
                public void onSuccess(Object data) {
                    // A null result ends the callback without updating the version or scheduling a
                    // check.
                    if (data == null) {
                        return;
                    }
                    OtaLogger.info(TAG, "checkDeviceVersion onSuccess");
                    DeviceVersion deviceVersion = (DeviceVersion) data;
                    // Stores the reported version, then re-reads currentVersion from AppUtils. The
                    // re-read value is used for display and for the comparison in
                    // showNewVersionResult.
                    ProtocolAPI.getInstance().updateDeviceVersion(deviceVersion);
                    currentVersion = AppUtils.getSwVersion();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentVersionText.setText(DeviceIdUtils.isRtlLayout() ? (currentVersion + "V") : ("V" + currentVersion));
                        }
                    });
                    // Callbacks may arrive off the main thread, so UI work is posted to it; the
                    // update check runs only when the caller asked for follow-up.
                    if (showErrorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                scheduleUpdateCheck();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    // Failures are shown only when showErrorMsg is set. The call from onCreate
                    // passes false, so a failure there shows nothing.
                    if (showErrorMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showVersionError(OtaCheckActivity.this);
                            }
                        });
                    }
                }
            });
        } else {
            showAlertDialog(getString(R.string.check_NewVersion_Failed), getString(R.string.check_new_version_failed0));
        }
    }

    /**
     * Builds the device-version error alert on the given activity. It is called from the failure
     * callback after the work is moved onto the UI thread.
     */
    public static void showVersionError(OtaCheckActivity activity) {
        String title = activity.getString(R.string.check_NewVersion_Failed);
        String content = activity.getString(R.string.error_ota_get_device_version);
        activity.showAlertDialog(title, content);
    }

    /**
     * Acts once per check: the updatePending flag is consumed on entry, so later results for the
     * same check are ignored.
     */
    public final void showNewVersionResult(boolean hasNewVersion, String version) {
        if (!updatePending) {
            return;
        }
        updatePending = false;

        // A found version counts as new only when the current version is unknown or differs from
        // it. Example: found 1.0.2 with current 1.0.1 shows the new-version row as V1.0.2 (1.0.2V
        // in right-to-left layouts). Found 1.0.1 with current 1.0.1 shows the no-new-version
        // title.
        if (hasNewVersion && (TextUtils.isEmpty(currentVersion) || !version.equals(currentVersion))) {
            otaTitleView.setText(R.string.notification_find_new_version);
            newVersionLayout.setVisibility(View.VISIBLE);
            newVersionText.setText(DeviceIdUtils.isRtlLayout() ? (version + "V") : ("V" + version));
        } else {
            otaTitleView.setText(R.string.app_no_new_version);
        }

        // Both branches end the waiting state the same way: the progress indicator is hidden, the
        // check button is re-enabled at full opacity, and the spacer is set to 12 dp.
        progressIndicator.setWaitingAnimationEnabled(false);
        progressIndicator.setVisibility(View.GONE);
        checkButton.setEnabled(true);
        checkButton.setAlpha(1);

        RelativeLayout.LayoutParams markerImageParams = (RelativeLayout.LayoutParams) markerImage.getLayoutParams();
        markerImageParams.height = AppUtils.dpToPx2(12);
        markerImage.setLayoutParams(markerImageParams);

        // The check image grows to 1.4 times its size and slides up by 68 over 350 ms. Fill-after
        // keeps it in its final state.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(DeviceIdUtils.createScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, 60f, 0f, 350L));
        animationSet.addAnimation(DeviceIdUtils.createSlideUpAnimation(68f, 350L));
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        checkImage.startAnimation(animationSet);
    }

    /**
     * Each call increments retryCount and posts one delayed request. If the service is not bound
     * when the runnable runs, nothing is requested and updatePending keeps its value.
     */
    public final void scheduleUpdateCheck() {
        retryCount++;
        int delayMs = 1000;
        Runnable checkUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                if (hotaService != null) {
                    updatePending = true;
                    hotaService.checkHotaVersion(false);
                }
            }
        };
        if (uiHandler != null) {
            uiHandler.postDelayed(checkUpdateRunnable, delayMs);
        }
    }

    @Override
    public void onDestroy() {
        // A running download is cancelled before the reference is dropped. The service is then
        // unbound, and an OTA still marked as in progress is stopped.
        if (hotaService != null) {
            if (hotaService.isDownloadInProgress()) {
                hotaService.cancelDownload();
            }
            hotaService = null;
        }
        unbindService(serviceConnection);

        if (ProtocolAPI.getInstance().otaing) {
            ProtocolAPI.getInstance().stopOTA();
        }

        // Removes the retry runnables posted on handler, so they do not run after the screen is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
