package cafebabe;

import android.content.Context;

import com.huawei.hichain.openapi.fwk.HiChainFramework;
import com.huawei.hichain.openapi.speke.SpekeKeyAgreement;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session keys with devices: PIN based key agreement (SPEKE over CoAP while a device is added, STS
 * over BLE with a bound device) through the HiChain key agreement, and AES-GCM encryption with the
 * agreed keys. A negotiation is known by the handle it returns; the device's replies are matched to
 * it by the device id or MAC it was started for.
 */
public final class CipherUtils {
    private static final String TAG = "CipherUtils";

    /**
     * Reported when the key agreement service is not bound; callers bind again and retry.
     */
    private static final int ERROR_NOT_READY = -1;

    private static final int ERROR_PROTOCOL = SpekeKeyAgreement.ERROR_PROTOCOL_FAILURE;

    private static final int AES_KEY_LENGTH = 16;

    private static final int GCM_IV_LENGTH = 12;

    private static final int GCM_TAG_BITS = 128;

    private static final AtomicInteger NEXT_HANDLE = new AtomicInteger(1);

    private static final Map<String, Negotiation> NEGOTIATIONS = new ConcurrentHashMap<>(8);

    private static final Map<String, String> PEER_HANDLES = new ConcurrentHashMap<>(8);

    private static final Set<SecretKey> SESSION_KEYS = ConcurrentHashMap.newKeySet();

    private static volatile String boundUserId;

    private static volatile String boundLocalId;

    private CipherUtils() {
    }

