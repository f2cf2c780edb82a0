/*
 * Map dialog for picking a navigation destination that also draws a circular fence of adjustable
 * radius around the chosen point. Moving the camera to a search result, or closing the result
 * sheet, redraws the circle and a dashed radius line at that point and replaces any earlier ones.
 * The fence view's seek bar is wired to a FenceDialogListener. Selecting a normal map item stores
 * its position, name and the current radius in the shared location info and hands the converted
 * params to the parent or activity listener.
 */
package com.huawei.wisescenario.dialog.map.fragment;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.huawei.hiscenario.FenceDialogListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.dialog.map.view.MapListView;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class AutoNavigationFenceMapDialog extends AutoNavigationMapDialog {
    public Circle fenceCircle;

    /**
     * Radius in metres, since drawFence divides it by the earth radius in metres.
     */
    public int fenceRadius;

    public Polyline fencePolyline;

    public AutoNavigationFenceMapDialog(DialogParams dialogParams) {
        super(dialogParams);
        // A stored radius of 0 is treated as unset and becomes 500.
        fenceRadius = locationInfo.radius == 0 ? 500 : locationInfo.radius;
    }

    /**
     * Leaves fenceRadius at 0 until applyRadius sets it.
     */
    public AutoNavigationFenceMapDialog() {}

    @Override
    public void hideFenceView() {
        // Pushes the current radius into the fence view and attaches the seek-bar listener.
        fenceView.setRadius(fenceRadius);
        fenceView.setOnSeekBarChangeListener(new FenceDialogListener(this));
    }

    @Override
    public void hideSearchPanel() {
        // The fence controls reappear when the search panel hides; showSearchPanel hides them
        // again, so the two are not shown together.
        ScenarioUtils.animateTranslationY(4, 3, mapContainer);
        ScenarioUtils.hideKeyboard(getView(), getActivity());
        searchView.clearFocus();
        searchView.setCancelVisible(false);
        fenceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchPanel() {
        ScenarioUtils.animateTranslationY(3, 4, mapContainer);
        fenceView.setVisibility(View.GONE);
    }

    public final void drawFence(LatLng latLng) {
        // Earlier overlays are removed first so that only one circle and one line stay on the map.
        if (fenceCircle != null) {
            fenceCircle.remove();
        }
        fenceCircle = mAMap.addCircle(new CircleOptions()
            .center(latLng)
            .radius(fenceRadius)
            .fillColor(getResources().getColor(R.color.hiscenario_bubbleColor))
            .strokeWidth(ScenarioUtils.dpToPx(2f))
            .strokeColor(getResources().getColor(R.color.hiscenario_blue)));
        if (fencePolyline != null) {
            fencePolyline.remove();
        }
        ArrayList<LatLng> latLngList = new ArrayList<>();
        latLngList.add(latLng);
        // Point on the fence edge due east of the centre (bearing 90 degrees, spherical earth)
        double angularDistance = fenceRadius / 6.371E06;
        double bearing = Math.toRadians(90.0);
        double startLng = Math.toRadians(latLng.longitude);
        double startLat = Math.toRadians(latLng.latitude);
        // Destination-point formula: with a 90 degree bearing, cos(bearing) is nearly zero, so
        // endLat stays close to startLat while longitude grows by about 0.0045 degrees at the
        // equator for 500 m.
        double endLat = Math.asin(Math.sin(startLat) * Math.cos(angularDistance)
            + Math.cos(startLat) * Math.sin(angularDistance) * Math.cos(bearing));
        double endLng = startLng + Math.atan2(
            Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(startLat),
            Math.cos(angularDistance) - Math.sin(startLat) * Math.sin(endLat));
        // Locale.ROOT keeps '.' as the decimal separator so Double.parseDouble accepts the
        // strings; the round trip limits the edge point to six decimal places.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
        String[] position = new String[2];
        position[0] = new DecimalFormat("0.000000", symbols).format(Math.toDegrees(endLng));
        position[1] = new DecimalFormat("0.000000", symbols).format(Math.toDegrees(endLat));
        LatLng east = new LatLng(Double.parseDouble(position[1]), Double.parseDouble(position[0]));
        latLngList.add(east);
        fencePolyline = mAMap.addPolyline(new PolylineOptions()
            .addAll(latLngList)
            .width(ScenarioUtils.dpToPx(2f))
            .color(getResources().getColor(R.color.hiscenario_blue))
            .setDottedLine(true));
    }

    @Override
    public void onSheetDismissed() {
        // Centres the fence on wherever the camera points when the sheet closes.
        drawFence(mAMap.getCameraPosition().target);
    }

    @Override
    public void moveCameraToPoint(int index, LatLonPoint latLonPoint) {
        // Choosing a result makes the right title button usable.
        titleView.getRightImageButton().setEnabled(true);
        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(
            new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude())));
        drawFence(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
    }

    @Override
    public void onMapItemSelected(MapListView.MapItem mapItem) {
        // Only NORMAL items are handled; other types do nothing.
        if (mapItem.type == MapListView.MapItem.TYPE.NORMAL) {
            locationInfo.latLng = new LatLng(mapItem.latLonPoint.getLatitude(),
                mapItem.latLonPoint.getLongitude());
            locationInfo.type = LocationInfo.Type.NORMAL;
            locationInfo.address = mapItem.name;
            locationInfo.radius = fenceRadius;
            GenericParams params = locationHelper.toGenericParams(locationInfo);
            // The parent fragment listener takes precedence and closes the dialog; the activity
            // listener gets the result without a dismiss.
            if (parentListener != null) {
                parentListener.onBubbleResult(params);
                dismiss();
            } else if (activityListener != null) {
                activityListener.onBubbleResult(params);
            } else {
                FindBugs.nop();
            }
        }
    }

    /**
     * Stores the radius without redrawing; redrawFence must follow to update the circle. Returns
     * the radius it was given.
     */
    public static int applyRadius(AutoNavigationFenceMapDialog dialog, int radius) {
        dialog.fenceRadius = radius;
        return radius;
    }

    /**
     * Redraws the fence at the given point with the dialog's current radius.
     */
    public static void redrawFence(AutoNavigationFenceMapDialog dialog, LatLng latLng) {
        dialog.drawFence(latLng);
    }
}
