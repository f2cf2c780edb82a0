/*
 * Builds RadioButtonTextView rows either from code alone or from Robolectric attribute sets. It
 * checks the title, id, checked state, subtitle, divider visibility and container height that the
 * constructor derives from them.
 */
package com.huawei.perrier.support.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.huawei.perrier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RadioButtonTextViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aRowWithoutAttributesIsAnUncheckedNotSetRowWithADividerAndNoSubtitle() {
        // With no attribute set, the title falls back to the not_set string, the subtitle is
        // hidden, the divider shows and the row is unchecked.
        RadioButtonTextView row = new RadioButtonTextView(context);
        assertEquals(context.getString(R.string.not_set), row.checkNameView.getText().toString());
        assertEquals(View.GONE, row.checkSubNameView.getVisibility());
        assertEquals(View.VISIBLE, row.dividingLine.getVisibility());
        assertFalse(row.getChecked());
    }

    @Test
    public void layoutAttributesSetTitleIdCheckAndDivider() {
        RadioButtonTextView row = new RadioButtonTextView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.check_name, "English")
            .addAttribute(R.attr.check_id, "3")
            .addAttribute(R.attr.check_state, "true")
            .addAttribute(R.attr.isShow_dividing, "false")
            .build());
        assertEquals("English", row.checkNameView.getText().toString());
        assertEquals(3, row.getCheckId());
        assertTrue(row.getChecked());
        assertTrue(row.getRadiobtn().isSelected());
        assertEquals(View.GONE, row.dividingLine.getVisibility());
    }

    @Test
    public void aSubtitleAttributeShowsItAndMakesTheRowAListItemHigh() {
        RadioButtonTextView row = new RadioButtonTextView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.check_sub_name, "Recommended")
            .build());
        assertEquals(View.VISIBLE, row.checkSubNameView.getVisibility());
        assertEquals("Recommended", row.checkSubNameView.getText().toString());
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.base_list_item_height),
            row.container.getLayoutParams().height);
    }
}
