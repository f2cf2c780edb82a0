/*
 * Abstract base for placard views: subclasses supply the view, layout, context, event reporting,
 * lyric editing and support checks, and this class adds two shared helpers. One renders a QR code
 * for the cloud base URL joined with a serial path into an ImageView. The other scrolls a
 * ScrollView to its bottom on a later turn of the message loop.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.huawei.smarthome.content.speaker.network.ContentOperationCloud;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ZxingUtils;

public abstract class PlacardBaseAdapter {
    public static final String TAG = PlacardBaseAdapter.class.getSimpleName();

    // 二维码图像宽度大小
    public static final int QR_IMAGE_SIZE = 200;

    public static final double SCALE_LEFT = 0.6;

    public static final double SCALE_RIGHT = 0.5;

    public boolean mIsSupportShow = true;

    public abstract View getPlacardView();

    public abstract LinearLayout getPlacardLayout();

    public abstract Context getContext();

    public abstract void reportEvent(String btn);

    public abstract void onDestroy();

    public abstract void editLyric();

    public abstract boolean isSupportShow();

    public abstract boolean isSupportLyric();

    /**
     * 生成二维码方法
     */
    public void createAndShowQrc(ImageView imageView, String qrSerialPath) {
        // Both arguments are required. On null the image view keeps whatever it already shows.
        if ((imageView == null) || (qrSerialPath == null)) {
            Log.warn(TAG, "createAndShowQrc param is null");
            return;
        }

        // An empty or null base URL would make a QR code without a host, so nothing is drawn.
        String baseUrl = getIotCloudBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "createAndShowQrc baseUrl is null");
            return;
        }
        // QR_IMAGE_SIZE is in dp and is converted to pixels here, so the square bitmap keeps the
        // same on-screen size at any density.
        int imageSize = DensityUtils.dipToPx(QR_IMAGE_SIZE);
        // The encoded text is the base URL and the serial path joined directly, with no separator
        // added between them.
        Bitmap bitmap = ZxingUtils.createImage(baseUrl + qrSerialPath, imageSize, imageSize);
        imageView.setImageBitmap(bitmap);
    }

    public void scrollToBottom(ScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // looper thread. Posting lets pending layout finish first, so fullScroll sees the final
        // content height.
        Handler handler = new Handler();
        handler.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    private String getIotCloudBaseUrl() {
        return ContentOperationCloud.getUrl();
    }
}
