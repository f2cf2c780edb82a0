package cafebabe;

import android.view.View;

/**
 * A tap on the guide's background outside its controls, passed on to the tracker.
 */
public class GuideBackgroundClickListener implements View.OnClickListener {
    public final GuideViewController controller;

    public GuideBackgroundClickListener(GuideViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        StateListener tracker = controller.guideTracker;
        if (tracker != null) {
            tracker.onRelease();
        }
    }
}
