package cafebabe;

import android.content.Context;

/**
 * Start-up work that hands the application context to the helpers that keep their own copy.
 */
public class ContextInitTask implements Runnable {
    public final Context context;

    /**
     * The initializer argument is accepted but not kept.
     */
    public ContextInitTask(HiScenarioInitializer initializer, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        DeviceIdUtils.initAppContext(context);
        ViewUtils.initFlingVelocity(context);
    }
}
