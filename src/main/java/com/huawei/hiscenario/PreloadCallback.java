package com.huawei.hiscenario;

import com.huawei.hiscenario.web.H5PreloadService;

/**
 * Waits for the H5 preload service to be bound.
 */
public interface PreloadCallback {
    void onServiceReady(H5PreloadService service);
}
