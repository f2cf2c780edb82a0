/*
 * Doorbell settings screen for choosing one of three ring tones, the number of times the bell
 * plays, and its volume. onCreate reads the current seq, playTimes and volume values from the
 * "bell" service and keeps them as the last confirmed settings. Previews and changes are sent as
 * "bell" control commands whose replies arrive in RingHandler. RingHandler hides the loading
 * dialog and ends any running preview; on failure it shows a toast and restores the field named in
 * the message to the kept value. The tone dialog's buttons are greyed and blocked while a preview
 * plays.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceUtils3;
import cafebabe.DoorRingBackListener;
import cafebabe.DoorRingChoiceListener;
import cafebabe.DoorRingClickListener;
import cafebabe.DoorRingVolumeListener;
import cafebabe.AppLogger;
import cafebabe.RingChoiceAdapter;
import cafebabe.StatusBarHelper;
import cafebabe.WeakHandler;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.TestCheckBean;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.wheel.VerticalWheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoorRingActivity extends BiBaseActivity implements AdapterView.OnItemClickListener {

    public RelativeLayout timeLayout;

    public RelativeLayout choiceLayout;

    public LinearLayout previewLayout;

    public ImageView backButton;

    public TextView timesText;

    public TextView callsText;

    public VerticalWheelView wheelView;

    public SeekBar volumeSeekBar;

    public LoadDialog loadDialog;

    public CustomDialog dialog;

    public CustomDialog.Builder dialogBuilder;

    public CustomDialog ringDialog;

    public CustomDialog.Builder ringDialogBuilder;

    public View wheelContainer;

    public RingChoiceAdapter adapter;

    public String[] ringTimesArray;

    /**
     * Receives the reply to each control command sent from this activity's code.
     */
    public RingHandler ringHandler;

    /**
     * True from a tone tap until the next handler reply; while set, it blocks further taps and
     * keeps the dialog buttons greyed.
     */
    public boolean isPreviewing = false;

    public StatusBarHelper helper;

    /**
     * playTimes, volume and selectedIndex hold the values read from the device, which RingHandler
     * uses to roll the UI back after a failed change.
     */
    public int playTimes;

    public int volume;

    public int selectedIndex;

    /**
     * Row picked in the tone dialog, kept separate from selectedIndex, which mirrors the device
     * value.
     */
    public int selectedPosition = 0;

    /**
     * playTimes exactly as read in onCreate.
     */
    public int initialPlayTimes;

    public String selectedName;

    public static final String TAG = DoorRingActivity.class.getSimpleName();

    /**
     * Three tone entries; the first is selected by default until the device's seq is read.
     */
    public final List<TestCheckBean> ringItems = new ArrayList<>(3);

    /**
     * Plays the bell at the seek bar's level. The progress is converted with convertLevel(true,
     * ...) and sent with playEvent and previewBell set to 1, and the loading dialog stays up until
     * RingHandler gets the reply.
     */
    public static void previewVolume(DoorRingActivity activity, SeekBar seekBar) {
        int level = seekBar.getProgress();
        final HashMap<String, Object> map = new HashMap<>(3);
        map.put("volume", DeviceUtils3.convertLevel(true, level));
        map.put("playEvent", 1);
        map.put("previewBell", 1);
        activity.loadDialog.show();
        DeviceUtils3.sendControlCommand("bell", map, activity.ringHandler);
    }

    public final void setTimesText(int times) {
        StringBuilder stringBuilder;
        // English shows the number as digits. Other locales look up a word in ring_number_array at
        // index times - 1, so times 3 reads entry 2, while times 0 or a value beyond the array
        // gives an empty prefix before the dialog_times suffix.
        if (DeviceUtils3.isEnglishLocale()) {
            String timesString = String.valueOf(times);
            stringBuilder = new StringBuilder(timesString);
        } else {
            String[] ringTimesArray = AppContextHelper.getAppContext().getResources().getStringArray(R.array.ring_number_array);
            int index = times - 1;
            String timesString = index >= 0 && index < ringTimesArray.length ? ringTimesArray[index] : "";
            stringBuilder = new StringBuilder(timesString);
        }
        timesText.setText(stringBuilder.append(getString(R.string.dialog_times)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the ring dialog is re-laid out on a configuration change, and only when both the
        // dialog and its window exist.
        if (ringDialog == null) {
            return;
        }
        Window window = ringDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            // Pads and wide layouts get a centred dialog 448 dp wide with wrapped height. Other
            // layouts get a full-width dialog at the bottom, offset 4 pixels.
            if (DeviceLayoutUtils.isPadLayout(this) || DeviceLayoutUtils.isWideLayout(this)) {
                window.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
                lp.width = DeviceLayoutUtils.dpToPxWithContext(this, 448);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                window.setGravity(Gravity.BOTTOM);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.y = 4;
            }
            window.setAttributes(lp);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        helper = new StatusBarHelper();
        helper.init(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_ring);
        loadDialog = new LoadDialog(this);
        loadDialog.setMessage(R.string.hw_common_device_modify_location_modifing);
        // RingHandler's constructor does not keep its listener argument, so null is passed.
        ringHandler = new RingHandler(this, null);
        this.<TextView>findViewById(R.id.title).setText(R.string.door_ring);
        backButton = this.<ImageView>findViewById(R.id.back);
        final ImageView imageRight = this.<ImageView>findViewById(R.id.right);
        imageRight.setVisibility(View.GONE);
        timeLayout = this.<RelativeLayout>findViewById(R.id.rl_ring_time);
        timesText = this.<TextView>findViewById(R.id.tv_ring_times);
        choiceLayout = this.<RelativeLayout>findViewById(R.id.rl_ring_choice);
        callsText = this.<TextView>findViewById(R.id.tv_ring_calls);
        volumeSeekBar = this.<SeekBar>findViewById(R.id.sk_ring);
        backButton.setOnClickListener(new DoorRingBackListener(this));
        choiceLayout.setOnClickListener(new DoorRingChoiceListener(this));
        timeLayout.setOnClickListener(new DoorRingClickListener(this));
        volumeSeekBar.setOnSeekBarChangeListener(new DoorRingVolumeListener(this));
        ringTimesArray = getResources().getStringArray(R.array.ring_times_array);
        ringItems.add(new TestCheckBean(true, getString(R.string.door_ring_first)));
        ringItems.add(new TestCheckBean(false, getString(R.string.door_ring_second)));
        ringItems.add(new TestCheckBean(false, getString(R.string.door_ring_third)));
        // Without a bell service, the first tone stays checked; the times text, tone label and
        // seek bar are left unset, and playTimes, volume and selectedIndex stay 0.
        ServiceEntity service = DeviceUtils3.getServiceEntity("bell");
        if (service != null) {
            String seqString = DeviceUtils3.getServiceValue(service, "seq");
            int seq = DeviceUtils3.parseIntValue(seqString);
            selectedIndex = seq;
            for (TestCheckBean item : ringItems) {
                item.setIsSelected(false);
            }
            // An out-of-range seq falls back to the first tone; for example, seq 5 or -1 selects
            // index 0.
            if (selectedIndex >= ringItems.size() || selectedIndex < 0) {
                selectedIndex = 0;
            }
            ringItems.get(selectedIndex).setIsSelected(true);
            callsText.setText(ringItems.get(selectedIndex).getName());
            String playTimesString = DeviceUtils3.getServiceValue(service, "playTimes");
            int playTimes = DeviceUtils3.parseIntValue(playTimesString);
            this.playTimes = playTimes;
            initialPlayTimes = playTimes;
            setTimesText(playTimes);
            String volumeString = DeviceUtils3.getServiceValue(service, "volume");
            // The device volume is turned into a seek bar level with convertLevel(false, ...),
            // whereas previewVolume converts with true.
            int volume = DeviceUtils3.convertLevel(false, DeviceUtils3.parseIntValue(volumeString));
            this.volume = volume;
            volumeSeekBar.setProgress(volume);
        }
    }

    @Override
    public String getPageName() {
        return "doorbell";
    }

    @Override
    public void onItemClick(final AdapterView<?> adapter, final View view, final int position, final long id) {
        if (view == null) {
            AppLogger.warn(true, TAG, new Object[] {"onItemClick() view is null" });
            return;
        }
        // Taps during a preview are ignored until RingHandler ends it.
        if (!isPreviewing) {
            previewLayout = view.<LinearLayout>findViewById(R.id.ll_pre_view);
            previewLayout.setVisibility(View.VISIBLE);
            isPreviewing = true;
            updateDialogButtons();
            for (TestCheckBean item : ringItems) {
                item.setIsSelected(false);
            }
            // An out-of-range position leaves every row unchecked and keeps the previous
            // selectedPosition and selectedName.
            if (position >= 0 && position < ringItems.size()) {
                ringItems.get(position).setIsSelected(true);
                selectedPosition = position;
                selectedName = ringItems.get(position).getName();
            }
            this.adapter.notifyDataSetChanged();
            final HashMap<String, Object> map = new HashMap<>(3);
            // seq carries the tapped row and is sent with playEvent and previewBell set to 1, as
            // in previewVolume.
            map.put("seq", position);
            map.put("playEvent", 1);
            map.put("previewBell", 1);
            DeviceUtils3.sendControlCommand("bell", map, ringHandler);
        }
    }

    @Override
    public void setTranslucentWindows() {
        // Sets the status bar to a nearly opaque light grey.
        final int alpha = 243;
        final int red = 242;
        final int green = 242;
        final int blue = 242;
        DeviceUtils3.setStatusBarColor(this, Color.argb(alpha, red, green, blue), true);
    }

    public final void updateDialogButtons() {
        // dialogBuilder must already hold the tone dialog's buttons. During a preview the positive
        // button is disabled, the negative one made unclickable, and both are greyed.
        final TextView positiveButton = dialogBuilder.positiveButton;
        final TextView negativeButton = dialogBuilder.negativeButton;
        if (isPreviewing) {
            positiveButton.setEnabled(false);
            negativeButton.setClickable(false);
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.common_ui_button_pressed_text));
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.common_ui_button_pressed_text));
        } else {
            positiveButton.setEnabled(true);
            negativeButton.setClickable(true);
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.color_005bba));
            negativeButton.setTextColor(ContextCompat.getColor(this, R.color.color_005bba));
        }
    }

    public static class RingHandler extends WeakHandler<DoorRingActivity> {
        public RingHandler(final DoorRingActivity ringActivity, final DoorRingBackListener listener) {
            super(ringActivity);
        }

        @Override
        public void handleMessage(final DoorRingActivity activity, final Message msg) {
            if (activity == null || msg == null) {
                return;
            }
            LoadDialog loadDialog = activity.loadDialog;
            if (loadDialog != null) {
                BaseActivity.showOrHideLoadingDialog(loadDialog, false);
            }
            final int visibleValue = View.VISIBLE;
            // Any reply, whether success or failure, ends a running preview and re-enables the
            // dialog buttons.
            if (activity.previewLayout != null && activity.previewLayout.getVisibility() == visibleValue) {
                activity.previewLayout.setVisibility(View.GONE);
                activity.isPreviewing = false;
                activity.updateDialogButtons();
            }
            final int deviceOfflineReport = -3;
            // what 0 means success and needs no rollback. A value of -3 shows the time-out tip,
            // and any other non-zero code shows the generic failure toast.
            if (msg.what != 0) {
                int modifyFailStringId = R.string.hw_otherdevices_setting_modify_name_fail;
                if (msg.what == deviceOfflineReport) {
                    modifyFailStringId = R.string.hw_common_device_modify_location_time_out_tip;
                }
                ToastUtil.showToast(modifyFailStringId);
                // obj names the setting whose change failed; a non-string obj ends handling after
                // the toast.
                Object object = msg.obj;
                if (!(object instanceof String)) {
                    return;
                }
                String changedItem = (String) object;
                // Each case restores the UI from the last confirmed value; for example, a failed
                // volume change moves the seek bar back to volume.
                switch (changedItem) {
                    case "seq":
                        if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.ringItems.size()) {
                            activity.callsText.setText(activity.ringItems.get(activity.selectedIndex).getName());
                        }
                        break;
                    case "playTimes":
                        activity.setTimesText(activity.playTimes);
                        break;
                    case "volume":
                        activity.volumeSeekBar.setProgress(activity.volume);
                        break;
                    default:
                        return;
                }
            }
        }
    }
}
