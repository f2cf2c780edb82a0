/*
 * Builds the whole-house water banner's name, tap link and shown values. loadData looks the banner
 * up by groupId, keeps its action name and parameter as the link, then calls refresh. refresh runs
 * the parent refresh first, then reads the device list into a new set of values.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * Data of the whole-house water banner: its name, where a tap leads, and the values its devices
 * report.
 */
public class WaterBannerData extends DeviceGroupBase {
    public BannerConfig bannerConfig;

    public String bannerName;

    public WaterQualityInfo waterQualityInfo = new WaterQualityInfo();

    public WaterBannerData() {
        super("water");
    }

    /**
     * Reads the banner's configuration and the values of its devices.
     */
    public void loadData() {
        BannerInfo bannerInfo = BannerUtil.getBannerByType(groupId);
        bannerName = BannerUtil.getLocalizedBannerName(bannerInfo);
        // bannerConfig is replaced only when a banner is found, so a failed lookup keeps any
        // earlier link, while bannerName is set from the lookup either way.
        if (bannerInfo != null) {
            BannerConfig config = new BannerConfig();
            config.linkType = bannerInfo.actionName;
            config.linkUrl = bannerInfo.actionParam;
            bannerConfig = config;
        }
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // A new object is filled and assigned at the end, so a value no device reports any more
        // becomes null instead of keeping its old text.
        WaterQualityInfo info = new WaterQualityInfo();
        List<AiLifeDeviceEntity> list = devices;
        if (list != null) {
            // The first device that reports a value gives it.
            for (AiLifeDeviceEntity device : list) {
                if (info.temperature == null) {
                    info.temperature = valueOf("temperature", device);
                }
                if (info.softWaterQuantity == null) {
                    info.softWaterQuantity = valueOf("softWaterQuantity", device);
                }
                if (info.purifiedWaterQuantity == null) {
                    info.purifiedWaterQuantity = valueOf("purifiedWaterQuantity", device);
                }
            }
        }
        waterQualityInfo = info;
    }

    private String valueOf(String command, AiLifeDeviceEntity device) {
        String value = BannerUtil.getCommandForDevice(groupId, command, device);
        // An empty answer counts as not reported, so the loop goes on to later devices for that
        // value; for example, if the first device gives "" for temperature and the second gives
        // "45", the temperature is "45".
        return TextUtils.isEmpty(value) ? null : value;
    }
}
