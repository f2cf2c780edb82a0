/*
 * Reads the host's selectedIndex at layout time, sets that tab's scrolling offset to zero and
 * selects it; removing itself keeps later layouts from resetting the chosen tab.
 */
package cafebabe;

import android.view.ViewTreeObserver;

/**
 * Restores the selected sub tab once the layout is done, then unregisters itself.
 */
public class SubTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScoreMainViewHolder subTabHost;

    public SubTabLayoutListener(ScoreMainViewHolder tabHost) {
        this.subTabHost = tabHost;
    }

    @Override
    public void onGlobalLayout() {
        int position = subTabHost.selectedIndex;
        subTabHost.subTabLayout.setSubTabScrollingOffsets(position, 0.0F);
        subTabHost.subTabLayout.setSubTabSelected(position);
        subTabHost.subTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
