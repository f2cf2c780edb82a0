package com.huawei.app.devicecontrol.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginAccountAuthenticationEntityTest {
    private static PluginAccountAuthenticationEntity roundTrip(PluginAccountAuthenticationEntity entity) {
        Parcel parcel = Parcel.obtain();
        try {
            entity.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return PluginAccountAuthenticationEntity.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelKeepsNameTokenAndFlagInTheirOwnFields() {
        PluginAccountAuthenticationEntity copy =
            roundTrip(new PluginAccountAuthenticationEntity("user@example", "tok-1", true));
        assertEquals("user@example", copy.accountName);
        assertEquals("tok-1", copy.authToken);
        assertTrue(copy.enabled);

        PluginAccountAuthenticationEntity disabled =
            roundTrip(new PluginAccountAuthenticationEntity(null, "tok-2", false));
        assertNull(disabled.accountName);
        assertEquals("tok-2", disabled.authToken);
        assertFalse(disabled.enabled);
        assertEquals(0, PluginAccountAuthenticationEntity.CREATOR.newArray(-1).length);
    }
}
