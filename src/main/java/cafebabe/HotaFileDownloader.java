/*
 * Runs a three-step download chain for a firmware image and reports through callback, with 0 on
 * success and -1 on any failure. When filelist.json finishes, its entry for the image supplies the
 * expected hash. filelist.json.asc is then fetched and checked as a signature over the list with
 * the public key from BleBluetoothHotaManager, and only then is the image fetched and its SHA-256
 * compared with that hash. Each download uses a HotaDownloadListener whose done() returns through
 * downloadFileDone by file name. hashType and hashValue carry state between steps, so one chain
 * should run at a time on this instance.
 */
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
    public static final String FILE_LENGTH_IS_ZERO = "fileLength is zero";
    public static final String FILE_LIST_ASC_EXT = "filelist.json.asc";
    public static final String FILE_LIST_EXT = "filelist.json";
    public static final String HOTA_FILE = "image2_all_ota1.bin";
    public static final String LOGTAG = "zr5";
    /**
     * Single shared instance. callback, context, fileNamePrefix and urlPrefix must be set on it
     * before a chain starts, since the steps use them without null checks.
     */
    public static HotaFileDownloader instance = new HotaFileDownloader();
    public BaseResultCallback callback;
    public Context context;
    /**
     * Prepended to each local file name; the value "McuFile" switches the image to
     * mcu_ota_all.bin.
     */
    public String fileNamePrefix;
    public String hashType;
    /**
     * Expected image digest from filelist.json, lowercased; it is cleared when the signature check
     * fails.
     */
    public String hashValue;
    /**
     * Base URL to which the remote file names are appended.
     */
    public String urlPrefix;

    /**
     * HotaDownloadListener
     */
    public class HotaDownloadListener implements DownloadStateListener {
        /**
         * Client whose download this listener follows, used to cancel it on error.
         */
        public ApkFileHelper downloader;
        /**
         * Local name, including the prefix, that downloadFileDone uses to pick the next step.
         */
        public String fileName;

        public HotaDownloadListener(ApkFileHelper apkFileHelper, String fileName) {
            this.downloader = apkFileHelper;
            this.fileName = fileName;
        }

        @Override
        public void error(DownloadData downloadData, String message) {
            // Only a real error message cancels the transfer before reporting; null data or an
            // empty message just reports failure.
            if (downloadData == null) {
                AppLogger.logWarn(true, HotaFileDownloader.LOGTAG, "download error data is null");
                HotaFileDownloader.this.callback.onResult(-1, "download done data is null", null);
            } else if (TextUtils.isEmpty(message)) {
                AppLogger.logWarn(true, HotaFileDownloader.LOGTAG, "download error message isEmpty");
                HotaFileDownloader.this.callback.onResult(-1, "download error message isEmpty", null);
            } else {
                // Cancelling uses the client's savePath and this listener's file name.
                this.downloader.cancelDownload(this.fileName, this.downloader.savePath);
                HotaFileDownloader.this.callback.onResult(-1, "Hota file download is abnormal", null);
            }
        }

        @Override
        public void repeat(DownloadData downloadData) {
            AppLogger.logInfo(true, HotaFileDownloader.LOGTAG, "download file repeat");
        }

        @Override
        public void init(DownloadData downloadData) {
            AppLogger.logInfo(true, HotaFileDownloader.LOGTAG, "download file init");
        }

        @Override
        public void start(DownloadData downloadData) {
            AppLogger.logInfo(true, HotaFileDownloader.LOGTAG, "download file start");
        }

        @Override
        public void pause(DownloadData downloadData) {
            AppLogger.logInfo(true, HotaFileDownloader.LOGTAG, "download file pause");
        }

        @Override
        public void progress(DownloadData downloadData, float percent, long currentSize, long totalSize) {
        }

        @Override
        public void done(DownloadData downloadData) {
            // A missing result ends the chain with failure, since the file path comes from
            // downloadData.
            if (downloadData == null) {
                AppLogger.logWarn(true, HotaFileDownloader.LOGTAG, "download done data is null");
                HotaFileDownloader.this.callback.onResult(-1, "download done data is null", null);
                return;
            }
            AppLogger.logInfo(true, HotaFileDownloader.LOGTAG, "download done data");
            HotaFileDownloader.this.downloadFileDone(downloadData, this.fileName);
        }
    }

    /**
     * Compares fileName with the prefix plus each of the three names in order; an empty name or
     * prefix fails at once.
     */
    public void downloadFileDone(DownloadData downloadData, String fileName) {
        AppLogger.logWarn(true, LOGTAG, "downloadFileDone start fileName = ", CommonLibUtil.processString(fileName));
        // An unknown name also ends the chain with failure, so listener names must be the prefix
        // plus one of the three constants.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(this.fileNamePrefix)) {
            this.callback.onResult(-1, "download fileName is null", null);
        } else if (fileName.equals(this.fileNamePrefix + "filelist.json")) {
            handleJsonDownloadResult(downloadData, fileName);
        } else if (fileName.equals(this.fileNamePrefix + "filelist.json.asc")) {
            handleJsonAscDownloadResult(downloadData, fileName);
        } else if (fileName.equals(this.fileNamePrefix + "image2_all_ota1.bin")) {
            handleHotaFileDownloadResult(downloadData, fileName);
        } else {
            this.callback.onResult(-1, "download fileName is null", null);
        }
    }

    /**
     * First step: reads the downloaded list, keeps the image hash and starts the signature
     * download.
     */
    protected void handleJsonDownloadResult(DownloadData downloadData, String fileName) {
        AppLogger.logInfo(true, LOGTAG, "processJsonFileDownloadResult filelist.json fileName = ", CommonLibUtil.processString(fileName));
        File file = new File(downloadData.path, fileName);
        // The path is recorded before the length check, so it is stored even for an empty file.
        DataBaseApi.setInternalStorage(fileName, file.getPath());
        AppLogger.logInfo(true, LOGTAG, "processJsonFileDownloadResult file.length() = ", Long.valueOf(file.length()));
        // File.length() is 0 for a missing file, so this check also catches a file that was never
        // written.
        if (file.length() == 0) {
            this.callback.onResult(-1, FILE_LENGTH_IS_ZERO, null);
            return;
        }
        String hotaJson = ConfigFileReader.readFileAsString(file);
        AppLogger.logInfo(true, LOGTAG, "processJsonFileDownloadResult hotaJson = ", JSON.toJSONString(hotaJson));
        JSONObject fileList = CloudConfigManager.INSTANCE.parseConfig(hotaJson);
        if (fileList == null) {
            this.callback.onResult(-1, "processJsonFileDownloadResult jsonObject is null", null);
            return;
        }
        // The entry is keyed by the remote image name, which is chosen the same way as in the next
        // step.
        JSONObject imageEntry = fileList.getJSONObject(TextUtils.equals(this.fileNamePrefix, "McuFile") ? "mcu_ota_all.bin" : HOTA_FILE);
        if (imageEntry == null) {
            this.callback.onResult(-1, "processJsonFileDownloadResult object is null", null);
            return;
        }
        this.hashType = imageEntry.getString("hash");
        // Lowercased so it can be compared with the hex digest computed for the downloaded image.
        this.hashValue = imageEntry.getString("value").toLowerCase(com.huawei.smarthome.common.lib.base.LanguageUtil.getLocale());
        AppLogger.logInfo(true, LOGTAG, "processJsonFileDownloadResult mHashType = ", SecurityHelper.maskSensitive(this.hashType), " mHashValue = ", SecurityHelper.maskSensitive(this.hashValue));
        AppLogger.logInfo(true, LOGTAG, "downloadHotaFileAsc start");
        try {
            String ascUrl = this.urlPrefix + FILE_LIST_ASC_EXT;
            AppLogger.logInfo(true, LOGTAG, "downloadHotaFileAsc tempUrl = ", CommonLibUtil.processString(ascUrl));
            // Downloads go to the app's files directory; getCanonicalPath can throw IOException,
            // which is reported below as a failure.
            ApkFileHelper client = ApkFileHelper.createClient(new DownloadConfig(this.context.getFilesDir().getCanonicalPath(), 10000, new DefaultDownloadOptions()));
            // The listener carries the prefixed asc name, so done() routes to
            // handleJsonAscDownloadResult.
            HotaDownloadListener hotaDownloadListener = new HotaDownloadListener(client, this.fileNamePrefix + FILE_LIST_ASC_EXT);
            client.download(ascUrl, this.fileNamePrefix + FILE_LIST_ASC_EXT, false, hotaDownloadListener);
        } catch (IOException e) {
            this.callback.onResult(-1, "download path getCanonicalPath error", null);
            AppLogger.logError(true, LOGTAG, "download path getCanonicalPath error");
        }
    }

    /**
     * Second step: runs after the signature file arrives and, if the list verifies, starts the
     * image download.
     */
    public void handleJsonAscDownloadResult(DownloadData downloadData, String fileName) {
        String imageName;
        AppLogger.logInfo(true, LOGTAG, "processingJsonAscDownloadResult filelist.json.asc fileName = ", CommonLibUtil.processString(fileName));
        // filelist.json is read again from the directory of the asc download, so both must be
        // saved in the same place; the signature covers its raw bytes.
        File fileListFile = new File(downloadData.path, this.fileNamePrefix + FILE_LIST_EXT);
        AppLogger.logInfo(true, LOGTAG, "processJsonFileDownloadResult fileJson.length() = ", Long.valueOf(fileListFile.length()));
        // filelist.json is checked again here because verification needs its bytes, and an empty
        // one ends the chain.
        if (fileListFile.length() == 0) {
            this.callback.onResult(-1, "processJsonFileDownloadResult fileJson.length() is null", null);
            return;
        }
        byte[] fileListBytes = ConfigFileReader.readFileBytes(fileListFile);
        AppLogger.logInfo(true, LOGTAG, "processJsonFileDownloadResult fileJsonData.length = ", Integer.valueOf(fileListBytes.length));
        File ascFile = new File(downloadData.path, fileName);
        DataBaseApi.setInternalStorage(fileName, ascFile.getPath());
        AppLogger.logInfo(true, LOGTAG, "processJsonFileDownloadResult file.length() = ", Long.valueOf(ascFile.length()));
        // An empty or absent signature file also ends the chain with failure.
        if (ascFile.length() == 0) {
            this.callback.onResult(-1, "processJsonFileDownloadResult file.length() is null", null);
            return;
        }
        byte[] signatureBytes = ConfigFileReader.readFileBytes(ascFile);
        AppLogger.logInfo(true, LOGTAG, "processJsonFileDownloadResult fileJsonAsc.length = ", Integer.valueOf(signatureBytes.length));
        AppLogger.logInfo(true, LOGTAG, "processingJsonAscDownloadResult fileJsonData = ", SecurityHelper.maskSensitive(ConfigFileReader.readFileAsString(fileListFile)), " fileJsonAsc = ", SecurityHelper.maskSensitive(SecurityHelper.toUpperHex(signatureBytes)));
        PublicKey publicKey = BleBluetoothHotaManager.getInstance(this.context).getPublicKey();
        // With no public key, the callback reports a failure.
        if (publicKey != null) {
            AppLogger.logInfo(true, LOGTAG, "fileJsonData real: ", SecurityHelper.toUpperHex(fileListBytes));
            AppLogger.logInfo(true, LOGTAG, "fileJsonAsc real: ", SecurityHelper.toUpperHex(signatureBytes));
            AppLogger.logInfo(true, LOGTAG, "publicNumber : ", publicKey);
            // Verification uses the list bytes, the signature bytes and the key. A false result
            // clears the stored hash, so a later image check cannot match.
            boolean verifySignResult = BleBluetoothHotaManager.getInstance(this.context).getVerifySignResult(fileListBytes, signatureBytes, publicKey);
            AppLogger.logInfo(true, LOGTAG, "processingJsonAscDownloadResult isSuccess = ", Boolean.valueOf(verifySignResult));
            if (!verifySignResult) {
                this.hashType = null;
                this.hashValue = null;
                this.callback.onResult(-1, "processingJsonAscDownloadResult verifySignResult is false", null);
                return;
            }
            AppLogger.logInfo(true, LOGTAG, "downloadHotaFile start");
            try {
                if (TextUtils.equals(this.fileNamePrefix, "McuFile")) {
                    imageName = "mcu_ota_all.bin";
                } else {
                    imageName = HOTA_FILE;
                }
                String imageUrl = this.urlPrefix + imageName;
                AppLogger.logInfo(true, LOGTAG, "downloadHotaFile tempUrl = ", CommonLibUtil.processString(imageUrl));
                ApkFileHelper client = ApkFileHelper.createClient(new DownloadConfig(this.context.getFilesDir().getCanonicalPath(), 10000, new DefaultDownloadOptions()));
                // The local name always ends with image2_all_ota1.bin, even when the remote file
                // is mcu_ota_all.bin, so downloadFileDone routes it to
                // handleHotaFileDownloadResult.
                HotaDownloadListener hotaDownloadListener = new HotaDownloadListener(client, this.fileNamePrefix + HOTA_FILE);
                client.download(imageUrl, this.fileNamePrefix + HOTA_FILE, false, hotaDownloadListener);
            } catch (IOException e) {
                this.callback.onResult(-1, "download path getCanonicalPath error", null);
                AppLogger.logError(true, LOGTAG, "download path getCanonicalPath error");
            }
        } else {
            this.callback.onResult(-1, "processingJsonAscDownloadResult publicKey is null", null);
        }
    }

    /**
     * Last step: accepts the image only if it is non-empty and its SHA-256 equals hashValue.
     */
    public void handleHotaFileDownloadResult(DownloadData downloadData, String fileName) {
        AppLogger.logInfo(true, LOGTAG, "processingHotaFileDownloadResult image2_all_ota1.bin fileName = ", CommonLibUtil.processString(fileName));
        File file = new File(downloadData.path, fileName);
        AppLogger.logInfo(true, LOGTAG, "processingHotaFileDownloadResult file.length() = ", Long.valueOf(file.length()), " mHashValue = ", SecurityHelper.maskSensitive(this.hashValue));
        if (file.length() == 0) {
            this.callback.onResult(-1, "processingHotaFileDownloadResult file.length() is zero", null);
            return;
        }
        // An empty or null stored hash fails the check, and the comparison is case-sensitive
        // against the lowercased value from filelist.json.
        String expectedHash = this.hashValue;
        boolean isHashMatched = false;
        if (!TextUtils.isEmpty(expectedHash)) {
            isHashMatched = expectedHash.equals(FileSha256Util.computeFileSha256(file));
        }
        AppLogger.logInfo(true, LOGTAG, "processingHotaFileDownloadResult FileSHA256.validateFileSHA256 isSuccess = ", Boolean.valueOf(isHashMatched));
        if (!isHashMatched) {
            this.callback.onResult(-1, "processingHotaFileDownloadResult FileSHA256.validateFileSHA256 is false", null);
            return;
        }
        // The image path is recorded only after the digest matches, just before success is
        // reported.
        DataBaseApi.setInternalStorage(fileName, file.getPath());
        this.callback.onResult(0, "hota file complete", null);
    }
}
