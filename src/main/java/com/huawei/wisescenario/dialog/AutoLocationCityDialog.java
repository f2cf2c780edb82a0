/*
 * Builds a city dialog whose current location comes from the shared LocationHelper state, starting
 * a location request through an AMapLocationClient when that state is not ready yet.
 * requestLocation first tries loadCachedLocation; if nothing is cached, it creates a client and
 * passes loadCachedLocation to LocationHelper.startLocation as the callback. selectCurrentLocation
 * copies the cached values into the inherited province, city and district fields and picks the
 * most specific non-empty one to display. applyLocationToActions writes a chosen location into the
 * dialog's params JSON, and onDismiss hands the client back to LocationHelper.
 */
package com.huawei.wisescenario.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.LocationHelper;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.citylocation.LatLngBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自动定位当前城市的dialog
 *
 */
public class AutoLocationCityDialog extends CityDialog {
    public static final Logger LOG = LoggerFactory.getLogger(AutoLocationCityDialog.class);

    /**
     * Filled only by loadCachedLocation, so all three cached fields stay null until LocationHelper
     * holds a non-empty city and province.
     */
    public String cachedCity;

    public String cachedProvince;

    public String cachedDistrict;

    /**
     * Created only when no cached location exists, so it can still be null when onDismiss passes
     * it to stopAndDestroy.
     */
    public AMapLocationClient locationClient;

    private boolean finishHostOnAttach;

    /**
     * The constructor skips location lookup and has the host activity finished once the dialog
     * is attached when DepLibHelper.libsReady is false, so the dialog's own fields stay null in that case.
     */
    public AutoLocationCityDialog(@NonNull String dialogName,
        @NonNull DialogParams locationDialogParams) {
        super(dialogName, locationDialogParams);
        if (!DepLibHelper.libsReady) {
            finishHostOnAttach = true;
            return;
        }
        requestLocation();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getActivity is null until the fragment is attached, so the finish requested in the
        // constructor has to wait until here.
        if (finishHostOnAttach && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Succeeds only when LocationHelper is initialised and both city and province are non-empty;
     * district is copied as it is, so it may be empty or null even on success.
     */
    public final boolean loadCachedLocation() {
        if (LocationHelper.INSTANCE.isInit
            && !TextUtils.isEmpty(LocationHelper.INSTANCE.city)
            && !TextUtils.isEmpty(LocationHelper.INSTANCE.province)) {
            cachedCity = LocationHelper.INSTANCE.city;
            cachedProvince = LocationHelper.INSTANCE.province;
            cachedDistrict = LocationHelper.INSTANCE.district;
            return true;
        }
        return false;
    }

    /**
     * Leaves every field at its default and requests no location; Android needs a public
     * no-argument constructor to re-create fragments.
     */
    public AutoLocationCityDialog() {
    }

    public final void requestLocation() {
        if (loadCachedLocation()) {
            return;
        }
        locationClient = new AMapLocationClient(AppContext.getContext());
        // The cached fields are filled only when LocationHelper invokes the loadCachedLocation
        // callback.
        LocationHelper.INSTANCE.startLocation(locationClient, this::loadCachedLocation);
    }

    @Override
    public void applyLocationToActions(DialogParams dialogParams, LatLngBean latLngBean) {
        // With no params object there is nothing to write into, so the location is dropped after
        // logging.
        if (null == dialogParams.getParams()) {
            LOG.error("cannot set inner-actions of current params.");
            return;
        }
        JsonObject params = dialogParams.getParams();
        JsonObject province = new JsonObject();
        province.addProperty("defaultValue", latLngBean.getProvince());
        province.addProperty("modify", "custom");
        JsonObject city = new JsonObject();
        city.addProperty("defaultValue", latLngBean.getCity());
        city.addProperty("modify", "custom");
        JsonObject district = new JsonObject();
        district.addProperty("defaultValue", latLngBean.getDistrict());
        district.addProperty("modify", "custom");
        // add replaces any existing member of the same name; for a province P the result is
        // province: {defaultValue: P, modify: custom}, and city and district follow the same
        // shape.
        params.add("province", province);
        params.add("city", city);
        params.add("district", district);
    }

    @Override
    public void selectCurrentLocation() {
        district = cachedDistrict;
        city = cachedCity;
        province = cachedProvince;
        // Takes the most specific non-empty level: with an empty district, city X and province Y,
        // showValue becomes X.
        if (!TextUtils.isEmpty(district)) {
            showValue = district;
        } else if (!TextUtils.isEmpty(city)) {
            showValue = city;
        } else if (!TextUtils.isEmpty(province)) {
            showValue = province;
        }
        // When all three are empty, an earlier non-null showValue is kept, and the
        // current-location text is used only if showValue is still null.
        if (null == showValue) {
            showValue = getString(R.string.hiscenario_current_location);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called even when no client was ever created, in which case locationClient is null.
        LocationHelper.INSTANCE.stopAndDestroy(locationClient);
    }

}
