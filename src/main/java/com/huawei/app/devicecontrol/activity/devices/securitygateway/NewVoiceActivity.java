/*
 * Lets the user name and replay a recording passed in by the caller, then returns it renamed.
 * onCreate finishes at once unless the intent carries a Recorder, and it also reads the list of
 * already saved recorders for duplicate-name checks. remainTime is 10 minus the recording's
 * rounded length, and RecordTimerHandler counts it down from the shared VoicePlayer's progress
 * every 100 ms during playback. Saving validates the name, moves the .hrc and .pcm files into the
 * app's smart_home_voice_record folder and returns the Recorder with result code 1001. Leaving by
 * the back button or back key deletes the recording's files instead.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceCallbackManager;
import cafebabe.DeviceControlUtils;
import cafebabe.DeviceStatistic;
import cafebabe.FileStreamUtils;
import cafebabe.LogUtil;
import cafebabe.PlayCompleteListener;
import cafebabe.RecordAudioListener;
import cafebabe.SaveRecordClickListener;
import cafebabe.StatusBarHelper;
import cafebabe.VoiceCallStateListener;
import cafebabe.VoicePlayer;
import cafebabe.VoiceRecorder;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.utils.CallingStateListener;
import com.huawei.app.devicecontrol.view.device.AudioRecorderButton;
import com.huawei.smarthome.common.entity.device.Recorder;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 配置页添加语音信息
 */
