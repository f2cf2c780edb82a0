/*
 * Drives the control screen of a clothes hanger device whose state is a ClothesHangerEntity kept
 * under the "clothesHanger" key of currentPropertyMap. initView inflates the layout, loads or
 * builds a device profile, and wires top countdown buttons plus factory-made bottom buttons;
 * refreshServiceView then maps each entity update onto hanger animations, state text, lighting and
 * three countdowns. User taps go through onClick and onValueChange into the update methods, which
 * change the entity locally, refresh the views and send a control command unless
 * userExperienceFlag is set. Countdowns run on CountdownHandler, which re-posts a message every
 * minute and lowers the remaining time by one. Animators are rebuilt on every motion change
 * because cancelAnimators clears all of them first.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.BottomProgressListener;
import cafebabe.ControlButtonFactory2;
import cafebabe.DownFirstListener;
import cafebabe.DownFirstRepeatListener;
import cafebabe.DryingEndListener;
import cafebabe.DryingProgressListener;
import cafebabe.LogUtil;
import cafebabe.PauseFastProgressListener;
import cafebabe.PauseProgressListener;
import cafebabe.SharedHelpers;
import cafebabe.UpFirstListener;
import cafebabe.UpFirstRepeatListener;
import cafebabe.ViewHelper;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.device.BaseDeviceDialog;
import com.huawei.app.devicecontrol.view.device.ClothesHangerView;
import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;
import com.huawei.app.devicecontrol.view.device.DeviceTimeDialog;
import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.app.devicecontrol.view.dynamicview.DeviceTopControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.ClothesHangerEntity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives plain View clicks for the three hanger icons and the top countdown buttons, and
 * ButtonClickCallback events for the bottom buttons created by the factory.
 */
