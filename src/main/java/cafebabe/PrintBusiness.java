package cafebabe;

import android.content.Context;
import android.os.Messenger;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The print business of the messenger process: the context that binds the print app's messenger
 * service and the callback of the running print. Once the print app's messenger is connected the
 * print is exchanged with it; the messages of that exchange are not in the sources, so the print
 * ends as failed there.
 */
public final class PrintBusiness {
    private static final String TAG = "bn1";

    public static volatile Context context;

    public static volatile PrintCallback printCallback;

    private PrintBusiness() {
    }

    /**
     * The business for one print: keeps the context and the callback; null without them.
     */
    public static PrintBusiness create(Context context, PrintCallback callback) {
        if (context == null || callback == null) {
            Log.warn(true, TAG, "create: input params invalid");
            return null;
        }
        PrintBusiness.context = context;
        printCallback = callback;
        return new PrintBusiness();
    }

    /**
     * The print app's messenger is connected.
     */
    public void start(Messenger messenger) {
        PrintCallback callback = printCallback;
        if (callback == null) {
            return;
        }
        // The messages of the print exchange with the print app are not in the sources.
        Log.warn(true, TAG, "print exchange not available");
        callback.onFailure(-1, "print exchange not available");
    }

    /**
     * The print app's messenger went away before the print ended.
     */
    public void onDisconnected() {
        PrintCallback callback = printCallback;
        if (callback != null) {
            callback.onFailure(-1, "print service disconnected");
        }
    }
}
