package cafebabe;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.smarthome.common.entity.lottery.entity.AdvertisementSpaceEntity;
import com.huawei.smarthome.common.entity.lottery.entity.LotteryConfigEntity;
import com.huawei.smarthome.common.ui.view.BannerViewPager;
import com.huawei.smarthome.lottery.activity.LotterySignActivity;

import java.util.List;

/**
 * The advertisement module of the sign-in lottery page: a banner of the activity's advertisement
 * pictures from its configuration, which turns to the next picture every five seconds while the
 * page is shown (message 1000, started in onStart and stopped in onStop).
 */
public class AwardController {
    private static final String TAG = "AwardController";

    private static final int MSG_NEXT_BANNER = 1000;

    private static final long BANNER_INTERVAL_MS = 5000L;

    public final LotterySignActivity activity;

    public final FrameLayout bannerLayout;

    public final BannerViewPager bannerView;

    public final AdvertisementBannerHelper.PictureBannerAdapter bannerAdapter;

    /**
     * Whether the banner turns; the page sets it while it is shown.
     */
    public volatile boolean isStarted;

    public final BannerHandler handler;

    public AwardController(LotterySignActivity activity) {
        this.activity = activity;
        bannerLayout = new FrameLayout(activity);
        bannerView = new BannerViewPager(activity);
        bannerLayout.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerAdapter = new AdvertisementBannerHelper.PictureBannerAdapter(activity);
        bannerView.setAdapter(bannerAdapter);
        bannerLayout.setVisibility(View.GONE);
        handler = new BannerHandler(this);
        SignController.addToPageBody(activity, bannerLayout);
    }

    /**
     * Shows the configuration's advertisement pictures; without any the banner is hidden.
     */
    public void setConfigData(LotteryConfigEntity config) {
        List<AdvertisementSpaceEntity> spaces = config == null ? null : config.getAdvertisementSpaceList();
        bannerAdapter.items.clear();
        if (spaces != null) {
            for (AdvertisementSpaceEntity space : spaces) {
                if (space != null) {
                    bannerAdapter.items.add(space);
                }
            }
        }
        bannerAdapter.itemCount = bannerAdapter.items.size();
        AppLogger.info(true, TAG, "setConfigData banner count = ", bannerAdapter.itemCount);
        bannerAdapter.notifyDataSetChanged();
        bannerView.setIndicatorDotNumber(bannerAdapter.itemCount);
        bannerLayout.setVisibility(bannerAdapter.itemCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns the banner while the controller is started.
     */
    public static class BannerHandler extends WeakHandler<AwardController> {
        public BannerHandler(AwardController controller) {
            super(controller, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(AwardController controller, Message message) {
            if (controller == null || message == null || message.what != MSG_NEXT_BANNER || !controller.isStarted) {
                return;
            }
            controller.bannerView.scrollToNextPage();
            sendEmptyMessageDelayed(MSG_NEXT_BANNER, BANNER_INTERVAL_MS);
        }
    }
}
