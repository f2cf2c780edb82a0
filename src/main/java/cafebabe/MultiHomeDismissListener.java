package cafebabe;

import android.widget.PopupWindow;

import com.huawei.smarthome.homepage.fragment.HomePageFragment;

/**
 * When the main page's home switcher closes, the title shows the current home again (a pick in
 * the switcher may have changed it).
 */
public class MultiHomeDismissListener implements PopupWindow.OnDismissListener {
    public final HomePageFragment fragment;

    public MultiHomeDismissListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.updateHomeTitle();
    }
}
