/*
 * Holds the state of one secure session: its id, peer, step, counter, and the send and receive
 * keys.
 */
package cafebabe;

import androidx.annotation.NonNull;

/**
 * 安全会话
 *
 */
public final class SecureSession {
    public int step;

    public String sessionId;

    public PeerInfo peer;

    public int counter;

    public byte[] sendKey;

    public byte[] receiveKey;

    public SecureSession(@NonNull String session) {
        sessionId = session;
    }

    /**
     * Returns a copy of the key, or an empty array when none is set, so callers never get null or
     * the stored array itself.
     */
    public final byte[] getSendKey() {
        if (sendKey == null) {
            return new byte[0];
        }
        return sendKey.clone();
    }

    /**
     * Same copy-or-empty rule as getSendKey, applied to the receive key.
     */
    public final byte[] getReceiveKey() {
        if (receiveKey == null) {
            return new byte[0];
        }
        return receiveKey.clone();
    }
}
