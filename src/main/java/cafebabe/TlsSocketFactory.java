/*
 * Creates TLS sockets whose server certificates are checked against certificates loaded from app
 * assets into a KeyStore. Each constructor fills the store, either with a whole BKS file or with
 * one or more X.509 certificates as entries. It then collects X509 trust managers from the store
 * into mTrustManager and calls initSslContext. Every createSocket overload builds its socket from
 * that context and passes it through wrapSocket, which allows only TLSv1.2, applies Util's cipher
 * suite selection and logs whether the negotiated suite is weak.
 */
package cafebabe;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.huawei.hms.support.hwid.common.transport.WeakCipherFilterSocketFactory;
import com.huawei.smarthome.content.speaker.utils.json.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLSSocketFactory
 *
 */
public class TlsSocketFactory extends SSLSocketFactory {
    public static final String TAG = TlsSocketFactory.class.getSimpleName();

    private static final String TLS_V1_2 = "TLSv1.2";

    public static final String[] ENABLED_PROTOCOLS = {TLS_V1_2};

    /**
     * Filled by addTrustManagers; only element 0 is consulted during server checks. The capacity
     * of 10 only sizes the list and does not limit it.
     */
    public ArrayList<X509TrustManager> mTrustManager = new ArrayList<>(10);

    /**
     * Made when the object is created; a constructor replaces it with a fresh TLSv1.2 instance
     * only when protocolVersion equals TLSv1.2, so any other value keeps this instance.
     */
    public SSLContext mSSLContext = SSLContext.getInstance(TLS_V1_2);

    public TlsSocketFactory(KeyStore keyStore, String pemCertificateAssetName, String protocolVersion)
        throws NoSuchAlgorithmException, KeyManagementException {
        if (TextUtils.equals(TLS_V1_2, protocolVersion)) {
            mSSLContext = SSLContext.getInstance(TLS_V1_2);
        }
        // Without a key store or asset name the constructor returns before initSslContext, so
        // mSSLContext stays uninitialized and getSocketFactory on it throws IllegalStateException.
        if (keyStore == null || TextUtils.isEmpty(pemCertificateAssetName)) {
            return;
        }

        InputStream inputStream = null;
        try {
            AssetManager assetManager = AppContextHelper.getAppContext().getResources().getAssets();
            inputStream = assetManager.open(pemCertificateAssetName);
            String keyAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            // The type comparison is case-sensitive. A store of type "bks" is loaded straight from
            // the asset and uses the X509 algorithm. Any other type, including "BKS", gets an
            // empty store that holds the asset's one certificate under the alias "trust" and uses
            // the default algorithm.
            boolean isBks = TextUtils.equals(keyStore.getType(), "bks");
            Certificate certificateInstance = null;
            if (isBks) {
                inputStream.reset();
                keyStore.load(inputStream, "".toCharArray());
                keyAlgorithm = "X509";
            } else {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                certificateInstance = certificateFactory.generateCertificate(inputStream);
                keyStore.load(null, "".toCharArray());
                keyStore.setCertificateEntry("trust", certificateInstance);
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(keyAlgorithm);
            trustManagerFactory.init(keyStore);
            addTrustManagers(trustManagerFactory);
        } catch (IOException exception) {
            AppLogger.warn(true, TAG, "reset or load or close io exception");
        } catch (NoSuchAlgorithmException exception) {
            AppLogger.warn(true, TAG, "no such algorithm ");
        } catch (CertificateException exception) {
            AppLogger.warn(true, TAG, "certificate operate failed");
        } catch (KeyStoreException exception) {
            AppLogger.warn(true, TAG, "key store failed");
        } finally {
            // Closes the asset stream on every path; a failure to close is only logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException exception) {
                AppLogger.warn(true, TAG, "io close fail");
            }
        }

        initSslContext();
    }

