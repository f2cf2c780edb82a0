package com.huawei.hiscenario;

/**
 * Told when a like or unlike request has succeeded, so the caller can flip its shown state.
 */
public interface LikeCallback {
    void onLikeToggled();
}
