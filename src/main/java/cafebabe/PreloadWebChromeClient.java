package cafebabe;

import android.webkit.WebChromeClient;

import com.huawei.app.devicecontrol.service.H5PreloadService;

/**
 * Chrome client of the web views H5PreloadService loads ahead: a preloaded page shows nothing
 * yet, so the default handling of titles, progress and dialogs is kept.
 */
public class PreloadWebChromeClient extends WebChromeClient {
    public final H5PreloadService service;

    public PreloadWebChromeClient(H5PreloadService service) {
        this.service = service;
    }
}
