package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download started from the store page's web view is handed to the system (the browser or a
 * download app) by its address.
 */
public class FileDownloadListener implements DownloadListener {
    private static final String TAG = "FileDownloadListener";

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
        long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContextHelper.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AppLogger.warn(true, TAG, "no app for the download");
        }
    }
}
