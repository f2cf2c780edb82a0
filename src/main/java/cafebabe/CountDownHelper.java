/*
 * Runs a once-per-second countdown on the main looper and reports each remaining value to the
 * listener. The listener must be a LauncherActivity.SplashCountDownListener, or the cast throws.
 * Set totalSeconds first, then call startCountDown; stopCountDown drops every pending tick.
 * Example: 3 reports 3 at once, then 2, 1 and 0 a second apart, and then stops.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.smarthome.login.LauncherActivity;

/**
 * countdown helper
 *
 */
public class CountDownHelper {
    public Listener listener;

    /**
     * Set to the total before startCountDown; each tick counts it down to what is left.
     */
    public int totalSeconds;

    public Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            totalSeconds--;
            if (listener != null) {
                ((LauncherActivity.SplashCountDownListener) listener).onCountDown(totalSeconds);
            }
            // Rescheduling only while the count is above zero ends the chain right after 0 is
            // reported.
            if (totalSeconds > 0) {
                tickHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * 开始计时
     */
    public void startCountDown() {
        if (this.totalSeconds > 0) {
            if (this.listener != null) {
                ((LauncherActivity.SplashCountDownListener) this.listener).onCountDown(this.totalSeconds);
            }
            this.tickHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 停止计时
     */
    public void stopCountDown() {
        if (this.tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 计时的接口
     */
    public interface Listener {
    }

}
