package cafebabe;

import com.huawei.smarthome.lottery.fragment.MyAwardFragment;

/**
 * Ends the loading state of an award tab 15 s after it opened: a tab that still has no awards by
 * then shows its empty page.
 */
public class AwardLoadingTimeoutRunnable implements Runnable {
    public final MyAwardFragment fragment;

    public AwardLoadingTimeoutRunnable(MyAwardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.awardList == null || fragment.awardList.isEmpty()) {
            fragment.showEmptyView();
        }
    }
}
