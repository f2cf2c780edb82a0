/*
 * Shows a transparent speaker-volume popup with a seek bar, a name and a logo. It closes itself
 * 1500 ms after it is shown, refreshed or released from a drag. The delayed close is a
 * CODE_DISMISS_DIALOG message on a main-looper handler: show and refreshShowTime restart it, and a
 * user change of progress cancels it. Releasing the bar restarts it and sends the new volume
 * through SpeakerVolumeUtil. dismiss cancels the close and tells SpeakerVolumeUtil that the user
 * change has ended.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SpeakerVolumeUtil;

public class VolumeDialog extends BaseDialog {
    public static final String TAG = VolumeDialog.class.getSimpleName();
    public static final int CODE_DISMISS_DIALOG = 1001;
    /**
     * Delay in ms. Example: shown at t=0, the dialog closes at 1500; a drag that moves the bar at
     * 500 and is released at 2000 makes it close at 3500 instead.
     */
    public static final long DIALOG_DISMISS_DELAY = 1500;
    /**
     * Vertical offset in dp from the top or bottom edge, applied by setGravity.
     */
    public static final float DIALOG_MARGIN = 12.0f;

    public ImageView mSpeakerLogoImageView;
    public SeekBar mSeekBar;
    public TextView mSpeakerNameTextView;
    /**
     * Bound to the main looper, so the delayed close runs on the UI thread whichever thread calls
     * show or refreshShowTime.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            if (msg.what == CODE_DISMISS_DIALOG) {
                dismiss();
            }
        }
    };

    public VolumeDialog(Context context) {
        this(context, R.style.CustomDialogAllTransparent);
    }

    public VolumeDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_volume, null);
        mSeekBar = view.findViewById(R.id.volume_seek_bar);
        mSpeakerNameTextView = view.findViewById(R.id.tv_speaker_name);
        mSpeakerLogoImageView = view.findViewById(R.id.iv_speaker_logo);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }

                // Only user moves cancel the close. Updates from setCurrentVolume do not, and a
                // touch that never changes the progress leaves the timer running.
                mHandler.removeMessages(CODE_DISMISS_DIALOG);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar == null) {
                    return;
                }
                // 拖动结束后重新计时，延迟后dismiss
                mHandler.sendEmptyMessageDelayed(CODE_DISMISS_DIALOG, DIALOG_DISMISS_DELAY);
                // Sends the released progress as the new volume.
                SpeakerVolumeUtil.isSendToChangeVolumeSuccess(seekBar.getProgress());
            }
        });
        setContentView(view);
        // The popup shows at the top by default.
        setGravity(false);
    }

    @Override
    public void dismiss() {
        // Cancelling first stops a queued message from dismissing again after this call.
        mHandler.removeMessages(CODE_DISMISS_DIALOG);
        SpeakerVolumeUtil.setUserChangeEnd();
        super.dismiss();
    }

    public ImageView getSpeakerLogoImageView() {
        return mSpeakerLogoImageView;
    }

    public void refreshShowTime() {
        // 重新计时，延迟后dismiss
        mHandler.removeMessages(CODE_DISMISS_DIALOG);
        mHandler.sendEmptyMessageDelayed(CODE_DISMISS_DIALOG, DIALOG_DISMISS_DELAY);
    }

    public void setCurrentVolume(int progress) {
        mSeekBar.setProgress(progress);
    }

    public void setGravity(boolean isBottomShow) {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return; // 判空处理
        }
        // Base attributes come from DensityUtils first; the gravity and the 12 dp offset are set
        // on top of them.
        DensityUtils.setDialogAttributes(dialogWindow, getContext());
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = isBottomShow ? Gravity.BOTTOM : Gravity.TOP;
        params.y = DensityUtils.dipToPx(DIALOG_MARGIN);
        // 窗口未附加到WindowManager时会抛出异常
        try {
            dialogWindow.setAttributes(params);
        } catch (IllegalArgumentException e) {
            Log.error(TAG, "not attached to window manager");
        }
    }

    public void setSpeakerName(String name) {
        // Null or empty names keep the previous text.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mSpeakerNameTextView.setText(name);
    }

    @Override
    public void show() {
        // 重新计时，延迟后dismiss
        mHandler.removeMessages(CODE_DISMISS_DIALOG);
        mHandler.sendEmptyMessageDelayed(CODE_DISMISS_DIALOG, DIALOG_DISMISS_DELAY);
        super.show();
    }
}
