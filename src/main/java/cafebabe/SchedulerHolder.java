/*
 * Holds a singleton through InstanceHolder, created when that class is first used, with an
 * executor and a volatile state flag.
 */
package cafebabe;

import java.util.concurrent.ScheduledExecutorService;

/**
 * 调度器类,保存调度器的方式
 *
 */
public class SchedulerHolder {
    public static class InstanceHolder {
        public static SchedulerHolder INSTANCE = new SchedulerHolder();
    }

    public ScheduledExecutorService executor;
    public volatile int state = 0;
}
