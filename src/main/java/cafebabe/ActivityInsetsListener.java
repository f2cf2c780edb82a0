/*
 * Forwards window insets that reach a view to the activity's static handler, then lets the view
 * apply them as usual. A null view skips the handler and gets the insets back unchanged.
 */
package cafebabe;

import android.view.View;
import android.view.WindowInsets;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

public class ActivityInsetsListener implements View.OnApplyWindowInsetsListener {

    public final BaseActivity activity;

    public ActivityInsetsListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (view == null) {
            return windowInsets;
        }
        // The activity sees the full insets before the view applies them.
        BaseActivity.handleWindowInsets(this.activity, windowInsets);
        return view.onApplyWindowInsets(windowInsets);
    }
}
