// Stand-in for the HMS REST client HttpUrl (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.url;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The address of a request; it can be replaced, e.g. by an interceptor.
 */
public class HttpUrl {
    private String mUrl;

    public HttpUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public URL getURL() {
        try {
            return new URL(mUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url", e);
        }
    }

    public String getHost() {
        return getURL().getHost();
    }

    public int getPort() {
        URL url = getURL();
        return url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
    }

    @Override
    public String toString() {
        return mUrl;
    }
}
