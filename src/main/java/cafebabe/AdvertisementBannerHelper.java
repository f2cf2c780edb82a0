package cafebabe;

import android.content.Context;

import com.huawei.smarthome.common.entity.lottery.entity.AdvertisementSpaceEntity;
import com.huawei.smarthome.common.ui.view.BannerViewPager;

/**
 * The advertisement pictures of the banner pager.
 */
public final class AdvertisementBannerHelper {
    private AdvertisementBannerHelper() {
    }

    /**
     * Banner adapter whose items are advertisement spaces, shown as pictures.
     */
    public static class PictureBannerAdapter extends BannerViewPager.BannerAdapter<AdvertisementSpaceEntity> {
        public final Context context;

        public PictureBannerAdapter(Context context) {
            this.context = context;
        }

    }
}
