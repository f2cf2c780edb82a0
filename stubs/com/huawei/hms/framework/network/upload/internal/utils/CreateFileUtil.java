// Stand-in for the HMS up/download SDK CreateFileUtil (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.upload.internal.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public final class CreateFileUtil {
    private CreateFileUtil() {
    }

    public static File newFile(String path) {
        return new File(path);
    }

    public static RandomAccessFile newRandomAccessFile(String path, String mode) throws FileNotFoundException {
        return new RandomAccessFile(path, mode);
    }
}
