/*
 * Wraps another SSLSocketFactory so that the SSL sockets it creates enable only cipher suites that
 * isWeakCipher does not reject, and optionally only TLSv1.2. Each createSocket overload forwards
 * its arguments to the delegate. When the result is an SSLSocket, it replaces the enabled suites
 * with the delegate's defaults minus weak ones and passes the socket through restrictProtocols.
 * The default and supported suite lists this factory reports are filtered the same way, so callers
 * see only suites that pass the check.
 */
package com.huawei.hms.support.hwid.common.transport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class WeakCipherFilterSocketFactory extends SSLSocketFactory {
    /**
     * When true, restrictProtocols limits each SSL socket to TLSv1.2; when false, the delegate's
     * protocol settings are left as they are.
     */
    public final boolean tls12Only;
    public final SSLSocketFactory delegate;

    public WeakCipherFilterSocketFactory(SSLSocketFactory delegate, boolean tls12Only) {
        this.delegate = delegate;
        this.tls12Only = tls12Only;
    }

    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket result = this.delegate.createSocket(host, port);
        // Null results and non-SSL sockets skip the cipher change and are returned unchanged.
        if (result != null && (result instanceof SSLSocket)) {
            ((SSLSocket) result).setEnabledCipherSuites(filterDefaultCipherSuites(this.delegate));
        }
        return restrictProtocols(result);
    }

    public String[] getDefaultCipherSuites() {
        return filterDefaultCipherSuites(this.delegate);
    }

    // True for cipher suites that use weak or obsolete algorithms.
    public static boolean isWeakCipher(String cipher) {
        // Matching is a case-sensitive substring test. TLS_RSA rejects
        // TLS_RSA_WITH_AES_128_GCM_SHA256, while TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 contains
        // none of the listed strings and passes. SSL_RSA_WITH_3DES_EDE_CBC_SHA fails on DES.
        return cipher.contains("TEA") || cipher.contains("SHA0") || cipher.contains("MD2") || cipher.contains("MD4") || cipher.contains("RIPEMD") || cipher.contains("aNULL") || cipher.contains("eNULL") || cipher.contains("RC4") || cipher.contains("DES") || cipher.contains("DESX") || cipher.contains("DES40") || cipher.contains("RC2") || cipher.contains("MD5") || cipher.contains("ANON") || cipher.contains("NULL") || cipher.contains("TLS_EMPTY_RENEGOTIATION_INFO_SCSV") || cipher.contains("TLS_RSA") || cipher.contains("3DES") || cipher.contains("TLS_DH_anon_WITH_AES_256_CBC_SHA");
    }

    private String[] filterDefaultCipherSuites(SSLSocketFactory factory) {
        // The list is recomputed from the delegate on every call and keeps the delegate's order;
        // if every suite is weak, the result is an empty array.
        String[] all = factory.getDefaultCipherSuites();
        List<String> allowed = new ArrayList();
        for (String cipher : all) {
            if (!isWeakCipher(cipher)) {
                allowed.add(cipher);
            }
        }
        return allowed.toArray(new String[allowed.size()]);
    }

    public String[] getSupportedCipherSuites() {
        return filterSupportedCipherSuites(this.delegate);
    }

    private String[] filterSupportedCipherSuites(SSLSocketFactory factory) {
        String[] all = factory.getSupportedCipherSuites();
        List<String> allowed = new ArrayList();
        for (String cipher : all) {
            if (!isWeakCipher(cipher)) {
                allowed.add(cipher);
            }
        }
        return allowed.toArray(new String[allowed.size()]);
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket result = this.delegate.createSocket(host, port);
        if (result != null && (result instanceof SSLSocket)) {
            ((SSLSocket) result).setEnabledCipherSuites(filterDefaultCipherSuites(this.delegate));
        }
        return restrictProtocols(result);
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket result = this.delegate.createSocket(host, port, localHost, localPort);
        if (result != null && (result instanceof SSLSocket)) {
            ((SSLSocket) result).setEnabledCipherSuites(filterDefaultCipherSuites(this.delegate));
        }
        return restrictProtocols(result);
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket result = this.delegate.createSocket(address, port, localAddress, localPort);
        if (result != null && (result instanceof SSLSocket)) {
            ((SSLSocket) result).setEnabledCipherSuites(filterDefaultCipherSuites(this.delegate));
        }
        return restrictProtocols(result);
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the existing socket s, and autoClose is passed straight to the delegate.
        Socket result = this.delegate.createSocket(s, host, port, autoClose);
        if (result != null && (result instanceof SSLSocket)) {
            ((SSLSocket) result).setEnabledCipherSuites(filterDefaultCipherSuites(this.delegate));
        }
        return restrictProtocols(result);
    }

    private Socket restrictProtocols(Socket r) {
        // Runs after the cipher suites are set and acts only on SSL sockets; null is returned as
        // null.
        if (r != null && (r instanceof SSLSocket) && this.tls12Only) {
            ((SSLSocket) r).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return r;
    }
}
