/*
 * Builds a TLS socket factory whose only trust manager is a SecureX509TrustManager made from the
 * given context, and passes every cipher-suite and socket call on to the factory of that TLS
 * context. getInstance and getSocketFactory hand out one shared factory built on first use, while
 * createSocketFactory builds a new one on every call. The two hostname verifier constants hold the
 * same OkHttp verifier, which a connection sets next to this factory because the factory itself
 * checks no host names.
 */
package cafebabe;

import android.content.Context;

import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS sockets that trust only the servers the app's secure trust manager accepts, and the
 * hostname verifiers that go with them.
 */
public class SslSocketFactoryProvider extends SSLSocketFactory {
    /**
     * Both verifiers check the host name against the names of the server's certificate.
     */
    public static final HostnameVerifier STRICT_HOSTNAME_VERIFIER = OkHostnameVerifier.INSTANCE;

    /**
     * This is the very same object as STRICT_HOSTNAME_VERIFIER, so picking either one gives the
     * same checks.
     */
    public static final HostnameVerifier HOSTNAME_VERIFIER = STRICT_HOSTNAME_VERIFIER;

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * factory once another thread has stored it.
     */
    private static volatile SslSocketFactoryProvider instance;

    /**
     * Every override forwards to this factory, so the trust settings chosen in the constructor
     * apply to each socket this class creates.
     */
    private final SSLSocketFactory delegate;

    private SslSocketFactoryProvider(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, KeyManagementException {
        // A TLS context with null key managers offers no client certificate, and the null random
        // source lets the provider use its default one.
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Trust decisions come only from this one trust manager; its constructor can throw the
        // checked exceptions that this constructor declares.
        sslContext.init(null, new TrustManager[]{new SecureX509TrustManager(context)}, null);
        delegate = sslContext.getSocketFactory();
    }

    /**
     * The factory shared by the app, made on the first call.
     */
    public static SslSocketFactoryProvider getInstance(Context context) throws IOException,
            NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException,
            KeyManagementException {
        // Double-checked locking: this first check skips the lock once the factory exists.
        if (instance == null) {
            synchronized (SslSocketFactoryProvider.class) {
                // The second check, made inside the lock, stops two threads that both saw null
                // from building two factories. Only the first caller's context is used; contexts
                // passed in later calls are ignored.
                if (instance == null) {
                    instance = new SslSocketFactoryProvider(context);
                }
            }
        }
        return instance;
    }

    /**
     * Same as getInstance.
     */
    public static SslSocketFactoryProvider getSocketFactory(Context context) throws IOException,
            NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException,
            KeyManagementException {
        return getInstance(context);
    }

    /**
     * A new factory of its own, not the shared one.
     */
    public static SslSocketFactoryProvider createSocketFactory(Context context) throws IOException,
            NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException,
            KeyManagementException {
        // The result is not stored in instance, so each call builds a new SSLContext and a new
        // trust manager.
        return new SslSocketFactoryProvider(context);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an already connected socket; autoClose decides whether closing the TLS
     * socket also closes the one underneath.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return delegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
