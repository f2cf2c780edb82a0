/*
 * Holds the page view and the cube, dock and image views (each attached through attachView) and
 * pushes device readings into whichever are attached, skipping any still null. It reaches the page
 * only when the main view is the Siemens control activity. Through the page it stops the refresh
 * spinner, writes the refresh age into the title and shows or removes reminder texts. A private
 * set of reminder codes makes each reminder shown once until it is removed. The constructor and
 * getCube read stored device records, parsing their JSON into device entities.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.Cube;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.DeviceSiemensAirDetectorControlActivity;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.SiemensAirDetectorCubeIndicatorView;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.BatteryEntity;
import com.huawei.smarthome.common.entity.servicetype.CityEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirDetectorEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Presenter of the air detector page: puts the device's readings on the dock, cube and image
 * views, keeps the page's reminders (11 to 17) and its view mode, and finds the cube a dock holds.
 */
public class AirDetectorPresenter implements BasePresenter {
    private static final String TAG = "AirDetectorPresenter";
    /**
     * Milliseconds in one minute, the divisor that turns the refresh age into whole minutes.
     */
    private static final long MINUTE_MS = 60000L;

    public AirDetectorView airDetectorView;

    public DeviceManager deviceControlManager = DeviceManager.getInstance();

    public DeviceCacheManager deviceCacheManager = DeviceCacheManager.INSTANCE;

    public CubeIndicatorContract cubeView;

    public DockIndicatorContract dockView;

    public DeviceImageContract deviceImageView;

    public HiLinkDeviceEntity deviceEntity;

    /**
     * SN of the cube the dock reported last ("" for none).
     */
    public String cubeSn = "";

    /**
     * Answer of a pulled property request: the page's refresh spinner stops (2 success, 3 failure).
     */
    public BaseResultCallback propertyCallback = (errorCode, message, result) -> {
        DeviceSiemensAirDetectorControlActivity page = getPage();
        if (page != null && page.controlHandler != null) {
            // Only errorCode 0 counts as success; any other code, negative ones included, sends
            // message 3.
            page.controlHandler.sendEmptyMessage(errorCode == 0 ? 2 : 3);
        }
    };

    /**
     * Reminder codes now shown. Because it is a set, adding a code already present or removing an
     * absent one returns false and leaves the page untouched.
     */
    private final Set<Integer> reminders = new HashSet<>(7);

    public AirDetectorPresenter(AirDetectorView view, String deviceId) {
        airDetectorView = view;
        // findDevice gives null for an empty id or an id with no stored record, so deviceEntity
        // may stay null.
        deviceEntity = findDevice(deviceId);
    }

    @Override
    public void attachView(Object view) {
        // The checks run in this order, so a view implementing several contracts is stored only
        // under the first that matches; a view matching none is logged and dropped.
        if (view instanceof CubeIndicatorContract) {
            cubeView = (CubeIndicatorContract) view;
        } else if (view instanceof DockIndicatorContract) {
            dockView = (DockIndicatorContract) view;
        } else if (view instanceof DeviceImageContract) {
            deviceImageView = (DeviceImageContract) view;
        } else if (view instanceof AirDetectorView) {
            airDetectorView = (AirDetectorView) view;
        } else {
            AppLogger.warn(true, TAG, "attachView unknown view");
        }
    }

