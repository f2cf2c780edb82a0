// Stand-in for AndroidX ActionBar (not served as a jar): passes on to the platform action bar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar mActionBar;

    ActionBar(android.app.ActionBar actionBar) {
        mActionBar = actionBar;
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        mActionBar.setDisplayShowCustomEnabled(showCustom);
    }

    public void hide() {
        mActionBar.hide();
    }
}
