/*
 * Converts text to and from a Base64-encoded GZIP form, entirely in memory. compress takes the
 * string's UTF-8 bytes, gzips them into a byte buffer and Base64-encodes the result. uncompress
 * reverses those steps and decodes the bytes as UTF-8, so only output of compress, or data built
 * the same way, round-trips. Both methods return an empty string for empty input or when an
 * IOException occurs, and close their streams in finally blocks.
 */
package com.huawei.hilink.framework.kit.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hilink.framework.kit.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 压缩和解压
 *
 */
public class ZipUtil {
    public static final String TAG = "ZipUtil";

    public static final int BUFFER_SIZE = 1024;

    /**
     * 压缩
     *
     * @param string String
     * @return String
     */
    public static String compress(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        byte[] stringByte = string.getBytes(StandardCharsets.UTF_8);
        if (stringByte == null || stringByte.length == 0) {
            return "";
        }
        GZIPOutputStream zip = null;
        ByteArrayOutputStream byteOut = null;
        try {
            byteOut = new ByteArrayOutputStream();
            zip = new GZIPOutputStream(byteOut);
            zip.write(stringByte);
            // finish() writes the GZIP trailer and flushes pending deflated data before the buffer
            // is read; without it the bytes from toByteArray would be incomplete and uncompress
            // would fail on them.
            zip.finish();
            // Base64.DEFAULT inserts line breaks into long output, so the logged size counts those
            // characters too; uncompress decodes with the same flag.
            String compressString = Base64.encodeToString(byteOut.toByteArray(), Base64.DEFAULT);
            Log.info(true, TAG, "compress, size:", compressString.length());
            return compressString;
        } catch (IOException e) {
            Log.error(true, TAG, "compress exception");
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    Log.error(true, TAG, "compress, zip stream close exception");
                }
            }
            if (byteOut != null) {
                try {
                    byteOut.close();
                } catch (IOException e) {
                    Log.error(true, TAG, "compress, byte stream close exception");
                }
            }
        }
        // Reached only after an IOException inside the try, so callers cannot tell a failure from
        // empty input.
        return "";
    }

    /**
     * 解压
     *
     * @param compressString String
     * @return String
     */
    public static String uncompress(String compressString) {
        if (TextUtils.isEmpty(compressString)) {
            return "";
        }
        byte[] compressByte = Base64.decode(compressString, Base64.DEFAULT);
        if (compressByte == null || compressByte.length == 0) {
            return "";
        }
        GZIPInputStream zip = null;
        ByteArrayInputStream byteIn = null;
        ByteArrayOutputStream byteOut = null;
        try {
            byteOut = new ByteArrayOutputStream();
            byteIn = new ByteArrayInputStream(compressByte);
            zip = new GZIPInputStream(byteIn);
            byte[] buffer = new byte[BUFFER_SIZE];
            int offset;
            // read returns -1 only at the end of the stream, and each pass copies just the bytes
            // it reports, so 2500 decompressed bytes arrive in chunks of at most 1024.
            while ((offset = zip.read(buffer)) >= 0) {
                byteOut.write(buffer, 0, offset);
            }
            // UTF-8 here matches the encoding compress used, so the original characters come back
            // unchanged.
            String uncompressString = byteOut.toString(StandardCharsets.UTF_8.name());
            Log.info(true, TAG, "uncompress, size:", uncompressString.length());
            return uncompressString;
        } catch (IOException e) {
            // Input that decodes from Base64 but lacks a GZIP header fails in the GZIPInputStream
            // constructor with a ZipException, an IOException, and ends here.
            Log.error(true, TAG, "uncompress exception");
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    Log.error(true, TAG, "zip stream close exception");
                }
            }
            if (byteIn != null) {
                try {
                    byteIn.close();
                } catch (IOException e) {
                    Log.error(true, TAG, "byte in stream close exception");
                }
            }
            if (byteOut != null) {
                try {
                    byteOut.close();
                } catch (IOException e) {
                    Log.error(true, TAG, "byte out stream close exception");
                }
            }
        }
        return "";
    }
}
