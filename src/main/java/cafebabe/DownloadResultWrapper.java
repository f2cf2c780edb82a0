package cafebabe;

import com.huawei.smarthome.httpclient.net.out.DownloadData;

/**
 * Turns the downloader's events for one file into the app download codes of the upgrade page:
 * 1001 started, 1007 progress (a Float from 0 to 1), 1002 paused, 1005 downloaded (ready to
 * install), 1006 error.
 */
public class DownloadResultWrapper implements DownloadStateListener {
    public final BaseResultCallback callback;

    public final String fileName;

    public DownloadResultWrapper(BaseResultCallback callback, String fileName) {
        this.callback = callback;
        this.fileName = fileName;
    }

    @Override
    public void init(DownloadData data) {
    }

    @Override
    public void start(DownloadData data) {
        AppLogger.info(true, ApkUpgradeUtils.getLogTag(), "download start");
        callback.onResult(1001, fileName, Float.valueOf(0.0f));
    }

    @Override
    public void progress(DownloadData data, float progress, long downloadedSize, long totalSize) {
        callback.onResult(1007, fileName, Float.valueOf(progress));
    }

    @Override
    public void pause(DownloadData data) {
        callback.onResult(1002, fileName, null);
    }

    @Override
    public void done(DownloadData data) {
        AppLogger.info(true, ApkUpgradeUtils.getLogTag(), "download done");
        callback.onResult(1005, fileName, Float.valueOf(1.0f));
    }

    @Override
    public void error(DownloadData data, String errorMsg) {
        AppLogger.info(true, ApkUpgradeUtils.getLogTag(), "download error");
        callback.onResult(1006, "App download error:" + errorMsg, null);
    }

    @Override
    public void repeat(DownloadData data) {
        // The same download is already running; its own listener reports the result.
        AppLogger.info(true, ApkUpgradeUtils.getLogTag(), "download already running");
    }
}
