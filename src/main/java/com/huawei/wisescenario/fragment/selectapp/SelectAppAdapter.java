/*
 * Shows a list of AppInfo entries as a grid of icon-and-title cells and forwards taps on a cell to
 * a click handler. The list is kept by reference, so a caller that changes it must call
 * notifyDataSetChanged itself. A click handler is attached to a cell only if a listener was set
 * before that cell was created.
 */
package com.huawei.wisescenario.fragment.selectapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.SelectAppClickListener;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.wisescenario.dialog.application.bean.AppInfo;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;

import java.util.List;

public class SelectAppAdapter extends RecyclerView.Adapter<SelectAppAdapter.SelectAppHolder> {
    public List<AppInfo> data;
    public ActionAdapter.ItemClickListener onItemClickListener;

    /**
     * The list is stored as given, not copied; it may be null, which shows as an empty grid.
     */
    public SelectAppAdapter(List<AppInfo> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public SelectAppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hiscenario_select_app_icon, parent, false);
        SelectAppHolder viewHolder = new SelectAppHolder(view);
        // Checked once per created holder, so a listener set after cells exist leaves those
        // recycled cells without a click handler.
        if (onItemClickListener != null) {
            viewHolder.layout.setOnClickListener(new SelectAppClickListener(this, viewHolder));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAppHolder holder, int position) {
        // Icon and name are read from the same position; no bind happens for a null list because
        // getItemCount then reports zero.
        holder.view.setBackground(data.get(position).getImage());
        holder.title.setText(data.get(position).getAppName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(ActionAdapter.ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the icon, title and clickable container once per inflated cell so binding does no
     * view searches.
     */
    public class SelectAppHolder extends RecyclerView.ViewHolder {
        public HwImageView view;
        public TextView title;
        public LinearLayout layout;
        public SelectAppHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.app_icon);
            title = itemView.findViewById(R.id.app_title);
            layout = itemView.findViewById(R.id.app_linelayout);
        }
    }
}
