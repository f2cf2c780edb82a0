/*
 * Decides whether a WebView may continue past an SSL error. It fetches the same URL again through
 * OkHttp, using the app's own socket factory, trust manager and hostname verifier, and compares
 * the certificate that connection received with the one the WebView reported. The check runs
 * asynchronously. The SslErrorHandler is told to proceed only when the two leaf certificates match
 * byte for byte, and is cancelled when they differ or the request fails. Invalid arguments and
 * setup exceptions are only logged.
 */
package com.huawei.smarthome.content.speaker.rnbridge.webview;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import cafebabe.HostnameVerifierImpl;
import cafebabe.SecureTrustManagerHolder;
import cafebabe.SslSocketFactoryProvider;

import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * DefaultWebViewErrorHandler class
 *
 */
public class DefaultWebViewErrorHandler implements WebViewErrorHandler {
    /**
     * Calling toString on a Class gives "class " followed by the full name, not the simple name
     * the other classes use as their tag.
     */
    public static final String TAG = DefaultWebViewErrorHandler.class.toString();

    @Override
    public void handleSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        // Returns without calling proceed or cancel when any argument is missing.
        if (ObjectUtils.isEmpty(webView) || ObjectUtils.isEmpty(handler) || ObjectUtils.isEmpty(sslError)) {
            Log.warn(TAG, "handleSslError failed, invalid params");
            return;
        }
        try {
            final Context context = webView.getContext();
            if (context == null) {
                Log.warn(TAG, "handleSslError Context is null");
                return;
            }
            // Builds a client whose TLS checks use the app's trust manager and hostname verifier
            // rather than the WebView's.
            SslSocketFactoryProvider providerMofence =
                SslSocketFactoryProvider.createSocketFactory(webView.getContext());
            SecureX509TrustManager trustManagerMofence = SecureTrustManagerHolder.getTrustManager(context);
            OkHttpClient clientMofence = new OkHttpClient.Builder()
                .sslSocketFactory(providerMofence, trustManagerMofence)
                .hostnameVerifier(new HostnameVerifierImpl())
                .build();
            // Requests exactly the URL named in the SSL error.
            Request requestMofence = new Request.Builder()
                .url(sslError.getUrl())
                .build();
            // enqueue returns at once, so handleSslError finishes before any decision is made; the
            // handler is called later from an OkHttp callback thread.
            clientMofence.newCall(requestMofence).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.warn(TAG, "check ssl failed, request exception");
                    // Any network or TLS failure on this second connection is treated as a
                    // rejection.
                    handler.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A response with no handshake, such as one over plain HTTP, fails the
                        // comparison and cancels the load.
                        if (isSameCertificate(response.handshake(), sslError.getCertificate())) {
                            Log.info(TAG, "customised check ssl success,will go on");
                            handler.proceed();
                        } else {
                            Log.warn(TAG, "check ssl failed, certificate mismatch");
                            handler.cancel();
                        }
                    } finally {
                        // Closing the response in finally releases the connection whichever way
                        // the check ends.
                        response.close();
                    }
                }
            });
        } catch (IOException exception) {
            Log.error(TAG, "handleSslError IOException");
        } catch (NoSuchAlgorithmException exception) {
            Log.error(TAG, "handleSslError NoSuchAlgorithmException");
        } catch (CertificateException exception) {
            Log.error(TAG, "handleSslError CertificateException");
        } catch (KeyStoreException exception) {
            Log.error(TAG, "handleSslError KeyStoreException");
        } catch (IllegalAccessException exception) {
            Log.error(TAG, "handleSslError IllegalAccessException");
        } catch (KeyManagementException exception) {
            Log.error(TAG, "handleSslError KeyManagementException");
        }
    }

    /**
     * Compares the DER encoding of the first peer certificate, which is the server's own
     * certificate in OkHttp's order, with the bytes that SslCertificate.saveState stores under
     * "x509-certificate". A missing handshake, certificate list or saved bytes, or an encoding
     * failure, gives false.
     */
    private static boolean isSameCertificate(Handshake handshake, SslCertificate sslCertificate) {
        if (handshake == null || sslCertificate == null) {
            return false;
        }
        List<Certificate> peerCertificates = handshake.peerCertificates();
        if (peerCertificates == null || peerCertificates.isEmpty()) {
            return false;
        }
        Bundle state = SslCertificate.saveState(sslCertificate);
        byte[] webViewCertificate = state == null ? null : state.getByteArray("x509-certificate");
        if (webViewCertificate == null) {
            return false;
        }
        try {
            // Only the leaf certificate is compared; the rest of the chain is not examined.
            return Arrays.equals(webViewCertificate, peerCertificates.get(0).getEncoded());
        } catch (CertificateEncodingException exception) {
            return false;
        }
    }
}
