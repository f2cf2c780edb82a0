/*
 * Relays download events for the NFC guide videos to a result callback as codes: 201 with
 * progress, 200 on completion and 1006 on error. The callback must be non-null, because no method
 * checks it. pause, repeat, init and start do nothing.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.httpclient.net.out.DownloadData;

/**
 * nfc 引导视频下载监听函数
 */
public final class NfcGuideDownloadListener implements DownloadStateListener {
    public final BaseResultCallback callback;

    public NfcGuideDownloadListener(BaseResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 暂停监听
     */
    @Override
    public void pause(DownloadData data) {
    }

    /**
     * 错误监听
     */
    @Override
    public void error(DownloadData data, String errMsg) {
        // Reports 1006 for any failed download, without checking which file it was.
        this.callback.onResult(1006, "App download error:", null);
    }

    /**
     * 进度监听
     */
    @Override
    public void progress(DownloadData data, float progress, long totalLength, long totalSize) {
        // Progress is forwarded only for nfc_guide.mp4, while done also accepts the other two
        // videos.
        if (data == null || !TextUtils.equals(data.name, "nfc_guide.mp4")) {
            return;
        }
        this.callback.onResult(201, "nfc_guide.mp4", progress);
    }

    /**
     * 完成监听
     */
    @Override
    public void done(DownloadData data) {
        if (data != null) {
            String name = data.name;
            boolean isNfcVideo = TextUtils.equals(name, "nfc_guide.mp4")
                    || TextUtils.equals(name, "nfc_scan_register.mp4")
                    || TextUtils.equals(name, "nfc_all_done.mp4");
            if (isNfcVideo) {
                this.callback.onResult(200, data.name, null);
            }
        }
    }

    @Override
    public void repeat(DownloadData data) {
    }

    @Override
    public void init(DownloadData data) {
    }

    @Override
    public void start(DownloadData data) {
    }
}
