/*
 * Holds one room card's context and its seven views, looked up once by id when the holder is
 * built, so the adapter can rebind them without searching the view tree again.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.light;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.R;

/**
 * 灯具banner的卡片
 */
public class LightBannerCardView extends RecyclerView.ViewHolder {
    public Context context;
    public TextView roomName;
    public ImageView image;
    public TextView lightStatus;
    public TextView lightCount;
    public TextView curtainName;
    public TextView curtainStatus;
    public TextView offlineStatus;

    /**
     * findViewById gives null for an id missing from the inflated layout. The adapter uses these
     * fields directly, so house_light_banner_card_item must contain all seven ids.
     */
    public LightBannerCardView(View itemView) {
        super(itemView);
        context = itemView.getContext();
        roomName = itemView.findViewById(R.id.light_room_name);
        image = itemView.findViewById(R.id.light_image);
        lightStatus = itemView.findViewById(R.id.light_status);
        lightCount = itemView.findViewById(R.id.light_count);
        curtainName = itemView.findViewById(R.id.curtain_name);
        curtainStatus = itemView.findViewById(R.id.curtain_status);
        offlineStatus = itemView.findViewById(R.id.offline_device_status);
    }
}
