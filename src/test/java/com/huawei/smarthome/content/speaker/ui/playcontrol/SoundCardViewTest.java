/*
 * Builds a sound card from XML attributes that set its text and its selected state, then checks
 * the name and the radio icon. It then turns the selection off and taps both the mark and the card
 * image.
 */
package com.huawei.smarthome.content.speaker.ui.playcontrol;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SoundCardViewTest {
    @Test
    public void aCardFromXmlShowsItsNameAndStateAndTapsCarryItsTag() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.text, "Surround")
            .addAttribute(R.attr.selected, "true")
            .build();
        SoundCardView card = new SoundCardView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals("Surround", card.mNameTv.getText().toString());
        // getCreatedFromResId tells which drawable resource the image shows: the on icon while
        // selected, the off icon after setCardSelect(false).
        assertEquals(R.drawable.content_speaker_ic_radiobtn_on,
            shadowOf(card.mSelectIv.getDrawable()).getCreatedFromResId());

        card.setCardSelect(false);
        assertEquals(R.drawable.content_speaker_ic_radiobtn_off,
            shadowOf(card.mSelectIv.getDrawable()).getCreatedFromResId());

        Object[] tapped = new Object[2];
        // The listener stores the tapped view's tag, in slot 0 for the mark and slot 1 for any
        // other view.
        card.setSelectClickListener(v -> tapped[v == card.mSelectIv ? 0 : 1] = v.getTag());
        card.setTag("effect-3");
        card.mSelectIv.performClick();
        card.mImageCard.performClick();
        // assertSame shows that the very tag object set on the card reaches the listener from both
        // taps.
        assertSame("effect-3", tapped[0]);
        assertSame("effect-3", tapped[1]);
    }
}
