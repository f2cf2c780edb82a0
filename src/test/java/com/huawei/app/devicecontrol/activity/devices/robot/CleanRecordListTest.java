package com.huawei.app.devicecontrol.activity.devices.robot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cafebabe.BackgroundWorker;
import cafebabe.BaseResultCallback;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The sweeping robot's clean record page, opened as its settings page opens it: the cloud's answer
 * comes on a worker thread, and its records reach the list on the main thread, where the list view
 * is told of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CleanRecordListTest {
    @After
    public void forgetTheWorker() {
        BackgroundWorker.instance = null;
    }

    @Test
    public void recordsAnsweredOnAWorkerThreadReachTheListOnTheMainThread() throws Exception {
        // the cloud answers one clean record of 30 m2 in 25 min, on a thread of its own
        BackgroundWorker.instance = new BackgroundWorker() {
            @Override
            public void getDeviceHistory(String deviceId, GetDeviceHistoryDataEntity request,
                    BaseResultCallback callback) {
                DeviceHistoryListEntity record = new DeviceHistoryListEntity();
                record.setServiceId("cleanRecord");
                record.setData("{\"time\":\"2024-03-02 07:45\",\"area\":30,\"duration\":25}");
                DeviceHistoryEntity history = new DeviceHistoryEntity();
                history.setDeviceHistoryEntities(List.of(record));
                history.setTotalCount(1);
                Thread cloud = new Thread(() -> callback.onResult(0, "OK", history));
                cloud.start();
                try {
                    cloud.join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        };
        AiLifeDeviceEntity robot = new AiLifeDeviceEntity();
        robot.setDeviceId("robot-1");
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), SweepRobotSettingCleanRecordActivity.class.getName())
            .putExtra("transfer_device", robot);
        SweepRobotSettingCleanRecordActivity page =
            Robolectric.buildActivity(SweepRobotSettingCleanRecordActivity.class, open).create().get();

        // before the main thread runs, the list the list view shows is as it was
        assertEquals(0, page.cleanRecordsEntity.getCleanRecordsEntityList().size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.cleanRecordsEntity.getCleanRecordsEntityList().size());
        assertEquals(1, page.adapter.getCount());
    }
}
