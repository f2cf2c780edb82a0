/*
 * Shows door records in a RecyclerView, each row with the record text as title, an optional date
 * line and a divider. records is read on every bind, so changes to it appear only after the
 * adapter is notified. onCreateViewHolder inflates a row and DoorRecordViewHolder finds its three
 * views once for onBindViewHolder to fill.
 */
package com.huawei.app.devicecontrol.adapter.securitygateway;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.entity.device.SevenDeviceRecord;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;

public class SevenSubdeviceRecordAdapter extends RecyclerView.Adapter
{
    public final List<SevenDeviceRecord> records = new ArrayList<>(4);

    public Context context;

    public SevenSubdeviceRecordAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        DoorRecordViewHolder viewHolder = (DoorRecordViewHolder) holder;
        // Rows whose position is out of range or whose record is null are skipped.
        if (position >= 0 && position < records.size() && records.get(position) != null)
        {
            viewHolder.title.setText(records.get(position).getRecordText());
            // The date shows only when the record asks for a title and has a non-empty time;
            // otherwise it is hidden so a reused row does not keep an old date.
            if (records.get(position).isShowTitle() && !TextUtils.isEmpty(records.get(position).getRecordTime()))
            {
                viewHolder.date.setVisibility(View.VISIBLE);
                viewHolder.date.setText(records.get(position).getRecordTime());
            }
            else
            {
                viewHolder.date.setVisibility(View.GONE);
            }
            // Only the last row hides its divider; with 4 records, position 3 hides it and
            // positions 0 to 2 show it.
            if (position == records.size() - 1)
            {
                viewHolder.divider.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.device_door_record_item, parent, false);
        return new DoorRecordViewHolder(view);
    }

    public class DoorRecordViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;

        public TextView date;

        public View divider;

        public DoorRecordViewHolder(View itemView)
        {
            super(itemView);
            title = itemView.findViewById(R.id.tv_door_record_title);
            date = itemView.findViewById(R.id.tv_door_record_date);
            divider = itemView.findViewById(R.id.v_line);
        }
    }
}
