/*
 * Checks that each Toggle value carries two separate flags: on or off, and whether it was set by
 * hand.
 */
package com.huawei.hiscenario.ui.bean.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hiscenario.ui.bean.mine.IMineCard.Toggle;

import org.junit.Test;

public class IMineCardTest {
    @Test
    public void aSceneSwitchIsOnWhetherSetByTheCloudOrByHandAndRemembersWhichItWas() {
        // Both ON values report on, whatever their source; both BY_HAND values report by hand,
        // whatever their state.
        assertTrue(Toggle.TOGGLE_ON.isOn());
        assertTrue(Toggle.TOGGLE_ON_BY_HAND.isOn());
        assertFalse(Toggle.TOGGLE_OFF.isOn());
        assertFalse(Toggle.TOGGLE_OFF_BY_HAND.isOn());

        assertTrue(Toggle.TOGGLE_ON_BY_HAND.isByHand());
        assertTrue(Toggle.TOGGLE_OFF_BY_HAND.isByHand());
        assertFalse(Toggle.TOGGLE_ON.isByHand());
        assertFalse(Toggle.TOGGLE_OFF.isByHand());
    }
}
