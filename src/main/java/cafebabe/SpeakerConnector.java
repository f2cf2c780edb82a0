/*
 * Keeps one Bluetooth LE link to a speaker and carries framed, optionally encrypted request and
 * response messages over it. connectDevice stores the target device and listener, then hands the
 * shared ConnectionEvents to the BLE session manager; link, negotiation and data events all come
 * back through that one listener. sendData picks a random one-byte token, registers the caller's
 * callback under it, and has encodeOriginalData build the inner frame, encrypt it with either the
 * speke cipher or the per-MAC STS cipher, and cut it into 7-byte-header frames. onDataReceived
 * reverses this by buffering fragments per token, decrypting, parsing, and routing the result to
 * the token's callback or to the connection listener.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 蓝牙管理者
 */
public class SpeakerConnector {
    /**
     * 封装的蓝牙事件回调
     */
    public class ConnectionEvents implements BleCallback {
        /**
         * Reports the end of an STS negotiation, whether started here, by sendData or by
         * restartNegotiation; clearing isDoingTrySts first lets restartNegotiation start another
         * round later.
         */
        @Override
        public void onStateChanged(int status) {
            Logger2.info(true, "zh5", new Object[]{"onStsFinish ", status});
            isDoingTrySts = false;
            if (connectCallback != null) {
                connectCallback.onStsFinish(status);
            }
        }

        /**
         * Called once the link setup finishes. With autoSts on and a good link, the caller hears
         * onStsFinish rather than onInitBle: either right away with 0 when a cipher for the MAC
         * already exists (or no device is set), or later from onStateChanged when negotiation is
         * needed.
         */
        @Override
        public void onInitBle(boolean result) {
            Logger2.info(true, "zh5", new Object[]{"onInitBle result is ", result});
            // autoSts is set only by connectDevice, so without it the plain link result is passed
            // on and no negotiation is tried.
            if (!autoSts) {
                Logger2.info(true, "zh5", new Object[]{"don't need auto sts"});
                isDoingTrySts = false;
                if (connectCallback != null) {
                    connectCallback.onInitBle(result);
                }
                return;
            }

            // A failed link ends the attempt here; no negotiation is started over a link that did
            // not come up.
            if (!result) {
                isDoingTrySts = false;
                if (connectCallback != null) {
                    connectCallback.onInitBle(result);
                }
                return;
            }

            // 连接成功的时候，判断对应设备是否已产生 Sts Cipher
            if (deviceInfo != null && !stsCipherStore.isExistCipher(deviceInfo.getMac())) {
                // The negotiator reports back through the same eventListener, so its outcome
                // arrives in onStateChanged.
                new StsNegotiator(eventListener).startSts(deviceInfo.getMac());
                return;
            }
            if (connectCallback != null) {
                Logger2.info(true, "zh5", new Object[]{"isExistCipher = true"});
                connectCallback.onStsFinish(0);
            }
        }

        /**
         * Handles the speaker's notice that it is closing the connection. The stored STS cipher
         * for the MAC is removed only inside the listener check, so it stays cached when no
         * listener is set.
         */
        @Override
        public void onReady() {
            Logger2.info(true, "zh5", new Object[]{"notify close connect"});
            if (connectCallback != null) {
                Logger2.info(true, "zh5", new Object[]{"onReceiveNotifyCloseConnect"});
                connectCallback.onReceiveNotifyCloseConnect();
                if (deviceInfo != null) {
                    boolean isRemoved = stsCipherStore.removeCipher(deviceInfo.getMac());
                    Logger2.info(true, "zh5", new Object[]{"remove cipher result : ", isRemoved});
                }
            }
        }

