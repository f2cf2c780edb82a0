/*
 * Adapts a list of names to a list view as one built-in single-text row per name, reusing a
 * recycled row whenever the list view passes one in.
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
 * 弹框列表适配器: 每个条目显示一个名字 (如房间名)
 */
public class DialogAdapter extends BaseAdapter {
    public List<String> dataList = new ArrayList<>(0);

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int position) {
        // A null list or an out-of-range position gives null, which the row then shows as empty
        // text.
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                .inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position));
        return view;
    }
}
