/*
 * Handles a tap on one banner page. It keeps the adapter, the page position and the page's data
 * object, and sends each tap either to the item listener held by the adapter or to a web page
 * opened from the advertisement's link.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.entity.lottery.entity.AdvertisementSpaceEntity;
import com.huawei.smarthome.common.ui.view.BannerViewPager;

/**
 * Click on a banner picture: a clickable advertisement opens its link.
 */
public class BannerItemClickListener implements View.OnClickListener {
    private static final String TAG = "BannerItemClickListener";

    public final BannerViewPager.BannerAdapter<?> adapter;

    public final int position;

    public final Object data;

    public BannerItemClickListener(BannerViewPager.BannerAdapter<?> adapter, int position, Object data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        // Data that is not an advertisement, or a missing view, is ignored, so the cast below is
        // only reached for advertisements.
        if (!(data instanceof AdvertisementSpaceEntity) || view == null) {
            return;
        }
        AdvertisementSpaceEntity entity = (AdvertisementSpaceEntity) data;
        // A page that set its own item listener on the adapter handles the tap itself.
        if (adapter.dataListener != null) {
            ((BannerViewPager.ItemDataListener<AdvertisementSpaceEntity>) adapter.dataListener)
                .onItemClick(position, entity);
            return;
        }
        // Without a page listener, only an advertisement marked clickable with a non-empty link
        // opens; any other tap does nothing.
        if (!entity.isClickAble() || TextUtils.isEmpty(entity.getPictureLink())) {
            return;
        }
        Logger2.info(true, TAG, "banner click ", position);
        // The link opens from the tapped view's context.
        WebUtil.openUrl(view.getContext(), entity.getPictureLink(), false);
    }
}
