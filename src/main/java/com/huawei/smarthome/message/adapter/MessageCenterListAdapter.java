package com.huawei.smarthome.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DateFormatter;

import com.huawei.smarthome.message.bean.MessageCenterListInfoBean;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The message center list: one row per message type with its newest title, body and time. A row
 * is a content part (message_content_layout) and a delete label (message_delete_tv) that the
 * OperateSwipeRecyclerView slides into view; taps on either go to onItemListener.
 */
public class MessageCenterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final float PADDING_DP = 16.0f;

    private static final float DELETE_WIDTH_DP = 80.0f;

    public List<MessageCenterListInfoBean> dataList;

    public Activity activity;

    public OnItemListener onItemListener;

    public MessageCenterListAdapter(List<MessageCenterListInfoBean> dataList, Activity activity) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        this.activity = activity;
    }

    /**
     * Told the row the user opened or deleted, with its position in dataList.
     */
    public interface OnItemListener {
        void onItemClick(int position, MessageCenterListInfoBean message);

        void onDeleteClick(int position, MessageCenterListInfoBean message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = dpToPx(context, PADDING_DP);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout content = new LinearLayout(context);
        content.setId(R.id.message_content_layout);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleView = new TextView(context);
        content.addView(titleView);
        TextView bodyView = new TextView(context);
        bodyView.setMaxLines(2);
        content.addView(bodyView);
        TextView timeView = new TextView(context);
        content.addView(timeView);

        TextView deleteView = new TextView(context);
        deleteView.setId(R.id.message_delete_tv);
        deleteView.setGravity(Gravity.CENTER);
        deleteView.setText(R.string.tv_delete);
        deleteView.setTextColor(Color.WHITE);
        deleteView.setBackgroundColor(Color.RED);
        row.addView(deleteView, new LinearLayout.LayoutParams(dpToPx(context, DELETE_WIDTH_DP),
            ViewGroup.LayoutParams.MATCH_PARENT));
        return new MessageHolder(row, content, titleView, bodyView, timeView, deleteView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageCenterListInfoBean message = dataList.get(position);
        if (message == null || !(viewHolder instanceof MessageHolder)) {
            return;
        }
        MessageHolder holder = (MessageHolder) viewHolder;
        holder.titleView.setText(message.getTitle());
        holder.bodyView.setText(message.getBody());
        holder.timeView.setText(DateFormatter.formatDate(message.getTimeStamp(), holder.itemView.getContext()));
        holder.contentView.setOnClickListener(view -> {
            if (onItemListener != null) {
                onItemListener.onItemClick(holder.getAdapterPosition(), message);
            }
        });
        holder.deleteView.setOnClickListener(view -> {
            if (onItemListener != null) {
                onItemListener.onDeleteClick(holder.getAdapterPosition(), message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    /**
     * Row of one message type.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final LinearLayout contentView;

        public final TextView titleView;

        public final TextView bodyView;

        public final TextView timeView;

        public final TextView deleteView;

        public MessageHolder(LinearLayout row, LinearLayout contentView, TextView titleView, TextView bodyView,
            TextView timeView, TextView deleteView) {
            super(row);
            this.contentView = contentView;
            this.titleView = titleView;
            this.bodyView = bodyView;
            this.timeView = timeView;
            this.deleteView = deleteView;
        }
    }
}
