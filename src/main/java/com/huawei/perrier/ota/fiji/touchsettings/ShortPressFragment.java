/*
 * Shows a settings screen where the user picks one touch action: face translate (0), voice memo
 * (1) or none (255), each sent with the fixed type actionDefault (1). When the view is created it
 * checks through DeviceIdUtils whether each feature is available, hides the buttons of features
 * that are not, asks the device for the current action and builds a background video chosen by
 * dark mode. A click sends the choice through ProtocolAPI; loadShortPressAction reads the device's
 * value back, maps unusable values to none and calls updateState to check one button. Lifecycle
 * hooks pause, resume and release the video player.
 */
package com.huawei.perrier.ota.fiji.touchsettings;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.LongPressInfo;
import cafebabe.NpsManager;
import cafebabe.SetShortPressActionCallback;
import cafebabe.ShortNameLogger;
import cafebabe.VideoBackgroundPlayer;
import cafebabe.DeviceIdUtils;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.utils.MediaPlaySurfaceView;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.support.widget.RadioButtonTextView;
import cafebabe.RequestCallback2;

/**
 * [touch settings]short press fragment
 *
 */

public class ShortPressFragment extends TouchSettingsBaseFragment {
    private static final String TAG = "TouchSettingsFragmentShortPress";

    public VideoBackgroundPlayer videoPlayer;

    public MediaPlaySurfaceView rippleView;

    public RadioButtonTextView faceTranslateButton;

    public RadioButtonTextView voiceMemoButton;

    public RadioButtonTextView noneButton;

    /**
     * Type code sent with every set request, whichever button is pressed.
     */
    public int actionDefault = 1;

    public int actionFaceTranslate = 0;
    public int actionVoiceMemo = 1;

    /**
     * A value of 2 read from the device is shown as none, as is any negative value.
     */
    public int actionInvalid = 2;
    public int actionNone = 255;

    /**
     * Filled in onCreateView and read later by the query callback to hide choices the device
     * offers but this phone cannot use.
     */
    public boolean faceTranslateSupported = false;
    public boolean voiceMemoSupported = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no container nothing is bound, and neither the query nor the video is started.
        if (container == null) {
            return null;
        }
        View rootView = inflater.inflate(R.layout.fragment_touchsettings_short_press, container, false);

        // Both flags are set before loadShortPressAction runs, so its callback sees the current
        // values.
        this.faceTranslateSupported = DeviceIdUtils.isVassistantVersionOk(getActivity());
        this.voiceMemoSupported = DeviceIdUtils.isNotepadInstalled(getActivity());
        rippleView = rootView.findViewById(R.id.ripple_view);
        faceTranslateButton = rootView.findViewById(R.id.long_hold_face_translate);
        voiceMemoButton = rootView.findViewById(R.id.long_hold_voice_memo);
        noneButton = rootView.findViewById(R.id.long_hold_no);

        // GONE rather than INVISIBLE, so a hidden button takes up no space in the layout.
        if (faceTranslateSupported) {
            faceTranslateButton.setVisibility(View.VISIBLE);
        } else {
            faceTranslateButton.setVisibility(View.GONE);
        }
        if (voiceMemoSupported) {
            voiceMemoButton.setVisibility(View.VISIBLE);
        } else {
            voiceMemoButton.setVisibility(View.GONE);
        }

        // Sent only after the three buttons are bound, because the callback's updateState touches
        // them.
        loadShortPressAction();

        // Releases a player left from an earlier view so only one exists at a time.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        // A failing constructor leaves videoPlayer null, which the lifecycle hooks check before
        // using it.
        try {
            if (NpsManager.isDarkMode()) {
                videoPlayer = new VideoBackgroundPlayer(getContext(), "fiji_pitch_night.mp4", rippleView,
                        Color.BLACK);
            } else {
                videoPlayer = new VideoBackgroundPlayer(getContext(), "fiji_pitch.mp4", rippleView,
                        getResources().getColor(R.color.fiji_color_subbg));
            }
        } catch (Exception error) {
        }
        // All three buttons send type 1; only the value differs, for example the voice memo button
        // sends value 1.
        faceTranslateButton.setOnClickListener(view -> setShortPressAction(this, actionDefault, actionFaceTranslate));
        voiceMemoButton.setOnClickListener(view -> setShortPressAction(this, actionDefault, actionVoiceMemo));
        noneButton.setOnClickListener(view -> setShortPressAction(this, actionDefault, actionNone));
        return rootView;
    }

    public static void setShortPressAction(ShortPressFragment fragment, int type, int value) {
        ShortNameLogger.info(TAG, "setShortPressAction type:" + type + ",value:" + value);
        ProtocolAPI.getInstance().setShortPressAction(type, value, new SetShortPressActionCallback(fragment));
    }

    public static void refreshState(ShortPressFragment fragment) {
        fragment.loadShortPressAction();
    }

    /**
     * A message with what == 0 re-runs the device query; every other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    refreshState(ShortPressFragment.this);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Always sets all three buttons, with no early return; any other code, such as an unmapped 2,
     * leaves them as they are.
     */
    public void updateState(int action) {
        if (action == actionFaceTranslate) {
            faceTranslateButton.setChecked(true);
            voiceMemoButton.setChecked(false);
            noneButton.setChecked(false);
        } else if (action == actionVoiceMemo) {
            faceTranslateButton.setChecked(false);
            voiceMemoButton.setChecked(true);
            noneButton.setChecked(false);
        } else if (action == actionNone) {
            faceTranslateButton.setChecked(false);
            voiceMemoButton.setChecked(false);
            noneButton.setChecked(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ShortNameLogger.info(TAG, "onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Releases the player after the base class's own teardown.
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
     * Returns 3600 to the base class's timer; onTimerTick is empty, so ticks have no effect here.
     */
    @Override
    public int getTimerPeriod() {
        return 60 * 60;
    }

    @Override
    public void onTimerTick() {
    }

    /**
     * Reads the current action asynchronously; a null result is ignored and a failure only logs
     * its error code. Example: 2 becomes 255 and checks noneButton; 0 with face translate
     * unsupported also becomes 255; 1 with voice memo supported checks voiceMemoButton.
     */
    public final void loadShortPressAction() {
        ShortNameLogger.info(TAG, "getShortPressAction");
        ProtocolAPI.getInstance().getShortPressAction(new RequestCallback2() {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    return;
                }
                LongPressInfo info = (LongPressInfo) object;
                ShortNameLogger.info(TAG, "getShortPressAction " + info.action);
                int action = info.action;
                // negative or invalid values, and actions whose app is unavailable, show as no action
                if (action < 0 || action == actionInvalid) {
                    int i = actionNone;
                    action = i;
                }
                // These checks keep the checked button visible, since the buttons of unsupported
                // features are hidden in onCreateView.
                if (action == actionFaceTranslate && faceTranslateSupported == false) {
                    action = actionNone;
                }
                if (action == actionVoiceMemo && voiceMemoSupported == false) {
                    action = actionNone;
                }
                final int i = actionDefault;
                updateState(action);
            }

            @Override
            public void onFailed(int errorCode) {
                ShortNameLogger.error(TAG, "getShortPressAction onFailed errorCode:" + errorCode);
            }
        });
    }
}
