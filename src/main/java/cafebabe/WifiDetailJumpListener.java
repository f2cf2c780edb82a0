/*
 * Runs when the banner's press animation finishes, so the card is back at full size before the
 * control page is requested for the held router entity. The banner view and context are kept as
 * fields, but this callback does not use them.
 */
package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.wificenter.WifiCenterBannerView;

/**
 * End of the tap animation on the Wi-Fi center banner: the card's scale is restored and the
 * router's control (Wi-Fi detail) page opens.
 */
public class WifiDetailJumpListener extends AnimatorListenerAdapter {
    private static final String TAG = "WifiDetailJumpListener";

    public final WifiCenterBannerView bannerView;

    public final View cardView;

    public final AiLifeDeviceEntity deviceEntity;

    public final Context context;

    public WifiDetailJumpListener(WifiCenterBannerView bannerView, View cardView, AiLifeDeviceEntity deviceEntity,
            Context context) {
        this.bannerView = bannerView;
        this.cardView = cardView;
        this.deviceEntity = deviceEntity;
        this.context = context;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // With no card view, only the page jump runs.
        if (cardView != null) {
            cardView.setScaleX(1.0f);
            cardView.setScaleY(1.0f);
        }
        // The jump's result is only logged with its code, so a failed open leaves the card as it
        // is.
        DeviceJumpHelper2.INSTANCE.jumpToDeviceControlPage(deviceEntity, 0,
            (code, message, result) -> AppLogger.info(true, TAG, "open wifi detail page ", code));
    }
}
