package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.MainActivity;

/**
 * Lays out the main page's navigation area again whenever the main layer changes its height
 * (navigation bar shown or hidden, window resized).
 */
public class MainLayoutChangeListener implements View.OnLayoutChangeListener {
    public final MainActivity activity;

    public MainLayoutChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
        int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop) {
            activity.updateNavigationLayout();
        }
    }
}
