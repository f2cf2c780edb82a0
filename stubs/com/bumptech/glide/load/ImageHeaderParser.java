// Stand-in for Glide ImageHeaderParser (not served as a jar): only what this app calls and implements.
package com.bumptech.glide.load;

import cafebabe.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    enum ImageType {
        GIF, JPEG, PNG, PNG_A, WEBP, WEBP_A, UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
