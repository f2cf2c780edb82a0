// Stand-in for the HMS REST client ResponseBody (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The body of a response, read once from its stream.
 */
public class ResponseBody implements Closeable {
    private final InputStream mInputStream;

    private final long mContentLength;

    private final Charset mCharset;

    private final String mContentType;

    private ResponseBody(Builder builder) {
        mInputStream = builder.mInputStream;
        mContentLength = builder.mContentLength;
        mCharset = builder.mCharset == null ? StandardCharsets.UTF_8 : builder.mCharset;
        mContentType = builder.mContentType;
    }

    public InputStream getInputStream() {
        return mInputStream;
    }

    public Reader charStream() {
        return new InputStreamReader(mInputStream, mCharset);
    }

    public byte[] bytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int count;
            while ((count = mInputStream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            close();
        }
        return out.toByteArray();
    }

    public String string() throws IOException {
        return new String(bytes(), mCharset);
    }

    public long contentLength() {
        return mContentLength;
    }

    public String contentType() {
        return mContentType;
    }

    @Override
    public void close() throws IOException {
        if (mInputStream != null) {
            mInputStream.close();
        }
    }

    public static final class Builder {
        private InputStream mInputStream;

        private long mContentLength = -1;

        private Charset mCharset;

        private String mContentType;

        public Builder inputStream(InputStream inputStream) {
            mInputStream = inputStream;
            return this;
        }

        public Builder contentLength(long contentLength) {
            mContentLength = contentLength;
            return this;
        }

        public Builder charSet(Charset charset) {
            mCharset = charset;
            return this;
        }

        public Builder contentType(String contentType) {
            mContentType = contentType;
            return this;
        }

        public ResponseBody build() {
            return new ResponseBody(this);
        }
    }
}
