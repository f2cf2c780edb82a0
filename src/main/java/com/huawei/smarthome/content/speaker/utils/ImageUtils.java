/*
 * Finds a representative color in bitmaps for a React Native Promise, and saves bitmaps as PNG
 * files registered with the media store. On the color path, getImageColor formats the URL and
 * getBitmapFromNet loads it through ImageLoader. onResourceReady then reads the color from a copy
 * via getBitmapColorInfo and recycles it, and handlerColorInfo resolves with the result or rejects
 * with code "002". On the save path, saveBitmapToAlbums writes a timestamped PNG into the app's
 * external Pictures directory via saveBitmapToFile, then insertImageToAlbum adds it to MediaStore
 * and getRealPath looks up where the media store put it.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import cafebabe.ImageLoader;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.bean.share.ColorCalculate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具类
 *
 */
public class ImageUtils {
    public static final String TAG = "ImageUtils";

    // 空字符串
    public static final String EMPTY_STRING = "";

    // 文件后缀为png
    public static final String FILE_SUFFIX = ".png";

    // 操作图片的质量
    public static final int QUALITY = 100;

    /**
     * Indices into the three-element array filled by ColorUtils.colorToHSL: hue, saturation,
     * lightness.
     */
    public static final int INDEX_VALUE_H = 0;

    public static final int INDEX_VALUE_S = 1;

    public static final int INDEX_VALUE_L = 2;

    /**
     * Serves as the HSL/HSV array length, as the smallest usable bitmap side and as the smallest
     * sampling step.
     */
    public static final int COLOR_LIST_LENGTH = 3;

    public static final int INDEX_OFFSET = 1;

    public static final int DEFAULT_INDEX = 0;

    /**
     * 拿到媒体文件地址字段
     */
    public static final String MEDIA_DATA = "_data";

    /**
     * HSV值 为 S 的设置
     */
    public static final float VALUE_S = 0.35f;

    /**
     * HSV值 为 V 大小的设置
     */
    public static final float VALUE_V = 0.45f;

    /**
     * Bytes read per pass when copying a file to a content URI.
     */
    public static final int BUFFER_COPY_FILE = 1024;

    /**
     * Value InputStream.read returns at end of stream, which ends the copy loop.
     */
    public static final int END_FILE = -1;

