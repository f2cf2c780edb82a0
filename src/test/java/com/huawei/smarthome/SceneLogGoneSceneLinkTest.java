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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.hiscenario.LogInquiryCallback;
import com.huawei.hiscenario.ScenarioBriefListCallback;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioLogResp;
import com.huawei.hiscenario.bean.scene.ScenarioLogRespBean;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.DeepLinkActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.wisescenario.fragment.create.ExecuteLogListActivity;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on an execution-log entry whose scene the cloud no longer has leads, through the app's
 * deep link, back to the main page's scenes, whose cards open their details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class SceneLogGoneSceneLinkTest {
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
    public void aLogEntryOfAGoneSceneOpensTheMainPagesScenes() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        MainActivity main = (MainActivity) start.current();
        // the scene tab's menu opens the log page with no extras
        start.open(new Intent(main, ExecuteLogListActivity.class));
        ExecuteLogListActivity log = (ExecuteLogListActivity) start.current();
        // the scene cloud's page of the log: one run of a scene deleted since
        ScenarioLogRespBean run = ScenarioLogRespBean.builder().ts(String.valueOf(System.currentTimeMillis()))
            .title("Evening").scenarioId("scene-gone").needJump(true).build();
        new LogInquiryCallback(log, 1001).onResponse(
            new Response<>(200, "OK", null, ScenarioLogResp.builder().logs(List.of(run)).build(), null));
        shadowOf(Looper.getMainLooper()).idle();
        View row = null;
        for (int i = 0; i < log.logList.getChildCount(); i++) {
            row = log.logList.getChildAt(i) instanceof LinearLayout ? log.logList.getChildAt(i) : row;
        }
        row.performClick();
        // the scene cloud has no such scene (and is not reachable here): the page hands over and closes
        for (int wait = 0; wait < 100 && !log.isFinishing(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent link = shadowOf(log).getNextStartedActivity();
        ResolveInfo page = start.app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(link.getDataString(), page);
        assertEquals(DeepLinkActivity.class.getName(), page.activityInfo.name);

        start.open(link.setClassName(start.app, page.activityInfo.name));
        Intent opened;
        do {
            // past the platform's permission request that the page's base asks first
            opened = shadowOf(start.current()).getNextStartedActivity();
        } while (opened.getComponent() == null);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("deepLinkToDora", opened.getStringExtra("duola_jump"));
        assertEquals("myScenes", opened.getBundleExtra("doraDeepLinkParams").getString("switchTo"));
        // the main page, brought back to the top, turns to its scene tab
        for (ActivityController<?> controller : start.opened) {
            if (controller.get() == main) {
                controller.newIntent(opened);
            }
        }
        for (int wait = 0; wait < 50 && main.viewPager.getCurrentItem() != 3; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, main.viewPager.getCurrentItem());

        // its mine page lists the scenes that the cloud gives (a manual one kept on the phone too, an
        // automatic one): each card shows its menu, and the manual card's menu opens its detail
        StartTest.Start.touch(main.findViewById(R.id.tabItem0));
        DataStore.getInstance().putString("c1_card", "{\"scenarioCard\":{\"title\":\"Evening\",\"scenarioCardId\":\"c1\",\"version\":\"1\"}}");
        List<ScenarioBrief> briefs = List.of(ScenarioBrief.builder().scenarioCardId("c1").title("Evening").version("1").type(1).build(),
            ScenarioBrief.builder().scenarioCardId("c2").title("Away").type(3).build());
        new ScenarioBriefListCallback(false, MineFragment.mInstance.controller.viewModel)
            .onResponse(new Response<>(200, "OK", null, briefs, null));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = MineFragment.mInstance.requireView().findViewById(R.id.recyclerView);
        List<View> menus = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ib_menu) != null) {
                menus.add(list.getChildAt(i).findViewById(R.id.menu_hot_zone));
            }
        }
        assertTrue(menus.get(1).getWidth() > 0 && menus.get(1).getHeight() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the pages that the main page started before
        }
        StartTest.Start.touch(menus.get(0));
        assertEquals(SceneDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
