/*
 * Binds each MessageCenterListInfoBean to a MessageCenterListItemViewHolder row. The bean's title
 * goes into the type view, its body into the title view, and its timestamp into the time view
 * through DateFormatter. Click listeners are set again on every bind, so a recycled row always
 * reports the message it shows now.
 */
package com.huawei.smarthome.message.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DateFormatter;

import com.huawei.smarthome.message.bean.MessageCenterListInfoBean;
import com.huawei.smarthome.message.view.MessageCenterListItemViewHolder;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The message center list: one message_list_item row per message type, with its title, newest
 * body and time. A row holds a content part (message_content_layout) and a delete label
 * (message_delete_tv) that the OperateSwipeRecyclerView slides into view; taps on either go to
 * onItemListener.
 */
public class MessageCenterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and reassignable, so it can be null after construction; getItemCount guards that
     * case.
     */
    public List<MessageCenterListInfoBean> dataList;

    public Activity activity;

    public OnItemListener onItemListener;

    public MessageCenterListAdapter(List<MessageCenterListInfoBean> dataList, Activity activity) {
        // A null list becomes an empty one, so the list shows no rows instead of failing.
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
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false);
        return new MessageCenterListItemViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageCenterListInfoBean message = dataList.get(position);
        // A null entry or a holder of another type leaves the row exactly as it was bound before.
        if (message == null || !(viewHolder instanceof MessageCenterListItemViewHolder)) {
            return;
        }
        MessageCenterListItemViewHolder holder = (MessageCenterListItemViewHolder) viewHolder;
        holder.messageTypeView.setText(message.getTitle());
        holder.messageTitleView.setText(message.getBody());
        holder.timeView.setText(DateFormatter.formatDate(message.getTimeStamp(), holder.itemView.getContext()));
        holder.itemView.findViewById(R.id.message_content_layout).setOnClickListener(view -> {
            if (onItemListener != null) {
                // The position is read at tap time, so it reflects moves made since the bind. It
                // is -1 (NO_POSITION) if the row is being removed.
                onItemListener.onItemClick(holder.getAdapterPosition(), message);
            }
        });
        holder.itemView.findViewById(R.id.message_delete_tv).setOnClickListener(view -> {
            if (onItemListener != null) {
                onItemListener.onDeleteClick(holder.getAdapterPosition(), message);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when dataList was set to null after construction.
        return dataList == null ? 0 : dataList.size();
    }
}
