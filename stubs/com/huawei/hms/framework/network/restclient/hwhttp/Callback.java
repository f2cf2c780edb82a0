// Stand-in for the HMS REST client hwhttp Callback (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp;

import java.io.IOException;

/**
 * Told the outcome of an enqueued submit.
 */
public interface Callback {
    void onResponse(Submit submit, Response response) throws IOException;

    void onFailure(Submit submit, Throwable throwable);
}