public class NewVoiceActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = NewVoiceActivity.class.getSimpleName();
    public CustomDialog.Builder dialogBuilder;
    public StatusBarHelper helper;
    public ImageView backBut;
    public ImageView playBut;
    public AudioRecorderButton recorderButton;
    public Recorder recorder;
    public CustomDialog loadingDialog;
    public CallingStateListener callingStateListener;
    /**
     * Seconds shown in the countdown, set in onCreate as 10 minus Math.round(recorder.getTime()).
     * For example, a time of 3.4 rounds to 3, giving 7, which is shown as 00:07.
     */
    public int remainTime;
    /**
     * Null when the "SAVED_RECORD_LIST" extra is missing or is not an ArrayList; checkVoiceName
     * and onCreate both allow for that.
     */
    public List<Recorder> savedRecorders;
    public ImageView rightBut;
    public EditText editText;
    public LinearLayout mLinearLayoutRecorderNext;
    public TextView mTextViewPlaytime;
    public RecordTimerHandler mTimerHandler;
    public String sn;

    /**
     * 计时类，用于录音后计时显示。
     */
    public static class RecordTimerHandler extends Handler {
        /**
         * A weak reference keeps delayed messages still in the queue from holding a finished
         * activity; handleMessage drops the message once the activity is gone.
         */
        public final WeakReference<NewVoiceActivity> mActivity;

        public RecordTimerHandler(NewVoiceActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewVoiceActivity activity = mActivity.get();
            if (activity == null || msg == null) {
                return;
            }

            // The player's progress is scaled by 0.01, so it is read as a percentage of
            // remainTime. With remainTime 7 and progress 50, 50*7*0.01 is 3.5, truncated to 3, so
            // 00:04 is shown. Another message is queued 100 ms later only while time stays above
            // 0.
            if (msg.what == 1) {
                int recordPosition = VoicePlayer.getInstance().progress;
                int currPosFloat = (int) (recordPosition * activity.remainTime * 0.01f);
                int time = activity.remainTime - currPosFloat;

                activity.mTextViewPlaytime.setText(String.format(Locale.ENGLISH, "00:%02d", time));
                if (time > 0) {
                    // This is the same handler, reached through the activity; onClick and onPause
                    // cancel the chain with removeMessages(1).
                    Message next = activity.mTimerHandler.obtainMessage(1);
                    activity.mTimerHandler.sendMessageDelayed(next, 100);
                }
            }
        }
    }

    /**
     * check the new voice's name is available or not.
     *
     * @param newVoiceName the input new voice's name
     * @return whether the voice name is available
     */
    public final boolean checkVoiceName(String newVoiceName) {
        // Null and "" are both rejected here, so later checks always see a non-empty name.
        if (TextUtils.isEmpty(newVoiceName)) {
            ToastUtil.showToast(R.string.message_voice_empty);
            return false;
        }

        // The byte length, measured by DeviceControlUtils, must stay within 99; the character
        // count is not what is checked.
        if (!DeviceControlUtils.isWithinByteLimit(newVoiceName, 99)) {
            ToastUtil.showToast(R.string.message_voice_long);
            return false;
        }

        // With no saved list there is nothing to clash with, so any non-empty name within the
        // limit is accepted.
        if (savedRecorders == null || savedRecorders.isEmpty()) {
            return true;
        }

        // Names are compared exactly and case-sensitively, null entries are skipped, and the first
        // match stops the check with a toast.
        for (Recorder recorder : savedRecorders) {
            if (recorder == null) {
                continue;
            }
            if (TextUtils.equals(recorder.getName(), newVoiceName)) {
                ToastUtil.showToast(R.string.message_voice_same);
                return false;
            }
        }

        return true;
    }

    /**
     * Every failure path leaves the activity open: a rejected name only shows a toast, a missing
     * recorder path only logs, and an IOException from getCanonicalPath is logged before anything
     * is renamed.
     */
    public static void saveRecord(NewVoiceActivity newVoiceActivity) {
        try {
            String newVoiceName = newVoiceActivity.editText.getText().toString();
            if (newVoiceActivity.checkVoiceName(newVoiceName)) {
                if (newVoiceActivity.recorder == null || TextUtils.isEmpty(newVoiceActivity.recorder.getFilePath())) {
                    LogUtil.warn(true, TAG, new Object[]{"handleDialogPositiveClickEvent mRecorder is null"});
                    return;
                }
                String oldHrcPath = newVoiceActivity.recorder.getFilePath();
                // The .pcm sibling is found by swapping ".hrc" for ".pcm" anywhere in the path, so
                // ".../x.hrc" becomes ".../x.pcm".
                String oldPcmPath = newVoiceActivity.recorder.getFilePath().replace(".hrc", ".pcm");

                // Both target paths are built as files dir + smart_home_voice_record + name +
                // extension; the user's name becomes the file name directly.
                StringBuilder newFilePath = new StringBuilder(newVoiceActivity.getFilesDir().getCanonicalPath());
                newFilePath.append(File.separator);
                newFilePath.append("smart_home_voice_record");
                newFilePath.append(File.separator);
                newFilePath.append(newVoiceName);
                newFilePath.append(".hrc");

                StringBuilder newPcmPath = new StringBuilder(newVoiceActivity.getFilesDir().getCanonicalPath());
                newPcmPath.append(File.separator);
                newPcmPath.append("smart_home_voice_record");
                newPcmPath.append(File.separator);
                newPcmPath.append(newVoiceName);
                newPcmPath.append(".pcm");

                boolean isHrcFileRenameSuccess = DeviceControlUtils.renameFile(oldHrcPath, newFilePath.toString());
                // The .pcm rename result is not checked. The recorder's stored path follows the
                // .hrc rename only, while its name is updated in either case.
                DeviceControlUtils.renameFile(oldPcmPath, newPcmPath.toString());

                if (isHrcFileRenameSuccess) {
                    newVoiceActivity.recorder.setFilePath(newFilePath.toString());
                }
                newVoiceActivity.recorder.setName(newVoiceName);
                Bundle bundle = new Bundle();
                bundle.putSerializable("record_file_info", newVoiceActivity.recorder);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The caller receives the Recorder under "record_file_info" together with result
                // code 1001.
                newVoiceActivity.setResult(1001, intent);
                newVoiceActivity.finish();
            }
        } catch (IOException ioException) {
            LogUtil.info(false, TAG, new Object[]{"getFilesDir().getCanonicalPath() error"});
        }
    }

    /**
     * Called from onCreate and onConfigurationChanged. On a tablet layout the panel is 75% of the
     * screen width minus 32dp; for example, a width of 1600px with 32dp equal to 64px gives
     * (1600-64)*0.75 = 1152px. Any other layout uses MATCH_PARENT.
     */
    public final void updateLayoutWidth() {
        if (mLinearLayoutRecorderNext == null) {
            LogUtil.warn(true, TAG, new Object[]{"mlLinearLayoutRecorderNext == null"});
            return;
        }
        ViewGroup.LayoutParams layoutParams = mLinearLayoutRecorderNext.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        DisplayMetrics displayMetrics = WindowUtils.getDisplayMetrics(this);
        if (displayMetrics == null) {
            LogUtil.warn(true, TAG, new Object[]{"displayMetrics == null"});
            return;
        }

        if (DeviceControlUtils.isTabletLayout(this)) {
            int newLayoutWidth = (int) ((displayMetrics.widthPixels - WindowUtils.dipToPx(this, 32.0f)) * 0.75f);
            layoutParams.width = newLayoutWidth;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mLinearLayoutRecorderNext.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        if (view.getId() == R.id.back) {
            // Backing out discards the unsaved recording's files, the same as the back key in
            // onKeyDown.
            if (recorder != null) {
                DeviceControlUtils.deleteRecorderFiles(recorder);
            }
            finish();
            return;
        }

        if (view.getId() == R.id.iv_clear_edit) {
            editText.getText().clear();
            return;
        }

        if (view.getId() == R.id.iv_empty) {
            if (recorder == null || TextUtils.isEmpty(recorder.getFilePath())) {
                LogUtil.warn(true, TAG, new Object[]{"handleRecordPlayClickEvent mRecorder filepath is null"});
                return;
            }

            // Playback uses the .pcm sibling, and it must resolve to a non-empty file before
            // anything starts.
            String filePath = recorder.getFilePath().replace(".hrc", ".pcm");
            String canonicalFilePath = DeviceControlUtils.getCanonicalFilePath(filePath);
            if (!DeviceControlUtils.isFileNonEmpty(canonicalFilePath)) {
                ToastUtil.showToast(R.string.unsupport);
                return;
            }

            // A VoicePlayer state of 3 makes the tap stop playback, switch the icon back and
            // cancel the countdown; any other state starts playback.
            if (VoicePlayer.getInstance().playState == 3) {
                VoicePlayer.getInstance().stop();
                playBut.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_playing));
                mTimerHandler.removeMessages(1);
            } else {
                playBut.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_stopping));
                // The countdown message is queued before play starts, and the completion listener
                // is attached after it.
                mTimerHandler.obtainMessage(1).sendToTarget();
                VoicePlayer.getInstance().play(FileStreamUtils.readFile(canonicalFilePath), true);
                VoicePlayer.getInstance().playListener = new PlayCompleteListener(this);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (loadingDialog != null) {
            DeviceControlUtils.setDialogLayout(loadingDialog, this);
        }
        updateLayoutWidth();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        helper = new StatusBarHelper();
        helper.setup(this, true);
        super.onCreate(savedInstanceState);
        // The handler exists before anything can post to it, including the countdown started from
        // onClick.
        mTimerHandler = new RecordTimerHandler(this);
        setContentView(R.layout.activity_new_voice);
        if (getIntent() == null) {
            LogUtil.warn(true, TAG, new Object[]{"onCreate intent is null"});
            finish();
            return;
        }
        SafeIntent intent = new SafeIntent(getIntent());
        Serializable serializable = intent.getSerializableExtra("recorder");
        // Anything other than a Recorder closes the screen, so the rest of the class can rely on
        // recorder being set.
        if (serializable instanceof Recorder) {
            recorder = (Recorder) serializable;
            sn = recorder.getRecorderNum();
        } else {
            LogUtil.warn(true, TAG, new Object[]{"onCreate serializable mRecorder is empty"});
            finish();
            return;
        }
        int duration = Math.round(recorder.getTime());
        remainTime = 10 - duration;
        Serializable seriableListData = intent.getSerializableExtra("SAVED_RECORD_LIST");
        if (seriableListData instanceof ArrayList) {
            // The list is converted by DeviceStatistic.castList into a list of Recorder.
            savedRecorders = DeviceStatistic.castList(seriableListData, Recorder.class);
        }

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(R.string.voice_message);

        backBut = findViewById(R.id.back);
        rightBut = findViewById(R.id.right);
        rightBut.setVisibility(View.GONE);
        editText = findViewById(R.id.edit_name);
        playBut = findViewById(R.id.iv_empty);
        mTextViewPlaytime = findViewById(R.id.tv_playe_time);
        // The countdown starts by showing the full remainTime.
        mTextViewPlaytime.setText(String.format(Locale.ENGLISH, "00:%02d", remainTime));

        backBut.setOnClickListener(this);
        playBut.setOnClickListener(this);
        findViewById(R.id.iv_clear_edit).setOnClickListener(this);

        mLinearLayoutRecorderNext = findViewById(R.id.ll_recorder_next);

        recorderButton = findViewById(R.id.bt_arButton);
        recorderButton.setNormalResourceId(R.string.str_record);
        if (savedRecorders != null) {
            // The recorder button is told how many recordings are already saved.
            recorderButton.setRecorderNum(savedRecorders.size());
        }
        // The shared callback manager points at this activity. onResume sets it again, and
        // onDestroy clears it only if it is still this activity.
        DeviceCallbackManager.getInstance().context = this;
        recorderButton.setAudioListener(new RecordAudioListener(this));
        Button saveButton = findViewById(R.id.bt_next);
        saveButton.setOnClickListener(new SaveRecordClickListener(this));
        updateLayoutWidth();
        // The phone-state listener starts here if permission is already granted; otherwise it
        // starts from onRequestPermissionsResult under request code 102.
        if (getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE}, 102);
        } else {
            callingStateListener = new CallingStateListener(this);
            callingStateListener.callback = new VoiceCallStateListener(this);
            callingStateListener.startListening();
        }
    }

    @Override
    public void onDestroy() {
        showOrHideLoadingDialog(loadingDialog, false);
        // Passing 0 to TelephonyManager.listen unregisters the listener, and the listening flag is
        // reset to match.
        if (callingStateListener != null && callingStateListener.listening) {
            TelephonyManager telephonyManager = callingStateListener.telephonyManager;
            if (telephonyManager != null) {
                callingStateListener.listening = false;
                telephonyManager.listen(callingStateListener, 0);
            }
        }
        // The check stops this activity from clearing a reference that another activity has since
        // taken over.
        if (DeviceCallbackManager.getInstance().context == this) {
            DeviceCallbackManager.getInstance().context = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the back button's path, deleting the recording's files before
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (recorder != null) {
                DeviceControlUtils.deleteRecorderFiles(recorder);
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any recording in progress is stopped and the button is reset first. If VoicePlayer has
        // no AudioTrack the method returns at the check below, so the timer and VoiceRecorder
        // steps after it run only when a track exists.
        recorderButton.dialogManager.dismissDialog();
        recorderButton.recordManager.stopRecord(false);
        recorderButton.resetRecording();
        AudioTrack audioTrack = VoicePlayer.getInstance().audioTrack;
        if (audioTrack == null) {
            LogUtil.info(true, TAG, new Object[]{"pauseSound the mPlayer is null"});
            return;
        }
        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.stop();
            // The state is set to 1 after stopping the track directly, so the next tap in onClick
            // takes the start branch.
            VoicePlayer.getInstance().playState = 1;
        }
        if (mTimerHandler != null) {
            mTimerHandler.removeMessages(1);
        }
        VoiceRecorder.INSTANCE.stopRecord(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty result array carries no grant to check, so nothing is done.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 101:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    DeviceControlUtils.showPermissionDialog(this, 101);
                }
                break;
            case 102:
                // Only code 102 starts the listener once granted; for 101 and 102, a denial opens
                // the permission dialog for the same code.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callingStateListener = new CallingStateListener(this);
                    callingStateListener.callback = new VoiceCallStateListener(this);
                    callingStateListener.startListening();
                } else {
                    DeviceControlUtils.showPermissionDialog(this, 102);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceCallbackManager.getInstance().context = this;
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public void setTranslucentWindows() {
        DeviceControlUtils.setStatusBarColor(this,
            ContextCompat.getColor(this, R.color.seven_record_tab_background), true);
    }
}
