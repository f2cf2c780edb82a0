/*
 * Manages several CoAP clients that talk to the address in serverIp (or broadcastIp): a default
 * and a secondary client for GET and POST, plus pin, broadcast, clone and DTLS clients. Each
 * create method fills a lazily built client with a URI and timeout, tunes the process-wide
 * Californium NetworkConfig for a mode, builds or restarts the endpoint, and posts a 30-second
 * message to a main-looper handler that later stops the endpoint or runs a follow-up task.
 * Requests run on ThreadPoolUtil and report a parsed BaseEntityModel, or null, to an
 * EntityModelListener. The IP must be set before a client is created, because the URI is built
 * from it at that moment.
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.R;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapBaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapDiscoverSoftApDeviceBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapDiscoverSoftApDeviceEntityModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResource;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.CoapServer;
import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.network.CoapEndpoint;
import org.eclipse.californium.core.network.Endpoint;
import org.eclipse.californium.core.network.config.NetworkConfig;
import org.eclipse.californium.core.server.resources.CoapExchange;
import org.eclipse.californium.scandium.DTLSConnector;
import org.eclipse.californium.scandium.config.DtlsConnectorConfig;
import org.eclipse.californium.scandium.dtls.SessionCache;
import org.eclipse.californium.scandium.dtls.cipher.CipherSuite;
import org.eclipse.californium.scandium.dtls.pskstore.StaticPskStore;

/**
 * CoapClientManager
 *
 */
public class CoapClientManager {
    public static final StringBuilder coapUriPattern = new StringBuilder("coap://").append(Patterns.IP_ADDRESS).append(
        ":").append("[0-9]{1,4}");
    /**
     * Coap Default Client
     */
    public static CoapClientWrapper defaultClient;
    /**
     * Coap Pin Client
     */
    public static CoapClientWrapper pinClient;
    /**
     * Coap Broadcast Client
     */
    public static CoapClientWrapper broadcastClient;
    /**
     * Coap Clone HiLink Id Client
     */
    public static CoapClientWrapper cloneHiLinkIdClient;
    /**
     * Coap Client
     */
    public static CoapClient coapClient;
    /**
     * Coap Endpoint
     */
    public static CoapEndpoint coapEndpoint;
    /**
     * Coap SecondaryClient
     */
    public static CoapClientWrapper secondaryClient;
    public static final String logTag = CoapClientManager.class.getSimpleName();
    /**
     * Guards serverIp, broadcastIp and client configuration; the create methods and
     * stopClientEndpoint hold it, and the async methods hold it only while submitting their task.
     */
    public static final Object configLock = new Object();
    /**
     * pinLock, broadcastLock and cloneLock each serialize the setup of their own client:
     * pinClient, broadcastClient and cloneHiLinkIdClient.
     */
    public static final Object pinLock = new Object();
    public static final Object broadcastLock = new Object();
    public static final Object cloneLock = new Object();
    /**
     * clientLock
     */
    public static final Object clientLock = new Object();

    /**
     * Held across createClient and the request on defaultClient, so another thread cannot change
     * the default client's URI between configuring it and sending.
     */
    private static final Object defaultClientLock = new Object();

    /**
     * Stays empty until setServerIp is called; every create method except the broadcast one reads
     * it when building its URI, so a later change affects only clients configured afterwards.
     */
    public static String serverIp = "";
    public static String broadcastIp = "";

    /**
     * Runs on the main looper; its message ids are the values passed to scheduleTimeoutMessage.
     */
    public static Handler handler = new TimeoutHandler(Looper.getMainLooper());