    /**
     * The cube of a SN: the stored device whose SN or id it is, or null when none is stored.
     */
    public Cube getCube(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return null;
        }
        // Scans every stored record and returns on the first match, skipping null records and
        // those that parse to no device info.
        for (DeviceInfoTable table : DeviceInfoManager.get()) {
            AiLifeDeviceEntity device = table == null ? null
                : JsonUtils.parseObject(table.getDeviceInfo(), AiLifeDeviceEntity.class);
            if (device == null || device.getDeviceInfo() == null) {
                continue;
            }
            // The cube keeps the sn it was searched by, even when the match was on the device id.
            if (TextUtils.equals(sn, device.getDeviceInfo().getSn()) || TextUtils.equals(sn, device.getDeviceId())) {
                Cube cube = new Cube();
                cube.setDevId(device.getDeviceId());
                cube.setSn(sn);
                cube.setProdId(device.getDeviceInfo().getProductId());
                return cube;
            }
        }
        return null;
    }

    /**
     * Shows the readings a device (this detector or its cube) reports in its services.
     */
    public void updateDevice(HiLinkDeviceEntity device) {
        if (device == null || device.getServices() == null) {
            return;
        }
        List<ServiceEntity> services = device.getServices();
        // Air readings and battery come from the same service list; the battery entity starts
        // empty and fillEntity is given the "battery" service id to fill it from.
        updateAirDetector(ServiceUtils.getAirDetectorEntity(services));
        BatteryEntity batteryEntity = new BatteryEntity();
        ServiceUtils.fillEntity(services, batteryEntity, "battery");
        updateBattery(batteryEntity);
    }

    public void updateAirDetector(AirDetectorEntity entity) {
        if (entity == null) {
            return;
        }
        // PM2.5 and formaldehyde go to the cube view; temperature, humidity and city PM2.5 go to
        // the dock view. Each half is skipped while its view is not attached.
        if (cubeView != null) {
            cubeView.setPm25Value(entity.getPm25());
            cubeView.setHchoValue(entity.getHcho());
        }
        if (dockView != null) {
            dockView.setTemperatureValue(entity.getTemperature());
            dockView.setHumidityValue(entity.getHumidity());
            dockView.setSupportCityPm25(entity.getSupportCityPm25());
            dockView.setCityPm25Value(entity.getCityPm25());
        }
    }

    public void updateCity(CityEntity entity) {
        if (entity != null && dockView != null) {
            dockView.setCityName(entity.getCity());
        }
    }

    /**
     * Shows the cube's battery; a low battery adds the battery reminder (17).
     */
    public void updateBattery(BatteryEntity entity) {
        if (entity == null) {
            return;
        }
        if (cubeView != null) {
            cubeView.setBatteryValue(entity.getLevel());
            // Only charging status 1 counts as charging.
            cubeView.setCharging(entity.getChargingStatus() == 1);
        }
        // Checked on every battery update, so a later report without the low flag clears the
        // reminder.
        if (entity.getLowBattery() == 1) {
            addReminder(17);
        } else {
            removeReminder(17);
        }
    }

    /**
     * Shows how long ago the data was refreshed in the page's title ("refreshed N minutes ago").
     */
    public void updateRefreshTime(Date refreshTime) {
        DeviceSiemensAirDetectorControlActivity page = getPage();
        if (page == null || refreshTime == null) {
            return;
        }
        // Whole minutes since refreshTime, floored; a refresh time in the future gives 0 instead
        // of a negative age.
        long minutes = Math.max(0L, (System.currentTimeMillis() - refreshTime.getTime()) / MINUTE_MS);
        long value;
        String suffix;
        // Each unit is floored from the minute count. For example, 90 minutes gives 1 with the
        // hour suffix, and 3000 minutes gives 2 with the days suffix. A month counts as 30 days
        // and a year as 365.
        if (minutes < 60L) {
            value = minutes;
            suffix = page.refreshTimeMinuteSuffix;
        } else if (minutes < 60L * 24) {
            value = minutes / 60;
            suffix = page.refreshTimeHourSuffix;
        } else if (minutes < 60L * 24 * 30) {
            value = minutes / (60 * 24);
            suffix = page.refreshTimeDaysSuffix;
        } else if (minutes < 60L * 24 * 365) {
            value = minutes / (60 * 24 * 30);
            suffix = page.refreshTimeMonthsSuffix;
        } else {
            value = minutes / (60 * 24 * 365);
            suffix = page.refreshTimeYearsSuffix;
        }
        // Prefix, number and suffix are joined with no separator added, for example prefix + 2 +
        // days suffix.
        page.setTitleStatus(page.refreshTimePrefix + value + suffix);
    }

    public void addReminder(int reminder) {
        DeviceSiemensAirDetectorControlActivity page = getPage();
        // The page is told only when the code is newly added. The set records the code even with
        // no page, so that code is not shown later until it is removed.
        if (reminders.add(reminder) && page != null) {
            page.showReminderMessage(reminder);
        }
    }

    public void removeReminder(int reminder) {
        DeviceSiemensAirDetectorControlActivity page = getPage();
        // The text is removed only for a code that was in the set; removing a code never added
        // does nothing.
        if (reminders.remove(reminder) && page != null) {
            page.removeDetectionText(reminder);
        }
    }

    /**
     * Shows the views of a mode: a dock alone (DOCK_VIEW), a dock holding a red or blue cube, or
     * a cube alone (RED_CUBE_VIEW / BLUE_CUBE_VIEW).
     */
    public void switchViewMode(String mode) {
        if (deviceImageView != null) {
            deviceImageView.setViewMode(mode);
        }
        // Only the concrete cube indicator view takes a mode; other cube contract views keep their
        // look.
        if (cubeView instanceof SiemensAirDetectorCubeIndicatorView) {
            ((SiemensAirDetectorCubeIndicatorView) cubeView).setViewMode(mode);
        }
        // The cube is hidden only in DOCK_VIEW and the dock only in the two cube-alone modes. Any
        // other mode string, including the dock-with-cube modes, shows both.
        boolean isCubeAlone = TextUtils.equals(mode, "RED_CUBE_VIEW") || TextUtils.equals(mode, "BLUE_CUBE_VIEW");
        if (cubeView instanceof View) {
            ((View) cubeView).setVisibility(TextUtils.equals(mode, "DOCK_VIEW") ? View.GONE : View.VISIBLE);
        }
        if (dockView instanceof View) {
            ((View) dockView).setVisibility(isCubeAlone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Null when the main view is not the control activity, so every page-side step becomes a
     * no-op.
     */
    private DeviceSiemensAirDetectorControlActivity getPage() {
        return airDetectorView instanceof DeviceSiemensAirDetectorControlActivity
            ? (DeviceSiemensAirDetectorControlActivity) airDetectorView : null;
    }

    private static HiLinkDeviceEntity findDevice(String deviceId) {
        // An empty id skips the database read; a missing record gives null.
        DeviceInfoTable table = TextUtils.isEmpty(deviceId) ? null : DataBaseApiBase.getSingleDevice(deviceId);
        return table == null ? null : JsonUtils.parseObject(table.getDeviceInfo(), AiLifeDeviceEntity.class);
    }
}
