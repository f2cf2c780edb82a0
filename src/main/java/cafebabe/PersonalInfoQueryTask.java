package cafebabe;

/**
 * Retry of the personal score query after a -2 answer: the query runs again, one retry less, in
 * the device's time zone (the one score queries are made in, MessageConverter.getDefault()).
 */
public class PersonalInfoQueryTask implements Runnable {
    public final CloudServiceControl control;

    public final ResultCallback2 callback;

    public final int retryCount;

    public PersonalInfoQueryTask(CloudServiceControl control, ResultCallback2 callback, int retryCount) {
        this.control = control;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        ScoreApi2.queryPersonalInfo(MessageConverter.getDefault(), callback, retryCount - 1);
    }
}
