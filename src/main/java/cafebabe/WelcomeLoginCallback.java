/*
 * Handles both ways out of the welcome guide. onStart runs on close and onRelease runs on start.
 * Both update the shared login state, dismiss the guide and clear welcomeShowing. Close sends a BI
 * event; start launches the user guide on the home tab's first fragment. onStop does nothing.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.huawei.smarthome.adapter.MyFragmentPagerAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.homepage.fragment.HomeMainFragment;

public class WelcomeLoginCallback implements StateListener {
    public final boolean isLogin;
    public final MainGuide presenter;

    public WelcomeLoginCallback(MainGuide mainGuide, boolean login) {
        this.presenter = mainGuide;
        this.isLogin = login;
    }

    @Override
    public void onStart() {
        MainGuide mainGuide = this.presenter;
        boolean login = this.isLogin;
        AppLogger.info(true, "oh3", "welcomeOnCloseClick isLogin:", Boolean.valueOf(login));
        // In onStart the login state is stored before the guide is dismissed; onRelease does these
        // in the opposite order.
        GuideStateHolder.Holder.INSTANCE.updateLoginState(login);
        mainGuide.dismissGuide();
        if (login) {
            // The report name depends on login and on whether any device is stored. The duration
            // is milliseconds since startTime.
            if (DataBaseApiBase.getDeviceInfo().size() != 0) {
                AppLogger.info(true, "oh3", "BI_USER_GUIDE home_login_with_dev click onClose");
                BiReporter.reportNewUserGuide("home_login_with_dev", System.currentTimeMillis() - mainGuide.startTime, "close");
            } else {
                AppLogger.info(true, "oh3", "BI_USER_GUIDE home_login_without_dev click onClose");
                BiReporter.reportNewUserGuide("home_login_without_dev", System.currentTimeMillis() - mainGuide.startTime, "close");
            }
        } else {
            AppLogger.info(true, "oh3", "BI_USER_GUIDE home_unlogin click onClose");
            BiReporter.reportNewUserGuide("home_unlogin", System.currentTimeMillis() - mainGuide.startTime, "close");
        }
        // Cleared only after the report is sent.
        mainGuide.welcomeShowing = false;
    }

    @Override
    public void onRelease() {
        MainGuide mainGuide = this.presenter;
        boolean login = this.isLogin;
        AppLogger.info(true, "oh3", "welcomeOnStartClick isLogin:", Boolean.valueOf(login));
        mainGuide.dismissGuide();
        GuideStateHolder.Holder.INSTANCE.updateLoginState(login);
        GuideStateHolder guideStateHolder = GuideStateHolder.Holder.INSTANCE;
        // The two branches run the same steps, so the stored "done" flag does not change the
        // outcome.
        if (!TextUtils.equals("done", DataBaseApi.getInternalStorage("guide_home_tab_state_key"))) {
            mainGuide.welcomeShowing = false;
            MyFragmentPagerAdapter pagerAdapter = mainGuide.pagerAdapter;
            if (pagerAdapter != null) {
                // Page 0 gets the guide only if it is a HomeMainFragment; otherwise nothing
                // starts, and welcomeShowing is already false.
                Fragment fragment = pagerAdapter.getFragment(0);
                if (fragment instanceof HomeMainFragment) {
                    ((HomeMainFragment) fragment).startUserGuide(login);
                    return;
                }
                return;
            }
            return;
        }
        mainGuide.welcomeShowing = false;
        MyFragmentPagerAdapter pagerAdapter = mainGuide.pagerAdapter;
        if (pagerAdapter != null) {
            Fragment fragment2 = pagerAdapter.getFragment(0);
            if (fragment2 instanceof HomeMainFragment) {
                ((HomeMainFragment) fragment2).startUserGuide(login);
            }
        }
    }

    @Override
    public void onStop() {
    }
}
