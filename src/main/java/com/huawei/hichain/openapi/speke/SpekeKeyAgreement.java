/*
 * Runs a PIN-based key agreement through the AbilityInterface held by HiChainFramework.
 * createSessionAsClient accepts one of five algorithm names and builds a KeyAgreeSession around
 * the PIN and the current interface. generateSecret starts the remote session with a binder
 * callback that forwards each outgoing message to toPeerData, reports errors, and hands over the
 * final key decoded from hex. Messages from the peer are fed back with receivePeerData, which
 * routes them by the session id that generateSecret obtained, so the framework must be connected
 * and generateSecret must succeed first.
 */
package com.huawei.hichain.openapi.speke;

import android.os.RemoteException;

import cafebabe.AbilityInterface;
import cafebabe.StringUtils2;
import cafebabe.HiChainLog;

import com.huawei.hichain.openapi.fwk.HiChainFramework;
import com.huawei.trustcircle.IAuthLifeCircleServer;
import com.huawei.trustcircle.IResultCallback;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpekeKeyAgreement {
    public static final String ALGO_ANY = "any_speke";
    public static final String ALGO_DL_SPEKE = "dl_speke";
    public static final String ALGO_EC_SPEKE_P256 = "ec_speke_p256";
    public static final String ALGO_EC_SPEKE_P256_WITH_PROOF = "ec_speke_p256_with_proof";
    public static final String ALGO_EC_SPEKE_X25519 = "ec_speke_x25519";
    public static final int ERROR_CANCEL = 2;
    public static final int ERROR_ILLEGAL_ARGUMENT = 3;
    public static final int ERROR_ILLEGAL_STATE = 8;
    public static final int ERROR_PEER_DEVICE_INTERRUPTED = 7;
    public static final int ERROR_PIN_NOT_MATCHED = 4;
    public static final int ERROR_PROTOCOL_FAILURE = 5;
    public static final int ERROR_TIMEOUT = 6;
    public static final int ERROR_UNKNOWN = 1;
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_MODEL = "deviceModel";
    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String KEY_USER_ID = "userId";
    /**
     * Fifteen seconds, the value the one-argument generateSecret passes on.
     */
    public static final long TIMEOUT_DEFAULT = 15000;

    public interface KeyAgreeCallback {
        void onError(int errorCode, String message);

        void onSuccess(byte[] sessionKey);

        void toPeerData(byte[] peerData);
    }

    public static class KeyAgreeSession {
        public static final String TAG = "KeyAgreeSession--boom";
        public AbilityInterface mAbility;
        public IAuthLifeCircleServer mAuthLifeCircleServer;
        public KeyAgreeCallback mCallback;
        /**
         * Starts at 1 and is replaced by the id returned from startAgreeSession.
         */
        public long mIdentity = 1;
        public byte[] mPinCode;

        private KeyAgreeSession(byte[] pinCode, AbilityInterface abilityInterface) {
            this.mPinCode = pinCode;
            this.mAbility = abilityInterface;
        }

        /**
         * Clearing mCallback lets generateSecret run again; the binder callback keeps its own
         * reference to the original callback and can still deliver events to it.
         */
        public void cancel() {
            this.mCallback = null;
        }

        /**
         * Equality and hashCode depend only on mIdentity, so two sessions not yet started both
         * hold 1 and compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof KeyAgreeSession)) {
                return false;
            }
            if (((KeyAgreeSession) obj).getIdentity() == getIdentity()) {
                return true;
            }
            return false;
        }

        public boolean generateSecret(final KeyAgreeCallback keyAgreeCallback) throws IllegalStateException {
            return generateSecret(keyAgreeCallback, 15000);
        }

        public boolean generateSecret(final KeyAgreeCallback keyAgreeCallback, long timeoutMillis) throws IllegalStateException {
            // A stored callback means a session is already in progress, so the call returns false.
            if (this.mCallback != null) {
                return false;
            }
            if (keyAgreeCallback == null) {
                return false;
            }
            // Assigned before the ability check, so after the exception below the callback stays
            // stored and later calls return false until cancel.
            this.mCallback = keyAgreeCallback;
            AbilityInterface abilityInterface = this.mAbility;
            if (abilityInterface == null) {
                throw new IllegalStateException("Service not created!");
            }
            IResultCallback.Stub resultCallback = new IResultCallback.Stub() {
                @Override
                public void onError(int errorCode) throws RemoteException {
                    HiChainLog.info(KeyAgreeSession.TAG, "onError" + errorCode);
                    // The remote error code is passed unchanged, with a null message.
                    keyAgreeCallback.onError(errorCode, null);
                }

                @Override
                public void onProgress(byte[] peerData) throws RemoteException {
                    HiChainLog.info(KeyAgreeSession.TAG, "onProgress");
                    keyAgreeCallback.toPeerData(peerData);
                }

                @Override
                public void onSuccess(String result) throws RemoteException {
                    try {
                        // The result must be JSON holding a hex "sessionKey"; on a parse failure
                        // it is only logged and the caller gets neither onSuccess nor onError.
                        keyAgreeCallback.onSuccess(SpekeKeyAgreement.hexToByte(new JSONObject(result).getString("sessionKey")));
                    } catch (JSONException unused) {
                        HiChainLog.error(KeyAgreeSession.TAG, "JSONException happen");
                    }
                }
            };
            try {
                // Only a positive id counts as started; any id is still stored, e.g. -1 leaves
                // mIdentity at -1, clears the callback and returns false.
                if ((this.mIdentity = abilityInterface.startAgreeSession(this.mPinCode, null, resultCallback)) > 0) {
                    return true;
                }
                this.mCallback = null;
                return false;
            } catch (RemoteException unused) {
                this.mCallback = null;
                return false;
            }
        }

        public long getIdentity() {
            return this.mIdentity;
        }

        @Override
        public int hashCode() {
            // Truncates the long id, e.g. 0x100000002 hashes to 2.
            return (int) this.mIdentity;
        }

        /**
         * The IllegalStateException is thrown inside the try block, but it is not a
         * RemoteException, so it still reaches the caller; remote failures are reported to the
         * stored callback as ERROR_UNKNOWN.
         */
        public void receivePeerData(byte[] peerData) throws IllegalStateException {
            try {
                HiChainLog.info(TAG, "receivePeerData" + this.mIdentity);
                if (this.mAbility != null) {
                    // Routed by mIdentity, so before a successful generateSecret this targets the
                    // initial id 1 or a failed id.
                    this.mAbility.processAgreeSession(this.mIdentity, peerData);
                    return;
                }
                throw new IllegalStateException("Service not created!");
            } catch (RemoteException unused) {
                KeyAgreeCallback callback = this.mCallback;
                if (callback != null) {
                    callback.onError(ERROR_UNKNOWN, null);
                }
            }
        }

        @Override
        public String toString() {
            return StringUtils2.appendLong(StringUtils2.newBuilder("KeyAgreeSession { id = "), this.mIdentity, " }");
        }
    }

    public static KeyAgreeSession createSessionAsClient(byte[] pinCode, String userId) throws NoSuchAlgorithmException, IllegalStateException {
        return createSessionAsClient(pinCode, userId, ALGO_ANY);
    }

    public static KeyAgreeSession createSessionAsClient(byte[] pinCode, String userId, String algorithm) throws NoSuchAlgorithmException, IllegalStateException {
        // Null PIN or algorithm returns null instead of throwing; userId is not checked or used.
        if (pinCode == null || algorithm == null) {
            return null;
        }
        if (algorithm.equals(ALGO_ANY) || algorithm.equals(ALGO_DL_SPEKE) || algorithm.equals(ALGO_EC_SPEKE_P256) || algorithm.equals(ALGO_EC_SPEKE_P256_WITH_PROOF) || algorithm.equals(ALGO_EC_SPEKE_X25519)) {
            // getInstance(null) only returns an existing framework; if none was built this throws
            // NullPointerException, and an unconnected framework yields a null interface that
            // makes generateSecret throw.
            return new KeyAgreeSession(pinCode, HiChainFramework.getInstance(null).getAbilityInterface());
        }
        throw new NoSuchAlgorithmException(StringUtils2.concat("No such algorithm : ", algorithm));
    }

    // Decodes a hex string, two characters per byte.
    public static byte[] hexToByte(String hex) {
        // An odd trailing character is dropped, e.g. "abc" gives one byte.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int highIndex = i * 2;
            int lowIndex = highIndex + 1;
            // Integer.decode reads "0xff" as 255, and byteValue wraps it to -1; a non-hex
            // character throws NumberFormatException.
            bytes[i] = Integer.decode("0x" + hex.substring(highIndex, lowIndex) + hex.substring(lowIndex, lowIndex + 1)).byteValue();
        }
        return bytes;
    }
}
