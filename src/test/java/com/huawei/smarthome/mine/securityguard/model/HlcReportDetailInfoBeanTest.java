/*
 * Writes a report detail to a Parcel, rewinds it and reads it back through CREATOR. Time, title
 * and description must come back in their own fields. Distinct strings for title and description
 * would show if the two were written and read in swapped order.
 */
package com.huawei.smarthome.mine.securityguard.model;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HlcReportDetailInfoBeanTest {
    @Test
    public void aReportedExceptionCrossesAParcelWithTitleAndDescriptionInPlace() {
        HlcReportDetailInfoBean report = new HlcReportDetailInfoBean(null);
        report.setTime(1700000000000L);
        report.setTitle("Weak password");
        report.setDescription("The router admin password is weak");

        Parcel parcel = Parcel.obtain();
        report.writeToParcel(parcel, 0);
        // Reading starts at the current position, which writing left at the end, so the rewind is
        // required.
        parcel.setDataPosition(0);
        HlcReportDetailInfoBean copy = HlcReportDetailInfoBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(1700000000000L, copy.getTime());
        assertEquals("Weak password", copy.getTitle());
        assertEquals("The router admin password is weak", copy.getDescription());
    }
}
