package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.ble.manager.BleBluetoothHotaManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.httpclient.net.out.DownloadData;

import java.io.File;
import java.io.IOException;
import java.security.PublicKey;

/**
 * HOTA download, download file list, meta info, image
 */
public class HotaFileDownloader {
    /**
     * Download order: filelist.json, then its .asc signature, then the image. Each step starts the
     * next from its done callback.
     */
    public static final String FILE_LENGTH_IS_ZERO = "fileLength is zero";
    public static final String FILE_LIST_ASC_EXT = "filelist.json.asc";
    public static final String FILE_LIST_EXT = "filelist.json";
    public static final String HOTA_FILE = "image2_all_ota1.bin";
    public static final String LOGTAG = "zr5";
    /**
     * A single shared instance. Its callback, prefix and hash fields are overwritten by each
     * download step.
     */
    public static HotaFileDownloader instance = new HotaFileDownloader();
    public ResultCallback2 callback;
    public Context context;
    public String fileNamePrefix;
    public String hashType;
    public String hashValue;
    public String urlPrefix;

    /**
     * HotaDownloadListener
     */
    public class HotaDownloadListener implements DownloadListener2 {
        public ApkFileHelper downloader;
        public String fileName;

        public HotaDownloadListener(ApkFileHelper apkFileHelper, String str) {
            this.downloader = apkFileHelper;
            this.fileName = str;
        }

        @Override
        public void error(DownloadData downloadData, String str) {
            if (downloadData == null) {
                Logger3.logWarn(true, HotaFileDownloader.LOGTAG, "download error data is null");
                HotaFileDownloader.this.callback.onResult(-1, "download done data is null", null);
            } else if (TextUtils.isEmpty(str)) {
                Logger3.logWarn(true, HotaFileDownloader.LOGTAG, "download error message isEmpty");
                HotaFileDownloader.this.callback.onResult(-1, "download error message isEmpty", null);
            } else {
                // Only a download with a non-empty error message is cancelled; the other error
                // branches just report the failure.
                this.downloader.cancelDownload(this.fileName, this.downloader.savePath);
                HotaFileDownloader.this.callback.onResult(-1, "Hota file download is abnormal", null);
            }
        }

        @Override
        public void repeat(DownloadData downloadData) {
            Logger3.logInfo(true, HotaFileDownloader.LOGTAG, "download file repeat");
        }

        @Override
        public void init(DownloadData downloadData) {
            Logger3.logInfo(true, HotaFileDownloader.LOGTAG, "download file init");
        }

        @Override
        public void start(DownloadData downloadData) {
            Logger3.logInfo(true, HotaFileDownloader.LOGTAG, "download file start");
        }

        @Override
        public void pause(DownloadData downloadData) {
            Logger3.logInfo(true, HotaFileDownloader.LOGTAG, "download file pause");
        }

        @Override
        public void progress(DownloadData downloadData, float f, long j, long j2) {
        }

        @Override
        public void done(DownloadData downloadData) {
            if (downloadData == null) {
                Logger3.logWarn(true, HotaFileDownloader.LOGTAG, "download done data is null");
                HotaFileDownloader.this.callback.onResult(-1, "download done data is null", null);
                return;
            }
            Logger3.logInfo(true, HotaFileDownloader.LOGTAG, "download done data");
            HotaFileDownloader.this.downloadFileDone(downloadData, this.fileName);
        }
    }

