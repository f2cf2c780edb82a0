package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The fault list of the device malfunction page: one row for the device's current fault, with the
 * device name, the fault reason, the suggestion and, where the maker gives one, the service phone.
 * No row layout is in the tree, so the row is built here.
 */
public class MalfunctionListAdapter extends BaseAdapter {
    public final Context context;
    public final String deviceName;
    public final String reason;
    public final String suggestion;
    public final String phone;

    public MalfunctionListAdapter(Context context, String deviceName, String reason, String suggestion,
        String phone) {
        this.context = context;
        this.deviceName = deviceName;
        this.reason = reason;
        this.suggestion = suggestion;
        this.phone = phone;
    }

    @Override
    public int getCount() {
        // Without a reason the page found no fault text for the code: nothing to list.
        return TextUtils.isEmpty(reason) ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return reason;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        for (String text : new String[]{deviceName, reason, suggestion, phone}) {
            if (!TextUtils.isEmpty(text)) {
                TextView view = new TextView(context);
                view.setText(text);
                row.addView(view);
            }
        }
        return row;
    }
}
