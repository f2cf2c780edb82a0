package cafebabe;

/**
 * The GlobalFeedManager argument is not kept, and run only posts jump_to_mine_fragment.
 */
public class DelayedFeedRunnable implements Runnable {
    public DelayedFeedRunnable(GlobalFeedManager feedManager2) {
    }

    @Override // java.lang.Runnable
    public void run() {
        SharedHelpers.postNewEvent("jump_to_mine_fragment");
    }
}
