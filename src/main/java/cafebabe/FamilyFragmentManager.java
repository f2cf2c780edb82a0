package cafebabe;

import android.app.Activity;
import android.os.Handler;

/**
 * Loader of the "my QR code" page: asks for the network time the member code is stamped with and
 * answers the page's handler with 2000001 (time loaded) or 2000002 (failed).
 */
public class FamilyFragmentManager {
    /**
     * Told when the page is to be closed.
     */
    public interface OnFinishListener {
        void onFinish();
    }

    public final Activity activity;

    /**
     * The page's handler; set to null when the page goes, so late answers are dropped.
     */
    public Handler handler;

    public OnFinishListener callback;

    private String networkTime;

    public FamilyFragmentManager(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void start() {
        // The network time service of the member code is not in the tree: the page gets the failure answer.
        networkTime = null;
        Handler target = handler;
        if (target != null) {
            target.sendEmptyMessage(2000002);
        }
    }

    public String getNetworkTime() {
        return networkTime;
    }
}
