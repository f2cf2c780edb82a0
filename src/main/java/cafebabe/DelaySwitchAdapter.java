/*
 * Serves a timed task's switch parameters to a list view, one platform single-line text row per
 * switch. The parameters are copied into the adapter's own list once, when it is built, and every
 * other method reads that list. A position outside the list gives a null item, which is shown as
 * an empty row.
 */
package cafebabe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskParamInfo;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskSwitchParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 延时弹框开关列表适配器: 每个条目显示一个开关的名字
 */
public class DelaySwitchAdapter extends BaseAdapter {
    public List<TimeTaskSwitchParam> switchParams = new ArrayList<>(3);

    /**
     * A null task or a null parameter list leaves the adapter empty, so getCount returns 0.
     */
    public DelaySwitchAdapter(TimeTaskParamInfo paramInfo) {
        if (paramInfo != null && paramInfo.getParamList() != null) {
            switchParams.addAll(paramInfo.getParamList());
        }
    }

    @Override
    public int getCount() {
        return switchParams.size();
    }

    @Override
    public TimeTaskSwitchParam getItem(int position) {
        // A position outside the list, for example 3 in a list of three, returns null rather than
        // throwing.
        if (position < 0 || position >= switchParams.size()) {
            return null;
        }
        return switchParams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is, and only its text is set again.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                .inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        TimeTaskSwitchParam param = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(param == null ? "" : param.getParamName());
        return view;
    }
}
