/*
 * Retry task that, when run, repeats the request for its key with the same callback and a level
 * one lower, and reports its identify string as its identity.
 */
package cafebabe;

/**
 * 带标识的失败重试.
 */
public class IdentifiedRetryTask extends BaseTask2 {

    public final BaseResultCallback target;

    public final String key;

    public final int level;

    public final String identify;

    public IdentifiedRetryTask(HomeCloudManager homeManager, String key, BaseResultCallback target, int level,
        String identify) {
        this.key = key;
        this.target = target;
        this.level = level;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        // Each rerun lowers the level by one, e.g. a task built with level 3 requests with 2.
        HomeApi2.requestWithRetry(key, target, level - 1);
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
