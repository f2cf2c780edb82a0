/*
 * Implements a hold-to-talk button for voice messages: pressing starts recording through the
 * shared VoiceRecorder, dragging outside the button switches to a cancel state, and releasing
 * either keeps or discards the clip. Once the recorder reports onPrepared, an inner handler builds
 * and shows a recording dialog whose views are stored on the shared DeviceCallbackManager.
 * updateState and the release path later change that dialog's icon and label. Both singletons hold
 * this button as their listener; it registers in the constructor and on attach and clears itself
 * on detach. Kept clips go to audioListener with the manager's curPlayPosition and the recorder's
 * file path, either on release or from onTimeout.
 */
package com.huawei.app.devicecontrol.view.device;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cafebabe.DeviceCallbackManager;
import cafebabe.WeakHandler;
import cafebabe.RecordStateListener;
import cafebabe.VoiceRecorder;
import cafebabe.DialogHelper2;
import cafebabe.AppLogger;
import cafebabe.PromptDialogParams;
import cafebabe.PermissionDialogClickListener;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 语音聊天录音按钮
 */
public class AudioRecorderButton extends Button implements RecordStateListener, DeviceCallbackManager.TimeoutListener {
    public static final String TAG = AudioRecorderButton.class.getSimpleName();

    /**
     * Posted by onPrepared; its handler opens the recording dialog and marks recording as
     * requested.
     */
    private static final int MSG_FINISH = 272;

    /**
     * Posted 100 ms after a too-short release; its handler dismisses the dialog, so the too-short
     * hint stays visible briefly.
     */
    private static final int MSG_CANCEL = 273;

    /**
     * Button states applied by updateState; STATE_WANT_TO_CANCEL means a release will discard the
     * clip.
     */
    private static final int STATE_NORMAL = 1;

    private static final int STATE_RECORDING = 2;

    private static final int STATE_WANT_TO_CANCEL = 3;

    public DeviceCallbackManager dialogManager;

    public VoiceRecorder recordManager;

    public RecordStateListener audioListener;

    /**
     * Whether a recording is active; ACTION_UP only finishes a clip when this is true. It is
     * volatile because both the touch path and the MSG_FINISH handler write it.
     */
    public volatile boolean recording;

    /**
     * Set once startRecord succeeds or MSG_FINISH runs; ACTION_MOVE only switches states while it
     * is true, and STATE_RECORDING only updates the dialog then.
     */
    public boolean recordRequested = false;

    public Handler handler = new MessageHandler(this);

    public int state = STATE_NORMAL;

    /**
     * Any nonzero value blocks a new recording on ACTION_DOWN and shows a toast instead.
     */
    public int phoneStatus;

    /**
     * Count of existing clips; at 5 or more, ACTION_DOWN refuses to record and shows a
     * delete-some-messages toast.
     */
    public int recorderNum;

    /**
     * Set only when the view's context is an Activity; without it, ACTION_DOWN does nothing.
     */
    public Activity activity;

    /**
     * Text shown in STATE_NORMAL; a change takes effect at the next switch into that state,
     * because updateState ignores a switch to the current state.
     */
    public int normalResourceId;

    /**
     * 构造
     *
     * @param context 上下文
     * @param attrs   attrs
     */
    public AudioRecorderButton(Context context, AttributeSet attrs) {
        // Registers this button as the listener of both shared singletons, replacing whatever
        // listener was there. The most recently constructed or attached button therefore receives
        // the recorder and timeout callbacks.
        super(context, attrs);
        Context superContext = getContext();
        if (superContext instanceof Activity) {
            activity = (Activity) superContext;
        }
        recordManager = VoiceRecorder.instance;
        recordManager.stateListener = this;
        DeviceCallbackManager.getInstance().startRecordingListener = this;
        dialogManager = DeviceCallbackManager.getInstance();
        normalResourceId = R.string.str_rec_normal;
    }

    @Override
    public void onPrepared() {
        // Called through RecordStateListener once the recorder is ready; creating the dialog is
        // deferred to handler's message queue.
        handler.sendEmptyMessage(MSG_FINISH);
    }

