/*
 * Checks the lookup from item-type numbers to CardType constants, including the unknown case and a
 * round trip for every constant.
 */
package com.huawei.hiscenario.ui.bean.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CardTypeTest {
    @Test
    public void theCloudsItemTypeNumberFindsItsCardAndUnknownNumbersFindNone() {
        assertEquals(CardType.MIXED, CardType.getValue(0));
        assertEquals(CardType.MANUAL, CardType.getValue(1));
        assertEquals(CardType.AUTO, CardType.getValue(3));
        assertEquals(CardType.SCENE_DATA_SYNC_TIPS, CardType.getValue(6));
        // -1 is a real entry and maps to DUMMY, while 7 matches no constant and returns null
        // rather than a default.
        assertEquals(CardType.DUMMY, CardType.getValue(-1));
        assertNull(CardType.getValue(7));
        for (CardType type : CardType.values()) {
            // Each constant's own number must look up that same constant, so no two constants may
            // share a number.
            assertEquals(type, CardType.getValue(type.getValue()));
        }
    }
}
