/*
 * Keeps one MQTT-over-TLS client for a topic and relays connection events and received payloads as
 * Intents to a listener. connect, under a class-wide lock, throttles repeated attempts and calls
 * init to resolve host and port and rebuild the client when the configuration changed. It then
 * calls startConnect, whose asynchronous success callback subscribes to the topic. Incoming
 * messages pass through MqttEventCallback into a bounded queue that a background MessageDispatcher
 * drains, wrapping each payload in an Intent. Every Intent goes through dispatchIntent, which
 * posts it to the listener's handler, and lastConnectTime marks an attempt in flight until either
 * connect callback resets it to 0.
 */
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

public class PahoMqttApi {
    /**
     * Static, so connect, publish and disconnect of every instance serialize on it. init and
     * startConnect take no lock themselves and rely on connect holding it.
     */
    public static final Object sLock = new Object();
    /**
     * Created once and then reconfigured by each rebuilding init, so settings such as the server
     * list and credentials carry over between calls.
     */
    public MqttConnectOptions connectOptions;
    public MqttAsyncClient client = null;
    /**
     * dispatchIntent casts this to PahoMqttMsgDispatcher, so any listener set here must be of that
     * type. While it is null, every Intent is dropped.
     */
    public MqttMsgDispatcher listener = null;
    public MessageDispatcher receiver = null;
    /**
     * host, port and topic record the configuration of the last init that passed validation, and
     * init compares against them to decide whether to rebuild the client.
     */
    public String host = null;
    public int port = -1;
    public String topic = null;
    /**
     * Written from Paho callback threads and read in connect. 0 means no connect attempt is
     * pending.
     */
    public volatile long lastConnectTime = 0;

    /**
     * Holds its owner through a WeakReference, so the queue thread does not keep PahoMqttApi
     * reachable. If the owner is collected, taken messages are discarded without an Intent.
     */
    public static class MessageDispatcher implements Runnable {
        public final ArrayBlockingQueue<MqttMessage> messageQueue;
        public boolean running = false;
        public WeakReference<PahoMqttApi> ownerRef;

        public MessageDispatcher(PahoMqttApi pahoMqttApi) {
            // Capacity 350 is above the 300 trim point used in messageArrived, so offer normally
            // finds room.
            this.messageQueue = new ArrayBlockingQueue<>(350);
            this.ownerRef = new WeakReference<>(pahoMqttApi);
        }

