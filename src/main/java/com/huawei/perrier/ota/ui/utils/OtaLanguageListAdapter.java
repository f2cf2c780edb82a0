/*
 * RecyclerView adapter that builds each language row as a RadioButtonTextView in code, binds its
 * title, check state and dividing line, and forwards taps to an optional listener. The checked row
 * follows selectedPosition, which is only read at bind time, so a caller changing it has to notify
 * the adapter for the rows to redraw.
 */
package com.huawei.perrier.ota.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.perrier.support.widget.RadioButtonTextView;

import java.util.List;

/**
 * Single-choice list of language names; the row at selectedPosition shows as checked and a tap on
 * a row goes to onItemClickListener with its position.
 */
public class OtaLanguageListAdapter extends RecyclerView.Adapter<OtaLanguageListAdapter.LanguageViewHolder> {
    public Context context;

    public List<String> languages;

    /**
     * Index into languages of the checked row; it starts at 0, so the first row shows checked
     * until this is set.
     */
    public int selectedPosition;

    public OnItemClickListener2 onItemClickListener;

    public OtaLanguageListAdapter(Context context, List<String> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioButtonTextView row = new RadioButtonTextView(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LanguageViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final LanguageViewHolder holder, int position) {
        holder.row.setTitle(languages.get(position));
        holder.row.setChecked(position == selectedPosition);
        // Every row but the last shows its dividing line.
        holder.row.setIsShowDividing(position != getItemCount() - 1);
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after rows move; it can be NO_POSITION (-1) while a row is being
                    // removed.
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return languages == null ? 0 : languages.size();
    }

    /**
     * Receives the tapped row and its position.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    /**
     * Holds one language row.
     */
    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public RadioButtonTextView row;

        public LanguageViewHolder(RadioButtonTextView row) {
            super(row);
            this.row = row;
        }
    }
}
