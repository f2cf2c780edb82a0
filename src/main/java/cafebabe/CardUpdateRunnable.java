/*
 * Holds the card view, the host it was bound to when this runnable was made, and that host's
 * sub-devices; run first checks that the card still shows that host, then writes the host's state
 * and the online and offline sub-device counts into the card's text views, skipping any view that
 * is null.
 */
package cafebabe;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlBannerCardView;

import java.util.List;

/**
 * Fills a center-control card on the UI thread: the host's online state and how many of its
 * sub-devices are online and offline (the offline line only when some are).
 */
public class CardUpdateRunnable implements Runnable {
    public final CenterControlBannerCardView cardView;

    public final List<AiLifeDeviceEntity> devices;

    /**
     * The host the card showed when the runnable was made; run compares it by identity, not by
     * device id.
     */
    public final AiLifeDeviceEntity device;

    public CardUpdateRunnable(CenterControlBannerCardView cardView, List<AiLifeDeviceEntity> devices,
        AiLifeDeviceEntity device) {
        this.cardView = cardView;
        this.devices = devices;
        this.device = device;
    }

    @Override
    public void run() {
        // The holder may have been bound to another host while the sub-devices were fetched.
        if (cardView == null || device == null || cardView.mAiLifeDeviceEntity != device) {
            return;
        }
        Context context = cardView.mCardView.getContext();
        // Only a status equal to "offline", ignoring case, counts as offline; any other value,
        // null included, counts as online.
        boolean isHostOffline = "offline".equalsIgnoreCase(device.getStatus());
        if (cardView.mHostStateView != null) {
            cardView.mHostStateView.setText(isHostOffline ? R.string.house_offline : R.string.house_online);
        }
        int online = 0;
        int offline = 0;
        if (devices != null) {
            // Example: entries with statuses "online", "OFFLINE", null, plus one null entry give
            // online 2 and offline 1, since null entries are skipped.
            for (AiLifeDeviceEntity subDevice : devices) {
                if (subDevice == null) {
                    continue;
                }
                if ("offline".equalsIgnoreCase(subDevice.getStatus())) {
                    offline++;
                } else {
                    online++;
                }
            }
        }
        if (cardView.mOnlineSubDeviceCountView != null) {
            // The count chooses the plural form and is also formatted into the text.
            cardView.mOnlineSubDeviceCountView.setText(context.getResources()
                .getQuantityString(R.plurals.house_summary_device_size, online, online));
        }
        if (cardView.mOfflineSubDeviceCountView != null) {
            // With no offline sub-devices the line is hidden rather than showing a zero count.
            if (offline > 0) {
                cardView.mOfflineSubDeviceCountView.setText(context.getResources()
                    .getQuantityString(R.plurals.house_offline_device_status, offline, offline));
                cardView.mOfflineSubDeviceCountView.setVisibility(View.VISIBLE);
            } else {
                cardView.mOfflineSubDeviceCountView.setVisibility(View.GONE);
            }
        }
    }
}
