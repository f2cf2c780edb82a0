/*
 * Checks that the report adapter reads a report's compact time stamp as UTC rather than in the
 * phone's zone. The default zone is moved to Asia/Shanghai for the test and restored in @After
 * from the value the field captured.
 */
package com.huawei.smarthome.mine.securityguard.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import cafebabe.DateFormatter;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.homeservice.model.HlcReportInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HlcReportDetailAdapterTest {
    /**
     * Captured when the test instance is built, before the test changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aReportTimeIsReadAsUtc() {
        // a phone in UTC+8 and a gateway report stamped 2024-01-01 12:00 UTC
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        HlcReportInfoBean report = new HlcReportInfoBean();
        // The trailing Z marks the stamp as UTC. If it were read in the local zone instead, the
        // time shown would be eight hours off.
        report.setDate("20240101T120000000Z");
        report.setEventType("SEF");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        HlcReportDetailAdapter adapter = new HlcReportDetailAdapter(activity, Collections.singletonList(report));
        HlcReportDetailAdapter.MessageDetailViewHolder row = (HlcReportDetailAdapter.MessageDetailViewHolder)
            adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);

        // The expected text is the same formatter applied to the epoch milliseconds of that UTC
        // instant, so the check does not depend on the formatter's pattern or locale.
        assertEquals(DateFormatter.formatDate(1704110400000L, RuntimeEnvironment.getApplication()),
            row.timeView.getText().toString());
    }
}
