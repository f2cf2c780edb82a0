package cafebabe;

import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * End of the overseas start's backup CDN lookup: once the CDN domain is stored, the device white
 * list is loaded and refreshed when the start found no domain yet (isNeedUpdateWhiteList). A failed
 * lookup is only logged.
 */
public class GrsInitCallback implements GrsResultCallback {
    private static final String TAG = "GrsInitCallback";

    private final OverseaMainActivity activity;

    private final boolean isNeedUpdateWhiteList;

    public GrsInitCallback(OverseaMainActivity activity, boolean isNeedUpdateWhiteList) {
        this.activity = activity;
        this.isNeedUpdateWhiteList = isNeedUpdateWhiteList;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, TAG, "fetch backup cdn url result ", errorCode);
        if (errorCode == 0 && isNeedUpdateWhiteList) {
            BackgroundTaskExecutor.execute(() -> OverseaMainActivity.initWhiteList(activity));
        }
    }
}
