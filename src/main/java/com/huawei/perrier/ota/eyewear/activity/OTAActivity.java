/*
 * Shows the device update page: the installed version, the version offered for it, and controls to
 * download the package and transfer it to the device. onCreate reads the offered version from the
 * starting intent and binds HOTAService. Once bound, the page either asks the server for a version
 * or shows the one it already has. All later progress comes back through onEvent: check results,
 * download progress and outcome, and packet progress and outcome of the transfer. Each event
 * rewrites the title and toggles the buttons and progress views. Subclasses swap the layout, the
 * version check and the download call.
 */
package com.huawei.perrier.ota.eyewear.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cafebabe.AppUtils;
import cafebabe.BackClickListener2;
import cafebabe.DeviceIdUtils;
import cafebabe.OtaLogger;
import cafebabe.NetworkUtils;
import cafebabe.StorageUtils;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.OTASize;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * The update page of the eyewear: the device's current version, the version the update server
 * offers with its size and change log, the download of its package (with progress and cancel)
 * and the transfer of the downloaded firmware to the device. Its starters pass the offered version
 * as "hota_Find_New_Version" ("normal_Enter_OtaActivity" asks for a check first) or, from the
 * notification, as "NotificationExtra". The update server's answers are read by HOTAService.
 */
public class OTAActivity extends BaseActivity {
    private static final String TAG = "OTAActivity";

    /**
     * Marker value of the "hota_Find_New_Version" extra for a plain entry that carries no version,
     * so the stored cloud version is used instead.
     */
    private static final String NORMAL_ENTER = "normal_Enter_OtaActivity";

    /**
     * Event data is an OTASize with the received and valid package sizes.
     */
    private static final int EVENT_OTA_PACKET = 8194;

    private static final int EVENT_OTA_SUCCESS = 8195;

    private static final int EVENT_OTA_FAIL = 8196;

    private static final int EVENT_FIND_NEW_VERSION = 12289;

    private static final int EVENT_FILES_READY = 12290;

    /**
     * Sent, for example, by VersionCheckCallback when the change log download fails.
     */
    private static final int EVENT_CHECK_FAILED = 12291;

    private static final int EVENT_DOWNLOAD_FAILED = 12292;

    private static final int EVENT_DOWNLOAD_DONE = 12293;

    /**
     * Event data is the download percent as an Integer.
     */
    private static final int EVENT_DOWNLOAD_PROGRESS = 12294;

    private static final int EVENT_NO_NEW_VERSION = 12296;

    private static final int EVENT_NO_NEW_VERSION_MANUAL = 12299;

    /**
     * The SPP connect state that startUpdate accepts as connected.
     */
    private static final int SPP_CONNECTED = 3;

    /**
     * Set once the service is bound and null after a disconnect or destroy; every user checks it
     * for null first.
     */
    public HOTAService hotaService;

    /**
     * The version the server offers; null until one is known.
     */
    public String newVersion;

    public TextView titleText;

    public TextView currentVersionText;

    public View newVersionLayout;

    public TextView newVersionText;

    public TextView sizeText;

    public TextView changeLogText;

    public TextView changeLogEmptyText;

    public View downloadButton;

    public View cancelDownloadButton;

    public View updateButton;

    public ProgressBar progressBar;

    public TextView progressText;

