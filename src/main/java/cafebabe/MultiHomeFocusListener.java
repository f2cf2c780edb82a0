package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.fragment.HomePageFragment;

/**
 * The home switcher of the main page closes once it loses focus.
 */
public class MultiHomeFocusListener implements View.OnFocusChangeListener {
    public final HomePageFragment fragment;

    public MultiHomeFocusListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        HomeSwitcherPopup popup = fragment.multiHomePopup;
        if (!hasFocus && popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
