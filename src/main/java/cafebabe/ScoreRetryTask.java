package cafebabe;

import android.view.View;

import com.huawei.smarthome.score.fragment.MyScoreFragment;

/**
 * Loading timeout of the score history (posted 15 s after the list starts loading): if nothing has
 * been shown by then, the loading view gives way to the network error view, whose tap retries.
 */
public class ScoreRetryTask implements Runnable {
    public final MyScoreFragment fragment;

    public ScoreRetryTask(MyScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.hasContent || fragment.loadingLayout == null
            || fragment.loadingLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        fragment.loadingLayout.setVisibility(View.GONE);
        if (fragment.networkErrorLayout != null) {
            fragment.networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }
}
