/*
 * Checks how ExceptionCode turns a transfer failure into an error code, first by exception type
 * and then by fragments of a message, and which codes count as network failures. Socket timeouts
 * are split into connect, read and write by searching the message and then the stack trace for
 * keywords, falling back to a generic read timeout. Message fragments are tried in a fixed order
 * and the first match wins, so a message containing two known phrases maps to whichever is checked
 * first.
 */
package com.huawei.hms.framework.network.upload.internal.constants;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ExceptionCodeTest {
    @Test
    public void transferFailuresAreClassifiedByTypeAndMessage() {
        // A SocketTimeoutException is split by its message: "Connect timed out" gives the connect
        // code, "Read timed out" the read code.
        assertEquals(ExceptionCode.SOCKET_CONNECT_TIMEOUT,
            ExceptionCode.getErrorCodeFromException(new SocketTimeoutException("Connect timed out"), ""));
        assertEquals(ExceptionCode.SOCKET_READ_TIMEOUT,
            ExceptionCode.getErrorCodeFromException(new SocketTimeoutException("Read timed out"), ""));
        assertEquals(ExceptionCode.CONNECT_FAILED, ExceptionCode.getErrorCodeFromException(new ConnectException("x"), ""));
        // For an InterruptedIOException the second argument decides: the shut-down text gives
        // INTERRUPT_CONNECT_CLOSE, while "thread interrupted" further down gives
        // INTERRUPT_EXCEPTION.
        assertEquals(ExceptionCode.INTERRUPT_CONNECT_CLOSE, ExceptionCode.getErrorCodeFromException(
            new InterruptedIOException(), "the connection has been shut down"));
        // A plain IOException with no matching text falls back to NETWORK_IO_EXCEPTION.
        assertEquals(ExceptionCode.NETWORK_IO_EXCEPTION, ExceptionCode.getErrorCodeFromException(new IOException(), ""));

        // Fragments are found inside longer messages, such as connection reset after a recvfrom
        // prefix.
        assertEquals(ExceptionCode.CONNECTION_RESET, ExceptionCode.getErrorCodeFromMsg("recvfrom failed: connection reset"));
        assertEquals(ExceptionCode.UNEXPECTED_EOF, ExceptionCode.getErrorCodeFromMsg("unexpected end of stream on x"));
        // SSL_EXCEPTION counts as a network failure, but the handshake code and the file hash code
        // do not.
        assertTrue(ExceptionCode.isNetworkException(ExceptionCode.SSL_EXCEPTION));
        assertFalse(ExceptionCode.isNetworkException(ExceptionCode.SSL_HANDSHAKE_EXCEPTION));
        assertFalse(ExceptionCode.isNetworkException(ExceptionCode.CHECK_FILE_HASH_FAILED));
    }

    @Test
    public void timeoutCodeTakesTheFirstKeyOfTheMessageThenOfTheStackElseReadTimeout() {
        // The message holds only the write key, so the write code results.
        assertEquals(ExceptionCode.SOCKET_WRITE_TIMEOUT, ExceptionCode.getErrorCodeSocketTimeout(timeout("Write timed out")));
        // connect is asked for before write, so it wins when both occur
        assertEquals(ExceptionCode.SOCKET_CONNECT_TIMEOUT,
            ExceptionCode.getErrorCodeSocketTimeout(timeout("write after connect timed out")));
        // With no key in the message, the stack is searched next: a frame whose method is
        // writeRequest supplies the write key.
        SocketTimeoutException inStack = timeout("timeout", new StackTraceElement("okhttp3.Http", "writeRequest", "H.java", 1));
        assertEquals(ExceptionCode.SOCKET_WRITE_TIMEOUT, ExceptionCode.getErrorCodeSocketTimeout(inStack));
        // The message is searched before the stack, so "Read timed out" wins over a connect frame.
        SocketTimeoutException both = timeout("Read timed out", new StackTraceElement("x.Socket", "connect", "S.java", 1));
        assertEquals(ExceptionCode.SOCKET_READ_TIMEOUT, ExceptionCode.getErrorCodeSocketTimeout(both));
        // No key anywhere gives NETWORK_READ_TIMEOUT, a different code from SOCKET_READ_TIMEOUT.
        assertEquals(ExceptionCode.NETWORK_READ_TIMEOUT, ExceptionCode.getErrorCodeSocketTimeout(timeout("timeout")));
        // When neither message nor stack holds the key, the result is empty text.
        assertEquals("", ExceptionCode.checkExceptionContainsKey(timeout("timeout"), ExceptionCode.READ));
    }

    @Test
    public void eachFailureTypeHasItsOwnCode() {
        // All three are SSLException subclasses, yet handshake and peer-unverified failures keep
        // their own codes while the protocol failure gets the general SSL code.
        assertEquals(ExceptionCode.SSL_EXCEPTION, ExceptionCode.getErrorCodeFromException(new SSLProtocolException("x"), ""));
        assertEquals(ExceptionCode.ROUTE_FAILED, ExceptionCode.getErrorCodeFromException(new NoRouteToHostException(), ""));
        assertEquals(ExceptionCode.SSL_HANDSHAKE_EXCEPTION,
            ExceptionCode.getErrorCodeFromException(new SSLHandshakeException("x"), ""));
        assertEquals(ExceptionCode.SSL_PEERUNVERIFIED_EXCEPTION,
            ExceptionCode.getErrorCodeFromException(new SSLPeerUnverifiedException("x"), ""));
        assertEquals(ExceptionCode.UNABLE_TO_RESOLVE_HOST,
            ExceptionCode.getErrorCodeFromException(new UnknownHostException(), ""));
        assertEquals(ExceptionCode.INTERRUPT_EXCEPTION,
            ExceptionCode.getErrorCodeFromException(new InterruptedIOException(), "thread interrupted"));
    }

    @Test
    public void messageFragmentsMapToCodesAndTheFirstListedFragmentWins() {
        // Both the resolve phrase and the dns-failed phrase map to UNABLE_TO_RESOLVE_HOST.
        assertEquals(ExceptionCode.UNABLE_TO_RESOLVE_HOST, ExceptionCode.getErrorCodeFromMsg("unable to resolve host \"h\""));
        assertEquals(ExceptionCode.UNABLE_TO_RESOLVE_HOST, ExceptionCode.getErrorCodeFromMsg("dns failed from local"));
        assertEquals(ExceptionCode.READ_ERROR, ExceptionCode.getErrorCodeFromMsg("read error: ssl=0x1"));
        assertEquals(ExceptionCode.CONNECTION_ABORT, ExceptionCode.getErrorCodeFromMsg("software caused connection abort"));
        // This message also contains connection refused, but the connect-failure fragment is tried
        // first and wins.
        assertEquals(ExceptionCode.CONNECT_FAILED,
            ExceptionCode.getErrorCodeFromMsg("failed to connect to h/10 (port 80): connection refused"));
        // Only the longer phrase with host unreachable gives ROUTE_FAILED; bare no route to host
        // matches nothing and falls back to the IO code.
        assertEquals(ExceptionCode.ROUTE_FAILED, ExceptionCode.getErrorCodeFromMsg("no route to host (host unreachable)"));
        assertEquals(ExceptionCode.NETWORK_IO_EXCEPTION, ExceptionCode.getErrorCodeFromMsg("no route to host"));
        assertEquals(ExceptionCode.NETWORK_UNREACHABLE, ExceptionCode.getErrorCodeFromMsg("connect: network is unreachable"));
        assertEquals(ExceptionCode.CONNECTION_REFUSED, ExceptionCode.getErrorCodeFromMsg("connection refused"));
        assertEquals(ExceptionCode.SOCKET_CLOSE, ExceptionCode.getErrorCodeFromMsg("socket closed"));
        // connection timed out maps to the connect timeout code even without a
        // SocketTimeoutException.
        assertEquals(ExceptionCode.SOCKET_CONNECT_TIMEOUT, ExceptionCode.getErrorCodeFromMsg("connection timed out"));
        // Unmatched text such as broken pipe falls back to NETWORK_IO_EXCEPTION.
        assertEquals(ExceptionCode.NETWORK_IO_EXCEPTION, ExceptionCode.getErrorCodeFromMsg("broken pipe"));
    }

    @Test
    public void onlyTheIoCodeAndTheConnectionRangeCountAsNetworkFailures() {
        // NETWORK_READ_TIMEOUT is the lowest accepted value: one below it is excluded, and
        // SOCKET_CONNECT_TIMEOUT falls outside.
        assertTrue(ExceptionCode.isNetworkException(ExceptionCode.NETWORK_IO_EXCEPTION));
        assertTrue(ExceptionCode.isNetworkException(ExceptionCode.NETWORK_READ_TIMEOUT));
        assertFalse(ExceptionCode.isNetworkException(ExceptionCode.NETWORK_READ_TIMEOUT - 1));
        assertFalse(ExceptionCode.isNetworkException(ExceptionCode.SOCKET_CONNECT_TIMEOUT));
    }

    /**
     * An empty stack array leaves only the message for the keyword search.
     */
    private static SocketTimeoutException timeout(String message, StackTraceElement... stack) {
        SocketTimeoutException exception = new SocketTimeoutException(message);
        exception.setStackTrace(stack);
        return exception;
    }
}
