package com.huawei.hms.framework.network.upload.internal.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExceptionCodeTest {
    @Test
    public void transferFailuresAreClassifiedByTypeAndMessage() {
        assertEquals(ExceptionCode.SOCKET_CONNECT_TIMEOUT,
            ExceptionCode.getErrorCodeFromException(new SocketTimeoutException("Connect timed out"), ""));
        assertEquals(ExceptionCode.SOCKET_READ_TIMEOUT,
            ExceptionCode.getErrorCodeFromException(new SocketTimeoutException("Read timed out"), ""));
        assertEquals(ExceptionCode.CONNECT_FAILED, ExceptionCode.getErrorCodeFromException(new ConnectException("x"), ""));
        assertEquals(ExceptionCode.INTERRUPT_CONNECT_CLOSE, ExceptionCode.getErrorCodeFromException(
            new InterruptedIOException(), "the connection has been shut down"));
        assertEquals(ExceptionCode.NETWORK_IO_EXCEPTION, ExceptionCode.getErrorCodeFromException(new IOException(), ""));

        assertEquals(ExceptionCode.CONNECTION_RESET, ExceptionCode.getErrorCodeFromMsg("recvfrom failed: connection reset"));
        assertEquals(ExceptionCode.UNEXPECTED_EOF, ExceptionCode.getErrorCodeFromMsg("unexpected end of stream on x"));
        assertTrue(ExceptionCode.isNetworkException(ExceptionCode.SSL_EXCEPTION));
        assertFalse(ExceptionCode.isNetworkException(ExceptionCode.SSL_HANDSHAKE_EXCEPTION));
        assertFalse(ExceptionCode.isNetworkException(ExceptionCode.CHECK_FILE_HASH_FAILED));
    }
}
