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
    public InputStream b;
    public final Context a;

    /**
     * Closes the cached stream if one was opened; close failures are swallowed and the field is
     * not cleared, so b() afterwards still returns the closed stream.
     */
    public final void a() {
        if (b != null) {
            try {
                b.close();
            } catch (IOException e) {
                // ignore, it's just resource release
            }
        }
    }

    public LazyInputStream(Context context) {
        this.a = context;
    }

    public abstract InputStream a(Context context);

    /**
     * Opens the stream on first call only; a null result from a(Context) is retried on the next
     * call.
     */
    public InputStream b() {
        if (b == null) {
            b = a(a);
        }
        return b;
    }
}
