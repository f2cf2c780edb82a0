package cafebabe;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the score page's award categories: a page reached by swiping selects its sub tab, and the
 * pager measures the new page's height again.
 */
public class AwardPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ScoreMainViewHolder owner;

    public AwardPageChangeListener(ScoreMainViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are reversed for right-to-left layouts; getRealPosition maps a page back to its tab.
        int tabIndex = owner.getRealPosition(position);
        owner.selectedTabId = tabIndex;
        owner.subTabWidget.setSubTabSelected(tabIndex);
        owner.viewPager.commitHeight();
        owner.viewPager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
