/*
 * Checks two bubble sheets, the city sheet and the music sheet. Each is built from DialogParams
 * parsed with Gson, shown through showSafely on a plain activity, and its view is then inspected.
 * Both tests prepare the app the same way before any sheet exists: a bindable H5PreloadService,
 * region "ZH" and a run of HiScenarioInitializer. The second test taps the current-location frame
 * and reads what the city sheet wrote back into the same DialogParams object it was given.
 */
package com.huawei.wisescenario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.dialog.MusicSelDialog;

import cafebabe.HiScenarioInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Bubble sheets as the bubble controller builds them from a bubble's parameters: the city sheet
 * shows its title, search box and current-location frame; the music sheet (on the generic sheet)
 * shows its title and its chosen song, with the base list hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SceneSheetsLayoutTest {
    @Test
    public void citySheetAndMusicSheetShowTheirViews() throws Exception {
        // The Config annotation makes the application a SmartHomeApp, so this cast holds.
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent preload = new Intent(app, H5PreloadService.class);
        // Registers the binder of a Robolectric-created H5PreloadService as the answer to
        // bindService for this intent's component, so a bind for it connects to a real service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        // Each Robolectric test starts with a fresh application, so the second test repeats the
        // region setting and the initializer run.
        CustCommUtil.setRegion(app, "ZH");
        HiScenarioInitializer.INSTANCE.init();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only bubbleDescription is set, so this city sheet has no actions.
        DialogParams city = GsonUtils.fromJson("{\"bubbleBean\":{\"bubbleDescription\":\"Beijing\"}}", DialogParams.class);
        CityDialog cities = new CityDialog("CityDialog", city);
        cities.showSafely(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the sheet has no view, so this also proves the view was created
        // once the looper idled.
        View sheet = cities.requireView();
        assertNotNull(sheet.findViewById(R.id.dialog_title));
        assertNotNull(sheet.findViewById(R.id.hw_search_view));
        // layout_frame is the current-location frame, and it must be visible with this setup.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layout_frame).getVisibility());
        // The city sheet is dismissed before the music sheet is shown on the same fragment
        // manager.
        cities.dismiss();

        // The chosen song sits at input[0].commandParams.song, with id "m1" and name "Song".
        DialogParams song = GsonUtils.fromJson("{\"bubbleBean\":{\"bubbleDescription\":\"Song\"},\"input\":[{\"commandParams\":"
            + "{\"song\":{\"musicId\":\"m1\",\"musicName\":\"Song\"}}}]}", DialogParams.class);
        MusicSelDialog music = new MusicSelDialog(song);
        music.showSafely(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        View musicSheet = music.requireView();
        // With a chosen song, the base list content_recyclerView is hidden, the chosen-song area
        // linear_choose is visible and rlv_recommend is present.
        assertEquals(View.GONE, musicSheet.findViewById(R.id.content_recyclerView).getVisibility());
        assertEquals(View.VISIBLE, musicSheet.findViewById(R.id.linear_choose).getVisibility());
        assertNotNull(musicSheet.findViewById(R.id.rlv_recommend));
    }

    @Test
    public void theCurrentLocationFrameStoresAnEmptyDistrict() throws Exception {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent preload = new Intent(app, H5PreloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        CustCommUtil.setRegion(app, "ZH");
        HiScenarioInitializer.INSTANCE.init();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Here actions[0].input starts with one object naming the city, so the test can see what a
        // tap on the location frame adds.
        DialogParams city = GsonUtils.fromJson("{\"bubbleBean\":{\"bubbleDescription\":\"Beijing\"},"
            + "\"actions\":[{\"input\":[{\"city\":\"Beijing\"}]}]}", DialogParams.class);
        CityDialog cities = new CityDialog("CityDialog", city);
        cities.showSafely(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // A listener with empty methods is set before the tap; the result is read from the params,
        // not from the listener.
        cities.resultListener = new BtDeviceListener() {
            @Override
            public void onBubbleResult(GenericParams params) {
            }

            @Override
            public void onDelayTimeResult(DelayTimeResultParams params) {
            }
        };

        cities.requireView().findViewById(R.id.layout_frame).performClick();
        // The looper is idled again so any work posted by the click finishes before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // After the tap, actions[0].input must hold at least three objects, and the third must
        // have district set to the empty string.
        assertEquals("", city.getActions().get(0).getInput().get(2).get("district").getAsString());
    }
}
