/*
 * Downloads an image by URL on a background executor, scales and JPEG-compresses it, and hands the
 * bytes to a ShareFragment as its share thumbnail.
 */
package com.huawei.hiscenario;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.hiscenario.ui.fragment.discovery.share.ShareFragment;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShareThumbLoader {
    public static final Logger LOG = LoggerFactory.getLogger(ShareThumbLoader.class);

    public static void loadShareThumb(String url, ShareFragment shareFragment) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Picasso's get() loads synchronously, so the work runs on AsyncTask's shared pool;
        // setThumbData is therefore called on that pool thread, not the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                Bitmap bitmap = BitmapUtils2.scaleBitmap(ImageLoader.picasso.load(url).get(), 120.0f);
                // A null scaled bitmap ends the task without touching the fragment.
                if (bitmap == null) {
                    return;
                }
                byte[] thumb = BitmapUtils2.compressToJpeg(bitmap, true);
                if (null != shareFragment) {
                    shareFragment.setThumbData(thumb);
                }
            } catch (IOException e) {
                LOG.error("getShareThumb failed!");
            }
        });
    }
}
