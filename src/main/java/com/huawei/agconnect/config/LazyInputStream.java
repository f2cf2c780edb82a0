package com.huawei.agconnect.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * 懒加载的输入流
 *
 */
@Deprecated
public abstract class LazyInputStream {
    public InputStream cachedStream;
    public final Context savedContext;

    /**
     * Closes the cached stream if one was opened; close failures are swallowed and the field is
     * not cleared, so getStream() afterwards still returns the closed stream.
     */
    public final void closeStream() {
        if (cachedStream != null) {
            try {
                cachedStream.close();
            } catch (IOException e) {
                // ignore, it's just resource release
            }
        }
    }

    public LazyInputStream(Context context) {
        this.savedContext = context;
    }

    public abstract InputStream openStream(Context context);

    /**
     * Opens the stream on first call only; a null result from openStream(Context) is retried on the next
     * call.
     */
    public InputStream getStream() {
        if (cachedStream == null) {
            cachedStream = openStream(savedContext);
        }
        return cachedStream;
    }
}
