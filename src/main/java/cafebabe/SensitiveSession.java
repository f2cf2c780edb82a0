package cafebabe;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.SecurityCipher;

/**
 * The end-to-end session with one device: this phone's role in it, the user it was set up for and
 * the cipher that signs and checks its commands.
 */
public class SensitiveSession {
    public final int role;
    public final String userId;
    public final SecurityCipher cipher;

    public SensitiveSession(int role, String userId, SecurityCipher cipher) {
        this.role = role;
        this.userId = userId;
        this.cipher = cipher;
    }
}
