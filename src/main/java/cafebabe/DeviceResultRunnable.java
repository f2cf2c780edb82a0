/*
 * Holds one request's outcome with the speaker page and routes it when run. The directive is read
 * from the page at run time, not when the result arrived, and picks which page parser gets the
 * result text. Failures and empty text stop before any parsing.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;

/**
 * Hands a smart speaker request result to its page on the main thread. The page's current
 * directive says which request answered: 4 and 6 (music info, first play) carry a result code, 7
 * the audio player state, 8 the battery state. A failure takes the loading spinner away again.
 */
public class DeviceResultRunnable implements Runnable {
    private static final String TAG = "DeviceResultRunnable";

    public final Object callback;
    public final int errorCode;
    public final Object data;
    public final String errorMessage;
    public final DeviceSmartSpeakerActivity activity;

    public DeviceResultRunnable(Object callback, int errorCode, Object data, String errorMessage,
            DeviceSmartSpeakerActivity activity) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.data = data;
        this.errorMessage = errorMessage;
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the page has moved on to another directive before this runs, the result goes to that
        // directive's parser.
        int directive = activity.mCurrentDirective;
        Logger.info(true, TAG, "result directive = ", directive, ", errorCode = ", errorCode);
        // A null payload counts as a failure even with code 0. The spinner swap happens only when
        // both views exist.
        if (errorCode != 0 || data == null) {
            Logger.warn(true, TAG, "request failed: ", errorMessage);
            if (activity.mHwProgressBar != null && activity.mIvPlay != null) {
                activity.mHwProgressBar.setVisibility(View.GONE);
                activity.mIvPlay.setVisibility(View.VISIBLE);
            }
            return;
        }
        String text = data.toString();
        // Empty text after a success does nothing, and the views stay as they are.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            switch (directive) {
                case 4:
                case 6:
                    activity.handleSpecificMusic(text);
                    break;
                case 7:
                    // JSON.parseObject throws JSONException on malformed text, which the catch
                    // below logs.
                    activity.parseAudioPlayer(JSON.parseObject(text));
                    break;
                case 8:
                    JSONObject battery = JSON.parseObject(text);
                    activity.parseBattery(battery);
                    break;
                // Results for any other directive are dropped.
                default:
                    break;
            }
        } catch (JSONException | NumberFormatException e) {
            Logger.error(true, TAG, "parse result error");
        }
    }
}
