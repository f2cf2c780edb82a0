/*
 * Backs a ListView: getCount and getItem read the entity's list on each call, and getView inflates
 * a row only when there is no view to reuse, keeps its text views in a ViewHolder tag, then fills
 * them from the record at that position.
 */
package cafebabe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.smarthome.common.entity.servicetype.clean.CleanRecordEntity;
import com.huawei.smarthome.common.entity.servicetype.clean.CleanRecordsEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

/**
 * Rows of the sweep robot's clean record list: each row shows when a clean ran, the area it
 * cleaned and how long it took. It reads the records entity the page appends to, so
 * notifyDataSetChanged is enough to show a new page.
 */
public class CleanRecordAdapter extends BaseAdapter {
    /**
     * May be null; getCount then gives 0 and getItem gives null, as for an empty list.
     */
    public final CleanRecordsEntity recordsEntity;

    public CleanRecordAdapter(CleanRecordsEntity recordsEntity) {
        this.recordsEntity = recordsEntity;
    }

    private List<CleanRecordEntity> getRecords() {
        return recordsEntity == null ? null : recordsEntity.getCleanRecordsEntityList();
    }

    @Override
    public int getCount() {
        List<CleanRecordEntity> records = getRecords();
        return records == null ? 0 : records.size();
    }

    /**
     * Returns null when no list exists or the position is outside 0 to size-1, rather than
     * throwing.
     */
    @Override
    public CleanRecordEntity getItem(int position) {
        List<CleanRecordEntity> records = getRecords();
        if (records == null || position < 0 || position >= records.size()) {
            return null;
        }
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row and not the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse; the tag set here is what later calls
        // read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_clean_record_item, parent,
                false);
            holder = new ViewHolder();
            holder.timeView = convertView.findViewById(R.id.sweep_robot_clean_record_time);
            holder.areaView = convertView.findViewById(R.id.sweep_robot_clean_record_area);
            holder.costTimeView = convertView.findViewById(R.id.sweep_robot_clean_record_cost_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CleanRecordEntity record = getItem(position);
        // With no record the row is returned without setting its texts.
        if (record == null) {
            return convertView;
        }
        Context context = convertView.getContext();
        holder.timeView.setText(record.getTime());
        holder.areaView.setText(context.getString(R.string.devices_control_sdk_sweep_robot_clean_area,
            record.getArea()));
        // The duration is passed twice: once to choose the plural form and once as the number
        // shown in the text.
        holder.costTimeView.setText(context.getResources().getQuantityString(
            R.plurals.devices_control_sdk_sweep_robot_clean_duration, record.getDuration(), record.getDuration()));
        return convertView;
    }

    /**
     * The three text views of one record row.
     */
    public static class ViewHolder {
        public TextView timeView;
        public TextView areaView;
        public TextView costTimeView;
    }
}
