/*
 * Opens a synced third party's device page with the intent that ThirdDeviceActivity.launch builds.
 * It then checks that the page stays open, that the supported-devices link sits directly inside
 * its own row, and that the link contains the support text. The launch call runs from a plain
 * activity, so its started intent can be captured and replayed into a fresh controller. Both
 * controllers are torn down at the end.
 */
package com.huawei.smarthome.mine.thirdparty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import cafebabe.ThirdPartyManager;

/**
 * A synced third party's device page, opened as the app opens it, shows the supported-devices link
 * inside its row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ThirdDeviceSupportHintTest {
    @Test
    public void theSupportedDevicesLinkIsInItsRow() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        ThirdPartyInfoTable party = new ThirdPartyInfoTable();
        party.setThirdPartyId("third-1");
        party.setThirdPartyStatus(1);
        party.setBrandName("Brand");
        party.setAppName("Brand Home");
        party.setLogo("logo.png");
        // This record uses auth type 0 and carries an OAuth address, a client id and a redirect
        // address.
        party.setAuthComType(0);
        party.setOauthUrl("https://oauth.example/authorize");
        party.setClientId("client-1");
        party.setRedirectUrl("https://oauth.example/back");
        ThirdPartyManager.syncThirdPartyInfo(Collections.singletonList(party));
        ActivityController<Activity> from = Robolectric.buildActivity(Activity.class).setup();
        // The page is launched with the record as it is read back after syncing.
        ThirdDeviceActivity.launch(ThirdPartyManager.getThirdPartyInfo("third-1"), from.get());
        Intent intent = shadowOf(from.get()).getNextStartedActivity();

        ActivityController<ThirdDeviceActivity> opened = Robolectric.buildActivity(ThirdDeviceActivity.class, intent).setup();
        ThirdDeviceActivity page = opened.get();
        // isFinishing returning false shows that setup did not close the page.
        assertFalse(page.isFinishing());
        TextView link = page.findViewById(R.id.tv_support_device);
        // assertSame compares by identity, so the link's direct parent must be the row view itself
        // and not some deeper view inside it.
        assertSame(page.findViewById(R.id.ll_view_support_device), link.getParent());
        // The resource string is trimmed first, so spaces at its ends do not break the contains
        // check.
        assertTrue(link.getText().toString().contains(app.getString(R.string.smarthome_third_party_support_devices).trim()));
        opened.pause().stop().destroy();
        from.pause().stop().destroy();
    }
}
