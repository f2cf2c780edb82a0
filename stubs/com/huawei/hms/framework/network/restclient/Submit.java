// Stand-in for the HMS REST client Submit (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient;

import java.io.IOException;

/**
 * A call of a service method, sent at once (execute) or in the background (enqueue).
 */
public interface Submit<T> {
    Response<T> execute() throws IOException;

    void enqueue(ResultCallback<T> callback);

    void cancel();
}
