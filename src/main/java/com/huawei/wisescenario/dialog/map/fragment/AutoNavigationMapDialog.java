/*
 * Lets the user pick a location on an AMap map shown in a bottom-sheet dialog and returns it to
 * the parent fragment as GenericParams. The fragment forwards its create, pause, resume and
 * destroy-view steps to the TextureMapView. Map touch, camera, geocode, POI and location callbacks
 * go to helper listener classes that reach back into this dialog through the static accessor
 * methods. The locate button animates the camera to targetLatLng and reverse-geocodes it, a search
 * runs an async POI query in cityName, and confirm hands back the selected NORMAL list item. Sheet
 * and map heights come from the screen type and fullWidth, and a global layout listener expands
 * the sheet when the soft keyboard shows.
 */
package com.huawei.wisescenario.dialog.map.fragment;

import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.GeocodeListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.MapSearchDialogListener;
import com.huawei.hiscenario.CameraChangeListener;
import com.huawei.hiscenario.LocationHelper;
import com.huawei.hiscenario.LocationSourceAdapter;
import com.huawei.hiscenario.MapTouchListener;
import com.huawei.hiscenario.SheetCallback;
import com.huawei.hiscenario.LocationListener;
import com.huawei.hiscenario.PoiListener;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.wisescenario.dialog.map.view.FenceView;
import com.huawei.wisescenario.dialog.map.view.MapListView;
import com.huawei.wisescenario.dialog.map.view.MapSearchView;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 位置选择窗口 Auto
 */
