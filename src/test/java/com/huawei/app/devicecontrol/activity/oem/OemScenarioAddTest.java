package com.huawei.app.devicecontrol.activity.oem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SceneShortcutCache;

import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.devicecontrolh5.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The OEM device's scene management page, opened as the device page's web bridge opens it, with
 * the home's manual scenes: the device answers no added scene, so both are to add; a tap on the
 * first one's add button moves it to the added group and shows the complete button; its remove
 * button moves it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class OemScenarioAddTest {
    @After
    public void forgetTheScenes() {
        SceneShortcutCache.INSTANCE.shortcuts = new ArrayList<>();
    }

    @Test
    public void addingAToAddSceneMovesItToTheAddedGroup() throws Exception {
        // the home page's scene list, as the scene sync hands it over
        ArrayList<ScenarioShortcut> scenes = new ArrayList<>();
        for (String name : new String[] {"Leave home", "Movie"}) {
            ScenarioShortcut scene = new ScenarioShortcut();
            scene.setScenarioId("scene-" + name);
            scene.setTitle(name);
            scenes.add(scene);
        }
        SceneShortcutCache.INSTANCE.shortcuts = scenes;
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), OemScenarioManageActivity.class.getName());
        intent.putExtra("deviceId", "oem-gateway-1");
        OemScenarioManageActivity page = Robolectric.buildActivity(OemScenarioManageActivity.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.oem_scenario_manage_recycler_view);
        for (int wait = 0; wait < 50 && rows.getChildCount() < 3; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView add = rows.getChildAt(1).findViewById(R.id.scenario_btn);
        assertEquals(page.getString(R.string.oem_add), add.getText().toString());

        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("scenario_added", page.mScenarioDataList.get(0).getScenarioId());
        assertEquals("Leave home", page.mScenarioDataList.get(1).getTitle());
        assertEquals(View.VISIBLE, page.mCompleteBtn.getVisibility());

        // its remove button takes it back, which leaves nothing to sync
        TextView remove = rows.getChildAt(1).findViewById(R.id.scenario_btn);
        assertEquals(page.getString(R.string.oem_remove), remove.getText().toString());
        remove.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("scenario_to_add", page.mScenarioDataList.get(0).getScenarioId());
        assertEquals(View.GONE, page.mCompleteBtn.getVisibility());
    }
}
