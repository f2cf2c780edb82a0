/*
 * Chainable result holder for one request: status code, header map, raw OkHttp Response, body
 * text, a body object and any Throwable from the call. Each getter returns its stored reference as
 * it is, and a field that was never set stays null, or zero for the code.
 */
package com.huawei.vmall.network;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class HttpResponse {
    public int mCode;
    public Map<String, List<String>> mHeaders;
    public Response mResponse;
    public Object mResponseObject;
    public String mResponseString;
    public Throwable mThrowable;

    public int getCode() {
        return this.mCode;
    }

    public Map<String, List<String>> getHeaders() {
        return this.mHeaders;
    }

    public Object getResObject() {
        return this.mResponseObject;
    }

    public String getResString() {
        return this.mResponseString;
    }

    public Response getResponse() {
        return this.mResponse;
    }

    public Throwable getThrowable() {
        return this.mThrowable;
    }

    public HttpResponse setCode(int code) {
        this.mCode = code;
        return this;
    }

    public HttpResponse setHeaders(Map<String, List<String>> headers) {
        this.mHeaders = headers;
        return this;
    }

    public HttpResponse setResObject(Object resObject) {
        this.mResponseObject = resObject;
        return this;
    }

    public HttpResponse setResString(String resString) {
        this.mResponseString = resString;
        return this;
    }

    /**
     * Unlike the other setters, this returns void, so it ends a chain of setters.
     */
    public void setResponse(Response response) {
        this.mResponse = response;
    }

    public HttpResponse setThrowable(Throwable th) {
        this.mThrowable = th;
        return this;
    }
}
