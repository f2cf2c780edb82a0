/*
 * Each row is a TextView with the name of the matching TimeTaskSwitchParam from the paramInfo
 * given at construction. getParams reads the list again on every call, so the count and rows
 * follow what the param info holds when the list is drawn.
 */
package cafebabe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskParamInfo;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskSwitchParam;

import java.util.List;

/**
 * Rows of the timer page's switch selection dialog: one row per switch of the device, showing its
 * name.
 */
public class SwitchSelectAdapter extends BaseAdapter {
    public final TimeTaskParamInfo paramInfo;

    public SwitchSelectAdapter(TimeTaskParamInfo paramInfo) {
        this.paramInfo = paramInfo;
    }

    private List<TimeTaskSwitchParam> getParams() {
        // A null paramInfo gives a null list, which getCount turns into zero rows.
        return paramInfo == null ? null : paramInfo.getParamList();
    }

    @Override
    public int getCount() {
        List<TimeTaskSwitchParam> params = getParams();
        return params == null ? 0 : params.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null check here: any position below a nonzero count implies a non-null list.
        return getParams().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and its padding and text are set again below.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // 16 dp in pixels, applied to all four sides.
        int padding = DeviceLayoutUtils.dpToPx(16.0F);
        textView.setPadding(padding, padding, padding, padding);
        TimeTaskSwitchParam param = getParams().get(position);
        // A null entry shows as an empty row.
        textView.setText(param == null ? "" : param.getParamName());
        return textView;
    }
}
