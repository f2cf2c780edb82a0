/*
 * Every check method here passes its arguments unchanged to one parameter test, which logs a
 * warning and returns true when the request must stop. Failed request codes are folded so that
 * negative local codes survive and any other code becomes -1. Each reporter writes one info log
 * line holding the action, the event id and the code. All methods are static and no state is kept,
 * so they can be called in any order.
 */
package cafebabe;

/**
 * 请求参数校验与结果上报。校验不通过时只记录日志并返回 true，由调用方结束处理，回调不会被调用。
 */
public class RequestGuard {
    /**
     * Log tag for every warning and result line written by these methods.
     */
    public static final String TAG = "RequestGuard";

    /**
     * A request is invalid when its callback is null, or any parameter is null or an empty string.
     */
    public static boolean isInvalidParameters(String action, Object callback, Object... params) {
        // The callback is checked first, so with a null callback the parameters are not looked at
        // and only the callback message is logged.
        if (callback == null) {
            AppLogger.warn(true, TAG, action, " callback is null");
            return true;
        }
        // A null varargs array, such as one passed as an explicit (Object[]) null, counts as no
        // parameters, as an empty array does. Only the callback then decides the result.
        if (params != null) {
            for (Object param : params) {
                // Only a String is tested for emptiness, and by length: " " passes, and so do an
                // empty list and the number 0. For example, params ("home", "") fail on the second
                // one.
                if (param == null || (param instanceof String && ((String) param).isEmpty())) {
                    // The loop stops at the first bad parameter, and the message does not say
                    // which one it was.
                    AppLogger.warn(true, TAG, action, " parameter is invalid");
                    return true;
                }
            }
        }
        // Reached only when the callback is non-null and every parameter is non-null and, if it is
        // a String, non-empty.
        return false;
    }

    /**
     * This method and each same-signature method below return isInvalidParameters' answer and log
     * the same messages.
     */
    public static boolean begin(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean checkParamsInvalid(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isDuplicateRequest(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isInvalidCallback(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isInvalidRequest(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isModifyNameRequestInvalid(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isParamInvalid(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isRequestBlocked(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isRequestInvalid(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isRequestOrParamsBlocked(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean shouldAbort(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean shouldBlock(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean shouldSkip(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean shouldSkipWithParams(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean intercept(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    public static boolean isRunning(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    /**
     * As the others, true when the request must stop, despite the name.
     */
    public static boolean isValid(String action, Object callback, Object... params) {
        return isInvalidParameters(action, callback, params);
    }

    /**
     * Local failures keep their own negative code (-2 is the one callers retry on); any other
     * code, such as an HTTP status, becomes -1.
     */
    public static int toErrorCode(int code) {
        // Worked examples: -2 gives -2, 404 gives -1, and 0 also gives -1 because it is not
        // negative.
        return code < 0 ? code : -1;
    }

    public static int mapErrorCode(int code) {
        return toErrorCode(code);
    }

    /**
     * Records the result code of a request under its event id in the log.
     */
    public static void reportResult(String action, long eventId, int code) {
        // The code is logged as given, without toErrorCode, and at info level even for a failure.
        AppLogger.info(true, TAG, action, " event ", eventId, " result ", code);
    }

    /**
     * This reporter and the three after it only forward to reportResult.
     */
    public static void report(String action, long eventId, int code) {
        reportResult(action, eventId, code);
    }

    public static void reportFailure(String action, long eventId, int code) {
        reportResult(action, eventId, code);
    }

    public static void recordResult(String action, long eventId, int code) {
        reportResult(action, eventId, code);
    }

    public static void reportRequestResult(String action, long eventId, int code) {
        reportResult(action, eventId, code);
    }
}
