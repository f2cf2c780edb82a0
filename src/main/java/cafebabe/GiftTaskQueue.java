package cafebabe;

/**
 * The exchange page's count-down controller, started and stopped with the page.
 */
public class GiftTaskQueue extends GiftController {
    public boolean isQueueEmpty() {
        return holderMap.isEmpty();
    }

    public void startListener() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Stops the ticks; the watched cards stay for the next start.
     */
    public void removeTask() {
        handler.removeMessages(0);
    }

    /**
     * Stops the ticks and forgets the cards of the destroyed page.
     */
    public void removeView() {
        removeTask();
        holderMap.clear();
    }
}
