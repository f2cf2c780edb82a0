/*
 * Runs the music-light page and its add-devices page inside Robolectric with the real application.
 * Both tests use the same setup order: bind a live preload service, set the region, run the
 * singleton initializer, write the device cache, and only then start the activity. The main looper
 * is drained before anything is asserted. The cache and the initializer are singletons, so each
 * test writes the cache again instead of relying on what an earlier test left there.
 */
package com.huawei.wisescenario.musiclight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.cust.CustCommUtil;

import cafebabe.HiScenarioInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The music-light page opened with the extras the scene's light-mode query builds, with two lights
 * of the home in the scene kit's device cache: the page shows its light list and modes, and its
 * add button opens the add-devices page, which shows the chosen light and the other one, not its
 * empty views; the chosen light's cell is laid out in the grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MusicLightLayoutTest {
    @Test
    public void lightPageLeadsToTheAddDevicesLists() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // Robolectric does not connect bound services by itself, so a bindService call with this
        // intent is wired to the binder of a service instance set up here.
        Intent preload = new Intent(app, H5PreloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        CustCommUtil.setRegion(app, "ZH");
        // The initializer is a singleton (INSTANCE), so init runs against the application the
        // runner created for this test.
        HiScenarioInitializer.INSTANCE.init();
        // Two lights are cached, but only d1 is named as the target in the dialog params below.
        // That makes d1 the chosen light and d2 the other light the add page lists.
        DataStore.getInstance().putString("CREATE_SCENE_DEVICE_INFO_KEY_",
            "[{\"deviceId\":\"d1\",\"deviceName\":\"Desk\",\"deviceType\":\"light\"},"
                + "{\"deviceId\":\"d2\",\"deviceName\":\"Hall\",\"deviceType\":\"light\"}]");

        // The extras carry one default mode m1, the light category, and the chosen id d1. The card
        // id is given only in this test.
        Intent open = new Intent(app, MusicLightActivity.class)
            .putExtra("lightModeJson", "{\"modeList\":[{\"id\":\"m1\",\"name\":\"Party\",\"isDefault\":true}]}")
            .putExtra("dialogParamsJson", "{\"bubbleBean\":{\"typeCategoryAndParams\":\"light(light)\"},"
                + "\"input\":[{\"targetEntity\":{\"lightDeviceId\":[\"d1\"]}}]}")
            .putExtra("cardId", "c1");
        // setup() runs create, start, resume and visible. Idling the main looper afterwards runs
        // whatever the page posted during startup, before any assert reads its views.
        MusicLightActivity page = Robolectric.buildActivity(MusicLightActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lights_page_view).getVisibility());
        assertNotNull(page.findViewById(R.id.rl_view_light_model));
        RecyclerView lights = page.findViewById(R.id.rl_view_light);
        // Two lights are cached, yet the list is expected to hold one item, matching the single id
        // named in the extras.
        assertEquals(1, lights.getAdapter().getItemCount());

        // Under Robolectric the click does not open the next page; the started intent is only
        // recorded, so it is read back and launched by hand.
        page.findViewById(R.id.add_light_btn).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        AddDevicesActivity add = Robolectric.buildActivity(AddDevicesActivity.class, next).setup().get();
        RecyclerView chosen = add.findViewById(R.id.rcv_selected_device);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        // A RecyclerView adds children only once it is measured and laid out. The test does this
        // by hand at a width of 1080 px with an unspecified height, so one child means the chosen
        // light's cell was bound.
        chosen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        chosen.layout(0, 0, 1080, chosen.getMeasuredHeight());
        assertEquals(1, chosen.getChildCount());
        assertEquals(View.VISIBLE, add.findViewById(R.id.rcv_unselected_device).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.constrain_lack).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.linear_all).getVisibility());
    }

    @Test
    public void clearSelectionBeforeAnyLightWasTappedKeepsThePageOpen() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent preload = new Intent(app, H5PreloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        CustCommUtil.setRegion(app, "ZH");
        HiScenarioInitializer.INSTANCE.init();
        DataStore.getInstance().putString("CREATE_SCENE_DEVICE_INFO_KEY_",
            "[{\"deviceId\":\"d1\",\"deviceName\":\"Desk\",\"deviceType\":\"light\"}]");
        Intent open = new Intent(app, MusicLightActivity.class)
            .putExtra("lightModeJson", "{\"modeList\":[{\"id\":\"m1\",\"name\":\"Party\",\"isDefault\":true}]}")
            .putExtra("dialogParamsJson", "{\"bubbleBean\":{\"typeCategoryAndParams\":\"light(light)\"}}");
        MusicLightActivity page = Robolectric.buildActivity(MusicLightActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // clearSelection is called while nothing has been tapped. The assert only checks that the
        // activity did not start finishing.
        page.clearSelection();
        assertFalse(page.isFinishing());
    }
}
