// Stand-in for the HMS REST client CronetNegotiateManager (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.cronet;

/**
 * Tells whether QUIC through the Cronet engine can be used. This build carries no Cronet engine,
 * so it is available only when the engine class is found on the class path.
 */
public final class CronetNegotiateManager {
    private static final CronetNegotiateManager INSTANCE = new CronetNegotiateManager();

    private static final String CRONET_ENGINE = "org.chromium.net.CronetEngine";

    private boolean mIsLoaderInit;

    private boolean mIsQuicConfLoaded;

    private CronetNegotiateManager() {
    }

    public static CronetNegotiateManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportCronet() {
        try {
            Class.forName(CRONET_ENGINE);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public synchronized void lazyInitHmsQuicLoader() {
        mIsLoaderInit = isSupportCronet();
    }

    public synchronized void loadQuicConf() {
        mIsQuicConfLoaded = mIsLoaderInit;
    }

    public synchronized boolean isAvailable() {
        return mIsLoaderInit && mIsQuicConfLoaded;
    }

    /**
     * QUIC is used for a host only when the engine and its configuration are loaded.
     */
    public boolean isEnableQuic(String host, int port) {
        return host != null && port > 0 && isAvailable();
    }
}
