package cafebabe;

/**
 * Retry of the personal score query after a -2 answer: the query runs again, one retry less, in
 * the device's time zone (the one score queries are made in, MessageConverter.getDefault()).
 */
public class PersonalInfoQueryTask implements Runnable {
    public final CloudServiceControl control;

    public final BaseResultCallback callback;

    public final int retryCount;

    public PersonalInfoQueryTask(CloudServiceControl control, BaseResultCallback callback, int retryCount) {
        this.control = control;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        ScoreAwardApi.queryPersonalInfo(MessageConverter.getDefault(), callback, retryCount - 1);
    }
}
