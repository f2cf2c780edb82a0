/*
 * Turns system music-stream volume changes into percentage updates for a speaker, but only while a
 * volume page is visible. onReceive filters the broadcast, scales the stream level to 0–100 in
 * mVolumeFlag and, when that differs enough from mCurrentVolume, starts a repeating timer task.
 * The task sends each new percentage through SpeakerVolumeUtil and posts a refresh event when
 * sending succeeds. mCurrentVolume, mVolumeFlag and mVolumeMark are shared between the broadcast
 * callback and the timer thread. Callers must set a nonzero current volume and a visible page
 * before broadcasts take effect, and call stop() to end the timer.
 */
package com.huawei.smarthome.content.speaker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import cafebabe.SharedHelpers;

import com.huawei.hms.ui.SafeIntent;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SpeakerVolumeUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音量更改广播
 * */
public class VolumeChangeBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = VolumeChangeBroadcastReceiver.class.getSimpleName();

    /**
     * 音量改变时发出的广播action
     */
    public static final String VOLUME_CHANGE_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    /**
     * 音频流类型的额外数据。
     */
    public static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    /**
     * 音频流音量值的额外数据。
     */
    public static final String EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE";

    /**
     * 未知的音频流类型
     */
    public static final int UNKNOWN_TYPE = -1;

    /**
     * 定时器任务执行间隔
     */
    public static final int PERIOD_TIME = 500;

    /**
     * 最小音量
     */
    public static final int MIN_VOLUME_SIZE = 0;

    public AudioManager mAudioManager;

    public Timer mTimer;

    public TimerTask mTask;

    /**
     * Last speaker volume in percent. It stays 0 until setCurrentVolume or the timer task sets it,
     * and while it is 0 onReceive drops every volume broadcast.
     */
    public int mCurrentVolume = MIN_VOLUME_SIZE;

    /**
     * Last percentage the timer task has handled; comparing it with mVolumeFlag keeps the same
     * value from being sent twice.
     */
    public int mVolumeMark = MIN_VOLUME_SIZE;

    /**
     * Newest percentage computed in onReceive, read by the timer task on its own thread.
     */
    public int mVolumeFlag;

    public boolean mIsPageVisible = false;

    public boolean mIsRnPageVisible = false;

    // 是否需要对音量广播拦截
    public boolean mIsNeedIntercepted;

    /**
     * Creates and schedules the task only when none exists, so repeated broadcasts share one
     * timer. The task runs every PERIOD_TIME ms until stop() cancels it, and each run picks up the
     * latest mVolumeFlag.
     */
    private void startSendTask() {
        if (mTask == null) {
            mTask = new TimerTask() {
                public void run() {
                    if (mVolumeFlag != mVolumeMark) {
                        mVolumeMark = mVolumeFlag;
                        // Also moves mCurrentVolume, whether or not sending succeeds, so the next
                        // broadcast's threshold check compares against the value just handled.
                        mCurrentVolume = mVolumeMark;
                        if (SpeakerVolumeUtil.isSendToChangeVolumeSuccess(mVolumeMark)) {
                            SharedHelpers.postNewEvent("refresh_home_dialog_volume");
                        }
                        Log.info(TAG, "SendTask mVolumeMark is ", mVolumeMark);
                    }
                }
            };
            if (mTimer == null) {
                mTimer = new Timer();
            }
            // A delay of 0 makes the first check run at once, then every 500 ms.
            mTimer.schedule(mTask, 0, PERIOD_TIME);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts are ignored while the app is in the background.
        if (intent == null || !BaseUtil.isAppOnForeground()) {
            return;
        }

        // 音量面板不可显示时不做处理返回。
        if (!mIsPageVisible && !mIsRnPageVisible) {
            Log.warn(TAG, "page is not visible");
            return;
        }

        SafeIntent safeIntent = new SafeIntent(intent);
        String action = safeIntent.getAction();
        if (action == null || mIsNeedIntercepted) {
            Log.warn(TAG, "mVolumeChangedReceiver onReceive action is null. ", mIsNeedIntercepted);
            return;
        }

        if (!action.equals(VOLUME_CHANGE_ACTION)) {
            return;
        }
        // 0 doubles as "not yet set", so a real current volume must be supplied through
        // setCurrentVolume first.
        if (mCurrentVolume == MIN_VOLUME_SIZE) {
            Log.warn(TAG, "illegal speaker volume");
            return;
        }
        int streamType = safeIntent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, UNKNOWN_TYPE);
        Log.info(TAG, "action type is : ", streamType);

        // Only the media stream matters; ring, alarm and other streams return here.
        if (streamType != AudioManager.STREAM_MUSIC) {
            return;
        }

        // The AudioManager is looked up once from the application context and then reused.
        if (mAudioManager == null) {
            Object systemService = context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (!(systemService instanceof AudioManager)) {
                Log.warn(TAG, "can not cast to AudioManager");
                return;
            }
            mAudioManager = (AudioManager) systemService;
        }

        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int changeVolume = safeIntent.getIntExtra(EXTRA_VOLUME_STREAM_VALUE, 0);
        // A level of 0 is rejected too, so turning the music stream down to 0 never reaches the
        // speaker.
        if (changeVolume <= 0 || streamMaxVolume <= 0) {
            Log.warn(TAG, "received cast changeVolume or streamMaxVolume is invalid");
            return;
        }
        // Scales the stream level to percent: with a maximum of 15 and a level of 9, 9 / 15 × 100
        // = 60.
        mVolumeFlag = Math.round((float) changeVolume / (float) streamMaxVolume * 100);
        Log.info(TAG, "received cast mVolumeFlag is ", mVolumeFlag, " currentVolume is ", mCurrentVolume);
        // Ignores changes smaller than one volume step in percent. With a maximum of 15 the step
        // is round(100 / 15) = 7, so going from 55 to 60 (difference 5) is dropped, while 50 to 60
        // starts sending.
        if (Math.abs(mCurrentVolume - mVolumeFlag) < Math.round(100f / (float) streamMaxVolume)) {
            return;
        }
        startSendTask();
    }

    /**
     * Cancels the task and the timer and clears both references, so the next qualifying broadcast
     * builds a fresh timer.
     */
    public void stop() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setCurrentVolume(int volume) {
        Log.info(TAG, "current volume = ", volume);
        mCurrentVolume = volume;
    }

    public void setIsPageVisible(boolean isVisible) {
        mIsPageVisible = isVisible;
    }

    public void setIsNeedIntercepted(boolean isNeedIntercepted) {
        mIsNeedIntercepted = isNeedIntercepted;
    }

    public void setRnPageVisible(boolean isRnPageVisible) {
        mIsRnPageVisible = isRnPageVisible;
    }
}
