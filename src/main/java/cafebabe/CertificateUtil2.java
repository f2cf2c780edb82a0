package cafebabe;

import javax.net.ssl.SSLSocketFactory;

/**
 * Certificate checks of the cloud connections and web pages under the name their callers use;
 * they are those of SslHelper.
 */
public class CertificateUtil2 extends SslHelper {
    public static SSLSocketFactory getSocketFactory() {
        return getSslSocketFactory();
    }
}