    /**
     * Maps each delayed id to a clean-up step: 1 stops the default client's endpoint and 6 the
     * secondary's, while 3, 4 and 5 hand PinClientTask, BroadcastClientTask and
     * CloneHiLinkIdClientTask to the thread pool so they run off the main looper.
     */
    public static class TimeoutHandler extends Handler {
        public TimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            Log.info(true, logTag, "handler message ", msg.what);
            switch (msg.what) {
                case 1:
                    stopClientEndpoint(defaultClient);
                    break;
                case 2:
                    stopClientEndpoint(null);
                    break;
                case 3:
                    ThreadPoolUtil.execute(new PinClientTask());
                    break;
                case 4:
                    ThreadPoolUtil.execute(new BroadcastClientTask());
                    break;
                case 5:
                    ThreadPoolUtil.execute(new CloneHiLinkIdClientTask());
                    break;
                case 6:
                    stopClientEndpoint(secondaryClient);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * get client
     *
     * @param coapBuilder coap builder
     * @param callback    callback
     */
    public static void getFromDefaultClient(final BaseBuilder coapBuilder, final EntityModelListener callback) {
        // Without a callback there is nowhere to report, so the call just returns; a null builder
        // is reported as a null model.
        if (callback == null) {
            Log.error(true, logTag, "get callback is null");
            return;
        }
        if (coapBuilder == null) {
            Log.error(true, logTag, "get builder is null");
            callback.onEntityModelReceived(null);
            return;
        }
        // The lock is held only while the task is submitted, not while it runs; the task takes
        // configLock again inside createClient.
        synchronized (configLock) {
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    CoapResponse response;
                    synchronized (defaultClientLock) {
                        // 5683 is the standard CoAP port; createClient also restarts the 30-second
                        // stop timer for the default client.
                        createClient(coapBuilder, 5683);
                        response = defaultClient.get();
                    }
                    BaseEntityModel result = null;
                    // Only a 2.05 Content reply is parsed; any other code, or no reply at all,
                    // leaves result null and the listener receives null.
                    if (response != null && CoAP.ResponseCode.CONTENT.equals(response.getCode())) {
                        String uri = coapBuilder.getUri();
                        Log.debug(true, logTag, "get: uri ", CommonLibUtil.fuzzyData(uri));
                        // For the cloudSetup discovery query, the reply's source address and port
                        // are put into the model together with the text.
                        if ("/.well-known/core?st=cloudSetup".equals(uri)) {
                            boolean isAddressValid =
                                response.advanced() != null && response.advanced().getSourceContext() != null &&
                                    response.advanced().getSourceContext().getPeerAddress() != null;
                            // Stays the bare prefix "coap:/" when the peer address is unknown, and
                            // this value can never match coapUriPattern.
                            String address = "coap:/";
                            InetSocketAddress inetSocketAddress = null;
                            if (isAddressValid) {
                                inetSocketAddress = response.advanced().getSourceContext().getPeerAddress();
                                address = StringUtils2.builderOf("coap:/").append(inetSocketAddress.getAddress())
                                    .append(":").append(inetSocketAddress.getPort()).toString();
                            }
                            Log.debug(true, logTag, "address ", CommonLibUtil.fuzzyData(address));
                            boolean matches = Pattern.compile(coapUriPattern.toString()).matcher(address).matches();
                            Log.debug(true, logTag, "get flag:", matches);
                            // When the address does not match, for example an unknown peer, a
                            // resolved host name or a five-digit port, the model is built from the
                            // response text alone.
                            if (matches) {
                                if (isAddressValid) {
                                    result = coapBuilder.makeResponseEntity(
                                        response.getResponseText(), address, inetSocketAddress.getPort());
                                }
                            } else {
                                result = coapBuilder.makeResponseEntity(response.getResponseText());
                            }
                        } else {
                            result = coapBuilder.makeResponseEntity(response.getResponseText());
                        }
                        if (result != null) {
                            // errorCode 0 marks a successful parse; a null result from the builder
                            // is passed on unchanged.
                            result.errorCode = 0;
                            Log.debug(true, logTag, "result:", CommonLibUtil.fuzzyData(result.toString()));
                        }
                    }
                    // The listener is called on the pool thread, not on the caller's thread.
                    callback.onEntityModelReceived(result);
                }
            });
        }
    }

    /**
     * get secondary client
     *
     * @param coapBuilder coap builder
     * @param callback    callback
     */
    public static void getFromSecondaryClient(final CoapBaseBuilder coapBuilder, final EntityModelListener callback) {
        if (callback == null) {
            Log.error(true, logTag, "get callback is null");
            return;
        }
        if (coapBuilder == null) {
            Log.error(true, logTag, "get builder is null");
            callback.onEntityModelReceived(null);
            return;
        }
        synchronized (configLock) {
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // needReset is true for the secondary client, so a running endpoint is stopped
                    // and started again on every call, and message 6 stops it 30 s after the last
                    // use.
                    createSecondaryClient(coapBuilder, 5686);
                    Request request = coapBuilder.makeCoapRequest(null, 50);
                    CoapResponseWrapper response = secondaryClient.sendRequest(request);
                    BaseEntityModel result = null;
                    // A Content reply is parsed only after checkDataIntegrity accepts it; when the
                    // check fails it is logged and the listener receives null.
                    if (response != null && CoAP.ResponseCode.CONTENT.equals(response.getResponseCode())) {
                        String uri = coapBuilder.getUri();
                        Log.debug(true, logTag, "get: uri ", CommonLibUtil.fuzzyData(uri));
                        boolean checkDataValid = coapBuilder.checkDataIntegrity(response);
                        if (!checkDataValid) {
                            Log.info(true, logTag, "checkDataIntegrity fail");
                        } else {
                            result = coapBuilder.makeResponseEntity(response.getPayload());
                            if (result != null) {
                                result.errorCode = 0;
                                Log.debug(true, logTag, "result:", CommonLibUtil.fuzzyData(result.toString()));
                            }
                        }
                    }
                    callback.onEntityModelReceived(result);
                }
            });
        }
    }

    /**
     * 停止Coap Client
     *
     * @param client client
     */
    public static void stopClientEndpoint(CoapClient client) {
        // A null client is ignored.
        if (client == null) {
            return;
        }
        synchronized (configLock) {
            Endpoint tempEndpoint = client.getEndpoint();
            // Stopping leaves the endpoint attached to the client; configureClientAndEndpoint
            // starts it again the next time the client is configured.
            if (tempEndpoint != null && tempEndpoint.isStarted()) {
                Log.info(true, logTag, "stop coap client endpoint");
                tempEndpoint.stop();
            }
        }
    }

    /**
     * 创建接收设备上线通知的Coap服务
     *
     * @param discoverBuilder builder
     * @param listener        listener
     * @return coap server
     */
    public static CoapServer createOnlineNotifyServer(
        final CoapDiscoverSoftApDeviceBuilder discoverBuilder, final EntityModelListener listener) {
        // This endpoint is bound to the limited-broadcast address on the standard CoAP port 5683.
        InetSocketAddress address = new InetSocketAddress("255.255.255.255", 5683);
        CoapEndpoint coapServerEndpoint = new CoapEndpoint.Builder().setInetSocketAddress(address).build();
        // The int-array constructor makes the server create its own endpoint for each listed port,
        // and addEndpoint adds a second one. The server is returned unstarted, so the caller has
        // to start it.
        CoapServer coapServer = new CoapServer(new int[] {58780});
        coapServer.addEndpoint(coapServerEndpoint);
        // Only POSTs to the onlinenotify resource are handled; the model built by
        // makeBroadcastResponseEntity goes to the listener.
        coapServer.add(new CoapResource("onlinenotify") {
            @Override
            public void handlePOST(CoapExchange exchange) {
                Log.debug(true, logTag, "Enter the handlePost");
                if (exchange == null) {
                    Log.debug(true, logTag, "exchange is null");
                    return;
                }
                // An empty payload, a null builder or a payload that gives no model is only
                // logged, and the exchange gets no explicit response.
                String requestText = exchange.getRequestText();
                if (TextUtils.isEmpty(requestText)) {
                    Log.warn(true, logTag, "payLoad is null");
                    return;
                }
                if (discoverBuilder == null) {
                    Log.warn(true, logTag, "CoapDiscoverSoftApDeviceBuilder is null");
                    return;
                }
                CoapDiscoverSoftApDeviceEntityModel model = discoverBuilder.makeBroadcastResponseEntity(requestText);
                if (model == null) {
                    Log.warn(true, logTag, "response is null");
                    return;
                }
                if (listener != null) {
                    listener.onEntityModelReceived(model);
                }
            }
        });
        return coapServer;
    }

    /**
     * 配置Coap传输层参数
     *
     * @param coapMode Coap参数检查类型
     */
    public static void configureCoapNetwork(int coapMode) {
        // Writes into the process-wide NetworkConfig.getStandard(), so the values reach every
        // endpoint built from it afterwards. In mode 2, ACK_TIMEOUT 400 ms with random factor 1.0
        // and scale 1.5 gives waits of 400, 600, 900, 1350 and 2025 ms over one send and four
        // retransmits.
        if (coapMode == 2) {
            Log.info(true, logTag, "need change to local");
            NetworkConfig.getStandard().setInt("ACK_TIMEOUT", 400);
            NetworkConfig.getStandard().setFloat("ACK_RANDOM_FACTOR", 1.0f);
            NetworkConfig.getStandard().setFloat("ACK_TIMEOUT_SCALE", 1.5f);
            NetworkConfig.getStandard().setInt("MAX_RETRANSMIT", 4);
        } else if (coapMode == 1) {
            Log.info(true, logTag, "need change to default");
            // Mode 1: the first wait falls between 2000 and 3000 ms and doubles on each retry. It
            // also sets the message and datagram sizes, which modes 2 and 3 leave at whatever an
            // earlier call set.
            NetworkConfig.getStandard().setInt("ACK_TIMEOUT", 2 * 1000);
            NetworkConfig.getStandard().setFloat("ACK_RANDOM_FACTOR", 1.5f);
            NetworkConfig.getStandard().setFloat("ACK_TIMEOUT_SCALE", 2.0f);
            NetworkConfig.getStandard().setInt("MAX_RETRANSMIT", 4);
            NetworkConfig.getStandard().setInt("MAX_MESSAGE_SIZE", 4 * 1024);
            NetworkConfig.getStandard().setInt("UDP_CONNECTOR_DATAGRAM_SIZE", 8 * 1024);
        } else if (coapMode == 3) {
            Log.info(true, logTag, "need change to pin");
            // Mode 3: a flat 1000 ms per attempt, so the five attempts end after about five
            // seconds.
            NetworkConfig.getStandard().setInt("ACK_TIMEOUT", 1 * 1000);
            NetworkConfig.getStandard().setFloat("ACK_RANDOM_FACTOR", 1.0f);
            NetworkConfig.getStandard().setFloat("ACK_TIMEOUT_SCALE", 1.0f);
            NetworkConfig.getStandard().setInt("MAX_RETRANSMIT", 4);
        } else if (coapMode == 4) {
            Log.info(true, logTag, "need change to clone hiLink id");
            // Mode 4: a single retransmit after a first wait of 10 to 15 s, followed by one
            // doubled wait.
            NetworkConfig.getStandard().setInt("ACK_TIMEOUT", 10 * 1000);
            NetworkConfig.getStandard().setFloat("ACK_RANDOM_FACTOR", 1.5f);
            NetworkConfig.getStandard().setFloat("ACK_TIMEOUT_SCALE", 2.0f);
            NetworkConfig.getStandard().setInt("MAX_RETRANSMIT", 1);
            NetworkConfig.getStandard().setInt("MAX_MESSAGE_SIZE", 4 * 1024);
            NetworkConfig.getStandard().setInt("UDP_CONNECTOR_DATAGRAM_SIZE", 8 * 1024);
        } else {
            // Any other value leaves the configuration unchanged.
            Log.warn(true, logTag, "configCoapNetwork wrong param:", coapMode);
        }
    }

    /**
     * 获取字符串资源
     *
     * @param resId resource id
     * @return string, or empty when no context is available
     */
    public static String getStringResource(int resId) {
        Context context = AppContextHolder.context;
        if (context != null) {
            return context.getString(resId);
        }
        return "";
    }

    /**
     * create default client
     *
     * @param coapBaseBuilder coapBaseBuilder
     * @param port            port
     */
    public static void createClient(BaseBuilder coapBaseBuilder, int port) {
        synchronized (configLock) {
            String uri = "coap://" + serverIp + ":" + port + coapBaseBuilder.uri;
            Log.debug(true, logTag, "createClient: uri is ", CommonLibUtil.fuzzyHalfData(uri));
            if (defaultClient == null) {
                defaultClient = new CoapClientWrapper();
            }
            // Mode 1 takes effect only when the client has no endpoint yet; an existing endpoint
            // keeps the settings it was built with.
            configureClient(defaultClient, coapBaseBuilder.defaultTimeout, uri, 1);
            // Each use moves the stop of the default endpoint to 30 s after the latest call.
            scheduleTimeoutMessage(1);
        }
    }

    /**
     * create secondary client
     *
     * @param coapBaseBuilder coapBaseBuilder
     * @param port            port
     */
    public static void createSecondaryClient(BaseBuilder coapBaseBuilder, int port) {
        synchronized (configLock) {
            String uri = "coap://" + serverIp + ":" + port + coapBaseBuilder.uri;
            Log.debug(true, logTag, "createClient uri is: ", CommonLibUtil.fuzzyHalfData(uri));
            if (secondaryClient == null) {
                secondaryClient = new CoapClientWrapper();
            }
            configureClientAndEndpoint(
                secondaryClient, coapBaseBuilder.defaultTimeout, uri, 1,
                true);
            scheduleTimeoutMessage(6);
        }
    }

    /**
     * Configures without a forced restart and without the WifiUdpConnector.
     */
    public static void configureClient(CoapClientWrapper client, long defaultTimeout, String uri, int coapMode) {
        configureClientAndEndpoint(client, defaultTimeout, uri, coapMode, false);
    }

    /**
     * Sets the URI and timeout and picks the message type, then brings the endpoint to a started
     * state in one of three ways, depending on whether it exists and whether it is running.
     */
    public static void configureClientAndEndpoint(
        CoapClientWrapper client, long defaultTimeout, String uri, int coapMode, boolean needReset) {
        if (client == null) {
            return;
        }
        client.setURI(uri);
        client.setTimeout(defaultTimeout);
        // A URI containing the multicast group resource string uses non-confirmable messages,
        // because a group address sends no ACKs; every other URI uses confirmable messages, which
        // are retransmitted according to the mode.
        if (uri != null && uri.contains(getStringResource(R.string.multicast_group))) {
            client.useNONs();
        } else {
            client.useCONs();
        }
        Endpoint tempCoapEndPoint = client.getEndpoint();
        // configureCoapNetwork runs only on this path, just before the endpoint is built, so the
        // mode's values are in place at build time.
        if (tempCoapEndPoint == null) {
            configureCoapNetwork(coapMode);
            CoapEndpoint.Builder builder = new CoapEndpoint.Builder();
            if (needReset) {
                builder.setConnector(new WifiUdpConnector());
            }
            CoapEndpoint endpoint = builder.build();
            client.setEndpoint(endpoint);
        } else if (!tempCoapEndPoint.isStarted()) {
            try {
                tempCoapEndPoint.start();
            } catch (IOException e) {
                Log.error(true, logTag, "Could not start new default endpoint");
            }
        } else {
            // needReset forces a stop and start of a running endpoint; without it the running
            // endpoint is reused as it is.
            if (needReset) {
                tempCoapEndPoint.stop();
                try {
                    tempCoapEndPoint.start();
                } catch (IOException e) {
                    Log.error(true, logTag, "Could not restart endpoint");
                }
            }
        }
    }

    /**
     * create broadcast client
     *
     * @param coapBaseBuilder coapBaseBuilder
     */
    public static void createBroadcastClient(BaseBuilder coapBaseBuilder) {
        String uri;
        synchronized (configLock) {
            // A null IP ends the call without configuring anything.
            if (broadcastIp == null) {
                return;
            }
            // The port is always 5683 here, whereas the other create methods take a port argument.
            uri = "coap://" + broadcastIp + ":5683" + coapBaseBuilder.uri;
            Log.debug(true, logTag, "createClient: boardcast uri is ", Log.fuzzy(uri));
        }
        // The URI is built under configLock, but the client is configured under broadcastLock, so
        // broadcast setup does not wait on the configuration of the other clients.
        synchronized (broadcastLock) {
            if (broadcastClient == null) {
                broadcastClient = new CoapClientWrapper();
            }
            configureClient(broadcastClient, coapBaseBuilder.defaultTimeout, uri, 1);
            scheduleTimeoutMessage(4);
        }
    }

    /**
     * create dtls client
     *
     * @param coapBaseBuilder builder
     * @param port            port
     * @param pskCredentials  psk
     */
    public static void createDtlsClient(BaseBuilder coapBaseBuilder, int port, PskCredentials pskCredentials) {
        // Uses clientLock and a plain CoapClient rather than a wrapper, and schedules no timeout
        // message, so this endpoint stays until the next call replaces it.
        synchronized (clientLock) {
            String uri;
            if (port > 0) {
                uri = "coap://" + serverIp + ":" + port + coapBaseBuilder.uri;
            } else {
                uri = "coap://" + serverIp + ":5684" + coapBaseBuilder.uri;
            }
            Log.debug(true, logTag, "createClient: uri is ", Log.fuzzy(uri));
            if (coapClient == null) {
                coapClient = new CoapClient();
            }
            coapClient.setURI(uri);
            coapClient.setTimeout(coapBaseBuilder.defaultTimeout);
            // The previous DTLS endpoint is destroyed before a new one is made, so its socket and
            // sessions are released; every call rebuilds the endpoint from the given credentials.
            if (coapEndpoint != null) {
                coapEndpoint.destroy();
            }
            // Null credentials make createDtlsEndpoint return null, and that null is what
            // setEndpoint receives.
            coapEndpoint = createDtlsEndpoint(pskCredentials);
            coapClient.setEndpoint(coapEndpoint);
        }
    }

    public static void createPinClient(BaseBuilder coapBaseBuilder, int port) {
        synchronized (pinLock) {
            // The wrapper is created even when the builder is null and the call then returns
            // early.
            if (pinClient == null) {
                pinClient = new CoapClientWrapper();
            }
            if (coapBaseBuilder == null) {
                Log.error(true, logTag, "createPinClient baseBuilder is null");
                return;
            }
            String uri = "coap://" + serverIp + ":" + port + coapBaseBuilder.uri;
            Log.debug(true, logTag, "createPinClient: uri is ", Log.fuzzy(uri));
            // Mode 3 with needReset true: a running pin endpoint is restarted on every call.
            configureClientAndEndpoint(
                pinClient, coapBaseBuilder.defaultTimeout, uri, 3, true);
            // Message 3 later runs PinClientTask on the thread pool instead of stopping the
            // endpoint directly.
            scheduleTimeoutMessage(3);
        }
    }

    public static void createCloneHiLinkIdClient(BaseBuilder coapBaseBuilder, int port) {
        synchronized (cloneLock) {
            // The wrapper exists afterwards even if the builder turns out to be null.
            if (cloneHiLinkIdClient == null) {
                cloneHiLinkIdClient = new CoapClientWrapper();
            }
            if (coapBaseBuilder == null) {
                Log.error(true, logTag, "createCloneHiLinkIdClient baseBuilder is null");
                return;
            }
            String uri = "coap://" + serverIp + ":" + port + coapBaseBuilder.uri;
            Log.debug(true, logTag, "createCloneHiLinkIdClient: uri is ", CommonLibUtil.fuzzyHalfData(uri));
            // Mode 4 without a reset: a running endpoint is reused, and the 10 s acknowledgement
            // timeout applies only if this call builds the endpoint.
            configureClient(
                cloneHiLinkIdClient, coapBaseBuilder.defaultTimeout, uri,
                4);
            scheduleTimeoutMessage(5);
        }
    }

    /**
     * Sends the post request asynchronously and returns the parsed response through the listener.
     *
     * @param coapBaseBuilder              CoapBaseBuilder
     * @param port                         port number
     * @param entityModelInfoRecListener   EntityModelListener
     * @param isEncryptProtocolTransmitted whether the secondary client is used
     */
    public static void postAsync(final BaseBuilder coapBaseBuilder, final int port, final EntityModelListener
            entityModelInfoRecListener, final boolean isEncryptProtocolTransmitted) {
        // With no listener nothing is sent; a null builder is reported to the listener as a null
        // model.
        if (entityModelInfoRecListener == null) {
            Log.debug(true, logTag, "callback == null");
            return;
        }
        if (coapBaseBuilder == null) {
            Log.error(true, logTag, "post builder is null");
            entityModelInfoRecListener.onEntityModelReceived(null);
            return;
        }
        synchronized (CoapClientManager.configLock) {
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    CoapResponse localResponse;
                    // Encrypted transfers go through the secondary client on the given port and
                    // restart its endpoint; all other transfers use the default client under
                    // defaultClientLock.
                    if (isEncryptProtocolTransmitted) {
                        createSecondaryClient(coapBaseBuilder, port);
                        localResponse = secondaryClient.post(
                                coapBaseBuilder.makeRequestStream(), 50);
                    } else {
                        synchronized (defaultClientLock) {
                            createClient(coapBaseBuilder, port);
                            localResponse = defaultClient.post(
                                    coapBaseBuilder.makeRequestStream(), 50);
                        }
                    }
                    BaseEntityModel result;
                    // Any reply is parsed whatever its response code, and errorCode is left as the
                    // builder set it, whereas the GET paths accept only Content and set it to 0.
                    if (localResponse != null) {
                        result = coapBaseBuilder.makeResponseEntity(localResponse.getResponseText());
                    } else {
                        Log.error(true, logTag, "post: response is null");
                        result = null;
                    }
                    entityModelInfoRecListener.onEntityModelReceived(result);
                }
            });
        }
    }

    /**
     * 设置服务端IP
     *
     * @param ip ip
     */
    public static void setServerIp(String ip) {
        // Affects only clients configured after this call, because URIs are built at creation
        // time.
        synchronized (configLock) {
            serverIp = ip;
        }
    }

    // 30 秒后由 handler 处理对应客户端的超时消息
    public static void scheduleTimeoutMessage(int msgId) {
        // Removing the pending message first makes the delay count from now, so repeated use keeps
        // the client alive and only one message per id stays queued.
        handler.removeMessages(msgId);
        handler.sendEmptyMessageDelayed(msgId, 30000L);
    }

    /**
     * 设置广播IP
     *
     * @param ip ip
     */
    public static void setBroadcastIp(String ip) {
        synchronized (configLock) {
            broadcastIp = ip;
        }
    }

    /**
     * creates an endpoint tied to a random port.
     */
    public static CoapEndpoint createDtlsEndpoint(PskCredentials pskCredentials) {
        // Null credentials give no endpoint at all.
        if (pskCredentials == null) {
            return null;
        }
        Certificate[] trustCertificates = new Certificate[1];
        InputStream inputStream = null;
        try {
            // The trust anchor is read from the root.pem asset; if reading or parsing fails, the
            // error is logged and the array's single slot stays null.
            inputStream = AppContextHolder.context.getResources().getAssets().open("root.pem");
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            trustCertificates[0] = certificateFactory.generateCertificate(inputStream);
        } catch (IOException e) {
            Log.error(true, logTag, "inputStream exception");
        } catch (CertificateException e) {
            Log.error(true, logTag, "certificate exception");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.error(true, logTag, "finally InputStream close exception");
                }
            }
        }

        DtlsConnectorConfig.Builder builder = new DtlsConnectorConfig.Builder();
        // Port 0 binds a local port chosen by the system, and setClientOnly makes the connector
        // only start handshakes, never accept them.
        builder.setAddress(new InetSocketAddress(0));
        builder.setClientOnly();
        // 使用克隆的数据构造PSK存储
        builder.setPskStore(new StaticPskStore(Base64.encodeToString(pskCredentials.identity.clone(),
            Base64.DEFAULT), pskCredentials.pskKey.clone()));
        // 用后将PSK数据清零
        Arrays.fill(pskCredentials.identity, (byte) 0);
        // After this, the caller's PskCredentials object holds only zeros and must be refilled
        // before it is passed to any later call.
        Arrays.fill(pskCredentials.pskKey, (byte) 0);
        builder.setTrustStore(trustCertificates);
        // Only this one PSK cipher suite is offered, so the peer has to support it for the
        // handshake to succeed.
        builder.setSupportedCipherSuites(CipherSuite.TLS_PSK_WITH_AES_128_CBC_SHA256);

        DTLSConnector connector = new DTLSConnector(builder.build(), (SessionCache) null);

        // Writes the mode 1 values into the shared NetworkConfig that is attached below, which
        // also affects endpoints that other clients build later.
        configureCoapNetwork(1);

        CoapEndpoint.Builder endpointBuilder = new CoapEndpoint.Builder();
        endpointBuilder.setConnector(connector);
        endpointBuilder.setNetworkConfig(NetworkConfig.getStandard());
        return endpointBuilder.build();
    }
}
