package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;

import java.util.List;

/**
 * Takes the feeds of one product whose feed rules were just downloaded: the feed manager keeps
 * them under the product id and shows them for the product's devices.
 */
public class SingleFeedCallback implements BaseResultCallback {
    private static final String TAG = "SingleFeedCallback";

    public final GlobalFeedManager manager;

    public final String productId;

    public SingleFeedCallback(GlobalFeedManager manager, String productId) {
        this.manager = manager;
        this.productId = productId;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof List) || manager == null) {
            AppLogger.warn(true, TAG, "get single feed info failed ", errorCode);
            return;
        }
        List<FeedInfo> feeds = JsonUtils.toList(data, FeedInfo.class);
        if (feeds == null || feeds.isEmpty()) {
            return;
        }
        manager.mFeedInfoMap.put(productId, feeds);
        manager.insertFeedsForProduct(productId, feeds);
    }
}
