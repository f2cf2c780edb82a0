/*
 * Checks that FeedFormatEntity.clone gives the copy its own button lists holding new button
 * objects, drops null entries, and leaves an unset list null. Changing a button or clearing a list
 * on the copy must leave the original card unchanged.
 */
package com.huawei.smarthome.common.entity.entity.model.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class FeedFormatEntityTest {
    private static FeedButtonEntity button(String action) {
        FeedButtonEntity button = new FeedButtonEntity();
        button.setAction(action);
        return button;
    }

    @Test
    public void aCloneOwnsItsButtonListsAndSkipsNullButtons() throws Exception {
        FeedFormatEntity card = new FeedFormatEntity();
        card.setTitle("Filter");
        // The null in the middle is dropped, so the copy holds two buttons and "close" moves to
        // index 1.
        card.setButtons(new ArrayList<>(Arrays.asList(button("open"), null, button("close"))));
        // A list holding only null becomes an empty list in the copy, not null.
        card.setMoreButtons(new ArrayList<>(Arrays.asList((FeedButtonEntity) null)));
        card.setDigitals(new ArrayList<>(Arrays.asList(button("pm25"))));

        FeedFormatEntity copy = card.clone();
        copy.getButtons().get(0).setAction("changed");
        // Clearing the copy's digitals leaves the original with one entry, so the list itself is
        // new and not shared.
        copy.getDigitals().clear();

        assertEquals("Filter", copy.getTitle());
        assertEquals(2, copy.getButtons().size());
        assertEquals("close", copy.getButtons().get(1).getAction());
        assertNotSame(card.getButtons().get(0), copy.getButtons().get(0));
        assertEquals("open", card.getButtons().get(0).getAction());
        assertEquals(0, copy.getMoreButtons().size());
        assertEquals(1, card.getDigitals().size());
        // A card whose buttons were never set clones to null buttons, not an empty list.
        assertNull(new FeedFormatEntity().clone().getButtons());
    }
}
