package com.huawei.hiscenario;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationMapDialog;

/**
 * Touches on the navigation map dialog's map: a drag marks the camera move as the user's own, so
 * the place under the pin is looked up when the move ends.
 */
public class MapTouchListener implements AMap.OnMapTouchListener {
    public final AutoNavigationMapDialog dialog;

    public MapTouchListener(AutoNavigationMapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            AutoNavigationMapDialog.setCameraMoving(dialog, true);
        }
    }
}
