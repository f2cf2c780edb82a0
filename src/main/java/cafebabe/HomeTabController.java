package cafebabe;

import androidx.fragment.app.Fragment;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.homepage.fragment.HomeMainFragment;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;

/**
 * The home tab (page 0) of the main page: refresh() redraws the home page's visible views when
 * that tab shows the home page. Nothing happens while the tab is not built yet.
 */
public class HomeTabController {
    private final MainActivity activity;

    public HomeTabController(MainActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        if (activity.pagerAdapter == null) {
            return;
        }
        Fragment fragment = activity.pagerAdapter.getFragment(0);
        if (!(fragment instanceof HomeMainFragment) || !fragment.isAdded()) {
            return;
        }
        HomeMainFragment homeMainFragment = (HomeMainFragment) fragment;
        Fragment current = homeMainFragment.getFragmentByTag(homeMainFragment.currentFragmentTag);
        if (current instanceof HomePageFragment) {
            ((HomePageFragment) current).refreshVisibleViews();
        }
    }
}
