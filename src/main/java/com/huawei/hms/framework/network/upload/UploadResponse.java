package com.huawei.hms.framework.network.upload;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts with status 200, empty ordered header and extension maps, and a null body.
 */
public class UploadResponse {
    public int status;

    public Map<String, List<String>> headers;

    public String body;

    public Map<String, String> extendsMap;

    /**
     * UploadResponse construction method
     */
    public UploadResponse() {
        status = 200;
        headers = new LinkedHashMap<>();
        body = null;
        extendsMap = new LinkedHashMap<>();
    }

    /**
     * get status
     *
     * @return int
     */
    public int getStatus() {
        return status;
    }

    /**
     * get headers
     *
     * @return Map
     */
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * get body
     *
     * @return String
     */
    public String getBody() {
        return body;
    }

    /**
     * get extendsMap
     *
     * @return Map
     */
    public Map<String, String> getExtendsMap() {
        return extendsMap;
    }

    /**
     * set status
     *
     * @param status int
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * set headers
     *
     * @param headers Map
     */
    public void setHeaders(Map<String, List<String>> headers) {
        // The given map replaces the current one, so after setHeaders(null) the reset method
        // throws NullPointerException.
        this.headers = headers;
    }

    /**
     * set body
     *
     * @param body String
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * set extendsMap
     *
     * @param extendsMap Map
     */
    public void setExtendsMap(Map<String, String> extendsMap) {
        this.extendsMap = extendsMap;
    }

    /**
     * reset UploadResponse
     */
    public void reset() {
        // Restores the constructor state. The maps are cleared in place, so anyone holding a
        // reference sees them emptied.
        status = 200;
        headers.clear();
        body = null;
        extendsMap.clear();
    }
}
