/*
 * Shows device records in a RecyclerView, one row per record, with the record text as title, the
 * device name as detail and an image looked up by product id. setRecords replaces the whole
 * contents and refreshes every row. onCreateViewHolder inflates a row, RecordViewHolder finds its
 * four views once, and onBindViewHolder fills them and attaches a DeviceRecordClickListener built
 * from this adapter and the row position.
 */
package com.huawei.app.devicecontrol.adapter.securitygateway;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceRecordClickListener;
import cafebabe.DeviceUtils3;

import com.huawei.smarthome.common.entity.device.SevenDeviceRecord;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecordAdapter extends RecyclerView.Adapter
{
    /**
     * Owned by the adapter and refilled only through setRecords, which copies the caller's
     * elements in rather than keeping the caller's list.
     */
    public final List<SevenDeviceRecord> records = new ArrayList<>();

    public OnRecordClickListener listener;

    public Context context;

    public DeviceRecordAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * 设置设备记录
     *
     * @param records records
     */
    public void setRecords(@NonNull List<SevenDeviceRecord> records)
    {
        // Clearing first means a null or empty argument leaves the adapter empty instead of
        // keeping the old rows.
        this.records.clear();
        if (records != null && !records.isEmpty())
        {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        // Rows whose position is out of range or whose record is null are skipped, so nothing is
        // bound to them.
        if (position >= 0 && position < records.size() && records.get(position) != null)
        {
            viewHolder.title.setText(records.get(position).getRecordText());
            viewHolder.detail.setText(records.get(position).getDeviceName());
            DeviceUtils3.loadDeviceImage(viewHolder.icon, records.get(position).getProductId());
            // Only the last row hides its divider; every other row sets it visible again because
            // holders are reused between positions. With 3 records, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == records.size() - 1)
            {
                viewHolder.divider.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            // The listener receives the position as it was at bind time.
            viewHolder.itemView.setOnClickListener(new DeviceRecordClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing the parent with attachToRoot false applies the row's layout params from the
        // parent while leaving the adding of the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.device_record_item, parent, false);
        return new RecordViewHolder(view);
    }

    public interface OnRecordClickListener
    {
        public void onRecordClick(SevenDeviceRecord deviceRecord);
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView icon;

        public TextView title;

        public TextView detail;

        public View divider;

        public RecordViewHolder(View itemView)
        {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_record_icon);
            title = itemView.findViewById(R.id.tv_record_title);
            detail = itemView.findViewById(R.id.tv_record_detail);
            divider = itemView.findViewById(R.id.v_line);
        }
    }
}
