package cafebabe;

import java.util.List;

/**
 * First load of the whole-house page: whether any banner is configured, then the banner data.
 */
public class FullHouseInitTask implements Runnable {
    public final FullHouseManager manager;

    public FullHouseInitTask(FullHouseManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        List<BannerInfo> banners = BannerUtil.getAllBannerInfos();
        manager.supportFullHouse = banners != null && !banners.isEmpty();
        if (manager.supportFullHouse) {
            manager.getDevicesAndRooms();
        }
    }
}
