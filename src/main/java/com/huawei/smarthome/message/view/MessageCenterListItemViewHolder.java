/*
 * Holds the views of one message list row: the constructor looks up every child view once and
 * keeps each one in a public field for whatever binds data to the row. It also sizes the operation
 * card. WindowUtils.setWidthWithGap sets the card layout's width, the card height becomes width ×
 * 219 / 328, and the image height is that height minus 80 dp. The image has rounded top corners
 * only.
 */
package com.huawei.smarthome.message.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.WindowUtils;

import com.huawei.smarthome.operation.R;

/**
 * 消息列表页
 */
public class MessageCenterListItemViewHolder extends  RecyclerView.ViewHolder  {

    /**
     * 父布局
     */
    public View rootView;

    /**
     * 消息图标控件
     */
    public ImageView messageIconView;

    /**
     * 消息类型控件
     */
    public TextView messageTypeView;

    /**
     * 新消息标签
     */
    public ImageView newTagView;

    /**
     * 消息标题控件
     */
    public TextView messageTitleView;
    public View underlineView;
    public View listItemOtherView;
    public View operationView;
    public View operationLayout;
    public RoundImageView imageView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView timeView;

    public MessageCenterListItemViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        messageIconView = itemView.findViewById(R.id.message_icon_iv);
        messageTypeView = itemView.findViewById(R.id.message_type_tv);
        newTagView = itemView.findViewById(R.id.message_new_tag);
        messageTitleView = itemView.findViewById(R.id.message_title_tv);
        underlineView = itemView.findViewById(R.id.message_underline);
        listItemOtherView = itemView.findViewById(R.id.list_item_other);
        operationView = itemView.findViewById(R.id.list_item_operation);
        operationLayout = itemView.findViewById(R.id.list_item_opearation_ll);
        timeView = itemView.findViewById(R.id.message_list_item_time);
        imageView = itemView.findViewById(R.id.message_list_item_image);
        // RoundImageView paints only the flagged corners, so the image gets rounded top corners
        // and square bottom ones.
        imageView.cornerTopLeft = true;
        imageView.cornerTopRight = true;
        imageView.cornerBottomLeft = false;
        imageView.cornerBottomRight = false;
        titleView = itemView.findViewById(R.id.message_list_item_title);
        descriptionView = itemView.findViewById(R.id.message_list_item_des);
        WindowUtils.setWidthWithGap(operationLayout, itemView.getContext(), 0,
                12);
        // The sizing runs only when the card sits in a RelativeLayout; otherwise both heights stay
        // as inflated.
        if (operationLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (operationLayout.getLayoutParams());
            // Integer math: a width of 656 px gives 656 × 219 / 328 = 438 px.
            params.height = params.width * 219 / 328;
            operationLayout.setLayoutParams(params);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // If 80 dp is 240 px on the device, the image gets 438 − 240 = 198 px.
            layoutParams.height = params.height - WindowUtils.dpToPx(80.0F);
            imageView.setLayoutParams(layoutParams);
        }
    }
}