    /**
     * Remembers whether bindService succeeded, so onDestroy unbinds only a connection that was
     * made.
     */
    private boolean isServiceBound;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            hotaService = ((HOTAService.LocalBinder) binder).getService();
            OtaLogger.i(TAG, "HOTAService bound");
            // With no version known yet, a check is started and its answer arrives later as an
            // event; otherwise the known version is shown at once, now with the service's size and
            // change log.
            if (TextUtils.isEmpty(newVersion)) {
                checkVersion(hotaService);
            } else {
                showNewVersion();
            }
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from getLayoutId so a subclass can use its own layout; every id looked up below
        // must exist in that layout.
        setContentView(getLayoutId());
        findViewById(R.id.reback_layout).setOnClickListener(new BackClickListener2(this));
        titleText = findViewById(R.id.ota_title);
        currentVersionText = findViewById(R.id.tv_current_version);
        newVersionLayout = findViewById(R.id.new_version_view);
        newVersionText = findViewById(R.id.tv_new_version);
        sizeText = findViewById(R.id.size_new_version);
        changeLogText = findViewById(R.id.tv_change_log_msg);
        changeLogEmptyText = findViewById(R.id.tv_change_log_empty);
        downloadButton = findViewById(R.id.btn_download);
        cancelDownloadButton = findViewById(R.id.btn_cancel_download);
        updateButton = findViewById(R.id.btn_update);
        progressBar = findViewById(R.id.pb_ota);
        progressText = findViewById(R.id.tv_progress_num);
        downloadButton.setOnClickListener(view -> startDownload());
        cancelDownloadButton.setOnClickListener(view -> cancelDownload());
        updateButton.setOnClickListener(view -> startUpdate());

