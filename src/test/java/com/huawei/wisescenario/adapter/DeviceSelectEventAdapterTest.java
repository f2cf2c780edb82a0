/*
 * Checks DeviceSelectEventAdapter.convert. It writes an item into a row's text view and checks the
 * row's radio button only when the item equals the adapter's deviceLocation. The tests build the
 * row by hand with the ids convert looks up. They then bind matching, non-matching, empty and null
 * items into the same views.
 */
package com.huawei.wisescenario.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceSelectEventAdapterTest {
    @Test
    public void onlyTheRowMatchingTheChosenLocationIsCheckedAndARecycledRowIsCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // convert finds its views by id, so the hand-built row must carry these three ids.
        RelativeLayout row = new RelativeLayout(context);
        row.setId(R.id.relativeLayout_event);
        HwTextView text = new HwTextView(context);
        text.setId(R.id.tv_device_event_item);
        RadioButton radio = new RadioButton(context);
        radio.setId(R.id.radio_event);
        row.addView(text);
        row.addView(radio);
        BaseViewHolder holder = new BaseViewHolder(row);
        DeviceSelectEventAdapter adapter = new DeviceSelectEventAdapter();
        adapter.deviceLocation = "Bedroom";

        adapter.convert(holder, "Bedroom");
        assertEquals("Bedroom", ((TextView) text).getText().toString());
        assertTrue(radio.isChecked());

        // Rebinding the same holder to another item clears the check left by the previous bind.
        adapter.convert(holder, "Kitchen");
        assertEquals("Kitchen", text.getText().toString());
        assertFalse(radio.isChecked());

        adapter.deviceLocation = "";
        // An empty item does not match an empty chosen location, so the radio stays unchecked.
        adapter.convert(holder, "");
        assertEquals("", text.getText().toString());
        assertFalse(radio.isChecked());
        // Binding leaves a click listener on the row.
        assertTrue(row.hasOnClickListeners());
    }

    @Test
    public void aNullItemIsShownEmptyAndUncheckedWhileALocationIsChosen() {
        Context context = RuntimeEnvironment.getApplication();
        RelativeLayout row = new RelativeLayout(context);
        row.setId(R.id.relativeLayout_event);
        HwTextView text = new HwTextView(context);
        text.setId(R.id.tv_device_event_item);
        RadioButton radio = new RadioButton(context);
        radio.setId(R.id.radio_event);
        row.addView(text);
        row.addView(radio);
        DeviceSelectEventAdapter adapter = new DeviceSelectEventAdapter();
        adapter.deviceLocation = "Bedroom";

        // A null item shows as empty text and is not treated as a match.
        adapter.convert(new BaseViewHolder(row), null);
        assertEquals("", text.getText().toString());
        assertFalse(radio.isChecked());
    }
}
