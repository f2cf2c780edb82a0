package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.view.GateGridView;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hiscenario.web.H5PreloadService;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrol.R;

import cafebabe.HiScenarioInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The security gateway's pages as a user goes through them: the gateway's home page (opened with
 * the extras the device list builds) shows its entries in the grid, its settings row opens the
 * function page, and the door ring row there opens the door ring page, whose tone row lists the
 * tones above the dialog's buttons, and OK sends a touched tone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class GatewayPagesLayoutTest {
    @Test
    public void homeGridLeadsToTheDoorRingTones() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // a returning user in China: the app starts the scene kit once the region is known, and
        // the platform creates the kit's preload service that it binds to
        Intent preload = new Intent(app, H5PreloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(preload, preload.getComponent(),
            Robolectric.setupService(H5PreloadService.class).onBind(preload));
        CustCommUtil.setRegion(app, "ZH");
        HiScenarioInitializer.INSTANCE.init();

        AiLifeDeviceEntity gateway = new AiLifeDeviceEntity();
        gateway.setDeviceId("gateway-1");
        gateway.setDeviceName("Gateway");
        gateway.setStatus("online");
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId("A001");
        gateway.setDeviceInfo(info);
        Intent open = new Intent().setClassName(app, DeviceHomeActivity.class.getName())
            .putExtra("device_id", gateway.getDeviceId())
            .putExtra("transfer_device_info_flag", JSON.toJSONString(gateway))
            .putExtra("otherDevice", gateway);
        DeviceHomeActivity home = Robolectric.buildActivity(DeviceHomeActivity.class, open).setup().get();

        GateGridView grid = home.findViewById(R.id.gv_gateway_content);
        ListAdapter entries = grid.getAdapter();
        assertEquals(4, entries.getCount());
        View first = entries.getView(0, null, grid);
        assertEquals(home.getString(R.string.add_sub_device),
            ((TextView) first.findViewById(R.id.tv_gateway_content)).getText().toString());

        home.findViewById(R.id.ll_config).performClick();
        Activity function = open(home);
        function.findViewById(R.id.rl_ring).performClick();
        Activity ring = open(function);
        assertEquals(ring.getString(R.string.door_ring),
            ((TextView) ring.findViewById(R.id.title)).getText().toString());

        // the play-times list takes a touch on its second row (2 times), which sends it to the bell
        StartTest.Start.touch(ring.findViewById(R.id.rl_ring_time));
        Dialog times = ((DoorRingActivity) ring).ringDialog;
        StartTest.Start.touch(findList(times.getWindow().getDecorView()).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(((DoorRingActivity) ring).loadDialog, ShadowDialog.getLatestDialog());

        StartTest.Start.touch(ring.findViewById(R.id.rl_ring_choice));
        Dialog tones = ShadowDialog.getLatestDialog();
        ListView list = findList(tones.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getCount());
        View tone = list.getAdapter().getView(1, null, list);
        assertEquals(ring.getString(R.string.door_ring_second),
            ((TextView) tone.findViewById(R.id.title)).getText().toString());
        // a touch on the third tone previews it until the bell answers; then OK, below the list,
        // sends it to the bell
        DoorRingActivity page = (DoorRingActivity) ring;
        StartTest.Start.touch(list.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, page.selectedPosition);
        StartTest.Start.touch(page.dialogBuilder.positiveButton);
        assertFalse(tones.isShowing());
        assertSame(page.loadDialog, ShadowDialog.getLatestDialog());
    }

    private static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> page =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(page, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static ListView findList(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
