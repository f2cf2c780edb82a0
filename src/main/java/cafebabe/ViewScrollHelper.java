package cafebabe;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Scroll helpers for the drag auto-scroll of the home device list.
 */
public class ViewScrollHelper {
    private ViewScrollHelper() {
    }

    /**
     * Collapses the app bar for a downward auto-scroll of scrollY px and tells whether it is out of
     * the way: true when the part of the bar still shown (its scroll range less the offset already
     * scrolled) fits into scrollY, or when there is no bar.
     */
    public static boolean canHideAppBar(AppBarLayout appBarLayout, int scrollY, int verticalOffset) {
        if (appBarLayout == null) {
            return true;
        }
        int shownHeight = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
        if (shownHeight <= scrollY) {
            return true;
        }
        appBarLayout.setExpanded(false, true);
        return false;
    }
}
