/*
 * Signs in a new user, opens the scene tab and its mine page, and stores a card JSON under
 * "c1_card". It then feeds the mine page's view model a one-item brief list and sends that view
 * model a command naming card "c1". The test checks that the main page starts the scene detail
 * page with the stored JSON as its extra. The order matters: the card has to be stored and listed
 * before the command, and earlier started intents are drained so that the assertion reads only the
 * detail page's intent.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.hiscenario.ScenarioBriefListCallback;
import com.huawei.hiscenario.ScenarioIdCommand;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The mine page, told to show one of its cards, opens the card's scene detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class SceneMineCardDetailTest {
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
    public void aShownCardOpensItsDetailWithTheScenesJson() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        MainActivity main = (MainActivity) start.current();
        main.bottomNavigation.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // touch goes through the start helper rather than performClick, as tabItem0 is the mine
        // page that MineFragment.mInstance is read from below.
        StartTest.Start.touch(main.findViewById(R.id.tabItem0));
        String detail = "{\"scenarioCard\":{\"title\":\"Evening\",\"scenarioCardId\":\"c1\",\"version\":\"1\"}}";
        // The key is the card id followed by "_card"; the last assertion compares the detail extra
        // with this exact string.
        DataStore.getInstance().putString("c1_card", detail);
        // Calling the callback directly with a 200 response acts as the cloud's answer, so the
        // list holds card "c1" without any network.
        new ScenarioBriefListCallback(false, MineFragment.mInstance.controller.viewModel).onResponse(new Response<>(200,
            "OK", null, List.of(ScenarioBrief.builder().scenarioCardId("c1").title("Evening").version("1").type(1).build()), null));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops one intent per call and returns null once none is left, so
        // this empty loop discards every page started so far.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the pages that the main page started before
        }
        // The command carries only the card id; the detail JSON has to come from the stored
        // "c1_card" entry.
        MineFragment.mInstance.controller.viewModel.setCommand(new ScenarioIdCommand("c1"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SceneDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(detail, opened.getStringExtra("sceneJsonString"));
    }
}
