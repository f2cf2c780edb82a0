package cafebabe;

import com.huawei.smarthome.common.lib.constants.IotHostManager;

import java.io.File;

/**
 * Downloads the three NFC registration videos into one app folder and gives their paths. Results
 * reach the callback through NfcGuideDownloadListener: 200 with the file name when a video is done,
 * 201 with the guide video's progress, 1006 on any error.
 */
public final class NfcVideoManager {
    private static final String GUIDE_VIDEO = "nfc_guide.mp4";

    private static final String SCAN_AND_REGISTER_VIDEO = "nfc_scan_register.mp4";

    private static final String ALL_DONE_VIDEO = "nfc_all_done.mp4";

    private static final String VIDEO_URL_PATH = "full_house/video/v1/";

    private static final DownloadConfig CONFIG = new DownloadConfig(
        SharedHelpers.appendTwoStrings(new StringBuilder().append(SecurityHelper.getExternalFilesPath()),
            File.separator, "NfcVideo"), 10000, new DefaultDownloadOptions());

    private static final ApkFileHelper DOWNLOADER = ApkFileHelper.create(CONFIG);

    private NfcVideoManager() {
    }

    public static String getGuideVideoPath() {
        return new File(CONFIG.downloadDir, GUIDE_VIDEO).getPath();
    }

    public static String getScanAndRegisterVideoPath() {
        return new File(CONFIG.downloadDir, SCAN_AND_REGISTER_VIDEO).getPath();
    }

    public static String getAllDoneVideoPath() {
        return new File(CONFIG.downloadDir, ALL_DONE_VIDEO).getPath();
    }

    /**
     * Starts the guide and scan videos; the page requests the all-done video once the guide is
     * done.
     */
    public static void downloadVideos(BaseResultCallback callback) {
        String root = IotHostManager.getInstance().getCloudUrlRootPath() + VIDEO_URL_PATH;
        downloadVideo(root + GUIDE_VIDEO, GUIDE_VIDEO, callback);
        downloadVideo(root + SCAN_AND_REGISTER_VIDEO, SCAN_AND_REGISTER_VIDEO, callback);
    }

    /**
     * Always downloads again, so a file left by a failed try is replaced.
     */
    public static void downloadVideo(String url, String fileName, BaseResultCallback callback) {
        DOWNLOADER.download(url, fileName, true, new NfcGuideDownloadListener(callback));
    }

    /**
     * Stops every video download still running and deletes its partial file.
     */
    public static void cancelDownload() {
        for (String name : new String[] {GUIDE_VIDEO, SCAN_AND_REGISTER_VIDEO, ALL_DONE_VIDEO}) {
            if (DOWNLOADER.isDownloading(name)) {
                DOWNLOADER.cancelDownload(name, CONFIG);
            }
        }
    }
}
