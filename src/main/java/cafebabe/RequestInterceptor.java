package cafebabe;

/**
 * The request parameter checks under the name some callers use; they are those of RequestGuard:
 * true when the callback is missing or a parameter is null or empty, and the request is dropped.
 */
public class RequestInterceptor extends RequestGuard {
    public static boolean interceptWithParams(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }
}
