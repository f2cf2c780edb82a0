package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.homepage.homepagelist.TabListView;

/**
 * Pager of the home device tabs: the category list learns the page shown (its refreshes and its
 * button wait for page 1); a page reached by swiping becomes the current position and highlights
 * its sub tab.
 */
public class HomeDeviceTabPageListener implements ViewPager.OnPageChangeListener {
    public final TabListView tabListView;

    public HomeDeviceTabPageListener(TabListView tabListView) {
        this.tabListView = tabListView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabListView.mCategoryList.setCurrentPage(position);
        tabListView.mCategoryList.updateCategoryButtonVisibility();
        // A tab click stores its position before moving the pager; only a swipe to another page
        // still has to select the sub tab.
        if (position == tabListView.mCurrentPosition) {
            return;
        }
        tabListView.mCurrentPosition = position;
        TabListView.selectSubTab(tabListView, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
