/*
 * Handles a WebView SSL error by rebuilding the server certificate as an X509Certificate from the
 * error's saved state. It then verifies that certificate against a CA certificate loaded from a
 * bundled keystore. On success the page load proceeds, and on failure it is canceled. When a
 * callback is given, its handler is used instead of the one passed in, and a failure also notifies
 * its listener.
 */
package cafebabe;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.huawei.secure.android.common.ssl.util.j;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class WebViewSslVerifier {

    public static void verifyCertificate(SslErrorHandler sslErrorHandler, SslError sslError, String str, Context context, WebViewSslCallback callback) {
        X509Certificate x509Certificate;
        sslError.getPrimaryError();
        sslError.getCertificate().getIssuedTo().getCName();
        LogUtil.info(true, "sp5", "WebViewSSLCheck");
        // If the x509-certificate bytes are missing or fail to parse, the certificate stays null
        // and null is what reaches the verify step.
        byte[] byteArray = SslCertificate.saveState(sslError.getCertificate()).getByteArray("x509-certificate");
        if (byteArray != null) {
            try {
                x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(byteArray));
            } catch (CertificateException unused) {
                LogUtil.info(true, "sp5", "b");
                x509Certificate = null;
            }
        } else {
            x509Certificate = null;
        }
        X509Certificate a2 = new j(context).a("hmsincas.bks", "huawei cbg application integration ca");
        String message = "checkServerCertificateNew: error certificate is : " + x509Certificate;
        // Only a successful check lets the load continue; every other outcome ends in a cancel.
        if (X509CertUtil.verify(a2, x509Certificate)) {
            LogUtil.info(true, "sp5", "WebViewSSLCheck");
            if (callback != null) {
                SslHelper.proceed(callback.handler);
            } else {
                sslErrorHandler.proceed();
            }
            return;
        }
        LogUtil.info(true, "sp5", "WebViewSSLCheck");
        if (callback != null) {
            LogUtil.warn(true, "sp5", new Object[]{"verify failed add callback"});
            callback.handler.cancel();
            callback.listener.onVerifyFailed();
        } else {
            sslErrorHandler.cancel();
        }
    }
}
