package com.jd.smartcloudmobilesdk.authorize;

/**
 * The result of an authorization: the token, or why there is none.
 */
public interface AuthTokenCallback {
    void onSuccess(AuthToken authToken);

    void onFailure(String message);
}
