/*
 * Checks that every discovery ViewType's view id maps to a CardRadio constant named after it, and
 * that unmatched ids map to DEFAULT.
 */
package com.huawei.hiscenario.multiscreen;

import static org.junit.Assert.assertEquals;

import com.huawei.hiscenario.ui.bean.discovery.ViewType;

import org.junit.Test;

public class CardRadioTest {
    @Test
    public void eachDiscoveryCardsViewIdFindsTheColumnsAndRatioOfItsOwnKind() {
        for (ViewType type : ViewType.values()) {
            // The mapping follows a naming rule: the ViewType's name plus "_RADIO", e.g. a type X
            // maps to X_RADIO.
            assertEquals(type.name() + "_RADIO", CardRadio.getCardRadio(type.getViewId()).name());
        }
        assertEquals(CardRadio.SCENARIO_CARD_MIX, CardRadio.getCardRadio(0));
        // Ids 8 and -1 match no entry, so both fall back to DEFAULT, which has one pad column.
        assertEquals(CardRadio.DEFAULT, CardRadio.getCardRadio(8));
        assertEquals(CardRadio.DEFAULT, CardRadio.getCardRadio(-1));
        assertEquals(1, CardRadio.getCardRadio(8).getPadColumnNum());
    }
}