public class AutoNavigationMapDialog extends MapBottomSheetDialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(AutoNavigationMapDialog.class);
    /**
     * One callback instance serves every locate-button animation; moveToTarget overwrites its
     * targetPosition before each animateCamera call, so the marker ends at the latest target.
     */
    public final CameraMoveCallback cameraCallback = new CameraMoveCallback();
    public LocationHelper locationHelper;
    /**
     * Set by activateLocation and cleared by deactivateLocation; outside listeners read it through
     * getLocationChangedListener.
     */
    public LocationSource.OnLocationChangedListener mListener;
    /**
     * Built by LocationHelper in the one-argument constructor; onMapItemSelected overwrites its
     * fields in place before turning it back into GenericParams.
     */
    public LocationInfo locationInfo;
    /**
     * Created lazily on the first activation; deactivateLocation destroys it and sets it to null
     * so the next activation builds a fresh client.
     */
    public AMapLocationClient locationClient;
    public Marker marker;
    public Projection projection;
    public TextureMapView mMapView;
    public AMap mAMap;
    public RelativeLayout mapContainer;
    public HwImageView locateButton;
    public MapSearchView searchView;
    public MapListView mapListView;
    public BottomSheetBehavior<FrameLayout> sheetBehavior;
    public int peekHeight;
    public BtDeviceListener parentListener;
    public GeocodeSearch geocodeSearch;
    /**
     * City passed to every PoiSearch query until setCityName replaces it; setCityLimit(false)
     * means results are not confined to it.
     */
    public String cityName = "北京";
    public boolean locationReady;
    /**
     * Fixed in the constructor from the initial location type; later changes to locationInfo do
     * not update it.
     */
    public boolean emptyLocation;
    public BtDeviceListener activityListener;
    /**
     * Destination of the locate button; moveToTarget does nothing while it is null.
     */
    public LatLng targetLatLng;
    public boolean cameraMoving;
    public FenceView fenceView;
    /**
     * Kept so onDestroyView can remove the same listener instance from the decor view's
     * ViewTreeObserver.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * Resolves the starting location from the dialog params; emptyLocation is true only when that
     * location's type is EMPTY.
     */
    public AutoNavigationMapDialog(DialogParams dialogParams) {
        locationHelper = new LocationHelper(dialogParams);
        locationInfo = locationHelper.getLocationInfo();
        this.emptyLocation = locationInfo.type == LocationInfo.Type.EMPTY;
    }

    /**
     * Leaves locationHelper and locationInfo null and emptyLocation false.
     */
    public AutoNavigationMapDialog() {}

    /**
     * Invoked when the bottom sheet is dismissed.
     *
     * @param ignoredDialogInterface The dialog interface.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface ignoredDialogInterface) {
        super.onDismiss(ignoredDialogInterface);
    }

    public void onSheetDismissed() {
    }

    /**
     * 界面创建后的回调方法，初始化View
     *
     * @param view 根视图
     * @param isInstanceState 保存的状态
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle isInstanceState) {
        super.onViewCreated(view, isInstanceState);
        // The parent fragment receives the picked location through onBubbleResult in
        // onMapItemSelected; activityListener is captured as well but not read in this class.
        if (getParentFragment() instanceof BtDeviceListener) {
            parentListener = (BtDeviceListener) getParentFragment();
        }

        FragmentActivity objActivity = getActivity();
        if (objActivity instanceof BtDeviceListener) {
            activityListener = (BtDeviceListener) objActivity;
        }
        // ADJUST_NOTHING stops the window from resizing or panning for the keyboard;
        // onKeyboardVisibilityChanged expands the sheet instead.
        requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mapContainer = view.findViewById(R.id.map_container);
        mMapView = view.findViewById(R.id.mapView);
        // The map view needs onCreate with the saved state before getMap, and before the onResume,
        // onPause and onDestroy calls forwarded below.
        mMapView.onCreate(isInstanceState);
        // Map setup runs only while mAMap is null, so the listeners are registered once per
        // fragment instance.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            // With setMyLocationEnabled(true) below, the map draws its location layer from this
            // source.
            mAMap.setLocationSource(new LocationSourceAdapter(this));// 设置定位监听
            // 取消高德地图自带的定位按钮
            mAMap.getUiSettings().setMyLocationButtonEnabled(false);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            mAMap.setMyLocationEnabled(true);
            // The pin is handed to the camera change listener rather than kept as a field.
            HwImageView pin = view.findViewById(R.id.iv_pin);
            mAMap.setOnMapTouchListener(new MapTouchListener(this));
            mAMap.setOnCameraChangeListener(new CameraChangeListener(this, pin));
        }
        // Map height is 144dp plus a share of fullWidth: 9/16 on a pad, 3/4 on a Mate X, all of it
        // otherwise. For example, fullWidth 1600 on a pad gives 1600*9/16 = 900 px plus 144dp;
        // multiplying first keeps the division exact.
        if (mAutoScreenColumn.isScreenPad()) {
            mapContainer.getLayoutParams().height = fullWidth * 9 / 16 + ScenarioUtils.dpToPx(144F);
        } else if (mAutoScreenColumn.isScreenMateX()) {
            mapContainer.getLayoutParams().height = fullWidth * 3 / 4 + ScenarioUtils.dpToPx(144F);
        } else {
            mapContainer.getLayoutParams().height = fullWidth + ScenarioUtils.dpToPx(144F);
        }
        // Reverse-geocode results from reverseGeocode arrive asynchronously in GeocodeListener.
        geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeListener(this));
        // Runs after the map height above, because setupMapList may shrink fullWidth; the
        // container uses the original width and the sheet sizes use the reduced one.
        setupViews(view);
    }


    @Override
    public void onDestroyView() {
        // Without removal, the activity's decor view would keep calling
        // onKeyboardVisibilityChanged on the sheet and search view of a destroyed view hierarchy.
        if (keyboardListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
        super.onDestroyView();
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 重置搜索框状态
     */
    private void collapseSearch() {
        // Registered as the search view's cancel action: it collapses the sheet, hides the
        // keyboard, clears the query without submitting it and drops focus.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        ScenarioUtils.hideKeyboard(searchView, getActivity());
        searchView.setCancelVisible(false);
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    @Override
    public void onClick(View view) {
        // Confirm returns the list's current selection, cancel closes without a result, and any
        // other id is ignored.
        if (view.getId() == R.id.hiscenario_ib_confirm) {
            onMapItemSelected(mapListView.getSelected());
        } else if (view.getId() == R.id.hiscenario_ib_cancel) {
            dismiss();
        } else {
            FindBugs.nop();
        }
    }

    public void onMapItemSelected(MapListView.MapItem selected) {
        // Only NORMAL items give a result; other types leave the dialog open. If parentListener is
        // null, locationInfo is still updated but nothing is delivered and the dialog stays.
        if (selected.type == MapListView.MapItem.TYPE.NORMAL) {
            // Converts the search service's LatLonPoint into the map's LatLng.
            locationInfo.latLng = new LatLng(selected.latLonPoint.getLatitude(), selected.latLonPoint.getLongitude());
            locationInfo.type = LocationInfo.Type.NORMAL;
            locationInfo.address = selected.name;
            GenericParams genericParams = locationHelper.toGenericParams(locationInfo);
            if (parentListener != null) {
                parentListener.onBubbleResult(genericParams);
                dismiss();
            }
        }
    }

    /**
     * On the first activation this starts high-accuracy updates every 2000 ms, delivered to
     * LocationListener; while a client exists, later calls only replace mListener.
     */
    private void onLocationSourceActivate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(new LocationListener(this));
            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000L);
            // 设置定位参数
            locationClient.setLocationOption(mLocationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Pins the marker to its current screen pixel position so it stays put on screen while the
     * camera pans. CameraMoveCallback then sets it back to a geographic position at targetLatLng.
     */
    private void moveToTarget(View ignoredView) {
        if (targetLatLng != null) {
            if (projection == null) {
                projection = mAMap.getProjection();
            }
            if (marker != null && projection != null) {
                LatLng markerLatlng = marker.getPosition();
                Point markerPoint = mAMap.getProjection().toScreenLocation(markerLatlng);
                marker.setPositionByPixels(markerPoint.x, markerPoint.y);
            }
            // Set before animateCamera so the callback reads this target and not a previous one.
            cameraCallback.targetPosition = targetLatLng;
            mAMap.animateCamera(CameraUpdateFactory.changeLatLng(targetLatLng), cameraCallback);
            // Started right away, so the address lookup runs alongside the camera animation.
            reverseGeocode(targetLatLng);
        }
    }

    // 供外部监听器访问本窗口状态的静态方法

    public static void resetSearchView(AutoNavigationMapDialog dialog) {
        dialog.searchView.performCancel();
    }

    /**
     * Calls setPosition only when the marker is not already at latlng; does nothing when there is
     * no marker.
     */
    public static void updateMarkerPosition(AutoNavigationMapDialog dialog, LatLng latlng) {
        Marker marker = dialog.marker;
        if (marker != null) {
            LatLng markerLatlng = marker.getPosition();
            if (markerLatlng == null || !markerLatlng.equals(latlng)) {
                dialog.marker.setPosition(latlng);
            }
        }
    }

    /**
     * Drops the listener, then stops and destroys any client, and always nulls the field so
     * activateLocation can start again.
     */
    public static void deactivateLocation(AutoNavigationMapDialog dialog) {
        dialog.mListener = null;
        AMapLocationClient locationClient = dialog.locationClient;
        if (locationClient != null) {
            locationClient.stopLocation();
            dialog.locationClient.onDestroy();
        }
        dialog.locationClient = null;
    }

    /**
     * Like setCityName and setCameraMoving, returns the value it stores so callers can assign and
     * use it in one expression.
     */
    public static Marker setMarker(AutoNavigationMapDialog dialog, Marker marker) {
        dialog.marker = marker;
        return marker;
    }

    public static MapListView getMapListView(AutoNavigationMapDialog dialog) {
        return dialog.mapListView;
    }

    public static String setCityName(AutoNavigationMapDialog dialog, String cityName) {
        dialog.cityName = cityName;
        return cityName;
    }

    public static void activateLocation(AutoNavigationMapDialog dialog,
                                        LocationSource.OnLocationChangedListener listener) {
        dialog.onLocationSourceActivate(listener);
    }

    public static void requestPoiSearch(AutoNavigationMapDialog dialog, String keyword, boolean vibrate,
                                        MapListView.MapItem item) {
        dialog.searchPoi(keyword, vibrate, item);
    }

    public static boolean setCameraMoving(AutoNavigationMapDialog dialog, boolean cameraMoving) {
        dialog.cameraMoving = cameraMoving;
        return cameraMoving;
    }

    public static void requestReverseGeocode(AutoNavigationMapDialog dialog, LatLng latLng) {
        dialog.reverseGeocode(latLng);
    }

    public static boolean isEmptyLocation(AutoNavigationMapDialog dialog) {
        return dialog.emptyLocation;
    }

    public static boolean isCameraMoving(AutoNavigationMapDialog dialog) {
        return dialog.cameraMoving;
    }

    public static LocationSource.OnLocationChangedListener getLocationChangedListener(AutoNavigationMapDialog dialog) {
        return dialog.mListener;
    }

    public static Marker getMarker(AutoNavigationMapDialog dialog) {
        return dialog.marker;
    }

    /**
     * The locate button is wired first, then the search view, then the list and sheet.
     */
    public final void setupViews(View view) {
        locateButton = view.findViewById(R.id.iv_location);
        locateButton.setOnClickListener(this::moveToTarget);
        setupSearchView(view);
        setupMapList(view);
    }


    /**
     * 提起搜索栏
     */
    public void showSearchPanel() {
        // showSearchPanel and hideSearchPanel pass the same two arguments in opposite order to
        // reverse the same translation.
        ScenarioUtils.animateTranslationY(3, 4, mapContainer);
    }

    /**
     * 缩起搜索栏
     */
    public void hideSearchPanel() {
        ScenarioUtils.animateTranslationY(4, 3, mapContainer);
        ScenarioUtils.hideKeyboard(getView(), getActivity());
        searchView.clearFocus();
        searchView.setCancelVisible(false);
    }

    public final void setupSearchView(View view) {
        searchView = view.findViewById(R.id.map_search_view);
        // The outer cast requires the search view's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) FindBugs.cast(searchView.getLayoutParams());
        layoutParams1.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        layoutParams1.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        // Typed queries go to MapSearchDialogListener; cancel runs collapseSearch.
        searchView.setOnQueryTextListener(new MapSearchDialogListener(this));
        searchView.setOnCancelListener(this::collapseSearch);
    }

    public final void setupMapList(View view) {
        // Changes the inherited fullWidth for every non-normal screen type. Dividing first drops
        // the remainder: 1603 becomes 400*3 = 1200.
        if (mAutoScreenColumn.getScreenType() != ScreenType.SCREEN_NORMAL) {
            fullWidth = fullWidth / 4 * 3;
        }
        mapListView = view.findViewById(R.id.map_list_view);
        LinearLayout.LayoutParams layoutParamsMapList = (LinearLayout.LayoutParams) FindBugs.cast(mapListView.getLayoutParams());
        layoutParamsMapList.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        layoutParamsMapList.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        // Tapping a result pans the camera to it through moveCameraToPoint.
        mapListView.setOnMapItemClickListener(this::moveCameraToPoint);
        fenceView = view.findViewById(R.id.fence_view);
        hideFenceView();
        // Scrolling the list only hides the keyboard.
        mapListView.setOnListScrollListener(this::hideMapList);
        int maxHeight = mAutoScreenColumn.getHeightInPx();
        FrameLayout contentLayout = view.findViewById(R.id.anchored_sheet);
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // Sheet height is screen height minus half of fullWidth minus 72dp plus 64dp. For example,
        // maxHeight 2000, fullWidth 1200 and dp equal to px give 2000 - 600 - 72 + 64 = 1392.
        layoutParams.height = maxHeight - fullWidth / 2 - ScenarioUtils.dpToPx(72F) + ScenarioUtils.dpToPx(64F);
        sheetBehavior = BottomSheetBehavior.from(contentLayout);
        // Added only after sheetBehavior is assigned, because the keyboard handler uses it.
        addKeyboardListener();
        // Peek height uses the same per-screen share of fullWidth as the map height, minus 72dp,
        // and only the normal case adds 64dp. For example, maxHeight 2400 and fullWidth 1080, with
        // dpToPx(72F)=216 and dpToPx(64F)=192, give 2400 - 1080 - 216 + 192 = 1296.
        if (mAutoScreenColumn.isScreenPad()) {
            peekHeight = maxHeight - fullWidth * 9 / 16 - ScenarioUtils.dpToPx(72F);
        } else if (mAutoScreenColumn.isScreenMateX()) {
            peekHeight = maxHeight - fullWidth * 3 / 4 - ScenarioUtils.dpToPx(72F);
        } else {
            peekHeight = maxHeight - fullWidth - ScenarioUtils.dpToPx(72F) + ScenarioUtils.dpToPx(64F);
        }
        sheetBehavior.setPeekHeight(peekHeight);
        // STATE_COLLAPSED is the only state passed to SheetCallback as allowed.
        int[] allowedStates = {BottomSheetBehavior.STATE_COLLAPSED};
        sheetBehavior.addBottomSheetCallback(new SheetCallback(this, allowedStates));
    }

    public void hideFenceView() {
        fenceView.setVisibility(View.GONE);
    }

    private void hideMapList() {
        ScenarioUtils.hideKeyboard(mapListView, getActivity());
    }

    public final void addKeyboardListener() {
        FragmentActivity activity = requireActivity();
        View decorView = activity.getWindow().getDecorView();
        // This layout listener is added to the activity's decor view and is removed in
        // onDestroyView. Until then it fires on every global layout.
        keyboardListener = () -> onKeyboardVisibilityChanged(decorView);
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * The keyboard counts as open when the root view extends more than a fifth of the screen
     * height below the visible frame. For example, with a 2000 px screen the threshold is 400; an
     * 800 px keyboard leaves r.bottom at 1200, so the gap of 800 exceeds it. This runs on every
     * layout, so the sheet is re-expanded each time while the keyboard is up, and nothing here
     * changes it when the keyboard closes.
     */
    private void onKeyboardVisibilityChanged(View decorView) {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int heightDiff = decorView.getRootView().getHeight() - r.bottom;
        // Determine keyboard visibility
        boolean isKeyboardOpen = heightDiff > mAutoScreenColumn.getHeightInPx() / 5;
        if (isKeyboardOpen) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            searchView.setCancelVisible(true);
            searchView.setFocusable(true);
        }
    }

    /**
     * 定位到搜索结果点
     *
     * @param ignoredPosition position
     * @param item item
     */
    public void moveCameraToPoint(int ignoredPosition, LatLonPoint item) {
        // Enables the title bar's right button once a result is chosen; changeLatLng pans without
        // changing the zoom.
        titleView.getRightImageButton().setEnabled(true);
        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(item.getLatitude(), item.getLongitude())));
    }

    /**
     * Queries the keyword with an empty type in cityName, sorted by distance, up to 40 results per
     * page. The async result goes to PoiListener along with vibrate and item, and item may be
     * null.
     */
    public final void searchPoi(String keyword, boolean vibrate, @Nullable MapListView.MapItem item) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", cityName);
        query.setDistanceSort(true);
        query.setCityLimit(false);
        query.setPageSize(40);
        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(new PoiListener(this, vibrate, item));
        poiSearch.searchPOIAsyn();
    }

    public final void reverseGeocode(LatLng latLng) {
        // Looks up addresses within 200 meters of latLng in AMap coordinates; the answer arrives
        // in GeocodeListener.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200.0F, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 布局配置装载
     *
     * @return id of layout resource.
     */
    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_auto_navigation_map;
    }

    /**
     * Holds a picked location; equals and hashCode compare all four fields, with null latLng,
     * address or type allowed.
     */
    public static class LocationInfo {
        public LatLng latLng;
        public String address;
        public int radius;
        public Type type = Type.EMPTY;

        public enum Type {
            NORMAL,
            EMPTY;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof LocationInfo)) {
                return false;
            }
            final LocationInfo locationInfo = (LocationInfo) o;
            // The canEqual check on the other object keeps equals symmetric if a subclass
            // overrides canEqual.
            if (!locationInfo.canEqual(this)) {
                return false;
            }
            final Object this$bG = this.latLng;
            final Object other$bG = locationInfo.latLng;
            if (this$bG == null ? other$bG != null : !this$bG.equals(other$bG)) {
                return false;
            }
            final Object this$address = this.address;
            final Object other$address = locationInfo.address;
            if (this$address == null ? other$address != null : !this$address.equals(other$address)) {
                return false;
            }
            if (this.radius != locationInfo.radius) {
                return false;
            }
            final Object this$type = this.type;
            final Object other$type = locationInfo.type;
            return this$type == null ? other$type == null : this$type.equals(other$type);
        }

        @Override
        public int hashCode() {
            // Each field is folded in with multiplier 59, and 43 stands in for a null field; int
            // overflow wraps silently.
            final int PRIME = 59;
            int result = 1;
            final Object $bG = this.latLng;
            result = result * PRIME + ($bG == null ? 43 : $bG.hashCode());
            final Object $address = this.address;
            result = result * PRIME + ($address == null ? 43 : $address.hashCode());
            result = result * PRIME + this.radius;
            final Object $type = this.type;
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "AutoNavigationMapDialog.LocationInfo(latlng=" + this.latLng + ", address=" + this.address + ", radius=" + this.radius + ", type=" + this.type + ")";
        }

        public boolean canEqual(Object other) {
            return other instanceof LocationInfo;
        }
    }

    /**
     * Moves the marker to targetPosition whether the animation finishes or is cancelled, so an
     * interrupted pan still leaves the marker at the requested target.
     */
    public class CameraMoveCallback implements AMap.CancelableCallback {
        public LatLng targetPosition;

        @Override
        public void onCancel() {
            if (AutoNavigationMapDialog.getMarker(AutoNavigationMapDialog.this) != null && this.targetPosition != null) {
                AutoNavigationMapDialog.getMarker(AutoNavigationMapDialog.this).setPosition(this.targetPosition);
            }
        }

        @Override
        public void onFinish() {
            if (AutoNavigationMapDialog.getMarker(AutoNavigationMapDialog.this) != null && this.targetPosition != null) {
                AutoNavigationMapDialog.getMarker(AutoNavigationMapDialog.this).setPosition(this.targetPosition);
            }
        }
    }
}
