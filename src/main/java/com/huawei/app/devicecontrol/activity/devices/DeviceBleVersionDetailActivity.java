/*
 * Runs a two-stage firmware upgrade of a Bluetooth device from a detail screen. The download
 * button clears six cached files and downloads the module package (components[0]). That download's
 * completion queues message 1 on updateHandler to download the MCU package (components[1]), whose
 * completion queues message 2 to start the install. startInstall fills the shared BleHotaChecker
 * singleton, builds a hex update message from both versions and the downloaded image sizes,
 * subscribes to BLE events and writes the message. UpdateHandler also takes progress (1000),
 * failure (1001) and success (1002) messages that drive the UI, while the static components list
 * set in onCreate is read by every stage.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cafebabe.AiLifeDeviceApi;
import cafebabe.AppContextHelper;
import cafebabe.BleEventCallback;
import cafebabe.BleHotaCallback;
import cafebabe.BleHotaChecker;
import cafebabe.BluetoothDeviceManager;
import cafebabe.DefaultDownloadOptions;
import cafebabe.DeviceBaseInfoCallback;
import cafebabe.DeviceBleBackListener;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DownloadConfig;
import cafebabe.ApkFileHelper;
import cafebabe.HexCodec;
import cafebabe.HotaFileDownloader;
import cafebabe.InstallCallback;
import cafebabe.JsonUtils;
import cafebabe.Logger;
import cafebabe.SecurityHelper;
import cafebabe.SendResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceBaseInfoEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.updatable.beans.CheckResultBeans;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import cafebabe.HexUtils;

/**
 * BLE 子版本信息界面
 *
 */
