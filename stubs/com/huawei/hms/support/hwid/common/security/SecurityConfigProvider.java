// Stand-in for the HMS account-kit SecurityConfigProvider (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.common.security;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS settings of the account requests: the platform's trusted roots and host name check.
 */
public final class SecurityConfigProvider {
    private static final SecurityConfigProvider INSTANCE = new SecurityConfigProvider();

    private SecurityConfigProvider() {
    }

    public static SecurityConfigProvider getInstance() {
        return INSTANCE;
    }

    public HostnameVerifier getHostnameVerifier(String url) {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public X509TrustManager getTrustManager(Context context) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((java.security.KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("no trust manager", e);
        }
        throw new IllegalStateException("no X509 trust manager");
    }

    public SSLSocketFactory getSslSocketFactory(Context context) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] {getTrustManager(context)}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("no TLS context", e);
        }
    }
}
