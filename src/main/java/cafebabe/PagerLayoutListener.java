package cafebabe;

import android.view.ViewTreeObserver;

/**
 * Shows the award category page chosen before the score page's pager was laid out, once the layout
 * is done, then unregisters itself.
 */
public class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ScoreMainViewHolder holder;

    private final int index;

    public PagerLayoutListener(ScoreMainViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        holder.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        holder.viewPager.setCurrentItem(index);
    }
}
