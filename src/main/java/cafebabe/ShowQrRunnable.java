package cafebabe;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.smarthome.family.activity.ShowMyQrActivity;

/**
 * Shows the generated QR code on the UI thread and ends the loading state.
 */
public class ShowQrRunnable implements Runnable {
    public final ShowMyQrActivity activity;
    public final ImageView imageView;
    public final Bitmap qr;

    public ShowQrRunnable(ShowMyQrActivity activity, ImageView imageView, Bitmap qr) {
        this.activity = activity;
        this.imageView = imageView;
        this.qr = qr;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(qr);
        activity.setQrLoadingState(false);
    }
}
