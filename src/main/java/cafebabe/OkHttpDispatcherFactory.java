/*
 * Builds an OkHttp Dispatcher that runs calls on BackgroundTaskExecutor's executor with at most
 * five requests in flight.
 */
package cafebabe;

import okhttp3.Dispatcher;

public class OkHttpDispatcherFactory {
    /**
     * createDispatcher
     *
     * @param str String
     * @return Dispatcher
     */
    public static Dispatcher createDispatcher(String str) {
        Dispatcher dispatcher = new Dispatcher(BackgroundTaskExecutor.getExecutor());
        dispatcher.setMaxRequests(5);
        return dispatcher;
    }
}
