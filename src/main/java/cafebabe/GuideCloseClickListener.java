package cafebabe;

import android.view.View;

/**
 * The close icon of a guide: the tracker closes the guide.
 */
public class GuideCloseClickListener implements View.OnClickListener {
    public final GuideViewController controller;

    public GuideCloseClickListener(GuideViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        StateListener tracker = controller.guideTracker;
        if (tracker != null) {
            tracker.onStart();
        }
    }
}
