// Stand-in for the EMUI HwImmersiveMode widget (not served as a jar): only what this app calls. It
// keeps the blur flag and reads the children of the activity's content view.
package huawei.android.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class HwImmersiveMode {
    private final Activity activity;

    private boolean navigationBarBlurEnable;

    public HwImmersiveMode(Activity activity) {
        this.activity = activity;
    }

    public void setNavigationBarBlurEnable(boolean enable) {
        navigationBarBlurEnable = enable;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    public int getChildCount() {
        ViewGroup content = content();
        return content == null ? 0 : content.getChildCount();
    }

    public View getChildAt(int index) {
        return content().getChildAt(index);
    }
}
