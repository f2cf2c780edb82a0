package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CertificateUtil;
import com.huawei.iotplatform.appcommon.homebase.datacache.HostInfoManager;

import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import okhttp3.Dns;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

/**
 * Wraps one Paho MqttAsyncClient over TLS. connect, publish and disconnect all lock the static
 * sLock, which every instance shares, so separate instances also wait on each other. Broker events
 * are turned into Intents and handed to the listener.
 */
public class PahoMqttApi {
    public static final Object sLock = new Object();
    public MqttConnectOptions connectOptions;
    public MqttAsyncClient client = null;
    public MqttMsgDispatcher listener = null;
    public MessageDispatcher receiver = null;
    public String host = null;
    public int port = -1;
    public String topic = null;
    /**
     * Set when a connect attempt starts, and reset to 0 by either connect callback. While it is
     * nonzero and under 5000 ms old, connect returns true without starting a new attempt. It is
     * volatile because the callbacks write it from Paho's threads.
     */
    public volatile long lastConnectTime = 0;

    /**
     * Worker that drains messageQueue one message at a time and forwards each payload as a
     * PAHO_RECV intent.
     */
    public static class MessageDispatcher implements Runnable {
        public final ArrayBlockingQueue<MqttMessage> messageQueue;
        public boolean running = false;
        /**
         * Held weakly so the running worker does not keep the owning PahoMqttApi reachable. Once
         * the owner is collected, taken messages are dropped without dispatch.
         */
        public WeakReference<PahoMqttApi> ownerRef;

        public MessageDispatcher(PahoMqttApi pahoMqttApi) {
            // Capacity is 350, above the 300 limit that messageArrived checks, so offer normally
            // still has room.
            this.messageQueue = new ArrayBlockingQueue<>(350);
            this.ownerRef = new WeakReference<>(pahoMqttApi);
        }

        @Override
        public void run() {
            while (this.running) {
                try {
                    // take blocks until a message is queued, so the loop does not spin while idle.
                    MqttMessage mqttMessage = this.messageQueue.take();
                    if (mqttMessage != null) {
                        Intent intent = new Intent();
                        intent.setAction("TRANS/MQTT/TOPIC/PUB/PAHO_RECV");
                        intent.putExtra("mqtt_message", mqttMessage.getPayload());
                        PahoMqttApi pahoMqttApi = this.ownerRef.get();
                        if (pahoMqttApi != null) {
                            PahoMqttApi.dispatchIntent(pahoMqttApi, intent);
                        }
                        int size = this.messageQueue.size();
                        Object[] objArr = {"mqtt message buffsize: ", Integer.valueOf(size), "; process"};
                        Log.debug(true, "PahoMqttApi", objArr);
                        // Paces delivery at 15 ms or more per message, so at most about 66
                        // messages a second reach the listener.
                        Thread.sleep(15L);
                    }
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                    Object[] objArr2 = {"mqtt message sleep error"};
                    Log.error(true, "PahoMqttApi", objArr2);
                    this.running = false;
                }
            }
        }
    }

    /**
     * Paho callback. It only queues messages or converts events into intents for the listener.
     */
    public class MqttEventCallback implements MqttCallback {
        public MqttEventCallback() {
        }

        @Override // org.eclipse.paho.client.mqttv3.MqttCallback
        public void connectionLost(Throwable th) {
            // Reason code used when the cause is not an MqttException. A null cause sends no
            // intent at all.
            int i = 32109;
            if (th == null) {
                return;
            }
            if (th instanceof MqttException) {
                i = ((MqttException) th).getReasonCode();
            }
            Object[] objArr2 = {"mqtt connection lost, reason: ", Integer.valueOf(i)};
            Log.error(true, "PahoMqttApi", objArr2);
            Intent intent = new Intent("LOGIN/TOPIC/PAHO_DISCONNECT");
            intent.putExtra("mqtt_disconnect_reason", i);
            PahoMqttApi.dispatchIntent(PahoMqttApi.this, intent);
        }

        @Override // org.eclipse.paho.client.mqttv3.MqttCallback
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            Object[] objArr = {"mqtt message deliver complete"};
            Log.debug(true, "PahoMqttApi", objArr);
        }

