/*
 * Deletes directory trees and creates directories, resolving each path to its canonical form and
 * reporting success as a boolean instead of throwing. deleteDir removes regular files through
 * deleteFile, calls itself for each subdirectory, and deletes the directory itself last, because
 * File.delete only removes a directory once it is empty.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * 文件操作相关工具类
 *
 */
public class FileHelperUtil {
    public static final String TAG = "FileHelperUtil";

    /**
     * 删除文件夹 包括文件夹
     *
     * @param dir 待删除的目录
     * @return 是否成功
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File file = null;
        try {
            // If resolution throws, file stays null and the check below returns false.
            file = dir.getCanonicalFile();
        } catch (IOException e) {
            Log.error(TAG, "get dir failed");
        }
        if (file == null || !file.exists() || file.isFile()) {
            return false;
        }
        File[] files = file.listFiles();
        // listFiles gives null when the directory cannot be read; deleting the directory itself is
        // still tried.
        if (files == null) {
            boolean deleteResult = deleteFile(file);
            Log.warn(TAG, "empty dir invalid", deleteResult);
            return deleteResult;
        }
        for (File subFile : files) {
            if (subFile == null) {
                continue;
            }
            if (subFile.isFile()) {
                boolean deleteResult = deleteFile(subFile);
                if (!deleteResult) {
                    Log.warn(TAG, "subFile error");
                }
            } else if (subFile.isDirectory()) {
                // The recursive result is not checked; if anything inside a subdirectory survives,
                // the parent stays non-empty and the final delete returns false.
                deleteDir(subFile);
            } else {
                Log.warn(TAG, "unknown file type");
            }
        }
        boolean deleteResult = deleteFile(file);
        Log.debug(TAG, "dir invalid:", deleteResult);
        return deleteResult;
    }

    /**
     * 删除文件
     *
     * @param file 本文件指针
     * @return 是否成功
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        try {
            // File.delete reports most failures as false; only a SecurityException is caught here.
            return file.delete();
        } catch (SecurityException e) {
            Log.error(TAG, "clean error");
            return false;
        }
    }

    /**
     * 创建目录
     *
     * @param dirPath 目录
     * @return 是否成功
     */
    public static boolean makeDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        try {
            File dir = new File(dirPath).getCanonicalFile();
            // An existing path returns true whatever its type; otherwise mkdirs also creates any
            // missing parent directories.
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            return true;
        } catch (IOException e) {
            Log.error(TAG, "create dir failed");
        }
        return false;
    }
}
