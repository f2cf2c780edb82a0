package cafebabe;

/**
 * The mall and survey sites the store, survey and information pages open, and the cloud root
 * the survey page keeps its web view away from.
 */
public class MallSurveyUrlConfig {
    public static final MallSurveyUrlConfig INSTANCE = new MallSurveyUrlConfig();

    /**
     * The same addresses under the name the score requests use.
     */
    public static final MallSurveyUrlConfig serverUrl = INSTANCE;

    private MallSurveyUrlConfig() {
    }

    public static String formatUrl(String url) {
        return CloudUrlConfig.formatUrl(url);
    }

    /**
     * The mall site (honor's on honor devices); pages add their paths to it.
     */
    public String getBaseUrl() {
        return DomainManager.getInstance().getVmallDomain();
    }

    public String getVmallBaseUrl() {
        return getBaseUrl();
    }

    /**
     * The cloud's root address.
     */
    public String getHttpsUrl() {
        return CloudUrlConfig.getCloudUrl();
    }

    /**
     * The root (scheme and host) of the survey site.
     */
    public String getOsaUrl() {
        String url = formatUrl(SurveyUrlProvider.getSurveyUrl());
        int hostStart = url.indexOf("://");
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        return pathStart < 0 ? url : url.substring(0, pathStart);
    }
}
