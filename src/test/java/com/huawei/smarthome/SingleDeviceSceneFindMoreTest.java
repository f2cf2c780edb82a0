/*
 * Signs in a new user, opens a lamp's scene page through the scene module's device jump, and taps
 * its find-more button. The started intent is resolved through the package manager to check that
 * the deep-link page takes it and that the scene page finishes. The test then opens the deep-link
 * page and gives its forwarded intent to the still-open main page as a new intent. The main page
 * has to turn to the scene tab and to that tab's discovery page.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.DeepLinkActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "find more" button of a device's scene page opens the scene market: its link reaches the
 * deep-link page, whose route opens the main page on the scene tab's discovery page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class SingleDeviceSceneFindMoreTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void findMoreOnADevicesScenesOpensTheSceneDiscoveryPage() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        MainActivity main = (MainActivity) start.current();
        // a device page's scene entry, as the device pages build it
        HiLinkDeviceInfo lamp = new HiLinkDeviceInfo();
        lamp.setProductId("L001");
        lamp.setDeviceName("Desk light");
        lamp.setDeviceId("light-1");
        lamp.setDeviceType("01B");
        HiScenario.INSTANCE.jumpDeviceScenePage(main, new JumperInfo<>(JumpSource.DEEP_LINK, lamp));
        start.open(shadowOf(main).getNextStartedActivity());
        SingleDeviceSceneActivity scenes = (SingleDeviceSceneActivity) start.current();
        shadowOf(Looper.getMainLooper()).idle();

        View findMore = scenes.findViewById(R.id.find_more);
        assertTrue(findMore.isShown());
        findMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(scenes).getNextStartedActivity();
        // With MATCH_DEFAULT_ONLY, resolution matches the implicit intent against the manifest's
        // filters in the same way the platform does, so null means no declared page accepts the
        // link.
        ResolveInfo page = start.app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no page takes " + link.getData(), page);
        assertEquals(DeepLinkActivity.class.getName(), page.activityInfo.name);
        // Checked right after the click: the scene page finishes as it hands off the link.
        assertTrue(scenes.isFinishing());

        // A copy of the link pinned to the resolved class, so the helper can open a concrete
        // activity.
        start.open(new Intent(link).setClassName(start.app, page.activityInfo.name));
        Intent opened;
        // Intents with no component, such as the permission request, are skipped until one names a
        // page; if no such intent comes, opened turns null and the loop throws.
        do {
            // past the platform's permission request that the page's base asks first
            opened = shadowOf(start.current()).getNextStartedActivity();
        } while (opened.getComponent() == null);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("isToDuolaDiscoveryPage", opened.getStringExtra("duola_jump"));
        // the main page, still open, takes the request: the scene tab on its discovery page
        start.opened.stream().filter(shown -> shown.get() == main).findFirst().get().newIntent(opened);
        // Polls up to 50 times, 100 ms apart (about 5 s), draining the looper each time, until the
        // pager reaches the scene tab at index 3.
        for (int wait = 0; wait < 50 && main.viewPager.getCurrentItem() != 3; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, main.viewPager.getCurrentItem());
        assertEquals(ScenarioFragment.DISCOVERY_PAGE_INDEX, ScenarioFragment.getCurrentItem());
    }
}
