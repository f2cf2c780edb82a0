/*
 * Receives the result of fetching a product share image and hands one bitmap to the message
 * handler's shareProduct with the stored title and share type. A Bitmap response is shared as is;
 * a failure or any other response falls back to the app logo decoded from resources.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.smarthome.encyclopedia.activity.ProductH5Activity;
import com.huawei.smarthome.operation.R;

/**
 * Image Call Back Function
 *
 */
public class ShareImageCallback implements RequestCallback3 {
    /**
     * Caller-supplied holder; slot 0 receives whichever bitmap is shared, so it needs at least one
     * element.
     */
    public final Bitmap[] images;
    public final String shareTitle;
    public final ProductH5Activity.MessageHandler listener;
    public final int shareType;

    /**
     * constructor
     */
    public ShareImageCallback(ProductH5Activity.MessageHandler messageListener, Bitmap[] bitmap, String title, int type) {
        listener = messageListener;
        images = bitmap;
        shareTitle = title;
        shareType = type;
    }

    @Override
    public void onRequestFailure(int errorCode, Object response) {
        Logger2.w(false, ProductH5Activity.TAG, new Object[]{"get shared image resources fail"});
        images[0] = BitmapFactory.decodeResource(listener.mContext.getResources(), R.drawable.app_logo);
        listener.shareProduct(listener, images[0], shareTitle, shareType);
    }

    @Override
    public void onRequestSuccess(int errorCode, Object response) {
        // Non-Bitmap payloads, including null, take the same logo fallback as a failure.
        if (response instanceof Bitmap) {
            images[0] = (Bitmap) response;
            listener.shareProduct(listener, images[0], shareTitle, shareType);
        } else {
            Logger2.w(false, ProductH5Activity.TAG, new Object[]{"Failed to get shared image resources"});
            images[0] = BitmapFactory.decodeResource(listener.mContext.getResources(), R.drawable.app_logo);
            listener.shareProduct(listener, images[0], shareTitle, shareType);
        }
    }
}
