/*
 * Runs on the looper passed in. For a message whose what is 1, it calls onFinished on the
 * AsyncTaskBase carried in obj; every message then also goes to the base handler.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        AsyncTaskRunner.AsyncTaskBase task = (AsyncTaskRunner.AsyncTaskBase) message.obj;
        int what = message.what;
        if (what == 1) {
            task.onFinished();
        }
        super.handleMessage(message);
    }

    public MessageHandler(AsyncTaskRunner runner, Looper looper) {
        super(looper);
    }
}
