/*
 * Checks PackageUtil's install check and version lookup against the Robolectric package manager.
 * It compares a missing package with an installed one and with bad arguments.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class, sdk = 35)
public class PackageUtilTest {
    @Test
    public void anInstalledPackageGivesItsLongVersionAndAMissingOneZeroUnlikeBadArguments() {
        Application app = RuntimeEnvironment.getApplication();
        // Before installation the package is absent: the check is false and the version is 0,
        // which differs from the -1 given for bad arguments.
        assertFalse(PackageUtil.isHiLinkServiceInstalled(app));
        assertEquals(0L, PackageUtil.getAppVersionCode(app, PackageUtil.HILINK_SERVICE_APK_PACKAGE_NAME));

        PackageInfo hiLink = new PackageInfo();
        hiLink.packageName = PackageUtil.HILINK_SERVICE_APK_PACKAGE_NAME;
        // This value exceeds the int range, so the lookup must return the long version code and
        // not the old int field.
        hiLink.setLongVersionCode(5_000_000_001L);
        shadowOf(app.getPackageManager()).installPackage(hiLink);

        assertTrue(PackageUtil.isHiLinkServiceInstalled(app));
        assertEquals(5_000_000_001L, PackageUtil.getAppVersionCode(app, PackageUtil.HILINK_SERVICE_APK_PACKAGE_NAME));
        // A null context or an empty package name gives -1.
        assertEquals(-1L, PackageUtil.getAppVersionCode(null, PackageUtil.HILINK_SERVICE_APK_PACKAGE_NAME));
        assertEquals(-1L, PackageUtil.getAppVersionCode(app, ""));
    }
}
