/*
 * Runs ListUtil2 against the push SDK classes under Robolectric. The tests cover saving and
 * reading the account, building the secure uninstall message, encrypting and decoding push
 * containers, applying server-sent local info to PushSettings, and saving typed custom config into
 * PushPrefs. setUp and tearDown manage two pieces of process-wide state for every test: the cached
 * ListUtil2.account, cleared both times, and an SDK field that the encryption test overwrites,
 * saved first and written back afterwards. Messages are encoded and decoded through PayloadCodec,
 * so the tests check the bytes that would be sent as well as the objects built.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.xiaomi.push.hf;
import com.xiaomi.push.hq;
import com.xiaomi.push.hw;
import com.xiaomi.push.ib;
import com.xiaomi.push.ic;
import com.xiaomi.push.ie;
import com.xiaomi.push.iq;
import com.xiaomi.push.iv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ListUtil2Test {
    private Context context;

    private String savedSecret;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Saved so tearDown can write it back, because the encryption test replaces it with its
        // own Base64 key and later with an empty string.
        savedSecret = com.xiaomi.mipush.sdk.b.a_6(context).b.d;
        // Cleared so getAccount cannot answer from an account cached by an earlier test.
        ListUtil2.account = null;
    }

    @After
    public void tearDown() {
        com.xiaomi.mipush.sdk.b.a_6(context).b.d = savedSecret;
        ListUtil2.account = null;
    }

    /**
     * Builds the notification that the container tests encode; the non-ASCII extra value lets the
     * encrypted round trip show that characters outside ASCII survive.
     */
    private static ie notification(String appId, String packageName, String id) {
        ie message = new ie();
        message.b(packageName);
        message.c("package uninstalled");
        message.a(id);
        Map<String, String> extra = new HashMap<>();
        extra.put("extra_help_aw_info", "läuft");
        message.a(extra);
        return message;
    }

    @Test
    public void accountKeptAtRegistrationAddressesTheSecureMessage() throws Exception {
        PushClientConfig registered = new PushClientConfig("1001@xiaomi.com/anAbCdEf", "tok", "sec",
                "2882303761517", "5601", "com.huawei.smarthome", 1);
        // Written to preferences, so getAccount and every message built from the account carry
        // each field of this config.
        ListUtil2.saveAccount(context, registered);

        // Read back from the preferences, not from the cache.
        PushClientConfig account = ListUtil2.getAccount(context);
        assertEquals(registered.uuid, account.uuid);
        assertEquals("tok", account.token);
        assertEquals("sec", account.security);
        assertEquals("2882303761517", account.appId);
        assertEquals("5601", account.appToken);
        assertEquals("com.huawei.smarthome", account.packageName);
        assertEquals(1, account.envType);

        // The container is built from the package name and app id alone; the account passed to
        // buildSecMessage supplies the user, the resource and the security.
        ib container = ListUtil2.buildUninstallMessage("com.huawei.smarthome", "2882303761517");
        CompressedPacket packet = ListUtil2.buildSecMessage(account, container);
        assertNotNull(packet);
        assertEquals(5, packet.header.channel);
        assertEquals(registered.uuid, packet.header.userId);
        assertEquals("SECMSG", packet.header.command);
        // The packet carries the account's security and package name as its own fields, next to
        // the encoded payload.
        assertEquals("sec", packet.security);
        assertEquals("com.huawei.smarthome", packet.source);

        // The bytes sent decode to the container, addressed to the account's user and resource,
        // and its payload to the notification.
        ib sent = new ib();
        // The packet payload holds the encoded container, and the container's own payload holds
        // the notification, so decoding happens twice.
        PayloadCodec.decodeMessage(sent, packet.getPayload());
        assertEquals(hf.Notification, sent.a());
        assertEquals("com.huawei.smarthome", sent.b());
        assertEquals("2882303761517", sent.d_5);
        // The uuid is split: the part before '@' gives "1001" and the part after '/' gives
        // "anAbCdEf", while the packet header keeps the whole uuid.
        assertEquals("1001", sent.a_9.a_7);
        assertEquals("anAbCdEf", sent.a_9.c_4);
        assertEquals(5L, sent.a_9.a_9);
        ie body = new ie();
        PayloadCodec.decodeMessage(body, sent.a_12());
        assertEquals("2882303761517", body.b_3);
        assertEquals("package uninstalled", body.d_4);
        assertFalse(body.e_2);

        // An account without its security is no account.
        ListUtil2.account = null;
        // commit writes synchronously, so the next getAccount, with the cache already cleared,
        // finds the preferences without that key.
        context.getSharedPreferences("mipush_account", 0).edit().remove("security").commit();
        assertNull(ListUtil2.getAccount(context));
    }

    @Test
    public void encryptedPushMessageDecodesBackWithTheRegistrationSecret() throws Exception {
        byte[] key = new byte[16];
        for (int i = 0; i < key.length; i++) {
            // A fixed key computed as i * 7 + 3, so every run encrypts with the same secret.
            key[i] = (byte) (i * 7 + 3);
        }
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        com.xiaomi.mipush.sdk.b.a_6(context).b.d = Base64.encodeToString(key, Base64.NO_WRAP);
        ie message = notification("2882303761517", "com.huawei.smarthome", "msg-1");

        ib container = ListUtil2.buildContextMessage(context, message, hf.Notification);
        assertNotNull(container);
        assertTrue(container.c_5);
        // ISO-8859-1 maps each byte to exactly one char, so any payload converts without
        // replacement and contains() scans the raw bytes for the plaintext.
        String wire = new String(container.a_12(), StandardCharsets.ISO_8859_1);
        assertFalse(wire.contains("package uninstalled"));
        // An encrypted payload is not decoded in place.
        assertNull(ListUtil2.parsePushMessage(context, container));

        // decodeMessage decrypts with whatever secret is currently set, so it succeeds only while
        // that secret matches the one buildContextMessage used.
        iq decoded = ListUtil2.decodeMessage(context, container);
        assertTrue(decoded instanceof ie);
        ie back = (ie) decoded;
        assertEquals("com.huawei.smarthome", back.b_3);
        assertEquals("package uninstalled", back.d_4);
        assertEquals("msg-1", back.a_5);
        assertEquals("läuft", back.a_7().get("extra_help_aw_info"));

        // Another secret fails as the decryption failure the receivers tell apart.
        key[0] ^= 1;
        // Flipping one bit of the first key byte is enough to make the secret differ.
        com.xiaomi.mipush.sdk.b.a_6(context).b.d = Base64.encodeToString(key, Base64.NO_WRAP);
        // fail throws an AssertionError, which the Exception catch does not swallow. Catching
        // Exception rather than t lets a wrong exception type fail on the instanceof check instead
        // of escaping.
        try {
            ListUtil2.decodeMessage(context, container);
            fail("decoded with another secret");
        } catch (Exception expected) {
            assertTrue(expected instanceof com.xiaomi.mipush.sdk.t);
        }

        // Nothing is built to be sent before registration has made a secret.
        com.xiaomi.mipush.sdk.b.a_6(context).b.d = "";
        assertNull(ListUtil2.buildContextMessage(context, message, hf.Notification));
    }

    @Test
    public void plainContainersDecodeAndBadBytesAreRefused() throws Exception {
        // A plain notification that is no request is decoded as it is, into its answer type.
        ie message = notification("2882303761517", "com.huawei.smarthome", "msg-2");
        ib container = ListUtil2.buildMessageWithFlag("com.huawei.smarthome", "2882303761517", message,
                hf.Notification, false);
        assertFalse(container.c_5);
        iq parsed = ListUtil2.parsePushMessage(context, container);
        assertTrue(parsed instanceof hw);
        assertEquals("package uninstalled", ((hw) parsed).d_4);
        assertTrue(((hw) parsed).f);
        // Here parsePushMessage and decodeMessage give the same hw, unlike the encrypted
        // container, which only decodeMessage can read.
        iq decoded = ListUtil2.decodeMessage(context, container);
        assertTrue(decoded instanceof hw);
        assertEquals("package uninstalled", ((hw) decoded).d_4);

        // Bytes that are no container fail with the decoding error that sendRawMessage reports.
        try {
            // Plain text bytes that do not parse as a container.
            PayloadCodec.decodeMessage(new ib(), "not a container".getBytes(StandardCharsets.UTF_8));
            fail("garbage decoded");
        } catch (iv expected) {
            // A non-null cause shows that the underlying parse error is kept inside iv.
            assertNotNull(expected.getCause());
        }
        try {
            // null input is reported through iv as well; an exception of any other type would
            // escape this catch and fail the test.
            PayloadCodec.decodeMessage(new ib(), null);
            fail("no bytes decoded");
        } catch (iv expected) {
            assertNotNull(expected.getCause());
        }
        // A container whose action type the client does not know fails the same way.
        try {
            // Unlike the two inputs above, this is well-formed JSON, and only its action value is
            // unrecognized.
            PayloadCodec.decodeMessage(new ib(), "{\"a_7\":\"Unknown\"}".getBytes(StandardCharsets.UTF_8));
            fail("unknown action decoded");
        } catch (iv expected) {
            assertNotNull(expected.getCause());
        }
    }

    @Test
    public void localInfoFromTheServerReplacesTheStoredSettings() {
        // The server info carries its settings as a string map under these keys.
        ie info = new ie();
        Map<String, String> values = new HashMap<>();
        values.put("accept_time", "08:00-22:00");
        values.put("aliases", "home,office");
        values.put("topics", "news");
        values.put("user_accounts", "u1");
        info.a(values);
        ListUtil2.applyLocalInfo(context, info);
        // The range arrives with a dash and is stored with a comma in its place.
        assertEquals("08:00,22:00", PushSettings.getAcceptTime(context));
        assertFalse(com.xiaomi.mipush.sdk.b.a_6(context).c);
        assertEquals(new HashSet<>(Arrays.asList("home", "office")), new HashSet<>(PushSettings.getAliases(context)));
        assertEquals(Arrays.asList("news"), PushSettings.getTopics(context));
        assertEquals(Arrays.asList("u1"), PushSettings.getUserAccounts(context));

        // A present key replaces the whole set, an empty one clears it, an absent one keeps it;
        // "00:00-00:00" pauses the pushes.
        values.clear();
        // Only three keys are present this time: aliases is replaced by "car", topics is emptied
        // by "", and user_accounts, absent from the map, keeps "u1".
        values.put("accept_time", "00:00-00:00");
        values.put("aliases", "car");
        values.put("topics", "");
        ListUtil2.applyLocalInfo(context, info);
        assertEquals("00:00,00:00", PushSettings.getAcceptTime(context));
        assertTrue(com.xiaomi.mipush.sdk.b.a_6(context).c);
        assertEquals(Arrays.asList("car"), PushSettings.getAliases(context));
        assertTrue(PushSettings.getTopics(context).isEmpty());
        assertEquals(Arrays.asList("u1"), PushSettings.getUserAccounts(context));

        // An accept time that is no range leaves none set.
        values.clear();
        values.put("accept_time", "always");
        ListUtil2.applyLocalInfo(context, info);
        // "always" is not a dash-separated range, so the stored accept time becomes an empty
        // string rather than keeping "00:00,00:00".
        assertEquals("", PushSettings.getAcceptTime(context));
        com.xiaomi.mipush.sdk.b.a_6(context).a(false);
    }

    /**
     * Builds one config item with its fields set directly. The id becomes the suffix of its
     * "custom_oc_" key.
     */
    private static hq item(int id, int type, String text, long number, boolean clear) {
        hq item = new hq();
        item.a_5 = id;
        item.b_3 = type;
        item.c_3 = text;
        item.d_3 = number;
        item.a_10 = clear;
        return item;
    }

    @Test
    public void customConfigIsSavedByTypeAndTheListenersAreTold() {
        PushPrefs pushPrefs = PushPrefs.getInstance(context);
        SharedPreferences prefs = pushPrefs.prefs;
        // Seeds a stale custom value under 8 for the clear flag to remove, an app value under
        // oc_5, a server value under custom_oc_6, and a String under oc_9 for the type check.
        prefs.edit().clear().putString("custom_oc_8", "old").putInt("oc_5", 3).putInt("custom_oc_6", 4)
                .putString("oc_9", "text").commit();
        // −1 marks the upload way as not yet read, so a 0 after saving shows the listener ran.
        AwakeInfoUploader.getInstance(context).uploadWay = -1;
        pushPrefs.registerListener(new AwakeConfigListener(102, "awake online config", context));

        ic settings = new ic();
        // Type 1 saves the text as a String and type 2 saves the number as a long. Item 8 has the
        // clear flag set, so its old value is removed even though new text is given. Type 99 is
        // unknown, and custom_oc_4 ends up removed.
        settings.a_5 = Arrays.asList(
                item(7, 1, "on", 0L, false),
                item(3, 2, null, 1209600L, false),
                item(8, 1, "new", 0L, true),
                item(4, 99, "unknown type", 0L, false));
        ListUtil2.saveConfigPrefs(pushPrefs, settings);

        assertEquals("on", prefs.getString("custom_oc_7", null));
        assertEquals(1209600L, prefs.getLong("custom_oc_3", 0L));
        assertFalse(prefs.contains("custom_oc_8"));
        assertFalse(prefs.contains("custom_oc_4"));
        // The listener read the upload way again once the change was saved.
        assertEquals(0, AwakeInfoUploader.getInstance(context).uploadWay);

        // The app's own value wins over the server's; a value of another type gives the default.
        assertEquals(3, pushPrefs.getIntConfig("5", 1));
        // With no oc_6 entry, the server's custom_oc_6 value of 4 is used; oc_9 holds a String, so
        // the int read falls back to the default of 1.
        assertEquals(4, pushPrefs.getIntConfig("6", 1));
        assertEquals(1, pushPrefs.getIntConfig("9", 1));
        assertEquals(1, pushPrefs.getIntConfig("absent", 1));
        // Cleared so these keys do not reach later tests that read the same preferences.
        prefs.edit().clear().commit();
    }
}
