/*
 * Drives the device group list and edit pages under Robolectric against a home seeded in the local
 * database before each test and torn down after it. The seed is a lamp product that points to
 * group product G001, G001's profile, and the rows for two lamps plus a group holding the first.
 * Tests follow the list page's started intent into the edit page and confirm through openEditPage.
 * The result is then read from the edit page's view model LiveData. The store has to be seeded
 * before any page is built, because the group and its members are read back from it.
 */
package com.huawei.app.devicecontrol.devicegroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceGroupManager;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceProfileEntity;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The group edit page's OK goes through the group's requests: removing devices asks the group to
 * drop them, creating a group asks its name and creates it. The device-group cloud is not here,
 * so each request answers its failure, which the page shows. The group's add page offers the
 * room's lamps as they stand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceGroupEditRequestTest {
    /**
     * The user, home and room shared by every seeded device and database call; one ROOM puts all
     * lamps in the same room.
     */
    private static final String USER = "user-1";
    private static final String HOME = "home-1";
    private static final long ROOM = 3L;

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an online lamp in HOME and ROOM with product L001, type 01B, serial "sn-" plus its
     * id, and one binarySwitch service reporting on=1. The product id ties it to the L001 row that
     * syncedHome marks with group product G001.
     */
    private static AiLifeDeviceEntity lamp(String deviceId) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("L001");
        info.setDeviceType("01B");
        info.setSn("sn-" + deviceId);
        ServiceEntity service = new ServiceEntity();
        service.setServiceId("switch");
        service.setServiceType("binarySwitch");
        service.setData("{\"on\":1}");
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName(deviceId);
        entity.setStatus("online");
        entity.setHomeId(HOME);
        entity.setRoomId(ROOM);
        entity.setGatewayId("gateway-1");
        entity.setDeviceInfo(info);
        entity.setServices(Collections.singletonList(service));
        return entity;
    }

    /**
     * Seeds the signed-in user and current home first, then the product row and group profile,
     * then three device rows: lamp-1, lamp-2 and group-1, a GROUP node whose only child is lamp-1.
     */
    @Before
    public void syncedHome() {
        DataBaseApi.setInternalStorage("last_id", USER);
        DataBaseApi.setCurrentHomeId(HOME);
        MainHelpEntity lampProduct = new MainHelpEntity().setDeviceId("L001").setDeviceTypeId("01B").setDeviceName("lamp");
        // G001 is the group product the lamp product points to; its profile gives the group the
        // same switch service its members have.
        lampProduct.setSupportGroup("G001");
        DeviceListManager.insert(Collections.singletonList(lampProduct));
        DeviceProfileEntity groupProfile = new DeviceProfileEntity();
        groupProfile.setProductId("G001");
        groupProfile.setServices("[{\"serviceId\":\"switch\",\"serviceType\":\"binarySwitch\"}]");
        DeviceProfileManager.insertDeviceProfile(groupProfile);

        AiLifeDeviceEntity group = lamp("group-1");
        group.setNodeType("GROUP");
        HiLinkDeviceEntity.ChildrenDeviceEntity child = new HiLinkDeviceEntity.ChildrenDeviceEntity();
        child.setDeviceId("lamp-1");
        group.setChildrenDeviceIds(Collections.singletonList(child));
        List<DeviceInfoTable> rows = new ArrayList<>();
        // Each entity becomes a table row for USER and HOME, and the single setDeviceInfo call
        // below stores all three together.
        for (AiLifeDeviceEntity device : Arrays.asList(lamp("lamp-1"), lamp("lamp-2"), group)) {
            rows.add(DeviceEntityConverter.toDeviceInfoTable(USER, HOME, device, false));
        }
        DataBaseApi.setDeviceInfo(USER, HOME, rows);
    }

    @After
    public void closeTheStore() {
        // the synced home goes with this phone: the device cache and the database helper, kept
        // across tests by the class loader, are dropped so that the next test opens its own store
        DeviceInfoManager.sDeviceInfoMap = null;
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    /**
     * Asserts that the intent targets the edit page, builds the page through setup, presses the
     * quick select view and then the app bar's right icon as the confirm. Idling the main looper
     * runs the work the confirm posted, so the view model result is set before the caller reads
     * it.
     */
    private DeviceGroupEditActivity openEditPage(Intent start) {
        assertNotNull(start);
        assertEquals(DeviceGroupEditActivity.class.getName(), start.getComponent().getClassName());
        DeviceGroupEditActivity page = Robolectric.buildActivity(DeviceGroupEditActivity.class, start).setup().get();
        page.quickSelectView.performClick();
        page.appBar.getRightImageView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void removingDevicesAsksTheGroupToDropThem() {
        // The group is read back from the database, so it carries the child list as the converter
        // stored it.
        AiLifeDeviceEntity group = DeviceEntityConverter.toEntity(DataBaseApi.getSingleDevice(USER, HOME, "group-1"));
        Intent list = new Intent(app, DeviceGroupListActivity.class).putExtra("entity_key", group);
        DeviceGroupListActivity listPage = Robolectric.buildActivity(DeviceGroupListActivity.class, list).setup().get();
        // The remove button starts the edit page instead of acting at once; its intent is taken
        // from the list page's shadow.
        listPage.removeDevicesButton.performClick();
        DeviceGroupEditActivity page = openEditPage(shadowOf(listPage).getNextStartedActivity());

        DeviceGroupViewModel.UpdateStatus answer = page.viewModel.getUpdateResult().getValue();
        assertNotNull(answer);
        // The failed drop request reports error code -1 with action 0, and its device list starts
        // with lamp-1, the group's only member.
        assertEquals(-1, answer.getErrorCode());
        assertEquals(0, answer.getAction());
        assertEquals("lamp-1", answer.getDeviceList().get(0).getDeviceId());
        // On failure the page stays open and shows a toast.
        assertFalse(page.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAddPageOffersTheRoomsNewLamp() {
        // the home page's "create device group" entry, while the two lamps were still apart
        DeviceGroupManager.getInstance().createGroup();
        // then a sync stores the group of both lamps and a third lamp in the room
        AiLifeDeviceEntity group = lamp("group-1");
        group.setNodeType("GROUP");
        List<HiLinkDeviceEntity.ChildrenDeviceEntity> children = new ArrayList<>();
        List<AiLifeDeviceEntity> synced = new ArrayList<>(Arrays.asList(lamp("lamp-1"), lamp("lamp-2"), lamp("lamp-3")));
        for (AiLifeDeviceEntity member : synced.subList(0, 2)) {
            HiLinkDeviceEntity.ChildrenDeviceEntity child = new HiLinkDeviceEntity.ChildrenDeviceEntity();
            child.setDeviceId(member.getDeviceId());
            children.add(child);
        }
        group.setChildrenDeviceIds(children);
        synced.add(group);
        List<DeviceInfoTable> rows = new ArrayList<>();
        for (AiLifeDeviceEntity device : synced) {
            rows.add(DeviceEntityConverter.toDeviceInfoTable(USER, HOME, device, false));
        }
        // fillGroupInfo runs over the rows together with the synced entities before they are
        // stored, as the sync step does.
        DeviceGroupChecker.fillGroupInfo(rows, synced);
        // The in-memory device map left by createGroup and the setup is cleared, so the new rows
        // are read from the database and not from the stale cache.
        DeviceInfoManager.sDeviceInfoMap = null;
        DataBaseApi.setDeviceInfo(USER, HOME, rows);

        Intent list = new Intent(app, DeviceGroupListActivity.class).putExtra("entity_key", group);
        ActivityController<DeviceGroupListActivity> listPage =
            Robolectric.buildActivity(DeviceGroupListActivity.class, list).setup();
        // The page gets window focus before the add button is touched through the StartTest
        // helper.
        listPage.windowFocusChanged(true);
        StartTest.Start.touch(listPage.get().addDevicesButton);
        Intent start = shadowOf(listPage.get()).getNextStartedActivity();
        assertNotNull(start);
        DeviceGroupEditActivity page = Robolectric.buildActivity(DeviceGroupEditActivity.class, start).setup().get();
        // Of the three lamps in the room, only lamp-3 is offered, since lamp-1 and lamp-2 are
        // already members of the group.
        assertEquals(1, page.devices.size());
        assertEquals("lamp-3", page.devices.get(0).getDeviceId());
    }

    @Test
    public void creatingAGroupAsksItsNameAndCreatesIt() {
        // The manager is given a plain activity as its page, and the intents it starts are read
        // from that activity's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceGroupManager.getInstance().activity = host;
        // the home page's "create device group" entry, with the two lamps the cloud listed
        DeviceGroupManager.getInstance().createGroup();
        Intent start;
        // past the platform's permission requests that the app makes on the host page
        do {
            start = shadowOf(host).getNextStartedActivity();
        } while (start != null && start.getComponent() == null);
        DeviceGroupEditActivity page = openEditPage(start);
        // Both lamps of the room are offered for the new group.
        assertEquals(2, page.devices.size());

        // The name dialog is looked up by its fragment tag, TAG70, once the confirm tap has run.
        EditTextDialogFragment nameDialog = (EditTextDialogFragment) page.getSupportFragmentManager()
            .findFragmentByTag(EditTextDialogFragment.TAG70);
        assertNotNull(nameDialog);
        nameDialog.editText.setText("living room lamps");
        nameDialog.okTextView.performClick();
        // Idling runs the create request that the OK tap posted.
        shadowOf(Looper.getMainLooper()).idle();

        DeviceGroupViewModel.CreateStatus answer = page.viewModel.getCreateGroupResult().getValue();
        assertNotNull(answer);
        assertEquals(-1, answer.getStatus());
        // the request's own failure carries the group's product, a refused register none
        assertEquals("G001", answer.getGroupId());
        // The typed name stays on the page even though creation failed.
        assertEquals("living room lamps", page.deviceGroupName);
        assertFalse(page.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
