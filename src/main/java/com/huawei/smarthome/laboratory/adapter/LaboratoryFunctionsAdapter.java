/*
 * Backs a RecyclerView list of laboratory features. The constructor fills the list with one
 * FunctionEntity, built from string resources and a click listener created with this adapter.
 * onCreateViewHolder inflates a row into a FunctionViewHolder, and onBindViewHolder copies the
 * entity's title, summary and listener onto that row.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.OpenFamilyCareClickListener;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.entity.FunctionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 试验室功能列表
 */
public class LaboratoryFunctionsAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for the rows, in display order; the constructor adds the single entry shown
     * here, so getItemCount starts at 1.
     */
    public List<FunctionEntity> functions = new ArrayList<>();
    public Activity activity;

    public LaboratoryFunctionsAdapter(@NonNull Activity activity) {
        this.activity = activity;
        // The entity's listener is created with this adapter as its argument; onBindViewHolder
        // later attaches it to the whole row.
        functions.add(
            new FunctionEntity(activity.getString(R.string.laboratory_family_care_title),
                this.activity.getString(R.string.laboratory_family_care_summary), new OpenFamilyCareClickListener(this)));
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
        // A position past the end of the list leaves the holder exactly as it was.
        if (position < functions.size()) {
            FunctionEntity functionEntity = functions.get(position);
            viewHolder.title.setText(functionEntity.getTitle());
            viewHolder.summary.setText(functionEntity.getSummary());
            // Dividers are hidden on the first and last rows. With the single constructor entry,
            // position 0 is both, so the divider is hidden; with three rows, only position 1 would
            // show it.
            if (position == 0 || position == functions.size() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            // A listener is set only when non-null; with null, the holder keeps whatever listener
            // it already had.
            if (functionEntity.getListener() != null) {
                viewHolder.itemView.setOnClickListener(functionEntity.getListener());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_holder_function_items, parent, false);
        return new FunctionViewHolder(view);
    }

    /**
     * 功能按钮viewholder
     */
    public class FunctionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView summary;
        public View divider;
        public View itemView;

        /**
         * Looks up the title, summary and divider views by id once per holder, so binding only has
         * to set their content.
         */
        public FunctionViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.text);
            this.summary = itemView.findViewById(R.id.summary);
            this.divider = itemView.findViewById(R.id.function_divider);
            // This field hides the base class itemView; the row's root has the id item_view, so it
            // is the whole row that the click listener goes on.
            this.itemView = itemView.findViewById(R.id.item_view);
        }
    }
}
