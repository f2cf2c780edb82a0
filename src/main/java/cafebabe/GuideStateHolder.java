package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Which user guides (welcome, home tab, device) have been shown, kept in memory and as "done"
 * flags in internal storage so a shown guide stays shown after a restart.
 */
public class GuideStateHolder {
    private static final String DONE = "done";
    private static final String HOME_KEY = "guide_home_tab_state_key";
    private static final String DEVICE_KEY = "guide_device_state_key";
    private static final String WELCOME_LOGIN_KEY = "guide_welcome_login_state_key";
    private static final String WELCOME_NO_LOGIN_KEY = "guide_welcome_no_login_state_key";

    private boolean isLogin;
    private boolean isGuideClosed;
    private boolean isChanged;

    public static class Holder {
        public static final GuideStateHolder INSTANCE = new GuideStateHolder();
    }

    public static class SingletonHolder {
        public static final GuideStateHolder INSTANCE = Holder.INSTANCE;
    }

    private static boolean isDone(String key) {
        return TextUtils.equals(DONE, DataBaseApi.getInternalStorage(key));
    }

    private void setDone(String key, boolean isDone) {
        isChanged = true;
        DataBaseApi.setInternalStorage(key, isDone ? DONE : "");
    }

    public void updateLoginState(boolean login) {
        isLogin = login;
    }

    public void setHomeGuideShown(boolean isShown) {
        setDone(HOME_KEY, isShown);
    }

    public void setDeviceGuideShown(boolean isShown) {
        setDone(DEVICE_KEY, isShown);
    }

    public boolean isDeviceGuideShown() {
        return isDone(DEVICE_KEY);
    }

    public void setWelcomeGuideShown(boolean login) {
        setDone(login ? WELCOME_LOGIN_KEY : WELCOME_NO_LOGIN_KEY, true);
    }

    public boolean isWelcomeLoginGuideCompleted() {
        return isDone(WELCOME_LOGIN_KEY);
    }

    public boolean isWelcomeNoLoginGuideCompleted() {
        return isDone(WELCOME_NO_LOGIN_KEY);
    }

    /**
     * The home tab guide (add button and categories) is done.
     */
    public boolean isAddAndCategoryCompleted() {
        return isDone(HOME_KEY);
    }

    /**
     * The welcome guide of the current login state and the home tab guide are done.
     */
    public boolean isGuideFinished() {
        boolean isWelcomeDone = isLogin ? isWelcomeLoginGuideCompleted() : isWelcomeNoLoginGuideCompleted();
        return isWelcomeDone && isAddAndCategoryCompleted();
    }

    public boolean isAllGuideShown() {
        return isGuideFinished() && isDeviceGuideShown();
    }

    public void setGuideClosed(boolean isClosed) {
        isGuideClosed = isClosed;
    }

    public boolean isGuideClosed() {
        return isGuideClosed;
    }

    /**
     * A user who went through the guides before is shown the new-feature dialog instead.
     */
    public boolean needShowNewFeature() {
        return isGuideFinished();
    }

    /**
     * Whether a guide state was recorded in this process.
     */
    public boolean isActive() {
        return isChanged;
    }

    /**
     * A country change wipes the stored data, so the guides start over.
     */
    public void handleCountryChanged(boolean active) {
        if (active) {
            isChanged = false;
            isGuideClosed = false;
        }
    }
}
