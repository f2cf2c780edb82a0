package cafebabe;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

/**
 * Certificate check of the web pages: an SSL error of a page goes to the app's WebView certificate
 * verifier (SslHelper), which lets the page go on only for a certificate it trusts.
 */
public final class CertificateUtil {
    private CertificateUtil() {
    }

    public static void verifyWebViewCertificate(SslErrorHandler handler, SslError error, Context context) {
        SslHelper.verifyWebViewCertificate(handler, error, context);
    }

    public static void checkServerCertificate(SslErrorHandler handler, SslError error, Context context) {
        verifyWebViewCertificate(handler, error, context);
    }
}
