/*
 * Shows one row per year string, with a divider under every row except the last. A tap reports the
 * row's adapter position to a YearClickListener. Each holder keeps the listener that was set when
 * it was created, so yearClickListener must be set before the rows are made. Holders created
 * earlier keep the old value, possibly null.
 */
package com.huawei.smarthome.lottery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppLogger;

import com.huawei.smarthome.operation.R;

import java.util.List;

/**
 * MyAwardYearListAdapter
 *
 */
public class MyAwardYearListAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyAwardYearListAdapter.class.getSimpleName();
    public List<String> years;
    public YearClickListener yearClickListener;

    public MyAwardYearListAdapter(List<String> years) {
        this.years = years;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (years != null) {
            return years.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        // If the list is empty, the holder is left as it was and a warning is logged.
        if (years != null && !years.isEmpty()) {
            String year = years.get(position);
            yearViewHolder.yearText.setText(year);
            // The last row hides its divider. Other rows make it visible again, so a
            // reused holder shows the divider correctly.
            if (position == years.size() - 1) {
                yearViewHolder.divider.setVisibility(View.GONE);
            } else {
                yearViewHolder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            AppLogger.warn(true, TAG, new Object[]{"mAwardYearLists is empty"});
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent makes this return a null holder.
        YearViewHolder yearViewHolder = null;
        if (parent != null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.award_year_item_layout, parent, false);
            // The listener is captured here, so changing yearClickListener later does not affect
            // this holder.
            yearViewHolder = new YearViewHolder(view, yearClickListener);
        }
        return yearViewHolder;
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView yearText;
        public View divider;
        public YearClickListener clickListener;

        public YearViewHolder(View view, YearClickListener listener) {
            super(view);
            yearText = view.findViewById(R.id.award_year_item_text);
            divider = view.findViewById(R.id.award_year_item_divider);
            clickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The position comes from the adapter and not the layout, so it matches the index
                // in the years list.
                int position = getAdapterPosition();
                // NO_POSITION (-1) is rejected; the fragment's listener shows the chosen year.
                if (position >= 0) {
                    clickListener.yearOnItemClickListener(position);
                }
            }
        }
    }

    public interface YearClickListener {
        void yearOnItemClickListener(int position);
    }
}
