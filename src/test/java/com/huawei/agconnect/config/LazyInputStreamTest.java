/*
 * Checks LazyInputStream using an openStream override that returns null on its first call and a
 * one-byte stream after that, counting opens and closes.
 */
package com.huawei.agconnect.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class LazyInputStreamTest {
    @Test
    public void theStreamOpensOnceRetriesAfterANullAndIsClosedByA() throws IOException {
        AtomicInteger opens = new AtomicInteger();
        AtomicInteger closes = new AtomicInteger();
        LazyInputStream lazy = new LazyInputStream(null) {
            @Override
            public InputStream openStream(Context context) {
                if (opens.incrementAndGet() == 1) {
                    return null;
                }
                return new ByteArrayInputStream(new byte[] {42}) {
                    @Override
                    public void close() {
                        closes.incrementAndGet();
                    }
                };
            }
        };

        // Closing before any stream is open closes nothing, as the final count of one close
        // confirms.
        lazy.closeStream();
        // The first open returns null; the next getStream tries again and gets the stream.
        assertNull(lazy.getStream());
        InputStream opened = lazy.getStream();
        // The opened stream is kept: a third getStream leaves the open count at 2.
        assertSame(opened, lazy.getStream());
        assertEquals(2, opens.get());
        assertEquals(42, opened.read());

        lazy.closeStream();
        assertEquals(1, closes.get());
    }
}
