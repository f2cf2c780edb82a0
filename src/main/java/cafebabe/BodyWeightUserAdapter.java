package cafebabe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.app.devicecontrol.view.device.BodyWeightUserItemView;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataTable;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

/**
 * The user list of the body weight scale's "whose weight is this" dialog: one checkable row per
 * user (head icon and name) and a last row that adds a user.
 */
public class BodyWeightUserAdapter extends BaseAdapter {
    public final Context context;

    public final List<UserDataTable> users;

    public BodyWeightUserAdapter(Context context, List<UserDataTable> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        // One more than the user count, for the trailing add row.
        return users.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < users.size() ? users.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BodyWeightUserItemView itemView = convertView instanceof BodyWeightUserItemView
            ? (BodyWeightUserItemView) convertView : new BodyWeightUserItemView(context);
        if (position < users.size()) {
            UserDataTable user = users.get(position);
            int headIndex = user.getHeadIndex();
            if (headIndex >= 0 && headIndex < BodyWeightHistoryAdapter.HEAD_IMAGES.length) {
                itemView.head.setImageResource(BodyWeightHistoryAdapter.HEAD_IMAGES[headIndex]);
            }
            itemView.name.setText(user.getName());
            itemView.radio.setVisibility(View.VISIBLE);
        } else {
            itemView.head.setImageResource(R.drawable.bodyweight_icon_add);
            itemView.name.setText(R.string.add_device_dialog_btn_add);
            itemView.radio.setVisibility(View.GONE);
        }
        return itemView;
    }
}
