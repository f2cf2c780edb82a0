package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.light.LightBannerAdapter;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.light.LightBannerCardView;

/**
 * Two taps under one name: an item of a TagPhotoLayout (opens its target id), and a room card of
 * the lights banner (opens the banner's action, as the banner's "more" button does; the card
 * holder is not needed for that).
 */
public class ItemClickListener implements View.OnClickListener {
    public final TagPhotoLayout owner;
    public final String targetId;
    public final LightBannerAdapter lightAdapter;

    public ItemClickListener(TagPhotoLayout owner, String targetId) {
        this.owner = owner;
        this.targetId = targetId;
        this.lightAdapter = null;
    }

    public ItemClickListener(LightBannerAdapter lightAdapter, LightBannerCardView lightHolder) {
        this.owner = null;
        this.targetId = null;
        this.lightAdapter = lightAdapter;
    }

    @Override
    public void onClick(View v) {
        if (lightAdapter != null) {
            BannerInfo banner = lightAdapter.banner;
            if (banner != null && banner.actionName != null && banner.actionParam != null
                && !ClickGuard.isBlocked()) {
                ClickGuard.openBanner(banner, 0L);
            }
            return;
        }
        // 获取回调源对象
        TagPhotoLayout owner = this.owner;
        // Opens the target stored for this item, using the layout's context.
        CategoryNavigator.navigateTo(owner.context, targetId);
    }
}
