/*
 * Data binding adapters that draw a mine page card's execution state and its switch. The status
 * logo and the switch's enabled flag both treat RUNNING and STOPPING as the busy states. The
 * dynamic text maps each status to a string, and for any status other than INITIAL it schedules
 * the card's text status to go back to INITIAL five seconds later. The switch adapter chooses an
 * animated or an immediate change depending on whether the toggle was set by hand.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.scene.execute.ExecuteStatus;
import com.huawei.hiscenario.ui.bean.mine.IMineCard;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.smarthome.common.ui.view.SpriteAnimationView;
import com.huawei.hiscenario.ui.view.RecyclerSwitch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MineCardBindingAdapters {
    public static final Logger LOG = LoggerFactory.getLogger(MineCardBindingAdapters.class);

    /**
     * update logo
     *
     * @param imageView ImageView
     * @param status ExecuteStatus
     */
    @BindingAdapter({"setStatusLogo"})
    public static void updateStatusLogo(ImageView imageView,
        ExecuteStatus status) {
        // While a scenario is running or stopping, the logo shows the stop icon. Every other
        // status, including null, shows the gray more icon.
        boolean running = status == ExecuteStatus.RUNNING || status == ExecuteStatus.STOPPING;
        imageView.setBackgroundResource(
            running ? R.drawable.hiscenario_ic_stop_new : R.drawable.hiscenario_more_small_gray);
    }

    /**
     * update status
     *
     * @param textView TextView
     * @param data data
     * @param status status
     */
    @BindingAdapter({"loadDynamicText_data", "loadDynamicTextStatus"})
    public static void bindDynamicText(TextView textView, final MineUICard data, ExecuteStatus status) {
        // cases follow the declaration order of ExecuteStatus
        switch (status.ordinal()) {
            // Ordinal 5 and any ordinal above 7 fall through to the default failure text. A null
            // status throws at ordinal() before any case is reached.
            case 0:
                textView.setText(R.string.hiscenario_execute_ing);
                break;
            case 1:
                textView.setText("");
                break;
            case 2:
                // The stopping case leaves the current text in place rather than clearing it.
                LOG.warn("the card is stopping. no status shown on card.");
                break;
            case 3:
                textView.setText(R.string.hiscenario_execute_scenario_log_success);
                break;
            case 4:
                textView.setText(R.string.hiscenario_scene_execute_partially_successful);
                break;
            case 6:
                textView.setText(R.string.hiscenario_execute_canceled);
                break;
            case 7:
                textView.setText(R.string.hiscenario_no_network);
                break;
            default:
                textView.setText(R.string.hiscenario_execute_scenario_log_fail);
                break;
        }
        // Every status other than INITIAL is shown for 5000 ms and then reset to INITIAL on the
        // card. Binding INITIAL itself schedules nothing.
        if (status != ExecuteStatus.INITIAL) {
            // new Handler() takes the calling thread's Looper, so the adapter must be called on a
            // Looper thread such as the main thread. The delayed lambda holds a reference to the
            // card until it runs.
            new Handler().postDelayed(() -> data.setTextStatus(ExecuteStatus.INITIAL),
                5000L);
        }
    }

    /**
     * load image
     *
     * @param spriteView view
     * @param mineUICard mineCard
     */
    @BindingAdapter({"setSpritePicUrl"})
    public static void bindSpritePicUrl(SpriteAnimationView spriteView, MineUICard mineUICard) {
        // Both the light and the dark logo URLs are passed to the helper, and the URL it returns
        // is the one loaded into the sprite view.
        spriteView.setIconByUrl(
            UrlFileNameUtils.applyDarkModeSuffix(mineUICard.getMineCardLogo(), mineUICard.getMineCardLogoDark()));
    }

    /**
     * UpdateSwitch Is Enable
     *
     * @param recyclerSwitch RecyclerSwitch
     * @param status ExecuteStatus
     */
    @BindingAdapter("enableToggle")
    public static void updateToggleEnabled(RecyclerSwitch recyclerSwitch, ExecuteStatus status) {
        // Matches updateStatusLogo: the switch is disabled exactly while the logo shows the stop
        // icon.
        recyclerSwitch.setEnabled(!(status == ExecuteStatus.RUNNING || status == ExecuteStatus.STOPPING));
    }

    /**
     * update switch state
     *
     * @param recyclerSwitch RecyclerSwitch
     * @param toggle Toggle
     */
    @BindingAdapter("switchToggle")
    public static void updateSwitchState(RecyclerSwitch recyclerSwitch, IMineCard.Toggle toggle) {
        boolean enable = toggle.isOn();
        // A change made by hand animates into place; any other change sets the switch state at
        // once.
        if (toggle.isByHand()) {
            recyclerSwitch.setCheckedAnimated(enable);
        } else {
            recyclerSwitch.setOn(enable);
        }
    }
}
