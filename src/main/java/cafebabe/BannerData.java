package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * Data of a whole-house banner that shows its devices as they are (the center control banner):
 * the banner's devices in the current home and its localized name, which is also its title.
 */
public class BannerData extends DeviceGroupBase {
    public List<AiLifeDeviceEntity> deviceList;

    public String bannerName;

    public String title;

    public BannerData(String groupId) {
        super(groupId);
    }

    @Override
    public void refresh() {
        super.refresh();
        deviceList = devices;
        bannerName = BannerUtil.getLocalizedBannerName(BannerUtil.getBannerByType(groupId));
        title = bannerName;
    }
}
