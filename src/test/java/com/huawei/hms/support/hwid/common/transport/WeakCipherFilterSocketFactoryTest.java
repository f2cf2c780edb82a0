package com.huawei.hms.support.hwid.common.transport;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

public class WeakCipherFilterSocketFactoryTest {
    private static final String[] OFFERED = {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_128_CBC_SHA",
        "SSL_RSA_WITH_RC4_128_MD5", "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA", "TLS_ECDH_anon_WITH_NULL_SHA",
        "TLS_EMPTY_RENEGOTIATION_INFO_SCSV", "TLS_AES_256_GCM_SHA384"};

    private static final String[] STRONG = {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_AES_256_GCM_SHA384"};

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
}