    public final void resetRecording() {
        int curPlayPosition = DeviceCallbackManager.getInstance().curPlayPosition;
        // Returns the button to idle: both flags are cleared, and the normal background and text
        // are restored unless the state is already STATE_NORMAL.
        recording = false;
        recordRequested = false;
        updateState(STATE_NORMAL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centers the drawable and text together. Example: a width of 300 and a content width of
        // 100 give a right padding of 200, which packs the content into the leftmost 100 pixels; a
        // shift of (300 - 100) * 0.5 = 100 then moves it to the middle.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables.length > 0) {
            Drawable drawableLeft = drawables[0];
            // 如果左边为空
            if (drawableLeft == null && drawables.length > 2) {
                // Falls back to the right drawable, at index 2, for the width calculation.
                drawableLeft = drawables[2];
            }
            if (drawableLeft != null) {
                float contentWidth = drawableLeft.getIntrinsicWidth() + getPaint().measureText(getText().toString())
                        + getCompoundDrawablePadding();
                setPadding(0, 0, ObjectConvertUtil.doubleToInt(getWidth() - contentWidth), 0);
                float dx = (getWidth() - contentWidth) * 0.5f;
                canvas.translate(dx, 0);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // super still runs for normal button handling, but the method always returns true, so the
        // button stays the target for the MOVE, UP and CANCEL events of the gesture.
        super.onTouchEvent(event);

        int action = event.getAction();
        int x = ObjectConvertUtil.doubleToInt(event.getX());
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // On press, the checks run in this order: call in progress, missing microphone
                // permission, clip limit, and then the recorder's own startRecord result.
                if (activity == null) {
                    break;
                }
                if (phoneStatus != 0) {
                    ToastUtil.showToast(R.string.unable_to_record_while_calling);
                } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 动态权限询问
                    if (AppContextHelper.canRequestPermissionDirectly()) {
                        // Asks the system directly when allowed; the result is delivered to the
                        // activity with request code 101, not to this view.
                        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.RECORD_AUDIO},
                                101);
                    } else if (activity != null) {
                        // 提示去打开录音权限
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        if (inflater == null) {
                            break;
                        }
                        // Otherwise shows a non-cancelable allow/refuse dialog built from the
                        // permission layout; it only appears when the activity is a
                        // FragmentActivity.
                        View view = inflater.inflate(R.layout.permission_goto_setting, null);
                        HwTextView titleText = view.findViewById(R.id.title);
                        titleText.setText(R.string.app_permission_microphone);
                        HwTextView messageText = view.findViewById(R.id.message);
                        messageText.setVisibility(GONE);
                        PromptDialogParams dialogParams = new PromptDialogParams();
                        dialogParams.contentView = view;
                        dialogParams.okText = activity.getString(R.string.app_allow);
                        dialogParams.setNegativeButton(activity.getString(R.string.app_refuse));
                        dialogParams.cancelable = false;
                        dialogParams.confirmListener = new PermissionDialogClickListener(this);
                        dialogParams.cancelListener = null;
                        if (activity instanceof FragmentActivity) {
                            DialogHelper2.showDialog((FragmentActivity) activity, dialogParams);
                        }
                    }
                } else if (recorderNum >= 5) {
                    recording = false;
                    ToastUtil.showToast(R.string.delete_voice_message_tips);
                } else if (recordManager.startRecord()) {
                    recording = true;
                    recordRequested = true;
                    updateState(STATE_RECORDING);
                } else {
                    ToastUtil.showToast(R.string.frequent_opration);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                if (recordRequested) {
                    // x is bounded by the button's width exactly, while y gets 50 pixels of slack
                    // above and below. Example: on a 100-pixel-high button, y = -40 still counts
                    // as inside, but y = 160 counts as outside.
                    boolean isOutSize = x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50;
                    if (isOutSize) {
                        int curPlayPosition = DeviceCallbackManager.getInstance().curPlayPosition;
                        updateState(STATE_WANT_TO_CANCEL);
                    } else {
                        int curPlayPosition = DeviceCallbackManager.getInstance().curPlayPosition;
                        updateState(STATE_RECORDING);
                    }
                }
                int curPlayPosition = DeviceCallbackManager.getInstance().curPlayPosition;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the clip, as a release outside the button does.
                if (recording) {
                    updateState(STATE_WANT_TO_CANCEL);
                }
                // fall through
            case MotionEvent.ACTION_UP:
                // A release without an active recording, such as after a refused press, only
                // resets the button.
                if (!recording) {
                    resetRecording();
                    break;
                }
                // 录音时间过短时提示
                boolean isTooShort;
                // The clip is treated as too short when curPlayPosition still holds the value 10
                // that the MSG_FINISH handler stored when it opened the dialog. The dialog then
                // shows the too-short hint, and the pending 8738 message that handler posted is
                // removed.
                if (recordRequested && dialogManager.curPlayPosition == 10) {
                    dialogManager.dialogShowing = false;
                    Dialog dialog = dialogManager.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogManager.iconView.setVisibility(VISIBLE);
                        dialogManager.labelView.setVisibility(VISIBLE);
                        dialogManager.iconView.setImageResource(R.drawable.voice_to_short);
                        dialogManager.labelView.setText(R.string.voice_short);
                    }
                    Handler dialogHandler = dialogManager.handler;
                    if (dialogHandler != null) {
                        dialogHandler.removeMessages(8738);
                    }
                    isTooShort = true;
                } else {
                    isTooShort = false;
                }
                if (isTooShort) {
                    // The clip is discarded, and the dialog stays up for 100 ms before MSG_CANCEL
                    // dismisses it.
                    recordManager.finishRecord(false);
                    handler.sendEmptyMessageDelayed(MSG_CANCEL, 100L);
                    resetRecording();
                } else if (state == STATE_RECORDING) {
                    // The dialog is dismissed and the clip kept before the listener receives the
                    // time value and file path.
                    dialogManager.dismissDialog();
                    recordManager.finishRecord(true);
                    if (audioListener != null) {
                        audioListener.onFinished(DeviceCallbackManager.getInstance().curPlayPosition,
                                recordManager.getRecordFilePath());
                    }
                    int curPlayPosition = DeviceCallbackManager.getInstance().curPlayPosition;
                    resetRecording();
                } else if (state == STATE_WANT_TO_CANCEL) {
                    // Gestures that were dragged out or cancelled discard the clip.
                    dialogManager.dismissDialog();
                    recordManager.finishRecord(false);
                    int curPlayPosition = DeviceCallbackManager.getInstance().curPlayPosition;
                    resetRecording();
                } else {
                    // Any other state only logs a warning; the flags and the dialog stay as they
                    // are.
                    AppLogger.warn(true, TAG, "unexpected state");
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 更新设置语音接口
     *
     * @param listener 录音接口
     */
    public void setAudioListener(RecordStateListener listener) {
        audioListener = listener;
    }

    /**
     * 当前通话状态
     *
     * @param phoneStatus 通话状态
     */
    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    /**
     * 当前录音数目
     *
     * @param curRecorderNum 当期录音数目
     */
    public void setRecorderNum(int curRecorderNum) {
        this.recorderNum = curRecorderNum;
    }

    public void setNormalResourceId(int resId) {
        this.normalResourceId = resId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers on attach because onDetachedFromWindow clears these listeners; a button
        // that is detached and then attached again would otherwise get no callbacks.
        recordManager.stateListener = this;
        DeviceCallbackManager.getInstance().startRecordingListener = this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A listener is cleared only if it still points at this button, so a different button that
        // registered later keeps its callbacks.
        if (recordManager.stateListener == this) {
            recordManager.stateListener = null;
        }
        if (DeviceCallbackManager.getInstance().startRecordingListener == this) {
            DeviceCallbackManager.getInstance().startRecordingListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeout(int learn) {
        // Called by DeviceCallbackManager on timeout: the button is reset, the clip is kept, and
        // learn is passed to audioListener as the clip's time value.
        resetRecording();
        recordManager.finishRecord(true);
        if (audioListener != null) {
            audioListener.onFinished(learn, recordManager.getRecordFilePath());
        }
    }

    public final void updateState(int curState) {
        // Returns early when the state is unchanged, so repeated MOVE events on the same side of
        // the bounds do not reapply resources.
        if (state == curState) {
            return;
        }
        state = curState;
        switch (curState) {
            case STATE_NORMAL:
                setBackgroundResource(R.drawable.btn_rec_normal);
                setText(normalResourceId);
                break;
            case STATE_RECORDING:
                setBackgroundResource(R.drawable.btn_recording);
                setText(R.string.str_rec_recording);
                // Dialog views are only touched after a recording was requested and while the
                // dialog is showing, because the MSG_FINISH handler creates them.
                if (recordRequested) {
                    Dialog dialog = dialogManager.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogManager.iconView.setVisibility(VISIBLE);
                        dialogManager.labelView.setVisibility(VISIBLE);
                        dialogManager.iconView.setImageResource(R.drawable.ic_public_microphone);
                        dialogManager.labelView.setText(R.string.up_finger);
                    }
                }
                break;
            case STATE_WANT_TO_CANCEL: {
                setBackgroundResource(R.drawable.btn_recording);
                setText(R.string.str_rec_want_cancel);
                Dialog dialog = dialogManager.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialogManager.iconView.setVisibility(VISIBLE);
                    dialogManager.labelView.setVisibility(VISIBLE);
                    dialogManager.iconView.setImageResource(R.drawable.ic_public_revoke);
                    dialogManager.labelView.setText(R.string.loose_finger);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFinished(float curTime, String context) {
    }

    /**
     * Handles this button's messages; handleMessage receives the button as outObject and ignores
     * the message when it or msg is null.
     */
    public static class MessageHandler extends WeakHandler {
        /**
         * 构造
         *
         * @param outClass 外部的类
         */
        public MessageHandler(AudioRecorderButton outClass) {
            super(outClass);
        }

        @Override
        public void handleMessage(Object outObject, Message msg) {
            AudioRecorderButton outClass = (AudioRecorderButton) outObject;
            if (outClass == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_FINISH: {
                    // show recording dialog
                    outClass.recording = true;
                    DeviceCallbackManager dialogManager = outClass.dialogManager;
                    // Nothing is shown when the manager has no context, but recordRequested is
                    // still set below.
                    if (dialogManager.context != null) {
                        dialogManager.dialogShowing = true;
                        // The new dialog and its icon, label and time views are stored on the
                        // shared manager, where updateState and ACTION_UP read them.
                        dialogManager.dialog = new Dialog(dialogManager.context, R.style.Theme_AudioDialog);
                        View view = LayoutInflater.from(dialogManager.context).inflate(R.layout.dialog_recorder, null);
                        dialogManager.dialog.setContentView(view);
                        dialogManager.iconView = (ImageView) dialogManager.dialog.findViewById(R.id.ivIcon);
                        dialogManager.labelView = (TextView) dialogManager.dialog.findViewById(R.id.tvRecorder);
                        dialogManager.timeView = (TextView) dialogManager.dialog.findViewById(R.id.tv_time);
                        // 10 is the value ACTION_UP compares against to detect a too-short clip;
                        // the 8738 message goes to the manager's handler after one second.
                        dialogManager.curPlayPosition = 10;
                        dialogManager.handler.sendEmptyMessageDelayed(8738, 1000L);
                        // Failures to show caused by an invalid window are logged instead of
                        // propagated.
                        try {
                            dialogManager.dialog.show();
                        } catch (IllegalArgumentException e) {
                            AppLogger.error(true, "db0", "IllegalArgumentException");
                        } catch (WindowManager.BadTokenException e) {
                            AppLogger.error(true, "db0", "BadTokenException");
                        }
                    }
                    outClass.recordRequested = true;
                    break;
                }
                case MSG_CANCEL: {
                    String tag = TAG;
                    int curPlayPosition = DeviceCallbackManager.getInstance().curPlayPosition;
                    // dismiss the dialog after the too-short hint
                    outClass.dialogManager.dismissDialog();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
