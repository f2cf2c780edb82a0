/*
 * Checks how the door record adapter binds a record to its holder. The title shows the record
 * text, and the date shows the record time only under the conditions traced below. The divider is
 * hidden on the last row. Records go straight into the adapter's records list, and holders come
 * from onCreateViewHolder with view type 0. Binding is repeated after the time is cleared to see
 * the date hide.
 */
package com.huawei.app.devicecontrol.adapter.securitygateway;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.huawei.smarthome.common.entity.device.SevenDeviceRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SevenSubdeviceRecordAdapterTest {
    @Test
    public void aDatedRecordShowsItsTimeAndOnlyTheLastRowHidesTheDivider() {
        SevenSubdeviceRecordAdapter adapter = new SevenSubdeviceRecordAdapter(RuntimeEnvironment.getApplication());
        SevenDeviceRecord opened = new SevenDeviceRecord().setRecordText("door opened").setRecordTime("08:15");
        // Only the first record has mIsShowTitle set; the second also has a time, 08:20, yet its
        // date stays hidden, so the date needs this flag as well as a time.
        opened.mIsShowTitle = true;
        SevenDeviceRecord closed = new SevenDeviceRecord().setRecordText("door closed").setRecordTime("08:20");
        adapter.records.add(opened);
        adapter.records.add(closed);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        SevenSubdeviceRecordAdapter.DoorRecordViewHolder first =
            (SevenSubdeviceRecordAdapter.DoorRecordViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals("door opened", first.title.getText().toString());
        assertEquals(View.VISIBLE, first.date.getVisibility());
        assertEquals("08:15", first.date.getText().toString());
        assertEquals(View.VISIBLE, first.divider.getVisibility());
        // With the flag still set, an empty time string hides the date, so both a set flag and a
        // non-empty time are needed to show it.
        opened.setRecordTime("");
        adapter.onBindViewHolder(first, 0);
        assertEquals(View.GONE, first.date.getVisibility());

        SevenSubdeviceRecordAdapter.DoorRecordViewHolder last =
            (SevenSubdeviceRecordAdapter.DoorRecordViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(last, 1);
        assertEquals("door closed", last.title.getText().toString());
        assertEquals(View.GONE, last.date.getVisibility());
        // Position 1 is the last of the two records, which is why its divider is gone while
        // position 0 keeps it.
        assertEquals(View.GONE, last.divider.getVisibility());
    }
}
