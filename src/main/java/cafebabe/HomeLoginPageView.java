package cafebabe;

import android.app.Activity;

/**
 * The home page shown before login, as its presenter drives it.
 */
public interface HomeLoginPageView {
    /**
     * @return the activity that holds the page, or null when detached
     */
    Activity getHostActivity();

    /**
     * Shows the parts of the page that fit the current login state.
     */
    void refresh();

    /**
     * Redraws the add-device and encyclopedia areas.
     */
    void invalidate();

    void refreshHomeTitle();

    /**
     * Applies the text colors of the current theme.
     */
    void onStyleChanged();

    /**
     * Shows or hides the no-network tip.
     */
    void updateNetworkAndLocation();

    void release();

    /**
     * Shows or hides the HMS login error tip.
     *
     * @param visibility a View visibility
     */
    void setHmsErrorVisible(int visibility);
}
