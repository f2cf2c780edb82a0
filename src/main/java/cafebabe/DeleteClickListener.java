package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.utils.BodyWeightData;

import java.util.List;

/**
 * The delete action of a body weight history row: takes the row's record out of the adapter's
 * list and redraws the list.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final BodyWeightHistoryAdapter adapter;
    public final int index;
    public final BodyWeightData weightData;

    public DeleteClickListener(BodyWeightHistoryAdapter adapter, int index, BodyWeightData weightData) {
        this.adapter = adapter;
        this.index = index;
        this.weightData = weightData;
    }

    @Override
    public void onClick(View view) {
        List<BodyWeightData> list = adapter.dataList;
        if (list == null) {
            return;
        }
        // The record itself is removed, so a list that changed since the row was bound still
        // loses the right entry.
        boolean removed = list.remove(weightData);
        Logger2.info(true, BodyWeightHistoryAdapter.TAG, new Object[] {"delete row ", Integer.valueOf(index), " ", Boolean.valueOf(removed)});
        if (removed) {
            adapter.notifyDataSetChanged();
        }
    }
}
