package cafebabe;

import android.webkit.SslErrorHandler;

import javax.net.ssl.SSLSocketFactory;

/**
 * Certificate checks of the cloud connections and web pages under the name their callers use;
 * they are those of SslHelper.
 */
public class CertificateUtil2 extends SslHelper {
    public static SSLSocketFactory getSocketFactory() {
        return getSslSocketFactory();
    }

    public static void proceedSsl(SslErrorHandler handler) {
        proceed(handler);
    }
}
