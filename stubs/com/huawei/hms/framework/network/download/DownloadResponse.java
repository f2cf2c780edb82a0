// Stand-in for the HMS download SDK DownloadResponse (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The HTTP status and the headers (lower-case names) of a download's answer.
 */
public class DownloadResponse {
    private final Map<String, List<String>> mHeaders = new HashMap<>();

    private int mStatus;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }
}
