/*
 * Builds AdvancedButtonWidget from custom attributes and checks the fields its constructor fills
 * and how setIsOpen and setConnectState change them. widget() supplies the label text, an icon,
 * the update mark and, optionally, a closed-state icon. Opening shows the status row with the
 * enabled text and the regular icon, and limits the label to one line. Closing hides the status,
 * shows the closed icon (none if it was not given) and allows two label lines. A disconnected
 * device drops alpha to 0.38 and leaves the card neither enabled nor clickable; reconnecting
 * restores alpha 1, and a click on the card reaches the widget's listener.
 */
package com.huawei.perrier.support.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.huawei.perrier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AdvancedButtonWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The drawable attributes point at platform star drawables, so no app image is needed. The
     * closed icon is added only when asked for, to test both cases.
     */
    private AdvancedButtonWidget widget(boolean closeIcon) {
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fiji_fText, "Noise control")
            .addAttribute(R.attr.fiji_fIcon, "@android:drawable/star_on")
            .addAttribute(R.attr.fiji_isShowUpdate, "true");
        if (closeIcon) {
            attrs.addAttribute(R.attr.fiji_fCloseIcon, "@android:drawable/star_off");
        }
        return new AdvancedButtonWidget(context, attrs.build());
    }

    @Test
    public void attributesGiveLabelIconAndUpdateMark() {
        AdvancedButtonWidget widget = widget(true);
        assertEquals("Noise control", widget.labelView.getText().toString());
        assertNotNull(widget.iconDrawable);
        assertNotNull(widget.closeIconDrawable);
        // The logo first shows the same drawable object as iconDrawable, not a copy.
        assertSame(widget.iconDrawable, widget.logoView.getDrawable());
        assertEquals(View.VISIBLE, widget.updateView.getVisibility());
        // Without an attribute set, the update mark is GONE.
        assertEquals(View.GONE, new AdvancedButtonWidget(context).updateView.getVisibility());
    }

    @Test
    public void openShowsTheEnabledStatusAndClosedSwapsToTheClosedIcon() {
        AdvancedButtonWidget widget = widget(true);
        widget.setIsOpen(false);
        assertEquals(View.GONE, widget.statusView.getVisibility());
        assertSame(widget.closeIconDrawable, widget.logoView.getDrawable());
        assertEquals(2, widget.labelView.getMaxLines());

        widget.setIsOpen(true);
        assertEquals(View.VISIBLE, widget.statusView.getVisibility());
        assertEquals(context.getString(R.string.fiji_sub_title_enable), widget.statusView.getText().toString());
        assertSame(widget.iconDrawable, widget.logoView.getDrawable());
        assertEquals(1, widget.labelView.getMaxLines());

        AdvancedButtonWidget noCloseIcon = widget(false);
        noCloseIcon.setIsOpen(false);
        // With no closed icon, the closed state leaves the logo empty rather than falling back to
        // the open icon.
        assertNull(noCloseIcon.logoView.getDrawable());
    }

    @Test
    public void aDisconnectedDeviceDimsTheWidgetAndItsCardTakesNoClicks() {
        AdvancedButtonWidget widget = widget(true);
        boolean[] clicked = new boolean[1];
        widget.setOnClickListener(v -> clicked[0] = true);

        widget.setConnectState(false);
        // The exact 0.38 alpha is compared with zero tolerance.
        assertEquals(0.38f, widget.getAlpha(), 0f);
        assertFalse(widget.cardView.isEnabled());
        assertFalse(widget.cardView.isClickable());

        widget.setConnectState(true);
        assertEquals(1f, widget.getAlpha(), 0f);
        assertTrue(widget.cardView.isClickable());
        // performClick returns true only when a listener handles the click; here the click on the
        // card reaches the listener set on the widget itself.
        assertTrue(widget.cardView.performClick());
        assertTrue(clicked[0]);
    }
}
