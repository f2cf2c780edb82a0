/*
 * Turns a File or an asset name into bytes or UTF-8 text, and writes a Bitmap as PNG. Every reader
 * funnels through readAll, which copies the stream in 4096-byte chunks. Errors are logged under
 * one tag and become null or false instead of being thrown. Several public methods just delegate
 * to another with the same result.
 */
package cafebabe;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's files and bundled asset files (configuration JSON, downloaded packages) and
 * writes bitmaps and streams to files. A read that fails gives null.
 */
public final class ConfigFileReader {
    private static final String TAG = "ConfigFileReader";

    private static final int BUFFER_SIZE = 4096;

    private ConfigFileReader() {
    }

    public static byte[] readFileToBytes(File file) {
        // Directories and missing paths return null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        // try-with-resources closes the stream even when readAll throws.
        try (InputStream input = new FileInputStream(file)) {
            return readAll(input);
        } catch (IOException e) {
            AppLogger.logError(true, TAG, "read file failed");
            return null;
        }
    }

    public static byte[] readFileBytes(File file) {
        return readFileToBytes(file);
    }

    public static String readFileToString(File file) {
        byte[] bytes = readFileToBytes(file);
        // A failed read stays null instead of becoming text.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public static String readFileAsString(File file) {
        return readFileToString(file);
    }

    /**
     * Reads a file bundled in the app's assets as UTF-8 text.
     */
    public static String readAssetFile(String fileName) {
        Context context = AppContextHelper.getAppContext();
        // Without an app context no asset manager is reachable.
        if (context == null || fileName == null) {
            return null;
        }
        try (InputStream input = context.getAssets().open(fileName)) {
            return new String(readAll(input), StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppLogger.logError(true, TAG, "read asset failed");
            return null;
        }
    }

    public static String readFile(String assetFileName) {
        return readAssetFile(assetFileName);
    }

    /**
     * Unlike the other methods, this one throws, and the caller must close the stream.
     */
    public static OutputStream openOutputStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }

    /**
     * Saves the bitmap as PNG under dir with the given file name; false when it cannot be written.
     */
    public static boolean saveBitmap(String dir, String fileName, Bitmap bitmap) {
        if (dir == null || fileName == null || bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        // Missing folders are created, and false is returned when the path is neither a directory
        // nor creatable.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (OutputStream output = new FileOutputStream(new File(folder, fileName))) {
            // PNG is lossless, so the quality of 100 does not change the output, and the boolean
            // result of compress becomes the method's result.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException e) {
            AppLogger.logError(true, TAG, "save bitmap failed");
            return false;
        }
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int length;
        // read returns -1 only at end of stream, so a short read of 100 bytes copies just those
        // 100.
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
        return output.toByteArray();
    }
}
