package cafebabe;

import android.content.Context;

/**
 * Caches the device's timer id list once the server has accepted it without the deleted timer;
 * on failure the cache keeps what the server last accepted.
 */
public class TimerIdDeleteCallback implements NetworkRequestCallback {
    public final Context context;
    public final String extendKey;
    public final String extendData;

    public TimerIdDeleteCallback(Context context, String key, String extendData) {
        this.context = context;
        this.extendKey = key;
        this.extendData = extendData;
    }

    @Override
    public void onRequestFailure(int errorCode, Object param) {
        AppLogger.error(true, "z14", new Object[] {"delete timer id failed, errorCode ", Integer.valueOf(errorCode)});
    }

    @Override
    public void onRequestSuccess(int errorCode, Object param) {
        PreferenceUtil.putString(this.context, this.extendKey, this.extendData);
    }
}
