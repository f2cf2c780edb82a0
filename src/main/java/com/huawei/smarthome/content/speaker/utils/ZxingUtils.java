/*
 * Renders a text string as a QR code bitmap. createImage picks the bitmap size, has QRCodeWriter
 * encode the text into a BitMatrix with a UTF-8 character set and a one-module margin, and turns
 * the matrix into ARGB pixels through getPixels. Each set cell becomes opaque black and each unset
 * cell opaque white. If the text is empty or encoding fails, the caller still gets a blank bitmap
 * of the chosen size.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.concurrent.ConcurrentHashMap;

public class ZxingUtils {
    public static final String TAG = ZxingUtils.class.getSimpleName();
    public static final int DEFAULT_QR_IMAGE_SIZE = 200;
    public static final String ENCODING = "UTF-8";
    public static final String MARGIN = "1";
    public static final int ZERO = 0;
    public static final int QR_BLACK = 0xFF000000;
    public static final int QR_WHITE = 0xFFFFFFFF;

    /**
     * 生成二维码（调用QRCodeWriter的encode方法）：
     *
     * @param url    二维码内容
     * @param width  图片的宽
     * @param height 图片的高
     * @return Bitmap二维码图片
     */
    public static Bitmap createImage(String url, int width, int height) {
        // Non-positive sizes fall back to 200, so createImage(url, 0, -1) yields a 200×200 bitmap.
        int localWidth = width > 0 ? width : DEFAULT_QR_IMAGE_SIZE;
        int localHeight = height > 0 ? height : DEFAULT_QR_IMAGE_SIZE;
        // The bitmap is created before the input check so that every return path, including an
        // empty url or a WriterException, hands back a bitmap of the chosen size, left blank in
        // those cases.
        Bitmap bitmap = Bitmap.createBitmap(localWidth, localHeight, Bitmap.Config.ARGB_8888);
        if (TextUtils.isEmpty(url)) {
            Log.warn(TAG, new Object[] {"createImage illegal argument"});
            return bitmap;
        }
        try {
            ConcurrentHashMap<EncodeHintType, String> concurrentHashMap = new ConcurrentHashMap<>();
            concurrentHashMap.put(EncodeHintType.CHARACTER_SET, ENCODING);
            // The margin hint is passed as the string "1", so the quiet zone around the code is
            // one module wide instead of QRCodeWriter's wider default.
            concurrentHashMap.put(EncodeHintType.MARGIN, MARGIN);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, localWidth, localHeight,
                concurrentHashMap);
            int[] pixels = getPixels(bitMatrix, localWidth, localHeight);
            bitmap.setPixels(pixels, ZERO, localWidth, ZERO, ZERO, localWidth, localHeight);
            return bitmap;
        } catch (WriterException exception) {
            Log.error(TAG, new Object[] {"createQRImage fail"});
            return bitmap;
        }
    }

    /**
     * 编码变换（调用BitMatrix的get方法）
     *
     * @param bitMatrix 编码矩阵
     * @param width     图片的宽
     * @param height    图片的高
     * @return int[] 像素数组
     */
    public static int[] getPixels(BitMatrix bitMatrix, int width, int height) {
        // Pixels are laid out row by row: with width 200, matrix cell (col 5, row 2) lands at
        // index 2*200+5 = 405, which matches the stride of width passed to setPixels.
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // BitMatrix.get takes (x, y), so the column is passed first and the row second.
                pixels[row * width + col] = bitMatrix.get(col, row) ? QR_BLACK : QR_WHITE;
            }
        }
        return pixels;
    }
}
