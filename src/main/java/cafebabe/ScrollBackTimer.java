package cafebabe;

import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.View;

import com.huawei.app.devicecontrol.view.custom.PullScrollView;

/**
 * Moves the pulled content of a PullScrollView back to its resting place in steps over the given
 * time, then clears the resting place so the next pull records it again.
 */
public class ScrollBackTimer extends CountDownTimer {
    private final PullScrollView scrollView;

    private final long duration;

    public ScrollBackTimer(PullScrollView scrollView, long duration, long interval) {
        super(duration, interval);
        this.scrollView = scrollView;
        this.duration = duration;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The part of returnDistance still to go shrinks with the time left.
        int remaining = (int) (scrollView.returnDistance * millisUntilFinished / duration);
        moveContent(remaining);
    }

    @Override
    public void onFinish() {
        moveContent(0);
        scrollView.originalRect.setEmpty();
        scrollView.isAnimating = false;
    }

    private void moveContent(int remaining) {
        View content = scrollView.contentView;
        Rect rest = scrollView.originalRect;
        if (content == null || rest.isEmpty()) {
            return;
        }
        content.layout(rest.left, rest.top - remaining, rest.right, rest.bottom - remaining);
    }
}
