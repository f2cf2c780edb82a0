package cafebabe;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler that runs posted work on the main thread.
 */
public class MainHandlerHelper {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
