package cafebabe;

import android.view.View;

/**
 * The skip text of the welcome guide: the guide's callback closes it without the home guide.
 */
public class SkipButtonListener implements View.OnClickListener {
    public final WelcomeGuideView guideView;

    public SkipButtonListener(WelcomeGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onClick(View view) {
        if (guideView.callback != null) {
            guideView.callback.onStart();
        }
    }
}
