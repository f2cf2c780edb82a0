/*
 * Lists the group members while the group is being set up, showing each name with one status view
 * chosen by the item's state. State 0 shows the completion icon and states 1 and 3 the progress
 * bar. State 2 shows a retry text whose annotated part becomes a clickable span. Any other state
 * only logs a warning and leaves the views as they were. Every holder is created with the callback
 * given to the constructor and is told its position on each bind.
 */
package com.huawei.app.devicecontrol.devicegroup.adapter;

import android.content.Context;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.RetrySpanClickListener;

import com.huawei.app.devicecontrol.devicegroup.holder.DeviceGroupInitHolder;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;

import java.util.List;

/**
 * 设备群组 初始化中的adapter
 *
 */

public class DeviceGroupInitAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Context实例
     */
    public Context context;

    /**
     * 数据源
     */
    public List<ItemDataInfo> items;

    /**
     * Handed to every holder created in onCreateViewHolder.
     */
    public DeviceGroupInitHolder.InitHolderCallback listener;

    public DeviceGroupInitAdapter(Context context, List<ItemDataInfo> items,
            DeviceGroupInitHolder.InitHolderCallback listener)
    {
        // 获取显示的数据
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        if (items == null)
        {
            return 0;
        }

        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Positions out of range, null items and other holder types bind nothing.
        if (holder == null || items == null || position < 0 || position >= items.size())
        {
            return;
        }

        // 获取当前项的数据
        ItemDataInfo item = items.get(position);
        if (item == null)
        {
            return;
        }

        if (holder instanceof DeviceGroupInitHolder)
        {
            DeviceGroupInitHolder holders = (DeviceGroupInitHolder) holder;
            // Margins are reapplied on each bind, so rows follow the current screen width.
            DeviceLayoutUtils.setAdaptiveMargins(holders.itemView, 12, 2);

            // The holder keeps the position it was last bound to.
            holders.position = position;

            String name = item.getName();
            holders.deviceName.setText(name);

            // 根据当前状态设置UI显示
            int state = item.getState();
            switch (state)
            {
                case 0: // 显示完成图标，隐藏进度条
                    holders.completeIcon.setVisibility(View.VISIBLE);
                    holders.retryInfo.setVisibility(View.GONE);
                    holders.progressBar.setVisibility(View.GONE);
                    break;
                case 1: // 显示进度条
                case 3:
                    holders.completeIcon.setVisibility(View.GONE);
                    holders.retryInfo.setVisibility(View.GONE);
                    holders.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2: // 显示重试文本
                    // The retry span and its listeners are built once per holder and reused
                    // whenever the holder is bound in state 2 again.
                    if (holders.clickableSpan == null)
                    {
                        holders.clickableSpan = new RetrySpanClickListener(holders);

                        TextView retryTextView = holders.retryInfo;
                        CharSequence charSequence = retryTextView.getContext().getText(R.string.device_group_retry_info);
                        SpannableString sp;
                        // getText returns styled text when the resource has markup; only then can
                        // annotation spans be found.
                        if (charSequence instanceof SpannedString)
                        {
                            // 仅有一个注解标记时，将其作为可点击链接，否则直接显示原文本
                            SpannedString spannedString = (SpannedString) charSequence;
                            Annotation[] spans = spannedString.getSpans(0, spannedString.length(), Annotation.class);
                            sp = new SpannableString(spannedString);
                            if (spans != null && spans.length == 1)
                            {
                                // The span covers the annotation's range. Exclusive edges mean
                                // text inserted at either edge is not absorbed into the span.
                                sp.setSpan(holders.clickableSpan,
                                        spannedString.getSpanStart(spans[0]),
                                        spannedString.getSpanEnd(spans[0]),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        else
                        {
                            sp = new SpannableString(charSequence);
                        }
                        // The span receives taps only through the LinkMovementMethod set just
                        // below.
                        retryTextView.setText(sp);

                        // 点击后 可以 响应
                        holders.retryInfo.setMovementMethod(LinkMovementMethod.getInstance());

                        // 设置重试文本的触摸监听
                        holders.retryInfo.setOnTouchListener(holders.new SpanTouchListener());
                    }

                    holders.completeIcon.setVisibility(View.GONE);
                    holders.retryInfo.setVisibility(View.VISIBLE);
                    holders.progressBar.setVisibility(View.GONE);
                    break;
                default:
                    AppLogger.warn(true, "DeviceGroupInitAdapter", new Object[] {"invalid state"});
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // 设备内容
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.group_device_list_init_item, parent, false);
        // Each holder gets the shared callback when it is created.
        RecyclerView.ViewHolder viewHolder = new DeviceGroupInitHolder(contentView, listener);
        return viewHolder;
    }

}
