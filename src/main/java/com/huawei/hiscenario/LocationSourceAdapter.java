package com.huawei.hiscenario;

import com.amap.api.maps.LocationSource;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;

/**
 * Location source of the navigation map dialog's map: the map's location layer starts and stops
 * the dialog's location client.
 */
public class LocationSourceAdapter implements LocationSource {
    public final AutoNavigationMapDialog dialog;

    public LocationSourceAdapter(AutoNavigationMapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        AutoNavigationMapDialog.activateLocation(dialog, listener);
    }

    @Override
    public void deactivate() {
        AutoNavigationMapDialog.deactivateLocation(dialog);
    }
}
