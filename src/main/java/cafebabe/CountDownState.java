package cafebabe;

import android.os.SystemClock;

/**
 * The countdown of a score gift that has not started yet: the seconds left to its end (on the
 * elapsed-realtime clock, as the gift list recomputes them), the length of its start-to-end window
 * (the "starts at" panel hides once no more than that is left, i.e. once it has started) and the
 * start date and time the panel shows.
 */
public class CountDownState {
    public long remainingSeconds;

    public long endSeconds;

    public long finishSeconds;

    public String dateText;

    private int hour;

    private int minute;

    public CountDownState(long leftSeconds, long totalSeconds) {
        this.remainingSeconds = leftSeconds;
        this.endSeconds = SystemClock.elapsedRealtime() / 1000 + leftSeconds;
        this.finishSeconds = totalSeconds;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
