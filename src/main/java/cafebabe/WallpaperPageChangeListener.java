package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.homepage.activity.WallpaperManagerActivity;

/**
 * Keeps the sub-tabs of the wallpaper manager in step with its pager: the indicator follows the
 * scroll and the page shown selects its tab.
 */
public class WallpaperPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WallpaperManagerActivity activity;

    public WallpaperPageChangeListener(WallpaperManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (activity.subTabWidget != null) {
            activity.subTabWidget.setSubTabScrollingOffsets(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.subTabWidget != null) {
            activity.subTabWidget.setSubTabSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