        /**
         * Each frame starts with a 7-byte header: version and message type share byte 0, then
         * token, total fragment count, fragment index, a reserved byte, encryption type and
         * response code. Bytes from offset 7 on are payload.
         */
        @Override
        public void onDataReceived(byte[] content) {
            String mac = "";
            if (deviceInfo != null) {
                mac = deviceInfo.getMac();
            }
            Logger2.info(true, "zh5", new Object[]{"start parse data"});

            BleControlInfoEntity entity = null;
            // Frames shorter than the header leave entity null and are dropped below.
            if (content == null || content.length < 7) {
                Logger2.error(true, "zh5", new Object[]{"response data is invalid"});
            } else {
                entity = new BleControlInfoEntity();
                // The high nibble of byte 0 is the version and the low nibble the message type;
                // for example 0x21 gives version 2 and type 1.
                entity.version = (content[0] >> 4) & 0x0f;
                entity.messageType = (content[0]) & 0x0f;
                entity.token = ((content[1]) & 0xff);
                entity.packageTotalNum = (content[2]) & 0xff;
                entity.packageIndex = (content[3]) & 0xff;
                entity.reserved = (content[4]) & 0xff;
                // Kept as a signed byte without masking; only the values 1 (speke) and 2 (STS)
                // select decryption, and any other value is treated as plain.
                entity.encryptedType = content[5];
                entity.responseCode = (content[6]) & 0xff;

                // Payload length is the frame length minus the header, so a 7-byte frame gives an
                // empty payload.
                int resultLength = content.length - 7;
                byte[] rawData = new byte[resultLength];
                System.arraycopy(content, 7, rawData, 0, resultLength);
                // A frame that claims one fragment is decrypted and parsed at once; any other
                // count, including 0, goes to reassembly.
                if (entity.packageTotalNum == 1) {
                    Logger2.error(true, "zh5", new Object[]{"decrypt data type is ", entity.encryptedType});
                    boolean canParse = true;
                    // If the speke cipher is missing, parsing is skipped, but the entity still
                    // reaches dispatch below, so the callback still hears the response code.
                    if (entity.encryptedType == 1) {
                        if (spekeCipher == null) {
                            Logger2.error(true, "zh5", new Object[]{"can't get speke cipher, return"});
                            canParse = false;
                        } else {
                            Logger2.info(true, "zh5", new Object[]{"use speke cipher decrypt"});
                            rawData = CipherUtils.decrypt(spekeCipher, rawData);
                        }
                    }
                    if (canParse) {
                        // STS decryption needs a MAC to look up the cipher; with no MAC the frame
                        // is not parsed but is still dispatched.
                        if (entity.encryptedType == 2) {
                            if (TextUtils.isEmpty(mac)) {
                                Logger2.error(true, "zh5", new Object[]{"can't get sts cipher, return"});
                            } else {
                                Logger2.info(true, "zh5", new Object[]{"use sts cipher decrypt"});
                                rawData = CipherUtils.decrypt(stsCipherStore.getCipher(mac), rawData);
                                parseDecryptedPackage(entity, rawData);
                            }
                        } else {
                            parseDecryptedPackage(entity, rawData);
                        }
                    }
                } else {
                    // A fragment keeps its still-encrypted payload as rawData; decryption and
                    // parsing happen only after all fragments are joined.
                    entity.rawData = new byte[resultLength];
                    System.arraycopy(rawData, 0, entity.rawData, 0, resultLength);
                    Logger2.error(true, "zh5", new Object[]{"current pkg is not a complete pkg don't continue"});
                }
            }
            if (entity == null) {
                Logger2.error(true, "zh5", new Object[]{"package can't not parse"});
                return;
            }

            // Message type 1 is a reply matched to a pending request by token, and type 2 is an
            // unsolicited report; any other type is dropped without a callback.
            if (entity.packageTotalNum == 1) {
                Logger2.info(true, "zh5", new Object[]{"package is not split, parse and handleCallback"});
                int messageType = entity.messageType;
                String serviceName = "";
                byte[] serviceBytes = null;
                // The parsed service name is in payload and the content in rawData; both are
                // turned into UTF-8 strings, and each becomes an empty string when its bytes are
                // absent.
                if (entity.payload != null) {
                    serviceBytes = new byte[entity.payload.length];
                    System.arraycopy(entity.payload, 0, serviceBytes, 0, entity.payload.length);
                }
                if (serviceBytes != null) {
                    serviceName = new String(serviceBytes, Charset.forName("utf-8"));
                }
                String rawDataString = "";
                byte[] rawBytes = entity.getRawData();
                if (rawBytes != null) {
                    rawDataString = new String(rawBytes, Charset.forName("utf-8"));
                }
                int resultCode = entity.responseCode;
                if (messageType == 1) {
                    int token = entity.token;
                    boolean isExistToken = pendingCallbacks.containsKey(token);
                    // The token's callback fires once and is then removed. A type-1 frame whose
                    // token has no pending request goes to the connection listener instead.
                    if (isExistToken) {
                        BleCommandCallback callback = pendingCallbacks.get(token);
                        callback.onResult(resultCode, serviceName, rawDataString);
                        pendingCallbacks.remove(token);
                    } else {
                        if (connectCallback != null) {
                            connectCallback.onReceiveData(resultCode, serviceName, rawDataString);
                        }
                    }
                } else if (messageType == 2) {
                    if (connectCallback != null) {
                        connectCallback.onReceiveData(resultCode, serviceName, rawDataString);
                    }
                }
            } else {
                Logger2.info(true, "zh5", new Object[]{"assembleResponsePackage"});
                int token = entity.token;
                // Fragments are grouped only by token, so two messages in flight under the same
                // token byte would share one buffer.
                boolean isExistToken = assembleBuffers.containsKey(token);
                if (isExistToken) {
                    assembleBuffers.get(token).add(entity);
                } else {
                    List<BleControlInfoEntity> list = new ArrayList<>(10);
                    list.add(entity);
                    assembleBuffers.put(token, list);
                }

                List<BleControlInfoEntity> list = assembleBuffers.get(token);
                // Completion is judged by how many fragments are buffered under the token compared
                // with the count in the newest fragment. With a count of 0, the first fragment
                // already completes the message.
                if (list.size() >= entity.packageTotalNum && list.size() > 0) {
                    Logger2.info(true, "zh5", new Object[]{"doAssembleResponsePackage"});
                    if (list.size() <= 0) {
                        Logger2.error(true, "zh5", new Object[]{"current package list is empty"});
                        return;
                    }
                    // The first-buffered fragment is taken before sorting; its header supplies the
                    // encryption type, message type, token and response code for the whole
                    // message.
                    BleControlInfoEntity infoEntity = list.get(0);
                    if (infoEntity == null) {
                        Logger2.error(true, "zh5", new Object[]{"entity is empty"});
                        return;
                    }

                    // Fragments are put into order by PackageSortComparator before their payloads
                    // are joined, because they may arrive out of order.
                    Collections.sort(list, new PackageSortComparator(SpeakerConnector.this));
                    // The join takes two passes: the first sums the payload lengths, then the
                    // second copies each payload at a running offset. For example, fragments of
                    // 153, 153 and 94 bytes give a 400-byte buffer with copies at offsets 0, 153
                    // and 306.
                    int resultLen = 0;
                    for (BleControlInfoEntity current : list) {
                        if (current != null && current.getRawData() != null) {
                            resultLen += current.getRawData().length;
                        }
                    }

                    byte[] result = new byte[resultLen];
                    int offset = 0;
                    for (int i = 0; i < list.size(); i++) {
                        BleControlInfoEntity current = list.get(i);
                        if (current == null) {
                            continue;
                        }

                        byte[] rawDataBuffer = current.getRawData();
                        if (rawDataBuffer == null) {
                            continue;
                        }

                        System.arraycopy(rawDataBuffer, 0, result, offset, rawDataBuffer.length);
                        offset += rawDataBuffer.length;
                    }

                    // The buffer is dropped before decryption so that a failed decrypt or a
                    // missing cipher leaves no stale fragments.
                    assembleBuffers.remove(token);
                    byte[] parsedResult = result;
                    Logger2.info(true, "zh5", new Object[]{"decrypt type is ", infoEntity.encryptedType});
                    // The joined bytes are decrypted as a single block, matching
                    // encodeOriginalData, which encrypts before splitting.
                    if (infoEntity.encryptedType == 1) {
                        if (spekeCipher == null) {
                            Logger2.error(true, "zh5", new Object[]{"can't get speke cipher, return"});
                            return;
                        }
                        parsedResult = CipherUtils.decrypt(spekeCipher, parsedResult);
                    }

                    // STS messages need the current device's MAC to find the cipher; without it
                    // the whole message is dropped with no callback.
                    if (infoEntity.encryptedType == 2) {
                        boolean checkResult = deviceInfo == null || TextUtils.isEmpty(deviceInfo.getMac());
                        if (checkResult) {
                            Logger2.error(true, "zh5", new Object[]{"can't get sts cipher, return"});
                            return;
                        }
                        parsedResult = CipherUtils.decrypt(stsCipherStore.getCipher(deviceInfo.getMac()), parsedResult);
                    }

                    if (parsedResult == null) {
                        Logger2.error(true, "zh5", new Object[]{"parsed data is null"});
                    } else {
                        Logger2.info(true, "decrypted data length : ", new Object[]{parsedResult.length});
                        // Parsing writes the service name into infoEntity.payload and replaces its
                        // rawData, which until now held the first fragment's payload, with the
                        // decoded content.
                        parseDecryptedPackage(infoEntity, parsedResult);
                        String commandKey = "";
                        byte[] serviceBytes = null;
                        if (infoEntity.payload != null) {
                            serviceBytes = new byte[infoEntity.payload.length];
                            System.arraycopy(infoEntity.payload, 0, serviceBytes, 0, infoEntity.payload.length);
                        }
                        if (serviceBytes != null) {
                            commandKey = new String(serviceBytes, Charset.forName("utf-8"));
                        }
                        String value = "";
                        byte[] rawBuffer = infoEntity.getRawData();
                        if (rawBuffer != null) {
                            value = new String(rawBuffer, Charset.forName("utf-8"));
                        }
                        int messageType = infoEntity.messageType;
                        int infoToken = infoEntity.token;
                        // The buffer was already dropped before decryption, so the early returns
                        // above leave no fragments in place under this token.
                        assembleBuffers.remove(infoToken);
                        int resultCode = infoEntity.responseCode;
                        // A matched type-1 reply is delivered once to its request callback and the
                        // method returns. An unmatched one falls through to the connection
                        // listener.
                        if (messageType == 1) {
                            if (pendingCallbacks.containsKey(infoToken)) {
                                BleCommandCallback callback = pendingCallbacks.get(infoToken);
                                callback.onResult(resultCode, commandKey, value);
                                pendingCallbacks.remove(infoToken);
                                return;
                            }

                            if (connectCallback != null) {
                                connectCallback.onReceiveData(resultCode, commandKey, value);
                            }
                        }

                        if (messageType == 2) {
                            if (connectCallback != null) {
                                connectCallback.onReceiveData(resultCode, commandKey, value);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the inner frame as one version/flags byte, one service-name length byte, the name, a
     * two-byte little-endian content length and the content. So name "ab" with 3 content bytes
     * gives 2 + 3 + 4 = 9 bytes. It then encrypts the frame and wraps it in one or more
     * 7-byte-header frames. An empty list means nothing can be sent.
     */
    private List<byte[]> encodeOriginalData(BlePackage blePackage, byte token) {
        if (blePackage == null || TextUtils.isEmpty(blePackage.serviceName)) {
            Logger2.error(true, "zh5", new Object[]{"parameter is invalid"});
            return new ArrayList<>(0);
        }

        List<byte[]> dataList = new ArrayList<>(10);

        // The required cipher is checked before any bytes are built, so a missing cipher yields an
        // empty list, which sendData reports as a failure.
        if (blePackage.encryptType == 1) {
            if (spekeCipher == null) {
                Logger2.error(true, "zh5", new Object[]{"net work config cipher is null"});
                return dataList;
            }
        } else if (blePackage.encryptType == 2) {
            boolean checkResult = deviceInfo == null || TextUtils.isEmpty(deviceInfo.getMac())
                    || stsCipherStore.getCipher(deviceInfo.getMac()) == null;
            if (checkResult) {
                Logger2.error(true, "zh5", new Object[]{"can't get cipher"});
                return dataList;
            }
        } else {
            Logger2.info(true, "zh5", new Object[]{"don't need encrypt"});
        }

        // A missing content is sent as empty, giving a frame with a zero length field and no
        // content bytes.
        if (TextUtils.isEmpty(blePackage.content)) {
            blePackage.content = "";
        }

        byte[] originalData;
        try {
            byte[] contentBytes = blePackage.content.getBytes("utf-8");
            String serviceName = blePackage.serviceName;
            // The size counts the name in chars and the content in UTF-8 bytes, plus 4 bytes for
            // the version/flags byte, the name length byte and the two content length bytes.
            int originalDataSize = 0;
            originalDataSize += serviceName.length();
            originalDataSize += contentBytes.length;
            originalDataSize += 4;
            Logger2.info(true, "zh5", new Object[]{"original data size", originalDataSize});

            originalData = new byte[originalDataSize];
            // 高4位为协议版本 1，低4位为标志
            originalData[0] = (byte) (((blePackage.flags) & 0x0f) + 16);

            // fill service name
            originalData[1] = (byte) serviceName.length();

            int nextIndex = 2;
            // The name length is written as one byte, so the name takes its length modulo 256 in
            // that field.
            System.arraycopy(serviceName.getBytes("utf-8"), 0, originalData, nextIndex, serviceName.length());
            nextIndex += serviceName.length();

            // fill content
            if (contentBytes.length <= 0xff) {
                // When the length fits in one byte, the high byte is 0; the else branch writes the
                // same low-then-high order for longer content.
                originalData[nextIndex++] = (byte) contentBytes.length;
                originalData[nextIndex++] = 0;
            } else {
                originalData[nextIndex++] = (byte) (contentBytes.length & 0xff);
                originalData[nextIndex++] = (byte) ((contentBytes.length >> 8) & 0xff);
            }

            System.arraycopy(contentBytes, 0, originalData, nextIndex, contentBytes.length);
            Logger2.info(true, "zh5", new Object[]{"original data bytes size ", originalDataSize});
        } catch (UnsupportedEncodingException e) {
            Logger2.error(true, "zh5", new Object[]{"UnsupportedEncodingException"});
            originalData = null;
        }

        // user Speke Key Encrypt
        if (blePackage.encryptType == 1) {
            Logger2.info(true, "zh5", new Object[]{"encrypt original data, use speke cipher"});
            originalData = CipherUtils.encrypt(spekeCipher, originalData);
        }

        if (blePackage.encryptType == 2) {
            Logger2.info(true, "zh5", new Object[]{"encrypt original data, use sts cipher"});
            originalData = CipherUtils.encrypt(stsCipherStore.getCipher(deviceInfo.getMac()), originalData);
        }

        // A null frame from an encoding failure or from encryption leaves the list empty.
        if (originalData == null) {
            Logger2.error(true, "zh5", new Object[]{"data array is null"});
        } else {
            int needSendDataSize = originalData.length;
            Logger2.info(true, "zh5", new Object[]{"need send data size : ", needSendDataSize});
            // 每包7字节包头，整包最长160字节
            if (needSendDataSize + 7 > 160) {
                Logger2.info(true, "zh5", new Object[]{"start split package"});
                // 153 is the most payload a frame can carry: the 160-byte frame limit minus the
                // 7-byte header.
                int maxDataLength = 153;
                // This is a ceiling division; for example 400 bytes gives 2 full slices plus a
                // remainder of 94, so 3 slices.
                int sliceCount = originalData.length / maxDataLength;
                if (originalData.length % maxDataLength != 0) {
                    sliceCount++;
                }

                List<byte[]> sliceList = StringUtils2.infoAndCreateList(true, "zh5",
                        new Object[]{"split package size : ", sliceCount}, 10);
                int remain = originalData.length;

                for (int i = 0; i < sliceCount; i++) {
                    byte[] splitPackage;
                    int splitLength = maxDataLength;
                    if (i == sliceCount - 1) {
                        // The last slice takes whatever the full slices leave: 400 - 2 * 153 = 94
                        // bytes.
                        splitLength = remain - i * maxDataLength;
                        if (splitLength < 0) {
                            splitLength = 0;
                        }
                    }

                    Logger2.info(true, "zh5", new Object[]{"package index : ", i, "split package size : ", splitLength});
                    // Each fragment header carries the token, total count and index, which
                    // onDataReceived uses to regroup the fragments; the encryption type is
                    // repeated in every fragment.
                    splitPackage = new byte[splitLength + 7];
                    splitPackage[0] = 0;
                    splitPackage[1] = token;
                    splitPackage[2] = (byte) sliceCount;
                    splitPackage[3] = (byte) i;
                    splitPackage[4] = 0;
                    splitPackage[5] = blePackage.encryptType;
                    splitPackage[6] = 0;
                    System.arraycopy(originalData, i * maxDataLength, splitPackage, 7, splitLength);
                    sliceList.add(splitPackage);
                }
                dataList.addAll(sliceList);
            } else {
                // 单包发送
                byte[] target = new byte[originalData.length + 7];
                // A single frame states a total count of 1 and index 0, which the receive path
                // treats as complete without buffering.
                target[0] = 0;
                target[1] = token;
                target[2] = 0x01;
                target[3] = target[4] = (byte) 0x00;
                target[5] = blePackage.encryptType;
                target[6] = 0x00;
                System.arraycopy(originalData, 0, target, 7, originalData.length);
                dataList.add(target);
            }
        }

        return dataList;
    }

    /**
     * Number of random bytes drawn per request; only the first becomes the token.
     */
    private static final int SECURE_GROUP_AMOUNT = 8;

    /**
     * When true, a successful link triggers STS negotiation if no cipher is cached for the device.
     */
    public boolean autoSts;

    public SecureRandom random = HomeAppUtils.getSecureRandom();

    public BleSessionManager3 bleManager = BleSessionManager3.getInstance();

    /**
     * The connected device; its MAC is the key for STS ciphers in stsCipherStore.
     */
    public DeviceInfoEntity deviceInfo;

    /**
     * Receives link, negotiation and unsolicited data events. disconnectDevice sets it to null,
     * after which those events are not forwarded.
     */
    public BleDataListener connectCallback;

    /**
     * Cipher for encryption type 1 traffic; disconnectDevice clears it, after which type 1 sends
     * fail and type 1 responses are not decrypted.
     */
    public Object spekeCipher;

    /**
     * Shared cache of STS ciphers keyed by MAC; entries remain across disconnectDevice and are
     * removed by the close-connect notice.
     */
    public StsCache stsCipherStore = StsCache.getInstance();

    /**
     * Guards restartNegotiation against starting a second negotiation while one is running; it is
     * cleared when a negotiation or link attempt reports back.
     */
    public boolean isDoingTrySts = false;

    /**
     * Request callbacks keyed by token & 0xff, so keys run 0 to 255; an entry is removed when its
     * reply arrives, when encoding fails, or on disconnect.
     */
    public HashMap<Integer, BleCommandCallback> pendingCallbacks = new HashMap<>(10);

    /**
     * Fragments of split responses waiting to be joined, keyed by token; an entry is removed once
     * its message is joined.
     */
    public HashMap<Integer, List<BleControlInfoEntity>> assembleBuffers = new HashMap<>(10);

    /**
     * One listener object is shared by the BLE manager and every StsNegotiator, so all their
     * events reach the same handlers.
     */
    public ConnectionEvents eventListener = new ConnectionEvents();

    /**
     * Created eagerly at class load; INSTANCE holds this same object, so reassigning this field
     * would not change INSTANCE.
     */
    public static SpeakerConnector instance = new SpeakerConnector();

    /**
     * The same connector, under the name the speaker pages use.
     */
    public static final SpeakerConnector INSTANCE = instance;

    /**
     * Both arguments are required; a null listener is only logged, while a null device is reported
     * through onInitBle(false). Calling this turns on autoSts, so a good link leads to negotiation
     * or an immediate onStsFinish(0).
     */
    public void connectDevice(DeviceInfoEntity device, BleDataListener bleCallback) {
        if (bleCallback == null) {
            Logger2.error(true, "zh5", new Object[]{"connect ble device, callbacm is null"});
            return;
        }
        if (device == null) {
            Logger2.info(true, "zh5", new Object[]{"mDeviceInfo == null"});
            bleCallback.onInitBle(false);
            return;
        }
        // Device and listener are stored before the connect call, because the event handlers read
        // them as soon as events arrive.
        deviceInfo = device;
        connectCallback = bleCallback;
        autoSts = true;
        Logger2.info(true, "zh5", new Object[]{"start connectOverseaSpeakerDevice"});
        bleManager.connectOverseaSpeakerDevice(deviceInfo, eventListener);
    }

    /**
     * Every failure is reported through the callback with code -1 and a message string. On success
     * the callback waits for a type-1 reply carrying the same token, so it is called later or
     * never.
     */
    public void sendData(BlePackage data, BleCommandCallback callback) {
        if (callback == null) {
            Logger2.error(true, "zh5", new Object[]{"parameter is invalid"});
        } else if (data == null || TextUtils.isEmpty(data.serviceName)) {
            Logger2.error(true, "zh5", new Object[]{"parameter is invalid"});
            callback.onResult(-1, "parameter is invalid", "");
        } else {
            boolean checkResult = false;
            // 检测加密Cipher是否经过密钥协商得到
            if (data.encryptType == 1) {
                if (spekeCipher == null) {
                    Logger2.error(true, "zh5", new Object[]{"net work config cipher is null"});
                    callback.onResult(-1, "net work config cipher is null", "");
                    return;
                }
                Logger2.info(true, "zh5", new Object[]{"user net config cipher encrypt"});
            } else if (data.encryptType == 2) {
                checkResult = (deviceInfo == null);
                if (checkResult) {
                    Logger2.error(true, "zh5", new Object[]{"device info is null"});
                    callback.onResult(-1, "device info is null", "");
                    return;
                }

                // With no cached STS cipher, a negotiation is started and the request fails at
                // once; the caller has to send again after onStsFinish reports success.
                StsCache cache = stsCipherStore;
                String deviceName = deviceInfo.getMac();
                if (!cache.isExistCipher(deviceName)) {
                    Logger2.error(true, "zh5", new Object[]{"is need restart speke"});
                    new StsNegotiator(eventListener).startSts(deviceInfo.getMac());
                    callback.onResult(-1, "start speake", "");
                    return;
                }
            } else {
                Logger2.info(true, "zh5", new Object[]{"don't need encrypt"});
            }

            // The token is one random byte, so only 256 values exist; a later send that draws the
            // same byte replaces the earlier entry in pendingCallbacks.
            byte[] secureRandomBytes = new byte[SECURE_GROUP_AMOUNT];
            random.nextBytes(secureRandomBytes);
            byte token = secureRandomBytes[0];
            // The callback is registered before the frames are built so it is already in place
            // when a fast reply arrives.
            pendingCallbacks.put(token & 0xff, callback);
            List<byte[]> packageData = encodeOriginalData(data, token);
            // An empty list means encoding failed, so the registration made just above is undone
            // before the failure is reported.
            if (packageData.size() == 0) {
                pendingCallbacks.remove(token & 0xff);
                callback.onResult(-1, "package size is empty", "");
                return;
            }
            bleManager.sendOverseaSpeakerControlData(packageData);
        }
    }

    /**
     * Stops the link and drops all pending request callbacks without calling them, along with any
     * partial fragments. The speke cipher and listener are cleared too, while deviceInfo and
     * cached STS ciphers are kept.
     */
    public void disconnectDevice() {
        Logger2.info(true, "zh5", new Object[]{"disConnectBleDevice"});
        bleManager.stopConnect();
        assembleBuffers.clear();
        pendingCallbacks.clear();
        spekeCipher = null;
        connectCallback = null;
    }

    /**
     * 解析解密后的数据，填充服务名和内容.
     *
     * @param info 待填充的数据包实体
     * @param rawData 待解析的原始数据
     */
    public final void parseDecryptedPackage(BleControlInfoEntity info, byte[] rawData) {
        // Both the entity and the bytes must be present; a failed decrypt reaches here as null and
        // is rejected.
        boolean checkResult = true;
        if (info != null && rawData != null) {
            checkResult = false;
        }
        if (checkResult) {
            Logger2.error(true, "zh5", new Object[]{"decrype data failed, return"});
            return;
        }

        // Four bytes is the smallest valid frame: version/flags, name length, and two content
        // length bytes, with an empty name and empty content.
        if (rawData.length < 4) {
            Logger2.error(true, "zh5", new Object[]{"data length less than four"});
            return;
        }
        Logger2.info(true, "zh5", new Object[]{"parsed response app original data length : ", rawData.length});
        int index = 0;
        // Byte 0, the version/flags byte, is skipped without being checked.
        index++;
        int serviceNameLength = (rawData[index++]) & 0xff;
        // The name must fit in the bytes that remain after the two leading bytes; for example,
        // with 10 bytes in total, the name length can be at most 8.
        if (serviceNameLength > rawData.length - index) {
            Logger2.error(true, "zh5", new Object[]{"service data length error"});
            return;
        }
        byte[] temp = new byte[serviceNameLength];
        System.arraycopy(rawData, index, temp, 0, serviceNameLength);
        index += serviceNameLength;
        info.payload = new byte[serviceNameLength];
        System.arraycopy(temp, 0, info.payload, 0, serviceNameLength);

        // At least one byte has to follow the name for the length field; otherwise payload is set
        // but rawData is left as it was.
        if (index >= rawData.length) {
            Logger2.error(true, "zh5", new Object[]{"service data length error"});
            return;
        }

        byte lengthLowByte = rawData[index++];
        // 获取真实数据的长度
        int realDataLen = rawData.length - 4 - serviceNameLength;
        // The content length comes from the total size, not from the length field: total minus 4
        // minus the name length. So 20 bytes with a 5-byte name give 11 content bytes. A frame
        // with only one length byte after the name gives -1 and is rejected here.
        if (realDataLen < 0) {
            Logger2.error(true, "zh5", new Object[]{"service data length error"});
            return;
        }
        byte[] realData = new byte[realDataLen];
        // Content starts after the two leading bytes, the name and the two length bytes; with a
        // 5-byte name that is offset 9.
        System.arraycopy(rawData, 2 + serviceNameLength + 2, realData, 0, realDataLen);
        info.rawData = new byte[realDataLen];
        System.arraycopy(realData, 0, info.rawData, 0, realDataLen);
    }

    /**
     * Starts a fresh STS negotiation for the given device unless one is already running; its
     * result arrives through onStateChanged, which clears the flag.
     */
    public void restartNegotiation(String deviceName) {
        Logger2.info(true, "zh5", new Object[]{"meet cipher invalid restart NegotiateSpeke, isDoingTrySts : ", isDoingTrySts});
        if (isDoingTrySts) {
            return;
        }
        isDoingTrySts = true;
        new StsNegotiator(eventListener).startSts(deviceName);
    }
}
