package com.huawei.perrier.ota.fiji.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The earbuds' main page opens its call-volume, wear-detection, greeting and HD-record pages as
 * its cards do; each shows its back row, which closes it. The update-check page (opened with the
 * extra the update card builds) animates its info block, shows no new-version row before a
 * version is found, and its check button takes a touch; the update page offers no download while
 * it checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class EarbudPagesLayoutTest {
    @Test
    public void featurePagesOpenFromTheMainPage() {
        Application app = RuntimeEnvironment.getApplication();
        // the platform gives the pages the app's own update service that they bind
        Intent service = new Intent(app, HOTAService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
            Robolectric.setupService(HOTAService.class).onBind(service));
        FijiMainActivity main = Robolectric.buildActivity(FijiMainActivity.class).setup().get();

        for (int card : new int[] {R.id.phone_call, R.id.wear_detection, R.id.smart_respect, R.id.hd_recording}) {
            FijiMainActivity.openFeature(main, card);
            Intent next = shadowOf(main).getNextStartedActivity();
            Activity page = open(next);
            assertFalse(next.getComponent().getClassName(), page.isFinishing());
            page.findViewById(R.id.reback_layout).performClick();
            assertTrue(next.getComponent().getClassName(), page.isFinishing());
        }

        OtaCheckActivity check = (OtaCheckActivity) open(new Intent(app, OtaCheckActivity.class)
            .putExtra("hota_Find_New_Version", "normal_Enter_OtaActivity"));
        assertNotNull(((ViewGroup) check.findViewById(R.id.check_ota_info)).getLayoutTransition());
        // no version found yet: no new-version row; the titled page's check button takes a touch
        // (the earbuds are not connected, so the check fails anew)
        assertFalse(check.findViewById(R.id.new_version_view).isShown());
        assertTrue(check.titleView.getText().length() > 0);
        Dialog failed = check.infoDialog;
        StartTest.Start.touch(check.checkButton);
        assertNotSame(failed, check.infoDialog);
        assertTrue(check.infoDialog.isShowing());

        // the update page, opened as the update card opens it, offers no download while it checks
        // (no version known yet)
        Activity update = open(new Intent(app, OTAActivity.class).putExtra("hota_Find_New_Version", ""));
        TextView download = update.findViewById(R.id.btn_download);
        assertFalse(download.isShown());
        assertTrue(download.getText().length() > 0);
    }

    private static Activity open(Intent intent) {
        try {
            Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return page;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
