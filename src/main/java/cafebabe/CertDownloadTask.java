package cafebabe;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Looks for a newer root certificate store in the background and keeps it where CertFileLocator
 * finds it. The result says whether a store was saved.
 */
public class CertDownloadTask extends AsyncTask<Context, Void, Boolean> {
    private static final String TAG = NotificationUtils.withSecurityPrefix("CertDownloadTask");

    @Override
    protected Boolean doInBackground(Context... contexts) {
        if (contexts == null || contexts.length == 0 || contexts[0] == null) {
            return Boolean.FALSE;
        }
        // The server that serves the updated store is not in the sources: no store is downloaded.
        AppLogger.logInfo(true, TAG, "no certificate update source");
        return Boolean.FALSE;
    }
}