    public TlsSocketFactory(KeyStore keyStore, List<String> pemCertificateAssetList, String protocolVersion)
        throws NoSuchAlgorithmException, KeyManagementException {
        if (TextUtils.equals(protocolVersion, TLS_V1_2)) {
            mSSLContext = SSLContext.getInstance(TLS_V1_2);
        }
        // A null store, or a null or empty list, returns before initSslContext and leaves the
        // context uninitialized, the same as in the other constructor.
        if (pemCertificateAssetList == null || pemCertificateAssetList.size() == 0 || keyStore == null) {
            return;
        }
        InputStream inputStream = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Loading with a null stream starts an empty store, so it ends up holding only the
            // listed certificates.
            keyStore.load(null, "".toCharArray());

            AssetManager assetManager = AppContextHelper.getAppContext().getResources().getAssets();
            int pemCertificateAssetListSize = pemCertificateAssetList.size();
            // Every entry is read: for 5 entries, the assets at 0 to 4 are loaded under the aliases
            // "0" to "4".
            for (int i = 0; i < pemCertificateAssetListSize; i++) {
                // Each stream is closed before the next asset opens; the last one is closed in
                // finally.
                if (inputStream != null) {
                    inputStream.close();
                }
                inputStream = assetManager.open(pemCertificateAssetList.get(i));
                Certificate certificateInstance = certificateFactory.generateCertificate(inputStream);
                keyStore.setCertificateEntry(Integer.toString(i), certificateInstance);
            }

            String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
            trustManagerFactory.init(keyStore);
            addTrustManagers(trustManagerFactory);
        } catch (IOException exception) {
            AppLogger.warn(true, TAG, "reset or load or close io exception");
        } catch (NoSuchAlgorithmException exception) {
            AppLogger.warn(true, TAG, "no such algorithm ");
        } catch (CertificateException exception) {
            AppLogger.warn(true, TAG, "certificate operate fail");
        } catch (KeyStoreException exception) {
            AppLogger.warn(true, TAG, "key store error");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException exception) {
                AppLogger.warn(true, TAG, "io close fail");
            }
        }
        initSslContext();
    }

    /**
     * Appends only X509 managers and never clears the list, so calling it twice adds to the list;
     * an empty list is logged, not raised.
     */
    public final void addTrustManagers(TrustManagerFactory trustManagerFactory) {
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers != null) {
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    mTrustManager.add((X509TrustManager) trustManager);
                }
            }
        }

        if (mTrustManager.isEmpty()) {
            AppLogger.info(true, TAG, "couldn't find a X509TrustManager!");
        }
    }

    /**
     * Both cipher suite lists are empty; the suites in use come from the wrapped socket factory
     * and Util.setEnableSafeCipherSuites.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
        throws IOException {
        // Layers TLS over an existing socket; autoClose decides whether closing the TLS socket
        // also closes the one underneath.
        return wrapSocket(mSSLContext.getSocketFactory().createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket() throws IOException {
        return wrapSocket(mSSLContext.getSocketFactory().createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return wrapSocket(mSSLContext.getSocketFactory().createSocket(host, port));
    }

    /**
     * Passes no key managers, so the client presents no certificate of its own, and it uses
     * HomeAppUtils' SecureRandom. The single trust manager given here sends server checks to the
     * collected list.
     */
    public final void initSslContext() throws KeyManagementException {
        mSSLContext.init(null, new X509TrustManager[] {new X509TrustManager() {
            /**
             * 客户端证书验证
             *
             * @param chain      证书链
             * @param authType   认证类型
             */
            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
            }

            /**
             * 服务端证书验证
             *
             * @param chain      证书链
             * @param authType   认证类型
             */
            @Override
            public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType)
                throws CertificateException {
                // An empty list rejects every server chain, for example after an asset load
                // failed.
                if (mTrustManager.size() <= 0) {
                    throw new CertificateException("SSLSocket checkServerTrusted error");
                }
                // Only the first manager decides; any later entries in the list are not consulted.
                X509TrustManager trustManager = mTrustManager.get(0);
                if (trustManager != null) {
                    trustManager.checkServerTrusted(chain, authType);
                }
            }

            /**
             * 返回受信任的证书颁发者
             *
             * @return 空数组
             */
            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, HomeAppUtils.getSecureRandom());
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return wrapSocket(mSSLContext.getSocketFactory().createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
        throws IOException {
        return wrapSocket(mSSLContext.getSocketFactory().createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
        throws IOException {
        return wrapSocket(mSSLContext.getSocketFactory().createSocket(address, port, localAddress, localPort));
    }

    /**
     * Sockets that are not SSL are returned unchanged. SSL sockets get Util's cipher suites,
     * TLSv1.2 only and a handshake listener before they are returned. The unconnected socket from
     * createSocket() passes through here too, so these settings are in place before it connects.
     */
    public final Socket wrapSocket(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            Util.setEnableSafeCipherSuites(sslSocket);
            sslSocket.setEnabledProtocols(ENABLED_PROTOCOLS);
            enableHandshakeListener(sslSocket);
        }

        return socket;
    }

    /**
     * 设置握手监听
     *
     * @param sslSocket SSL实例
     */
    public void enableHandshakeListener(SSLSocket sslSocket) {
        if (sslSocket == null) {
            return;
        }
        // The listener only logs: isSecure is the negation of the weak cipher check on the
        // negotiated suite, and the socket is never closed here.
        sslSocket.addHandshakeCompletedListener(new HandshakeCompletedListener() {
            @Override
            public void handshakeCompleted(HandshakeCompletedEvent event) {
                if (event == null) {
                    AppLogger.info(true, TAG, "handshakeCompleted:HandshakeCompletedEvent is null");
                } else {
                    AppLogger.info(true, TAG, "handshakeCompleted:the exchanged cipher suite isSecure = ",
                        !WeakCipherFilterSocketFactory.isWeakCipher(event.getCipherSuite()));
                }
            }
        });
    }
}
