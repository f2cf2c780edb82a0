package com.huawei.hiscenario;

/**
 * A page that hosts a scene detail and hides its toolbar while the detail is loading.
 */
public interface LoadingHost {
    void setToolbarShown(boolean shown);
}
