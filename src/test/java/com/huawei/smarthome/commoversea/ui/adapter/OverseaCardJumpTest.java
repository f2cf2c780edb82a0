package com.huawei.smarthome.commoversea.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceCardItem;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.perrier.ota.base.network.HOTAService;
import com.huawei.perrier.ota.fiji.activity.FijiMainActivity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.commoversea.R;
import com.huawei.smarthome.commoversea.ui.fragment.DeviceWidgetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

/**
 * A tap on a glasses card or an earphone card of the oversea device grid opens that kind's main page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class OverseaCardJumpTest {
    @Test
    public void eyewearAndEarphoneCardsOpenTheirMainPages() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainHelpEntity glasses = new MainHelpEntity().setDeviceId("E001").setDeviceTypeId("084").setDeviceName("glasses");
        glasses.setNetConfigType("bleRegisterEyeWear");
        MainHelpEntity buds = new MainHelpEntity().setDeviceId("A001").setDeviceTypeId("082").setDeviceName("buds");
        buds.setNetConfigType("bleRegisterAccessory");
        DeviceListManager.insert(Arrays.asList(glasses, buds));
        addDevice("00:11:22:33:44:55", "E001", "084", "my glasses");
        addDevice("66:77:88:99:AA:BB", "A001", "082", "my buds");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceWidgetFragment grid = new DeviceWidgetFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        RecyclerView cards = grid.recyclerView;
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        // what started before the taps (a permission request) is not the cards' doing
        shadowOf(app).clearNextStartedActivities();
        Intent page = opened(app, cards, "my glasses");
        assertEquals("com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity", page.getComponent().getClassName());
        assertEquals("00:11:22:33:44:55", page.getStringExtra("mac"));
        Thread.sleep(850); // the card drops a tap that follows another within 800 ms (wall clock)
        page = opened(app, cards, "my buds");
        assertEquals("com.huawei.perrier.ota.fiji.activity.FijiMainActivity", page.getComponent().getClassName());

        // the earphone page reads the card's extras (the platform hands it the app's own update service)
        Intent service = new Intent(app, HOTAService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
            Robolectric.setupService(HOTAService.class).onBind(service));
        FijiMainActivity earphones = Robolectric.buildActivity(FijiMainActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(earphones.isFinishing());
        assertEquals("my buds", earphones.mainPageTitle.getText().toString());
    }

    private static void addDevice(String id, String productId, String type, String name) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId(productId);
        info.setDeviceType(type);
        info.setMac(id);
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(id);
        entity.setDeviceName(name);
        entity.setDeviceInfo(info);
        DeviceInfoTable table = new DeviceInfoTable();
        table.setDeviceId(id);
        table.setProductId(productId);
        table.setDeviceName(name);
        table.setStatus("online");
        table.setDeviceInfo(JSON.toJSONString(entity));
        DeviceInfoManager.insert(table);
    }

    private static Intent opened(Application app, RecyclerView cards, String name) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            Object item = card.getTag(R.id.device_name);
            if (item instanceof DeviceCardItem && name.equals(((DeviceCardItem) item).name)) {
                card.performClick();
            }
        }
        // past the card's press animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(name, page);
        return page;
    }
}
