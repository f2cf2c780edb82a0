/*
 * Holds the child views of one sensor card and opens that room's sensor detail when the card is
 * tapped. The constructor looks up each child view once, and the adapter writes texts, images and
 * groupName into these fields on every bind. A tap on the card root plays a tap animation on the
 * whole item, unless ClickGuard reports a fast repeat click. When the animation ends, the listener
 * resets the card's scale and opens the "sense" banner detail for the room named by groupName.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.sensor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AnimationAndViewUtils;
import cafebabe.BannerUtil;
import cafebabe.ClickGuard;
import cafebabe.Logger2;
import cafebabe.RoomInfoMapper;

import com.huawei.smarthome.R;

/**
 * 传感器类的元素渲染
 */
public class SensorBannerCardView extends RecyclerView.ViewHolder
        implements View.OnClickListener
{
    // 日志输出tag标识
    public static final String logTag = SensorBannerCardView.class.getName();

    // 空气质量状态图标资源，按空气级别排列
    public static final int[] airLevelIcons = new int[]
            {
                    R.drawable.ic_house_air_better, R.drawable.ic_house_air_good,
                    R.drawable.ic_house_air_mild, R.drawable.ic_house_air_moderate,
                    R.drawable.ic_house_air_severe, R.drawable.ic_house_air_serious
            };


    // 每个元素最外层控件
    public View itemView;

    // 所属的房间组名称
    public String groupName;

    // 传感器类卡片根布局
    public LinearLayout cardRoot;

    // 传感器类卡片房间名
    public TextView roomNameText;

    // 传感器类卡片在线离线提示
    public TextView offlineHintText;

    /**
     * Holds the air icon and text; the adapter hides it when no PM2.5 level can be derived.
     */
    public LinearLayout airLevelArea;

    public LinearLayout temperatureArea;

    public LinearLayout humidityArea;

    // 空气质量等级
    public TextView airLevelText;

    // 当前房间温度显示
    public TextView temperatureText;

    // 湿度显示
    public TextView humidityText;

    // 空气质量图片
    public ImageView airLevelImage;

    // 温度图片
    public ImageView temperatureImage;

    // 湿度图片
    public ImageView humidityImage;

    /**
     * One listener per holder; groupName is read only when the animation ends, so the detail
     * opened is for the room last bound to this holder.
     */
    public AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter()
    {
        @Override
        public void onAnimationStart(Animator animation)
        {
            super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            super.onAnimationEnd(animation);
            Logger2.info(true, logTag, new Object[] {"air card onAnimationEnd"});
            LinearLayout layout = cardRoot;
            if (layout != null)
            {
                // Puts the card back to full size, so it is not left at the scale the tap
                // animation used.
                layout.setScaleX(1);
                cardRoot.setScaleY(1);
            }

            // The "sense" key must match the group view's banner type, so the card and the more
            // button refer to the same banner.
            ClickGuard.openDetail(BannerUtil.getBannerByType("sense"),
                    RoomInfoMapper.toRoomInfo(groupName), cardRoot);
        }
    };

    /**
     * The item layout must contain card_root, because the click listener is set on it
     * unconditionally at the end.
     */
    public SensorBannerCardView(@NonNull View itemView)
    {
        super(itemView);
        this.itemView = itemView;
        // 初始化各控件
        cardRoot = itemView.findViewById(R.id.card_root);
        roomNameText = itemView.findViewById(R.id.air_room_name);
        offlineHintText = itemView.findViewById(R.id.device_offline_hint);
        airLevelArea = itemView.findViewById(R.id.air_level_area);
        temperatureArea = itemView.findViewById(R.id.temperature_area);
        humidityArea = itemView.findViewById(R.id.humidit_area);
        airLevelText = itemView.findViewById(R.id.air_level_text);
        temperatureText = itemView.findViewById(R.id.temperature_text);
        humidityText = itemView.findViewById(R.id.humidit_text);
        airLevelImage = itemView.findViewById(R.id.air_level_image);
        temperatureImage = itemView.findViewById(R.id.temperature_image);
        humidityImage = itemView.findViewById(R.id.humidit_image);

        // 设置卡片的点击监听
        cardRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if (view == null)
        {
            return;
        }
        switch (view.getId())
        {
        case R.id.card_root:
            // Repeat taps are dropped before the animation starts, so the animations and detail
            // openings do not stack.
            if (ClickGuard.isFastClick())
            {
                return;
            }
            // The detail is not opened here; it opens from the listener after the animation
            // finishes.
            AnimationAndViewUtils.playSingleTapUpAnimation(this.itemView, animatorListener);
            break;
        default:
            break;
        }
    }
}
