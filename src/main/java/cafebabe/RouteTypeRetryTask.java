package cafebabe;

/**
 * Asks the router for its route type again after a busy answer, with one attempt fewer.
 */
public class RouteTypeRetryTask implements Runnable {
    public final ConnectionModeManager manager;
    public final BaseResultCallback callback;
    public final int retryCount;
    public final String requestKey;

    public RouteTypeRetryTask(ConnectionModeManager manager, BaseResultCallback callback, int retryCount,
        String requestKey) {
        this.manager = manager;
        this.callback = callback;
        this.retryCount = retryCount;
        this.requestKey = requestKey;
    }

    @Override
    public void run() {
        AppLogger.info(true, "RouteTypeRetryTask", requestKey, " retry, left ", Integer.valueOf(retryCount - 1));
        SettingRequester.getRouteType(callback, retryCount - 1);
    }
}
