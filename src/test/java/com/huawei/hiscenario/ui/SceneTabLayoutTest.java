package com.huawei.hiscenario.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hiscenario.ui.view.MyTabItem;
import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.about.AgreementActivity;
import com.huawei.smarthome.about.PermissionNoticeActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.mine.CountrySelectActivity;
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
import java.util.Deque;
import java.util.Locale;

/**
 * The scene tab of the main page as a new user reaches it: the scene page shows its two tab items,
 * and the "mine" page shows its empty view (image, words, retry) inside the empty-scene block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SceneTabLayoutTest {
    @Test
    public void theSceneTabShowsItsTabsAndTheEmptyMinePage() throws Exception {
        MainActivity main = startAsNewUser();
        ViewGroup tabs = main.findViewById(R.id.main_bottom_navigation);
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        MyTabItem mine = main.findViewById(com.huawei.hiscenario.core.R.id.tabItem0);
        assertNotNull(mine);
        assertNotNull(main.findViewById(com.huawei.hiscenario.core.R.id.tabItem1));
        mine.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        ViewGroup empty = main.findViewById(com.huawei.hiscenario.core.R.id.ll_empty_scene);
        assertEquals(View.VISIBLE, empty.getVisibility());
        TextView words = empty.findViewById(com.huawei.hiscenario.core.R.id.empty_word);
        String notLoggedIn = main.getString(com.huawei.hiscenario.core.R.string.hiscenario_not_log_in);
        assertTrue(words.getText().toString(), words.getText().toString().startsWith(notLoggedIn));
        assertNotNull(empty.findViewById(com.huawei.hiscenario.core.R.id.empty_image));
        assertNotNull(empty.findViewById(com.huawei.hiscenario.core.R.id.tv_click_refresh));
    }

    /** The launcher's steps as a new user in China answers them, up to the main page. */
    private static MainActivity startAsNewUser() throws Exception {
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
