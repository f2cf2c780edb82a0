/*
 * Probes whether the cloud login host can be reached by opening a TLS socket to its port 443,
 * retrying once before giving a verdict. execute marks a probe as running in mRefreshRequest and
 * posts a start message. The handler thread hands the blocking check to BackgroundTaskExecutor,
 * which sends back a success or retry message. The retry handler counts attempts and, on the
 * second, decides from the stored network type and current availability. Results go out as
 * login_ping_success or login_ping_failed EventBus events that carry the caller's flag.
 */
package com.huawei.smarthome.homeservice.manager.network;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ErrorLogger;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.SSLSocketFactory;

/**
 * 用来探测云和手机的联通性，PING 443 这个端口
 */
public class PingLoginNetworkManager {
    /**
     * 默认初始值
     */
    public static final int DEFAULT_INIT_VALUE = 0;
    /**
     * 探测网络执行，重连次数为2次
     */
    public static final int CHECK_NETWORK_TWICE = 2;
    public static final int DELAY_NETWORK_CHECK_FIRST_TRY = 2000;
    public static final int PING_TIMEOUT = 3000;
    public static final int PING_PORT = 443;
    public static final String TAG = "PingLoginNetworkManager";
    public static final int MSG_NETWORK_CHECK_RETRY = 1101; // 探测是否有网络循环询问的事件标识
    public static final int MSG_NETWORK_CHECK_START = 1102; // 探测是否有网络的事件标识
    public static final int MSG_NETWORK_CHECK_SUCCESS = 1104; // 探测网络成功的事件标识
    public static final int STATE_IS_PING_NETWORK = 5; // 正在探测网络的标志
    public static final Object OBJECT = new Object();
    public static PingLoginNetworkManager sInstance;
    /**
     * Used as a busy marker: it holds STATE_IS_PING_NETWORK while a probe runs, and execute
     * ignores new requests until onPingNetworkResult or resetRefreshRequest removes it.
     */
    public ConcurrentLinkedQueue<Integer> mRefreshRequest = new ConcurrentLinkedQueue<>();
    public PingNetworkHandler mHandler;
    /**
     * Counts retry messages handled in the current run and is reset to 0 by each result.
     */
    public int mCheckNetworkNum = 0; // 执行网络探测的次数
    /**
     * Payload of the result events; execute overwrites it only when no probe is running.
     */
    public String mFlag = ""; // 进行ping操作的标记
    /**
     * Reused only while still open; the finally block in checkNetwork closes it on every path, so
     * each probe creates a new socket.
     */
    public Socket mSslSocket = null;

    public PingLoginNetworkManager() {
        // Handler messages run on a dedicated thread, while the blocking socket work runs on
        // BackgroundTaskExecutor.
        HandlerThread handlerThread = SharedHelpers.startHandlerThread("PingLoginNetworkManager");
        mHandler = new PingNetworkHandler(handlerThread.getLooper());
    }

    /**
     * 单例模式.
     *
     * @return PingLoginNetworkManager 实例.
     */
    public static PingLoginNetworkManager getInstance() {
        // The whole method is synchronized on OBJECT, so only one instance, and one handler
        // thread, is ever created.
        synchronized (OBJECT) {
            if (sInstance == null) {
                sInstance = new PingLoginNetworkManager();
            }
            return sInstance;
        }
    }

    public static String getPingHost() {
        return DomainConfig.getInstance().getDomainWithoutPrefix("domain_alife_vmall_login_cloud");
    }

