package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The whole-house page: whether the current home has any banner configured, the banners shown,
 * and the device data of each banner type, reloaded when the page is opened.
 */
public class FullHouseManager {
    private static final String TAG = "FullHouseManager";

    private static final FullHouseManager INSTANCE = new FullHouseManager();

    /**
     * Whether any whole-house banner is configured; set by {@link FullHouseInitTask}.
     */
    public volatile boolean supportFullHouse;

    /**
     * Whether the whole-house tab is the one shown (its blurred background is visible).
     */
    public volatile boolean blurIsShowing;

    /**
     * Whether the init task has been queued.
     */
    public volatile boolean isInitialized;

    private final List<BannerView> banners = new CopyOnWriteArrayList<>();

    private final Map<String, DeviceGroupBase> groups = new ConcurrentHashMap<>();

    public static FullHouseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a banner (once); it gets the data of its type at once when that is already loaded.
     */
    public void registerListener(BannerView banner) {
        if (banner == null) {
            return;
        }
        if (!banners.contains(banner)) {
            banners.add(banner);
        }
        DeviceGroupBase group = groups.get(banner.getBannerType());
        if (group != null) {
            ThreadPoolUtil.executeInMainThread(() -> banner.onBannerDataChange(group));
        }
    }

    public void register(BannerView banner) {
        registerListener(banner);
    }

    public void registerBanner(BannerView banner) {
        registerListener(banner);
    }

    public void registerBannerView(BannerView banner) {
        registerListener(banner);
    }

    /**
     * The device data of a banner type loaded so far, or null.
     */
    public DeviceGroupBase getBanner(String type) {
        return TextUtils.isEmpty(type) ? null : groups.get(type);
    }

    /**
     * Reloads, in the background, the devices of every banner type shown, and passes each result
     * to the banners of that type on the main thread.
     */
    public void getDevicesAndRooms() {
        for (BannerView banner : banners) {
            String type = banner.getBannerType();
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            DeviceGroupBase group = groups.get(type);
            if (group == null) {
                group = createGroup(type);
            }
            if (group == null) {
                continue;
            }
            groups.put(type, group);
        }
        for (DeviceGroupBase group : groups.values()) {
            ThreadPoolUtil.execute(() -> group.refreshAiSceneData((errorCode, msg, data) -> {
                if (errorCode != 0 || data == null) {
                    AppLogger.warn(true, TAG, "refresh banner fail ", group.groupId);
                    return;
                }
                ThreadPoolUtil.executeInMainThread(() -> notifyBanners(data));
            }));
        }
    }

    private void notifyBanners(DeviceGroupBase data) {
        for (BannerView banner : banners) {
            if (TextUtils.equals(banner.getBannerType(), data.groupId)) {
                banner.onBannerDataChange(data);
            }
        }
    }

    private static DeviceGroupBase createGroup(String type) {
        switch (type) {
            case "sense":
                return new RoomSenseGroup(type);
            case "aiScene":
                return new AiSceneRefreshTask(type);
            case "environment":
                return new EnvironmentBannerData(type);
            case "centerControl":
                return new BannerData(type);
            case "lightshade":
                return new ItemSorter(type);
            case "safe":
                return new SafeData();
            case "wifiCenter":
                return new WifiCenterBannerData();
            case "water":
                return new WaterBannerData();
            default:
                return null;
        }
    }
}
