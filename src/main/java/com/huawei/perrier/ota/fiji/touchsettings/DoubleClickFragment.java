/*
 * Shows a settings screen where the user picks, for each of two sides (left code 1, right code 2),
 * what a double click does: voice (0), play/pause (1) or none (255). When the view is created it
 * binds six buttons, asks the device for both current actions through ProtocolAPI, and builds a
 * background video whose clip and colour depend on dark mode. A button click only sends the chosen
 * side and action to the device; the checked state changes later through updateState, which
 * loadDoubleClickAction calls with the device's answer. Lifecycle hooks pause, resume and release
 * the video player.
 */
package com.huawei.perrier.ota.fiji.touchsettings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.DoubleClickAction;
import cafebabe.SetDoubleClickActionCallback;
import cafebabe.NpsManager;
import cafebabe.ShortNameLogger;
import cafebabe.VideoBackgroundPlayer;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.utils.MediaPlaySurfaceView;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.support.widget.RadioButtonTextView;
import cafebabe.RequestCallback2;

/**
 * TouchSettingsFragmentDoubleClick
 *
 */
public class DoubleClickFragment extends TouchSettingsBaseFragment {
    /**
     * Log tag shared by the instance methods and the static helpers.
     */
    private static final String TAG = "TouchSettingsFragmentDoubleClick";

    public VideoBackgroundPlayer videoPlayer;

    public MediaPlaySurfaceView rippleView;

    public RadioButtonTextView leftVoiceButton;

    public RadioButtonTextView leftPlayPauseButton;

    public RadioButtonTextView leftNoneButton;

    public RadioButtonTextView rightVoiceButton;

    public RadioButtonTextView rightPlayPauseButton;

    public RadioButtonTextView rightNoneButton;

    /**
     * Side codes are both sent to ProtocolAPI and matched in updateState, so changing one changes
     * the wire value and the button mapping together.
     */
    public int leftSide = 1;
    public int rightSide = 2;

    /**
     * Action codes, used the same two ways as the side codes; loadDoubleClickAction turns any
     * negative value from the device into actionNone (255).
     */
    public int actionVoice = 0;
    public int actionPlayPause = 1;
    public int actionNone = 255;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no container nothing is inflated or bound, and neither the device query nor the
        // video is started.
        if (container == null) {
            return null;
        }
        View rootView = inflater.inflate(R.layout.fragment_touchsettings_double_click, container, false);
        rippleView = rootView.findViewById(R.id.ripple_view);

        leftVoiceButton = rootView.findViewById(R.id.left_double_click_voice);
        leftPlayPauseButton = rootView.findViewById(R.id.left_double_click_play_pause);
        leftNoneButton = rootView.findViewById(R.id.left_double_click_no);
        rightVoiceButton = rootView.findViewById(R.id.right_double_click_voice);
        rightPlayPauseButton = rootView.findViewById(R.id.right_double_click_play_pause);
        rightNoneButton = rootView.findViewById(R.id.right_double_click_no);
        // The query is sent only after all six buttons are bound, because its success path calls
        // updateState, which touches them.
        loadDoubleClickAction();
        // A player left from an earlier view is released and cleared first, so recreating the view
        // does not leave two players alive.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        // Dark mode picks the night clip on black; otherwise the day clip on a colour resource. An
        // exception here leaves videoPlayer null, which every lifecycle hook checks before use.
        try {
            if (NpsManager.isDarkMode()) {
                videoPlayer = new VideoBackgroundPlayer(getContext(), "fiji_doubleclick_night.mp4", rippleView,
                        Color.BLACK);
            } else {
                videoPlayer = new VideoBackgroundPlayer(getContext(), "fiji_doubleclick.mp4", rippleView,
                        getResources().getColor(R.color.fiji_color_subbg));
            }
        } catch (Exception error) {
        }

        // Each listener passes its fixed side and action code, for example the right play/pause
        // button sends side 2, action 1.
        leftVoiceButton.setOnClickListener(view -> setDoubleClickAction(this, leftSide, actionVoice));

        leftPlayPauseButton.setOnClickListener(view -> setDoubleClickAction(this, leftSide, actionPlayPause));

        leftNoneButton.setOnClickListener(view -> setDoubleClickAction(this, leftSide, actionNone));

        rightVoiceButton.setOnClickListener(view -> setDoubleClickAction(this, rightSide, actionVoice));

        rightPlayPauseButton.setOnClickListener(view -> setDoubleClickAction(this, rightSide, actionPlayPause));

        rightNoneButton.setOnClickListener(view -> setDoubleClickAction(this, rightSide, actionNone));

