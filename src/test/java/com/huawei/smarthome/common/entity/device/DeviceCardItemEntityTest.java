/*
 * Pins down how DeviceCardItemEntity reads its quick-menu state from a QuickMenuShowEntity. With
 * no menu the card reports unsupported, off and empty text, and an openStatus of -1 also reads as
 * unsupported. Of the tested values, 0 and 1 read as supported, and only 1 reads as on. The menu
 * is changed after it is attached to the card, so the card reads the attached object, not a copy
 * taken when it was set.
 */
package com.huawei.smarthome.common.entity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hilink.framework.kit.entity.QuickMenuShowEntity;

import org.junit.Test;

public class DeviceCardItemEntityTest {
    @Test
    public void quickMenuIsSupportedUnlessAbsentOrMinusOneAndOnOnlyWhenOpenStatusIsOne() {
        DeviceCardItemEntity card = new DeviceCardItemEntity();
        assertFalse(card.isSupportQuickMenu());
        assertFalse(card.isQuickMenuOn());
        assertEquals("", card.getQuickMenuText());

        QuickMenuShowEntity menu = new QuickMenuShowEntity();
        menu.setText("Light");
        card.setQuickMenuInfo(menu);
        // The text is set before the status, so even an unsupported menu still gives its text
        // back.
        menu.setOpenStatus(-1);
        assertFalse(card.isSupportQuickMenu());
        assertFalse(card.isQuickMenuOn());
        assertEquals("Light", card.getQuickMenuText());

        menu.setOpenStatus(0);
        assertTrue(card.isSupportQuickMenu());
        assertFalse(card.isQuickMenuOn());

        menu.setOpenStatus(1);
        assertTrue(card.isSupportQuickMenu());
        assertTrue(card.isQuickMenuOn());
    }
}
