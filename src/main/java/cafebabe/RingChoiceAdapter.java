package cafebabe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.huawei.smarthome.common.entity.device.TestCheckBean;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

/**
 * Rows of the door ring's ring tone dialog: each row shows a ring tone name and whether it is the
 * selected one. Each row also holds the "previewing" view (ll_pre_view), hidden when the row is
 * made; the page shows it while a tone plays and hides it again, so rebinding leaves it alone.
 */
public class RingChoiceAdapter extends BaseAdapter {
    public final Context context;

    public final List<TestCheckBean> items;

    public RingChoiceAdapter(Context context, List<TestCheckBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TestCheckBean getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_test_checkall, parent, false);
            View previewView = view.findViewById(R.id.ll_pre_view);
            if (previewView != null) {
                previewView.setVisibility(View.GONE);
            }
        }
        TestCheckBean item = getItem(position);
        if (item == null) {
            return view;
        }
        TextView nameView = view.findViewById(R.id.title);
        nameView.setText(item.getName());
        View checkView = view.findViewById(R.id.rb_check);
        if (checkView instanceof CompoundButton) {
            ((CompoundButton) checkView).setChecked(item.isSelected());
        } else if (checkView != null) {
            checkView.setSelected(item.isSelected());
        }
        return view;
    }
}
