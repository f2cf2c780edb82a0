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
public interface ClassifyView2 {
    void bindRecyclerView(ViewGroup parent, SafeLayoutRecyclerView recyclerView);

    void setEditMode(boolean isEditMode);

    void setSelectAll(boolean isSelectAll);

    List<DeviceGroup> getGroups(int position);

    List<SelectedDeviceView.DeviceItem> list(int position);

    List<SelectedDeviceView.DeviceItem> getAllSingleDevice();

    String getGroupId(int position);

    /**
     * Returns nothing, so results can only come back through the passed set of device ids.
     */
    void getOrDefault(int position, Set<String> deviceIds);

    void setSelected(int position);

    void indexOf(int fromPosition, int toPosition);

    boolean isSelected(int position);

    void remove(int position);

    void refresh();

    /**
     * Takes a from and to position like indexOf, despite its name.
     */
    void isEmpty(int fromPosition, int toPosition);

    int lastIndexOf(String groupId);

    void setDevicesAnimVisiable(int visibility);
}
