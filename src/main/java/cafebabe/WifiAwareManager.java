/*
 * Publishes a NAN-strategy service through HwConnection, accepts incoming peer connections, and
 * turns bytes received from peers into key, service-data and acknowledgement events for a
 * NanMessageManager. getInstance builds the singleton and sets serviceName, and init must run
 * after it so that the event callback and connection exist; init publishes once under nanLock
 * until disconnect clears attached. When a peer connects, connectionCallback stores a connection
 * id and accepts the connection with dataCallback. onByteReceive removes a leading content-type
 * byte and then either parses a JSON message or a list of TLV records. JSON messages may be
 * reassembled from fragments in BigPacketCache and decrypted with the peer's session before being
 * dispatched by message type.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceAckMsgEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceBigPacketEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceContentMsgEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceKeyEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceMsgEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceSession;
import com.huawei.softnet.HwConnection;
import com.huawei.softnet.connect.ConnectionCallback;
import com.huawei.softnet.connect.DataCallback;
import com.huawei.softnet.connect.DataPayload;
import com.huawei.softnet.connect.PublishOption;
import com.huawei.softnet.connect.ServiceFilter;
import com.huawei.softnet.connect.Strategy;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class WifiAwareManager implements NanInterface {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    public static volatile WifiAwareManager instance;
    /**
     * Assigned in getInstance and used both to publish the service and to accept connections, so
     * it is null until getInstance has run.
     */
    public static String serviceName;
    /**
     * Volatile because init reads it outside nanLock as a fast path. It turns true after
     * publishing and false after disconnect.
     */
    public volatile boolean attached = false;
    public HwConnection connection;
    public NanEventCallback callback;
    /**
     * Static and overwritten by every onConnectionInit, so it holds the id of the most recent
     * connection only.
     */
    public static String connectionId;
    public static final Object instanceLock = new Object();
    public static final Object nanLock = new Object();
    /**
     * Only onByteReceive does any work; the block, stream, file and state callbacks ignore their
     * input and return fixed values.
     */
    public DataCallback dataCallback = new DataCallback() {
        // Returns -1 for input it cannot frame at all and 0 otherwise, including messages it logs
        // and drops.
        @Override
        public int onByteReceive(String peerId, String serviceId, byte[] data, int length, String extra) {
            byte[] message;
            byte contentType;

            if (TextUtils.isEmpty(peerId)) {
                Log.warn(true, "p", "onDataReceive peerId is empty");
                return -1;
            }
            Log.info(true, "p", "onDataReceive peerId:", peerId);
            // A payload needs the type byte plus at least one content byte, so lengths 0 and 1 are
            // rejected.
            if (length <= 1) {
                Log.warn(true, "p", "onDataReceive len is ", length);
                return -1;
            }
            // Guards the copy below: reading length-1 bytes from index 1 needs data to hold at
            // least length bytes.
            if (data == null || data.length < length) {
                Log.warn(true, "p", "data is invalid peerId:", peerId);
                return -1;
            }
            // The first byte is the content type: 0 for a JSON message, 1 for TLV data
            contentType = data[0];
            // With length 5, message gets the 4 bytes data[1] to data[4], and any bytes of data
            // beyond length are ignored.
            message = new byte[length - 1];
            System.arraycopy(data, 1, message, 0, length - 1);
            // Reads the callback from the static singleton rather than from the enclosing object,
            // so events reach whatever callback the singleton's init stored.
            WifiAwareManager nanInterface = WifiAwareManager.instance;
            if (nanInterface == null) {
                throw null;
            }
            Log.info(true, "p", "onByteReceive message len:", message.length);
            NanEventCallback nanEventCallback = nanInterface.callback;
            if (nanEventCallback == null) {
                Log.warn(true, "p", "mWifiAwareMsgCallback is null");
                return 0;
            }
            // The cast assumes init was given a NanMessageManager.NanCallback; any other
            // NanEventCallback implementation fails here with a ClassCastException.
            NanMessageManager.NanCallback nanCallback = (NanMessageManager.NanCallback) nanEventCallback;
            if (contentType == 0) {
                Log.info(true, "za1", "onByteReceive message len:", message.length);
                String stringMessage = CommonLibUtil.getStrFromByte(message, "UTF-8");
                if (TextUtils.isEmpty(stringMessage)) {
                    Log.warn(true, "za1", "msg is empty.");
                    return 0;
                }
                UltraShortDistanceMsgEntity msgEntity = JsonUtil.parseObject(stringMessage, UltraShortDistanceMsgEntity.class);
                if (msgEntity == null) {
                    Log.warn(true, "za1", "msgEntity is null");
                    return 0;
                }
                NanMessageManager wifiAwareManager2 = nanCallback.manager;
                if (wifiAwareManager2 == null) {
                    throw null;
                }

                if (TextUtils.isEmpty(peerId)) {
                    Log.warn(true, "za1", "parseReceivedMessage peerId is empty");
                } else {
                    String msgType = msgEntity.getMessageType();
                    if (TextUtils.isEmpty(msgType)) {
                        Log.warn(true, "za1", "parseReceivedMessage msgType is empty");
                    } else {
                        JSONObject payload = msgEntity.getPayload();
                        if (payload == null) {
                            Log.warn(true, "za1", "parseReceivedMessage payload is empty");
                        } else {
                            UltraShortDistanceContentMsgEntity contentMsgEntity;

                            try {
                                contentMsgEntity = payload.toJavaObject(UltraShortDistanceContentMsgEntity.class);
                            } catch (JSONException exception) {
                                Log.error(true, "za1", "parseReceivedMessage contentMsgEntity json exception");
                                contentMsgEntity = null;
                            }
                            if (contentMsgEntity == null) {
                                Log.warn(true, "za1", "parseReceivedMessage contentMsgEntity is null");
                            } else {
                                boolean isBigPacketOver = true;
                                // Only a message with a positive total and a non-empty iv counts
                                // as a fragment. The iv also serves as the key that groups
                                // fragments of one packet in the cache.
                                if (contentMsgEntity.getTotal() > 0 && !TextUtils.isEmpty(contentMsgEntity.getIv())) {
                                    String uniqueFlag = contentMsgEntity.getIv();
                                    BigPacketCache bigPacketCache = BigPacketCache.getInstance();
                                    if (bigPacketCache == null) {
                                        throw null;
                                    }
                                    UltraShortDistanceBigPacketEntity cachePacket = null;

                                    if (!TextUtils.isEmpty(uniqueFlag)) {
                                        cachePacket = bigPacketCache.packetMap.get(uniqueFlag);
                                    }
                                    // The first fragment of a packet creates a cache entry sized
                                    // by total; later fragments with the same iv add to that
                                    // entry.
                                    if (cachePacket == null) {
                                        cachePacket = new UltraShortDistanceBigPacketEntity(contentMsgEntity.getTotal());
                                        BigPacketCache bigPacketCache1 = BigPacketCache.getInstance();
                                        if (bigPacketCache1 == null) {
                                            throw null;
                                        }

                                        if (!TextUtils.isEmpty(uniqueFlag)) {
                                            bigPacketCache1.packetMap.put(uniqueFlag, cachePacket);
                                        }
                                    }
                                    Log.info(true, "za1", "total ", contentMsgEntity.getTotal(), ", offset ", contentMsgEntity.getOffset());
                                    // The fragment's text is turned into UTF-8 bytes and stored at
                                    // its offset within the packet.
                                    cachePacket.put(CommonLibUtil.getBytes(contentMsgEntity.getContent(), "UTF-8"), contentMsgEntity.getOffset());
                                    // Once the entry is complete it is removed from the cache, and
                                    // the reassembled bytes replace the content. Processing then
                                    // continues as for a message that arrived whole.
                                    if (!cachePacket.isPacketComplete()) {
                                        isBigPacketOver = false;
                                    } else {
                                        BigPacketCache bigPacketCache2 = BigPacketCache.getInstance();
                                        if (bigPacketCache2 == null) {
                                            throw null;
                                        }
                                        if (!TextUtils.isEmpty(uniqueFlag)) {
                                            bigPacketCache2.packetMap.remove(uniqueFlag);
                                        }
                                        contentMsgEntity.setContent(CommonLibUtil.getStrFromByte(cachePacket.getTotalBuffer(), "UTF-8"));
                                        Log.info(true, "za1", "packet is ok ");
                                    }
                                }
                                // While a packet is still incomplete, entries whose
                                // isTimeoutPacket reports a timeout at the current time are
                                // dropped. iterator.remove lets entries be removed during
                                // iteration; this sweep runs only when an incomplete fragment
                                // arrives.
                                if (!isBigPacketOver) {
                                    BigPacketCache bigPacketCache3 = BigPacketCache.getInstance();
                                    if (!bigPacketCache3.packetMap.isEmpty()) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        Iterator<Map.Entry<String, UltraShortDistanceBigPacketEntity>> iterator = bigPacketCache3.packetMap.entrySet().iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<String, UltraShortDistanceBigPacketEntity> entry = iterator.next();
                                            if (entry != null && entry.getValue().isTimeoutPacket(currentTimeMillis)) {
                                                Log.debug(true, "q", "remove msg flag ", entry.getKey());
                                                iterator.remove();
                                            }
                                        }
                                    }
                                    Log.info(true, "za1", "parseReceivedMessage wait remain packet return");
                                } else {
                                    // Type "1" content is used as received, and every other type
                                    // is decrypted by the session found for peerId using the
                                    // message's iv. When no session exists for the peer, the
                                    // message is dropped with a return of 0.
                                    if (!TextUtils.equals(msgType, "1")) {
                                        UltraShortDistanceSession session = wifiAwareManager2.getUltraShortDistanceSessionByPeerId(peerId);
                                        if (session == null) {
                                            Log.warn(true, "za1", "parseReceivedMessage peerId session is null when peerId ", peerId);
                                            return 0;
                                        }
                                        contentMsgEntity.setContent(session.decryptContent(contentMsgEntity.getContent(), contentMsgEntity.getIv()));
                                    }
                                    Log.info(true, "za1", "dispatchReceivedMsg msgType is ", msgType);
                                    // A one-character string's hash code is its character code, so
                                    // "1" gives 49, "6" gives 54 and "9" gives 57. c picks branch
                                    // 0, 1 or 2, and the value 65535 matches no branch, so any
                                    // other type is ignored.
                                    char c = 65535;
                                    int hashCode = msgType.hashCode();
                                    if (hashCode != 49) {
                                        if (hashCode != 54) {
                                            if (hashCode == 57 && msgType.equals("9")) {
                                                c = 2;
                                            }
                                        } else if (msgType.equals("6")) {
                                            c = 1;
                                        }
                                    } else if (msgType.equals("1")) {
                                        c = 0;
                                    }
                                    if (c != 0) {
                                        if (c != 1) {
                                            if (c == 2) {
                                                // Type "9" is an acknowledgement. Its content is
                                                // parsed, and peerId and msgId are joined into a
                                                // flag, for example "peerA_7". The pending request
                                                // under that flag is removed and its callback
                                                // receives the errcode; an acknowledgement with no
                                                // pending request does nothing further.
                                                if (TextUtils.isEmpty(contentMsgEntity.getIv())) {
                                                    Log.warn(true, "za1", "parseMessageAckResponse iv is empty");
                                                } else {
                                                    String content = contentMsgEntity.getContent();
                                                    if (TextUtils.isEmpty(content)) {
                                                        Log.warn(true, "za1", "parseMessageAckResponse content is empty");
                                                    } else {
                                                        UltraShortDistanceAckMsgEntity ackMsgEntity = JsonUtil.parseObject(content, UltraShortDistanceAckMsgEntity.class);
                                                        if (ackMsgEntity == null) {
                                                            Log.warn(true, "za1", "parseMessageAckResponse ackMsgEntity is null");
                                                        } else {
                                                            String msgFlag = StringUtils2.concatStringInt(peerId, "_", ackMsgEntity.getMsgId());
                                                            NanMessageManager.RequestEntry requestEntry = wifiAwareManager2.removeRequestCallback(msgFlag);
                                                            AckCallback callback2 = null;
                                                            if (requestEntry != null) {
                                                                callback2 = requestEntry.callback;
                                                            }
                                                            Log.info(true, "za1", "parseMessageAckResponse msgType ", msgType);
                                                            if (callback2 != null) {
                                                                Log.info(true, "za1", "receive ack callback is ", msgFlag, ", msgType ", msgType);
                                                                callback2.onAck(ackMsgEntity.getErrcode(), ackMsgEntity);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Type "6" carries service data. It checks the
                                            // sender's session with message id 0: an invalid
                                            // message is only logged, a new one records the id,
                                            // and a repeat is answered with sendAck(targetPeerId,
                                            // 0, 0).
                                            ControlServiceEntity controlServiceEntity = JsonUtil.parseObject(contentMsgEntity.getContent(), ControlServiceEntity.class);
                                            Integer num = 0;
                                            if (controlServiceEntity == null) {
                                                Log.warn(true, "za1", "updateDeviceServiceData controlServiceEntity is null");
                                            } else {
                                                Log.info(true, "za1", "updateDataInfo message is ", peerId, "_", num);
                                                UltraShortDistanceSession session2 = wifiAwareManager2.getUltraShortDistanceSessionByPeerId(peerId);
                                                if (session2 == null) {
                                                    Log.warn(true, "za1", "updateDeviceServiceData session is null when peerId ", peerId);
                                                } else {
                                                    String targetPeerId = session2.getPeerId();
                                                    boolean serviceData = false;
                                                    if (!session2.isValidMassage(0)) {
                                                        Log.warn(true, "za1", "inValid massage ", targetPeerId, "_", num);
                                                    } else if (!session2.isRepeatMessage(0)) {
                                                        session2.updateReceivedMessageId(0);
                                                        serviceData = true;
                                                    } else {
                                                        Log.warn(true, "za1", "repeat massage ", targetPeerId, "_", num);
                                                        wifiAwareManager2.sendAck(targetPeerId, 0, 0);
                                                    }
                                                    if (serviceData) {
                                                        Log.warn(true, "za1", "updateDeviceServiceData serviceStatusEntities is null ");
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Type "1" carries key material. Its content is parsed as
                                        // a key entity and handed to the manager's onKeyReceived
                                        // for this peer.
                                        Log.info(true, "za1", "parseReceivedKey in");
                                        String content2 = contentMsgEntity.getContent();
                                        if (TextUtils.isEmpty(content2)) {
                                            Log.warn(true, "za1", "parseReceivedKey content is empty");
                                        } else if (TextUtils.isEmpty(peerId)) {
                                            Log.warn(true, "za1", "parseReceivedKey peerId is empty");
                                        } else {
                                            UltraShortDistanceKeyEntity keyEntity = JsonUtil.parseObject(content2, UltraShortDistanceKeyEntity.class);
                                            if (keyEntity == null) {
                                                Log.warn(true, "za1", "parseReceivedKey keyEntity is null");
                                                return 0;
                                            }
                                            wifiAwareManager2.onKeyReceived(peerId, keyEntity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (contentType == 1) {
                // Each TLV record is one type byte, one length byte, then that many value bytes.
                // Masking with 255 keeps type and length in the range 0 to 255, so the bytes 00 01
                // 01 give type 0, length 1 and value {1}.
                ArrayList<TlvEntry> tlvList = new ArrayList<>();
                ByteBuffer buffer = ByteBuffer.wrap(message);
                try {
                    while (buffer.remaining() > 0) {
                        int tlvType = buffer.get() & 255;
                        int tlvLength = buffer.get() & 255;
                        byte[] tlvValue = new byte[tlvLength];
                        buffer.get(tlvValue);
                        tlvList.add(new TlvEntry(tlvType, tlvLength, tlvValue));
                    }
                } catch (IllegalArgumentException exception) {
                    Log.error(true, "o", "illegalArgumentException");
                } catch (BufferUnderflowException exception) {
                    Log.error("o", "bufferUnderflowException");
                }
                if (nanCallback.manager == null) {
                    throw null;
                } else {
                    // Finds the first record of type 0 with a non-empty value and takes its first
                    // byte as the message type. When no such record exists, contentType becomes
                    // -1, which matches no branch below.
                    Iterator<TlvEntry> i = tlvList.iterator();

                    while (true) {
                        if (!i.hasNext()) {
                            contentType = -1;
                            break;
                        }
                        TlvEntry tlvEntry = i.next();

                        if (tlvEntry != null) {
                            byte[] value = tlvEntry.value;
                            if (value == null) {
                                Log.warn(true, "za1", "value is invalid ");
                            } else if (value.length <= 0) {
                                Log.warn(true, "za1", "value length is ", value.length);
                            } else {
                                int type = tlvEntry.type;
                                if (type == 0) {
                                    contentType = value[0];
                                    break;
                                }
                            }
                        }
                    }
                    NanMessageManager dataManager2 = nanCallback.manager;
                    // The type byte becomes a decimal string, so the byte 1 becomes "1" and -1
                    // becomes "-1".
                    String valueMsg = String.valueOf(contentType);
                    if (dataManager2 == null) {
                        throw null;
                    }
                    Log.info(true, "za1", "dispatchReceivedTlvMsg msgType is ", valueMsg);
                    char c2 = 65535;
                    if (valueMsg.hashCode() == 49) {
                        if (valueMsg.equals("1")) {
                            c2 = 0;
                        }
                    }
                    // Only message type "1", a key, is handled. Records of type 1 set productId as
                    // UTF-8 text, type 2 sets the secret through decodeSecret, and type 3 sets the
                    // version only when it is exactly 4 bytes. Any other record, including the
                    // type-0 record, only logs a warning.
                    if (c2 == 0) {
                        Log.info(true, "za1", "parseReceivedTlvKey in");
                        if (TextUtils.isEmpty(peerId)) {
                            Log.warn(true, "za1", "parseReceivedTlvKey peerId is empty");
                            return 0;
                        }
                        UltraShortDistanceKeyEntity keyEntity2 = new UltraShortDistanceKeyEntity();
                        for (TlvEntry tlvEntry2 : tlvList) {
                            if (tlvEntry2 == null) {
                                Log.warn(true, "za1", "parseTlvUltraShortDistanceKeyEntity tlv is invalid ");
                            } else if (tlvEntry2.value == null) {
                                Log.warn(true, "za1", "parseTlvUltraShortDistanceKeyEntity value is invalid ");
                            } else {
                                Log.info(true, "za1", "parseTlvUltraShortDistanceKeyEntity type ", Integer.valueOf(tlvEntry2.type), " length ", Integer.valueOf(tlvEntry2.length));
                                int type2 = tlvEntry2.type;
                                if (type2 == 1) {
                                    if (tlvEntry2.length > 0) {
                                        keyEntity2.setProductId(CommonLibUtil.getStrFromByte(tlvEntry2.value, "UTF-8"));
                                    }
                                } else if (type2 != 2) {
                                    if (type2 != 3) {
                                        Log.warn(true, "za1", "parseTlvUltraShortDistanceKeyEntity unknown type");
                                    } else {
                                        int tlvLength2 = tlvEntry2.length;
                                        if (tlvLength2 != 4) {
                                            Log.warn(true, "za1", "parseTlvUltraShortDistanceKeyEntity version length is invalided", Integer.valueOf(tlvLength2));
                                        } else {
                                            keyEntity2.setVersion(CommonLibUtil.byteArrayToInt(tlvEntry2.value));
                                        }
                                    }
                                } else if (tlvEntry2.length > 0) {
                                    keyEntity2.setSecret(dataManager2.decodeSecret(tlvEntry2.value));
                                }
                            }
                        }
                        // The key entity is passed on even when some records were missing, so
                        // fields that were not found keep their defaults.
                        dataManager2.onKeyReceived(peerId, keyEntity2);
                    }
                }
            } else {
                // Content types other than 0 and 1 are logged, and the method still returns 0.
                Log.warn(true, "za1", "contentType is invalid ", contentType);
            }
            return 0;
        }

        @Override
        public int onBlockReceive(String peerId, String serviceId, byte[] data, int length, String extra) {
            return 0;
        }

        @Override
        public int onStreamReceive(String peerId, String serviceId, DataPayload dataPayload, String extra) {
            return 0;
        }

        @Override
        public int onFileReceive(String peerId, String serviceId, String filePath, String extra) {
            return 0;
        }

        @Override
        public String onCommonUpdate(String serviceId) {
            return "";
        }

        @Override
        public int onSendFileStateUpdate(String s, String s1, int i, String s2) {
            return 0;
        }
    };
    public ConnectionCallback connectionCallback = new ConnectionCallback() {
        @Override
        public void onConnectionInit(String peerId, String connectionId2, String extra) {
            Log.info(true, "p", "NetConfigTime# wifi onConnectionInit peerId: ", peerId);
            // Stores the package name and the received id joined by "+", for example "pkg+abc",
            // and the same value is passed to acceptConnect.
            WifiAwareManager.connectionId = PackageUtil.getPackageName() + "+" + connectionId2;
            WifiAwareManager instance = WifiAwareManager.this;
            // The connection is set only by init, so a connection that starts before init has run
            // is not accepted.
            if (instance.connection == null) {
                Log.warn(true, "p", "mHwConnection is null when onConnectionInit");
                return;
            }
            // Registers dataCallback for this connection so that bytes the peer sends reach
            // onByteReceive.
            instance.connection.acceptConnect(WifiAwareManager.serviceName, peerId, WifiAwareManager.connectionId, instance.dataCallback);
        }

        // Connection state changes are logged only; attached and connectionId stay as they are.
        @Override
        public void onConnectionStateUpdate(String peerId, String connectionId2, int status, String extra) {
            Log.debug(true, "p", "onDisconnection deviceId:");
        }
    };

    @Override
    public void init(NanEventCallback wifiAwareCallback) {
        // A null callback leaves the object unattached, since onByteReceive depends on a callback
        // stored here.
        if (wifiAwareCallback == null) {
            Log.warn(true, "p", "callback is null");
            return;
        }
        Log.info(true, "p", "NetConfigTime# wifi aware init");
        // Double-checked under nanLock so that concurrent calls publish the service only once.
        if (!this.attached) {
            synchronized (nanLock) {
                if (!this.attached) {
                    this.callback = wifiAwareCallback;
                    // Stores the callback and the connection before publishing, because
                    // connectionCallback and dataCallback read both fields once the service is
                    // live.
                    this.connection = HwConnection.getInstance(AppContext2.context);
                    ArrayList arrayList = new ArrayList();
                    // The service is published under serviceName with a filter carrying the fixed
                    // discovery service id and the NAN strategy. serviceName must already be set
                    // by getInstance.
                    arrayList.add(new ServiceFilter.Builder().serviceId("hilink-nan-discovery-service").build());
                    this.connection.publishService(serviceName, new PublishOption.Builder().serviceFilters(arrayList).strategy(Strategy.NAN).publishMode(1).build(), this.connectionCallback);
                    // Set only after publishService returns, so an exception from publishing
                    // leaves attached false and a later init tries again.
                    this.attached = true;
                }
            }
        }
    }

    /**
     * Lazily creates the singleton with double-checked locking on instanceLock, and sets
     * serviceName from the package name plus "+deviceAdd" inside the same lock.
     */
    public static WifiAwareManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new WifiAwareManager();
                    serviceName = PackageUtil.getPackageName() + "+deviceAdd";
                }
            }
        }
        return instance;
    }

    @Override
    public void disconnect() {
        Log.info(true, "p", "disconnectAll");
        synchronized (nanLock) {
            if (this.attached) {
                if (this.connection == null) {
                    Log.warn(true, "p", "mHwConnection is null when disconnectAll");
                } else {
                    Log.info(true, "p", "call mHwConnection disconnectAll");
                    this.connection.disconnectAll();
                }
                this.attached = false;
            }
        }
    }

    @Override
    public boolean isAttached() {
        boolean attachedState;
        // Reads under nanLock so the result reflects a finished init or disconnect rather than one
        // in progress.
        synchronized (nanLock) {
            Log.info(true, "p", "isNanAlreadyAttached ", Boolean.valueOf(this.attached));
            attachedState = this.attached;
        }
        return attachedState;
    }
}
