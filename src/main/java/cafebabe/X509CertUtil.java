package cafebabe;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

/**
 * Checks a server certificate against a CA certificate.
 */
public final class X509CertUtil {
    private X509CertUtil() {
    }

    /**
     * True when the certificate is signed by the CA's key and is valid now; a missing
     * certificate on either side fails.
     */
    public static boolean verify(X509Certificate caCertificate, X509Certificate certificate) {
        if (caCertificate == null || certificate == null) {
            return false;
        }
        try {
            certificate.verify(caCertificate.getPublicKey());
            certificate.checkValidity();
            return true;
        } catch (GeneralSecurityException exception) {
            LogUtil.warn(true, "X509CertUtil", new Object[]{"certificate verify failed"});
            return false;
        }
    }
}
