/*
 * Shows the home alerts held by DeviceListRepository as a nested vertical list inside one row. The
 * constructor keeps the repository's alert list and wires a RecyclerView to the inner
 * AlertAdapter. bindData then only asks that adapter to redraw, so the rows show whatever the
 * shared list holds at that moment. Each row maps the alert's message code to a title and an icon
 * and formats the start time. The divider is hidden under the last row.
 */
package com.huawei.smarthome.laboratory.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceListRepository;
import cafebabe.FamilyCareUtils;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.entity.HomeAlertEntity;

import java.util.List;

/**
 * home alert viewHolder
 *
 */

public class HomeAlertViewHolder extends BaseViewHolder {
    // display reminders info
    public List<HomeAlertEntity> alertList;
    public RecyclerView alertRecycler;
    public AlertAdapter adapter;
    public Context context;

    public HomeAlertViewHolder(View itemView, Context context) {
        super(itemView);
        // Keeps a reference to the repository's list in this field, so entries added to or removed
        // from that list appear on the next bindData.
        alertList = DeviceListRepository.INSTANCE.homeAlertList;
        this.context = context;
        // Without a context, the recycler and adapter stay null and bindData does nothing.
        if (context == null) {
            return;
        }
        alertRecycler = itemView.findViewById(R.id.home_alert_list);
        adapter = new AlertAdapter();
        alertRecycler.setAdapter(adapter);
        alertRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        // Turns off nested scrolling for this inner list, which sits inside a row of the outer
        // list.
        alertRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void bindData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class AlertItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView time;
        public View divider;

        public AlertItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.hwlistpattern_icon);
            title = itemView.findViewById(R.id.hwlistpattern_text1);
            time = itemView.findViewById(R.id.hwlistpattern_text2);
            divider = itemView.findViewById(R.id.items_divider);
        }
    }

    public class AlertAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_alert_items, parent,
                false);
            return new AlertItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HomeAlertViewHolder.AlertItemViewHolder alertHolder = (HomeAlertViewHolder.AlertItemViewHolder) holder;
            // Rows whose position is past the end of the shared list are left unbound.
            if (alertList.size() > position) {
                HomeAlertEntity alert = alertList.get(position);
                alertHolder.title.setText(getAlertTitle(alert));
                // A noMotion alert shows a range: the formatted start time, then "-", then the
                // current-time label. Every other code shows only the start time.
                if (TextUtils.equals(alert.getMessageCode(), "noMotion")) {
                    alertHolder.time.setText(
                        FamilyCareUtils.formatTime(alert.getStartTime()) + "-" + context.getString(
                            R.string.family_care_current_time));
                } else {
                    alertHolder.time.setText(FamilyCareUtils.formatTime(alert.getStartTime()));
                }
                setAlertIcon(alertHolder.icon, alert);
                // Because rows are recycled, the divider is set on every bind: hidden under the
                // final row and visible on all others.
                if (position == alertList.size() - 1) {
                    alertHolder.divider.setVisibility(View.GONE);
                } else {
                    alertHolder.divider.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return alertList.size();
        }

        /**
         * Maps the five known message codes to their strings; any other code gives an empty title.
         */
        private String getAlertTitle(HomeAlertEntity alert) {
            switch (alert.getMessageCode()) {
                case "noMotion":
                    return context.getString(R.string.family_care_no_motion);
                case "doorOut":
                    return context.getString(R.string.family_care_out_door);
                case "doorIn":
                    return context.getString(R.string.family_care_in_door);
                case "lateNoReturn":
                    return context.getString(R.string.family_care_late_no_return);
                case "longNoReturn":
                    return context.getString(R.string.family_care_long_no_return);
                default:
                    break;
            }
            return "";
        }

        /**
         * noMotion gets the home icon and doorIn the return icon, while doorOut, lateNoReturn and
         * longNoReturn share the leave icon. Other codes do not set the image at all.
         */
        private void setAlertIcon(ImageView icon, HomeAlertEntity alert) {
            switch (alert.getMessageCode()) {
                case "noMotion":
                    icon.setImageResource(R.drawable.ic_home);
                    break;
                case "doorIn":
                    icon.setImageResource(R.drawable.ic_return_home);
                    break;
                case "doorOut":
                case "lateNoReturn":
                case "longNoReturn":
                    icon.setImageResource(R.drawable.ic_leave_home);
                    break;
                default:
                    break;
            }
        }
    }
}
