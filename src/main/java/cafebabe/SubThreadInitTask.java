package cafebabe;

import com.huawei.smarthome.common.db.DataBaseCacheUtil;

/**
 * Start-up work of the main process run off the main thread: loads the cached login row and starts
 * the database cache's sync thread, which DataBaseCacheUtil.syncNow posts to.
 */
public class SubThreadInitTask implements Runnable {
    /**
     * The initializer argument is accepted but not kept.
     */
    public SubThreadInitTask(HiScenarioInitializer initializer) {
    }

    @Override
    public void run() {
        DataBaseCacheUtil.preload();
    }
}
