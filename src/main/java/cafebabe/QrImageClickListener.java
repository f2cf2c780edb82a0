package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.activity.ShowMyQrActivity;

/**
 * Tap on the QR code of the my-QR page: a fresh code is asked for at once (the answer comes back
 * to the page's handler, which restarts the five-minute refresh), instead of waiting for the timer.
 */
public class QrImageClickListener implements View.OnClickListener {
    private static final String TAG = "QrImageClickListener";

    private final ShowMyQrActivity activity;

    public QrImageClickListener(ShowMyQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity == null || activity.qrCodeLoader == null) {
            AppLogger.warn(true, TAG, "qr loader is null");
            return;
        }
        activity.setQrLoadingState(true);
        activity.qrCodeLoader.start();
    }
}
