// Stand-in for AndroidX DefaultItemAnimator (not served as a jar): item changes in this stand-in
// RecyclerView take effect at once, so no animation is ever pending or running.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
    @Override
    public void runPendingAnimations() {
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
