/*
 * Lazily created, process-wide holder of a list of activities, reached through getInstance.
 */
package cafebabe;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class AppActivityStack {
    public static final Object LOCK = new Object();
    public static volatile AppActivityStack sAppActivityStack = null;
    public List<Activity> mActivities;

    public AppActivityStack() {
        this.mActivities = new LinkedList<>();
    }

    /**
     * Double-checked locking: the volatile field plus the second null check under LOCK mean only
     * one instance is built, even when threads race on first use.
     */
    public static AppActivityStack getInstance() {
        if (sAppActivityStack == null) {
            synchronized (LOCK) {
                if (sAppActivityStack == null) {
                    sAppActivityStack = new AppActivityStack();
                }
            }
        }
        return sAppActivityStack;
    }
}
