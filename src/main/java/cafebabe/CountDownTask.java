package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.TimeDownView;

import java.util.TimerTask;

/**
 * One second of a countdown view: after the first run, which only shows the start value, each
 * run takes a second off and has the view show it. At zero the task stops; the view then tells
 * its listeners that the time is up.
 */
public class CountDownTask extends TimerTask {
    private final TimeDownView view;

    private boolean isStarted;

    public CountDownTask(TimeDownView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (isStarted && view.remainingTime > 0) {
            view.remainingTime--;
        }
        isStarted = true;
        if (view.timeHandler != null) {
            view.timeHandler.sendEmptyMessage(0);
        }
        if (view.remainingTime <= 0) {
            cancel();
        }
    }
}
