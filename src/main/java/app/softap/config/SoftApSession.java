/*
 * Runs the provisioning handshake with a device over its hotspot. Frames are a four-byte magic
 * header, type byte, length byte, payload and two-byte CRC; a UDP listener on port 9999, or for
 * version 0 a TCP link to port 3000, feeds them to onPacketReceived, which derives keys through
 * JDSmartConfig and answers via sendPacketAsync. A type 1 hello starts either the 2-3-4-5 or the
 * 6-7 exchange, and the final reply is checked against the stored config fields. Each send that
 * reaches a socket arms a 2-second timeout on the main-thread handler, which resends, reports or
 * restarts; results reach StateListener there.
 */
package app.softap.config;

import android.content.Context;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cafebabe.StringUtils2;

import com.jd.smart.jdlink.model.EccKeyInfo;
import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.sdk.core.config.EventTracker;
import app.util.AuthUtils;

public class SoftApSession {
    public static final byte[] magicHeader = {0x4A, 0x59, 0x41, 0x50}; // "JYAP"
    private static final int MSG_PACKET = 1;
    private static final int MSG_TIMEOUT = 2;
    /**
     * Timeouts since the last awaited reply; reset to 0 when a packet of type state + 1 arrives,
     * and once above 1 it switches UDP sends to broadcast.
     */
    public int retryCount = 0;
    /**
     * Low nibble of the hello's byte 39: 0 sends over TCP, any other value over UDP; it stays 0
     * for hellos shorter than 42 bytes.
     */
    public int version = 0;
    /**
     * Type of the last packet handled or sent, from 0 (waiting for a hello) up to 7; an incoming
     * packet counts as the awaited reply when its type equals state + 1.
     */
    public int state = 0;
    public ExecutorService executor;
    public Handler handler;
    public Socket tcpSocket;
    public DatagramSocket udpSocket;
    /**
     * Random 32-byte key made on the first mode-0 hello and kept across restarts; the device
     * receives it encrypted under the secretKey result, and the type 3 reply is decrypted with it.
     */
    public byte[] aesKeyIn;
    /**
     * Encrypts the credentials and decrypts the type 5 or 7 reply; derived from aesKeyIn in the
     * mode-0 path, or the shared secret itself in the other path.
     */
    public byte[] sessionKey;
    /**
     * Sender of the latest magic-prefixed UDP packet; when set it replaces the DHCP gateway as the
     * target of TCP connects and UDP sends.
     */
    public InetAddress deviceAddress;
    /**
     * Kept so a timeout that gives up can replay the hello and restart the key exchange.
     */
    public byte[] receivedHello;
    /**
     * Resent on timeout; cleared by disconnect.
     */
    public byte[] lastSentPacket;
    public StateListener listener;
    public Context context;
    /**
     * When set, sockets are bound to this network on API 23 and above, so traffic goes over it
     * instead of the default route.
     */
    public Network network;

    // Configuration fields
    public String ssid;
    public String password;
    public String url;
    public String token;

    public interface StateListener {
        /**
         * The session with the device hotspot ended.
         *
         * @param success whether the device took the configuration
         */
        void onResult(boolean success);
    }

    public static class SoftApHandler extends Handler {
        /**
         * Weak, so delayed messages queued on the main looper do not keep a discarded session
         * reachable; a cleared reference turns the message into a no-op.
         */
        public WeakReference<SoftApSession> sessionRef;

