package com.huawei.hiscenario;

import android.webkit.WebView;

import com.huawei.hiscenario.web.H5PreloadService;

import java.util.concurrent.CountDownLatch;

/**
 * Marks a preloaded page as loaded when the WebView finishes it, which lets the preload queue
 * go on to the next URL.
 */
public class PreloadWebViewClient extends BaseWebViewClient {
    public final H5PreloadService service;

    public final String url;

    public final CountDownLatch latch;

    public PreloadWebViewClient(H5PreloadService service, String url, CountDownLatch latch) {
        this.service = service;
        this.url = url;
        this.latch = latch;
    }

    @Override
    public void onPageFinished(WebView view, String finishedUrl) {
        super.onPageFinished(view, finishedUrl);
        H5PreloadService.markUrlLoaded(service, url, latch);
    }
}
