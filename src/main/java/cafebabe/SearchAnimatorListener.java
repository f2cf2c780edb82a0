/*
 * An animator listener that acts only on start; the other callbacks keep the adapter's empty
 * bodies.
 */
package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.huawei.zhixuan.sapplibrary.ui.activity.SearchActivity;

/**
 * The hot-word area of the search page appears when its slide-in starts.
 */
public class SearchAnimatorListener extends AnimatorListenerAdapter {
    public final SearchActivity activity;

    public SearchAnimatorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A page without the hot-word layout is skipped, so the animation still runs without
        // failing.
        if (activity.hotLayout != null) {
            activity.hotLayout.setVisibility(View.VISIBLE);
        }
    }
}
