package cafebabe;

import android.os.Binder;

/**
 * Logs each call a client makes to one of the app's bound services (the service's name and the
 * binder transaction code), with the calling uid, as ProfileTraceLogger logs the profile calls.
 */
public final class ApiReporter {
    private static final String TAG = "ApiReporter";

    private ApiReporter() {
    }

    /**
     * Runs on the binder thread of the call, so the calling uid is the client's.
     *
     * @param serviceName simple name of the service
     * @param code transaction code of the called method
     */
    public static void report(String serviceName, int code) {
        AppLogger.logInfo(true, TAG, "call api: ", serviceName, " ", code, ", caller uid: ", Binder.getCallingUid());
    }
}
