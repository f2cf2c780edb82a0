package com.huawei.smarthome.homeskill.security.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Defense records of the security skill page, one text row each; a tapped record is passed to the
 * listener with its position.
 */
public class DefenseRecordAdapter extends TextRowAdapter {
    public OnRecordClickListener listener;

    public DefenseRecordAdapter(Context context, List<String> records) {
        super(context, records);
    }

    /**
     * Told the position of the tapped record.
     */
    public interface OnRecordClickListener {
        void onRecordClick(int position);
    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.textView.setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onRecordClick(current);
            }
        });
    }
}
