package cafebabe;

import android.view.ViewGroup;

import com.huawei.smarthome.homepage.classify.SelectedDeviceView;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

import java.util.List;
import java.util.Set;

/**
 * Contract for the classify view. Positions are adapter positions; the method names do not always
 * describe what an implementation does, so check the implementing class.
 */
public interface ClassifyViewContract {
    void bindRecyclerView(ViewGroup parent, SafeLayoutRecyclerView recyclerView);

    void setEditMode(boolean isEditMode);

    void setSelectAll(boolean isSelectAll);

    List<DeviceGroup> getGroups(int position);

    List<SelectedDeviceView.DeviceItem> getDevicesByGroup(int position);

    List<SelectedDeviceView.DeviceItem> getAllSingleDevice();

    String getGroupId(int position);

    /**
     * Returns nothing, so results can only come back through the passed set of device ids.
     */
    void selectDevices(int position, Set<String> deviceIds);

    /**
     * Adds a shortcut for the group's first device, despite its name.
     */
    void removeGroup(int position);

    /**
     * Shares the group's devices, despite its name.
     */
    void collapseGroup(int position);

    /**
     * Shares one device of the group (group and child position), despite its name.
     */
    void moveGroup(int position, int childPosition);

    boolean isGroupExpanded(int position);

    void refreshList();

    /**
     * Adds a shortcut for one device of the group (group and child position), despite its name.
     */
    void swapItems(int position, int childPosition);

    int findGroupIndex(String groupId);

    void setDevicesAnimVisiable(int visibility);
}
