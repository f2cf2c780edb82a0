// Stand-in for the secure-android SecureX509TrustManager (not served as a jar): only what this app calls.
package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the servers whose chains end in a root of the given BKS key store (by default the app's
 * asset hmsrootcas.bks).
 */
public class SecureX509TrustManager implements X509TrustManager {
    private static final String ROOT_CAS_ASSET = "hmsrootcas.bks";

    private final X509TrustManager mDelegate;

    public SecureX509TrustManager(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
        this(openRootCas(context), "");
    }

    public SecureX509TrustManager(InputStream keyStoreStream, String password)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException {
        KeyStore keyStore = KeyStore.getInstance("BKS");
        try {
            keyStore.load(keyStoreStream, password == null ? null : password.toCharArray());
        } finally {
            keyStoreStream.close();
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        X509TrustManager delegate = null;
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                delegate = (X509TrustManager) trustManager;
                break;
            }
        }
        if (delegate == null) {
            throw new KeyStoreException("no X509 trust manager");
        }
        mDelegate = delegate;
    }

    private static InputStream openRootCas(Context context) throws IOException {
        if (context == null) {
            throw new IOException("context is null");
        }
        return context.getAssets().open(ROOT_CAS_ASSET);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mDelegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mDelegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return mDelegate.getAcceptedIssuers();
    }
}
