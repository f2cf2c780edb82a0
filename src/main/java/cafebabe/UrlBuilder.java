package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.datacache.HostInfoManager;

/**
 * Device cloud addresses handed to a device during registration: the IoT host and the primary and
 * standby cloud addresses of the region's cached host info ("" before host info is cached). The
 * tree keeps one device cloud per region, so every product gets the same addresses.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String getDeviceCloudUrl(String productId) {
        HostInfoManager.HostInfo hostInfo = HostInfoManager.instance.get();
        return hostInfo == null || hostInfo.getIotHost() == null ? "" : hostInfo.getIotHost();
    }

    public static String getDeviceCloudPrimaryUrl(String productId) {
        HostInfoManager.HostInfo hostInfo = HostInfoManager.instance.get();
        return hostInfo == null || hostInfo.getCloudPrimaryUrl() == null ? "" : hostInfo.getCloudPrimaryUrl();
    }

    public static String getDeviceCloudStandbyUrl(String productId) {
        HostInfoManager.HostInfo hostInfo = HostInfoManager.instance.get();
        return hostInfo == null || hostInfo.getCloudStandbyUrl() == null ? "" : hostInfo.getCloudStandbyUrl();
    }

    /**
     * The IoM address handed to a device: the IoT cloud URL the tree uses for it (as
     * CloudUrlConfig.iomUrl), followed by the given path.
     */
    public static String buildIomUrl(String path) {
        String cloudUrl = CloudUrlConfig.getCloudUrl();
        return (cloudUrl == null ? "" : cloudUrl) + (path == null ? "" : path);
    }
}
