package cafebabe;

import android.view.View;

/**
 * The start button of the welcome guide: the guide's callback closes it and starts the home guide.
 */
public class StartButtonListener implements View.OnClickListener {
    public final WelcomeGuideView guideView;

    public StartButtonListener(WelcomeGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onClick(View view) {
        if (guideView.callback != null) {
            guideView.callback.onRelease();
        }
    }
}
