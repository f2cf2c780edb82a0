/*
 * Defines the integer codes an upload reports on failure and sorts exceptions into them.
 * getErrorCodeFromException picks a code from the exception's class and passes socket timeouts to
 * getErrorCodeSocketTimeout, which searches the lowercased message and then each stack frame for
 * the connect, read or write keys through checkExceptionContainsKey and checkStrContainsKey.
 * getErrorCodeFromMsg picks a code from message text alone, and isNetworkException tells whether a
 * code belongs to the network group. All methods are static and keep no state.
 */
package com.huawei.hms.framework.network.upload.internal.constants;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public class ExceptionCode {
    public static final int CHECK_FILE_HASH_FAILED = 1104;
    public static final int CHECK_FILE_SIZE_FAILED = 1105;
    public static final int CHECK_TASK_FAILED = 1103;
    /**
     * CONNECT, READ and WRITE are search keys for checkExceptionContainsKey; they must stay
     * lowercase because the text they are matched against is lowercased first.
     */
    public static final String CONNECT = "connect";
    public static final int CONNECTION_ABORT = 110205;
    public static final int CONNECTION_REFUSED = 110209;
    public static final int CONNECTION_RESET = 110204;
    public static final int CONNECT_FAILED = 110206;
    public static final int CREATE_UPLOAD_FILE_FAILED = 1107;
    public static final int FILE_IO_EXCEPTION = 1109;
    public static final int INTERRUPT_CONNECT_CLOSE = 110214;
    public static final int INTERRUPT_EXCEPTION = 110213;
    public static final int LOAD_SLICE_FROMDB_FAILED = 1106;
    public static final int LOCAL_SPACE_NOT_ENOUGH = 1108;
    public static final int NETWORK_IO_EXCEPTION = 1102;
    public static final int NETWORK_READ_TIMEOUT = 110200;
    public static final int NETWORK_UNREACHABLE = 110208;
    public static final String READ = "read";
    public static final int READ_ERROR = 110203;
    public static final int ROUTE_FAILED = 110207;
    public static final int SERVER_EXCEPTION = 1110;
    public static final int SOCKET_CLOSE = 110215;
    public static final int SOCKET_CONNECT_TIMEOUT = 110221;
    public static final int SOCKET_READ_TIMEOUT = 110223;
    public static final int SOCKET_WRITE_TIMEOUT = 110225;
    public static final int SSL_EXCEPTION = 110210;
    public static final int SSL_HANDSHAKE_EXCEPTION = 110211;
    public static final int SSL_PEERUNVERIFIED_EXCEPTION = 110212;
    public static final int TASK_BE_INTERRUPTED = 1101;
    public static final int UNABLE_TO_RESOLVE_HOST = 110202;
    public static final int UNEXPECTED_EOF = 110201;
    public static final int UNKNOW_ERROR = 1100;
    public static final int UPLOAD_TOO_SLOW = 1111;
    public static final String WRITE = "write";

    /**
     * Returns the first key found in the exception message, or else in the first stack frame that
     * contains one, searching frames in order; returns an empty string when nothing matches.
     */
    public static String checkExceptionContainsKey(Exception exception, String... keys) {
        String message = exception.getMessage();
        // A null message counts as no match, so the stack frames are still searched.
        String checkStrContainsKey = message == null ? "" : checkStrContainsKey(message.toLowerCase(Locale.ROOT), keys);
        if (!TextUtils.isEmpty(checkStrContainsKey)) {
            return checkStrContainsKey;
        }
        // For a message "connect timed out" with keys connect, read, write, the message already
        // yields "connect" and the frames are never read.
        for (StackTraceElement stackTraceElement : exception.getStackTrace()) {
            checkStrContainsKey = checkStrContainsKey(stackTraceElement.toString().toLowerCase(Locale.ROOT), keys);
            if (!TextUtils.isEmpty(checkStrContainsKey)) {
                return checkStrContainsKey;
            }
        }
        return checkStrContainsKey;
    }

    /**
     * Keys are tried in argument order, so an earlier key wins when several occur: "read write"
     * with keys read, write gives "read".
     */
    public static String checkStrContainsKey(String message, String... keys) {
        for (int i = 0; i < keys.length; i++) {
            if (message.contains(keys[i])) {
                return keys[i];
            }
        }
        return "";
    }

    /**
     * Order matters: SocketTimeoutException is a subclass of InterruptedIOException, so it must be
     * tested before the interrupt branch. The message must be non-null whenever that branch is
     * reached. Unmatched IOExceptions fall back to NETWORK_IO_EXCEPTION.
     */
    public static int getErrorCodeFromException(IOException exception, String message) {
        // The message argument is only consulted for InterruptedIOException, to tell a shut-down
        // connection apart from other interrupts.
        return exception instanceof SSLProtocolException ? SSL_EXCEPTION : exception instanceof SocketTimeoutException ? getErrorCodeSocketTimeout(exception) : exception instanceof ConnectException ? CONNECT_FAILED : exception instanceof NoRouteToHostException ? ROUTE_FAILED : exception instanceof SSLHandshakeException ? SSL_HANDSHAKE_EXCEPTION : exception instanceof SSLPeerUnverifiedException ? SSL_PEERUNVERIFIED_EXCEPTION : exception instanceof UnknownHostException ? UNABLE_TO_RESOLVE_HOST : exception instanceof InterruptedIOException ? (message.contains("connection has been shut down") ? INTERRUPT_CONNECT_CLOSE : INTERRUPT_EXCEPTION) : NETWORK_IO_EXCEPTION;
    }

    /**
     * The first matching phrase wins and matching is case-sensitive; for example, "failed to
     * connect to host: connection refused" yields CONNECT_FAILED because that phrase is tested
     * before "connection refused". The message must be non-null.
     */
    public static int getErrorCodeFromMsg(String message) {
        return message.contains("unexpected end of stream") ? UNEXPECTED_EOF : message.contains("unable to resolve host") ? 110202 : message.contains("read error") ? READ_ERROR : message.contains("connection reset") ? 110204 : message.contains("software caused connection abort") ? 110205 : message.contains("failed to connect to") ? 110206 : message.contains("no route to host ") ? ROUTE_FAILED : message.contains("network is unreachable") ? NETWORK_UNREACHABLE : message.contains("connection refused") ? 110209 : message.contains("socket closed") ? 110215 : message.contains("connection timed out") ? SOCKET_CONNECT_TIMEOUT : message.contains("dns failed from local") ? 110202 : NETWORK_IO_EXCEPTION;
    }

    /**
     * Each hash comparison is paired with an equals check against CONNECT, WRITE or READ, so c
     * becomes 0, 2 or 1 only for an exact key match.
     */
    public static int getErrorCodeSocketTimeout(IOException exception) {
        String checkExceptionContainsKey = checkExceptionContainsKey(exception, CONNECT, READ, WRITE);
        // 65535 marks "no key found" and leads to the NETWORK_READ_TIMEOUT fallback below.
        char c = 65535;
        int hashCode = checkExceptionContainsKey.hashCode();
        if (hashCode != 3496342) {
            if (hashCode != 113399775) {
                if (hashCode == 951351530 && checkExceptionContainsKey.equals(CONNECT)) {
                    c = 0;
                }
            } else if (checkExceptionContainsKey.equals(WRITE)) {
                c = 2;
            }
        } else if (checkExceptionContainsKey.equals(READ)) {
            c = 1;
        }
        if (c == 0) {
            return SOCKET_CONNECT_TIMEOUT;
        }
        // A timeout whose message and frames mention none of the keys is reported as
        // NETWORK_READ_TIMEOUT.
        if (c != 1) {
            return c != 2 ? NETWORK_READ_TIMEOUT : SOCKET_WRITE_TIMEOUT;
        }
        return SOCKET_READ_TIMEOUT;
    }

    /**
     * The network group is NETWORK_IO_EXCEPTION plus the inclusive range 110200 to 110210, so
     * CONNECT_FAILED (110206) and SSL_EXCEPTION (110210) count, but SSL_HANDSHAKE_EXCEPTION
     * (110211) and SOCKET_CONNECT_TIMEOUT (110221) do not.
     */
    public static boolean isNetworkException(int errorCode) {
        return errorCode == NETWORK_IO_EXCEPTION || (errorCode >= NETWORK_READ_TIMEOUT && errorCode <= 110210);
    }
}
