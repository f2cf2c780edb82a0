package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;

/**
 * 设备卡片动画结束监听
 *
 */

public class DevicesAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Puts the card back to normal size when its animation ends, so no scaled state stays on the
     * card.
     */
    public final DevicesViewHolder holder;

    public DevicesAnimatorListener(DevicesViewHolder devicesViewHolder) {
        this.holder = devicesViewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Log.info(true, "DevicesViewHolder", "onAnimationEnd");

        // The item view may be absent, so the reset is skipped when it is null.
        if (this.holder.mItemView != null) {
            this.holder.mItemView.setScaleX(1.0f);
            this.holder.mItemView.setScaleY(1.0f);
        }
    }
}
