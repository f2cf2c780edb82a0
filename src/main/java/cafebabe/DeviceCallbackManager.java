package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * The recording dialog of the gateway voice pages. The record button builds the dialog on the page
 * in context and sets curPlayPosition to 10 when recording starts; a tick (8738) each second counts
 * it down and shows the seconds left. At zero the 10-second cap is reached: the dialog closes and
 * the button is told through startRecordingListener.
 */
public class DeviceCallbackManager {
    private static final String TAG = "DeviceCallbackManager";
    private static final int MSG_TICK = 8738;
    private static final int MAX_SECONDS = 10;
    private static final DeviceCallbackManager INSTANCE = new DeviceCallbackManager();

    /**
     * Told when a recording reaches the time cap; learn is the countdown left (0), read as the
     * release path's position is.
     */
    public interface TimeoutListener {
        void onTimeout(int learn);
    }

    public Context context;
    public Dialog dialog;
    public ImageView iconView;
    public TextView labelView;
    public TextView timeView;
    public volatile boolean dialogShowing;
    public int curPlayPosition;
    public TimeoutListener startRecordingListener;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TICK) {
                onTick();
            }
        }
    };

    private DeviceCallbackManager() {
    }

    public static DeviceCallbackManager getInstance() {
        return INSTANCE;
    }

    private void onTick() {
        if (!dialogShowing) {
            return;
        }
        curPlayPosition--;
        if (timeView != null) {
            timeView.setText(String.format(Locale.ENGLISH, "00:%02d", Math.max(curPlayPosition, 0)));
        }
        if (curPlayPosition > 0) {
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000L);
            return;
        }
        AppLogger.info(true, TAG, "record reaches the time limit");
        dismissDialog();
        if (startRecordingListener != null) {
            // The recorder reads the countdown left (0 here), as it does when the user lets go.
            startRecordingListener.onTimeout(Math.max(curPlayPosition, 0));
        }
    }

    public void dismissDialog() {
        dialogShowing = false;
        handler.removeMessages(MSG_TICK);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