        @Override // org.eclipse.paho.client.mqttv3.MqttCallback
        public void messageArrived(String str, MqttMessage mqttMessage) {
            if (str == null || mqttMessage == null) {
                Object[] objArr = {"mqtt arrived invalid data"};
                Log.error(true, "PahoMqttApi", objArr);
                return;
            }
            Object[] objArr2 = {"mqtt message arrived topic: ", str};
            Log.debug(true, "PahoMqttApi", objArr2);
            MessageDispatcher messageDispatcher = PahoMqttApi.this.receiver;
            if (messageDispatcher != null) {
                try {
                    if (messageDispatcher.messageQueue.size() >= 300) {
                        messageDispatcher.messageQueue.take();
                    }
                    if (!messageDispatcher.messageQueue.offer(mqttMessage)) {
                        Object[] objArr3 = {"mqtt message queue is max"};
                        Log.error(true, "PahoMqttApi", objArr3);
                    }
                } catch (InterruptedException unused3) {
                    Thread.currentThread().interrupt();
                    Object[] objArr4 = {"mqtt message receive error"};
                    Log.error(true, "PahoMqttApi", objArr4);
                }
            }
        }
    }

    /**
     * The listener must be a PahoMqttMsgDispatcher, or the cast throws ClassCastException. A null
     * intent or null listener is ignored.
     */
    public static void dispatchIntent(PahoMqttApi pahoMqttApi, Intent intent) {
        MqttMsgDispatcher mqttMsgDispatcher = pahoMqttApi.listener;
        if (intent != null && mqttMsgDispatcher != null) {
            PahoMqttMsgDispatcher dispatcher = (PahoMqttMsgDispatcher) mqttMsgDispatcher;
            // Deliver the intent on the dispatcher's handler
            dispatcher.handler.post(() -> dispatcher.onMqttIntent(intent));
        }
    }

    public boolean init(Context context, String str) {
        String smartHomeHost;
        // The host comes from the cached host info when present, otherwise from the server URL. A
        // bad URL leaves the host empty, and init then fails below.
        HostInfoManager.HostInfo hostInfo = HostInfoManager.instance.get();
        if (hostInfo == null || TextUtils.isEmpty(hostInfo.getSmartHomeHost())) {
            try {
                smartHomeHost = new URI(AppContext2.getServerUrl()).getHost();
            } catch (URISyntaxException unused) {
                smartHomeHost = "";
                Object[] objArr = {"invalid host"};
                Log.error(true, "PahoMqttApi", objArr);
            }
        } else {
            smartHomeHost = hostInfo.getSmartHomeHost();
        }
        HostInfoManager.HostInfo hostInfo2 = HostInfoManager.instance.get();
        int mqttPort;
        // A stored port is used only if it is positive and not 8885. Anything else falls back to
        // 8883, the standard MQTT-over-TLS port.
        if (hostInfo2 != null && (mqttPort = hostInfo2.getMqttPort()) > 0 && mqttPort != 8885) {
            Object[] objArr2 = {"current port", Integer.valueOf(mqttPort)};
            Log.info(true, "PahoMqttApi", objArr2);
        } else {
            mqttPort = 8883;
        }
        if (TextUtils.isEmpty(str) || context == null || TextUtils.isEmpty(smartHomeHost) || mqttPort <= 0) {
            Object[] objArr3 = {"init, host or port invalid"};
            Log.warn(true, "PahoMqttApi", objArr3);
            return false;
        } else if (this.client != null && TextUtils.equals(str, this.topic) && TextUtils.equals(smartHomeHost, this.host) && mqttPort == this.port) {
            Object[] objArr4 = {"init, config not change"};
            Log.warn(true, "PahoMqttApi", objArr4);
            return true;
        } else {
            String str2 = null;
            try {
                // Paho's file persistence needs a directory. Without java.io.tmpdir no client is
                // built.
                str2 = System.getProperty("java.io.tmpdir");
            } catch (SecurityException unused6) {
                Object[] objArr5 = {"System.getProperty exception"};
                Log.error(true, "PahoMqttApi", objArr5);
            }
            if (str2 == null) {
                Object[] objArr6 = {"init, directory not exist"};
                Log.warn(true, "PahoMqttApi", objArr6);
                return false;
            }
            // Only one dispatcher worker is started per instance, and later inits reuse it.
            if (this.receiver == null) {
                MessageDispatcher messageDispatcher = new MessageDispatcher(this);
                this.receiver = messageDispatcher;
                messageDispatcher.running = true;
                TaskExecutor2.execute(this.receiver);
            }
            this.topic = str;
            this.host = smartHomeHost;
            this.port = mqttPort;
            StringBuilder sb = new StringBuilder("ssl://");
            sb.append(smartHomeHost);
            sb.append(":");
            sb.append(mqttPort);
            String sb2 = sb.toString();
            Object[] objArr7 = {"mqtt host server: ", Log.fuzzy(sb2)};
            Log.debug(true, "PahoMqttApi", objArr7);
            if (this.connectOptions == null) {
                this.connectOptions = new MqttConnectOptions();
            }
            // 4 selects MQTT 3.1.1 in Paho.
            this.connectOptions.setMqttVersion(4);
            // With a clean session the broker keeps no subscriptions across connects, which is why
            // onSuccess subscribes again every time.
            this.connectOptions.setCleanSession(true);
            this.connectOptions.setSocketFactory(TlsSocketFactory2.getInstance(context));
            this.connectOptions.setKeepAliveInterval(60);
            // The 5 second connect timeout matches the 5000 ms window in connect that blocks a
            // second attempt.
            this.connectOptions.setConnectionTimeout(5);
            this.connectOptions.setHttpsHostnameVerificationEnabled(false);
            this.connectOptions.setSSLHostnameVerifier(CertificateUtil.getHostnameVerifier());
            try {
                // Builds a fallback URI list: the hostname URI first, then one URI per resolved
                // IPv4 address, which Paho tries in order. IPv6 results are skipped. Example: a
                // host resolving to two IPv4 addresses and one IPv6 address, on port 8883, gives
                // three URIs.
                List<InetAddress> lookup = Dns.SYSTEM.lookup(smartHomeHost);
                ArrayList arrayList = new ArrayList(lookup.size() + 1);
                arrayList.add(sb2);
                for (InetAddress inetAddress : lookup) {
                    if (inetAddress instanceof Inet4Address) {
                        StringBuilder sb3 = new StringBuilder("ssl://");
                        sb3.append(inetAddress.getHostAddress());
                        sb3.append(":");
                        sb3.append(mqttPort);
                        arrayList.add(sb3.toString());
                    }
                }
                this.connectOptions.setServerURIs((String[]) arrayList.toArray(new String[0]));
            } catch (UnknownHostException unused10) {
                Object[] objArr8 = {"mqtt host resolve error"};
                Log.error(true, "PahoMqttApi", objArr8);
            } catch (IllegalArgumentException unused12) {
                Object[] objArr9 = {"mqtt addDisasterUris paho inner exception"};
                Log.error(true, "PahoMqttApi", objArr9);
            } catch (Exception unused14) {
                Object[] objArr10 = {"mqtt addDisasterUris paho inner unknown exception"};
                Log.error(true, "PahoMqttApi", objArr10);
            }
            try {
                if (this.client != null && this.client.isConnected()) {
                    this.client.disconnect();
                    this.client.close();
                } else if (this.client != null) {
                    try {
                        this.client.close();
                    } catch (MqttException e) {
                        Object[] objArr14 = {"mqtt close old client error, reason:", Integer.valueOf(e.getReasonCode())};
                        Log.warn(true, "PahoMqttApi", objArr14);
                    }
                }
                // The client is built with the hostname URI and file persistence in the temp
                // directory. A new client id is requested for each client built.
                this.client = new MqttAsyncClient(sb2, CollectionUtil2.randomString(21), new MqttDefaultFilePersistence(str2));
                // The callback is set here, before connect is ever called, so no message or loss
                // event is missed.
                this.client.setCallback(new MqttEventCallback());
                return true;
            } catch (MqttException e) {
                Object[] objArr11 = {"mqtt init get exception, reason:", Integer.valueOf(e.getReasonCode()), ", cause:", e.getCause()};
                Log.error(true, "PahoMqttApi", objArr11);
            } catch (IllegalArgumentException unused17) {
                Object[] objArr12 = {"mqtt init paho inner exception"};
                Log.error(true, "PahoMqttApi", objArr12);
            } catch (Exception unused19) {
                Object[] objArr13 = {"mqtt init paho inner unknown exception"};
                Log.error(true, "PahoMqttApi", objArr13);
            }
            return false;
        }
    }

    /**
     * Returns true when a connect attempt is already in flight or the client is already connected.
     * Returns false only for an empty topic or when init or the connect call fails. The real
     * outcome arrives later as a CONNECTED or CONNECT_FAIL intent.
     */
    public boolean connect(Context context, String str) {
        synchronized (sLock) {
            if (TextUtils.isEmpty(str)) {
                Object[] objArr = {"topic is null"};
                Log.warn(true, "PahoMqttApi", objArr);
                return false;
            } else if (System.currentTimeMillis() - this.lastConnectTime < 5000) {
                Object[] objArr2 = {"connecting"};
                Log.warn(true, "PahoMqttApi", objArr2);
                return true;
            } else if (isConnected()) {
                Object[] objArr3 = {"mqtt already connected"};
                Log.warn(true, "PahoMqttApi", objArr3);
                return true;
            } else if (!init(context, str)) {
                Object[] objArr4 = {"mqtt init fail"};
                Log.warn(true, "PahoMqttApi", objArr4);
                return false;
            } else if (!startConnect()) {
                Object[] objArr5 = {"complete mqtt initialization"};
                Log.warn(true, "PahoMqttApi", objArr5);
                return false;
            } else {
                // Set only after the connect call was accepted, so a failed start can be retried
                // at once.
                this.lastConnectTime = System.currentTimeMillis();
                return true;
            }
        }
    }

    /**
     * True means the message was handed to Paho, not that it was delivered. A disconnected client,
     * a null payload or a null topic gives false.
     */
    public boolean publish(byte[] bArr, String str, int i) {
        synchronized (sLock) {
            if (!(this.client == null || !this.client.isConnected())) {
                if (bArr != null && str != null) {
                    MqttMessage mqttMessage = new MqttMessage(bArr);
                    mqttMessage.setQos(i);
                    try {
                        this.client.publish(str, mqttMessage, null, new MqttPublishListener(this));
                        return true;
                    } catch (MqttException e) {
                        Object[] objArr2 = {"mqtt publish get exception, reason code:", Integer.valueOf(e.getReasonCode()), "cause:", e.getCause()};
                        Log.error(true, "PahoMqttApi", objArr2);
                    } catch (IllegalArgumentException unused3) {
                        Object[] objArr3 = {"mqtt publish paho inner exception"};
                        Log.error(true, "PahoMqttApi", objArr3);
                    } catch (Exception unused5) {
                        Object[] objArr4 = {"mqtt publish paho inner unknown exception"};
                        Log.error(true, "PahoMqttApi", objArr4);
                    }
                } else {
                    Object[] objArr5 = {"mqtt publish fail, invalid message"};
                    Log.error(true, "PahoMqttApi", objArr5);
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Reads client without taking sLock.
     */
    public boolean isConnected() {
        MqttAsyncClient mqttAsyncClient = this.client;
        if (mqttAsyncClient == null) {
            return false;
        }
        return mqttAsyncClient.isConnected();
    }

    /**
     * Called by connect while it holds sLock. Credentials from AppContext2 are applied on every
     * attempt. Empty values leave whatever the reused options object already holds.
     */
    public final boolean startConnect() {
        if (this.client == null) {
            return false;
        }
        if (this.connectOptions == null) {
            Object[] objArr = {"setConfig, options is null"};
            Log.warn(true, "PahoMqttApi", objArr);
        } else {
            if (!TextUtils.isEmpty(AppContext2.userName)) {
                this.connectOptions.setUserName(AppContext2.userName);
            }
            if (!TextUtils.isEmpty(AppContext2.password)) {
                this.connectOptions.setPassword(AppContext2.password.toCharArray());
            }
        }
        try {
            // Asynchronous: returning true only means Paho accepted the request.
            this.client.connect(this.connectOptions, null, new IMqttActionListener() {
                @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                public void onFailure(IMqttToken iMqttToken, Throwable th) {
                    // 0 is sent as the fail reason when neither the token nor th carries an
                    // MqttException.
                    int i = 0;
                    MqttException exception = iMqttToken != null ? iMqttToken.getException() : null;
                    if (exception == null && (th instanceof MqttException)) {
                        exception = (MqttException) th;
                    }
                    if (exception != null) {
                        i = exception.getReasonCode();
                        Object[] objArr = {"mqtt connect fail, onFailure:", Integer.valueOf(i)};
                        Log.warn(true, "PahoMqttApi", objArr);
                    } else {
                        Object[] objArr2 = {"mqtt connect fail, no exception"};
                        Log.warn(true, "PahoMqttApi", objArr2);
                    }
                    Intent intent = new Intent("LOGIN/TOPIC/CONNECT_FAIL");
                    intent.putExtra("mqtt_connect_fail_reason", i);
                    PahoMqttApi.dispatchIntent(PahoMqttApi.this, intent);
                    // Clears the throttle so the next connect call can try again immediately.
                    PahoMqttApi.this.lastConnectTime = 0;
                }

                @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                public void onSuccess(IMqttToken iMqttToken) {
                    Object[] objArr = {"mqtt connect success."};
                    Log.info(true, "PahoMqttApi", objArr);
                    String str = PahoMqttApi.this.topic;
                    MqttAsyncClient mqttAsyncClient = PahoMqttApi.this.client;
                    // Subscribes with QoS 2 only while the current client is connected and a topic
                    // is set. The CONNECTED intent is sent even if subscribing throws.
                    if (mqttAsyncClient != null && mqttAsyncClient.isConnected() && str != null) {
                        try {
                            Object[] objArr2 = {"mqtt start subscribe"};
                            Log.debug(true, "PahoMqttApi", objArr2);
                            PahoMqttApi.this.client.subscribe(str, 2, null, new MqttSubscribeListener(PahoMqttApi.this));
                        } catch (MqttException e) {
                            Object[] objArr3 = {"mqtt subscribe get exception, reason code:", Integer.valueOf(e.getReasonCode()), ", cause:", e.getCause()};
                            Log.error(true, "PahoMqttApi", objArr3);
                        } catch (IllegalArgumentException unused4) {
                            Object[] objArr4 = {"mqtt subscribe paho inner exception"};
                            Log.error(true, "PahoMqttApi", objArr4);
                        } catch (Exception unused6) {
                            Object[] objArr5 = {"mqtt subscribe paho inner unknown exception"};
                            Log.error(true, "PahoMqttApi", objArr5);
                        }
                    }
                    Intent intent = new Intent("LOGIN/TOPIC/CONNECTED");
                    PahoMqttApi.dispatchIntent(PahoMqttApi.this, intent);
                    PahoMqttApi.this.lastConnectTime = 0;
                }
            });
            return true;
        } catch (MqttException e) {
            Object[] objArr2 = {"mqtt connect get error, reason code:", Integer.valueOf(e.getReasonCode()), ", cause:", e.getCause()};
            Log.error(true, "PahoMqttApi", objArr2);
        } catch (IllegalArgumentException unused) {
            Object[] objArr3 = {"mqtt connect paho inner exception"};
            Log.error(true, "PahoMqttApi", objArr3);
        } catch (Exception unused2) {
            Object[] objArr4 = {"mqtt connect paho inner unknown exception"};
            Log.error(true, "PahoMqttApi", objArr4);
        }
        return false;
    }

    /**
     * Returns true when nothing is connected. The disconnect runs asynchronously. On success,
     * listeners get the same PAHO_DISCONNECT action as for a lost connection, with reason 99.
     */
    public boolean disconnect() {
        synchronized (sLock) {
            if (this.client != null) {
                if (this.client.isConnected()) {
                    try {
                        Object[] objArr = {"mqtt start disconnect"};
                        Log.info(true, "PahoMqttApi", objArr);
                        this.client.disconnect(null, new IMqttActionListener() {
                            @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                            public void onFailure(IMqttToken iMqttToken, Throwable th) {
                                Object[] objArr = {"mqtt disconnect fail"};
                                Log.error(true, "PahoMqttApi", objArr);
                            }

                            @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                            public void onSuccess(IMqttToken iMqttToken) {
                                Object[] objArr = {"mqtt disconnect success"};
                                Log.info(true, "PahoMqttApi", objArr);
                                Intent intent = new Intent("LOGIN/TOPIC/PAHO_DISCONNECT");
                                intent.putExtra("mqtt_disconnect_reason", 99);
                                PahoMqttApi.dispatchIntent(PahoMqttApi.this, intent);
                            }
                        });
                        return true;
                    } catch (MqttException e) {
                        Object[] objArr2 = {"mqtt disconnect get error, reason code:", Integer.valueOf(e.getReasonCode()), ", cause:", e.getCause()};
                        Log.error(true, "PahoMqttApi", objArr2);
                        return false;
                    } catch (Exception unused) {
                        Object[] objArr3 = {"mqtt disconnect paho inner unknown exception"};
                        Log.error(true, "PahoMqttApi", objArr3);
                        return false;
                    }
                }
            }
            Object[] objArr4 = {"logout, mqtt not connect"};
            Log.warn(true, "PahoMqttApi", objArr4);
            return true;
        }
    }
}
