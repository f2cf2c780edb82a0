/*
 * Adapts a list of OptionItem, given at construction and kept by reference rather than copied, to
 * a list view. Each row view is inflated once, then reused, and its value and description are
 * filled in again each time.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

/**
 * Rows of an OptionDialog: the formatted value, and the description when there is one.
 */
public class OptionListAdapter extends BaseAdapter {
    private final List<OptionItem> items;

    public OptionListAdapter(List<OptionItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id only stays with its item while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_container_list, parent, false);
        }
        OptionItem item = items.get(position);
        TextView valueView = view.findViewById(R.id.tv_value_dialog_container_list_item);
        TextView descriptionView = view.findViewById(R.id.tv_description_dialog_container_list_item);
        valueView.setText(item.getText());
        // Visibility is set in both branches because a reused view may still carry an earlier
        // row's state; a null or empty description hides that line.
        if (TextUtils.isEmpty(item.description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(item.description);
        }
        return view;
    }
}
