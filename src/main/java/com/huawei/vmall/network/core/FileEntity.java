/*
 * Holds a file together with a key and a name as a plain mutable value, with public fields and
 * matching getters and setters; nothing here opens or checks the file itself.
 */
package com.huawei.vmall.network.core;

import java.io.File;

public class FileEntity {
    public File mFile;
    public String mFileKey;
    public String mFileName;

    public File getFile() {
        return mFile;
    }

    public String getFileKey() {
        return mFileKey;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFile(File file) {
        this.mFile = file;
    }

    public void setFileKey(String fileKey) {
        this.mFileKey = fileKey;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }
}
