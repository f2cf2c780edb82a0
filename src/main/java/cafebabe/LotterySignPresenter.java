package cafebabe;

/**
 * Presenter of the lottery draw: keeps the record of the running draw (when it started and
 * whether its result has come), which the card tap sets before the draw request goes out.
 */
public class LotterySignPresenter {
    public final DrawRecord drawRecord = new DrawRecord();

    /**
     * The running draw.
     */
    public static class DrawRecord {
        public long drawStartTime;

        public boolean drawFinished = true;
    }
}
