package cafebabe;

import com.huawei.smarthome.httpclient.net.out.DownloadData;

/**
 * Follows one file download from start to end.
 */
public interface DownloadStateListener {
    void init(DownloadData data);

    void start(DownloadData data);

    /**
     * @param progress the share done, 0 to 1
     */
    void progress(DownloadData data, float progress, long downloadedSize, long totalSize);

    void pause(DownloadData data);

    void done(DownloadData data);

    void error(DownloadData data, String errorMsg);

    /**
     * The file was downloaded before and is not fetched again.
     */
    void repeat(DownloadData data);
}
