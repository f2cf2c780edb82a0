package cafebabe;

import android.view.View;

import com.huawei.smarthome.score.fragment.MyScoreFragment;

/**
 * Shows the result of one page of the score history on the UI thread. A failed page shows the
 * network error view when nothing is listed yet, else the footer's retry state (4); a loaded page
 * shows the list with the footer "all loaded" (3) when no more pages follow, else idle (2), or the
 * empty view when there are no records at all.
 */
public class ScoreUiUpdater implements Runnable {
    private static final int FOOTER_IDLE = 2;

    private static final int FOOTER_ALL_LOADED = 3;

    private static final int FOOTER_ERROR = 4;

    public final MyScoreFragment fragment;

    public ScoreUiUpdater(MyScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null || fragment.getView() == null) {
            return;
        }
        fragment.isInitialized = true;
        boolean isEmpty = fragment.splitRecords().isEmpty();
        if (fragment.loadStatus == FOOTER_ERROR) {
            if (isEmpty) {
                if (fragment.loadingLayout != null) {
                    fragment.loadingLayout.setVisibility(View.GONE);
                }
                if (fragment.networkErrorLayout != null) {
                    fragment.networkErrorLayout.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.showRecycler(FOOTER_ERROR);
            }
        } else if (isEmpty) {
            fragment.showEmpty();
        } else {
            fragment.showRecycler(fragment.hasMore ? FOOTER_IDLE : FOOTER_ALL_LOADED);
        }
    }
}
