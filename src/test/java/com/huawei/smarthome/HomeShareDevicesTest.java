/*
 * Signs in a new user, stores a product row and two plugs under "home-1", and then works the home
 * page's add menu to share them. The home page fragment is found as a child of one of the main
 * activity's tab fragments. Its add button shows a popup, and the popup's member row starts the
 * shared device select page. There the test reads the texts of rows that lie fully inside the
 * list, taps select all, and checks that the adapter holds both plugs and that the app bar's
 * confirm icon is fully opaque. Finally it taps that icon to start the member choice page.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cafebabe.DeviceEntityConverter;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's "+" menu shares devices: "add share devices" opens the device select page with
 * the stored plugs; select all, then the app bar's confirm leads to the member choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
public class HomeShareDevicesTest {
    /**
     * Set by the test and closed by the teardown.
     */
    private StartTest.Start start;

    /**
     * Closes the opened activities and the singleton database helper, then clears the helper so
     * the next test builds a fresh one.
     */
    @After
    public void closeTheApp() {
        start.close();
        DataBaseHelper.sInstance.close();
        DataBaseHelper.sInstance = null;
    }

    @Test
    public void thePlusMenuSharesTheStoredPlugs() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        // two plugs and their product as a cloud sync stores them
        DeviceListManager.insert(List.of(new MainHelpEntity().setDeviceId("A0FF").setDeviceTypeId("015")));
        // The account id is read after sign-in so both plug rows are filed under the signed-in
        // user.
        String user = DataBaseApi.getInternalStorage("last_id");
        List<DeviceInfoTable> devices = new ArrayList<>();
        for (String id : new String[] {"plug-1", "plug-2"}) {
            AiLifeDeviceEntity plug = new AiLifeDeviceEntity();
            plug.setDeviceId(id);
            plug.setDeviceName("Plug " + id);
            plug.setStatus("online");
            plug.setRole("owner");
            DeviceInfoEntity info = new DeviceInfoEntity();
            info.setProductId("A0FF");
            info.setDeviceType("015");
            plug.setDeviceInfo(info);
            // Each plug is converted under the "home-1" id passed here, because the plugs set no
            // home id of their own.
            devices.add(DeviceEntityConverter.toDeviceInfoTable(user, "home-1", plug, false));
        }
        DataBaseApi.setDeviceInfo(user, "home-1", devices);
        MainActivity main = (MainActivity) start.current();
        // Keeps the last HomePageFragment found among the tab fragments' children. If there is
        // none it stays null, and the touch on its add button below throws a NullPointerException.
        HomePageFragment home = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                home = child instanceof HomePageFragment ? (HomePageFragment) child : home;
            }
        }
        // Gives the main activity window focus before its views are touched.
        start.focus(main);
        StartTest.Start.touch(home.addDeviceButton);
        // Drops the activities already started during sign-in, so the next started activity read
        // below is the one from the popup row.
        shadowOf(main).clearNextStartedActivities();
        // The popup's content view exists only after the add button's touch has shown the popup,
        // so the order of these two touches matters.
        StartTest.Start.touch(home.addDevicePopup.getContentView().findViewById(R.id.tv_add_member));
        Intent select = shadowOf(main).getNextStartedActivity();
        assertTrue("nothing started", select != null);
        start.open(select);
        SharedDeviceSelectActivity page = (SharedDeviceSelectActivity) start.current();
        start.focus(page);
        // the rows laid out within the list
        List<String> shown = new ArrayList<>();
        // Only rows that have a height and whose bottom lies within the list's height are counted.
        // Rows laid out past the visible area, or with zero size, are left out of the text list.
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            View row = page.recyclerView.getChildAt(i);
            if (row.getHeight() > 0 && row.getBottom() <= page.recyclerView.getHeight()) {
                StartTest.Start.texts(row, shown);
            }
        }
        assertTrue(shown.toString(), shown.contains("Plug plug-1") && shown.contains("Plug plug-2"));
        StartTest.Start.touch(page.selectAllLayout);
        // Select all must mark both stored plugs, so the adapter reports exactly 2.
        assertEquals(2, page.adapter.getSelectedDevices().size());
        ImageView confirm = page.appBar.getRightImageView();
        // Both the view alpha (1f) and the image alpha (255) must be full. The failure message
        // shows both values, so a dimmed icon can be told apart in either layer.
        assertTrue("confirm alpha=" + confirm.getAlpha() + " image alpha=" + confirm.getImageAlpha(),
            confirm.getAlpha() == 1f && confirm.getImageAlpha() == 255);
        StartTest.Start.touch(confirm);
        // Read from the select page's shadow, since that page, not the main activity, starts the
        // member choice.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ChoiceSharedMemberActivity.class.getName(), next.getComponent().getClassName());
    }
}
