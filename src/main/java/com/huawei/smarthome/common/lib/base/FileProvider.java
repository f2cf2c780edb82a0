/*
 * Maps files below the app's files, cache, external files and external cache directories to
 * content uris and back. getUriForFile builds a uri whose first segment names the root and whose
 * rest is the path relative to it. getFileForUri reverses that against the same roots map, so both
 * sides agree on the root names. query, getType and openFile serve the resolved file, and inserts,
 * deletes and updates throw.
 */
package com.huawei.smarthome.common.lib.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shares the app's own files (files, cache and their external twins) with other apps through
 * content uris such as content://authority/cache/apk/app.apk, read-only, to the apps the uri is
 * granted to.
 */
public class FileProvider extends ContentProvider {
    /**
     * Columns that query returns when the caller passes no projection.
     */
    private static final String[] COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

    /**
     * The content uri of a file below one of the shared roots.
     *
     * @param context any context of the app
     * @param authority the provider's authority
     * @param file the file
     * @return the uri
     * @throws IllegalArgumentException when the file is outside the shared roots
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file);
        // Roots are tried in insertion order, files first, and the first one that contains the
        // path wins; the appended separator keeps a sibling directory such as files2 from matching
        // the root files.
        for (Map.Entry<String, File> root : roots(context).entrySet()) {
            String rootPath = canonical(root.getValue());
            if (path.startsWith(rootPath + File.separator)) {
                // Example: root /data/x/cache and file /data/x/cache/apk/app.apk give relative
                // apk/app.apk and path cache/apk/app.apk; passing "/" as allowed leaves the inner
                // slashes unencoded.
                String relative = path.substring(rootPath.length() + 1);
                return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(root.getKey()) + '/' + Uri.encode(relative, "/")).build();
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    private static Map<String, File> roots(Context context) {
        Map<String, File> roots = new LinkedHashMap<>();
        roots.put("files", context.getFilesDir());
        roots.put("cache", context.getCacheDir());
        // The external directories are null when shared storage is unavailable; their roots are
        // then left out, and uris naming them stop resolving.
        File externalFiles = context.getExternalFilesDir(null);
        if (externalFiles != null) {
            roots.put("external_files", externalFiles);
        }
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            roots.put("external_cache", externalCache);
        }
        return roots;
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            // When resolving fails, the absolute path is used, which may still hold ".." or links.
            return file.getAbsolutePath();
        }
    }

    private File getFileForUri(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        if (path == null || getContext() == null) {
            throw new FileNotFoundException("No file for " + uri);
        }
        // The encoded path starts with '/', so searching from index 1 finds the end of the root
        // name; a path with no second slash names no file.
        int split = path.indexOf('/', 1);
        if (split < 0) {
            throw new FileNotFoundException("No file for " + uri);
        }
        File root = roots(getContext()).get(Uri.decode(path.substring(1, split)));
        if (root == null) {
            throw new FileNotFoundException("Unknown root of " + uri);
        }
        File file = new File(root, Uri.decode(path.substring(split + 1)));
        // Names whose canonical form leaves the root are refused; for example
        // cache/../shared_prefs/a.xml resolves outside cache and throws.
        if (!canonical(file).startsWith(canonical(root) + File.separator)) {
            throw new FileNotFoundException("Outside its root: " + uri);
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = getFileForUri(uri);
        } catch (FileNotFoundException e) {
            // A uri that does not resolve yields no cursor instead of an exception.
            return null;
        }
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        // Requested columns other than the display name and size stay null in the single row.
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        // The extension is the text after the last dot, lower-cased so that "APK" and "apk" map
        // alike; no dot or an unknown extension falls through to application/octet-stream.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is not consulted, so the file is always opened read-only; a missing
        // file fails here with FileNotFoundException.
        return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
