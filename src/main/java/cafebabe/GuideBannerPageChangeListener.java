package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.app.devicecontrol.view.GuideBannerView;

/**
 * Moves the guide banner's selected dot and top texts to the page shown.
 */
public class GuideBannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final GuideBannerView bannerView;

    public GuideBannerPageChangeListener(GuideBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onPageSelected(int position) {
        GuideBannerView.updateSelectPosition(bannerView, position);
    }
}
