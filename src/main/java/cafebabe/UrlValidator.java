package cafebabe;

import android.text.TextUtils;


import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.Normalizer;

/**
 * Check of the urls the mall detail page may open: a url is allowed for a site type when it is
 * https and its host is the host configured for that site (1001 mobile mall, 1002 mall, 1003 mall
 * app site, 1004 club forum).
 */
public class UrlValidator {
    private static final String TAG = "UrlValidator";

    private UrlValidator() {
    }

    /**
     * @param url the url to open
     * @param type the site type, 1001 to 1004
     * @return true when the url is on the site of that type
     */
    public static boolean isAllowedPath(String url, int type) {
        String siteHost = getHost(getSiteUrl(type));
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(siteHost)) {
            return false;
        }
        String normalized = Normalizer.normalize(url, Normalizer.Form.NFKC);
        if (!normalized.startsWith("https://")) {
            return false;
        }
        return TextUtils.equals(getHost(normalized), siteHost);
    }

    private static String getSiteUrl(int type) {
        switch (type) {
            case 1001:
                return CloudUrlConfig.Urls.getPayBase();
            case 1002:
                return CloudUrlConfig.Urls.getProductBase();
            case 1003:
                return CloudUrlConfig.Urls.getShopBase();
            case 1004:
                return CloudUrlConfig.Urls.getForumLogoutUrl();
            default:
                Logger.logWarn(true, TAG, "unknown type ", type);
                return "";
        }
    }

    private static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String value = url.contains("://") ? url : "https://" + url;
        try {
            URL urlObj = URI.create(Normalizer.normalize(value, Normalizer.Form.NFKC)).normalize().toURL();
            String host = urlObj.getHost();
            return host == null ? "" : host;
        } catch (MalformedURLException | IllegalStateException | IllegalArgumentException exception) {
            Logger.logError(true, TAG, "getHost error");
            return "";
        }
    }
}
