package com.huawei.hiscenario;

/**
 * Told when a scene detail page may close after its pending changes were saved.
 */
public interface BackListener {
    void onFinish();
}
