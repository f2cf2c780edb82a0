package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * Data of the whole-house Wi-Fi center banner: its localized name, the router device the banner
 * shows (the first of its devices in the current home) and that device's reported Wi-Fi quality
 * (0 best, 10 good, 20 poor; -1 when not reported).
 */
public class WifiCenterBannerData extends DeviceGroupBase {
    private static final int UNKNOWN_QUALITY = -1;

    public String bannerName;

    public int wifiQuality = UNKNOWN_QUALITY;

    private AiLifeDeviceEntity deviceEntity;

    public WifiCenterBannerData() {
        super("wifiCenter");
    }

    @Override
    public void refresh() {
        super.refresh();
        bannerName = BannerUtil.getLocalizedBannerName(BannerUtil.getBannerByType(groupId));
        List<AiLifeDeviceEntity> list = devices;
        deviceEntity = list == null || list.isEmpty() ? null : list.get(0);
        wifiQuality = UNKNOWN_QUALITY;
        if (deviceEntity != null) {
            String quality = BannerUtil.getCommandForDevice(groupId, "quality", deviceEntity);
            if (!TextUtils.isEmpty(quality)) {
                try {
                    wifiQuality = Integer.parseInt(quality.trim());
                } catch (NumberFormatException e) {
                    wifiQuality = UNKNOWN_QUALITY;
                }
            }
        }
    }

    public AiLifeDeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    /**
     * Offline when the banner has no device or its device reports "offline".
     */
    public boolean isOffline() {
        return deviceEntity == null || TextUtils.equals(deviceEntity.getStatus(), "offline");
    }
}
