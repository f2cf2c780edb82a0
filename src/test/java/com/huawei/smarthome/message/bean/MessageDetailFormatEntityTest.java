/*
 * Round-trips a message detail through an Android Parcel. Every field set before writing,
 * including those of the nested rich entity, must read back equal, while the poor entity that was
 * never set must read back null.
 */
package com.huawei.smarthome.message.bean;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MessageDetailFormatEntityTest {
    @Test
    public void aMessageDetailCrossesAParcelWithItsRichTextAndNoPlainText() {
        MessageDetailRichEntity rich = new MessageDetailRichEntity(null);
        rich.setTitle("Door opened");
        rich.setDescription("Front door at 08:00");
        rich.setAction("open_camera");
        MessageDetailFormatEntity detail = new MessageDetailFormatEntity(null);
        detail.setPicUrl("pic.png");
        detail.setMessageType("alarm");
        detail.setContentType("rich");
        detail.setRichEntity(rich);

        Parcel parcel = Parcel.obtain();
        detail.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so the parcel is rewound before
        // CREATOR reads from it.
        parcel.setDataPosition(0);
        MessageDetailFormatEntity copy = MessageDetailFormatEntity.CREATOR.createFromParcel(parcel);
        // The copy already holds the values it read, so the parcel can be recycled before the
        // asserts.
        parcel.recycle();

        assertEquals("pic.png", copy.getPicUrl());
        assertEquals("alarm", copy.getMessageType());
        assertEquals("rich", copy.getContentType());
        assertEquals("Door opened", copy.getRichEntity().getTitle());
        assertEquals("Front door at 08:00", copy.getRichEntity().getDescription());
        assertEquals("open_camera", copy.getRichEntity().getAction());
        // The poor entity was never set, so it must still be null after the round trip and not
        // come back as an empty object.
        assertNull(copy.getPoorEntity());
    }
}
