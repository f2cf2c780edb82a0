/*
 * Keeps the province, city and district of the device's last location fix, and converts a map
 * dialog's place to and from its bubble parameters. startLocation clears isInit and starts a
 * high-accuracy AMap client with a LocationResultListener. That listener fills the fields through
 * the static setters and stops the client once all three names are present; stopAndDestroy
 * releases the client. getLocationInfo reads lat, lon, address and radius from the DialogParams
 * JSON, and toGenericParams writes them back in the same defaultValue/modify shape and builds the
 * GenericParams result. INSTANCE is shared and has no DialogParams, so only the location-fix side
 * works on it.
 */
package com.huawei.hiscenario;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog.LocationInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationHelper {
    public String province;
    public String city;
    public String district;
    /**
     * True once a fix with error code 0 has arrived since the last startLocation, even if some of
     * the names are still empty.
     */
    public boolean isInit;

    public static final Logger LOG = LoggerFactory.getLogger(LocationHelper.class);

    public static final LocationHelper INSTANCE = new LocationHelper();

    /**
     * The bubble the map dialogs edit; null for the shared instance.
     */
    public DialogParams dialogParams;

    public LocationHelper() {
    }

    public LocationHelper(DialogParams dialogParams) {
        this.dialogParams = dialogParams;
    }

    /**
     * The place saved in the bubble params (lat, lon, address, radius, each as "defaultValue", the
     * names of LatLngBean); EMPTY while no coordinates are saved.
     */
    public LocationInfo getLocationInfo() {
        LocationInfo info = new LocationInfo();
        JsonObject params = dialogParams == null ? null : dialogParams.getParams();
        String lat = readValue(params, "lat");
        String lon = readValue(params, "lon");
        // If either coordinate is missing or empty, the freshly built LocationInfo is returned
        // untouched.
        if (lat == null || lat.isEmpty() || lon == null || lon.isEmpty()) {
            return info;
        }
        // One unparsable number discards everything. For example, lat "31.2", lon "121.5" and
        // radius "" give radius 0, but radius "5.5" throws in parseInt and a fresh LocationInfo is
        // returned.
        try {
            info.latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            String radius = readValue(params, "radius");
            info.radius = radius == null || radius.isEmpty() ? 0 : Integer.parseInt(radius);
        } catch (NumberFormatException e) {
            LOG.error("invalid location params");
            return new LocationInfo();
        }
        // The address is optional and may stay null.
        info.address = readValue(params, "address");
        info.type = LocationInfo.Type.NORMAL;
        return info;
    }

    /**
     * Writes the picked place into the bubble params and builds the result the page applies.
     */
    public GenericParams toGenericParams(LocationInfo info) {
        // Needs dialogParams set by the one-argument constructor and a non-null info.latLng;
        // params are created and stored when absent.
        JsonObject params = dialogParams.getParams();
        if (params == null) {
            params = new JsonObject();
            dialogParams.setParams(params);
        }
        // Each value is wrapped by customValue so that getLocationInfo can read it back; existing
        // keys are replaced.
        params.add("lat", customValue(String.valueOf(info.latLng.latitude)));
        params.add("lon", customValue(String.valueOf(info.latLng.longitude)));
        params.add("address", customValue(info.address));
        params.add("radius", customValue(String.valueOf(info.radius)));
        GenericParams.GenericParamsBuilder builder = new GenericParams.GenericParamsBuilder()
            .position(dialogParams.getPosition()).index(dialogParams.getIndex())
            .actions(dialogParams.getActions()).input(dialogParams.getInput());
        // params and showVal are set after applyDialogParams, so the edited JSON and the address
        // text are what the result carries.
        return StringUtils2.applyDialogParams(dialogParams, builder).params(params).showVal(info.address).build();
    }

    private static String readValue(JsonObject params, String key) {
        // Returns null for absent params, a missing key, a value that is not an object, or a
        // missing or JSON-null defaultValue.
        if (params == null || !params.has(key) || !params.get(key).isJsonObject()) {
            return null;
        }
        JsonElement value = params.getAsJsonObject(key).get("defaultValue");
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject customValue(String value) {
        JsonObject object = new JsonObject();
        // A null value is stored as JSON null, which readValue reads back as null.
        object.addProperty("defaultValue", value);
        object.addProperty("modify", "custom");
        return object;
    }

    public static String getCity(LocationHelper helper) {
        return helper.city;
    }

    /**
     * LocationResultListener fills the fields through these static accessors; each setter returns
     * its argument.
     */
    public static String setCity(LocationHelper helper, String city) {
        helper.city = city;
        return city;
    }

    public static boolean setInit(LocationHelper helper, boolean isInit) {
        helper.isInit = isInit;
        return isInit;
    }

    public static String getProvince(LocationHelper helper) {
        return helper.province;
    }

    public static String setProvince(LocationHelper helper, String province) {
        helper.province = province;
        return province;
    }

    public static String getDistrict(LocationHelper helper) {
        return helper.district;
    }

    public static String setDistrict(LocationHelper helper, String district) {
        helper.district = district;
        return district;
    }

    public void stopAndDestroy(AMapLocationClient aMapLocationClient) {
        // Does nothing for a null client; otherwise stopLocation runs before onDestroy.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
        }
    }

    public void startLocation(AMapLocationClient aMapLocationClient, Runnable runnable) {
        // isInit is cleared before the null check, so with a null client isInit stays false and
        // the callback never runs.
        this.isInit = false;
        if (aMapLocationClient == null) {
            return;
        }
        aMapLocationClient.setLocationListener(new LocationResultListener(this, aMapLocationClient, runnable));
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Fixes repeat every 2000 ms until the listener stops the client.
        aMapLocationClientOption.setInterval(2000);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.startLocation();
    }
}
