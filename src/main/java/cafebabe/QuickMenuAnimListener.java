package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;

/**
 * Quick switch of a device card: once the card's click animation has played, the switch command
 * is sent for the card's device.
 */
public class QuickMenuAnimListener extends AnimatorListenerAdapter {
    public final DevicesViewHolder holder;
    public final DeviceGroup groupBean;

    public QuickMenuAnimListener(DevicesViewHolder holder, DeviceGroup groupBean) {
        this.holder = holder;
        this.groupBean = groupBean;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DevicesViewHolder.onItemSwitchClick(holder, groupBean);
    }
}
