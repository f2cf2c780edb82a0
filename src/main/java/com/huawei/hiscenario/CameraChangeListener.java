package com.huawei.hiscenario;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;

/**
 * Camera moves of the navigation map dialog's map: the marker follows the camera centre; when a
 * move the user made ends, the centre pin hops and the place under it is looked up.
 */
public class CameraChangeListener implements AMap.OnCameraChangeListener {
    public final AutoNavigationMapDialog dialog;

    public final View pin;

    public CameraChangeListener(AutoNavigationMapDialog dialog, View pin) {
        this.dialog = dialog;
        this.pin = pin;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        AutoNavigationMapDialog.updateMarkerPosition(dialog, position.target);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (!AutoNavigationMapDialog.isCameraMoving(dialog)) {
            return;
        }
        AutoNavigationMapDialog.setCameraMoving(dialog, false);
        float hop = -ScenarioUtils.dpToPx(12F);
        pin.animate().translationY(hop).setDuration(150L)
            .withEndAction(() -> pin.animate().translationY(0F).setDuration(150L).start()).start();
        AutoNavigationMapDialog.requestReverseGeocode(dialog, position.target);
    }
}
