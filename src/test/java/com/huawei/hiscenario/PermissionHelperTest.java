/*
 * Checks the activity path of PermissionHelper on Robolectric-built activities. hasAllPermissions
 * needs every listed permission granted. requestActivityPermissions asks for the full list with
 * the caller's request code, and only while one permission is missing.
 */
package com.huawei.hiscenario;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PermissionHelperTest {
    private static final String[] WANTED = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    @Test
    public void permissionsAreAskedForOnlyWhileOneIsMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only CAMERA is granted, leaving ACCESS_FINE_LOCATION missing.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionHelper helper = PermissionHelper.instance;

        assertFalse(helper.hasAllPermissions(WANTED, activity));
        helper.requestActivityPermissions(WANTED, activity, 7);
        assertArrayEquals(WANTED, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // A request made directly from an activity carries the caller's code unchanged.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        // A fresh activity has no recorded request, so a null last request proves that the call
        // with code 8 was not sent.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(other.getApplication()).grantPermissions(WANTED);
        assertTrue(helper.hasAllPermissions(WANTED, other));
        helper.requestActivityPermissions(WANTED, other, 8);
        assertNull(shadowOf(other).getLastRequestedPermission());
    }
}
