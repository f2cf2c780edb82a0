/*
 * Draws each dropdown row from the activity's homeNames and homeSpinner rather than from the list
 * handed to the superclass, and marks the spinner's current position.
 */
package cafebabe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.smarthome.R;
import com.huawei.smarthome.nfc.activity.HomeAndRoomSelectDialogActivity;

import java.util.List;

/**
 * 首页名称下拉列表适配器
 *
 */
public class RoomSelectAdapter extends ArrayAdapter<String> {
    public final HomeAndRoomSelectDialogActivity activity;

    public RoomSelectAdapter(HomeAndRoomSelectDialogActivity activity, Context context, int textViewResourceId,
            List<String> objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, ignoring convertView. The null parent means the
        // layout's root parameters are not applied.
        View view = LayoutInflater.from(this.activity.context).inflate(R.layout.layout_room_select_item, null);
        view.setBackgroundResource(R.drawable.emui11_1_card_view_color);
        TextView itemName = view.findViewById(R.id.language_item_name);
        ImageView selector = view.findViewById(R.id.language_item_selector);
        // Names come from activity.homeNames by position, so that list must be at least as long as
        // the adapter's items.
        itemName.setText(this.activity.homeNames.get(position));
        // Only the selected row turns blue and shows its selector; other rows keep the layout's
        // defaults.
        if (this.activity.homeSpinner.getSelectedItemPosition() == position) {
            itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.emui_functional_blue));
            selector.setVisibility(View.VISIBLE);
        } else {
            Log.info(true, HomeAndRoomSelectDialogActivity.TAG, new Object[]{"not selected"});
        }
        return view;
    }
}
