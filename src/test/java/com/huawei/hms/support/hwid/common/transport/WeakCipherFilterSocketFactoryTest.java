/*
 * Checks a socket factory wrapper that trims cipher suites and can pin sockets to TLS 1.2; it runs
 * on the plain JVM, so the platform SSL provider is the JDK's. The first test wraps a stub
 * offering seven suites and expects both suite lists to shrink to the two in STRONG. The second
 * expects all five createSocket overloads to enable only the strong suite among the _WITH_ suites.
 * It also expects protocols pinned to TLSv1.2 when the flag is set and left at the platform
 * default otherwise. A plain non-SSL socket must come back unchanged.
 */
package com.huawei.hms.support.hwid.common.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class WeakCipherFilterSocketFactoryTest {
    /**
     * Offered list: one ECDHE GCM suite, CBC, RC4, 3DES, an anonymous NULL suite, the
     * renegotiation signalling value and a TLS 1.3 suite. Only two of these appear in STRONG.
     */
    private static final String[] OFFERED = {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_128_CBC_SHA",
        "SSL_RSA_WITH_RC4_128_MD5", "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA", "TLS_ECDH_anon_WITH_NULL_SHA",
        "TLS_EMPTY_RENEGOTIATION_INFO_SCSV", "TLS_AES_256_GCM_SHA384"};

    private static final String[] STRONG = {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_AES_256_GCM_SHA384"};

    /**
     * Only the suite lists matter to the first test. clone gives a fresh array on each call, so
     * the factory cannot change OFFERED. The first test never calls the createSocket methods.
     */
    private static final SSLSocketFactory PLATFORM = new SSLSocketFactory() {
        @Override
        public String[] getDefaultCipherSuites() {
            return OFFERED.clone();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return OFFERED.clone();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) {
            return null;
        }

        @Override
        public Socket createSocket(String host, int port) {
            return null;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
            return null;
        }
    };

    @Test
    public void accountConnectionsOfferOnlyStrongCipherSuites() {
        WeakCipherFilterSocketFactory factory = new WeakCipherFilterSocketFactory(PLATFORM, true);
        assertArrayEquals(STRONG, factory.getDefaultCipherSuites());
        assertArrayEquals(STRONG, factory.getSupportedCipherSuites());
    }

    @Test
    public void everyCreatePathLimitsSslSocketsAndLeavesPlainOnesAlone() throws Exception {
        // Reads the JDK's default enabled protocols from an unconnected socket, so the unpinned
        // case can be compared against them.
        SSLSocketFactory platform = SSLContext.getDefault().getSocketFactory();
        SSLSocket fresh = (SSLSocket) platform.createSocket();
        String[] platformProtocols = fresh.getEnabledProtocols();
        fresh.close();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        for (boolean tls12Only : new boolean[] {true, false}) {
            // returning(platform, null) makes every overload give back a fresh unconnected
            // platform SSLSocket.
            WeakCipherFilterSocketFactory factory = new WeakCipherFilterSocketFactory(returning(platform, null), tls12Only);
            Socket[] sockets = {factory.createSocket("h", 1), factory.createSocket(loopback, 1),
                factory.createSocket("h", 1, loopback, 0), factory.createSocket(loopback, 1, loopback, 0),
                factory.createSocket(new Socket(), "h", 1, true)};
            for (Socket socket : sockets) {
                SSLSocket ssl = (SSLSocket) socket;
                // Some providers (Conscrypt) always keep their TLS 1.3 suites (no "_WITH_") on.
                List<String> suites = new ArrayList<>();
                for (String suite : ssl.getEnabledCipherSuites()) {
                    if (suite.contains("_WITH_")) {
                        suites.add(suite);
                    }
                }
                // Of the three suites the stub offers, only the ECDHE GCM one must survive on each
                // socket.
                assertEquals(Collections.singletonList(TLS12_STRONG), suites);
                // With the flag off, the enabled protocols must stay exactly as the platform set
                // them.
                assertArrayEquals(tls12Only ? new String[] {"TLSv1.2"} : platformProtocols, ssl.getEnabledProtocols());
                ssl.close();
            }
        }
        Socket plain = new Socket();
        // The stub returns this same plain socket, and the wrapper must hand it back as is.
        assertSame(plain, new WeakCipherFilterSocketFactory(returning(platform, plain), true).createSocket("h", 1));
    }

    private static final String TLS12_STRONG = "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256";

    /**
     * Offers TLS12_STRONG among weak suites and hands out unconnected sockets: a fresh platform SSLSocket, or the given plain one.
     */
    private static SSLSocketFactory returning(SSLSocketFactory platform, Socket plain) {
        return new SSLSocketFactory() {
            // Ignores host, port and any layered socket, so every overload gives an unconnected
            // socket that the test can inspect and close.
            private Socket next() throws java.io.IOException {
                return plain != null ? plain : platform.createSocket();
            }

            @Override
            public String[] getDefaultCipherSuites() {
                // The strong suite sits between two weak ones.
                return new String[] {"TLS_RSA_WITH_AES_128_CBC_SHA", TLS12_STRONG, "SSL_RSA_WITH_RC4_128_MD5"};
            }

            @Override
            public String[] getSupportedCipherSuites() {
                // Supported and default lists match, so filtering either one must give the same
                // single strong suite.
                return getDefaultCipherSuites();
            }

            @Override
            public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws java.io.IOException {
                return next();
            }

            @Override
            public Socket createSocket(String host, int port) throws java.io.IOException {
                return next();
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws java.io.IOException {
                return next();
            }

            @Override
            public Socket createSocket(InetAddress host, int port) throws java.io.IOException {
                return next();
            }

            @Override
            public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                throws java.io.IOException {
                return next();
            }
        };
    }
}
