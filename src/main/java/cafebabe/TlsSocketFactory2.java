/*
 * Provides a process-wide SSLSocketFactory whose sockets come from a TLSv1.2 SSLContext that
 * checks server certificates with SecureX509TrustManager. The constructor builds that context, and
 * getInstance hands out a shared instance. Each createSocket overload delegates to the context's
 * own factory and passes the result through configureSocket. The sslContext field is the state
 * everything depends on: it stays null when setup fails, and getInstance then replaces the
 * instance on its next call.
 */
package cafebabe;

import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every socket it hands out is limited to TLSv1.2 and stripped of cipher suites matching
 * WEAK_CIPHER_KEYWORDS. If context setup failed, every createSocket throws an IOException.
 */
public class TlsSocketFactory2 extends SSLSocketFactory {
    /**
     * Set as the only enabled protocol on each configured SSL socket.
     */
    public static final String[] TLS_PROTOCOLS = {"TLSv1.2"};

    public static final Object INSTANCE_LOCK = new Object();

    /**
     * Matched as case-insensitive substrings of suite names, so one keyword drops every suite that
     * contains it; for example CBC removes any suite with CBC in its name.
     */
    public static final String[] WEAK_CIPHER_KEYWORDS = {
            "TEA", "SHA0", "MD2", "MD4", "RIPEMD", "NULL", "RC4", "DES", "DESX", "DES40", "RC2", "MD5",
            "ANON", "TLS_EMPTY_RENEGOTIATION_INFO_SCSV", "TLS_RSA", "CBC"
    };

    public static final String TAG = TlsSocketFactory2.class.getSimpleName();

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully published instance.
     */
    public static volatile TlsSocketFactory2 instance = null;

    public SSLContext sslContext;

    /**
     * Each listed exception is logged and leaves sslContext null instead of failing construction.
     */
    public TlsSocketFactory2(Context context) {
        try {
            SecureX509TrustManager trustManager = new SecureX509TrustManager(context);
            SSLContext tlsContext = SSLContext.getInstance("TLSv1.2");
            tlsContext.init(null, new X509TrustManager[]{trustManager}, null);
            sslContext = tlsContext;
        } catch (IOException e) {
            Log.error(true, TAG, "io error");
        } catch (NoSuchAlgorithmException e) {
            Log.error(true, TAG, "NoSuchAlgorithm error");
        } catch (CertificateException e) {
            Log.error(true, TAG, "cert error");
        } catch (KeyStoreException e) {
            Log.error(true, TAG, "keystore error");
        } catch (KeyManagementException e) {
            Log.error(true, TAG, "keymanager error");
        }
    }

    /**
     * Only the context of the call that builds a working instance is used. Later contexts are
     * ignored.
     */
    public static TlsSocketFactory2 getInstance(Context context) {
        // Double-checked: the outer test skips the lock once a working instance exists, and the
        // inner one stops two threads that both saw none from building twice. An instance whose
        // setup failed counts as missing, so a later call tries again.
        if (instance == null || instance.sslContext == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null || instance.sslContext == null) {
                    instance = new TlsSocketFactory2(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Every overload checks the context this same way before delegating.
        if (sslContext == null) {
            throw new IOException("ssl context not initialized");
        }
        return configureSocket(sslContext.getSocketFactory().createSocket());
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        if (sslContext == null) {
            throw new IOException("ssl context not initialized");
        }
        return configureSocket(sslContext.getSocketFactory().createSocket(socket, host, port, autoClose));
    }

    /**
     * Both of these report no suites at all, whatever configureSocket leaves enabled on real
     * sockets.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    /**
     * Drops weak cipher suites and restricts the socket to TLSv1.2.
     */
    public final Socket configureSocket(Socket socket) {
        SSLSocket sslSocket = null;
        // A socket that is not an SSLSocket is returned untouched.
        if (socket instanceof SSLSocket) {
            sslSocket = (SSLSocket) socket;
        }
        if (sslSocket != null) {
            String[] enabledCipherSuites = sslSocket.getEnabledCipherSuites();
            // With no enabled suites the list is left as it is, but the protocol is still
            // restricted below.
            if (enabledCipherSuites != null && enabledCipherSuites.length != 0) {
                ArrayList allowedSuites = new ArrayList();
                for (String suite : enabledCipherSuites) {
                    // Example: TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 contains no keyword and is
                    // kept, while TLS_RSA_WITH_AES_128_GCM_SHA256 is dropped because it contains
                    // TLS_RSA.
                    String upperSuite = suite.toUpperCase(Locale.ENGLISH);
                    boolean isAllowed = true;
                    int i = 0;
                    while (true) {
                        String[] keywords = WEAK_CIPHER_KEYWORDS;
                        if (i >= keywords.length) {
                            break;
                        } else if (upperSuite.contains(keywords[i].toUpperCase(Locale.ENGLISH))) {
                            isAllowed = false;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (isAllowed) {
                        allowedSuites.add(suite);
                    }
                }
                // If every suite matched a keyword, an empty array is set here.
                sslSocket.setEnabledCipherSuites((String[]) allowedSuites.toArray(new String[allowedSuites.size()]));
            }
            sslSocket.setEnabledProtocols(TLS_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        if (sslContext == null) {
            throw new IOException("ssl context not initialized");
        }
        return configureSocket(sslContext.getSocketFactory().createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        if (sslContext == null) {
            throw new IOException("ssl context not initialized");
        }
        return configureSocket(sslContext.getSocketFactory().createSocket(address, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        if (sslContext == null) {
            throw new IOException("ssl context not initialized");
        }
        return configureSocket(sslContext.getSocketFactory().createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        if (sslContext == null) {
            throw new IOException("ssl context not initialized");
        }
        return configureSocket(sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort));
    }
}
