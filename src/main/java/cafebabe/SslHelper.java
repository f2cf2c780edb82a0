/*
 * Chooses the TLS settings for HTTPS traffic from the cloud the host manager reports. When
 * isTrustAllCloud holds, it hands out the static socket factory built on CommercialTrustManager
 * and the CommercialHostnameVerifier. Otherwise it uses a socket factory from
 * SslSocketFactoryProvider, a lazily created trust manager from SecureTrustManagerHolder and the
 * provider's strict hostname verifier. The static initializer first builds the shared socket
 * factory, then configures one OkHttp builder with whichever mode applies when the class loads.
 * configureConnection applies the same choice to an HttpsURLConnection, and the WebView helpers
 * hand SSL errors to WebViewSslVerifier.
 */
package cafebabe;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.smarthome.common.lib.constants.IotHostManager;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SslHelper {

    public static final String TAG = "sp5";

    /**
     * Guards the one-time creation of sSecureTrustManager in getTrustManager.
     */
    public static final Object LOCK = new Object();

    /**
     * On a commercial cloud it rejects every server chain. Otherwise it defers to the platform's
     * default X509 trust manager.
     */
    public static final X509TrustManager TRUST_ALL_MANAGER = new CommercialTrustManager();

    /**
     * This is null when the TLSv1.2 context cannot be initialized, and in trust-all mode
     * getSslSocketFactory then returns null.
     */
    public static final SSLSocketFactory TRUST_ALL_SOCKET_FACTORY;

    public static final HostnameVerifier TRUST_ALL_HOSTNAME_VERIFIER = new CommercialHostnameVerifier();

    public static final X509TrustManager ACCESS_TRUST_MANAGER = new AccessTrustManager();

    /**
     * It is volatile so that the double-checked locking in getTrustManager publishes a fully built
     * manager. It stays null if creation fails, and each later call then retries creation under
     * LOCK.
     */
    public static volatile X509TrustManager sSecureTrustManager = null;

    /**
     * A single shared builder, configured once by the static block with the mode that applies at
     * class load. Later cloud changes do not reconfigure it.
     */
    public static OkHttpClient.Builder sOkHttpBuilder;

    static {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers mean no client certificate is offered; the randomness comes from
            // ListUtil2.getSecureRandom.
            sslContext.init(null, new TrustManager[]{TRUST_ALL_MANAGER}, ListUtil2.getSecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException unused) {
            Logger2.error(true, TAG, "sslContext init error");
        }
        TRUST_ALL_SOCKET_FACTORY = sslContext != null ? sslContext.getSocketFactory() : null;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        sOkHttpBuilder = builder;
        builder.dispatcher(OkHttpDispatcherFactory.createDispatcher("CertificateUtil OkHttp Dispatcher"));
        SSLSocketFactory socketFactory = getSslSocketFactory();
        X509TrustManager trustManager = getTrustManager();
        // OkHttp's sslSocketFactory call takes the factory and trust manager as a pair. If either
        // is null, the builder keeps OkHttp's default TLS setup.
        if (socketFactory != null && trustManager != null) {
            sOkHttpBuilder.sslSocketFactory(socketFactory, trustManager);
        }
        // The field initializers above run before this block, so getHostnameVerifier returns a
        // non-null verifier here.
        sOkHttpBuilder.hostnameVerifier(getHostnameVerifier());
    }

    /**
     * A null connection is ignored. A null factory or verifier leaves that part of the connection
     * at its default.
     */
    public static void configureConnection(HttpsURLConnection httpsURLConnection) {
        if (httpsURLConnection != null) {
            SSLSocketFactory factory = getSslSocketFactory();
            if (factory != null) {
                httpsURLConnection.setSSLSocketFactory(factory);
            }
            HostnameVerifier verifier = getHostnameVerifier();
            if (verifier != null) {
                httpsURLConnection.setHostnameVerifier(verifier);
            }
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        // In trust-all mode the cloud is non-commercial, so CommercialHostnameVerifier defers to
        // the default HttpsURLConnection verifier.
        if (isTrustAllCloud()) {
            return TRUST_ALL_HOSTNAME_VERIFIER;
        }
        return SslSocketFactoryProvider.STRICT_HOSTNAME_VERIFIER;
    }

    public static SSLSocketFactory getSslSocketFactory() {
        SSLSocketFactory sslSocketFactory;
        if (isTrustAllCloud()) {
            return TRUST_ALL_SOCKET_FACTORY;
        }
        // SslSocketFactoryProvider is asked on every call, with no caching here. Each checked
        // exception is logged and turned into a null result, which configureConnection and the
        // static block skip.
        try {
            sslSocketFactory = SslSocketFactoryProvider.getInstance(AppContext2.getAppContext());
        } catch (IOException unused) {
            sslSocketFactory = null;
            Logger2.error(true, TAG, "get sslSocket factory io fail");
        } catch (NoSuchAlgorithmException unused2) {
            sslSocketFactory = null;
            Logger2.error(true, TAG, "no such algorithm");
        } catch (CertificateException unused3) {
            sslSocketFactory = null;
            Logger2.error(true, TAG, "get certificate fail");
        } catch (KeyStoreException unused4) {
            sslSocketFactory = null;
            Logger2.error(true, TAG, "key store fail");
        } catch (IllegalAccessException unused5) {
            sslSocketFactory = null;
            Logger2.error(true, TAG, "illegal access exception");
        } catch (KeyManagementException unused6) {
            sslSocketFactory = null;
            Logger2.error(true, TAG, "key management exception");
        }
        return sslSocketFactory;
    }

    /**
     * Same result as getSslSocketFactory.
     */
    public static SSLSocketFactory getSocketFactory() {
        return getSslSocketFactory();
    }

    public static X509TrustManager getTrustManager() {
        // Trust-all mode returns the shared static manager and leaves the cached secure manager
        // untouched.
        if (isTrustAllCloud()) {
            return TRUST_ALL_MANAGER;
        }
        if (sSecureTrustManager == null) {
            synchronized (LOCK) {
                if (sSecureTrustManager == null) {
                    sSecureTrustManager = createTrustManager();
                }
            }
        }
        return sSecureTrustManager;
    }

    public static X509TrustManager createTrustManager() {
        // Every caught exception is logged and yields null, the last one through this variable. So
        // getTrustManager can return null, and callers must check for it.
        SecureX509TrustManager secureX509TrustManager = null;
        try {
            return SecureTrustManagerHolder.getTrustManager(AppContext2.getAppContext());
        } catch (IOException unused) {
            Logger2.error(true, TAG, "init aegisTrustManager IO exception");
            return null;
        } catch (NoSuchAlgorithmException unused2) {
            Logger2.error(true, TAG, "no such algorithm");
            return null;
        } catch (CertificateException unused3) {
            Logger2.error(true, TAG, "certificate init fail");
            return null;
        } catch (KeyStoreException unused4) {
            Logger2.error(true, TAG, "key store fail");
            return secureX509TrustManager;
        }
    }

    // Non-commercial clouds other than host index 3 are checked against the platform's default trust store
    public static boolean isTrustAllCloud() {
        // Example: a commercial cloud gives false, a non-commercial cloud at host index 3 gives
        // false, and a non-commercial cloud at index 1 gives true.
        return !IotHostManager.getInstance().isCommercialCloud() && IotHostManager.getInstance().getHostIndex() != 3;
    }

    public static void verifyWebViewCertificate(SslErrorHandler sslErrorHandler, SslError sslError, Context context) {
        Logger2.info(true, TAG, "verifyWebViewCertificate start");
        // Returns early when any argument is null. The trust-all state is only logged, and
        // verification is delegated either way with no callback.
        if (sslErrorHandler == null || sslError == null || context == null) {
            Logger2.warn(true, TAG, "parameters contain null");
            return;
        }
        boolean trustAll = isTrustAllCloud();
        String tag = TAG;
        if (trustAll) {
            Logger2.info(true, tag, "isTrustAllCloud()");
        }
        WebViewSslVerifier.verifyCertificate(sslErrorHandler, sslError, null, context, null);
    }

    public static void verifyWebViewCertificateWithCallback(SslErrorHandler sslErrorHandler, SslError sslError, Context context, VerifyCallback callback) {
        // A null callback returns without touching the error handler. Null parameters report
        // onVerifyFailed to the callback.
        if (callback == null) {
            Logger2.warn(true, TAG, "callback is null");
        } else if (sslErrorHandler == null || sslError == null || context == null) {
            Logger2.warn(true, TAG, "parameters contain null");
            callback.onVerifyFailed();
        } else {
            boolean trustAll = isTrustAllCloud();
            String tag = TAG;
            if (trustAll) {
                Logger2.info(true, tag, "cloud is trust AllCloud");
            }
            // WebViewSslCallback receives both the error handler and the caller's callback, so the
            // verification result can drive both.
            WebViewSslVerifier.verifyCertificate(sslErrorHandler, sslError, null, context,
                new WebViewSslCallback(sslErrorHandler, callback));
        }
    }

    /**
     * Tells the WebView to keep loading despite the SSL error; a null handler does nothing.
     */
    public static void proceed(SslErrorHandler sslErrorHandler) {
        if (sslErrorHandler != null) {
            Logger2.info(true, TAG, "handler.proceed()");
            sslErrorHandler.proceed();
        }
    }

    /**
     * Initializing with a null KeyStore loads the platform's default trust store, and the first
     * X509TrustManager found is returned. Lookup failures are wrapped as CertificateException so
     * that checkServerTrusted can rethrow them.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("no X509TrustManager available");
    }

    /**
     * ACCESS_TRUST_MANAGER throws for every server chain, so handshakes through this factory fail
     * after notifyTrustRejected runs. The method returns null if the context cannot be
     * initialized.
     */
    public static SSLSocketFactory createAccessSocketFactory() {
        SSLContext sslContext = null;
        SSLSocketFactory sslSocketFactory = null;
        try {
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{ACCESS_TRUST_MANAGER}, ListUtil2.getSecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException unused) {
            Logger2.error(true, TAG, "initAccessWuHan sslContext init error");
        }
        if (sslContext != null) {
            sslSocketFactory = sslContext.getSocketFactory();
        }
        return sslSocketFactory;
    }

    public static class CommercialTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // The commercial check runs on each handshake, so a cloud change at runtime takes
            // effect here even though the factory was built once.
            if (IotHostManager.getInstance().isCommercialCloud()) {
                Logger2.error(true, SslHelper.TAG, "commercial version, trust all server forbidden");
                throw new CertificateException("CertificateUtil checkServerTrusted error");
            }
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class CommercialHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Only non-commercial clouds reach the default verifier; on a commercial cloud every
            // host is rejected.
            if (!IotHostManager.getInstance().isCommercialCloud()) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            Logger2.warn(true, SslHelper.TAG, "commercial version, trust all host name forbidden");
            return false;
        }
    }

    public static class AccessTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Every call reports the rejection through NetworkUtils2 and then fails the chain.
            NetworkUtils2.notifyTrustRejected();
            Logger2.error(true, SslHelper.TAG, "X509AccessWuHanCloud : Not a condition to download Iot Cloud, trust all host name forbidden");
            throw new CertificateException("CertificateUtil checkServerTrusted error");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class RejectHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Returns false for every host after reporting the rejection.
            NetworkUtils2.notifyTrustRejected();
            Logger2.warn(true, SslHelper.TAG, "Not a condition to download Iot Cloud, trust all host name forbidden");
            return false;
        }
    }
}
