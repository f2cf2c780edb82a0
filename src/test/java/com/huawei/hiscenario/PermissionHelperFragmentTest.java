/*
 * Checks the fragment path of PermissionHelper. checkFragmentPermissions is true only when every
 * listed permission is granted. requestFragmentPermissions asks for the whole list through the
 * fragment, and only while one permission is missing. The fragment is attached to a
 * Robolectric-built FragmentActivity, and the last request the activity received is read through
 * its shadow.
 */
package com.huawei.hiscenario;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PermissionHelperFragmentTest {
    private static final String[] WANTED = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Test
    public void aFragmentAsksForAllItsPermissionsOnlyWhileOneIsMissing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // The fragment has to be attached before it can request permissions, and idling the main
        // looper lets the committed transaction run.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commit();
        ShadowLooper.idleMainLooper();
        // Only CAMERA is granted, so RECORD_AUDIO is missing and the check fails.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionHelper helper = PermissionHelper.instance;

        assertFalse(helper.checkFragmentPermissions(WANTED, fragment));
        helper.requestFragmentPermissions(WANTED, fragment, 7);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The whole list is requested, including the permission that is already granted.
        assertArrayEquals(WANTED, request.requestedPermissions);
        // Requests sent through a fragment reach the activity with extra bits above the low 16, so
        // the mask recovers the 7 that the fragment passed.
        assertEquals(7, request.requestCode & 0xffff);

        shadowOf(activity.getApplication()).grantPermissions(WANTED);
        assertTrue(helper.checkFragmentPermissions(WANTED, fragment));
        // Once everything is granted, the request with code 8 is not sent, so the last recorded
        // request still carries code 7.
        helper.requestFragmentPermissions(new String[] {Manifest.permission.CAMERA}, fragment, 8);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode & 0xffff);
    }
}
