/*
 * Encodes a Bitmap as JPEG bytes and picks a way to shrink it from the whole-KB size of a
 * quality-100 encoding. From 100 to 300 KB it goes through compress, which steps the quality down
 * by size bands to no less than 80. Over 500 KB it goes through compressLimit, which drops the
 * quality by 4 per pass. Under 100 KB, or from 301 to 500 KB, the quality-100 bytes are returned
 * as they are. Both shrinking methods reset and refill the caller's stream, so it always holds the
 * latest encoding. getLocalBitmap and getScale decode a file scaled down by a whole-number sample
 * size.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtils {
    /**
     * BitmapUtils
     */
    public static final String TAG = BitmapUtils.class.getSimpleName();

    public static final int ORIGINAL_RATE = 100;
    public static final int MIN_COMPRESS_TATE = 80;
    public static final int DEFAULT_SCALE = 1;

    // 最小压缩起点
    public static final int TARGET_LENGTH = 100;
    // 最大压缩起点
    public static final int COMPRESS_MAX_LENGTH = 300;
    // 单笔限制
    public static final int WX_LIMIT_LENGTH = 500;

    // 最小压缩次数
    public static final int MIN_TIMES = 1;
    public static final int MIN_COMPRESS_TIMES = 0;
    public static final int MAX_COMPRESS_TIMES = 10;
    public static final int MORE_THEN_THREE = 3;

    public static final int REDUCE_RATE_FOUR = 4;
    public static final int REDUCE_RATE_ONE = 1;

    // about bitmapUtils compress  rate
    public static final int SEVEN_TIMES = 7;
    public static final int SEVEN_TIMES_RATE = 20;
    public static final int FIVE_TIMES = 5;
    public static final int FIVE_TIMES_RATE = 40;
    public static final int FOUR_TIMES = 4;
    public static final int FOUR_TIMES_RATE = 65;
    public static final int THREE_TIMES = 3;
    public static final int THREE_TIMES_RATE = 80;
    public static final int TWICE_TIMES = 2;
    public static final int TWICE_TIMES_RATE = 92;

    /**
     * The two arrays are paired by index and ordered from the largest count threshold down.
     * getCompressRate takes the first pair whose threshold is met, so a count of 2 maps to 92 and
     * a count of 3 maps to 80.
     */
    public static int[] sTimesArray = {SEVEN_TIMES, FIVE_TIMES, FOUR_TIMES, THREE_TIMES, TWICE_TIMES};
    public static int[] sRateArray = {SEVEN_TIMES_RATE, FIVE_TIMES_RATE, FOUR_TIMES_RATE, THREE_TIMES_RATE, TWICE_TIMES_RATE};

    public static final int STORAGE_BASE_UNIT = 1024;

    /**
     * bitmapToByteAndCompress
     *
     * @param bitmap bitmap
     * @return byte[]
     */
    public static byte[] bitmapToByteAndCompress(Bitmap bitmap) {
        // A null bitmap gives a zero-length array, not null.
        if (bitmap == null) {
            return new byte[0];
        }
        byte[] compressResult;
        try (ByteArrayOutputStream outPutStream = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, ORIGINAL_RATE, outPutStream);
            // Integer division truncates to whole KB, so 250,000 bytes counts as 244 KB and takes
            // the compress branch.
            int compressLength = outPutStream.toByteArray().length / STORAGE_BASE_UNIT;
            if (compressLength >= TARGET_LENGTH && compressLength <= COMPRESS_MAX_LENGTH) {
                compress(bitmap, outPutStream);
            } else if (compressLength > WX_LIMIT_LENGTH) {
                compressLimit(bitmap, outPutStream);
            } else {
                Log.info(TAG, "do not compress");
            }
            // The stream is read after any branch has reset and rewritten it, so the result is the
            // last encoding made.
            compressResult = outPutStream.toByteArray();
        } catch (IOException ignore) {
            Log.error(TAG, "outPutStream close fail");
            return new byte[0];
        }
        return compressResult;
    }

    public static void compress(Bitmap bitmap, final ByteArrayOutputStream outPutStream) {
        if (bitmap == null || outPutStream == null) {
            Log.warn(TAG, "bitmap or outPutStream = null");
            return;
        }
        // The post-decrement test starts at 10 and runs while the old value is at least 0, so the
        // loop makes at most 11 encode passes. It stops earlier once the encoding is under 100 KB.
        int compressCount = MAX_COMPRESS_TIMES;
        int compressRate = ORIGINAL_RATE;
        while (compressCount-- >= MIN_COMPRESS_TIMES) {
            int compressLength = outPutStream.toByteArray().length / STORAGE_BASE_UNIT;
            if (compressLength < TARGET_LENGTH) {
                break;
            }
            // moreThenCount is the size in hundreds of KB. For example, 250 KB gives 2, so the
            // quality jumps to 92, and 320 KB gives 3, so it jumps to 80.
            int moreThenCount = compressLength / TARGET_LENGTH;
            if (moreThenCount > MIN_TIMES && moreThenCount <= MORE_THEN_THREE) {
                compressRate = getCompressRate(compressRate, moreThenCount);
            } else {
                // Below 200 KB the quality drops by 1 when the size is at most 3 KB over 100
                // (100–103 KB), and by 4 otherwise. For example, 150 KB at quality 100 re-encodes
                // at 96.
                int reduce = (compressLength - TARGET_LENGTH <= MORE_THEN_THREE)
                        ? REDUCE_RATE_ONE : REDUCE_RATE_FOUR;
                compressRate = compressRate - reduce;
            }
            // The quality never goes below 80, so once it reaches 80 the later passes re-encode at
            // 80 until the size test or the pass count ends the loop.
            compressRate = Math.max(compressRate, MIN_COMPRESS_TATE);
            // Without the reset, the new encoding would be appended to the old bytes and the
            // measured size would only grow.
            outPutStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressRate, outPutStream);
            Log.info(TAG, "300 compressRate= %{public}s", compressRate);
        }
    }

    /**
     * Returns the rate paired with the first threshold that moreThenCount reaches. For example, 6
     * is below 7 but reaches 5, so it gives 40. A count below 2 matches nothing, and the incoming
     * rate is returned unchanged.
     */
    public static int getCompressRate(int compressRate, int moreThenCount) {
        for (int i = 0; i < sTimesArray.length; i++) {
            if (moreThenCount >= sTimesArray[i] && i < sRateArray.length) {
                compressRate = sRateArray[i];
                break;
            }
        }
        return compressRate;
    }

    /**
     * Steps the quality down by 4 per pass until the encoding is under 500 KB or the quality
     * reaches 0.
     */
    public static void compressLimit(Bitmap bitmap, ByteArrayOutputStream outPutStream) {
        if (bitmap == null || outPutStream == null) {
            return;
        }
        int compressRate = ORIGINAL_RATE;
        // The starting size is taken from what the caller already wrote into the stream. An empty
        // stream measures 0 KB, and the loop then never runs.
        int compressLength = outPutStream.toByteArray().length / STORAGE_BASE_UNIT;
        while (compressLength >= WX_LIMIT_LENGTH && compressRate >= REDUCE_RATE_FOUR) {
            compressRate = compressRate - REDUCE_RATE_FOUR;
            // Each pass resets first, so the measured length is that of the new encoding alone.
            outPutStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressRate, outPutStream);
            compressLength = outPutStream.toByteArray().length / STORAGE_BASE_UNIT;
            Log.info(TAG, " 500 compressRate= %{public}s,compressLength=%{public}s", compressRate, outPutStream.toByteArray().length / 1024);
        }
    }

    /**
     * 传一个图片路径
     *
     * @param path 图片路径
     * @param width 宽
     * @param height 长
     * @return 返回一个压缩后的bitmap
     */
    public static Bitmap getLocalBitmap(String path, int width, int height) {
        // Returns null for an empty path, a path whose canonical form can't be resolved, or a path
        // that is not an existing regular file.
        if (TextUtils.isEmpty(path)) {
            Log.warn(TAG, "getLocalBitmap param is null");
            return null;
        }
        File file;
        try {
            file = new File(path).getCanonicalFile();
        } catch (IOException ignore) {
            Log.error(TAG, "getLocalBitmap file error");
            return null;
        }
        if (!file.exists() || !file.isFile()) {
            Log.warn(TAG, "getLocalBitmap path is unavailable");
            return null;
        }
        // 按原比例缩放
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The second
        // decode then uses those sizes for inSampleSize.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outHeight and outWidth are passed in getScale's own parameter order, which is height
        // first, then width.
        int scale = getScale(width, height, options.outHeight, options.outWidth);
        Log.info(TAG, "getLocalBitmap scale", scale);
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns the larger whole-number ratio of image side to target side, only when both targets
     * exceed 1 and the image is larger on some side. For example, a 4000x3000 image with a
     * 1000x1000 target gives 4, and a 1500x900 image gives ratios 1 and 0, so the result stays 1.
     */
    public static int getScale(int width, int height, int optionsHeight, int optionsOutWidth) {
        int scale = DEFAULT_SCALE;
        if (width > 1 && height > 1 && (optionsOutWidth > width || optionsHeight > height)) {
            int widthScale = optionsOutWidth / width;
            int heightScale = optionsHeight / height;
            if (widthScale >= heightScale && widthScale > 1) {
                scale = widthScale;
            } else if (heightScale > 1) {
                scale = heightScale;
            }
        }
        return scale;
    }
}