        @Override
        public void run() {
            // running is set true by init before the task is submitted and is cleared only on
            // interrupt. take blocks while the queue is empty.
            while (this.running) {
                try {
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
                        Log.debug(true, "PahoMqttApi", "mqtt message buffsize: ", Integer.valueOf(size), "; process");
                        // The 15 ms pause after each message caps delivery at about 66 per second,
                        // so a backlog of 300 messages takes at least 4.5 seconds to drain.
                        Thread.sleep(15L);
                    }
                } catch (InterruptedException unused) {
                    // Restores the interrupt flag and ends the loop. The dispatcher is not
                    // restarted, because init only creates one while receiver is null.
                    Thread.currentThread().interrupt();
                    Log.error(true, "PahoMqttApi", "mqtt message sleep error");
                    this.running = false;
                }
            }
        }
    }

    /**
     * An inner class so it can reach the owning instance's receiver and listener.
     */
    public class MqttEventCallback implements MqttCallback {
        public MqttEventCallback() {
        }

        @Override // org.eclipse.paho.client.mqttv3.MqttCallback
        public void connectionLost(Throwable cause) {
            // This default is reported when the cause is not an MqttException. A null cause
            // returns before any Intent is sent.
            int reasonCode = 32109;
            if (cause == null) {
                return;
            }
            if (cause instanceof MqttException) {
                reasonCode = ((MqttException) cause).getReasonCode();
            }
            Log.error(true, "PahoMqttApi", "mqtt connection lost, reason: ", Integer.valueOf(reasonCode));
            Intent intent = new Intent("LOGIN/TOPIC/PAHO_DISCONNECT");
            intent.putExtra("mqtt_disconnect_reason", reasonCode);
            PahoMqttApi.dispatchIntent(PahoMqttApi.this, intent);
        }

        @Override // org.eclipse.paho.client.mqttv3.MqttCallback
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            Log.debug(true, "PahoMqttApi", "mqtt message deliver complete");
        }

        @Override // org.eclipse.paho.client.mqttv3.MqttCallback
        public void messageArrived(String topicName, MqttMessage mqttMessage) {
            if (topicName == null || mqttMessage == null) {
                Log.error(true, "PahoMqttApi", "mqtt arrived invalid data");
                return;
            }
            Log.debug(true, "PahoMqttApi", "mqtt message arrived topic: ", topicName);
            MessageDispatcher messageDispatcher = PahoMqttApi.this.receiver;
            if (messageDispatcher != null) {
                try {
                    // With 300 or more messages waiting, the oldest is removed first, so under a
                    // backlog older payloads are lost rather than new ones.
                    if (messageDispatcher.messageQueue.size() >= 300) {
                        messageDispatcher.messageQueue.take();
                    }
                    // offer does not block; it fails only if the queue is still full after the
                    // trim.
                    if (!messageDispatcher.messageQueue.offer(mqttMessage)) {
                        Log.error(true, "PahoMqttApi", "mqtt message queue is max");
                    }
                } catch (InterruptedException unused3) {
                    Thread.currentThread().interrupt();
                    Log.error(true, "PahoMqttApi", "mqtt message receive error");
                }
            }
        }
    }

    /**
     * A null intent or a missing listener is ignored. Posting to the handler makes onMqttIntent
     * run on the handler's thread instead of the Paho or dispatcher thread.
     */
    public static void dispatchIntent(PahoMqttApi pahoMqttApi, Intent intent) {
        MqttMsgDispatcher mqttMsgDispatcher = pahoMqttApi.listener;
        if (intent != null && mqttMsgDispatcher != null) {
            PahoMqttMsgDispatcher dispatcher = (PahoMqttMsgDispatcher) mqttMsgDispatcher;
            // Deliver the intent on the dispatcher's handler
            dispatcher.handler.post(() -> dispatcher.onMqttIntent(intent));
        }
    }

    /**
     * Prepares, but does not connect, a client for the topic, returning false on invalid input or
     * any failure. Same topic, host and port with an existing client returns true and keeps that
     * client. Otherwise the old client is closed and a new one is built with a random 21-character
     * client id and file persistence in the temp directory.
     */
    public boolean init(Context context, String topicName) {
        String smartHomeHost;
        HostInfoManager.HostInfo hostInfo = HostInfoManager.instance.get();
        if (hostInfo == null || TextUtils.isEmpty(hostInfo.getSmartHomeHost())) {
            try {
                // Without a stored smart-home host, the host part of the server URL is used; a
                // malformed URL leaves an empty host, which fails validation below.
                smartHomeHost = new URI(AppContext2.getServerUrl()).getHost();
            } catch (URISyntaxException unused) {
                smartHomeHost = "";
                Log.error(true, "PahoMqttApi", "invalid host");
            }
        } else {
            smartHomeHost = hostInfo.getSmartHomeHost();
        }
        HostInfoManager.HostInfo hostInfo2 = HostInfoManager.instance.get();
        int mqttPort;
        // A stored port is used only if it is positive and not 8885. For example, 0 or 8885
        // becomes 8883, while 1883 would be kept.
        if (hostInfo2 != null && (mqttPort = hostInfo2.getMqttPort()) > 0 && mqttPort != 8885) {
            Log.info(true, "PahoMqttApi", "current port", Integer.valueOf(mqttPort));
        } else {
            mqttPort = 8883;
        }
        if (TextUtils.isEmpty(topicName) || context == null || TextUtils.isEmpty(smartHomeHost) || mqttPort <= 0) {
            Log.warn(true, "PahoMqttApi", "init, host or port invalid");
            return false;
        } else if (this.client != null && TextUtils.equals(topicName, this.topic) && TextUtils.equals(smartHomeHost, this.host) && mqttPort == this.port) {
            Log.warn(true, "PahoMqttApi", "init, config not change");
            return true;
        } else {
            String tmpDir = null;
            try {
                tmpDir = System.getProperty("java.io.tmpdir");
            } catch (SecurityException unused6) {
                Log.error(true, "PahoMqttApi", "System.getProperty exception");
            }
            // The file persistence needs a directory, so no client is built without the temp path.
            if (tmpDir == null) {
                Log.warn(true, "PahoMqttApi", "init, directory not exist");
                return false;
            }
            // The dispatcher thread is started only once per instance and survives later rebuilds
            // of the client.
            if (this.receiver == null) {
                MessageDispatcher messageDispatcher = new MessageDispatcher(this);
                this.receiver = messageDispatcher;
                messageDispatcher.running = true;
                BackgroundTaskExecutor.execute(this.receiver);
            }
            this.topic = topicName;
            this.host = smartHomeHost;
            this.port = mqttPort;
            StringBuilder sb = new StringBuilder("ssl://");
            sb.append(smartHomeHost);
            sb.append(":");
            sb.append(mqttPort);
            String serverUri = sb.toString();
            Log.debug(true, "PahoMqttApi", "mqtt host server: ", Log.fuzzy(serverUri));
            if (this.connectOptions == null) {
                this.connectOptions = new MqttConnectOptions();
            }
            // Version 4 is MQTT 3.1.1. With clean session the broker keeps no subscriptions
            // between connects, which is why onSuccess subscribes again each time. Keep-alive is
            // 60 s and the connect timeout is 5 s.
            this.connectOptions.setMqttVersion(4);
            this.connectOptions.setCleanSession(true);
            this.connectOptions.setSocketFactory(TlsSocketFactory2.getInstance(context));
            this.connectOptions.setKeepAliveInterval(60);
            this.connectOptions.setConnectionTimeout(5);
            // Paho's own HTTPS host check is turned off and host names are checked by the verifier
            // from CertificateUtil instead.
            this.connectOptions.setHttpsHostnameVerificationEnabled(false);
            this.connectOptions.setSSLHostnameVerifier(CertificateUtil.getHostnameVerifier());
            try {
                // The server list starts with the host-name URI, followed by one URI per IPv4
                // address from system DNS; IPv6 results are skipped. Two A records give three
                // URIs. Because connectOptions is reused, a failed lookup leaves any list set by
                // an earlier init in place.
                List<InetAddress> lookup = Dns.SYSTEM.lookup(smartHomeHost);
                ArrayList serverUris = new ArrayList(lookup.size() + 1);
                serverUris.add(serverUri);
                for (InetAddress inetAddress : lookup) {
                    if (inetAddress instanceof Inet4Address) {
                        StringBuilder ipUri = new StringBuilder("ssl://");
                        ipUri.append(inetAddress.getHostAddress());
                        ipUri.append(":");
                        ipUri.append(mqttPort);
                        serverUris.add(ipUri.toString());
                    }
                }
                this.connectOptions.setServerURIs((String[]) serverUris.toArray(new String[0]));
            } catch (UnknownHostException unused10) {
                Log.error(true, "PahoMqttApi", "mqtt host resolve error");
            } catch (IllegalArgumentException unused12) {
                Log.error(true, "PahoMqttApi", "mqtt addDisasterUris paho inner exception");
            } catch (Exception unused14) {
                Log.error(true, "PahoMqttApi", "mqtt addDisasterUris paho inner unknown exception");
            }
            try {
                // The old client is disconnected and closed before it is replaced. If disconnect
                // throws, the outer catch returns false and no new client is created.
                if (this.client != null && this.client.isConnected()) {
                    this.client.disconnect();
                    this.client.close();
                } else if (this.client != null) {
                    try {
                        this.client.close();
                    } catch (MqttException e) {
                        Log.warn(true, "PahoMqttApi", "mqtt close old client error, reason:", Integer.valueOf(e.getReasonCode()));
                    }
                }
                this.client = new MqttAsyncClient(serverUri, CollectionUtil2.randomString(21), new MqttDefaultFilePersistence(tmpDir));
                // Without this callback, lost connections and arriving messages would not reach
                // the queue or the listener.
                this.client.setCallback(new MqttEventCallback());
                return true;
            } catch (MqttException e) {
                Log.error(true, "PahoMqttApi", "mqtt init get exception, reason:", Integer.valueOf(e.getReasonCode()), ", cause:", e.getCause());
            } catch (IllegalArgumentException unused17) {
                Log.error(true, "PahoMqttApi", "mqtt init paho inner exception");
            } catch (Exception unused19) {
                Log.error(true, "PahoMqttApi", "mqtt init paho inner unknown exception");
            }
            return false;
        }
    }

    /**
     * True means a connect attempt was started, one is still pending, or the client is already
     * connected; it does not mean connected yet. Within 5000 ms of a started attempt it returns
     * true without doing anything. The callbacks reset lastConnectTime to 0, so a call after a
     * result proceeds at once.
     */
    public boolean connect(Context context, String topicName) {
        synchronized (sLock) {
            if (TextUtils.isEmpty(topicName)) {
                Log.warn(true, "PahoMqttApi", "topic is null");
                return false;
            } else if (System.currentTimeMillis() - this.lastConnectTime < 5000) {
                Log.warn(true, "PahoMqttApi", "connecting");
                return true;
            } else if (isConnected()) {
                Log.warn(true, "PahoMqttApi", "mqtt already connected");
                return true;
            } else if (!init(context, topicName)) {
                Log.warn(true, "PahoMqttApi", "mqtt init fail");
                return false;
            } else if (!startConnect()) {
                Log.warn(true, "PahoMqttApi", "complete mqtt initialization");
                return false;
            } else {
                // The timestamp is set only after the asynchronous connect was issued, so failures
                // in init or startConnect allow an immediate retry.
                this.lastConnectTime = System.currentTimeMillis();
                return true;
            }
        }
    }

    /**
     * Returns false when not connected or when payload or topic is null. True only means the
     * message was handed to the client; the outcome goes to MqttPublishListener.
     */
    public boolean publish(byte[] payload, String topicName, int qos) {
        synchronized (sLock) {
            if (!(this.client == null || !this.client.isConnected())) {
                if (payload != null && topicName != null) {
                    MqttMessage mqttMessage = new MqttMessage(payload);
                    // Paho rejects a qos outside 0 to 2 with IllegalArgumentException, which the
                    // catch below turns into false.
                    mqttMessage.setQos(qos);
                    try {
                        this.client.publish(topicName, mqttMessage, null, new MqttPublishListener(this));
                        return true;
                    } catch (MqttException e) {
                        Log.error(true, "PahoMqttApi", "mqtt publish get exception, reason code:", Integer.valueOf(e.getReasonCode()), "cause:", e.getCause());
                    } catch (IllegalArgumentException unused3) {
                        Log.error(true, "PahoMqttApi", "mqtt publish paho inner exception");
                    } catch (Exception unused5) {
                        Log.error(true, "PahoMqttApi", "mqtt publish paho inner unknown exception");
                    }
                } else {
                    Log.error(true, "PahoMqttApi", "mqtt publish fail, invalid message");
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Reads client once into a local, so a concurrent replacement cannot make the null check and
     * the call see different objects.
     */
    public boolean isConnected() {
        MqttAsyncClient mqttAsyncClient = this.client;
        if (mqttAsyncClient == null) {
            return false;
        }
        return mqttAsyncClient.isConnected();
    }

    /**
     * Applies the current AppContext2 credentials and issues an asynchronous connect, returning
     * true once the request is accepted. Empty credentials leave any values set on the reused
     * options by an earlier call in place.
     */
    public final boolean startConnect() {
        if (this.client == null) {
            return false;
        }
        if (this.connectOptions == null) {
            Log.warn(true, "PahoMqttApi", "setConfig, options is null");
        } else {
            if (!TextUtils.isEmpty(AppContext2.userName)) {
                this.connectOptions.setUserName(AppContext2.userName);
            }
            if (!TextUtils.isEmpty(AppContext2.password)) {
                this.connectOptions.setPassword(AppContext2.password.toCharArray());
            }
        }
        try {
            this.client.connect(this.connectOptions, null, new IMqttActionListener() {
                @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                public void onFailure(IMqttToken iMqttToken, Throwable cause) {
                    // 0 is sent as the fail reason when neither the token nor cause carries an
                    // MqttException.
                    int reasonCode = 0;
                    // The token's exception is preferred and the cause is used only when the token
                    // has none.
                    MqttException exception = iMqttToken != null ? iMqttToken.getException() : null;
                    if (exception == null && (cause instanceof MqttException)) {
                        exception = (MqttException) cause;
                    }
                    if (exception != null) {
                        reasonCode = exception.getReasonCode();
                        Log.warn(true, "PahoMqttApi", "mqtt connect fail, onFailure:", Integer.valueOf(reasonCode));
                    } else {
                        Log.warn(true, "PahoMqttApi", "mqtt connect fail, no exception");
                    }
                    Intent intent = new Intent("LOGIN/TOPIC/CONNECT_FAIL");
                    intent.putExtra("mqtt_connect_fail_reason", reasonCode);
                    PahoMqttApi.dispatchIntent(PahoMqttApi.this, intent);
                    // Clearing the timestamp lets the next connect retry without waiting out the
                    // 5000 ms window.
                    PahoMqttApi.this.lastConnectTime = 0;
                }

                @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                public void onSuccess(IMqttToken iMqttToken) {
                    Log.info(true, "PahoMqttApi", "mqtt connect success.");
                    String currentTopic = PahoMqttApi.this.topic;
                    MqttAsyncClient mqttAsyncClient = PahoMqttApi.this.client;
                    // Subscribes to the stored topic with QoS 2. The result goes to
                    // MqttSubscribeListener, and a failure here is only logged.
                    if (mqttAsyncClient != null && mqttAsyncClient.isConnected() && currentTopic != null) {
                        try {
                            Log.debug(true, "PahoMqttApi", "mqtt start subscribe");
                            PahoMqttApi.this.client.subscribe(currentTopic, 2, null, new MqttSubscribeListener(PahoMqttApi.this));
                        } catch (MqttException e) {
                            Log.error(true, "PahoMqttApi", "mqtt subscribe get exception, reason code:", Integer.valueOf(e.getReasonCode()), ", cause:", e.getCause());
                        } catch (IllegalArgumentException unused4) {
                            Log.error(true, "PahoMqttApi", "mqtt subscribe paho inner exception");
                        } catch (Exception unused6) {
                            Log.error(true, "PahoMqttApi", "mqtt subscribe paho inner unknown exception");
                        }
                    }
                    // CONNECTED is sent even if the subscribe was skipped or threw.
                    Intent intent = new Intent("LOGIN/TOPIC/CONNECTED");
                    PahoMqttApi.dispatchIntent(PahoMqttApi.this, intent);
                    PahoMqttApi.this.lastConnectTime = 0;
                }
            });
            return true;
        } catch (MqttException e) {
            Log.error(true, "PahoMqttApi", "mqtt connect get error, reason code:", Integer.valueOf(e.getReasonCode()), ", cause:", e.getCause());
        } catch (IllegalArgumentException unused) {
            Log.error(true, "PahoMqttApi", "mqtt connect paho inner exception");
        } catch (Exception unused2) {
            Log.error(true, "PahoMqttApi", "mqtt connect paho inner unknown exception");
        }
        return false;
    }

    /**
     * Returns true when there is nothing to disconnect or when the request was issued, and false
     * only if issuing it threw. The client is not closed, so a later connect can reuse it. Only a
     * successful asynchronous disconnect sends PAHO_DISCONNECT, with the fixed reason 99 instead
     * of a client reason code.
     */
    public boolean disconnect() {
        synchronized (sLock) {
            if (this.client != null) {
                if (this.client.isConnected()) {
                    try {
                        Log.info(true, "PahoMqttApi", "mqtt start disconnect");
                        this.client.disconnect(null, new IMqttActionListener() {
                            @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                            public void onFailure(IMqttToken iMqttToken, Throwable th) {
                                Log.error(true, "PahoMqttApi", "mqtt disconnect fail");
                            }

                            @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                            public void onSuccess(IMqttToken iMqttToken) {
                                Log.info(true, "PahoMqttApi", "mqtt disconnect success");
                                Intent intent = new Intent("LOGIN/TOPIC/PAHO_DISCONNECT");
                                intent.putExtra("mqtt_disconnect_reason", 99);
                                PahoMqttApi.dispatchIntent(PahoMqttApi.this, intent);
                            }
                        });
                        return true;
                    } catch (MqttException e) {
                        Log.error(true, "PahoMqttApi", "mqtt disconnect get error, reason code:", Integer.valueOf(e.getReasonCode()), ", cause:", e.getCause());
                        return false;
                    } catch (Exception unused) {
                        Log.error(true, "PahoMqttApi", "mqtt disconnect paho inner unknown exception");
                        return false;
                    }
                }
            }
            Log.warn(true, "PahoMqttApi", "logout, mqtt not connect");
            return true;
        }
    }
}
