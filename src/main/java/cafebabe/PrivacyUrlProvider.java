package cafebabe;

import com.huawei.iotplatform.appcommon.privacy.GdprEnums;

/**
 * URL of the agreement service that holds the user's signed terms, by the region of the account.
 */
public class PrivacyUrlProvider {
    /**
     * Empty when the region has no agreement service, so the request fails.
     */
    public static String getServiceUrl() {
        GdprEnums gdprEnums = GdprEnums.getGdprEnums();
        return gdprEnums == null ? "" : gdprEnums.getUrl();
    }
}
