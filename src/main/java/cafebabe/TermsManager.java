package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shared state of the terms check: the callback of the latest check and the handler that holds its
 * 3000 ms timeouts (166 for the version query, 167 for the sign query). A timeout that fires before
 * the query answers reports -1 to that callback; the query callbacks remove it when they answer in time.
 */
public class TermsManager {
    public static final TermsManager INSTANCE = new TermsManager();

    public volatile BaseResultCallback resultCallback;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseResultCallback callback = resultCallback;
            if ((msg.what == 166 || msg.what == 167) && callback != null) {
                AppLogger.info(true, "le4", "terms query timed out");
                callback.onResult(-1, "query timed out", "");
            }
        }
    };
}