        public SoftApHandler(Looper looper, SoftApSession session) {
            super(looper);
            this.sessionRef = new WeakReference<>(session);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PACKET:
                    SoftApSession session = sessionRef.get();
                    if (session != null) {
                        // Every MSG_PACKET in this class is posted through scheduleMessage with a
                        // boolean, so the cast holds.
                        boolean finished = (Boolean) msg.obj;
                        if (session.listener != null) {
                            session.listener.onResult(finished);
                        }
                    }
                    break;
                case MSG_TIMEOUT:
                    SoftApSession session2 = sessionRef.get();
                    if (session2 != null) {
                        session2.retryCount++;
                        // After a send retryCount is 0, so the first two timeouts resend
                        // lastSentPacket (retryCount 1 and 2) and the third, reaching 3, gives up.
                        if (session2.retryCount <= 2) {
                            session2.sendPacketAsync(session2.lastSentPacket);
                        } else {
                            // 4 is a meaningful state (sent credentials)
                            if (session2.state == 4) {
                                // Running out of retries right after the type 4 credentials packet
                                // is reported to the listener as success.
                                session2.scheduleMessage(MSG_PACKET, true, 0L);
                            } else {
                                // Any other state restarts: sockets and pending messages are
                                // dropped, the UDP listener starts again, and replaying the saved
                                // hello from state 0 runs the type 1 branch again with a fresh key
                                // pair.
                                session2.disconnect();
                                session2.state = 0;
                                session2.retryCount = 0;
                                session2.lastSentPacket = null;
                                session2.startUdpReceiver();
                                session2.onPacketReceived(session2.receivedHello);
                            }
                        }
                    }
                    break;
            }
        }
    }

    public SoftApSession(Context context) {
        this.context = context;
        // Zero core threads, an unbounded maximum and a SynchronousQueue give each task an idle or
        // new thread, so the long-running receive loops never hold up sends; idle threads end
        // after 60 s.
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue());
        // Bound to the main looper, so timeouts and listener callbacks run on the main thread
        // while socket work stays on the executor.
        this.handler = new SoftApHandler(Looper.getMainLooper(), this);
    }

    /**
     * Clearing every pending handler message cancels outstanding timeouts and queued results;
     * state, keys and retryCount are left as they are.
     */
    public void disconnect() {
        this.lastSentPacket = null;
        closeUdpSocket();
        try {
            if (this.tcpSocket != null) {
                this.tcpSocket.close();
                this.tcpSocket = null;
            }
        } catch (Exception e) {
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns this phone's DHCP-assigned address as dotted text, or an empty string without a
     * context or WifiManager; used only in send logs.
     */
    public final String getLocalIp(Context context) {
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                return AuthUtils.intToIp(wifiManager.getDhcpInfo().ipAddress);
            }
        }
        return "";
    }

    /**
     * Two uppercase hex digits per byte, high nibble first, e.g. {0x4A, 0x05} gives "4A05"; null
     * or empty input gives an empty string.
     */
    public final String toHex(byte[] data) {
        char[] hexChars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        int length = data != null ? data.length : 0;
        for (int i = 0; i < length; i++) {
            sb.append(hexChars[(data[i] & 0xFF) >> 4]);
            sb.append(hexChars[data[i] & 0x0F]);
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    public final void closeUdpSocket() {
        try {
            if (this.udpSocket != null) {
                this.udpSocket.close();
                this.udpSocket = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized so the receive loop and a sender racing to create the socket open port 9999
     * only once. If the socket cannot be opened the exception is logged and udpSocket stays null,
     * which ends receiveUdpLoop and makes UDP sends skip.
     */
    public final synchronized void createUdpSocket() {
        try {
            if (this.udpSocket == null) {
                this.udpSocket = new DatagramSocket(9999);
                this.udpSocket.setReuseAddress(true);
                bindUdpSocket(this.network, this.udpSocket);
            }
        } catch (Exception e) {
            e.toString();
            EventTracker.getInstance().addLog("createUdpSocket e:" + e.toString());
        }
    }

    public final void bindUdpSocket(Network network, DatagramSocket datagramSocket) {
        try {
            if (Build.VERSION.SDK_INT >= 23 && network != null && datagramSocket != null) {
                network.bindSocket(datagramSocket);
            }
        } catch (IOException e) {
        }
    }

    /**
     * Connects to port 3000 at getGatewayAddress after binding to network; exceptions are
     * swallowed here.
     */
    public final synchronized void createTcpSocket() {
        try {
            if (this.tcpSocket == null) {
                this.tcpSocket = new Socket();
                bindTcpSocket(this.network, this.tcpSocket);
                this.tcpSocket.connect(new InetSocketAddress(getGatewayAddress(), 3000));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fallback order: deviceAddress, then the DHCP gateway from WifiManager, then the limited
     * broadcast address when no context or manager is available.
     */
    public final InetAddress getGatewayAddress() throws UnknownHostException {
        InetAddress address = this.deviceAddress;
        if (address == null) {
            String ip = "255.255.255.255";
            if (this.context != null) {
                WifiManager wifiManager = (WifiManager) this.context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    ip = AuthUtils.intToIp(wifiManager.getDhcpInfo().gateway);
                }
            }
            address = InetAddress.getByName(ip);
        }
        return address;
    }

    public final void bindTcpSocket(Network network, Socket socket) {
        try {
            // The isConnected check is needed because Network.bindSocket rejects a socket that is
            // already connected.
            if (Build.VERSION.SDK_INT >= 23 && network != null && socket != null && !socket.isConnected()) {
                network.bindSocket(socket);
            }
        } catch (IOException e) {
        }
    }

    /**
     * obj may be null; the message comes from Message.obtain's pool and is delivered on the main
     * looper after delayMillis. Nothing is posted once handler is null.
     */
    public final void scheduleMessage(int what, Object obj, long delayMillis) {
        if (this.handler != null) {
            Message message = Message.obtain(this.handler, what, obj);
            this.handler.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Compares the first four bytes with magicHeader; null or shorter arrays fail.
     */
    public final boolean startsWithMagic(byte[] data) {
        int length = magicHeader.length;
        if (data == null || data.length < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (magicHeader[i] != data[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each non-empty read of up to 512 bytes is passed to onPacketReceived as one whole packet, so
     * a device frame must arrive in a single read. The loop also stops at end of stream or when
     * the socket is gone or unconnected.
     */
    public final void receiveTcpLoop() {
        createTcpSocket();
        while (true) {
            Socket socket = this.tcpSocket;
            if (socket == null || !socket.isConnected()) {
                return;
            }
            try {
                byte[] buffer = new byte[512];
                int readSize = this.tcpSocket.getInputStream().read(buffer);
                if (readSize < 0) {
                    return;
                }
                if (readSize > 0) {
                    byte[] receivedData = new byte[readSize];
                    System.arraycopy(buffer, 0, receivedData, 0, readSize);
                    toHex(receivedData);
                    onPacketReceived(receivedData);
                }
            } catch (IOException e) {
                // A failing read ends the loop; a packet that cannot be handled does not.
                return;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs until closeUdpSocket sets udpSocket to null. receive replaces the packet's address and
     * length with those of the datagram read.
     */
    public final void receiveUdpLoop() {
        createUdpSocket();
        while (this.udpSocket != null) {
            try {
                byte[] buffer = new byte[512];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length, InetAddress.getByName("255.255.255.255"), 4320);
                if (this.udpSocket != null && !this.udpSocket.isClosed()) {
                    // If the socket was closed, receive is skipped and the packet keeps its full
                    // 512 zero bytes, which fail the magic check and are ignored by
                    // onPacketReceived.
                    this.udpSocket.receive(packet);
                }
                int dataLen = packet.getLength();
                byte[] remoteData = new byte[dataLen];
                System.arraycopy(buffer, 0, remoteData, 0, dataLen);
                toHex(remoteData);
                // Only magic-prefixed datagrams update deviceAddress, so later TCP connects and
                // the first UDP sends target that sender.
                if (startsWithMagic(remoteData)) {
                    this.deviceAddress = packet.getAddress();
                }
                onPacketReceived(remoteData);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Version 0 writes to the TCP socket, any other version sends a UDP datagram to port 4320;
     * data[4] is the packet type shown in the logs. The 2-second timeout is armed even when the
     * write failed, so a failed send goes through the retry path.
     */
    private void sendPacket(byte[] data) {
        if (this.version == 0) {
            createTcpSocket();
            if (this.tcpSocket != null) {
                try {
                    OutputStream os = this.tcpSocket.getOutputStream();
                    os.write(data);
                    os.flush();
                    toHex(data);
                    EventTracker.getInstance().addLog("send:type=" + data[4] + " localIp=" + this.tcpSocket.getLocalAddress() + " remoteIp=" + this.tcpSocket.getInetAddress());
                } catch (Exception e) {
                    EventTracker.getInstance().addLog(StringUtils2.newBuilder("send:type=").append(data[4])
                            .append(" localIp=").append(this.tcpSocket.getLocalAddress())
                            .append(" remoteIp=").append(this.tcpSocket.getInetAddress())
                            .append(" e=").append(e).toString());
                }
                scheduleMessage(MSG_TIMEOUT, null, 2000L);
            }
        } else {
            createUdpSocket();
            if (this.udpSocket != null && data != null) {
                DatagramPacket packet = new DatagramPacket(data, data.length);
                packet.setPort(4320);
                try {
                    // The first send and first resend (retryCount 0 and 1) go to the device or
                    // gateway; the second resend (retryCount 2) is broadcast.
                    packet.setAddress(this.retryCount <= 1 ? getGatewayAddress() : InetAddress.getByName("255.255.255.255"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (this.udpSocket != null) {
                        this.udpSocket.send(packet);
                    }
                    toHex(data);
                    EventTracker.getInstance().addLog("send:type=" + data[4] + " localIp=/" + getLocalIp(this.context) + " remoteIp=" + packet.getAddress());
                } catch (Exception e) {
                    EventTracker.getInstance().addLog(StringUtils2.newBuilder("send:type=").append(data[4])
                            .append(" localIp=/").append(getLocalIp(this.context))
                            .append(" remoteIp=").append(packet.getAddress())
                            .append(" e=").append(e).toString());
                }
                scheduleMessage(MSG_TIMEOUT, null, 2000L);
            }
        }
    }

    /**
     * Recorded as lastSentPacket before dispatch so a timeout can resend it; null is ignored and
     * leaves the previous packet in place.
     */
    public final void sendPacketAsync(byte[] data) {
        if (data != null) {
            this.lastSentPacket = data;
            this.executor.execute(() -> sendPacket(data));
        }
    }

    /**
     * Frames payload as magic, type, length byte, payload, then the CRC of all of that. For a
     * 33-byte payload the CRC covers 39 bytes and the result is 41 bytes. The length byte keeps
     * only the low 8 bits of payload.length.
     */
    public final byte[] buildPacket(byte type, byte[] payload) {
        byte[] magic = magicHeader;
        byte[] typeArr = new byte[]{type};
        int plen = payload.length;
        byte[] lenArr = new byte[]{(byte) plen};
        byte[] packet = new byte[magic.length + 1 + 1 + plen];
        System.arraycopy(magic, 0, packet, 0, magic.length);
        System.arraycopy(typeArr, 0, packet, magic.length, 1);
        System.arraycopy(lenArr, 0, packet, magic.length + 1, 1);
        System.arraycopy(payload, 0, packet, magic.length + 1 + 1, plen);
        short crc = JDSmartConfig.getInstance().packCRC(packet, packet.length);
        byte[] crcArr = new byte[2];
        // i = 0 stores the low byte of crc and i = 1 the high byte, so the CRC goes out
        // little-endian.
        for (int i = 0; i < 2; i++) {
            crcArr[i] = (byte) (crc >>> (i * 8));
        }
        byte[] result = new byte[packet.length + 2];
        System.arraycopy(packet, 0, result, 0, packet.length);
        System.arraycopy(crcArr, 0, result, packet.length, 2);
        return result;
    }

    /**
     * Dispatches one received frame by its type byte; only frames with the magic header and at
     * least eight bytes are handled. Payload length is taken from data.length minus the 6-byte
     * head and 2-byte CRC rather than from the length byte.
     */
    public final synchronized void onPacketReceived(byte[] data) {
        // magic (4) + type (1) + length (1) + crc (2)
        if (startsWithMagic(data) && data.length >= magicHeader.length + 4) {
            byte type = data[4];
            // A frame whose type is one past state is the awaited reply, so it clears retries and
            // cancels the pending timeout before being handled; e.g. state 2 awaits type 3.
            if (type == this.state + 1) {
                this.retryCount = 0;
                if (this.handler != null) {
                    this.handler.removeMessages(MSG_TIMEOUT);
                }
            }
            byte[] payload;
            JDSmartConfig config;
            byte[] clientPubKeyZoomedOut;
            EccKeyInfo serverKey;
            switch (type) {
                case 1:
                    // Accepted only from state 0, so repeated hellos are ignored; 39 bytes cover
                    // the 6-byte head and the device's 33-byte public key.
                    if (this.state < 1 && data.length >= 6 + 33) {
                        toHex(data);
                        this.receivedHello = data;
                        this.state = 1;
                        EventTracker.getInstance().addLog("receive:type=" + this.state);
                        int keyExchangeMode = 0;
                        // low nibble selects the transport (0 = TCP), high nibble the key exchange variant
                        if (data.length >= 42) {
                            // E.g. a 42-byte hello with byte 39 = 0x10 gives version 0 (TCP) and
                            // keyExchangeMode 1.
                            this.version = data[39] & 0x0F;
                            keyExchangeMode = (data[39] >> 4) & 0x0F;
                        }
                        // For TCP the UDP listener is closed and a TCP receiver started, which
                        // also opens the connection that sends reuse.
                        if (this.version == 0) {
                            closeUdpSocket();
                            startTcpReceiver();
                        }
                        byte[] remoteKeyZoomedOut = new byte[33];
                        System.arraycopy(data, 6, remoteKeyZoomedOut, 0, 33);
                        if (keyExchangeMode == 0) {
                            config = JDSmartConfig.getInstance();
                            byte[] remoteKeyZoomedIn = config.packCRCZoomOUT(remoteKeyZoomedOut);
                            toHex(remoteKeyZoomedIn);
                            EccKeyInfo ourKey = config.uEccMakeKey(new EccKeyInfo());
                            byte[] sharedSecret = config.secretKey(remoteKeyZoomedIn, ourKey.getPrikey());
                            toHex(sharedSecret);
                            // Created only once, so a restart after timeout reuses the same key.
                            if (this.aesKeyIn == null || this.aesKeyIn.length == 0) {
                                this.aesKeyIn = config.random32();
                            }
                            byte[] aesKeyEnc = config.aesEncode(this.aesKeyIn, sharedSecret);
                            byte[] ourPubKeyZoomedOut = config.packCRCZoomIN(ourKey.getPubkey());
                            toHex(ourPubKeyZoomedOut);
                            payload = new byte[aesKeyEnc.length + ourPubKeyZoomedOut.length];
                            System.arraycopy(aesKeyEnc, 0, payload, 0, aesKeyEnc.length);
                            System.arraycopy(ourPubKeyZoomedOut, 0, payload, aesKeyEnc.length, ourPubKeyZoomedOut.length);
                            // Type 2 carries aesKeyIn encrypted with the shared secret followed by
                            // our converted public key; the device answers with type 3.
                            byte[] clientHello = buildPacket((byte) 2, payload);
                            this.state = 2;
                            sendPacketAsync(clientHello);
                            break;
                        } else {
                            config = JDSmartConfig.getInstance();
                            clientPubKeyZoomedOut = config.packCRCZoomOUT(remoteKeyZoomedOut);
                            toHex(clientPubKeyZoomedOut);
                            serverKey = config.uEccMakeKey(new EccKeyInfo());
                            byte[] ourPubKeyZoomedOut = config.packCRCZoomIN(serverKey.getPubkey());
                            toHex(ourPubKeyZoomedOut);
                            // In this mode the shared secret itself is the session key, so the
                            // credentials go out at once in type 6 behind our public key, skipping
                            // types 2 to 5.
                            sessionKey = config.secretKey(clientPubKeyZoomedOut, serverKey.getPrikey());
                            toHex(sessionKey);
                            byte[] encryptedConfig = buildCredentialsPayload(sessionKey);
                            byte[] clientHello = new byte[ourPubKeyZoomedOut.length + encryptedConfig.length];
                            System.arraycopy(ourPubKeyZoomedOut, 0, clientHello, 0, ourPubKeyZoomedOut.length);
                            System.arraycopy(encryptedConfig, 0, clientHello, ourPubKeyZoomedOut.length, encryptedConfig.length);
                            byte[] packet = buildPacket((byte) 6, clientHello);
                            this.state = 6;
                            sendPacketAsync(packet);
                            break;
                        }
                    }
                    break;
                case 3:
                    toHex(data);
                    this.state = 3;
                    EventTracker.getInstance().addLog("receive:type=" + this.state);
                    // The payload between the 6-byte head and 2-byte CRC is decrypted with
                    // aesKeyIn, and sessionKey combines the two into the key for the credentials.
                    payload = new byte[data.length - 8];
                    System.arraycopy(data, 6, payload, 0, payload.length);
                    config = JDSmartConfig.getInstance();
                    clientPubKeyZoomedOut = config.aesDecode(payload, this.aesKeyIn);
                    byte[] sharedSecret = config.sessionKey(this.aesKeyIn, clientPubKeyZoomedOut);
                    toHex(sharedSecret);
                    this.sessionKey = sharedSecret;
                    byte[] configPayload = buildCredentialsPayload(sharedSecret);
                    byte[] packet = buildPacket((byte) 4, configPayload);
                    this.state = 4;
                    sendPacketAsync(packet);
                    break;
                case 5:
                case 7:
                    toHex(data);
                    // Type 5 answers the mode-0 credentials and type 7 the other mode's; both
                    // carry a reply encrypted with sessionKey.
                    this.state = type;
                    EventTracker.getInstance().addLog("receive:type=" + this.state);
                    payload = new byte[data.length - 8];
                    System.arraycopy(data, 6, payload, 0, payload.length);
                    config = JDSmartConfig.getInstance();
                    clientPubKeyZoomedOut = config.aesDecode(payload, this.sessionKey);
                    toHex(clientPubKeyZoomedOut);
                    boolean configured = false;
                    if (clientPubKeyZoomedOut != null && clientPubKeyZoomedOut.length != 0) {
                        try {
                            // A first decrypted byte of 1 means the rest is JSON echoing the
                            // stored config; 0 means a JSON message that is only logged and leaves
                            // configured false.
                            if (clientPubKeyZoomedOut[0] == 1) {
                                String decodedJson = new String(clientPubKeyZoomedOut, 1, clientPubKeyZoomedOut.length - 1);
                                JSONObject jsonObject = new JSONObject(decodedJson);
                                String dSsid = jsonObject.optString("ssid");
                                String dPass = jsonObject.optString("password");
                                String dUrl = jsonObject.optString("url");
                                String dToken = jsonObject.optString("token");
                                String checkResult = "wifi=" + (this.ssid.equals(dSsid) && this.password.equals(dPass)) +
                                                     " url=" + (this.url != null && this.url.equals(dUrl)) +
                                                     " token=" + (this.token != null && this.token.equals(dToken));
                                EventTracker.getInstance().addLog("check:" + checkResult);
                                // ssid and password must match; url and token are compared only
                                // when both are set locally, e.g. with url null a Wi-Fi match
                                // alone counts as configured.
                                configured = this.ssid.equals(dSsid) && this.password.equals(dPass)
                                        && (this.url == null || this.token == null
                                        || (this.url.equals(dUrl) && this.token.equals(dToken)));
                            } else if (clientPubKeyZoomedOut[0] == 0) {
                                String decodedJson = new String(clientPubKeyZoomedOut, 1, clientPubKeyZoomedOut.length - 1);
                                String msg = new JSONObject(decodedJson).optString("msg");
                                EventTracker.getInstance().addLog("check:msg=" + msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Posted even when decryption or parsing failed, in which case the listener
                    // receives false.
                    scheduleMessage(MSG_PACKET, configured, 0L);
                    break;
            }
        }
    }

    /**
     * Uses the same default charset as getBytes in buildCredentialsPayload, so the buffer capacity
     * matches the bytes written.
     */
    private static int byteLength(String s) {
        return s != null ? s.getBytes().length : 0;
    }

    /**
     * Layout: ssid length, password length, ssid, password, then url length, url, token length and
     * token only when both url and token are non-null; the result is AES-encoded with key. E.g.
     * ssid "home" and an 8-byte password with no url allocate 16 bytes, write 14, and flip trims
     * to 14. Each length is one byte, so only its low 8 bits are kept.
     */
    public final byte[] buildCredentialsPayload(byte[] key) {
        ByteBuffer dataBuffer = ByteBuffer.allocate(4 + byteLength(this.ssid) + byteLength(this.password)
                + byteLength(this.url) + byteLength(this.token));
        byte[] ssidBytes;
        if (this.ssid != null) {
            ssidBytes = this.ssid.getBytes();
        } else {
            ssidBytes = new byte[0];
        }

        byte[] pwdBytes;
        if (this.password != null) {
            pwdBytes = this.password.getBytes();
        } else {
            pwdBytes = new byte[0];
        }

        dataBuffer.put((byte) ssidBytes.length).put((byte) pwdBytes.length)
                .put(ssidBytes).put(pwdBytes);

        if (this.url != null && this.token != null) {
            byte[] urlBytes = this.url.getBytes();
            byte[] tokenBytes = this.token.getBytes();
            dataBuffer.put((byte) urlBytes.length).put(urlBytes)
                    .put((byte) tokenBytes.length).put(tokenBytes);
        }

        ((Buffer) dataBuffer).flip();
        byte[] configBytes = new byte[dataBuffer.limit()];
        dataBuffer.get(configBytes);
        return JDSmartConfig.getInstance().aesEncode(configBytes, key);
    }

    /**
     * Each receiver holds an executor thread until its loop returns.
     */
    public final void startTcpReceiver() {
        this.executor.execute(this::receiveTcpLoop);
    }

    public final void startUdpReceiver() {
        this.executor.execute(this::receiveUdpLoop);
    }
}
