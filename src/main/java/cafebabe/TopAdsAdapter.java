package cafebabe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huawei.uikit.hwviewpager.widget.HwPagerAdapter;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

import java.util.List;

/**
 * Pages of the top ads of the vmall home: one image per ad, from the vmall image root; a tap
 * opens the ad's link.
 */
public class TopAdsAdapter extends HwPagerAdapter {
    private final Context context;

    private final List<AdsContent> ads;

    /**
     * Root of the vmall images, put before each ad's image path.
     */
    public String rootPath;

    public TopAdsAdapter(Context context, List<AdsContent> ads, String rootPath) {
        this.context = context;
        this.ads = ads;
        this.rootPath = rootPath;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AdsContent ad = ads.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DeviceImageLoader.loadImage(imageView, (rootPath == null ? "" : rootPath) + ad.getImageUrl());
        String link = ad.getContentLink();
        imageView.setOnClickListener(view -> CategoryNavigator.navigateTo(context, link));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The ads list is replaced on every load, so the pages are always built again.
        return POSITION_NONE;
    }
}
