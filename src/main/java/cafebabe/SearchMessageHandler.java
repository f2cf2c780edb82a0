package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of the search page; each message goes to the page's callback.
 */
public class SearchMessageHandler extends Handler {
    public final MessageCallback callback;

    public SearchMessageHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        if (callback != null) {
            callback.handleMessage(message);
        }
    }

    /**
     * Takes the messages of the search page.
     */
    public interface MessageCallback {
        void handleMessage(Message message);
    }
}
