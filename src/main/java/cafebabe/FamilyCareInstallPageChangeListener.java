package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.laboratory.activity.FamilyCareInstallDeviceActivity;

/**
 * Keeps the family care install guide's isLastPage flag in step with the page shown, so its button
 * either advances the guide or opens the family care page.
 */
public class FamilyCareInstallPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final FamilyCareInstallDeviceActivity activity;

    public FamilyCareInstallPageChangeListener(FamilyCareInstallDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.isLastPage = position == activity.pageViews.size() - 1;
    }
}
