package cafebabe;

/**
 * Sends a GET to a cloud address the caller built; see RestfulService.
 */
public class HttpRequestHelper {
    public static void sendGet(String url, RequestCallback4 callback) {
        RestfulService.get(url, callback);
    }
}