        return rootView;
    }

    /**
     * Static, with the fragment passed in explicitly, so the result callback gets the fragment it
     * should act on.
     */
    public static void setDoubleClickAction(DoubleClickFragment fragment, int side, int action) {
        ShortNameLogger.info(TAG, "setDoubleClickAction type:" + side + ",value:" + action);
        ProtocolAPI.getInstance().setDoubleClickAction(side, action, new SetDoubleClickActionCallback(fragment));
    }

    /**
     * Re-reads both sides from the device; the UI updates only when that asynchronous answer
     * arrives.
     */
    public static void refreshState(DoubleClickFragment fragment) {
        fragment.loadDoubleClickAction();
    }

    /**
     * Checks exactly one of the three buttons for the side and unchecks the other two. If the
     * target button is already checked it returns at once, leaving the group untouched. Unknown
     * side or action codes change nothing. Example: side 2, action 1 checks rightPlayPauseButton
     * and unchecks rightVoiceButton and rightNoneButton.
     */
    public void updateState(int side, int action) {
        ShortNameLogger.info(TAG, "updateState side ==" + side + ",state ==" + action);
        if (side == leftSide) {
            if (action == actionVoice) {
                if (leftVoiceButton.getChecked()) {
                    return;
                }
                leftVoiceButton.setChecked(true);
                leftPlayPauseButton.setChecked(false);
                leftNoneButton.setChecked(false);
            } else if (action == actionPlayPause) {
                if (leftPlayPauseButton.getChecked()) {
                    return;
                }
                leftVoiceButton.setChecked(false);
                leftPlayPauseButton.setChecked(true);
                leftNoneButton.setChecked(false);
            } else if (action == actionNone) {
                if (leftNoneButton.getChecked()) {
                    return;
                }
                leftPlayPauseButton.setChecked(false);
                leftVoiceButton.setChecked(false);
                leftNoneButton.setChecked(true);
            }
        } else if (side == rightSide) {
            if (action == actionVoice) {
                if (rightVoiceButton.getChecked()) {
                    return;
                }
                rightVoiceButton.setChecked(true);
                rightPlayPauseButton.setChecked(false);
                rightNoneButton.setChecked(false);
            } else if (action == actionPlayPause) {
                if (rightPlayPauseButton.getChecked()) {
                    return;
                }
                rightVoiceButton.setChecked(false);
                rightPlayPauseButton.setChecked(true);
                rightNoneButton.setChecked(false);
            } else if (action == actionNone) {
                if (rightNoneButton.getChecked()) {
                    return;
                }
                rightVoiceButton.setChecked(false);
                rightPlayPauseButton.setChecked(false);
                rightNoneButton.setChecked(true);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only logs before handing off to the base class.
        ShortNameLogger.info(TAG, "onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The player is released after the base class finishes its own teardown.
     */
    @Override
    public void onDestroy() {
        ShortNameLogger.info(TAG, "onDestroy");
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        // Pausing here and resuming in onResume keeps the video from playing while the screen is
        // not in the foreground.
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        ShortNameLogger.info(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        ShortNameLogger.info(TAG, "onResume()");
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    /**
     * Returns 60 * 60 = 3600 to the base class's timer; onTimerTick is empty, so ticks do nothing
     * on this screen.
     */
    @Override
    public int getTimerPeriod() {
        return 60 * 60;
    }

    @Override
    public void onTimerTick() {
    }

    /**
     * Asks the device for both sides' actions; a null result is ignored and a failure only logs
     * its error code. Example: left -1 and right 0 become left 255 and right 0, so leftNoneButton
     * and rightVoiceButton end up checked.
     */
    public final void loadDoubleClickAction() {
        ShortNameLogger.info(TAG, "getDoubleClickAction");
        ProtocolAPI.getInstance().getDoubleClickAction(new RequestCallback2() {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    return;
                }
                DoubleClickAction action = (DoubleClickAction) object;
                ShortNameLogger.info(TAG, "getDoubleClickAction " + action.leftAction + ";" + action.rightAction);
                int left = action.leftAction;
                int right = action.rightAction;
                // negative values mean no action is set
                if (left < 0) {
                    left = actionNone;
                }
                if (right < 0) {
                    right = actionNone;
                }
                // Left is applied before right; each call touches only its own side's buttons.
                updateState(leftSide, left);
                updateState(rightSide, right);
            }

            @Override
            public void onFailed(int errorCode) {
                ShortNameLogger.error(TAG, "getDoubleClickAction onFailed errorCode:" + errorCode);
            }
        });
    }
}