    /**
     * Runs on a BackgroundTaskExecutor thread and, apart from the DNS failure case, only posts
     * SUCCESS or RETRY messages for the handler thread to act on.
     */
    private void checkNetwork() {
        try {
            boolean isConnected = NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext());
            if (!isConnected) {
                AppLogger.debug(true, TAG, "network is disConnect");
                // Replacing any pending retry keeps at most one queued; the same pattern repeats
                // in the other branches.
                if (mHandler.hasMessages(MSG_NETWORK_CHECK_RETRY)) {
                    mHandler.removeMessages(MSG_NETWORK_CHECK_RETRY);
                }
                mHandler.sendEmptyMessageDelayed(MSG_NETWORK_CHECK_RETRY, DELAY_NETWORK_CHECK_FIRST_TRY);
                return;
            }
            if (mSslSocket == null || mSslSocket.isClosed()) {
                mSslSocket = SSLSocketFactory.getDefault().createSocket();
            }
            InetAddress inetAddress = InetAddress.getByName(getPingHost());
            // Only the connect step is bounded, by PING_TIMEOUT (3000 ms); the getByName lookup
            // before it takes no timeout.
            mSslSocket.connect(new InetSocketAddress(inetAddress, PING_PORT), PING_TIMEOUT);
            AppLogger.debug(true, TAG, "mSslSocket isConnected:", mSslSocket.isConnected());
            if (mSslSocket.isConnected()) {
                if (mHandler.hasMessages(MSG_NETWORK_CHECK_RETRY)) {
                    mHandler.removeMessages(MSG_NETWORK_CHECK_RETRY);
                }
                mHandler.sendEmptyMessage(MSG_NETWORK_CHECK_SUCCESS);
            } else {
                if (mHandler.hasMessages(MSG_NETWORK_CHECK_RETRY)) {
                    mHandler.removeMessages(MSG_NETWORK_CHECK_RETRY);
                }
                mHandler.sendEmptyMessageDelayed(MSG_NETWORK_CHECK_RETRY, DELAY_NETWORK_CHECK_FIRST_TRY);
            }
        } catch (IOException exception) {
            // Only a DNS "no address" failure posts login_ping_failed from here. Other IO errors
            // schedule a retry.
            if (!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("No address associated with hostname")) {
                ErrorLogger.errorWithCode(true, TAG, -1, "ping failed");
                EventBus.post(new EventBus.Event2("login_ping_failed", mFlag));
            } else {
                mHandler.removeMessages(MSG_NETWORK_CHECK_RETRY);
                mHandler.sendEmptyMessageDelayed(MSG_NETWORK_CHECK_RETRY, DELAY_NETWORK_CHECK_FIRST_TRY);
            }
            AppLogger.error(true, TAG, "ping Exception");
        } finally {
            try {
                if (mSslSocket != null) {
                    mSslSocket.close();
                }
            } catch (IOException exception) {
                AppLogger.error(true, TAG, "finally socket close exception");
            }
        }
    }

    private void msgOnPingNetwork() {
        BackgroundTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                checkNetwork();
            }
        });
    }

    /**
     * Ends a run by resetting the attempt count and clearing the busy marker before posting, so a
     * listener can call execute again at once.
     */
    private void onPingNetworkResult(boolean isSuccess) {
        AppLogger.debug(true, TAG, "onPingNetworkResult, isAvailable \uff1a", isSuccess);
        mCheckNetworkNum = 0;
        if (mRefreshRequest.contains(STATE_IS_PING_NETWORK)) {
            mRefreshRequest.remove(STATE_IS_PING_NETWORK);
        }
        if (isSuccess) {
            EventBus.post(new EventBus.Event2("login_ping_success", mFlag));
        } else {
            EventBus.post(new EventBus.Event2("login_ping_failed", mFlag));
        }
    }

    private void pingNetwork() {
        if (mHandler != null) {
            mHandler.obtainMessage(MSG_NETWORK_CHECK_START).sendToTarget();
        }
    }

    /**
     * 执行网络探测
     *
     * @param flag ping的标记
     */
    public void execute(String flag) {
        // A request made while a probe is running is dropped, along with its flag.
        if (!mRefreshRequest.contains(STATE_IS_PING_NETWORK)) {
            mRefreshRequest.add(STATE_IS_PING_NETWORK);
            mFlag = flag;
            pingNetwork();
        } else {
            AppLogger.debug(true, TAG, " execute this request already include");
        }
    }

    /**
     * Clears the busy marker without posting a result; the retry path uses this so that execute
     * accepts its own rerun.
     */
    public void resetRefreshRequest() {
        if (mRefreshRequest.contains(STATE_IS_PING_NETWORK)) {
            AppLogger.debug(true, TAG, "resetRefreshRequest");
            mRefreshRequest.remove(STATE_IS_PING_NETWORK);
        }
    }

    public class PingNetworkHandler extends Handler {
        public PingNetworkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NETWORK_CHECK_START:
                    msgOnPingNetwork();
                    break;
                case MSG_NETWORK_CHECK_RETRY:
                    onMsgNetworkCheckRetry();
                    break;
                case MSG_NETWORK_CHECK_SUCCESS:
                    AppLogger.debug(true, TAG, "MSG_NETWORK_CHECK feedVersion down load success");
                    onPingNetworkResult(true);
                    break;
                default:
                    break;
            }
        }

        /**
         * Worked sequence: the first failed probe queues a retry 2000 ms later, the count becomes
         * 1 and execute runs the probe again; if that also fails, the count becomes 2 and the
         * verdict is decided below, so a run makes at most two socket probes.
         */
        private void onMsgNetworkCheckRetry() {
            AppLogger.debug(true, TAG, "MSG_NETWORK_CHECK feedVersion down load fail");
            mCheckNetworkNum++;
            // With networking disabled, the run ends as failed at once, whatever the count.
            if (!NetworkUtils.isNetworkEnabled(AppContextHelper.getAppContext())) {
                onPingNetworkResult(false);
                removeMessages(MSG_NETWORK_CHECK_RETRY);
                return;
            }
            if (mCheckNetworkNum == CHECK_NETWORK_TWICE) {
                AppLogger.debug(true, TAG, "MSG_NETWORK_CHECK retry 10S feedVersion download fail");
                int connectType = DataBaseApi.getNetworkType();
                // Only network types 0 and 1 get a fallback, which is success if the network is
                // still reported available; any other type fails.
                if (connectType == 0 || connectType == 1) {
                    if (NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
                        AppLogger.debug(true, TAG, "MSG_NETWORK_CHECK cloud and mqtt linked success");
                        onPingNetworkResult(true);
                        removeMessages(MSG_NETWORK_CHECK_RETRY);
                        return;
                    } else {
                        onPingNetworkResult(false);
                        removeMessages(MSG_NETWORK_CHECK_RETRY);
                        return;
                    }
                } else {
                    onPingNetworkResult(false);
                    removeMessages(MSG_NETWORK_CHECK_RETRY);
                    return;
                }
            }
            AppLogger.debug(true, "MSG_NETWORK_CHECK", "mCheckNetworkNum = ", mCheckNetworkNum);
            resetRefreshRequest();
            execute(mFlag);
        }
    }
}
