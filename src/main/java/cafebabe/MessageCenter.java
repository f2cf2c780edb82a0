package cafebabe;

import android.os.Handler;

/**
 * The start-up message queue of the main pages: the handler of GdprAgreeWorker's thread
 * (message 1002 preloads the local plugins, 1003 the plugins of the plugin list).
 */
public final class MessageCenter {
    public static final Handler handler = GdprAgreeWorker.handler;

    private MessageCenter() {
    }
}