public class DeviceBleVersionDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = DeviceBleVersionDetailActivity.class.getSimpleName();
    /**
     * Static, so the list outlives this instance and is shared by both handlers and startInstall.
     * Index 0 is the module package and index 1 the MCU package, so several stages check for at
     * least two entries.
     */
    public static List<CheckResultBeans.Component> components;
    /**
     * Identifier passed to writeBleData as the target of the update-message write.
     */
    private static final String BLE_WRITE = "15f1e611-a277-43fc-a484-dd39ef8a9100";
    public TextView versionText;
    public TextView introText;
    public TextView sizeText;
    public HwButton downloadButton;
    public HwProgressIndicator progressBar;
    public HwAppBar titleBar;
    public TextView tipsText;
    public LinearLayout tipLayout;
    public TextView progressText;
    public TextView statusText;
    public ImageView deviceImage;
    /**
     * Created in onCreate; every stage transition and status update of a run is posted to this
     * handler.
     */
    public UpdateHandler updateHandler;
    private HandlerThread downloadThread;
    public String version;
    public String fileSize;
    public boolean isNewVersion;
    /**
     * Set only by message 1002; once true, the next button press finishes the screen instead of
     * starting a download.
     */
    public boolean installFinished = false;
    public AiLifeDeviceEntity deviceEntity;
    public LinearLayout progressTextLayout;

    /**
     * 更新升级
     */
    public static class UpdateHandler extends WeakHandler {
        public UpdateHandler(DeviceBleVersionDetailActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            DeviceBleVersionDetailActivity activity = (DeviceBleVersionDetailActivity) object;
            if (activity == null || msg == null) {
                Logger.warn(true, TAG, "activity or msg is null");
                return;
            }
            // Message 1000 carries the percentage as an Integer; Locale.ENGLISH keeps the digits
            // Latin whatever the device locale is.
            if (msg.what == 1000 && msg.obj instanceof Integer) {
                int progress = (int) msg.obj;
                activity.progressText.setText(String.format(Locale.ENGLISH, "%d", progress));
                activity.progressBar.setProgress(progress);
            } else if (msg.what == 1 && components != null && components.size() >= 2) {
                activity.downloadFile(components.get(1), "McuFile");
            } else if (msg.what == 2) {
                startInstall(activity);
            } else if (msg.what == 1001) {
                // 升级失败
                Logger.info(true, TAG, "install failure");
                ToastUtil.showContextToast(activity, R.string.hw_common_device_upgrade_failed);
                // Failure restores the idle layout: setStatusVisibility(GONE) hides the progress
                // views and shows the device image again, which also lets onClick start a new run.
                activity.tipLayout.setVisibility(View.GONE);
                activity.setStatusVisibility(View.GONE);
                activity.statusText.setText(R.string.hw_common_device_upgrade_failed);
            } else if (msg.what == 1002) {
                if (!TextUtils.isEmpty(activity.version) && activity.deviceEntity != null) {
                    String resultVersion = activity.version;
                    // Example: version 1.0.3(2.1) becomes 1.0.3 2.1, so the split gives firmware
                    // 1.0.3 and hardware 2.1. A version with no space or parenthesis yields one
                    // element and is only logged.
                    resultVersion = resultVersion.replaceAll("\\(", " ");
                    resultVersion = resultVersion.replaceAll("\\)", "");
                    String[] versionArray = resultVersion.split(" ");
                    if (versionArray.length >= 2 && activity.deviceEntity.getDeviceInfo() != null) {
                        activity.deviceEntity.getDeviceInfo().setFirmwareVersion(versionArray[0]);
                        activity.deviceEntity.getDeviceInfo().setHardwareVersion(versionArray[1]);
                        DeviceBaseInfoEntity deviceBaseInfoEntity = new DeviceBaseInfoEntity();
                        deviceBaseInfoEntity.setDeviceInfo(activity.deviceEntity.getDeviceInfo());
                        AiLifeDeviceApi.updateDeviceBaseInfo(activity.deviceEntity.getDeviceId(),
                            deviceBaseInfoEntity, new DeviceBaseInfoCallback(activity));
                    } else {
                        Logger.warn(true, TAG, "resultVersion is not enable");
                    }
                } else {
                    Logger.warn(true, TAG, "mVersion is null");
                }
                // The finished state is applied even when the version could not be parsed or the
                // device info was missing.
                activity.tipLayout.setVisibility(View.GONE);
                activity.installFinished = true;
                activity.statusText.setText(R.string.device_ble_version_detail_install_finish);
                activity.downloadButton.setText(R.string.device_ble_version_detail_finish);
            } else {
                Logger.info(true, TAG, "not support message");
            }
        }
    }

    /**
     * 文件下载
     */
    public static class DownloadHandler extends WeakHandler {
        public DownloadHandler(DeviceBleVersionDetailActivity activity, Looper looper) {
            super(activity, looper);
        }

        /**
         * Handles the same stage codes 1 and 2 as UpdateHandler, but on the looper it was built
         * with; the two checks are independent ifs and any other code is ignored without logging.
         */
        @Override
        public void handleMessage(Object object, Message msg) {
            DeviceBleVersionDetailActivity activity = (DeviceBleVersionDetailActivity) object;
            if (activity == null || msg == null) {
                Logger.warn(true, TAG, " handleMessage object or message is null!");
                return;
            }
            // 更新MCU文件升级
            if (msg.what == 1) {
                if (components != null && components.size() >= 2) {
                    activity.downloadFile(components.get(1), "McuFile");
                }
            }
            // 升级流程
            if (msg.what == 2) {
                startInstall(activity);
            }
        }
    }

    /**
     * 下载文件
     *
     * @param component 升级信息
     * @param fileType 模组固件类型
     */
    public final void downloadFile(CheckResultBeans.Component component, String fileType) {
        BleHotaChecker hotaChecker = BleHotaChecker.instance;
        // The next stage is chosen from fileType alone, not from errorCode. A ModuleFile result
        // queues message 1 (MCU download) and a McuFile result queues message 2 (install), both
        // through updateHandler.
        BaseCallback<Object> callback = new BaseCallback<Object>() {
            @Override
            public void onResult(int errorCode, String msg, Object obj) {
                if (TextUtils.equals(fileType, "McuFile")) {
                    DeviceBleVersionDetailActivity.this.updateHandler.obtainMessage(2).sendToTarget();
                }
                if (TextUtils.equals(fileType, "ModuleFile")) {
                    DeviceBleVersionDetailActivity.this.updateHandler.obtainMessage(1).sendToTarget();
                }
            }
        };
        // Missing input calls the callback directly, so the chain still moves on to the next
        // stage.
        if (component == null || TextUtils.isEmpty(fileType)) {
            Logger.warn(true, "yr5", "not get parameter");
            callback.onResult(-1, "not get parameter", null);
            return;
        }
        String url = component.getUrl();
        // HotaFileDownloader is a shared singleton whose callback, url prefix, file name prefix
        // and context are overwritten on each call, so one download at a time is assumed; onClick
        // enforces this through its progress-bar check.
        HotaFileDownloader downloader = HotaFileDownloader.instance;
        // The callback is installed before the remaining checks so that the url failures below
        // report through BleHotaCallback into the same chain.
        downloader.callback = new BleHotaCallback(hotaChecker, callback);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileType)) {
            downloader.callback.onResult(-1, "url or fileName is null", null);
            return;
        }
        Logger.info(true, "zr5", "downloadHotaFileList url = ", SecurityHelper.maskForLog(url), " fileName = ",
            SecurityHelper.maskForLog(fileType));
        // Only urls starting with https are accepted; anything else ends this stage with -1.
        if (!url.startsWith("https")) {
            downloader.callback.onResult(-1, "downloadHotaFileList invalid url...", null);
            return;
        }
        try {
            downloader.urlPrefix = url;
            downloader.fileNamePrefix = fileType;
            downloader.context = this;
            // url is used as a directory prefix: filelist.json is appended with no separator, so
            // url has to end with its own separator.
            String fileListUrl = url + "filelist.json";
            Logger.info(true, "zr5", "downloadHotaFileList tempUrl = ", fileListUrl);
            ApkFileHelper downloadManager = ApkFileHelper.createClient(
                new DownloadConfig(getFilesDir().getCanonicalPath(), 10000, new DefaultDownloadOptions()));
            HotaFileDownloader.HotaDownloadListener fileListCallback =
                downloader.new HotaDownloadListener(downloadManager, downloader.fileNamePrefix + "filelist.json");
            downloadManager.download(fileListUrl, downloader.fileNamePrefix + "filelist.json", false, fileListCallback);
        } catch (IOException e) {
            downloader.callback.onResult(-1, "download path getCanonicalPath error", null);
            Logger.error(true, "zr5", "download path getCanonicalPath error");
        }
    }

    /**
     * Keeps the device image and the progress views mutually exclusive. GONE shows the image and
     * hides progress; any other value hides the image and applies that value to the progress bar
     * and text. onClick reads progress-bar visibility to tell whether a run is active.
     */
    public final void setStatusVisibility(int visibility) {
        if (visibility == View.GONE) {
            deviceImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(visibility);
            progressTextLayout.setVisibility(visibility);
        } else {
            deviceImage.setVisibility(View.GONE);
            progressBar.setVisibility(visibility);
            progressTextLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent problems finish the screen before setContentView, so no view field is touched on
        // that path.
        Intent intent = getIntent();
        if (intent == null) {
            Logger.warn(true, TAG, "Intent is null.");
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable deviceSerializable = safeIntent.getSerializableExtra("otherDevice");
        // The instanceof test also rejects a missing extra.
        if (!(deviceSerializable instanceof AiLifeDeviceEntity)) {
            Logger.warn(true, TAG, "deviceInfo abnormal");
            finish();
            return;
        }
        // 获取信息写入控件中
        deviceEntity = (AiLifeDeviceEntity) deviceSerializable;
        version = safeIntent.getStringExtra("version");
        safeIntent.getStringExtra("introduction");
        fileSize = safeIntent.getStringExtra("fileSize");
        isNewVersion = safeIntent.getBooleanExtra("isNewVersion", false);
        Object object = safeIntent.getSerializableExtra("information");
        // Overwrites the static list for every instance; onClick and handler message 1 check it
        // for null or fewer than two entries.
        components = JsonUtils.parseList(object, CheckResultBeans.Component.class);
        updateHandler = new UpdateHandler(this);
        // 下载线程
        HandlerThread handlerThread = SharedHelpers.startHandlerThread("NpsCheckManagerHandler");
        downloadThread = handlerThread;
        // The handler is not kept, so nothing posts to this thread; it is quit in onDestroy.
        new DeviceBleVersionDetailActivity.DownloadHandler(this, handlerThread.getLooper());
        setContentView(R.layout.activity_device_ble_version_detail);
        titleBar = findViewById(R.id.device_ble_version_detail_app_bar);
        titleBar.setTitle(isNewVersion ? R.string.device_ble_upgrade_new_version
            : R.string.device_ble_upgrade_current_version);
        deviceImage = findViewById(R.id.device_ble_version_detail_device_image);
        ViewGroup.LayoutParams layoutParams = deviceImage.getLayoutParams();
        // 1.4倍大小
        double imageWidth = DeviceLayoutUtils.getScreenWidthDp(this) * 0.42 * 1.4;
        layoutParams.height = JsonUtils.toIntRounded(imageWidth);
        layoutParams.width = (int) imageWidth;
        DeviceGroupChecker.loadDeviceImage(deviceImage, deviceEntity.getProdId());
        downloadButton = findViewById(R.id.device_ble_version_detail_download_button);
        progressBar = findViewById(R.id.device_ble_version_detail_progress_bar);
        progressText = findViewById(R.id.device_ble_version_detail_progress_text);
        statusText = findViewById(R.id.device_ble_version_detail_status_text);
        versionText = findViewById(R.id.device_ble_version_detail_version_text);
        versionText.setText(version);
        introText = findViewById(R.id.device_ble_version_detail_introduction_text);
        sizeText = findViewById(R.id.device_ble_version_detail_size_text);
        // The size row stays hidden unless a size string was passed.
        if (!TextUtils.isEmpty(fileSize)) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(fileSize);
        }
        tipLayout = findViewById(R.id.device_ble_version_detail_tip_layout);
        tipsText = findViewById(R.id.device_ble_version_detail_tips);
        progressTextLayout = findViewById(R.id.device_ble_version_detail_progress_text_layout);
        titleBar.setAppBarListener(new DeviceBleBackListener(this));
        downloadButton.setOnClickListener(this);
        // Starts in the idle layout: device image shown, progress and status hidden.
        setStatusVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages already due finish before the looper stops. The null check
        // covers onCreate returning early, since onDestroy still runs after finish.
        if (downloadThread != null) {
            downloadThread.quitSafely();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            Logger.warn(true, TAG, "view is null");
            return;
        }
        // 升级蓝牙子固件
        int downloadButtonId = R.id.device_ble_version_detail_download_button;
        if (view.getId() == downloadButtonId) {
            // 安装已完成或蓝牙不可用时提示并退出
            boolean isOnline = BluetoothDeviceManager.getInstance().isReady();
            if (installFinished || !isOnline) {
                ToastUtil.showShortToast(R.string.app_permission_bt_reason);
                finish();
                return;
            }
            // A visible progress bar means a run has started and not failed, so repeated presses
            // do not start parallel downloads on the shared downloader.
            if (progressBar.getVisibility() == View.VISIBLE) {
                Logger.info(true, TAG, "download already running");
                return;
            }
            // Checked before any UI change, so the screen never shows a busy state when the list
            // cannot be used.
            if (components == null || components.size() < 2) {
                Logger.warn(true, TAG, "not support download");
                return;
            }
            tipLayout.setVisibility(View.VISIBLE);
            setStatusVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.device_ble_version_detail_downloading);
            String fileType = "ModuleFile";
            CheckResultBeans.Component updateBean = components.get(0);
            // 第一个组件没有下载地址时，改为下载MCU文件
            if (updateBean == null || TextUtils.isEmpty(updateBean.getUrl())) {
                fileType = "McuFile";
                // With McuFile, the completion goes straight to install, so the module download is
                // skipped.
                updateBean = components.get(1);
            }
            // Each name is a fileType prefix plus a remote file name, the same form that
            // downloadFile and startInstall build.
            String[] files = {
                "ModuleFilefilelist.json",
                "ModuleFilefilelist.json.asc",
                "ModuleFileimage2_all_ota1.bin",
                "McuFilefilelist.json",
                "McuFilefilelist.json.asc",
                "McuFileimage2_all_ota1.bin"
            };
            // 先删除这6个文件
            for (int i = 0; i < 6; i++) {
                // Removing leftovers keeps startInstall from measuring an image from an earlier
                // run. An empty path is skipped, and a failed delete, including one for a file
                // that does not exist, is only logged.
                String dirPath = DataBaseApi.getInternalStorage(files[i]);
                if (TextUtils.isEmpty(dirPath)) {
                    Logger.info(true, TAG, "file is null");
                    continue;
                }
                File file = new File(dirPath);
                try {
                    if (!file.delete()) {
                        Logger.warn(true, TAG, "deleteFile failure");
                    }
                } catch (SecurityException e) {
                    Logger.error(true, TAG, "delete file exception");
                }
            }
            // 先下载，然后再升级
            downloadFile(updateBean, fileType);
        }
    }

    /**
     * Builds and sends the update command for the downloaded images. Parameter and firmSize
     * failures report -1 through InstallCallback, while a null device entity is only logged.
     */
    public static void startInstall(DeviceBleVersionDetailActivity activity) {
        activity.statusText.setText(R.string.device_ble_version_detail_installing);
        HiLinkDeviceEntity hiLinkDevice = activity.deviceEntity;
        if (hiLinkDevice == null) {
            Logger.warn(true, TAG, "mDeviceInfo is null");
            return;
        }
        BleHotaChecker hotaChecker = BleHotaChecker.instance;
        String deviceId = hiLinkDevice.getDeviceId();
        // A missing device info is treated as an empty mac.
        String mac = activity.deviceEntity.getDeviceInfo() == null ? "" : activity.deviceEntity.getDeviceInfo().getMac();
        BaseCallback callback = new InstallCallback(activity);
        // Callers must ensure at least two components, since get(1) below is read right after this
        // check.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(mac) || CollectionUtil.isEmpty(components)) {
            Logger.warn(true, "yr5", "not get parameter");
            callback.onResult(-1, "not get parameter", null);
            return;
        }
        // These fields live on the shared BleHotaChecker singleton and are read back below when
        // building the message and subscribing.
        hotaChecker.deviceId = deviceId;
        hotaChecker.deviceMac = mac;
        hotaChecker.moduleVersion = components.get(0).getVersion();
        hotaChecker.mcuVersion = components.get(1).getVersion();
        Logger.info(true, "yr5", "sendUpdateMessage start");
        String[] fileTypes = {"ModuleFile", "McuFile"};
        int[] imageSizes = {0, 0};
        // Each size is the length of <type>image2_all_ota1.bin. File.length returns 0 for an
        // absent file, so a skipped module stage yields size 0. The int cast keeps only the low 32
        // bits for files of 2 GiB or more.
        for (int i = 0; i < 2; i++) {
            String imagePath = DataBaseApi.getInternalStorage(fileTypes[i] + "image2_all_ota1.bin");
            long length = 0L;
            if (!TextUtils.isEmpty(imagePath)) {
                length = new File(imagePath).length();
            }
            imageSizes[i] = (int) (imageSizes[i] + length);
        }
        // firmSize is not set in this method; it has to be set on the shared checker already, or
        // the install ends with -1.
        if (hotaChecker.firmSize == null) {
            callback.onResult(-1, "firmSize is null", null);
            return;
        }
        String deviceName = "2EKT";
        String updateMessage;
        if (TextUtils.isEmpty(deviceName)) {
            Logger.warn(true, "yr5", "deviceName is null");
            updateMessage = "";
        } else {
            // After the fixed header and the four name characters come, in order, the module
            // version, module image size, MCU version and MCU image size, each introduced by fixed
            // hex bytes and each size written as four bytes.
            StringBuilder builder = SharedHelpers.builderOf("0002", "00");
            builder.append(HexUtils.toHexString(HexCodec.toBytes(5, 1)));
            String deviceNameHex = "";
            if (TextUtils.isEmpty(deviceName)) {
                Logger.warn(true, "yr5", "string is empty");
            } else {
                StringBuilder hexBuilder = new StringBuilder("");
                // Appends the code of each of the first four characters in hex. Codes from 0x10 to
                // 0xFF give two digits each, so four ASCII characters give eight digits.
                // deviceName needs at least four characters, or charAt throws.
                for (int i = 0; i < 4; i++) {
                    hexBuilder.append(Integer.toHexString(deviceName.charAt(i)));
                }
                deviceNameHex = hexBuilder.toString();
            }
            SharedHelpers.appendAll(builder, deviceNameHex, "00", "01");
            if (!TextUtils.isEmpty(hotaChecker.moduleVersion)) {
                // A version field is a one-byte count of length() + 1 followed by the UTF-8 bytes
                // in hex; e.g. version 1.2 gives count 4 and three bytes. length() counts chars,
                // which matches the byte count only for ASCII. An empty version is written as 01
                // alone.
                SharedHelpers.appendHex(hotaChecker.moduleVersion.length() + 1, 1, builder);
                builder.append(HexUtils.toHexString(hotaChecker.moduleVersion.getBytes(StandardCharsets.UTF_8)));
            } else {
                builder.append("01");
            }
            SharedHelpers.appendAll(builder, "00", "02", "04");
            // A zero size is written as eight zero digits directly; other sizes go through
            // appendHex with width 4.
            if (imageSizes[0] == 0) {
                builder.append("00000000");
            } else {
                SharedHelpers.appendHex(imageSizes[0], 4, builder);
            }
            builder.append("03");
            if (!TextUtils.isEmpty(hotaChecker.mcuVersion)) {
                SharedHelpers.appendHex(hotaChecker.mcuVersion.length() + 1, 1, builder);
                builder.append(HexUtils.toHexString(hotaChecker.mcuVersion.getBytes(StandardCharsets.UTF_8)));
            } else {
                builder.append("01");
            }
            SharedHelpers.appendAll(builder, "00", "04", "04");
            if (imageSizes[1] == 0) {
                builder.append("00000000");
            } else {
                SharedHelpers.appendHex(imageSizes[1], 4, builder);
            }
            updateMessage = builder.toString();
        }
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        // commandCode is set on the shared checker first, and the event subscription is registered
        // before the write, so a reply to the write already has a listener.
        hotaChecker.commandCode = 162;
        proxy.subscribeBleEventEx("sendUpdateMessage", hotaChecker.deviceId, hotaChecker.deviceMac,
            new BleEventCallback(hotaChecker, callback, proxy));
        // SendResultCallback gets the write result; InstallCallback is reached only through the
        // BleEventCallback built above.
        hotaChecker.writeBleData(hotaChecker.deviceId, hotaChecker.deviceMac, updateMessage, BLE_WRITE,
            new SendResultCallback(hotaChecker));
    }
}
