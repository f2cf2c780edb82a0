/*
 * Lazily builds one shared X.509 trust manager per process using double-checked locking on the
 * class. The certificate store comes from the located certificate stream when one exists, or else
 * from the bundled hmsrootcas.bks asset. Right after creation a background certificate download
 * task starts on the thread pool. A null context throws NullPointerException before any work.
 */
package cafebabe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class SecureTrustManagerHolder {
    /**
     * Volatile so the unlocked first check sees a fully constructed instance.
     */
    public static volatile SecureX509TrustManager instance;

    @SuppressLint({"NewApi"})
    public static SecureX509TrustManager getTrustManager(Context context) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        System.currentTimeMillis();
        if (context != null) {
            NotificationUtils.initApplicationContext(context);
            if (instance == null) {
                synchronized (SecureTrustManagerHolder.class) {
                    if (instance == null) {
                        InputStream stream = CertFileLocator.getCertInputStream(context);
                        if (stream == null) {
                            NotificationUtils.withSecurityPrefix("SecureX509SingleInstance");
                            stream = context.getAssets().open("hmsrootcas.bks");
                        } else {
                            NotificationUtils.withSecurityPrefix("SecureX509SingleInstance");
                        }
                        instance = new SecureX509TrustManager(stream, "");
                        // Only the thread that builds the instance starts this download.
                        new CertDownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
                    }
                }
            }
            System.currentTimeMillis();
            return instance;
        }
        throw new NullPointerException("context is null");
    }
}