    /**
     * Binds the key agreement service for the user and this phone, checking up to tries times,
     * intervalMs apart, whether it is ready.
     */
    public static boolean initBindDevice(String userId, String localId, int tries, int intervalMs) {
        Context context = AppContextHelper.getAppContext();
        HiChainFramework framework = HiChainFramework.getInstance(context);
        if (framework == null || !framework.create()) {
            AppLogger.logError(true, TAG, "initBindDevice, bind failed");
            return false;
        }
        for (int index = 0; index < tries; index++) {
            if (framework.getAbilityInterface() != null) {
                boundUserId = userId;
                boundLocalId = localId;
                return true;
            }
            try {
                Thread.sleep(intervalMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (framework.getAbilityInterface() != null) {
            boundUserId = userId;
            boundLocalId = localId;
            return true;
        }
        AppLogger.logError(true, TAG, "initBindDevice, service not ready");
        return false;
    }

    /**
     * Starts the SPEKE negotiation with a device being added; its messages go to the listener's
     * sendSpekeRequest.
     */
    public static String negotiateSpeke(String pin, String deviceId, NegotiateListener listener) {
        return start(pin, deviceId, listener, false);
    }

    public static void handleSpekeResponse(String deviceId, JSONObject response) {
        receive(deviceId, response);
    }

    public static void cancelNegotiateSpeke(String handle) {
        cancel(handle);
    }

    /**
     * Starts the STS negotiation with a bound BLE device; its messages go to the listener's
     * sendStsRequest.
     */
    public static String startNegotiate(String pin, String mac, NegotiateListener listener) {
        return start(pin, mac, listener, true);
    }

    public static void processPeerData(String mac, JSONObject peerData) {
        receive(mac, peerData);
    }

    public static boolean cancelNegotiate(String handle) {
        return cancel(handle);
    }

    /**
     * Encrypts with an agreed key: a random IV followed by the AES-GCM cipher text. Null when the
     * key is not an agreed key or encryption fails.
     */
    public static byte[] encrypt(Object key, byte[] data) {
        if (!(key instanceof SecretKey) || data == null) {
            return null;
        }
        byte[] iv = new byte[GCM_IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) key, new GCMParameterSpec(GCM_TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(data);
            byte[] result = Arrays.copyOf(iv, GCM_IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, result, GCM_IV_LENGTH, encrypted.length);
            return result;
        } catch (GeneralSecurityException e) {
            AppLogger.logError(true, TAG, "encrypt failed");
            return null;
        }
    }

    /**
     * Decrypts what encrypt produced; null when the key or the data does not match.
     */
    public static byte[] decrypt(Object key, byte[] data) {
        if (!(key instanceof SecretKey) || data == null || data.length <= GCM_IV_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, (SecretKey) key, new GCMParameterSpec(GCM_TAG_BITS, data, 0, GCM_IV_LENGTH));
            return cipher.doFinal(data, GCM_IV_LENGTH, data.length - GCM_IV_LENGTH);
        } catch (GeneralSecurityException e) {
            AppLogger.logError(true, TAG, "decrypt failed");
            return null;
        }
    }

    /**
     * Forgets an agreed key; it no longer counts as a session key.
     */
    public static void destroySessionKey(Object key) {
        if (key instanceof SecretKey) {
            SESSION_KEYS.remove(key);
        }
    }

    /**
     * Cancels every running negotiation and forgets every agreed key.
     */
    public static void clearKeys() {
        for (String handle : NEGOTIATIONS.keySet()) {
            cancel(handle);
        }
        SESSION_KEYS.clear();
    }

    /**
     * Clears the keys and the bound user, so the next negotiation binds again.
     */
    public static void reset() {
        clearKeys();
        boundUserId = null;
        boundLocalId = null;
    }

    private static String start(String pin, String peerId, NegotiateListener listener, boolean isSts) {
        String handle = String.valueOf(NEXT_HANDLE.getAndIncrement());
        if (pin == null || peerId == null || listener == null) {
            AppLogger.logWarn(true, TAG, "negotiate, invalid input");
            return handle;
        }
        SpekeKeyAgreement.KeyAgreeSession session;
        // createSessionAsClient reads the framework without a context: it must exist first.
        HiChainFramework.getInstance(AppContextHelper.getAppContext());
        try {
            session = SpekeKeyAgreement.createSessionAsClient(pin.getBytes(StandardCharsets.UTF_8), boundUserId);
        } catch (NoSuchAlgorithmException | IllegalStateException e) {
            session = null;
        }
        if (session == null) {
            listener.onFailure(ERROR_NOT_READY, "key agreement not ready");
            return handle;
        }
        Negotiation negotiation = new Negotiation(peerId, session, listener, isSts);
        String previous = PEER_HANDLES.put(peerId, handle);
        if (previous != null) {
            cancel(previous);
        }
        NEGOTIATIONS.put(handle, negotiation);
        boolean isStarted;
        try {
            isStarted = session.generateSecret(new AgreeCallback(handle, negotiation));
        } catch (IllegalStateException e) {
            isStarted = false;
        }
        if (!isStarted) {
            remove(handle);
            listener.onFailure(ERROR_NOT_READY, "key agreement not started");
        }
        return handle;
    }

    private static void receive(String peerId, JSONObject data) {
        String handle = peerId == null ? null : PEER_HANDLES.get(peerId);
        Negotiation negotiation = handle == null ? null : NEGOTIATIONS.get(handle);
        if (negotiation == null || data == null) {
            AppLogger.logWarn(true, TAG, "receive, no negotiation for the peer");
            return;
        }
        try {
            negotiation.session.receivePeerData(data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IllegalStateException e) {
            remove(handle);
            negotiation.listener.onFailure(ERROR_NOT_READY, "key agreement not ready");
        }
    }

    private static boolean cancel(String handle) {
        Negotiation negotiation = handle == null ? null : remove(handle);
        if (negotiation == null) {
            return false;
        }
        negotiation.session.cancel();
        return true;
    }

    private static Negotiation remove(String handle) {
        Negotiation negotiation = NEGOTIATIONS.remove(handle);
        if (negotiation != null) {
            PEER_HANDLES.remove(negotiation.peerId, handle);
        }
        return negotiation;
    }

    /**
     * One running negotiation.
     */
    private static final class Negotiation {
        final String peerId;
        final SpekeKeyAgreement.KeyAgreeSession session;
        final NegotiateListener listener;
        final boolean isSts;

        Negotiation(String peerId, SpekeKeyAgreement.KeyAgreeSession session, NegotiateListener listener,
            boolean isSts) {
            this.peerId = peerId;
            this.session = session;
            this.listener = listener;
            this.isSts = isSts;
        }
    }

    /**
     * Passes the agreement's messages to the device and its result to the listener.
     */
    private static final class AgreeCallback implements SpekeKeyAgreement.KeyAgreeCallback {
        private final String handle;
        private final Negotiation negotiation;

        AgreeCallback(String handle, Negotiation negotiation) {
            this.handle = handle;
            this.negotiation = negotiation;
        }

        @Override
        public void toPeerData(byte[] data) {
            JSONObject message;
            try {
                message = new JSONObject(new String(data, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                remove(handle);
                negotiation.listener.onFailure(ERROR_PROTOCOL, "invalid agreement message");
                return;
            }
            if (negotiation.isSts) {
                negotiation.listener.sendStsRequest(message);
            } else {
                negotiation.listener.sendSpekeRequest(message);
            }
        }

        @Override
        public void onSuccess(byte[] sessionKey) {
            remove(handle);
            if (sessionKey == null || sessionKey.length < AES_KEY_LENGTH) {
                negotiation.listener.onFailure(ERROR_PROTOCOL, "invalid session key");
                return;
            }
            SecretKey key = new SecretKeySpec(sessionKey, 0, AES_KEY_LENGTH, "AES");
            SESSION_KEYS.add(key);
            negotiation.listener.onSuccess(key);
        }

        @Override
        public void onError(int code, String message) {
            remove(handle);
            negotiation.listener.onFailure(code, message);
        }
    }
}
