package cafebabe;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The user guide of the signed-in home page. Its step (the first device card) is built by the page
 * and added to guideConfigs once (isDeviceGuideAdded); anchorView is that card. Once a step has
 * been shown, dismissing the guide marks the device guide of {@link GuideStateHolder} shown.
 */
public class HomeUserGuide extends BaseUserGuide {
    public View anchorView;

    public boolean isDeviceGuideAdded;

    /**
     * Binds the guide to the main activity. The add button and the room tab text are where the
     * page lays its guide out; the page points the step at them through updateTarget.
     */
    public void init(FragmentActivity activity, View addView, View tabText) {
        attachToActivity(activity, addView, tabText);
    }

    /**
     * Shows the steps from the first one, unless one is already on screen.
     */
    @Override
    public void showGuides(View... views) {
        if (guideConfigs.isEmpty() || (guidePopup != null && guidePopup.isGuideShowing)) {
            return;
        }
        currentIndex = 0;
        resume();
    }

    /**
     * The target moved: the step on screen is drawn at the new rect.
     */
    public void updateGuideRect(Rect rect) {
        int index = currentIndex - 1;
        if (rect == null || index < 0 || index >= guideConfigs.size()) {
            return;
        }
        guideConfigs.get(index).targetRect = new Rect(rect);
        refreshGuide();
    }

    @Override
    public void dismissGuide() {
        boolean wasShown = showCount > 0;
        super.dismissGuide();
        if (wasShown && isDeviceGuideAdded) {
            GuideStateHolder.Holder.INSTANCE.setDeviceGuideShown(true);
        }
    }
}
