package cafebabe;

import android.view.View;
import android.widget.CheckBox;

import com.huawei.smarthome.adapter.RoomManageAdapter;

/**
 * The check box of a room row in the room picking list: records whether the room is checked.
 */
public class RoomCheckClickListener implements View.OnClickListener {
    public final RoomManageAdapter adapter;
    public final int position;

    public RoomCheckClickListener(RoomManageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof CheckBox && position >= 0 && position < adapter.checkedStates.size()) {
            adapter.checkedStates.set(position, ((CheckBox) view).isChecked());
        }
    }
}
