/*
 * Stores strings by key as UTF-8 files under the app's files directory, finding that directory
 * through AppContext on every call, so nothing is read or written until a context is available.
 * Each key maps to one file named by the URL-encoded key, which keeps keys with slashes or spaces
 * inside the directory. Every read and write synchronizes on the single instance, so operations in
 * one process never interleave. Failures are logged and swallowed: a failed write is dropped and a
 * failed read returns null.
 */
package com.huawei.hiscenario.common.util;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps strings by key, one file per key in the app's private "datastore" directory, so they
 * outlive the process. A key that was never put (or was removed) reads as null.
 */
public final class DataStore {
    private static final Logger LOG = LoggerFactory.getLogger(DataStore.class);

    private static final String DIR_NAME = "datastore";

    private static final DataStore INSTANCE = new DataStore();

    private DataStore() {
    }

    public static DataStore getInstance() {
        return INSTANCE;
    }

    public synchronized void putString(String key, String value) {
        File file = fileOf(key);
        if (file == null) {
            return;
        }
        // A null value deletes the key, so a later getString returns null just as for a key never
        // stored.
        if (value == null) {
            removeString(key);
            return;
        }
        try {
            Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LOG.error("write datastore failed");
        }
    }

    public synchronized String getString(String key) {
        File file = fileOf(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOG.error("read datastore failed");
            return null;
        }
    }

    public synchronized void removeString(String key) {
        File file = fileOf(key);
        if (file != null && file.exists() && !file.delete()) {
            LOG.error("remove datastore key failed");
        }
    }

    /**
     * Removes every key.
     */
    /**
     * Deletes the files of the store.
     *
     * @return false when a file could not be deleted
     */
    public synchronized boolean clearDir() {
        // dir() runs twice here, each time creating the directory if it is absent; with no context
        // the file list is null and the clear counts as done.
        File[] files = dir() == null ? null : dir().listFiles();
        if (files == null) {
            return true;
        }
        boolean cleared = true;
        for (File file : files) {
            if (!file.delete()) {
                LOG.error("clear datastore file failed");
                cleared = false;
            }
        }
        return cleared;
    }

    public synchronized boolean isDatastoreDirEmpty() {
        File[] files = dir() == null ? null : dir().listFiles();
        return files == null || files.length == 0;
    }

    private File dir() {
        Context context = AppContext.getContext();
        if (context == null) {
            LOG.error("context is null");
            return null;
        }
        File dir = new File(context.getFilesDir(), DIR_NAME);
        // The File is returned even when mkdirs fails, so the later write or read fails on its own
        // and is logged there.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            LOG.error("create datastore dir failed");
        }
        return dir;
    }

    private File fileOf(String key) {
        File dir = dir();
        if (dir == null || key == null) {
            return null;
        }
        try {
            // Example: the key "a/b c" becomes the file name "a%2Fb+c", since URLEncoder turns a
            // slash into %2F and a space into a plus sign.
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
