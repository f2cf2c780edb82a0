/*
 * Holds the state of one session with a peer: a counter for outgoing message IDs, a sliding window
 * of received IDs, and the secret and product ID used to encrypt and decrypt message content.
 * updateReceivedMessageId runs isValidMassage and isRepeatMessage itself, then records an accepted
 * ID in mBitMap relative to mReceivedMessageId. Encryption and decryption read mSecret and
 * mProductId, so both must be set first; otherwise both methods return an empty string.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import android.text.TextUtils;
import android.util.Base64;

import cafebabe.AesGcmCipher;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

import java.util.Arrays;

public class UltraShortDistanceSession {
    public static final String TAG = "UltraShortDistanceSession";

    /**
     * Highest bit index of an int; printBit prints from this bit down to bit 0.
     */
    public static final int INT_MAX_LENGTH = 31;

    public static final int BITMAP_MASK = INT_MAX_LENGTH;

    /**
     * Largest distance, in either direction, between an incoming ID and mReceivedMessageId that is
     * still accepted.
     */
    public static final int MESSAGE_LIMIT = 30;

    public static final int MESSAGE_ID_STEP = 1;

    /**
     * Last ID handed out. It is guarded by mMessageIdLock, which only allocateMessageId takes.
     */
    public int mSendMessageId = 0;

    public final Object mMessageIdLock = new Object();

    /**
     * Highest ID recorded so far; bit k of mBitMap means ID mReceivedMessageId - k was received.
     * Both start at 0 and change without the lock.
     */
    public int mReceivedMessageId = 0;

    public int mBitMap = 0;

    public long mHeartbeatTime;

    public int mTimeout;

    public String mPeerId;

    public String mSecret;

    public String mDeviceMac;

    public String mDeviceSn;

    public String mProductId;

    public int allocateMessageId() {
        synchronized (mMessageIdLock) {
            // 溢出时从0重新开始
            if (mSendMessageId > mSendMessageId + MESSAGE_ID_STEP) {
                // The test above is true only at Integer.MAX_VALUE, where adding 1 wraps to a
                // negative number. After this reset the increment returns 1, so IDs run from 1 to
                // MAX_VALUE and 0 is never handed out.
                mSendMessageId = 0;
            }
            return ++mSendMessageId;
        }
    }

    /**
     * Renders all 32 bits, most significant first, for logging. The unsigned shift makes bit 31
     * print as 1 rather than -1.
     */
    public static String printBit(int value) {
        StringBuilder bitString = new StringBuilder();
        for (int i = INT_MAX_LENGTH; i >= 0; i--) {
            int bitValue = (value & (1 << i)) >>> i;
            bitString.append(bitValue);
        }
        return bitString.toString();
    }

    /**
     * An ID outside the window returns false, the same answer as for a new ID, so false alone does
     * not mean the message is acceptable.
     */
    public boolean isRepeatMessage(int msgId) {
        if (!isValidMassage(msgId)) {
            return false;
        }
        Log.info(true, TAG,
            "isRepeatMessage ", msgId, " mReceivedMessageId ", mReceivedMessageId);
        if (msgId > mReceivedMessageId) {
            // 新消息肯定没收过
            return false;
        }
        // Validity was checked above, so the index is between 0 and 30 and falls inside the map.
        // Example: newest 13 and query 11 give index 2.
        int index = mReceivedMessageId - msgId;
        Log.info(true, TAG, "isRepeatMessage mBitMap ", printBit(mBitMap), " index ", index);
        return getBitMap(index);
    }

    /**
     * Accepts IDs from mReceivedMessageId - 30 to mReceivedMessageId + 30, both ends included.
     * Because the window starts at 0, a first incoming ID above 30 is rejected.
     */
    public boolean isValidMassage(int msgId) {
        //消息ID太旧
        if ((mReceivedMessageId > (msgId + MESSAGE_LIMIT))) {
            Log.warn(true, TAG,
                "isInValidMassage msgId ", msgId, " mReceivedMessageId ", mReceivedMessageId);
            return false;
        }
        //消息ID太新
        if (msgId > mReceivedMessageId + MESSAGE_LIMIT) {
            Log.warn(true, TAG,
                "isInValidMassage msgId ", msgId, " mReceivedMessageId ", mReceivedMessageId);
            return false;
        }
        return true;
    }

    public void updateReceivedMessageId(int msgId) {
        if (!isValidMassage(msgId)) {
            Log.warn(true, TAG,
                "updateReceivedMessageId isInValidMassage msgId ", msgId, " mReceivedMessageId ", mReceivedMessageId);
            return;
        }
        if (isRepeatMessage(msgId)) {
            Log.warn(true, TAG,
                "updateReceivedMessageId isRepeatMessage msgId ", msgId, " mReceivedMessageId ", mReceivedMessageId);
            return;
        }
        if (msgId > mReceivedMessageId) {
            // 新的消息ID比原来大，对原来的消息ID进行左移
            int shiftNumber = msgId - mReceivedMessageId;
            Log.info(true, TAG, "updateReceivedMessageId before left shift mBitMap ", printBit(mBitMap), " index ",
                shiftNumber);
            // Example: newest 10 with bit 0 set, then 13 arrives. Shifting by 3 moves 10's mark to
            // bit 3, bit 0 then marks 13, and 13 becomes the newest.
            leftShiftBitMap(shiftNumber);
            Log.info(true, TAG, "updateReceivedMessageId after left shift mBitMap ", printBit(mBitMap), " index ",
                shiftNumber);
            // This must come after the shift, or the shift would move the new ID's mark away from
            // bit 0.
            setBitMap(0);
            mReceivedMessageId = msgId;
        } else {
            // 新的消息ID比原来小，对新的消息ID和最大的收到的消息ID作差，修改map对应的地方
            int index = mReceivedMessageId - msgId;
            Log.info(true, TAG, "updateReceivedMessageId before set mBitMap ", printBit(mBitMap), " index ", index);
            // Example: newest 13 and 11 arrives late, so bit 2 is set. A repeat of 11 is then
            // caught by isRepeatMessage.
            setBitMap(index);
            Log.info(true, TAG, "updateReceivedMessageId after set mBitMap ", printBit(mBitMap), " index ", index);
        }
    }

    // 左移，高位丢弃，新的收到的数据默认放在末位，即右侧
    private void leftShiftBitMap(int numbers) {
        // Shifts reach this method only after the window check, so they are at most 30 and the
        // mask never folds one to a smaller distance.
        mBitMap = mBitMap << (numbers & BITMAP_MASK);
    }

    private void setBitMap(int index) {
        mBitMap = (mBitMap | (1 << (index & BITMAP_MASK)));
    }

    private void clearBitMap(int index) {
        mBitMap = (mBitMap & (~(1 << (index & BITMAP_MASK))));
    }

    private boolean getBitMap(int index) {
        return ((mBitMap & (1 << (index & BITMAP_MASK))) != 0);
    }

    private String getBase64EncodeString(byte[] secretByte) {
        return Base64.encodeToString(secretByte, Base64.NO_WRAP);
    }

    private byte[] getBase64DecodeByte(String secretInfo) {
        // Android's Base64.decode throws IllegalArgumentException on malformed input rather than
        // returning null, and that exception leaves the calling method.
        return Base64.decode(secretInfo, Base64.NO_WRAP);
    }

    private void clearSensitiveParams(byte[] byteContent, byte[] byteSecretKey, byte[] byteIv, byte[] byteAAD,
        byte[] byteEncrypted) {
        // Zeroes only the local byte copies of plaintext, key, IV, AAD and ciphertext; the String
        // fields and the returned String are unaffected. Every argument must be non-null.
        Arrays.fill(byteContent, (byte) 0);
        Arrays.fill(byteSecretKey, (byte) 0);
        Arrays.fill(byteIv, (byte) 0);
        Arrays.fill(byteAAD, (byte) 0);
        Arrays.fill(byteEncrypted, (byte) 0);
    }

    public String encryptContent(String content, String ivString) {
        String secret = getSecret();
        String productId = getProductId();
        // Each failure in this method returns an empty string, starting with empty content, IV,
        // secret or product ID.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(ivString) || TextUtils
            .isEmpty(productId)) {
            Log.warn(true, TAG, "encryptContent input error");
            return "";
        }

        // Plaintext is taken as UTF-8 bytes, while the session secret and the IV are
        // Base64-decoded into raw bytes.
        byte[] byteContent = CommonLibUtil.getBytes(content, "UTF-8");
        if (byteContent == null) {
            Log.warn(true, TAG, "encryptContent byteContent is null");
            return "";
        }
        byte[] byteSecretKey = getBase64DecodeByte(secret);
        if (byteSecretKey == null) {
            Log.warn(true, TAG, "encryptContent byteSecretKey is null");
            return "";
        }
        byte[] byteIv = getBase64DecodeByte(ivString);
        if (byteIv == null) {
            Log.warn(true, TAG, "encryptContent byteIv is null");
            return "";
        }
        // The product ID's UTF-8 bytes go to the cipher as byteAAD, and decryptContent builds the
        // same bytes from the same field.
        byte[] byteAAD = CommonLibUtil.getBytes(productId, "UTF-8");
        if (byteAAD == null) {
            Log.warn(true, TAG, "encryptContent byteAad is null");
            return "";
        }
        byte[] byteEncrypted = AesGcmCipher.encrypt(byteContent, byteSecretKey, byteIv, byteAAD);
        if (byteEncrypted == null) {
            return "";
        }
        // The ciphertext is returned as one-line Base64, which decryptContent decodes back into
        // bytes.
        String encryptString = getBase64EncodeString(byteEncrypted);
        clearSensitiveParams(byteContent, byteSecretKey, byteIv, byteAAD, byteEncrypted);
        return encryptString;
    }

    public String decryptContent(String content, String ivString) {
        String secret = getSecret();
        String productId = getProductId();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(ivString) || TextUtils
            .isEmpty(productId)) {
            Log.warn(true, TAG, "decryptContent input error");
            return "";
        }
        // Here content is Base64 ciphertext, not UTF-8 plaintext as in encryptContent.
        byte[] byteContent = getBase64DecodeByte(content);
        if (byteContent == null) {
            Log.warn(true, TAG, "decryptContent byteContent is null");
            return "";
        }
        byte[] byteSecretKey = getBase64DecodeByte(secret);
        if (byteSecretKey == null) {
            Log.warn(true, TAG, "decryptContent byteSecretKey is null");
            return "";
        }
        byte[] byteIv = getBase64DecodeByte(ivString);
        if (byteIv == null) {
            Log.warn(true, TAG, "decryptContent byteIv is null");
            return "";
        }
        byte[] byteAAD = CommonLibUtil.getBytes(productId, "UTF-8");
        if (byteAAD == null) {
            Log.warn(true, TAG, "decryptContent byteAad is null");
            return "";
        }
        // As with encryption, a null result returns "" before the string is built and the buffers
        // are cleared.
        byte[] byteEncrypted = AesGcmCipher.decrypt(byteContent, byteSecretKey, byteIv, byteAAD);
        if (byteEncrypted == null) {
            Log.warn(true, TAG, "decryptContent byteEncrypted is null");
            return "";
        }
        // The plaintext bytes are read as UTF-8 before clearing, so the returned String still
        // holds the plaintext.
        String encryptString = CommonLibUtil.getStrFromByte(byteEncrypted, "UTF-8");
        clearSensitiveParams(byteContent, byteSecretKey, byteIv, byteAAD, byteEncrypted);
        return encryptString;
    }

    public long getHeartbeatTime() {
        return mHeartbeatTime;
    }

    public void setHeartbeatTime(long heartbeatTime) {
        mHeartbeatTime = heartbeatTime;
    }

    public int getTimeout() {
        return mTimeout;
    }

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public String getPeerId() {
        return mPeerId;
    }

    public void setPeerId(String peerId) {
        this.mPeerId = peerId;
    }

    public String getSecret() {
        return mSecret;
    }

    public void setSecret(String secret) {
        this.mSecret = secret;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.mDeviceMac = deviceMac;
    }

    public String getDeviceSn() {
        return mDeviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.mDeviceSn = deviceSn;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }
}
