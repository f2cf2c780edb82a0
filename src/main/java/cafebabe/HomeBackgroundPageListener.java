/*
 * Keeps the activity in step with the wallpaper pager: when a page is selected, the activity
 * records its position and refreshes its app bar theme and exchange view.
 */
package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.homepage.activity.HomeBackgroundViewActivity;

/**
 * 页面管理监听
 */
public class HomeBackgroundPageListener implements ViewPager.OnPageChangeListener {
    public final HomeBackgroundViewActivity mActivity;

    public HomeBackgroundPageListener(HomeBackgroundViewActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before either update call runs.
        this.mActivity.mWallpaperPosition = position;
        this.mActivity.updateAppBarTheme();
        this.mActivity.updateExchangeView();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
