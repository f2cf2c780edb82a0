package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.utils.SpeakerHostManager;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;

/**
 * The cloud and mall addresses the app builds its requests and page checks from: the IoT cloud
 * and speaker hosts handed to a device being registered, and the mall sites of the store pages.
 * All of them come from the host manager and the domain configuration.
 */
public class CloudUrlConfig {
    public static final CloudUrlConfig INSTANCE = new CloudUrlConfig();

    public String iotUrl;

    public String iomUrl;

    public String voiceUrl;

    public String voiceDeviceUrl;

    public String baiduUrl;

    /**
     * The addresses as they stand now; the hosts may change with the environment, so each call
     * reads them anew.
     */
    public static CloudUrlConfig getInstance() {
        CloudUrlConfig config = new CloudUrlConfig();
        config.iotUrl = getCloudUrl();
        config.iomUrl = getCloudUrl();
        config.voiceUrl = SpeakerCloudHttp.getUrlSessionPre();
        config.voiceDeviceUrl = SpeakerHostManager.getInstance().getSpeakerDeviceUrl();
        config.baiduUrl = DeviceAddDomainTable.instance.getValue("domain_baidu_map_url");
        return config;
    }

    public static String getCloudUrl() {
        return IotHostManager.getInstance().getCloudUrl();
    }

    public String getServerUrl() {
        return getCloudUrl();
    }

    public String getValue() {
        return getCloudUrl();
    }

    /**
     * A null address becomes "", others lose surrounding blanks.
     */
    public static String formatUrl(String url) {
        return url == null ? "" : url.trim();
    }

    /**
     * The address without its query and fragment.
     */
    public static String toWebPath(String url) {
        String path = formatUrl(url);
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return path.substring(0, end);
    }

    /**
     * The address without its scheme ("https://host/path" gives "host/path").
     */
    public static String toHostPart(String url) {
        String path = formatUrl(url);
        int index = path.indexOf("://");
        return index >= 0 ? path.substring(index + 3) : path;
    }

    /**
     * The mall address configured as the given domain key's value.
     */
    public static String getVmallUrl(String domain) {
        return toWebPath(domain);
    }

    /**
     * The host of the club site configured under the given domain key.
     */
    public static String getClubUrl(String domainKey) {
        String host = DomainConfig.getInstance().getDomainWithoutPrefix(domainKey);
        int index = host.indexOf('/');
        return index >= 0 ? host.substring(0, index) : host;
    }

    /**
     * Bases of the mall's sites; the pages add their paths to them.
     */
    public static class Urls {
        public static String getPayBase() {
            return domain("domain_ailife_murl_vmall");
        }

        public static String getShopBase() {
            return domain("domain_ailife_sapp_vmall_url");
        }

        public static String getProductBase() {
            return domain("domain_ailife_vmall");
        }

        public static String getCashierBase() {
            return domain("domain_ailife_vmall_payment_callback");
        }

        public static String getCasBase() {
            return domain("domain_alife_vmall_login_cloud");
        }

        /**
         * The forum host without scheme: pages put it after an escaped "https://".
         */
        public static String getForumBase() {
            return DomainConfig.getInstance().getDomainWithoutPrefix("domain_ailife_forum_logout");
        }

        public static String getForumLogoutUrl() {
            return domain("domain_ailife_forum_logout");
        }

        public static String getLiveBase() {
            return domain("domain_alife_vmall_res");
        }

        public static String getShareConfigBase() {
            return domain("domain_alife_vmall_res");
        }

        private static String domain(String key) {
            String value = DomainConfig.getInstance().getProperty(key);
            return TextUtils.isEmpty(value) ? "" : value;
        }
    }

    /**
     * Prefixes of the mall links that the store menus carry; stripped, the rest is the page path.
     */
    public static class ApiRequest {
        public static String getUrlPrefix() {
            return Urls.getPayBase();
        }

        public static String getAlternateUrlPrefix() {
            return Urls.domain("domain_ailife_honor_vmall");
        }
    }
}
