/*
 * Starts the main activity as a signed-out user in the ZH region, opens the scene tab and then its
 * "mine" tab item, and checks the empty-scene block. The startup helper has to bind the H5 preload
 * service, set the region and initialise the scene kit before the activity is built.
 */
package com.huawei.hiscenario.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hiscenario.ui.view.MyTabItem;
import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.cust.CustCommUtil;

import cafebabe.HiScenarioInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The scene tab of the main page, tapped by a signed-out user in China: the scene page shows its two tab items,
 * and the "mine" page shows its empty view (image, words, retry) inside the empty-scene block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SceneTabLayoutTest {
    @Test
    public void theSceneTabShowsItsTabsAndTheEmptyMinePage() {
        MainActivity main = startInChina();
        ViewGroup tabs = main.findViewById(R.id.main_bottom_navigation);
        // The test takes the fourth child of the bottom navigation to be the scene tab.
        tabs.getChildAt(3).performClick();
        // Idling the main looper for 500 ms runs the posted and delayed work that builds the scene
        // page before its views are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // tabItem0 is the "mine" tab item, and tabItem1 must exist beside it.
        MyTabItem mine = main.findViewById(com.huawei.hiscenario.core.R.id.tabItem0);
        assertNotNull(mine);
        assertNotNull(main.findViewById(com.huawei.hiscenario.core.R.id.tabItem1));
        mine.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        ViewGroup empty = main.findViewById(com.huawei.hiscenario.core.R.id.ll_empty_scene);
        assertEquals(View.VISIBLE, empty.getVisibility());
        TextView words = empty.findViewById(com.huawei.hiscenario.core.R.id.empty_word);
        String notLoggedIn = main.getString(com.huawei.hiscenario.core.R.string.hiscenario_not_log_in);
        // The actual text is passed as the failure message, and a prefix match allows extra words
        // after the not-logged-in sentence.
        assertTrue(words.getText().toString(), words.getText().toString().startsWith(notLoggedIn));
        assertNotNull(empty.findViewById(com.huawei.hiscenario.core.R.id.empty_image));
        assertNotNull(empty.findViewById(com.huawei.hiscenario.core.R.id.tv_click_refresh));
    }

    /** A returning user in China: the app knows the region, starts the scene kit and opens the main page. */
    private static MainActivity startInChina() {
        // The cast depends on the @Config application being SmartHomeApp.
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent preload = new Intent(app, H5PreloadService.class);
        // Robolectric otherwise has no service to bind for this intent; here the preload intent
        // binds to the binder of a real H5PreloadService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        // Binding to the security control service action is declared unbindable, so the app's bind
        // attempt for it fails instead of connecting.
        shadowOf(app).declareActionUnbindable("com.xiaotun.plugin.remote.SecurityControlService");
        CustCommUtil.setRegion(app, "ZH");
        // The region and the scene kit have to be ready before the activity is created, because
        // setup runs onCreate through onResume.
        HiScenarioInitializer.INSTANCE.init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
            new Intent().setClassName(app, MainActivity.class.getName())).setup().get();
        // Runs the work posted to the main looper during setup, so the page is settled before the
        // tabs are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
