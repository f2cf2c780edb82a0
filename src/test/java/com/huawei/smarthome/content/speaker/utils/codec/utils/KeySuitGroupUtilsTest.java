/*
 * Checks which KeySuitGroup values checkKeySuitGroup accepts. A group needs a non-empty id and a
 * non-null, non-empty suit list, and every suit must be non-null, have a version of at least 100
 * and carry non-empty cipher data. The helpers build groups from varargs, and the refusal helper
 * matches the exception message.
 */
package com.huawei.smarthome.content.speaker.utils.codec.utils;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.codec.bean.KeySuit;
import com.huawei.smarthome.content.speaker.utils.codec.bean.KeySuitGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class KeySuitGroupUtilsTest {
    private static KeySuit suit(int version, String data) {
        KeySuit suit = new KeySuit();
        suit.setVersion(version);
        suit.setCipherDataStr(data);
        return suit;
    }

    private static KeySuitGroup group(String id, KeySuit... suits) {
        KeySuitGroup group = new KeySuitGroup();
        group.setKeySuitId(id);
        // A null varargs array becomes a null list, so the null-list case can be tested beside the
        // empty-list case.
        group.setKeySuits(suits == null ? null : new ArrayList<>(Arrays.asList(suits)));
        return group;
    }

    private static void assertRefused(String reason, KeySuitGroup group) {
        try {
            KeySuitGroupUtils.checkKeySuitGroup(group);
            fail(reason);
        } catch (CipherServiceException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains(reason));
        }
    }

    @Test
    public void aGroupNeedsAnIdAndOnlyKeySuitsFromVersion100WithData() throws CipherServiceException {
        // Accepted: version 100 sits exactly at the lowest allowed version, and the cipher data is
        // only checked for being non-empty, so x passes as well as a five-part string.
        KeySuitGroupUtils.checkKeySuitGroup(group("work", suit(100, "a:b:c:d:e"), suit(250, "x")));

        assertRefused("keySuitGroup is null", null);
        assertRefused("keySuitId is Empty", group("", suit(100, "x")));
        assertRefused("keySuits is Empty", group("work", (KeySuit[]) null));
        assertRefused("keySuits is Empty", group("work"));
        // one bad suit anywhere in the list refuses the whole group
        assertRefused("less than MIN_KEY_SUIT_VERSION", group("work", suit(100, "x"), suit(99, "x")));
        assertRefused("cipherDataStr is empty", group("work", suit(101, "x"), suit(101, "")));
        // A null entry after a valid suit is refused by its own message rather than by a
        // NullPointerException.
        assertRefused("keySuit is null", group("work", suit(101, "x"), null));
    }
}
