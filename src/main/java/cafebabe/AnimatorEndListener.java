/*
 * Runs the end of a RecyclerView item removal animation for ClassifyItemAnimator. On start it
 * reports that the removal is starting; on end it resets the view and reports the removal
 * finished.
 */
package cafebabe;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.classify.ClassifyItemAnimator;

public class AnimatorEndListener extends ClassifyItemAnimator.ViewAnimatorListener {

    public final RecyclerView.ViewHolder holder;

    public final ViewPropertyAnimatorCompat animatorCompat;

    public final ClassifyItemAnimator animator;

    public AnimatorEndListener(ClassifyItemAnimator classifyItemAnimator, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorCompat viewPropertyAnimatorCompat) {
        super(null);
        this.animator = classifyItemAnimator;
        this.holder = viewHolder;
        this.animatorCompat = viewPropertyAnimatorCompat;
    }

    @Override
    public void onAnimationEnd(View view) {
        // Removing the listener first stops a later animation on the same view from running this
        // end logic again.
        this.animatorCompat.setListener(null);
        if (view != null) {
            view.setAlpha(1.0f);
        }
        ClassifyItemAnimator classifyItemAnimator = this.animator;
        // The holder is reported finished before it leaves removingHolders, so
        // dispatchFinishedIfDone sees the set without it and can report all animations done once
        // nothing is left.
        classifyItemAnimator.dispatchRemoveFinished(this.holder);
        classifyItemAnimator.removingHolders.remove(this.holder);
        ClassifyItemAnimator.dispatchFinishedIfDone(classifyItemAnimator);
    }

    @Override
    public void onAnimationStart(View view) {
        this.animator.dispatchRemoveStarting(this.holder);
    }
}
