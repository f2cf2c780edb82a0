package cafebabe;

import android.view.ViewGroup;

import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

/**
 * Listener of a device list for the guide of a room's sub devices: the list reports when that
 * list is bound and when it is refreshed.
 */
public interface EmptyMarkerInterface {
    /**
     * Shows the guide over the sub device list that was just bound.
     *
     * @param container    the view that holds the list
     * @param recyclerView the sub device list
     */
    void onShowSubRoomDeviceGuide(ViewGroup container, SafeLayoutRecyclerView recyclerView);

    /**
     * Dismisses the guide when the list is refreshed.
     */
    void onDismissSubRoomDeviceGuide();
}
