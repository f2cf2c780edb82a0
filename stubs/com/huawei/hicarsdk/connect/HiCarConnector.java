// Stand-in for the HiCar SDK connector (not served as a jar; its members keep the library's
// obfuscated names): only what this app calls.
// The HiCar car service is not part of this build, so the connector never binds: tasks handed to
// it wait in its queue.
package com.huawei.hicarsdk.connect;

import android.content.Context;

import cafebabe.HiCarTask;

import java.util.ArrayList;
import java.util.List;

public final class HiCarConnector {
    private static volatile HiCarConnector sInstance;

    /**
     * The binder of the car service; null while not bound.
     */
    public Object b;

    private final List<HiCarTask> mPendingTasks = new ArrayList<>();

    private HiCarConnector() {
    }

    /**
     * The connector of the process.
     */
    public static HiCarConnector a(Context context) {
        if (sInstance == null) {
            synchronized (HiCarConnector.class) {
                if (sInstance == null) {
                    sInstance = new HiCarConnector();
                }
            }
        }
        return sInstance;
    }

    /**
     * Whether the car service is bound.
     */
    public boolean a() {
        return b != null;
    }

    /**
     * Keeps a task until the car service is bound.
     */
    public synchronized void a(HiCarTask task) {
        mPendingTasks.add(task);
    }
}
