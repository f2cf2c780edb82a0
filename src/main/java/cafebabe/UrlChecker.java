package cafebabe;

/**
 * The URL check before a download or request: a URL is valid when it parses and has a host.
 */
public class UrlChecker {
    public static boolean isValidUrl(String url) {
        return ViewHelper.isValidUrl(url);
    }

    public static boolean isInvalid(String url) {
        return !isValidUrl(url);
    }
}
