/*
 * Holds the views of one central-control host card and opens the matching device page when the
 * card is tapped. A tap, filtered by ClickGuard, plays the tap-up animation, and only the
 * animation's end listener resets the card's scale and starts an activity from the current top
 * activity. That activity is an offline page for offline hosts, otherwise the page
 * DevicePageResolver picks for the device type. updateCardOnUiThread lets background callbacks
 * hand a device list and device to a CardUpdateRunnable on the UI thread. mAiLifeDeviceEntity must
 * be set, as the adapter does on bind, before a tap's animation ends.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActivityCleaner;
import cafebabe.AnimationAndViewUtils;
import cafebabe.AppContext2;
import cafebabe.CardUpdateRunnable;
import cafebabe.ClickGuard;
import cafebabe.DevicePageResolver;
import cafebabe.Logger2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * 全屋站公用卡片类
 *
 *
 */
public class CenterControlBannerCardView extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG = CenterControlBannerCardView.class.getName();

    public View mCardView;

    public TextView mHostStateView;

    public ImageView mHostIconView;

    public TextView mOnlineSubDeviceCountView;

    public TextView mOfflineSubDeviceCountView;

    public RelativeLayout mRootView;

    /**
     * Device shown by this card; set by the adapter on bind and read when the tap animation ends.
     */
    public AiLifeDeviceEntity mAiLifeDeviceEntity;

    public TextView mHostNameView;

    public int mCardType;

    public int mCardIndex;

    /**
     * 动画监听
     */
    public AnimatorListenerAdapter mUpdateItemAnim = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animator) {
            super.onAnimationStart(animator);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            Logger2.info(true, TAG, new Object[]{"center control card onAnimationEnd"});
            if (mRootView != null) {
                // Scale is put back to 1 so the card returns to its normal size once the tap
                // animation has finished.
                mRootView.setScaleX(1f);
                mRootView.setScaleY(1f);
            }
            // The top activity, not this card's context, starts the page; with no top activity the
            // tap does nothing beyond resetting the scale.
            Activity topActivity = AppContext2.topActivity;
            if (topActivity == null) {
                return;
            }

            Intent intent = new Intent();
            // Status is matched case-insensitively; an offline host opens DeviceOfflineActivity
            // with the entity as "otherDevice" and skips the page lookup.
            if ("offline".equalsIgnoreCase(mAiLifeDeviceEntity.getStatus())) {
                intent.setClassName(topActivity.getPackageName(), "com.huawei.smarthome.activity."
                        + "DeviceOfflineActivity");
                intent.putExtra("otherDevice", mAiLifeDeviceEntity);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityCleaner.startActivity(topActivity, mRootView, intent);
                return;
            }

            // Without device info there is no device type to resolve, so nothing opens.
            if (mAiLifeDeviceEntity.getDeviceInfo() == null) {
                return;
            }
            Class<?> activityClass = DevicePageResolver.getActivityClass(
                    mAiLifeDeviceEntity.getDeviceInfo().getDeviceType(), mAiLifeDeviceEntity);
            // When the resolver returns null for this type, no page opens.
            if (activityClass != null) {
                intent.setClass(topActivity, activityClass);
                try {
                    intent.putExtra("transfer_device_info_flag", JSON.toJSONString(mAiLifeDeviceEntity));
                } catch (JSONException exception) {
                    // The page still opens after a failed conversion, just without the
                    // "transfer_device_info_flag" extra.
                    Logger2.error(true, TAG, new Object[]{"parse failed"});
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityCleaner.startActivity(topActivity, mRootView, intent);
            }
        }
    };

    /**
     * 构造函数
     *
     * @param view view
     */
    public CenterControlBannerCardView(@NonNull View view) {
        super(view);
        mCardView = view;
        mRootView = view.findViewById(R.id.center_control_card_root);
        mHostNameView = view.findViewById(R.id.center_control_host_name_tv);
        mHostStateView = view.findViewById(R.id.center_control_host_state_tv);
        mHostIconView = view.findViewById(R.id.center_control_host_icon_iv);
        mOnlineSubDeviceCountView = view.findViewById(R.id.center_control_online_sub_devices_tv);
        mOfflineSubDeviceCountView = view.findViewById(R.id.center_control_offline_sub_devices_tv);
        mRootView.setOnClickListener(this);
    }

    /**
     * 更新ui
     *
     * @param cardView cardView
     * @param devices  devices
     * @param device   device
     */
    public static void updateCardOnUiThread(CenterControlBannerCardView cardView, List<AiLifeDeviceEntity> devices,
                                            AiLifeDeviceEntity device) {
        Activity topActivity = AppContext2.topActivity;
        if (topActivity != null) {
            // With no top activity the update is dropped, not queued.
            topActivity.runOnUiThread(new CardUpdateRunnable(cardView, devices, device));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.center_control_card_root) {
            // Rapid repeat taps are dropped before any animation starts.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Navigation is left to mUpdateItemAnim's onAnimationEnd, so the page opens only after
            // the animation completes.
            AnimationAndViewUtils.playSingleTapUpAnimation(mCardView, mUpdateItemAnim);

        }
    }
}