    /**
     * 创建Drawable背景
     *
     * @param colorInt 颜色
     * @param radius 圆角
     * @return {@code GradientDrawable} 最终的背景
     */
    public static GradientDrawable createBackground(@ColorInt int colorInt, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(colorInt);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * view转换bitmap
     *
     * @param view 需要转换的view
     * @return 转换后的bitmap对象
     */
    public static Bitmap viewConversionBitmap(View view) {
        if (view == null) {
            Log.warn(TAG, "viewConversionBitmap view is null");
            return null;
        }
        // 获取控件的宽高
        int width = view.getWidth();
        // A view not yet laid out has width or height 0, which Bitmap.createBitmap rejects with an
        // IllegalArgumentException.
        int height = view.getHeight();

        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out at the origin with its current size, so it draws into the bitmap
        // starting at its top-left corner.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 获取bitmap背景色
     *
     * @param bitmap     bitmap位图对象
     * @param sampleSize bitmap边长点数
     * @return {@code int} 背景色
     */
    public static int getBitmapColor(Bitmap bitmap, int sampleSize) {
        if (bitmap == null) {
            Log.warn(TAG, "getBitmapColor bitmap is null");
            return Color.WHITE;
        }
        if (bitmap.isRecycled()) {
            Log.warn(TAG, "getBitmapColor bitmap is recycled");
            return Color.WHITE;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int minSize = Math.min(height, width);
        // Bitmaps whose shorter side is 3 pixels or less, and non-positive sample sizes, fall back
        // to white.
        if (minSize <= COLOR_LIST_LENGTH || sampleSize <= 0) {
            Log.warn(TAG, "min size is too small or count is invalid");
            return Color.WHITE;
        }
        // Example: a 1000x800 bitmap with sampleSize 200 gives minSize 800 and a step of 4;
        // sampleSize 500 would give 1, which is raised to 3.
        int pointInterval = minSize / sampleSize;
        // 色彩一般像素间隔=（边长 / 采样目标大小）
        pointInterval = (pointInterval > COLOR_LIST_LENGTH) ? pointInterval : COLOR_LIST_LENGTH;
        Log.info(TAG, "minSize: ", minSize, ", pointInterval: ", pointInterval);
        ColorCalculate colorCalculate = new ColorCalculate();

        // Samples stay inside the top-left minSize square: the main diagonal and two rows, at y =
        // step and y = minSize - step. With minSize 800 and step 4 this loop runs 200 times,
        // adding 600 samples.
        for (int i = 0; i < minSize; i += pointInterval) {
            colorCalculate.addColor(bitmap.getPixel(i, i));
            colorCalculate.addColor(bitmap.getPixel(i, pointInterval));
            colorCalculate.addColor(bitmap.getPixel(i, minSize - pointInterval));
        }
        // i + j always equals minSize - 1, so while j is non-negative, i stays below minSize and
        // every getPixel call is in bounds. This pass adds the anti-diagonal and two columns, at x
        // = step and x = minSize - step.
        for (int i = 0, j = minSize - 1; i < width && j >= 0; i += pointInterval, j -= pointInterval) {
            colorCalculate.addColor(bitmap.getPixel(i, j));
            colorCalculate.addColor(bitmap.getPixel(pointInterval, j));
            colorCalculate.addColor(bitmap.getPixel(minSize - pointInterval, j));
        }

        // 累和计算后输出实际颜色值
        return colorCalculate.getBackgroundColor();
    }

    /**
     * 获取位图中主色 及 HSL值
     *
     * @param bitmap 背景 bitmap
     * @return {@code WritableArray} 背景色 和十六进制 及 HSL值
     */
    public static WritableArray getBitmapColorInfo(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Samples use a fixed sample size of 200, so every failure inside getBitmapColor shows up
        // here as white.
        int bitmapColor = getBitmapColor(bitmap, 200);
        float[] colorHSL = new float[COLOR_LIST_LENGTH];
        ColorUtils.colorToHSL(bitmapColor, colorHSL);
        WritableArray params = new WritableNativeArray();
        params.pushInt(bitmapColor);
        // Integer.toHexString gives the ARGB value without zero padding, e.g. opaque white becomes
        // "#ffffffff", and any alpha below 0x10 yields fewer than eight digits.
        params.pushString("#" + Integer.toHexString(bitmapColor));
        // Array order: color int, hex string, then hue in degrees [0, 360), saturation and
        // lightness in [0, 1].
        params.pushDouble(colorHSL[INDEX_VALUE_H]);
        params.pushDouble(colorHSL[INDEX_VALUE_S]);
        params.pushDouble(colorHSL[INDEX_VALUE_L]);
        return params;
    }

    /**
     * 从网上下载图片并获取位图中主色 及 HSL值
     *
     * @param url     下载的地址
     * @param promise 目的返回颜色回调方法
     */
    public static void getBitmapFromNet(String url, Promise promise) {
        // getImageColor already rejects empty URLs; when called directly with one, this returns
        // without settling the promise.
        if (TextUtils.isEmpty(url)) {
            Log.warn(TAG, "getBitmapFromNet url is empty");
            return;
        }
        // The loader keeps its bitmap cached, so a copy is handed on: that copy is recycled once
        // its color has been read.
        ImageLoader.loadBitmap(url, new ImageLoader.BitmapListener() {
            @Override
            public void onLoaded(String loadedUrl, Bitmap bitmap) {
                // Bitmap.copy returns null when the copy cannot be made, which onResourceReady
                // treats like a failed load.
                ImageUtils.onResourceReady(url, bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false),
                    promise);
            }

            @Override
            public void onFailed(String failedUrl) {
                // A failed load reaches handlerColorInfo with null params, so the promise is
                // rejected with "002".
                ImageUtils.onResourceReady(url, null, promise);
            }
        });
    }

    /**
     * 获取网络图片的主色 及 HSL值
     *
     * @param url     图片地址
     * @param promise 目的返回颜色回调方法
     */
    public static void getImageColor(String url, Promise promise) {
        // Without a promise there is nothing to report to, so nothing is loaded.
        if (promise == null) {
            return;
        }
        String formattedUrl = CommonLibUtil.formatChars(url);
        if (TextUtils.isEmpty(formattedUrl)) {
            // An empty URL after formatChars rejects with code "001" and an empty message, before
            // any load starts.
            promise.reject("001", EMPTY_STRING);
            return;
        }
        getBitmapFromNet(formattedUrl, promise);
    }

    /**
     * Takes ownership of the bitmap and recycles it in finally once its color is read, so callers
     * must pass a bitmap they will not draw again. Every path ends in handlerColorInfo, so the
     * promise is settled exactly once.
     */
    public static void onResourceReady(String url, Bitmap bitmap, Promise promise) {
        WritableArray params = null;
        Log.info(TAG, "onResourceReady");
        if (bitmap == null) {
            Log.warn(TAG, "bitmap is null");
            handlerColorInfo(null, promise);
            return;
        }
        if (bitmap.isRecycled()) {
            Log.warn(TAG, "bitmap is recycled");
            handlerColorInfo(null, promise);
            return;
        }
        try {
            // 获取bitmap的主色、十六进制值及HSL值
            params = getBitmapColorInfo(bitmap);
        } catch (IllegalStateException exception) {
            Log.error(TAG, "get bitmap color info error");
        } finally {
            // 回收bitmap
            bitmap.recycle();
        }
        handlerColorInfo(params, promise);
    }

    /**
     * Resolves with the five-element array from getBitmapColorInfo, or rejects with code "002" and
     * an empty message when there is none.
     */
    public static void handlerColorInfo(WritableArray params, Promise promise) {
        if (promise == null) {
            return;
        }
        if (params == null) {
            promise.reject("002", EMPTY_STRING);
        } else {
            promise.resolve(params);
        }
    }

    /**
     * 保存图片到手机相册
     *
     * @param context Android的Context，用于获取文件夹
     * @param bitmap  bitmap对象
     * @return {@code String} 保存的图片路径
     */
    public static String saveBitmapToAlbums(Context context, Bitmap bitmap) {
        if (context == null) {
            Log.warn(TAG, "saveBitmapToFile context is null");
            return EMPTY_STRING;
        }
        if (bitmap == null) {
            Log.warn(TAG, "saveBitmapToFile param is null");
            return EMPTY_STRING;
        }
        // 得到图片文件名
        String nameJpg = System.currentTimeMillis() + FILE_SUFFIX;
        // 保存图片
        String saveFileAbstractPath = saveBitmapToFile(
                bitmap, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), nameJpg);
        // An empty path means the write failed, including when getExternalFilesDir returned null,
        // which saveBitmapToFile rejects. Two saves in the same millisecond share a name, so the
        // later one replaces the earlier file.
        if (TextUtils.isEmpty(saveFileAbstractPath)) {
            return EMPTY_STRING;
        }
        // 保存到相册
        return insertImageToAlbum(context, saveFileAbstractPath, nameJpg);
    }

    /**
     * 保存图片为PNG到文件
     *
     * @param bitmap   bitmap对象
     * @param dirFile  文件所在的文件夹
     * @param fileName 文件名
     * @return {@code String} 图片对应规范路径
     */
    public static String saveBitmapToFile(Bitmap bitmap, File dirFile, String fileName) {
        FileOutputStream fos = null;
        if (bitmap == null || dirFile == null || TextUtils.isEmpty(fileName)) {
            Log.warn(TAG, "saveBitmapToFile param is null");
            return EMPTY_STRING;
        }
        // Creates the directory and any missing parents when absent.
        if (!checkDirectory(dirFile)) {
            Log.warn(TAG, "Creates the directory fail");
            return EMPTY_STRING;
        }
        try {
            File file = new File(dirFile, fileName).getCanonicalFile();
            // A file with the same name is deleted first; the delete result is only logged, since
            // FileOutputStream would truncate the file anyway.
            if (file.exists()) {
                boolean isDeleteTag = file.delete();
                Log.warn(TAG, "delete old file:", isDeleteTag);
            }

            fos = new FileOutputStream(file);
            // 写入图片
            bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, fos);
            fos.flush();
            // The returned canonical path is what insertImageToAlbum later reads the image from.
            return file.getCanonicalPath();
        } catch (IOException e) {
            Log.error(TAG, "write to file failed");
        } finally {
            // Closing runs whether the write succeeded or threw; a close failure is only logged
            // and does not change the returned path.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.error(TAG, "write to file close failed");
                }
            }
        }
        return EMPTY_STRING;
    }

    /**
     * Returns true if the path already exists, whatever its type, or if mkdirs created it and its
     * missing parents.
     */
    public static boolean checkDirectory(File file) {
        if (file == null) {
            Log.warn(TAG, "checkDirectory param is null");
            return false;
        }
        if (file.exists()) {
            return true;
        }
        return file.mkdirs();
    }

    /**
     * 保存图片到手机相册，并返回保存到手机相册后的地址
     *
     * @param context           Android的Context，用于获取文件夹
     * @param bitmapAbstractPath 图片文件规范路径
     * @param fileName          文件名
     * @return {@code String} 成功返回地址，否则为空字符串
     */
    public static String insertImageToAlbum(Context context, String bitmapAbstractPath, String fileName) {
        if (context == null || TextUtils.isEmpty(bitmapAbstractPath) || TextUtils.isEmpty(fileName)) {
            Log.warn(TAG, "insertImageToAlbum param is null");
            return EMPTY_STRING;
        }
        try {
            String result = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), bitmapAbstractPath, fileName, fileName);
            // insertImage gives a content URI string on success and null when the image could not
            // be stored.
            if (result == null) {
                Log.warn(TAG, "insertImage result is null");
                return EMPTY_STRING;
            }
            String realPath = getRealPath(Uri.parse(result), context);
            Log.info(TAG, "insertImage end");
            // Falls back to the PNG's path in app storage when the media store path cannot be
            // read.
            return (TextUtils.isEmpty(realPath)) ? bitmapAbstractPath : realPath;
        } catch (FileNotFoundException error) {
            Log.error(TAG, "insertImage File Exception");
        }
        return EMPTY_STRING;
    }

    /**
     * 查询媒体Uri对应的文件真实地址
     *
     * @param activity 用于获取ContentResolver的Context
     * @param uri       文件地址
     * @return {@code String} 文件真实地址
     */
    public static String getRealPath(Uri uri, Context activity) {
        // Returns an empty string for null input instead of querying.
        if (uri == null || activity == null) {
            Log.warn(TAG, "param is null");
            return EMPTY_STRING;
        }
        // Only the "_data" column is requested; it holds the file path of the media row.
        String[] projection = {MEDIA_DATA};

        Cursor cursor = activity.getContentResolver().query(
                uri, projection, null, null, null);
        if (cursor == null) {
            Log.warn(TAG, "query cursor is null");
            return EMPTY_STRING;
        }
        try {
            int columnIndex = cursor.getColumnIndexOrThrow(MEDIA_DATA);
            // Only the first row is read; the URI from insertImage names a single image.
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            // The cursor is closed even when getColumnIndexOrThrow throws because the column is
            // missing.
            cursor.close();
        }
    }

    /**
     * 复制文件内容到某个已知存在的文件URI
     *
     * @param resolver   内容解析器
     * @param dir        已经存在的文件本地地址
     * @param targetUri 目标文件地址
     * @return 是否复制成功
     */
    public static boolean isCopyImageToExternalSuccess(ContentResolver resolver, String dir, Uri targetUri) {
        File sourceFile = new File(dir);
        // A missing source returns false before the target URI is opened, so no empty target
        // stream is written.
        if (!sourceFile.exists()) {
            Log.warn(TAG, "sourceFile not exist");
            return false;
        }
        // Try-with-resources closes both streams on every path; openOutputStream can give null for
        // some providers, which counts as failure.
        try (InputStream inputStream = new FileInputStream(sourceFile);
             OutputStream outputStream = resolver.openOutputStream(targetUri)) {
            if (outputStream == null) {
                return false;
            }
            byte[] buffer = new byte[BUFFER_COPY_FILE];
            int length;
            // Only the bytes read in each pass are written, so a final chunk shorter than 1024
            // bytes is copied exactly.
            while ((length = inputStream.read(buffer)) != END_FILE) {
                outputStream.write(buffer, DEFAULT_INDEX, length);
            }
            return true;
        } catch (IOException exception) {
            Log.error(TAG, "copyImageToExternal error");
        }
        return false;
    }

    /**
     * 获取位图NEW背景色，将原背景色的饱和度和亮度改为固定值
     *
     * @param bitmap     加载的背景图
     * @param sampleSize bitmap边长点数
     * @return {@code int} 新背景色
     */
    public static int getNewBitmapColor(Bitmap bitmap, int sampleSize) {
        // Only the hue survives, so every input of the same hue maps to one result, and the white
        // fallback (hue 0) becomes a dark muted red.
        int bitmapColor = getBitmapColor(bitmap, sampleSize);
        float[] hsv = new float[COLOR_LIST_LENGTH];
        // RGB To HSV , 得到颜色的 H S V 色彩分量
        Color.colorToHSV(bitmapColor, hsv);
        // HSV 中 S（饱和度）
        hsv[INDEX_VALUE_S] = VALUE_S;
        // HSV 中 V（亮度）
        hsv[INDEX_VALUE_L] = VALUE_V;
        // HSV to RGB
        return Color.HSVToColor(hsv);
    }
}
