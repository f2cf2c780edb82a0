package cafebabe;

import android.os.Bundle;

public class DefaultManager extends HiCarRequestHandler {
    public static DefaultManager instance;

    /**
     * getInstance
     *
     * @return the shared DefaultManager
     */
    public static synchronized DefaultManager getInstance() {
        // The method lock and the inner class lock are the same monitor, so exactly one instance
        // is created.
        DefaultManager autoLock;
        synchronized (DefaultManager.class) {
            if (instance == null) {
                instance = new DefaultManager();
            }
            autoLock = instance;
        }
        return autoLock;
    }

    /**
     * A request to the car's HiCar service: the caller's request id, the service method (for
     * instance "connectCar" or "cancelListenCarReport") and its parameters as text.
     */
    public static class RequestParams extends RequestParamsProvider {
        public final String requestId;

        public final String method;

        public final String params;

        public RequestParams(String requestId, String method, String params) {
            this.requestId = requestId;
            this.method = method;
            this.params = params;
        }

        @Override
        public Bundle toBundle() {
            // The car service's own key names are not in the sources; the plain names are used.
            Bundle bundle = new Bundle();
            bundle.putString("requestId", requestId);
            bundle.putString("method", method);
            bundle.putString("params", params);
            return bundle;
        }
    }
}
