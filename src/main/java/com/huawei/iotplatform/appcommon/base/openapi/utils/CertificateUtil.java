/*
 * Supplies TLS pieces for network clients: a socket factory and a hostname verifier from
 * SslSocketFactoryProvider, and one X509TrustManager built on first use and then shared. The
 * factory and the trust manager depend on the application context in AppContext2. Without that
 * context, or when building them throws one of the caught exceptions, they come back null and the
 * failure is logged to file.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.content.Context;

import cafebabe.AppContext2;
import cafebabe.SslSocketFactoryProvider;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class CertificateUtil {
    public static final Object LOCK = new Object();
    /**
     * Volatile so that a manager built under LOCK is seen fully built by threads that skip the
     * lock.
     */
    public static volatile X509TrustManager trustManager;

    /**
     * Returns null when there is no context or when getInstance throws one of the listed
     * exceptions, so callers must handle null.
     */
    public static SSLSocketFactory getSslSocketFactory() {
        SslSocketFactoryProvider factory = null;
        Context context = AppContext2.appContext;
        if (context == null) {
            return null;
        }
        try {
            factory = SslSocketFactoryProvider.getInstance(context);
            Log.debug(true, "CertificateUtil", "is active");
        } catch (IOException e) {
            Log.error(true, "CertificateUtil", "get sslSocket factory io fail");
        } catch (NoSuchAlgorithmException e) {
            Log.error(true, "CertificateUtil", "no such algorithm");
        } catch (CertificateException e) {
            Log.error(true, "CertificateUtil", "get certificate fail");
        } catch (KeyStoreException e) {
            Log.error(true, "CertificateUtil", "key store fail");
        } catch (IllegalAccessException e) {
            Log.error(true, "CertificateUtil", "illegal access exception");
        } catch (KeyManagementException e) {
            Log.error(true, "CertificateUtil", "key management exception");
        } catch (IllegalArgumentException e) {
            Log.error(true, "CertificateUtil", "IllegalArgumentException");
        }
        return factory;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return SslSocketFactoryProvider.HOSTNAME_VERIFIER;
    }

    /**
     * Double-checked: the second check stops two threads that both saw null from building two
     * managers. A null result is not kept, so a later call tries again.
     */
    public static X509TrustManager getX509TrustManager() {
        if (trustManager == null) {
            synchronized (LOCK) {
                if (trustManager == null) {
                    trustManager = initTrustManager();
                }
            }
        }
        return trustManager;
    }

    /**
     * Builds a new manager on every call; go through getX509TrustManager to share one.
     */
    public static X509TrustManager initTrustManager() {
        X509TrustManager x509TrustManager = null;
        Context context = AppContext2.appContext;
        if (context == null) {
            return null;
        }
        try {
            x509TrustManager = new SecureX509TrustManager(context);
            Log.debug(true, "CertificateUtil", "initAegisX509TrustManager is active");
        } catch (IOException e) {
            Log.error(true, "CertificateUtil", "init aegisTrustManager IO exception");
        } catch (NoSuchAlgorithmException e) {
            Log.error(true, "CertificateUtil", "no such algorithm");
        } catch (CertificateException e) {
            Log.error(true, "CertificateUtil", "certificate init fail");
        } catch (KeyStoreException e) {
            Log.error(true, "CertificateUtil", "key store fail");
        } catch (IllegalArgumentException e) {
            Log.error(true, "CertificateUtil", "IllegalArgumentException");
        }
        return x509TrustManager;
    }
}
