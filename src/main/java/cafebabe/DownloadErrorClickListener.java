package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.activity.ShowMyQrActivity;

/**
 * Tap on the "QR code failed to load" picture of the my-QR page: the code is asked for again, as
 * the page's reload button does (the answer comes back to the page's handler).
 */
public class DownloadErrorClickListener implements View.OnClickListener {
    private final ShowMyQrActivity activity;

    public DownloadErrorClickListener(ShowMyQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.qrCodeLoader == null) {
            return;
        }
        activity.setErrorState(true);
        activity.setQrLoadingState(true);
        activity.qrCodeLoader.start();
    }
}
