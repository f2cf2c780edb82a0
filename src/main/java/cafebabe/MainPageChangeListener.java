/*
 * Relays the main ViewPager's events to MainActivity. Scroll state changes, and scrolls while page
 * 0 is the leftmost visible page, refresh the home fragments; a scroll at the current page may
 * post the user guide. Selecting a page posts a page-switch event, records the tab on the
 * activity, switches to it and reports the switch.
 */
package cafebabe;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.adapter.MyFragmentPagerAdapter;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.fragment.HomeMainFragment;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        MainActivity.refreshHomeFragments(this.activity);
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page, so 0 means the home page is at least partly on
        // screen.
        if (position == 0) {
            MainActivity.refreshHomeFragments(this.activity);
        }
        MainActivity mainActivity = this.activity;
        int currentItem = mainActivity.viewPager.getCurrentPage();
        if (ConnectionState.getInstance().isDeepLinkStart()) {
            AppLogger.info(true, MainActivity.TAG, "handleOnPageScrolled: main : deepLink pull up app does not show user guide");
        } else if (CustCommUtil.isFeatureEnabled("userGuide") && position == currentItem) {
            mainActivity.bottomNavigation.post(new PageGuideRunnable(mainActivity, currentItem));
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        AppLogger.info(true, MainActivity.TAG, "onPageSelected, mPosition = ", Integer.valueOf(position));
        // Page 3 requests tab data only outside the global region; the result is ignored.
        if (position == 3) {
            if (!CustCommUtil.isGlobalRegion()) {
                TabDataRequester.request("", new BaseResultCallback() {
                    @Override
                    public void onResult(int errorCode, String message, @Nullable Object response) {
                        // the result is not used here
                    }
                });
            }
        } else if (position == 0) {
            MyFragmentPagerAdapter myFragmentPagerAdapter = this.activity.pagerAdapter;
            if (myFragmentPagerAdapter != null) {
                Fragment fragment = myFragmentPagerAdapter.getFragment(0);
                if (fragment instanceof HomeMainFragment && fragment.isAdded()) {
                    HomeMainFragment homeMainFragment = (HomeMainFragment) fragment;
                    Fragment findFragmentByTag = homeMainFragment.getChildFragmentManager().findFragmentByTag("fragment_tag_home");
                    if (!(findFragmentByTag instanceof HomePageFragment)) {
                        homeMainFragment.getChildFragmentManager().findFragmentByTag("fragment_tag_login");
                    }
                }
            }
        }
        // The event value is true only when page 2 is selected.
        EventDispatcher.post(new EventDispatcher.Event("content_page_switch", Boolean.valueOf(position == 2)));
        // currentTab is recorded before switchTab runs.
        this.activity.currentTab = position;
        this.activity.switchTab(Integer.valueOf(position));
        DeviceReporter.reportFragmentSwitch(position);
    }
}
