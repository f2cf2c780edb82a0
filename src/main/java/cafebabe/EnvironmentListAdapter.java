/*
 * Backs a single-choice list with the public items list. Each row is the platform single-choice
 * layout showing one name, and the list view itself keeps track of which row is checked.
 */
package cafebabe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cloud environment settings page: one single-choice row per environment name; the
 * list view checks the selected one.
 */
public class EnvironmentListAdapter extends BaseAdapter {
    public List<String> items = new ArrayList<>();

    @Override
    public int getCount() {
        // A null items list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled rows are reused with only their text reset. The TextView cast works because
        // this platform layout's root is a CheckedTextView.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        ((TextView) view).setText(items.get(position));
        return view;
    }
}