public class DeviceClothesHangerActivity extends BaseDeviceActivity implements
    View.OnClickListener, BaseControlButton.ButtonClickCallback {
    public static final String TAG = DeviceClothesHangerActivity.class.getSimpleName();
    /**
     * Countdown period in milliseconds; each tick lowers a remaining-time value by one, so
     * remaining times are counted in minutes, which matches the "Min" unit set on the top buttons.
     */
    private static final int TIMER_INTERVAL = 60000;
    public DeviceBottomControlButton dryButton;
    public DeviceBottomControlButton windDryButton;
    public DeviceBottomControlButton disinfectButton;
    public DeviceBottomControlButton lightingButton;
    public ClothesHangerView clothesHangerView;
    public TextView stateText;
    public ImageView topIcon;
    public ImageView suspendIcon;
    public ImageView bottomIcon;
    public DeviceTopControlButton dryingDelayButton;
    public DeviceTopControlButton airDryDelayButton;
    public DeviceTopControlButton disinfectDelayButton;
    public CustomViewPager viewPager;
    public String upingText;
    public String upAtTopText;
    public String bottomingText;
    public String bottomAtBottomText;
    public String pauseText;
    public String dryTimeSetText;
    public String windDryTimeSetText;
    public String sterilizationTimeSetText;
    public String dryLeftTimeText;
    public String windDryLeftTimeText;
    public String sterilizationLeftTimeText;
    /**
     * Animators that move clothesHangerView progress; cancelAnimators cancels and nulls every one
     * of them, so each lazily created animator below is rebuilt from the current progress whenever
     * a new motion starts.
     */
    public ValueAnimator loopDownAnimation;
    public ValueAnimator loopUpAnimation;
    public ValueAnimator slowDownAnimation;
    public ValueAnimator fastDownAnimation;
    public ValueAnimator pauseAnimation;
    public ValueAnimator pauseFastAnimation;
    public ValueAnimator upFirstAnimation;
    public ValueAnimator bottomProgressAnimator;
    /**
     * Timed function the time dialog is for: "drying", "airDry" or "disinfect"; showTimeDialog
     * returns without showing anything for any other value, including this initial empty string.
     */
    public String currentMode = "";
    /**
     * Index picked in the time dialog; reset to 0 each time the dialog opens and read on confirm
     * to look up minutes in DRY_TIME_OPTIONS or DISINFECT_TIME_OPTIONS.
     */
    public int selectedIndex;
    /**
     * Dialog labels built in initView, one per entry of the matching Integer array and in the same
     * order, so a dialog index is also an index into that array.
     */
    public List<String> dryTimeOptions;
    public List<String> disinfectTimeOptions;
    public int selectedTime;
    /**
     * Click guards checked in onClick; suspendLocked is set by a pause tap and cleared by a top or
     * bottom tap, so repeated pause taps send nothing until a move is requested.
     */
    public boolean topLocked;
    public boolean bottomLocked;
    public boolean suspendLocked;
    public DeviceTimeDialog.Builder<String> timeDialogBuilder;
    public DeviceTimeDialog timeDialog;
    public DeviceProfileConfig hangerProfileConfig;
    /**
     * One handler carries the three countdown chains and the state-tip hide message;
     * releaseResources removes the countdown messages.
     */
    public CountdownHandler handler = new CountdownHandler(this);
    /**
     * -1 never equals a reported height or action, so the first updateActionState call always
     * runs; updateAction sets lastHeight back to -1 to force another run.
     */
    public int lastHeight = -1;
    public int lastAction = -1;
    public List<BaseControlButton> controlButtons;
    public AnimatorSet animatorSet;
    public View contentView;

    /**
     * Bottom control buttons collected in initView and handed to viewPager as its pages.
     */
    public List<View> bottomViews = new ArrayList<>(1);
    /**
     * Selects the fast animator variants in updateActionState for action 2 at height 1 and at
     * height 0.
     */
    public boolean fastAnimation = true;

    @Override
    public View createContentView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(AppContextHelper.getAppContext()).inflate(
                R.layout.activity_hw_other_devices_clotheshanger, null);
        }
        return contentView;
    }

    @Override
    public void releaseResources() {
        // Stops motion and the three countdown chains so no animation or tick touches views after
        // release.
        cancelAnimators();
        handler.removeMessages(CountdownHandler.MSG_DRYING);
        handler.removeMessages(CountdownHandler.MSG_AIR_DRY);
        handler.removeMessages(CountdownHandler.MSG_DISINFECT);
    }

    /**
     * Minutes offered in the time dialog; drying and air drying share DRY_TIME_OPTIONS, and
     * DISINFECT_TIME_OPTIONS is used only when currentMode is "disinfect".
     */
    public static final Integer[] DRY_TIME_OPTIONS = {30, 60, 90, 120, 150, 180};
    public static final Integer[] DISINFECT_TIME_OPTIONS = {5, 10, 15, 20, 25, 30};

    /**
     * Dispatches countdown ticks and the state-tip hide by msg.what; the activity arrives as
     * object and is null-checked before any use.
     */
    public static class CountdownHandler extends WeakHandler {
        static final int MSG_DRYING = 0;
        static final int MSG_AIR_DRY = 1;
        static final int MSG_DISINFECT = 2;
        static final int MSG_STATE_TIP = 4;

        public CountdownHandler(DeviceClothesHangerActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            DeviceClothesHangerActivity activity = (DeviceClothesHangerActivity) object;
            if (activity == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_DRYING:
                    tickDrying(activity);
                    break;
                case MSG_AIR_DRY:
                    tickAirDry(activity);
                    break;
                case MSG_DISINFECT:
                    tickDisinfect(activity);
                    break;
                case MSG_STATE_TIP:
                    activity.stateText.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One step of the drying countdown. While the drying state is 1 and time left is above 0, it
     * writes the entity back under "clothesHanger", shows the current value, posts the next tick
     * 60000 ms later and then lowers the stored value by one. Starting from 90 the button shows
     * 90, then 89 a minute later, and so on; once the stored value is 0 the chain ends without
     * another post. Turning drying off also ends it, because the state check fails on the next
     * tick.
     */
    public static void tickDrying(DeviceClothesHangerActivity activity) {
        ClothesHangerEntity entity = activity.getHangerEntity();
        if (entity == null || entity.getDryingState() != 1) {
            return;
        }
        int timeLeft = entity.getDryTimeLeft();
        if (timeLeft > 0) {
            activity.currentPropertyMap.put("clothesHanger", entity);
            activity.updateDryButton(entity.getDryingState(), timeLeft);
            activity.handler.sendEmptyMessageDelayed(CountdownHandler.MSG_DRYING, TIMER_INTERVAL);
            entity.setDryTimeLeft(timeLeft - 1);
        }
    }

    /**
     * Same scheme as tickDrying for air drying, gated on getAirDry() being 1 and driven by
     * MSG_AIR_DRY.
     */
    public static void tickAirDry(DeviceClothesHangerActivity activity) {
        ClothesHangerEntity entity = activity.getHangerEntity();
        if (entity == null || entity.getAirDry() != 1) {
            return;
        }
        int timeLeft = entity.getAirDryTimeLeft();
        if (timeLeft > 0) {
            activity.currentPropertyMap.put("clothesHanger", entity);
            activity.updateWindDryButton(entity.getAirDry(), timeLeft);
            activity.handler.sendEmptyMessageDelayed(CountdownHandler.MSG_AIR_DRY, TIMER_INTERVAL);
            entity.setAirDryTimeLeft(timeLeft - 1);
        }
    }

    /**
     * Same scheme as tickDrying for disinfecting, gated on getDisinfect() being 1 and driven by
     * MSG_DISINFECT.
     */
    public static void tickDisinfect(DeviceClothesHangerActivity activity) {
        ClothesHangerEntity entity = activity.getHangerEntity();
        if (entity == null || entity.getDisinfect() != 1) {
            return;
        }
        int timeLeft = entity.getDisinfectTimeLeft();
        if (timeLeft > 0) {
            activity.currentPropertyMap.put("clothesHanger", entity);
            activity.updateDisinfectButton(entity.getDisinfect(), timeLeft);
            activity.handler.sendEmptyMessageDelayed(CountdownHandler.MSG_DISINFECT, TIMER_INTERVAL);
            entity.setDisinfectTimeLeft(timeLeft - 1);
        }
    }

    /**
     * Fills the air-dry top button with remaining minutes and makes it non-clickable; callers pass
     * 0 when air drying is off.
     */
    public final void setAirDryButtonValue(int time) {
        airDryDelayButton.setTitle(windDryLeftTimeText);
        airDryDelayButton.setValue(String.valueOf(time));
        airDryDelayButton.setUnit("Min");
        airDryDelayButton.setArrowVisible(false);
        airDryDelayButton.setClickable(false);
    }

    /**
     * Drying counterpart of setAirDryButtonValue, using the drying left-time title.
     */
    public final void setDryingButtonValue(int time) {
        dryingDelayButton.setTitle(dryLeftTimeText);
        dryingDelayButton.setValue(String.valueOf(time));
        dryingDelayButton.setUnit("Min");
        dryingDelayButton.setArrowVisible(false);
        dryingDelayButton.setClickable(false);
    }

    /**
     * Disinfect counterpart of setAirDryButtonValue, using the sterilization left-time title.
     */
    public final void setDisinfectButtonValue(int time) {
        disinfectDelayButton.setTitle(sterilizationLeftTimeText);
        disinfectDelayButton.setValue(String.valueOf(time));
        disinfectDelayButton.setUnit("Min");
        disinfectDelayButton.setArrowVisible(false);
        disinfectDelayButton.setClickable(false);
    }

    /**
     * With state 1 shows the remaining drying minutes on the top button and selects the bottom
     * icon; any other state resets the top value to 0 and deselects. Returns early when the
     * factory produced no drying bottom button, which also leaves the top button untouched.
     */
    public final void updateDryButton(int state, int timeLeft) {
        if (dryButton == null) {
            return;
        }
        if (state == 1) {
            setDryingButtonValue(timeLeft);
            dryButton.updateValue(getResources().getString(R.string.clotheshanger_dry));
            dryButton.setIconSelect(true);
        } else {
            setDryingButtonValue(0);
            dryButton.setIconSelect(false);
        }
    }

    /**
     * Air-dry counterpart of updateDryButton; also returns early, top button included, when
     * windDryButton was never assigned.
     */
    public final void updateWindDryButton(int state, int timeLeft) {
        if (windDryButton == null) {
            return;
        }
        if (state == 1) {
            setAirDryButtonValue(timeLeft);
            windDryButton.updateValue(getResources().getString(R.string.clotheshanger_wind_dry));
            windDryButton.setIconSelect(true);
        } else {
            setAirDryButtonValue(0);
            windDryButton.setIconSelect(false);
        }
    }

    /**
     * Disinfect counterpart of updateDryButton; also returns early when disinfectButton was never
     * assigned.
     */
    public final void updateDisinfectButton(int state, int timeLeft) {
        if (disinfectButton == null) {
            return;
        }
        if (state == 1) {
            setDisinfectButtonValue(timeLeft);
            disinfectButton.updateValue(getResources()
                .getString(R.string.clotheshanger_sterilization));
            disinfectButton.setIconSelect(true);
        } else {
            setDisinfectButtonValue(0);
            disinfectButton.setIconSelect(false);
        }
    }

    /**
     * Any state other than 1 is shown as off.
     */
    public final void updateLightingButton(int state) {
        if (lightingButton == null) {
            return;
        }
        if (state == 1) {
            lightingButton.setIconSelect(true);
        } else {
            lightingButton.setIconSelect(false);
        }
    }

    /**
     * Maps the reported height and action to a hanger animation and state text. Heights 1 and 2
     * react only when the height changed since the last call; height 0 also reacts when the action
     * changes, so a pause followed by a move at the same height is still animated. Action 2
     * targets progress 0 at height 1, 100 at height 2 and 50 at height 0; the other handled
     * actions start the looping up or down animation. Heights outside 0 to 2 are ignored and
     * lastHeight is left unchanged.
     */
    public final void updateActionState(int action, int height) {
        switch (height) {
            case 1:
                if (lastHeight != height) {
                    updateStateText(action, height);

                    if (action == 2) {
                        if (fastAnimation) {
                            // cancelAnimators has just nulled fastDownAnimation, so a new animator
                            // is built from the current progress; from 60 it runs 60 to 0 in 1000
                            // ms.
                            cancelAnimators();
                            if (fastDownAnimation == null) {
                                fastDownAnimation = ValueAnimator.ofInt(
                                    clothesHangerView.getProgress(), 0);
                                fastDownAnimation.setDuration(1000);
                                fastDownAnimation.addUpdateListener(new DryingProgressListener(
                                    this));
                            }

                            fastDownAnimation.start();
                        } else {
                            cancelAnimators();
                            if (slowDownAnimation == null) {
                                slowDownAnimation = ValueAnimator.ofInt(
                                    clothesHangerView.getProgress(), 0);
                                slowDownAnimation.setDuration(1000);
                                slowDownAnimation.addUpdateListener(new DryingEndListener(this));
                            }
                            slowDownAnimation.start();
                            stateText.setVisibility(View.VISIBLE);
                            stateText.setText(upAtTopText);
                        }
                    } else if (action == 1) {
                        // Action 1 while at height 1 loops the up animation toward 100.
                        startUpAnimation();
                    }
                    lastHeight = height;
                }
                break;
            case 2:
                if (lastHeight != height) {
                    updateStateText(action, height);
                    if (action == 2) {
                        cancelAnimators();
                        if (bottomProgressAnimator == null) {
                            // Starts one below the current progress; from 70 it animates 69 to 100
                            // over 1000 ms.
                            bottomProgressAnimator = ValueAnimator.ofInt(
                                clothesHangerView.getProgress() - 1, 100);
                            bottomProgressAnimator.setDuration(1000);
                            bottomProgressAnimator.addUpdateListener(new BottomProgressListener(
                                this));
                        }
                        bottomProgressAnimator.start();
                    } else if (action == 0) {
                        // Action 0 while at height 2 loops the down animation toward 0.
                        startDownAnimation();
                    }
                    lastHeight = height;
                }
                break;
            case 0:
                if (lastHeight != height || lastAction != action) {

                    updateStateText(action, height);

                    if (action == 0) {
                        startDownAnimation();
                    } else if (action == 2) {
                        if (fastAnimation) {
                            cancelAnimators();
                            if (pauseFastAnimation == null) {
                                pauseFastAnimation = ValueAnimator.ofInt(
                                    clothesHangerView.getProgress() - 1, 50);
                                // A 1 ms duration moves the progress to 50 almost at once; the
                                // slow variant below sets no duration, so ValueAnimator's default
                                // of 300 ms applies.
                                pauseFastAnimation.setDuration(1);
                                pauseFastAnimation.addUpdateListener(new PauseFastProgressListener(
                                    this));
                            }
                            pauseFastAnimation.start();
                            stateText.setVisibility(View.VISIBLE);
                            stateText.setText(pauseText);
                        } else {
                            cancelAnimators();
                            if (pauseAnimation == null) {
                                pauseAnimation = ValueAnimator.ofInt(
                                    clothesHangerView.getProgress() - 1, 50);
                                pauseAnimation.addUpdateListener(new PauseProgressListener(this));
                            }
                            pauseAnimation.start();
                            stateText.setVisibility(View.VISIBLE);
                            stateText.setText(pauseText);
                        }
                    } else {
                        startUpAnimation();
                    }
                    // Only the height 0 case compares actions, so only it records lastAction.
                    lastAction = action;
                    lastHeight = height;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restarts the drying countdown chain: removing pending MSG_DRYING first keeps a single chain
     * alive even though this runs on every refresh, then an immediate message queues the first
     * tick. With state 1 and 0 left the tick runs but does nothing. When drying is off or the time
     * is negative, pending ticks are removed and false is returned; the callers in this class
     * ignore the result.
     */
    public final boolean scheduleDryingTick(int dryingState, int dryTimeLeft) {
        if (dryingState == 1 && dryTimeLeft >= 0) {
            handler.removeMessages(CountdownHandler.MSG_DRYING);
            handler.sendEmptyMessage(CountdownHandler.MSG_DRYING);
            return true;
        }
        handler.removeMessages(CountdownHandler.MSG_DRYING);
        return false;
    }

    /**
     * Same pattern as scheduleDryingTick for the air-dry chain.
     */
    public final boolean scheduleAirDryTick(int airDry, int airDryTimeLeft) {
        if (airDry == 1 && airDryTimeLeft >= 0) {
            handler.removeMessages(CountdownHandler.MSG_AIR_DRY);
            handler.sendEmptyMessage(CountdownHandler.MSG_AIR_DRY);
            return true;
        }
        handler.removeMessages(CountdownHandler.MSG_AIR_DRY);
        return false;
    }

    /**
     * Same pattern as scheduleDryingTick for the disinfect chain.
     */
    public final boolean scheduleDisinfectTick(int disinfect, int disinfectTimeLeft) {
        if (disinfect == 1 && disinfectTimeLeft >= 0) {
            handler.removeMessages(CountdownHandler.MSG_DISINFECT);
            handler.sendEmptyMessage(CountdownHandler.MSG_DISINFECT);
            return true;
        }
        handler.removeMessages(CountdownHandler.MSG_DISINFECT);
        return false;
    }

    /**
     * Chooses the state text: action 2 at height 1 or 2 shows the at-top or at-bottom text; action
     * 0 shows upAtTopText at height 1 and upingText elsewhere; action 1 shows bottomAtBottomText
     * at height 2 and bottomingText elsewhere; anything else, such as action 2 at height 0, hides
     * it. For that last case updateActionState then shows pauseText itself.
     */
    public final void updateStateText(int action, int height) {
        if (height == 1 && action == 2) {
            stateText.setText(upAtTopText);
            stateText.setVisibility(View.VISIBLE);
        } else if (height == 2 && action == 2) {
            stateText.setText(bottomAtBottomText);
            stateText.setVisibility(View.VISIBLE);
        } else if (action == 0) {
            // Dropping a queued MSG_STATE_TIP keeps an earlier hide request from blanking the text
            // shown here.
            handler.removeMessages(CountdownHandler.MSG_STATE_TIP);
            if (height == 1) {
                stateText.setText(upAtTopText);
                stateText.setVisibility(View.VISIBLE);
            } else {
                stateText.setText(upingText);
                stateText.setVisibility(View.VISIBLE);
            }
        } else if (action == 1) {
            handler.removeMessages(CountdownHandler.MSG_STATE_TIP);
            if (height == 2) {
                stateText.setText(bottomAtBottomText);
                stateText.setVisibility(View.VISIBLE);
            } else {
                stateText.setText(bottomingText);
                stateText.setVisibility(View.VISIBLE);
            }
        } else {
            handler.removeMessages(CountdownHandler.MSG_STATE_TIP);
            stateText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Plays a one-shot run from just below the current progress to 100, then a loop from 50 to
     * 100. Both animators are rebuilt on each call because cancelAnimators nulls them. With
     * userExperienceFlag the loop repeats once, so the sequence ends after a fixed time; otherwise
     * it repeats until the next cancelAnimators call.
     */
    public final void startUpAnimation() {
        cancelAnimators();
        if (upFirstAnimation == null) {
            upFirstAnimation = ValueAnimator.ofInt(clothesHangerView.getProgress() - 1, 100);
            upFirstAnimation.setDuration(1000);
            upFirstAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (animation == null) {
                        return;
                    }
                    Object object = animation.getAnimatedValue();
                    if (object instanceof Integer) {
                        clothesHangerView.setProgress((int) object);
                    }
                }
            });
        }
        if (loopUpAnimation == null) {
            loopUpAnimation = ValueAnimator.ofInt(50, 100);
            loopUpAnimation.setDuration(1000);
            if (userExperienceFlag) {
                loopUpAnimation.setRepeatCount(1);
                loopUpAnimation.addUpdateListener(new UpFirstRepeatListener(this));
            } else {
                loopUpAnimation.setRepeatCount(ValueAnimator.INFINITE);
                loopUpAnimation.addUpdateListener(new UpFirstListener(this));
            }

            loopUpAnimation.setRepeatMode(ValueAnimator.RESTART);
        }

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        // playSequentially starts the loop only after the one-shot run has ended.
        animatorSet.playSequentially(upFirstAnimation, loopUpAnimation);
        animatorSet.start();
    }

    /**
     * Mirror of startUpAnimation toward 0: a one-shot run from just below the current progress
     * down to 0, then a loop from 50 to 0. downFirstAnimation is a local rather than a field, so
     * it is stopped only through animatorSet.cancel() in cancelAnimators.
     */
    public final void startDownAnimation() {
        cancelAnimators();

        // From progress 30 this animates 29 down to 0 in 1000 ms.
        ValueAnimator downFirstAnimation = ValueAnimator.ofInt(clothesHangerView.getProgress() - 1,
            0);
        downFirstAnimation.setDuration(1000);
        downFirstAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null) {
                    return;
                }
                Object object = animation.getAnimatedValue();
                if (object instanceof Integer) {
                    clothesHangerView.setProgress((int) object);
                }
            }
        });

        if (loopDownAnimation == null) {
            loopDownAnimation = ValueAnimator.ofInt(50, 0);
            loopDownAnimation.setDuration(1000);
            if (userExperienceFlag) {
                loopDownAnimation.setRepeatCount(1);
                loopDownAnimation.addUpdateListener(new DownFirstRepeatListener(this));
            } else {
                loopDownAnimation.setRepeatCount(ValueAnimator.INFINITE);
                loopDownAnimation.addUpdateListener(new DownFirstListener(this));
            }
            loopDownAnimation.setRepeatMode(ValueAnimator.RESTART);
        }

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        animatorSet.playSequentially(downFirstAnimation, loopDownAnimation);
        animatorSet.start();
    }

    /**
     * Cancels and nulls every animator field, including the AnimatorSet that owns the sequential
     * up or down pair. Nulling is what makes the lazy builders elsewhere capture the current
     * progress as the new start value.
     */
    public final void cancelAnimators() {
        if (loopDownAnimation != null) {
            loopDownAnimation.cancel();
            loopDownAnimation = null;
        }
        if (loopUpAnimation != null) {
            loopUpAnimation.cancel();
            loopUpAnimation = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (slowDownAnimation != null) {
            slowDownAnimation.cancel();
            slowDownAnimation = null;
        }
        if (fastDownAnimation != null) {
            fastDownAnimation.cancel();
            fastDownAnimation = null;
        }
        if (pauseAnimation != null) {
            pauseAnimation.cancel();
            pauseAnimation = null;
        }
        if (pauseFastAnimation != null) {
            pauseFastAnimation.cancel();
            pauseFastAnimation = null;
        }
        if (upFirstAnimation != null) {
            upFirstAnimation.cancel();
            upFirstAnimation = null;
        }
        if (bottomProgressAnimator != null) {
            bottomProgressAnimator.cancel();
            bottomProgressAnimator = null;
        }
    }

    /**
     * Handles a move request from the icons. Action 0 at height 1 or action 1 at height 2 only
     * refreshes the state text and sends nothing. Otherwise the action is stored, lastHeight is
     * reset so updateActionState animates even though the height is unchanged, and the action is
     * sent unless userExperienceFlag is set. Example: a pause tap at height 0 stores 2 and starts
     * the move to 50 before the device reports back.
     */
    public final void updateAction(int action) {
        ClothesHangerEntity entity = getHangerEntity();
        if (entity == null) {
            return;
        }
        if (entity.getHeight() == 1 && action == 0) {
            updateStateText(action, 1);
        } else if (entity.getHeight() == 2 && action == 1) {
            updateStateText(action, 2);
        } else {
            entity.setAction(action);
            lastHeight = -1;
            updateActionState(entity.getAction(), entity.getHeight());
            HashMap<String, Object> params = new HashMap<>(1);
            params.put("action", action);
            if (!userExperienceFlag) {
                sendControlCommand("clothesHanger", params);
            }
        }
    }

    /**
     * Applies a drying change locally, then sends it. The chosen minutes become both total and
     * remaining time, so the countdown restarts from the full value. sendEmptyMessage only queues
     * the first tick, so updateDryButton here shows the full value, e.g. 90, and the tick then
     * shows 90 again and lowers the stored value to 89. The keys passed to
     * SharedHelpers.putTwoInts are "drying" and "dryTime".
     */
    public final void updateDrying(int state, int dryTime) {
        ClothesHangerEntity entity = getHangerEntity();
        if (entity == null) {
            return;
        }
        entity.setDryingState(state);
        entity.setDryTime(dryTime);
        entity.setDryTimeLeft(dryTime);
        scheduleDryingTick(entity.getDryingState(), entity.getDryTimeLeft());
        updateDryButton(entity.getDryingState(), entity.getDryTimeLeft());
        HashMap<String, Object> params = new HashMap<>(2);
        SharedHelpers.putTwoInts(state, params, "drying", dryTime, "dryTime");
        if (!userExperienceFlag) {
            sendControlCommand("clothesHanger", params);
        }
    }

    /**
     * Same sequence as updateDrying for air drying, with "airDry" and "airDryTime" as the keys
     * passed to SharedHelpers.putTwoInts.
     */
    public final void updateAirDry(int state, int dryTime) {
        ClothesHangerEntity entity = getHangerEntity();
        if (entity == null) {
            return;
        }
        entity.setAirDry(state);
        entity.setAirDryTime(dryTime);
        entity.setAirDryTimeLeft(dryTime);
        scheduleAirDryTick(entity.getAirDry(), entity.getAirDryTimeLeft());
        updateWindDryButton(entity.getAirDry(), entity.getAirDryTimeLeft());
        HashMap<String, Object> params = new HashMap<>(2);
        SharedHelpers.putTwoInts(state, params, "airDry", dryTime, "airDryTime");
        if (!userExperienceFlag) {
            sendControlCommand("clothesHanger", params);
        }
    }

    /**
     * Same sequence as updateDrying for disinfecting; the dryTime parameter holds the disinfect
     * minutes, sent with "disinfect" and "disinfectTime" as keys.
     */
    public final void updateDisinfect(int state, int dryTime) {
        ClothesHangerEntity entity = getHangerEntity();
        if (entity == null) {
            return;
        }
        entity.setDisinfect(state);
        entity.setDisinfectTime(dryTime);
        entity.setDisinfectTimeLeft(dryTime);
        scheduleDisinfectTick(entity.getDisinfect(), entity.getDisinfectTimeLeft());
        updateDisinfectButton(entity.getDisinfect(), entity.getDisinfectTimeLeft());
        HashMap<String, Object> params = new HashMap<>(2);
        SharedHelpers.putTwoInts(state, params, "disinfect", dryTime, "disinfectTime");
        if (!userExperienceFlag) {
            sendControlCommand("clothesHanger", params);
        }
    }

    /**
     * Builds and shows the bottom time picker for currentMode. The mode sets the title and picks
     * the disinfect or dry label list; a null or empty list leaves the builder's items unset.
     * listener5 only records the highlighted index, which TimeSetDialogListener reads on confirm,
     * and the window gravity is set after show().
     */
    public final void showTimeDialog() {
        selectedIndex = 0;
        timeDialogBuilder = new DeviceTimeDialog.Builder<>(DeviceClothesHangerActivity.this);
        String title;
        switch (currentMode) {
            case "drying":
                title = dryTimeSetText;
                break;
            case "airDry":
                title = windDryTimeSetText;
                break;
            case "disinfect":
                title = sterilizationTimeSetText;
                break;
            default:
                return;
        }
        timeDialogBuilder.title = title;
        if (TextUtils.equals(currentMode, "disinfect")) {
            List<String> options = disinfectTimeOptions;
            if (options != null && !options.isEmpty()) {
                timeDialogBuilder.items = options;
            }
        } else {
            List<String> options = dryTimeOptions;
            if (options != null && !options.isEmpty()) {
                timeDialogBuilder.items = options;
            }
        }
        timeDialogBuilder.listener = new TimeSetDialogListener();
        timeDialogBuilder.listener5 = new DeviceTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int index) {
                selectedIndex = index;
            }
        };
        timeDialog = timeDialogBuilder.build3();
        timeDialog.show();
        WindowManager.LayoutParams params = timeDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        timeDialog.getWindow().setAttributes(params);
    }

    /**
     * Returns the entity stored under "clothesHanger", or null when it is missing or of another
     * type; each caller here returns early on null.
     */
    public final ClothesHangerEntity getHangerEntity() {
        BaseServiceTypeEntity entity = currentPropertyMap.get("clothesHanger");
        if (entity instanceof ClothesHangerEntity) {
            return (ClothesHangerEntity) entity;
        }
        return null;
    }

    /**
     * Binds views, loads texts, builds the dialog labels, ensures a device profile and creates
     * control buttons from it. init uses the icons and top buttons found here, so it depends on
     * this having run.
     */
    @Override
    public void initView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(AppContextHelper.getAppContext()).inflate(
                R.layout.activity_hw_other_devices_clotheshanger, null);
        }
        clothesHangerView = contentView.findViewById(R.id.clotheshanger_view);
        stateText = contentView.findViewById(R.id.hw_other_devices_clotheshanger_action_state_tv);
        topIcon = contentView.findViewById(R.id.hw_other_devices_clotheshanger_top_iv);
        suspendIcon = contentView.findViewById(R.id.hw_other_devices_clotheshanger_suspend_iv);
        bottomIcon = contentView.findViewById(R.id.hw_other_devices_clotheshanger_bottom_iv);
        dryingDelayButton = contentView
            .findViewById(R.id.hw_other_devices_clotheshanger_drying_delay_info_dcb);
        airDryDelayButton = contentView
            .findViewById(R.id.hw_other_devices_clotheshanger_airdry_delay_info_dcb);
        disinfectDelayButton = contentView
            .findViewById(R.id.hw_other_devices_clotheshanger_disinfection_delay_info_dcb);

        applyTopButtonStyle(dryingDelayButton);
        applyTopButtonStyle(airDryDelayButton);
        applyTopButtonStyle(disinfectDelayButton);

        viewPager = contentView.findViewById(R.id.customViewPager);

        upingText = getResources().getString(R.string.clotheshanger_uping);
        upAtTopText = getResources().getString(R.string.clotheshanger_up_at_top);
        bottomingText = getResources().getString(R.string.clotheshanger_bottoming);
        bottomAtBottomText = getResources().getString(R.string.clotheshanger_bottom_at_bottom);
        pauseText = getResources().getString(R.string.clotheshanger_pause);
        dryTimeSetText = getResources().getString(R.string.clotheshanger_dry_time_set);
        windDryTimeSetText = getResources().getString(R.string.clotheshanger_wind_dry_time_set);
        sterilizationTimeSetText = getResources().getString(
            R.string.clotheshanger_sterilization_time_set);
        dryLeftTimeText = getResources().getString(R.string.clotheshanger_dry_left_time);
        windDryLeftTimeText = getResources().getString(R.string.clotheshanger_wind_dry_left_time);
        sterilizationLeftTimeText = getResources().getString(
            R.string.clotheshanger_sterilization_left_time);

        // Each label joins the number and the minute unit with nothing between them, e.g. 30
        // directly followed by the unit string.
        String minuteUnit = getResources().getString(R.string.hw_common_device_delay_custom_minute);
        String value;
        dryTimeOptions = new ArrayList<>(DRY_TIME_OPTIONS.length);
        for (Integer time : DRY_TIME_OPTIONS) {
            value = new StringBuilder(Integer.toString(time)).append(minuteUnit).toString();
            dryTimeOptions.add(value);
        }

        int size = DISINFECT_TIME_OPTIONS.length;
        disinfectTimeOptions = new ArrayList<>(size);
        // the first disinfect option is zero-padded
        value = new StringBuilder("0").append(DISINFECT_TIME_OPTIONS[0]).append(minuteUnit)
            .toString();
        disinfectTimeOptions.add(value);
        for (int i = 1; i < size; ++i) {
            value = new StringBuilder(Integer.toString(DISINFECT_TIME_OPTIONS[i]))
                .append(minuteUnit).toString();
            disinfectTimeOptions.add(value);
        }

        // Top buttons start at 0 minutes until an entity update or a tick fills them.
        setDryingButtonValue(0);
        setAirDryButtonValue(0);
        setDisinfectButtonValue(0);

        // The profile is looked up by product id; without device info, product id or a stored
        // profile, the fallback below is built.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            String productId = deviceEntity.getDeviceInfo().getProductId();
            if (productId != null) {
                hangerProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
            }
        }

        // Fallback profile with one "clothesHanger" service of 12 characteristics: action and
        // height with enums 0 to 2, airDry, drying and lighting with enums 0 and 1, and six time
        // values with no enum list. The characteristic scan and the button factory below read it
        // just like a fetched profile.
        if (hangerProfileConfig == null) {
            hangerProfileConfig = new DeviceProfileConfig();
            List<ServiceInfo> serverList = SharedHelpers.newServiceList(1, hangerProfileConfig);
            ServiceInfo serverInfo = SharedHelpers.newServiceInfo("clothesHanger");

            List<CharacteristicInfo> characteristicList =
                SharedHelpers.newCharacteristicList(12, serverInfo);

            CharacteristicInfo characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("action");
            characteristicList.add(characteristicInfo);
            List<EnumInfo> enumInfoList = new ArrayList<>(3);
            EnumInfo enumInfo = new EnumInfo();
            enumInfo.setEnumValue(0);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(1);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(2);
            enumInfoList.add(enumInfo);
            characteristicInfo.setEnumList(enumInfoList);

            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("height");
            characteristicList.add(characteristicInfo);
            enumInfoList = new ArrayList<>(3);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(0);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(1);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(2);
            enumInfoList.add(enumInfo);
            characteristicInfo.setEnumList(enumInfoList);

            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("airDry");
            characteristicList.add(characteristicInfo);
            enumInfoList = new ArrayList<>(2);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(0);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(1);
            enumInfoList.add(enumInfo);
            characteristicInfo.setEnumList(enumInfoList);

            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("drying");
            characteristicList.add(characteristicInfo);
            enumInfoList = new ArrayList<>(2);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(0);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(1);
            enumInfoList.add(enumInfo);
            characteristicInfo.setEnumList(enumInfoList);

            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("airDryTimeLeft");
            characteristicList.add(characteristicInfo);
            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("airDryTime");
            characteristicList.add(characteristicInfo);
            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("disinfect");
            characteristicList.add(characteristicInfo);
            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("disinfectTime");
            characteristicList.add(characteristicInfo);
            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("disinfectTimeLeft");
            characteristicList.add(characteristicInfo);
            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("dryTimeLeft");
            characteristicList.add(characteristicInfo);
            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("dryTime");
            characteristicList.add(characteristicInfo);

            characteristicInfo = new CharacteristicInfo();
            characteristicInfo.setCharacteristicName("lighting");
            characteristicList.add(characteristicInfo);
            enumInfoList = new ArrayList<>(2);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(0);
            enumInfoList.add(enumInfo);
            enumInfo = new EnumInfo();
            enumInfo.setEnumValue(1);
            enumInfoList.add(enumInfo);
            characteristicInfo.setEnumList(enumInfoList);
            serverList.add(serverInfo);
        }
        // Makes a top countdown button visible for each TimeLeft characteristic of the
        // clothesHanger service and sets its type to 0, 1 or 2; buttons for absent characteristics
        // keep the visibility the layout gave them.
        List<ServiceInfo> services = hangerProfileConfig.getServices();
        if (services != null && !services.isEmpty()) {
            for (ServiceInfo service : services) {
                if (service != null
                    && TextUtils.equals(service.getServiceId(), "clothesHanger")) {
                    List<CharacteristicInfo> characeristicList = service.getCharacteristics();
                    if (characeristicList != null && !characeristicList.isEmpty()) {
                        for (CharacteristicInfo characteristic : characeristicList) {
                            if (TextUtils.equals(characteristic.getCharacteristicName(),
                                "dryTimeLeft")) {
                                dryingDelayButton.setVisibility(View.VISIBLE);
                                dryingDelayButton.setType(0);
                            } else if (TextUtils.equals(characteristic.getCharacteristicName(),
                                "airDryTimeLeft")) {
                                airDryDelayButton.setVisibility(View.VISIBLE);
                                airDryDelayButton.setType(1);
                            } else if (TextUtils.equals(characteristic.getCharacteristicName(),
                                "disinfectTimeLeft")) {
                                disinfectDelayButton.setVisibility(View.VISIBLE);
                                disinfectDelayButton.setType(2);
                            } else {
                                LogUtil.warn(true, TAG, "initControlButtonType other type");
                            }
                        }
                    }
                }
            }
        }

        // Only bottom buttons are kept; types 1 to 4 are bound to the drying, air-dry, disinfect
        // and lighting fields, and a bottom button of any other type is logged but still gets the
        // callback and a pager page.
        controlButtons = new ControlButtonFactory2().createButtons(this, hangerProfileConfig);
        if (controlButtons != null && !controlButtons.isEmpty()) {
            for (BaseControlButton controlButton : controlButtons) {
                if (!(controlButton instanceof DeviceBottomControlButton)) {
                    continue;
                }
                if (controlButton.getType() == 1) {
                    dryButton = (DeviceBottomControlButton) controlButton;
                } else if (controlButton.getType() == 2) {
                    windDryButton = (DeviceBottomControlButton) controlButton;
                } else if (controlButton.getType() == 3) {
                    disinfectButton = (DeviceBottomControlButton) controlButton;
                } else if (controlButton.getType() == 4) {
                    lightingButton = (DeviceBottomControlButton) controlButton;
                } else {
                    LogUtil.warn(true, TAG, "initControlButton other type");
                }
                controlButton.setButtonClickCallback(this);
                bottomViews.add(controlButton);
            }
        }
        // The adapter is notified after setViews so the pager shows the new button pages.
        viewPager.setViews(bottomViews);
        viewPager.pagerAdapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(2);

        // Title bar and status bar share the hanger background color.
        titleView.setStyle(2);
        int color = ContextCompat.getColor(this, R.color.clothes_hanger_bg);
        RelativeLayout relativeLayout = titleView;
        if (relativeLayout != null) {
            relativeLayout.setBackgroundColor(color);
        }
        setWindowStatusBarColor(color);
    }

    @Override
    public BaseServiceTypeEntity createServiceEntity(@NonNull String serviceId) {
        if (TextUtils.equals(serviceId, "clothesHanger")) {
            return new ClothesHangerEntity();
        }
        return null;
    }

    @Override
    public void init() {
        if (userExperienceFlag || TextUtils.equals(deviceStatus, "offline")) {
            ClothesHangerEntity dynamicEntity = new ClothesHangerEntity();
            dynamicEntity.setLighting(0);
            dynamicEntity.setAction(2);
            dynamicEntity.setHeight(0);
            currentPropertyMap.put("clothesHanger", dynamicEntity);
            refreshServiceView("clothesHanger", dynamicEntity);
        } else {
            handler.removeMessages(3);
            handler.sendEmptyMessage(3);
        }
        // Listeners are registered on views bound in initView.
        topIcon.setOnClickListener(this);
        suspendIcon.setOnClickListener(this);
        bottomIcon.setOnClickListener(this);
        dryingDelayButton.setOnClickListener(this);
        airDryDelayButton.setOnClickListener(this);
        disinfectDelayButton.setOnClickListener(this);
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.STATUS;
        NewCustomTitle titleView = builder.build();
        titleView.setStyle(2);
        TextView textView = titleView.getTitle();
        if (textView != null) {
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeParams.removeRule(RelativeLayout.ABOVE);
                textView.setLayoutParams(relativeParams);
            }
        }
        return titleView;
    }

    @Override
    public void onClick(View viewClick) {
        if (viewClick == null) {
            return;
        }
        int viewId = viewClick.getId();
        if (viewId == R.id.hw_other_devices_clotheshanger_top_iv) {
            if (topLocked) {
                return;
            }
            bottomLocked = false;
            suspendLocked = false;
            updateAction(0);
        } else if (viewId == R.id.hw_other_devices_clotheshanger_suspend_iv) {
            // Pause is ignored while either move lock is set, and again while suspendLocked
            // remains from an earlier pause tap.
            if (bottomLocked || topLocked) {
                return;
            }
            if (suspendLocked) {
                return;
            }
            suspendLocked = true;
            updateAction(2);
        } else if (viewId == R.id.hw_other_devices_clotheshanger_bottom_iv) {
            if (bottomLocked) {
                return;
            }
            suspendLocked = false;
            topLocked = false;
            updateAction(1);
        } else if (viewId == R.id.hw_other_devices_clotheshanger_drying_delay_info_dcb) {
            handleDrying(false);
        } else if (viewId == R.id.hw_other_devices_clotheshanger_airdry_delay_info_dcb) {
            handleAirDry(false);
        } else if (viewId == R.id.hw_other_devices_clotheshanger_disinfection_delay_info_dcb) {
            handleDisinfect(false);
        } else {
            LogUtil.warn(true, TAG, "onClick other view");
        }
    }

    @Override
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
        if (entity == null) {
            return;
        }
        if (TextUtils.equals(serviceId, "clothesHanger")
            && entity instanceof ClothesHangerEntity) {
            ClothesHangerEntity clothesHanger = (ClothesHangerEntity) entity;
            clothesHanger.toString();
            updateActionState(clothesHanger.getAction(), clothesHanger.getHeight());
            updateLightingButton(clothesHanger.getLighting());
            scheduleDryingTick(clothesHanger.getDryingState(), clothesHanger.getDryTimeLeft());
            scheduleAirDryTick(clothesHanger.getAirDry(), clothesHanger.getAirDryTimeLeft());
            scheduleDisinfectTick(clothesHanger.getDisinfect(),
                clothesHanger.getDisinfectTimeLeft());
            clothesHanger.getDryingState();
            clothesHanger.getDryTimeLeft();
            clothesHanger.getAirDry();
            clothesHanger.getAirDryTimeLeft();
            clothesHanger.getDisinfect();
            clothesHanger.getDisinfectTimeLeft();
            updateDryButton(clothesHanger.getDryingState(), clothesHanger.getDryTimeLeft());
            updateWindDryButton(clothesHanger.getAirDry(), clothesHanger.getAirDryTimeLeft());
            updateDisinfectButton(clothesHanger.getDisinfect(), clothesHanger.getDisinfectTimeLeft());
        }
    }

    /**
     * When drying is off, opens the time dialog in "drying" mode, and its confirm later calls
     * updateDrying with state 1; when drying is on, only a bottom-button change (isCheckBox true)
     * turns it off with 0 minutes.
     */
    public final void handleDrying(boolean isCheckBox) {
        ClothesHangerEntity entity = getHangerEntity();
        if (entity == null) {
            return;
        }
        if (entity.getDryingState() == 0) {
            currentMode = "drying";
            showTimeDialog();
        } else if (isCheckBox) {
            updateDrying(0, 0);
        }
    }

    /**
     * Air-dry counterpart of handleDrying, opening the dialog in "airDry" mode.
     */
    public final void handleAirDry(boolean isCheckBox) {
        ClothesHangerEntity entity = getHangerEntity();
        if (entity == null) {
            return;
        }
        if (entity.getAirDry() == 0) {
            currentMode = "airDry";
            showTimeDialog();
        } else if (isCheckBox) {
            updateAirDry(0, 0);
        }
    }

    /**
     * Disinfect counterpart of handleDrying, opening the dialog in "disinfect" mode with the
     * disinfect minute list.
     */
    public final void handleDisinfect(boolean isCheckBox) {
        ClothesHangerEntity entity = getHangerEntity();
        if (entity == null) {
            return;
        }
        if (entity.getDisinfect() == 0) {
            currentMode = "disinfect";
            showTimeDialog();
        } else if (isCheckBox) {
            updateDisinfect(0, 0);
        }
    }

    /**
     * White value and unit text, with the title white at 70 percent opacity, for the three top
     * buttons.
     */
    public final void applyTopButtonStyle(DeviceTopControlButton button) {
        button.setTitleColor(ContextCompat.getColor(this, R.color.white));
        button.setTitleAlpha(0.7f);
        button.setValueTextColor(ContextCompat.getColor(this, R.color.white));
        button.setUnitTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onValueChange(BaseControlButton buttonView, String serviceId,
        String characteristicName, Object value) {
        if (ViewHelper.isRepeatedClick()) {
            return;
        }
        if (TextUtils.equals(characteristicName,
            "drying")) {
            handleDrying(true);
        } else if (TextUtils.equals(characteristicName,
            "airDry")) {
            handleAirDry(true);
        } else if (TextUtils.equals(characteristicName,
            "disinfect")) {
            handleDisinfect(true);
        } else if (TextUtils.equals(characteristicName,
            "lighting")) {
            ClothesHangerEntity entity = getHangerEntity();
            if (entity == null) {
                return;
            }
            if (entity.getLighting() == 1) {
                entity.setLighting(0);
            } else {
                entity.setLighting(1);
            }
            updateLightingButton(entity.getLighting());
            HashMap<String, Object> params = new HashMap<>(1);
            params.put("lighting", entity.getLighting());
            if (!userExperienceFlag) {
                sendControlCommand("clothesHanger", params);
            }
        } else {
            LogUtil.warn(true, TAG, "onClickResult other characteristicName");
        }
    }

    @Override
    public void onClick(BaseControlButton buttonView) {
    }

    @Override
    public void onDeviceRefresh() {
    }

    /**
     * Time picker buttons; confirm reads the activity's currentMode and selectedIndex.
     */
    public class TimeSetDialogListener implements BaseDeviceDialog.ButtonClickListener {
        @Override
        public void onCancel(Dialog dialog, View ignore) {
            closeDialog(dialog);
        }

        @Override
        public void onConfirm(Dialog dialog, View ignore) {
            if (TextUtils.equals(currentMode, "disinfect")) {
                if (selectedIndex < 0 || selectedIndex >= DISINFECT_TIME_OPTIONS.length) {
                    return;
                }
                selectedTime = DISINFECT_TIME_OPTIONS[selectedIndex];
            } else {
                if (selectedIndex < 0 || selectedIndex >= DRY_TIME_OPTIONS.length) {
                    return;
                }
                selectedTime = DRY_TIME_OPTIONS[selectedIndex];
            }

            changeDryTime(currentMode, selectedTime);
            closeDialog(dialog);
        }

        /**
         * Confirming always switches the chosen function on with state 1; an unknown mode name
         * does nothing.
         */
        private void changeDryTime(String entityName, int dryTime) {
            switch (entityName) {
                case "drying":
                    updateDrying(1, dryTime);
                    break;
                case "airDry":
                    updateAirDry(1, dryTime);
                    break;
                case "disinfect":
                    updateDisinfect(1, dryTime);
                    break;
                default:
                    break;
            }
        }

        /**
         * dismiss can throw these when the dialog's window is no longer attached; they are logged
         * so closing never crashes the screen.
         */
        private void closeDialog(Dialog dialog) {
            if (dialog == null) {
                return;
            }
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException exception) {
                LogUtil.error(true, TAG, "IllegalArgumentException");
            } catch (WindowManager.BadTokenException exception) {
                LogUtil.error(true, TAG, "BadTokenException");
            }
        }
    }
}
