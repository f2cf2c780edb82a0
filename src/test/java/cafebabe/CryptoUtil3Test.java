/*
 * Checks two parts of the crypto utility under Robolectric. AES-GCM sealing under a session key
 * prepends the IV and appends the tag, and decrypt gives an empty array for a wrong key, an
 * altered byte or input cut to the IV. SPEKE negotiation reports failure through its callback when
 * the key agreement service is missing. After that failure it ignores later peer data, cancel and
 * release.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.huawei.smarthome.SmartHomeApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CryptoUtil3Test {
    @Test
    public void aPayloadEncryptedUnderTheSessionKeyDecryptsOnlyUnderIt() {
        byte[] raw = new byte[16];
        // Sixteen bytes make an AES-128 key.
        Arrays.fill(raw, (byte) 0x5a);
        Object sessionKey = new SecretKeySpec(raw, "AES");
        byte[] payload = "{\"ssid\":\"home\",\"password\":\"p@ss\"}".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = CryptoUtil3.encrypt(sessionKey, payload);
        // 12 bytes of IV, the cipher text and a 16-byte GCM tag
        assertEquals(12 + payload.length + 16, sealed.length);
        // Two seals of the same payload differ, so the IV changes from call to call.
        assertFalse(Arrays.equals(sealed, CryptoUtil3.encrypt(sessionKey, payload)));
        assertArrayEquals(payload, CryptoUtil3.decrypt(sessionKey, sealed));

        raw[0] = 0x5b;
        // Changing one key byte makes the tag check fail, which decrypt reports as an empty array
        // rather than an exception.
        assertEquals(0, CryptoUtil3.decrypt(new SecretKeySpec(raw, "AES"), sealed).length);
        byte[] tampered = sealed.clone();
        // Byte 20 lies past the 12-byte IV, inside the cipher text, so flipping its low bit must
        // fail authentication.
        tampered[20] ^= 1;
        assertEquals(0, CryptoUtil3.decrypt(sessionKey, tampered).length);
        // Only the IV is left here, with no cipher text or tag.
        assertEquals(0, CryptoUtil3.decrypt(sessionKey, Arrays.copyOf(sealed, 12)).length);
        // no agreed key (the negotiation failed): nothing is encrypted
        assertEquals(0, CryptoUtil3.encrypt(null, payload).length);
        // A String in place of a key object also gives an empty array.
        assertEquals(0, CryptoUtil3.encrypt("key", payload).length);
    }

    @Test
    public void aNegotiationWithoutTheKeyAgreementServiceAnswersTheFailure() {
        List<String> heard = new ArrayList<>();
        SpekeCallback3 callback = new SpekeCallback3() {
            @Override
            public void toPeerData(JSONObject request) {
                heard.add("toPeer");
            }

            @Override
            public void onSuccess(Object result) {
                heard.add("success");
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                heard.add("failure " + errorCode);
            }
        };

        // A handle comes back non-null even though the failure is already reported by the time the
        // call returns.
        String handle = CryptoUtil3.negotiateSpeke(0, "12345678", "dev-1", callback);
        assertNotNull(handle);
        // Exactly one failure with code -1 is heard, and toPeerData is never called.
        assertEquals(Arrays.asList("failure -1"), heard);
        // the device's late reply and a cancel find no negotiation and change nothing
        CryptoUtil3.processPeerData(0, "dev-1", new JSONObject());
        CryptoUtil3.cancelNegotiateSpeke(0, handle);
        CryptoUtil3.release();
        assertEquals(Arrays.asList("failure -1"), heard);
    }
}
