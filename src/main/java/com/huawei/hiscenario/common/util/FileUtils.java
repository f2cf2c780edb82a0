/*
 * Static helpers for reading, writing, copying, renaming and deleting files and Android assets,
 * plus path and text utilities. Most readers turn failures into a logged message and a fallback
 * value (empty array, empty string or null) rather than an exception, so callers must check
 * results. Existence checks, deletion and closing go through SecureRandomProvider, which
 * getFileBytes also uses to close its channel and stream in its finally block. Stream-taking
 * methods close the stream they are given, so a stream cannot be reused after one call.
 */
package com.huawei.hiscenario.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;

import cafebabe.SecureRandomProvider;

import com.huawei.hiscenario.log.Logger;
import com.huawei.hms.framework.common.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.Locale;

public class FileUtils {
    private static final String TAG = "Hiscenario_Backend";

    /**
     * Reads the whole file into one buffer sized from the channel; returns an empty array when the
     * file is missing, the read yields no bytes, or any exception is caught.
     */
    public static byte[] getFileBytes(String fileName) {
        byte[] emptyByte = new byte[0];
        File file = new File(fileName);
        FileInputStream inputStream = null;
        FileChannel fileChannel = null;

        try {
            if (file.exists()) {
                inputStream = new FileInputStream(file);
                fileChannel = inputStream.getChannel();
                ByteBuffer byteBuffer = ByteBuffer.allocate((int) fileChannel.size());
                byteBuffer.clear();
                if (fileChannel.read(byteBuffer) > 0) {
                    Logger.instance.error(TAG, "getFileBytes > 0");
                    emptyByte = byteBuffer.array();
                }
            }
        } catch (RuntimeException e) {
            Logger.instance.error(TAG, "Function executed failed when getFileBytes.");
        } catch (Exception e) {
            Logger.instance.error(TAG, "GetFileBytes failed.");
        } finally {
            try {
                close(fileChannel);
                close(inputStream);
            } catch (Exception e) {
                Logger.instance.error(TAG, "Close io stream failed.");
            }
        }

        return emptyByte;
    }

    /**
     * The string is encoded as UTF-8, so a null json throws NullPointerException; the returned
     * stream needs no closing.
     */
    public static InputStream convertToInputStream(String json) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
        return inputStream;
    }

    /**
     * Concatenates lines with their terminators dropped, so "a\nb" yields "ab". Closing the reader
     * also closes the caller's stream; returns null on IOException.
     */
    public static String readInputStream(InputStream inputStream) {
        try (BufferedReader reader = new BufferedReader((new InputStreamReader(inputStream, StandardCharsets.UTF_8)))) {
            StringBuilder builder = new StringBuilder();
            String result;
            while ((result = reader.readLine()) != null) {
                builder.append(result);
            }

            return builder.toString();
        } catch (IOException e) {
            Logger.instance.error(TAG, "Read inputStream failed.");
            return null;
        }
    }

    /**
     * Returns null when the file cannot be opened; otherwise the caller owns the stream and must
     * close it.
     */
    public static InputStream readFileInputStream(String fileName) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(fileName);
        } catch (FileNotFoundException error) {
            //do nothing
        }
        return fileInputStream;
    }

    public static boolean isFolderExists(String dirPath) {
        return SecureRandomProvider.isFolderExists(dirPath);
    }

    public static boolean isFileExists(String filePath) {
        return SecureRandomProvider.isFileExists(filePath);
    }

    public static boolean deleteFile(String pathName) {
        return deleteFile(new File(pathName));
    }

    public static boolean deleteFile(File file) {
        return SecureRandomProvider.deleteFile(file);
    }

    /**
     * Creates every missing parent directory; failure is only logged, so callers cannot tell from
     * here whether the directory exists.
     */
    public static void makeSureFullDirExist(File file) {
        if (!file.exists() && !file.mkdirs()) {
            Logger.instance.error(TAG, "Create dir failed.");
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, truncating any existing file. Both
     * streams, including the caller's input, are closed on exit; true only if no IOException
     * occurred.
     */
    public static boolean writeFile(String fileName, InputStream inputStream) {
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
             FileOutputStream fileOutputStream = new FileOutputStream(fileName)) {
            byte[] byteArray = new byte[4096];
            int length;
            while ((length = bufferedInputStream.read(byteArray)) > 0) {
                fileOutputStream.write(byteArray, 0, length);
            }
            fileOutputStream.flush();
            return true;
        } catch (IOException e) {
            Logger.instance.error(TAG, "Write file failed.");
        }

        return false;
    }

    public static boolean copyFile(String srcPath, String destPath) {
        // With an empty source or target nothing is copied and the answer is just whether the
        // target already exists.
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)) {
            return isFileExists(destPath);
        }

        File source = new File(srcPath);
        File target = new File(destPath);
        if (!source.exists()) {
            Logger.instance.warn(TAG, "copyFile from File isnot exists!");
            return false;
        }

        FileChannel in = null;
        FileChannel out = null;

        // transferFrom copies in.size() bytes starting at position 0 of the target; errors are
        // logged and the result falls through to the existence check.
        try {
            in = new FileInputStream(source).getChannel();
            out = new FileOutputStream(target).getChannel();
            out.transferFrom(in, 0, in.size());
        } catch (FileNotFoundException fex) {
            Logger.instance.error(TAG, "Can not find the file.");
        } catch (IOException e) {
            Logger.instance.error(TAG, "Copy file failed.");
        } finally {
            IoUtils.closeSecure(in);
            IoUtils.closeSecure(out);
        }

        // The result reports whether destPath exists after the attempt, not whether the transfer
        // itself succeeded.
        return isFileExists(destPath);
    }

    public static boolean renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return false;
        }

        // Delegates to File.renameTo, which returns false rather than throwing when the move is
        // refused.
        return new File(oldPath).renameTo(new File(newPath));
    }

    /**
     * Returns null both for a null file and when the canonical path cannot be resolved.
     */
    public static String getCanonicalPath(File file) {
        String path = null;
        if (file != null) {
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                Logger.instance.error(TAG, "CanonicalPath is not available.");
            }
        }
        return path;
    }

    public static boolean deleteFileInDataFileDir(Context context, String fileName) {
        return context.deleteFile(fileName);
    }

    /**
     * Reads a file from the app's assets and joins its lines without separators, then trims. On a
     * read error the partly filled builder is cleared, so the result is an empty string rather
     * than partial content.
     */
    public static String getJsonFromFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            reader = new InputStreamReader(assetManager.open(fileName), "UTF-8");
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            Logger.instance.error(TAG, "Read file failed.");
            builder.delete(0, builder.length());
        } finally {
            IoUtils.closeSecure(bufferedReader);
            IoUtils.closeSecure(reader);
        }
        return builder.toString().trim();
    }

    public static void close(Object object) {
        SecureRandomProvider.close(object);
    }

    /**
     * Paths requires API 26. Applies NFKC first so compatibility characters fold to plain forms,
     * then removes "." and "dir/.." segments: "a/./b/../c" becomes "a/c". Null or empty input
     * returns "".
     */
    @TargetApi(26)
    public static String sanitizeFilePath(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return "";
        }
        String normalized = Normalizer.normalize(filePath, Normalizer.Form.NFKC);
        return Paths.get(normalized).normalize().toString();
    }

    public static String mirrorDirection(String text, String find) {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ?
                text.replaceAll(find, "\u200f" + find) : text;
    }
}
