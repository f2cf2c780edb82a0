// Stand-in for the HMS download SDK DownloadUtils (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.transporter;

import com.huawei.hms.framework.network.download.DownloadManagerBean;
import com.huawei.hms.framework.network.download.internal.core.DownloadTask;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;
import com.huawei.hms.framework.network.restclient.hwhttp.Submit;
import com.huawei.hms.framework.network.upload.internal.transporter.HttpClientManager;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.upload.internal.utils.StringUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Sends the ranged GET requests of downloads through the client the manager settings make.
 */
public class DownloadUtils {
    private static final String TAG = "DownloadUtils";

    private final HttpClient mClient;

    public DownloadUtils(DownloadManagerBean managerBean, HttpClient httpClient) {
        mClient = new HttpClientManager(managerBean, httpClient).getHttpClient();
    }

    /**
     * Asks for the byte range of the task; null when the address is blank.
     */
    public ConnectResult tryConnect(DownloadTask task, HttpConnectParams params) {
        if (mClient == null || params == null || StringUtils.isBlank(params.url)) {
            return null;
        }
        ConnectResult result = new ConnectResult();
        try {
            Request.Builder builder = new Request.Builder().url(params.url).method("GET");
            if (params.requestHeaders != null) {
                for (Map.Entry<String, String> header : params.requestHeaders.entrySet()) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
            builder.addHeader("Range", "bytes=" + params.start + "-" + (params.end > 0 ? String.valueOf(params.end) : ""));
            Submit submit = mClient.newSubmit(builder.build());
            result.mSubmit = submit;
            result.mResponse = submit.execute();
            result.mIsResultOk = true;
        } catch (IOException e) {
            HiAppLog.e(TAG, "connect failed for task " + (task == null ? "" : task.getName()), e);
            result.mException = e;
        }
        return result;
    }

    /**
     * The answer to one request, or the failure that kept it from coming.
     */
    public static class ConnectResult {
        private boolean mIsResultOk;

        private Exception mException;

        private Response mResponse;

        private Submit mSubmit;

        public boolean isReultOk() {
            return mIsResultOk;
        }

        public Exception getException() {
            return mException;
        }

        public Response getResponse() {
            return mResponse;
        }
    }
}