        // Read before binding, so onServiceConnected already sees it.
        newVersion = readOfferedVersion(getIntent());
        currentVersionText.setText(versionText(AppUtils.getSwVersion()));
        // hotaService is still null here, so only a running transfer shows progress and disables
        // the download button.
        showState(ProtocolAPI.getInstance().otaing);
        // BIND_AUTO_CREATE creates the service if it is not running.
        isServiceBound = bindService(new Intent(this, HOTAService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
        hotaService = null;
        super.onDestroy();
    }

    /**
     * The page's layout.
     */
    public int getLayoutId() {
        return R.layout.activity_ota;
    }

    /**
     * Asks the update server for the device's newer version.
     */
    public void checkVersion(HOTAService service) {
        titleText.setText(R.string.checking_update);
        service.checkCotaVersion(true);
    }

    /**
     * Downloads the offered package.
     */
    public void downloadFirmware(HOTAService service) {
        service.downloadCotaFirmware();
    }

    private String readOfferedVersion(Intent intent) {
        if (intent == null) {
            return null;
        }
        // A start from the notification carries the version in "NotificationExtra".
        if ("NotificationAction".equals(intent.getAction())) {
            return intent.getStringExtra("NotificationExtra");
        }
        String version = intent.getStringExtra("hota_Find_New_Version");
        // A marker or missing extra falls back to AppUtils.getCloudVersion(); if that is empty
        // too, onServiceConnected starts a check.
        if (NORMAL_ENTER.equals(version) || TextUtils.isEmpty(version)) {
            return AppUtils.getCloudVersion();
        }
        return version;
    }

    private String versionText(String version) {
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        // In a right-to-left layout the V goes last: "1.0.2" becomes "1.0.2V" instead of "V1.0.2".
        return DeviceIdUtils.isRtlLayout() ? (version + "V") : ("V" + version);
    }

    private void showNewVersion() {
        // An offered version equal to the installed one counts as no update: with both "1.0.2" the
        // page shows the no-new-version title.
        if (TextUtils.isEmpty(newVersion) || TextUtils.equals(newVersion, AppUtils.getSwVersion())) {
            titleText.setText(R.string.app_no_new_version);
            newVersionLayout.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            return;
        }
        titleText.setText(R.string.notification_find_new_version);
        newVersionLayout.setVisibility(View.VISIBLE);
        newVersionText.setText(versionText(newVersion));
        downloadButton.setVisibility(View.VISIBLE);
        // Size and change log need the service; before it is bound they keep their old text until
        // onServiceConnected calls this again.
        if (hotaService != null) {
            sizeText.setText(hotaService.getFirmwareSizeText());
            String changeLog = hotaService.getChangeLogText();
            changeLogText.setText(changeLog);
            changeLogEmptyText.setVisibility(TextUtils.isEmpty(changeLog) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the download and update controls for the current step.
     */
    private void showState(boolean isUpdating) {
        boolean isDownloading = hotaService != null && hotaService.isDownloadInProgress();
        cancelDownloadButton.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(isDownloading || isUpdating ? View.VISIBLE : View.GONE);
        progressText.setVisibility(isDownloading || isUpdating ? View.VISIBLE : View.GONE);
        downloadButton.setEnabled(!isDownloading && !isUpdating);
        // Hidden in every state set here; only the download-done and update-failed events show it.
        updateButton.setVisibility(View.GONE);
    }

    private void showProgress(int percent) {
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }

    private void startDownload() {
        if (hotaService == null) {
            return;
        }
        // Without a network, the page shows the failure title and calls nothing.
        if (!NetworkUtils.isNetworkConnected(this)) {
            titleText.setText(R.string.download_fail);
            return;
        }
        // The button is disabled before the service call, so a second tap cannot start another
        // download.
        downloadButton.setEnabled(false);
        cancelDownloadButton.setVisibility(View.VISIBLE);
        showProgress(0);
        downloadFirmware(hotaService);
    }

    private void cancelDownload() {
        if (hotaService != null) {
            hotaService.cancelDownload();
        }
        // After cancelling, no download is running, so progress hides and the download button
        // turns back on.
        showState(false);
    }

    private void startUpdate() {
        // The transfer needs the SPP link connected and the service bound for the saved file's
        // name.
        if (SPPClientManager.getInstance().getConnectState() != SPP_CONNECTED || hotaService == null) {
            titleText.setText(R.string.error_ota_bluetooth_break);
            return;
        }
        // Looks for the file under the download directory, using the name the service saved it
        // with.
        File firmware = new File(StorageUtils.getDownloadDir(), hotaService.getSavedFirmwareName());
        try {
            // If startOTA answers false, the page stays unchanged.
            if (ProtocolAPI.getInstance().startOTA(new FileInputStream(firmware))) {
                updateButton.setEnabled(false);
                titleText.setText(R.string.update_wait_device);
                showProgress(0);
            }
        } catch (FileNotFoundException exception) {
            OtaLogger.e(TAG, "firmware file not found");
            titleText.setText(R.string.error_ota_file_non_existent);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Events are delivered on the main thread by BaseActivity's receiver, so views are changed
        // directly.
        switch (event.getCode()) {
            case EVENT_FIND_NEW_VERSION:
            case EVENT_FILES_READY:
                // For both events the data is the offered version string.
                newVersion = (String) event.getData();
                showNewVersion();
                break;
            case EVENT_CHECK_FAILED:
                titleText.setText(R.string.check_NewVersion_Failed);
                break;
            case EVENT_NO_NEW_VERSION:
            case EVENT_NO_NEW_VERSION_MANUAL:
                // Clearing the version makes showNewVersion take its no-update branch.
                newVersion = null;
                showNewVersion();
                break;
            case EVENT_DOWNLOAD_PROGRESS:
                showProgress((Integer) event.getData());
                break;
            case EVENT_DOWNLOAD_DONE:
                titleText.setText(R.string.download_success);
                showState(false);
                updateButton.setVisibility(View.VISIBLE);
                updateButton.setEnabled(true);
                break;
            case EVENT_DOWNLOAD_FAILED:
                titleText.setText(R.string.download_fail);
                showState(false);
                break;
            case EVENT_OTA_PACKET:
                OTASize size = (OTASize) event.getData();
                if (size != null && size.getPackageValidSize() > 0) {
                    // Sizes are checked for a positive valid size first, which avoids division by
                    // zero. For example, 512000 of 2048000 bytes gives 100 * 512000 / 2048000 =
                    // 25. The 100L keeps the product in long.
                    showProgress((int) (100L * size.getReceivedFileSize() / size.getPackageValidSize()));
                }
                break;
            case EVENT_OTA_SUCCESS:
                titleText.setText(R.string.update_success);
                // The installed version is read again, since the transfer has changed it.
                currentVersionText.setText(versionText(AppUtils.getSwVersion()));
                showState(false);
                break;
            case EVENT_OTA_FAIL:
                titleText.setText(R.string.update_failed);
                showState(false);
                // The update button is shown again so the transfer can be retried with the
                // downloaded file.
                updateButton.setVisibility(View.VISIBLE);
                updateButton.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
