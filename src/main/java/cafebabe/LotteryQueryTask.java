package cafebabe;

/**
 * Retry of the lottery configuration query after a timeout: asks again with one retry fewer.
 */
public class LotteryQueryTask implements Runnable {
    private final BaseResultCallback callback;

    private final int retryCount;

    /**
     * control is the cloud service the query belongs to; the retry goes through ScoreAwardApi again.
     */
    public LotteryQueryTask(CloudServiceControl control, BaseResultCallback callback, int retryCount) {
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        ScoreAwardApi.queryLotteryInfo(callback, retryCount - 1);
    }
}
