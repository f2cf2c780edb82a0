// Stand-in for the HMS REST client RCEventListener (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hianalytics;

import com.huawei.hms.framework.network.restclient.hwhttp.Submit;

/**
 * Told when a submit starts and ends.
 */
public abstract class RCEventListener {
    public abstract void callStart(Submit submit);

    public abstract void callEnd(Submit submit, Throwable failure);

    /**
     * Makes a listener for each submit.
     */
    public interface Factory {
        RCEventListener create(Submit submit);
    }
}
