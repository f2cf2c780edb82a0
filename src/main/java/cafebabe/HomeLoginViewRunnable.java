package cafebabe;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.homepage.fragment.HomeLoginFragment;

/**
 * Shows the signed-out home page's guide (sign-in button, then encyclopedia entry) once the page
 * is laid out; the steps are built the first time, later runs only show the guide where it
 * stands.
 */
public class HomeLoginViewRunnable implements Runnable {
    public final HomeLoginFragment fragment;

    public HomeLoginViewRunnable(HomeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeLoginGuide guide = fragment.guide;
        FragmentActivity activity = fragment.getActivity();
        if (guide == null || !guide.isActive || activity == null || activity.isFinishing()) {
            return;
        }
        if (guide.guideConfigs.isEmpty()) {
            guide.attachToActivity(activity, fragment.loginButton, fragment.encyclopediaLayout);
            guide.showGuide(fragment.loginButton, fragment.encyclopediaLayout);
        }
        guide.resume();
    }
}
