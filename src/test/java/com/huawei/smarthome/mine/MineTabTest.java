package com.huawei.smarthome.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.about.AgreementActivity;
import com.huawei.smarthome.about.PermissionNoticeActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.family.activity.ShowMyQrActivity;
import com.huawei.smarthome.login.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import cafebabe.ActivityStackManager2;

/**
 * The Mine tab of the main page, reached as a new user reaches it: its rows are shown and a tap on
 * the QR-code row opens that page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MineTabTest {
    @Test
    public void theMineTabShowsItsRowsAndOpensTheTappedOne() throws Exception {
        MainActivity main = startAsNewUser();
        ViewGroup tabs = main.findViewById(R.id.main_bottom_navigation);
        tabs.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        ListView rows = main.findViewById(R.id.item_list);
        assertNotNull(rows);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TextView title = rows.getAdapter().getView(i, null, rows).findViewById(R.id.title);
            titles.add(title == null ? "" : title.getText().toString());
        }
        assertTrue(titles.toString(), titles.contains(main.getString(R.string.smarthome_mine_setting)));
        int qrCode = titles.indexOf(main.getString(R.string.my_qrcode));
        assertTrue(titles.toString(), qrCode >= 0);

        shadowOf(main).clearNextStartedActivities();
        rows.performItemClick(rows.getAdapter().getView(qrCode, null, rows), qrCode, qrCode);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ShowMyQrActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ShowMyQrActivity.class, opened).setup().get();
        assertFalse(page.isFinishing());
    }

    /** The launcher's steps as a new user in China answers them, up to the main page. */
    private static MainActivity startAsNewUser() throws Exception {
        // a started app has none of the pages that earlier tests left on its static page stack
        ActivityStackManager2.getInstance().finishAllActivities();
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent preload = new Intent(app, H5PreloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        shadowOf(app).declareActionUnbindable("com.xiaotun.plugin.remote.SecurityControlService");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, LauncherActivity.class.getName());
        Deque<Activity> shown = new ArrayDeque<>();
        Deque<Intent> requests = new ArrayDeque<>();
        shown.push(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
        requests.push(launch);
        for (int step = 0; step < 12 && !(shown.peek() instanceof MainActivity); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Activity top = shown.peek();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(top).getNextStartedActivity();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (next != null) {
                shown.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get());
                requests.push(next);
            } else if (top.isFinishing() && shown.size() > 1) {
                shown.pop();
                shadowOf(shown.peek()).receiveResult(requests.pop(), shadowOf(top).getResultCode(),
                    shadowOf(top).getResultIntent());
            } else if (dialog != null && dialog.isShowing()) {
                dialog.findViewById(R.id.positive_btn).performClick();
            } else if (top instanceof CountrySelectActivity) {
                int china = ((CountrySelectActivity) top).countryList.indexOf(new Locale("", "CN").getDisplayCountry());
                ((ListView) top.findViewById(R.id.country_list_view)).performItemClick(null, china, china);
            } else if (top instanceof AgreementActivity) {
                top.findViewById(R.id.useragreement_start).performClick();
            } else if (top instanceof PermissionNoticeActivity) {
                top.findViewById(R.id.permission_start).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (MainActivity) shown.peek();
    }
}
