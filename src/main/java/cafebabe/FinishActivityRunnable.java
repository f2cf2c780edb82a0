/*
 * Finishes the activity given at construction each time the task is run.
 */
package cafebabe;

import android.app.Activity;

/**
 * 关闭Activity的任务
 */
public final class FinishActivityRunnable implements Runnable {
    public final Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
