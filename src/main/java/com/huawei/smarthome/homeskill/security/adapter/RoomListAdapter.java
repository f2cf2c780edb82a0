package com.huawei.smarthome.homeskill.security.adapter;

import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Room tabs of the security skill pages: a tapped room becomes the selected one, shown in bold.
 */
public class RoomListAdapter extends TextRowAdapter {
    public int selectedPosition;

    public RoomListAdapter(Context context, List<String> rooms) {
        super(context, rooms);
    }

    public void setCurrentItem(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.textView.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        holder.textView.setSelected(position == selectedPosition);
        holder.textView.setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION && current != selectedPosition) {
                selectedPosition = current;
                notifyDataSetChanged();
            }
        });
    }
}
