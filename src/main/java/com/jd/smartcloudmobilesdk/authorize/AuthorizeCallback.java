package com.jd.smartcloudmobilesdk.authorize;

/**
 * The end of an authorization page: the address it was sent to (null when the user cancelled) and
 * a description.
 */
public interface AuthorizeCallback {
    void onResponse(String url, String desc);
}
