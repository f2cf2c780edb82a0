/*
 * Checks WalletPassResponses.buildWalletCheckResponse. It returns code "9" with an install prompt
 * until the wallet package is present, and code "0" once it is installed.
 */
package com.huawei.wallet.hmspass.util;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.huawei.wallet.hmspass.service.WalletPassApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WalletPassResponsesTest {
    @Test
    public void theWalletCheckAsksForTheAppUntilItIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        WalletPassApiResponse missing = WalletPassResponses.buildWalletCheckResponse(app);
        assertEquals("9", missing.getReturnCode());
        assertEquals("Please install wallet app", missing.getReturnRes());
        // A null context gets the same "9" answer instead of an exception.
        assertEquals("9", WalletPassResponses.buildWalletCheckResponse(null).getReturnCode());

        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.huawei.wallet";
        // The shadow package manager registers a package under the wallet's name, which is enough
        // for the check to pass.
        shadowOf(app.getPackageManager()).installPackage(wallet);
        WalletPassApiResponse ready = WalletPassResponses.buildWalletCheckResponse(app);
        assertEquals("0", ready.getReturnCode());
        // The success answer carries no message.
        assertNull(ready.getReturnRes());
    }
}
