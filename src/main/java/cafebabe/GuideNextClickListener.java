package cafebabe;

import android.view.View;

/**
 * The next button of a guide step: the tracker shows the next step (or ends the guide).
 */
public class GuideNextClickListener implements View.OnClickListener {
    public final GuideViewController controller;

    public GuideNextClickListener(GuideViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        StateListener tracker = controller.guideTracker;
        if (tracker != null) {
            tracker.onStop();
        }
    }
}
