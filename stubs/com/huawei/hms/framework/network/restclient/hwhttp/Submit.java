// Stand-in for the HMS REST client hwhttp Submit (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp;

import java.io.IOException;

/**
 * One request ready to be sent, at once or in the background.
 */
public interface Submit {
    Request request();

    Response execute() throws IOException;

    void enqueue(Callback callback);

    void cancel();

    boolean isCanceled();

    /**
     * Makes submits from requests.
     */
    interface Factory {
        Submit newSubmit(Request request);
    }
}
