package com.huawei.hiscenario.common.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells the type of a downloaded file from its first bytes: MP3 is a file that starts with an
 * ID3 tag or with an MPEG audio frame header.
 */
public enum FileTypeUtils {
    INSTANCE;

    public enum FileTypes {
        MP3,
        UNKNOWN
    }

    public FileTypes getFileType(String path) {
        byte[] head = new byte[3];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) < head.length) {
                return FileTypes.UNKNOWN;
            }
        } catch (IOException e) {
            return FileTypes.UNKNOWN;
        }
        boolean hasId3Tag = head[0] == 'I' && head[1] == 'D' && head[2] == '3';
        boolean hasFrameSync = (head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0;
        return hasId3Tag || hasFrameSync ? FileTypes.MP3 : FileTypes.UNKNOWN;
    }
}
