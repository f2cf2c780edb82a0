/*
 * Checks that PlaylistAdapter's convert binds a KeyVal item to a row: the value goes into the name
 * text view, and the selected flag sets the radio button. One hand-built row and one
 * BaseViewHolder are reused for several items, so each call must overwrite what the previous one
 * left.
 */
package com.huawei.wisescenario.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.KeyVal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaylistAdapterTest {
    /**
     * Builds one playlist item. The name gets an "id-" prefix so it differs from the value, which
     * lets the text checks show that the value, not the name, is displayed; selected may be null
     * for an unknown selection.
     */
    private static KeyVal song(String value, Boolean selected) {
        KeyVal keyVal = new KeyVal();
        keyVal.setName("id-" + value);
        keyVal.setValue(value);
        keyVal.setIsSelected(selected);
        return keyVal;
    }

    @Test
    public void aRowShowsTheValueAndItsSelectionAndAnUnknownSelectionClearsTheRadio() {
        Context context = RuntimeEnvironment.getApplication();
        // The row carries only the tv_name and radioButton ids, so convert can reach its views
        // only through those ids.
        LinearLayout row = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setId(R.id.tv_name);
        RadioButton radio = new RadioButton(context);
        radio.setId(R.id.radioButton);
        row.addView(name);
        row.addView(radio);
        BaseViewHolder holder = new BaseViewHolder(row);
        PlaylistAdapter adapter = new PlaylistAdapter();

        adapter.convert(holder, song("Morning", true));
        assertEquals("Morning", name.getText().toString());
        assertTrue(radio.isChecked());

        adapter.convert(holder, song("Evening", false));
        assertEquals("Evening", name.getText().toString());
        assertFalse(radio.isChecked());

        // The radio is checked by hand first, so the null case shows that convert clears it rather
        // than just leaving it unchecked.
        radio.setChecked(true);
        adapter.convert(holder, song("Night", null));
        assertEquals("Night", name.getText().toString());
        assertFalse(radio.isChecked());

        // A null item leaves the last text, "Night", in place, so convert skips binding without
        // throwing.
        adapter.convert(holder, null);
        assertEquals("Night", name.getText().toString());
    }
}
