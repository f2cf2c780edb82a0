/*
 * Holds one snapshot of device-picker filter state (device list, ability JSON, house, room and
 * category filters, default names, source screen) and narrows a device list to products that have
 * the required ability. Static setters each assign one field and return the value passed in; the
 * presenter fills a fresh instance through them and then reads the fields directly. Only the
 * ability filter is applied here, while house, room and category filters are stored for the caller
 * to apply.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceAbility;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.bean.FilterItem;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 设备过滤器集成模型 */
public class DeviceFilterModel {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceFilterModel.class);

    /**
     * Full device list to filter; null makes getFilteredDevices return a new empty list.
     */
    public List<DeviceInfo> devices;
    /**
     * Parsed as DeviceAbility; null or empty disables ability filtering.
     */
    public String abilityJson;
    public FilterItem houseFilter;
    public FilterItem locationFilter;
    public FilterItem categoryFilter;
    public String defaultLocationName;
    public String defaultHouseName;
    public String sourceFragment;

    /**
     * The token argument is ignored, so every field starts null, as with the no-argument
     * constructor.
     */
    public DeviceFilterModel(DeviceMapTypeToken token) {}

    public DeviceFilterModel() {}

    /**
     * Each static setter writes one field of the given model and returns the same value.
     */
    public static FilterItem setHouseFilter(DeviceFilterModel model, FilterItem item) {
        model.houseFilter = item;
        return item;
    }

    public static String setAbilityJson(DeviceFilterModel model, String abilityJson) {
        model.abilityJson = abilityJson;
        return abilityJson;
    }

    public static List<DeviceInfo> setDevices(DeviceFilterModel model, List<DeviceInfo> devices) {
        model.devices = devices;
        return devices;
    }

    public static FilterItem setLocationFilter(DeviceFilterModel model, FilterItem item) {
        model.locationFilter = item;
        return item;
    }

    public static String setSourceFragment(DeviceFilterModel model, String sourceFragment) {
        model.sourceFragment = sourceFragment;
        return sourceFragment;
    }

    public static FilterItem setCategoryFilter(DeviceFilterModel model, FilterItem item) {
        model.categoryFilter = item;
        return item;
    }

    public static String setDefaultLocationName(DeviceFilterModel model, String defaultLocationName) {
        model.defaultLocationName = defaultLocationName;
        return defaultLocationName;
    }

    public static String setDefaultHouseName(DeviceFilterModel model, String defaultHouseName) {
        model.defaultHouseName = defaultHouseName;
        return defaultHouseName;
    }

    public List<DeviceInfo> getFilteredDevices() {
        if (devices == null) {
            return new ArrayList<>();
        }
        // With no ability JSON this returns the devices list instance itself, so changes a caller
        // makes to it reach the model's list.
        return filterByAbility(devices);
    }

    public final List<DeviceInfo> filterByAbility(List<DeviceInfo> deviceList) {
        // No ability JSON means no restriction: the input list is returned as is, not a copy.
        if (TextUtils.isEmpty(abilityJson)) {
            return deviceList;
        }

        List<String> haveAbilityProdIds = null;
        try {
            DeviceAbility deviceAbility =
                    GsonUtils.fromJson(abilityJson, DeviceAbility.class);
            haveAbilityProdIds = deviceAbility.getHaveAbilityProdIds();
        } catch (ScenarioException e) {
            LOG.error("parse deviceAbility failed");
        }

        List<DeviceInfo> filteredList = new ArrayList<>();
        // If parsing failed, haveAbilityProdIds stays null and an empty list comes back, so no
        // device is shown rather than all of them.
        if (haveAbilityProdIds != null) {
            for (DeviceInfo device : deviceList) {
                // Keeps a device only when its prodId is listed, e.g. ids [P1, P3] and devices P1,
                // P2, P3 give the P1 and P3 devices in input order.
                if (haveAbilityProdIds.contains(device.getProdId())) {
                    filteredList.add(device);
                }
            }
        }
        return filteredList;
    }

}
