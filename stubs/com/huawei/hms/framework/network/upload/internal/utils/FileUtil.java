// Stand-in for the HMS up/download SDK FileUtil (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.upload.internal.utils;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Closes the resource if there is one, ignoring a failure to close.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            HiAppLog.w("FileUtil", "close failed: " + e.getClass().getSimpleName());
        }
    }

    /**
     * The digest of the file with the algorithm (e.g. "SHA-256") in lower-case hex, or "" when
     * the file cannot be read.
     */
    public static String getFileHashData(String filePath, String algorithm) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte value : digest.digest()) {
                hex.append(String.format(Locale.ROOT, "%02x", value));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            HiAppLog.e("FileUtil", "hash failed: " + e.getClass().getSimpleName());
            return "";
        }
    }
}
