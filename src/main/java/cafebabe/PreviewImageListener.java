/*
 * Feeds camera preview frames to a decode handler, at most one every 500 ms. Each frame is taken
 * as the latest image and dropped while isShowing is true. Otherwise it is converted to bytes and
 * sent with the owner's preview resolution as arg1 and arg2.
 */
package cafebabe;

import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Message;

public class PreviewImageListener implements ImageReader.OnImageAvailableListener {
    public static final String TAG = PreviewImageListener.class.getSimpleName();

    public int decodeMessageWhat;

    public boolean isShowing;

    public long lastSendTime = 0;

    public final CameraConfigHelper owner;

    public Handler previewHandler;

    public PreviewImageListener(CameraConfigHelper previewManager) {
        this.owner = previewManager;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public void onImageAvailable(ImageReader reader) {
        if (reader == null) {
            return;
        }
        // acquireLatestImage skips older queued frames, so only the newest one is examined.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            AppLogger.warn(true, TAG, "onImageAvailable image is null");
            return;
        }
        boolean showing = this.isShowing;
        if (showing) {
            AppLogger.info(true, TAG, "onImageAvailable mIsShowing = ", Boolean.valueOf(showing));
            // Closed so the reader can reuse its buffer while frames are being dropped.
            image.close();
            return;
        }
        byte[] bytes = ImageUtils.imageToBytes(image, 2);
        if (bytes.length == 0) {
            AppLogger.warn(true, TAG, "onImageAvailable bytes.length is 0");
            return;
        }
        Point previewSize = this.owner.resolution;
        if (previewSize == null) {
            AppLogger.warn(true, TAG, "onImageAvailable resolution is null");
            return;
        }
        Handler handler = this.previewHandler;
        if (handler != null) {
            Message obtain = Message.obtain();
            obtain.what = this.decodeMessageWhat;
            obtain.arg1 = previewSize.x;
            obtain.arg2 = previewSize.y;
            obtain.obj = bytes;
            // Throttle: with lastSendTime at 0, the first frame always passes. After a send at
            // 1000 ms, a frame at 1300 ms is dropped and one at 1501 ms is sent; a gap of exactly
            // 500 ms is not enough.
            if (System.currentTimeMillis() - this.lastSendTime > 500) {
                this.lastSendTime = System.currentTimeMillis();
                // Clears any decode message still queued, so the handler holds at most one frame
                // from this listener.
                handler.removeMessages(this.decodeMessageWhat);
                AppLogger.info(true, TAG, "send decode message");
                handler.sendMessage(obtain);
                return;
            }
            return;
        }
        AppLogger.warn(true, TAG, "onImageAvailable mPreviewHandler is null");
    }
}
