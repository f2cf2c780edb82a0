// Stand-in for the secure-android certificate reader (obfuscated name j; not served as a jar):
// only what this app calls.
package com.huawei.secure.android.common.ssl.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

/**
 * Reads certificates out of BKS key stores among the app's assets.
 */
public class j {
    private static final String TAG = "CertReader";

    private final Context mContext;

    public j(Context context) {
        mContext = context;
    }

    /**
     * The certificate stored under the alias in the asset key store, or null when there is none.
     */
    public X509Certificate a(String assetName, String alias) {
        try (InputStream in = mContext.getAssets().open(assetName)) {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(in, "".toCharArray());
            Certificate certificate = keyStore.getCertificate(alias);
            return certificate instanceof X509Certificate ? (X509Certificate) certificate : null;
        } catch (Exception e) {
            Log.w(TAG, "read certificate failed: " + e.getClass().getSimpleName());
            return null;
        }
    }
}
