package com.huawei.hms.framework.network.restclient.hwhttp;

import com.huawei.hms.framework.network.restclient.hianalytics.RequestFinishedInfo;
import com.huawei.hms.framework.network.restclient.hwhttp.model.ConnectionInfo;
import com.huawei.hms.framework.network.restclient.websocket.WebSocket;

import java.io.IOException;

/**
 * Request Task API, defines request methods and task factory objects.
 *
 */
public interface RequestTask {
    /**
     * Request Task Factory interface, used to create Request Task.
     */
    interface Factory {
        /**
         * Cteate Task.
         *
         * @return RequestTask
         */
        RequestTask newTask();
    }

    /**
     * Cancel this request.
     */
    void cancel();

    /**
     * Clone current Request Task.
     *
     * @return RequestTask
     */
    RequestTask clone();

    /**
     * Request for data synchronization.
     *
     * @param request Request
     * @param ws WebSocket Listener
     * @return Response
     * @throws IOException IOException
     */
    Response execute(Request request, WebSocket ws) throws IOException;

    /**
     * get connection Info.
     *
     * @return information about the http/https connection
     */
    ConnectionInfo getConnectionInfo();

    /**
     * get request finish info.
     *
     * @return information about request of finished
     */
    RequestFinishedInfo getRequestFinishedInfo();

    /**
     * Determine whether the request task has been canceled. Return true if yes, otherwise return false.
     *
     * @return is canceled
     */
    boolean isCanceled();

    /**
     * Determine whether the request task has been executed. Return true if yes, otherwise return false.
     *
     * @return is executed
     */
    boolean isExecuted();

    /**
     * Return an HTTP request object.
     *
     * @return Request
     */
    Request request();
}
