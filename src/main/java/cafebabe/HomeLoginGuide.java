package cafebabe;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homepage.fragment.HomeLoginFragment;

/**
 * The user guide of the signed-out home page, two steps: the sign-in button, then the
 * encyclopedia entry. Its completion is the no-login welcome guide of {@link GuideStateHolder}.
 */
public class HomeLoginGuide extends BaseUserGuide {
    public final HomeLoginFragment fragment;

    /**
     * False once the page has detached; the guide then shows nothing more.
     */
    public boolean isActive = true;

    /**
     * Whether the main page asked for the guide together with its message box.
     */
    public boolean showFlag;

    public HomeLoginGuide(HomeLoginFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Builds the steps from the sign-in button (first) and the encyclopedia entry (second); a null
     * view skips its step.
     */
    @Override
    public void showGuides(View... views) {
        if (views == null || views.length < 2) {
            AppLogger.info(true, "ph3", "-->HomeLoginGuide init Fail views is null or views len less 2");
            return;
        }
        if (views[0] != null) {
            GuideConfig loginItem = new GuideConfig();
            loginItem.targetView = views[0];
            loginItem.descriptionResId = R.string.homecommon_sdk_guide_welcome_login;
            loginItem.guideViewType = 2;
            loginItem.arrowLocation = 2;
            loginItem.buttonTextResId = R.string.add_device_next_step;
            loginItem.arrowDownResId = R.drawable.guide_down_vertical;
            loginItem.guideTag = "home_login_guide_tag";
            guideConfigs.add(loginItem);
        }
        if (views[1] != null) {
            GuideConfig encyclopediaItem = new GuideConfig();
            encyclopediaItem.targetView = views[1];
            encyclopediaItem.descriptionResId = R.string.encyclopedia_guide_description;
            encyclopediaItem.guideViewType = 2;
            encyclopediaItem.arrowLocation = 2;
            encyclopediaItem.buttonTextResId = R.string.homecommon_sdk_mine_guide_btn_known;
            encyclopediaItem.arrowDownResId = R.drawable.guide_down_right_arrow;
            encyclopediaItem.guideTag = "encyclopedia_guide_tag";
            guideConfigs.add(encyclopediaItem);
        }
    }

    @Override
    public void showNextGuide() {
        if (isActive) {
            super.showNextGuide();
        }
    }

    /**
     * Shows the guide from its first step unless it was completed, the page has detached or a
     * step is already on screen.
     */
    @Override
    public void resume() {
        if (!isActive || GuideStateHolder.Holder.INSTANCE.isWelcomeNoLoginGuideCompleted()) {
            return;
        }
        if (guidePopup != null && guidePopup.isGuideShowing) {
            return;
        }
        currentIndex = 0;
        super.resume();
    }

    @Override
    public void dismissGuide() {
        boolean wasShown = showCount > 0;
        super.dismissGuide();
        if (wasShown) {
            GuideStateHolder.Holder.INSTANCE.setWelcomeGuideShown(false);
        }
    }
}