    public void downloadFileDone(DownloadData downloadData, String str) {
        Logger3.logWarn(true, LOGTAG, "downloadFileDone start fileName = ", CommonLibUtil.processString(str));
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(this.fileNamePrefix)) {
            this.callback.onResult(-1, "download fileName is null", null);
        } else if (str.equals(this.fileNamePrefix + "filelist.json")) {
            handleJsonDownloadResult(downloadData, str);
        } else if (str.equals(this.fileNamePrefix + "filelist.json.asc")) {
            handleJsonAscDownloadResult(downloadData, str);
        } else if (str.equals(this.fileNamePrefix + "image2_all_ota1.bin")) {
            handleHotaFileDownloadResult(downloadData, str);
        } else {
            this.callback.onResult(-1, "download fileName is null", null);
        }
    }

    protected void handleJsonDownloadResult(DownloadData downloadData, String str) {
        Logger3.logInfo(true, LOGTAG, "processJsonFileDownloadResult filelist.json fileName = ", CommonLibUtil.processString(str));
        File file = new File(downloadData.path, str);
        DataBaseApi.setInternalStorage(str, file.getPath());
        Logger3.logInfo(true, LOGTAG, "processJsonFileDownloadResult file.length() = ", Long.valueOf(file.length()));
        if (file.length() == 0) {
            this.callback.onResult(-1, FILE_LENGTH_IS_ZERO, null);
            return;
        }
        String hotaJson = ConfigFileReader.readFileAsString(file);
        String str2 = LOGTAG;
        Logger3.logInfo(true, str2, "processJsonFileDownloadResult hotaJson = ", JSON.toJSONString(hotaJson));
        JSONObject parseConfig = CloudConfigManager.INSTANCE.parseConfig(hotaJson);
        if (parseConfig == null) {
            this.callback.onResult(-1, "processJsonFileDownloadResult jsonObject is null", null);
            return;
        }
        // With the "McuFile" prefix the entry is read under "mcu_ota_all.bin"; otherwise it is
        // read under the default image name.
        JSONObject jSONObject = parseConfig.getJSONObject(TextUtils.equals(this.fileNamePrefix, "McuFile") ? "mcu_ota_all.bin" : HOTA_FILE);
        if (jSONObject == null) {
            this.callback.onResult(-1, "processJsonFileDownloadResult object is null", null);
            return;
        }
        this.hashType = jSONObject.getString("hash");
        // Lowercased so it can be compared with the SHA-256 text computed for the downloaded
        // image.
        this.hashValue = jSONObject.getString("value").toLowerCase(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale());
        Logger3.logInfo(true, str2, "processJsonFileDownloadResult mHashType = ", SecurityHelper.maskSensitive(this.hashType), " mHashValue = ", SecurityHelper.maskSensitive(this.hashValue));
        Logger3.logInfo(true, str2, "downloadHotaFileAsc start");
        try {
            String str3 = this.urlPrefix + FILE_LIST_ASC_EXT;
            Logger3.logInfo(true, LOGTAG, "downloadHotaFileAsc tempUrl = ", CommonLibUtil.processString(str3));
            ApkFileHelper createClient = ApkFileHelper.createClient(new DownloadConfig(this.context.getFilesDir().getCanonicalPath(), 10000, new DefaultDownloadOptions()));
            // The listener gets the prefixed name, so that name must match the check in
            // downloadFileDone.
            HotaDownloadListener hotaDownloadListener = new HotaDownloadListener(createClient, this.fileNamePrefix + FILE_LIST_ASC_EXT);
            createClient.download(str3, this.fileNamePrefix + FILE_LIST_ASC_EXT, false, hotaDownloadListener);
        } catch (IOException e) {
            this.callback.onResult(-1, "download path getCanonicalPath error", null);
            Logger3.logError(true, LOGTAG, "download path getCanonicalPath error");
        }
    }

    public void handleJsonAscDownloadResult(DownloadData downloadData, String str) {
        String str2;
        Logger3.logInfo(true, LOGTAG, "processingJsonAscDownloadResult filelist.json.asc fileName = ", CommonLibUtil.processString(str));
        // The signature is checked against the bytes of the list file saved earlier under the same
        // directory.
        File file = new File(downloadData.path, this.fileNamePrefix + FILE_LIST_EXT);
        Logger3.logInfo(true, LOGTAG, "processJsonFileDownloadResult fileJson.length() = ", Long.valueOf(file.length()));
        if (file.length() == 0) {
            this.callback.onResult(-1, "processJsonFileDownloadResult fileJson.length() is null", null);
            return;
        }
        byte[] readFileBytes = ConfigFileReader.readFileBytes(file);
        Logger3.logInfo(true, LOGTAG, "processJsonFileDownloadResult fileJsonData.length = ", Integer.valueOf(readFileBytes.length));
        File file2 = new File(downloadData.path, str);
        DataBaseApi.setInternalStorage(str, file2.getPath());
        Logger3.logInfo(true, LOGTAG, "processJsonFileDownloadResult file.length() = ", Long.valueOf(file2.length()));
        if (file2.length() == 0) {
            this.callback.onResult(-1, "processJsonFileDownloadResult file.length() is null", null);
            return;
        }
        byte[] readFileBytes2 = ConfigFileReader.readFileBytes(file2);
        Logger3.logInfo(true, LOGTAG, "processJsonFileDownloadResult fileJsonAsc.length = ", Integer.valueOf(readFileBytes2.length));
        String str3 = LOGTAG;
        Logger3.logInfo(true, str3, "processingJsonAscDownloadResult fileJsonData = ", SecurityHelper.maskSensitive(ConfigFileReader.readFileAsString(file)), " fileJsonAsc = ", SecurityHelper.maskSensitive(SecurityHelper.toUpperHex(readFileBytes2)));
        PublicKey publicKey = BleBluetoothHotaManager.getInstance(this.context).getPublicKey();
        // With no public key, the callback reports a failure.
        if (publicKey != null) {
            Logger3.logInfo(true, str3, "fileJsonData real: ", SecurityHelper.toUpperHex(readFileBytes));
            Logger3.logInfo(true, str3, "fileJsonAsc real: ", SecurityHelper.toUpperHex(readFileBytes2));
            Logger3.logInfo(true, str3, "publicNumber : ", publicKey);
            boolean verifySignResult = BleBluetoothHotaManager.getInstance(this.context).getVerifySignResult(readFileBytes, readFileBytes2, publicKey);
            Logger3.logInfo(true, str3, "processingJsonAscDownloadResult isSuccess = ", Boolean.valueOf(verifySignResult));
            if (!verifySignResult) {
                // A failed signature clears the expected hash, so a later image result cannot
                // match.
                this.hashType = null;
                this.hashValue = null;
                this.callback.onResult(-1, "processingJsonAscDownloadResult verifySignResult is false", null);
                return;
            }
            Logger3.logInfo(true, str3, "downloadHotaFile start");
            try {
                if (TextUtils.equals(this.fileNamePrefix, "McuFile")) {
                    str2 = "mcu_ota_all.bin";
                } else {
                    str2 = HOTA_FILE;
                }
                String str4 = this.urlPrefix + str2;
                Logger3.logInfo(true, LOGTAG, "downloadHotaFile tempUrl = ", CommonLibUtil.processString(str4));
                ApkFileHelper createClient = ApkFileHelper.createClient(new DownloadConfig(this.context.getFilesDir().getCanonicalPath(), 10000, new DefaultDownloadOptions()));
                // The saved file name always uses the default image suffix, even when the
                // "McuFile" URL suffix is used, so downloadFileDone routes it to the image
                // handler.
                HotaDownloadListener hotaDownloadListener2 = new HotaDownloadListener(createClient, this.fileNamePrefix + HOTA_FILE);
                createClient.download(str4, this.fileNamePrefix + HOTA_FILE, false, hotaDownloadListener2);
            } catch (IOException e) {
                this.callback.onResult(-1, "download path getCanonicalPath error", null);
                Logger3.logError(true, LOGTAG, "download path getCanonicalPath error");
            }
        } else {
            this.callback.onResult(-1, "processingJsonAscDownloadResult publicKey is null", null);
        }
    }

    public void handleHotaFileDownloadResult(DownloadData downloadData, String str) {
        Logger3.logInfo(true, LOGTAG, "processingHotaFileDownloadResult image2_all_ota1.bin fileName = ", CommonLibUtil.processString(str));
        File file = new File(downloadData.path, str);
        Logger3.logInfo(true, LOGTAG, "processingHotaFileDownloadResult file.length() = ", Long.valueOf(file.length()), " mHashValue = ", SecurityHelper.maskSensitive(this.hashValue));
        if (file.length() == 0) {
            this.callback.onResult(-1, "processingHotaFileDownloadResult file.length() is zero", null);
            return;
        }
        String str2 = this.hashValue;
        boolean z = false;
        // An empty expected hash counts as a mismatch.
        if (!TextUtils.isEmpty(str2)) {
            z = str2.equals(FileSha256Util.computeFileSha256(file));
        }
        Logger3.logInfo(true, LOGTAG, "processingHotaFileDownloadResult FileSHA256.validateFileSHA256 isSuccess = ", Boolean.valueOf(z));
        if (!z) {
            this.callback.onResult(-1, "processingHotaFileDownloadResult FileSHA256.validateFileSHA256 is false", null);
            return;
        }
        // The image path is recorded only after the hash matches.
        DataBaseApi.setInternalStorage(str, file.getPath());
        this.callback.onResult(0, "hota file complete", null);
    }
}
