/*
 * Dismisses the popup it was built with once the watched view loses focus; each constructor picks
 * that popup and stores its source as the owner, which onFocusChange never reads.
 */
package cafebabe;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.huawei.smarthome.about.adapter.SoftwareUpgradeRecyclerViewAdapter;
import com.huawei.smarthome.homepage.fragment.HomeLoginFragment;

/**
 * Closes a menu popup once its content view loses focus (a tap outside it or a new window).
 */
public class PopupFocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final PopupWindow popupWindow;

    public PopupFocusChangeListener(Activity activity, PopupWindow popupWindow) {
        this.owner = activity;
        this.popupWindow = popupWindow;
    }

    public PopupFocusChangeListener(HomeLoginFragment fragment) {
        this.owner = fragment;
        // The fragment's popup is read once, here, so a popup the fragment creates later is not
        // the one this listener dismisses.
        this.popupWindow = fragment.addPopupWindow;
    }

    public PopupFocusChangeListener(SoftwareUpgradeRecyclerViewAdapter adapter) {
        this.owner = adapter;
        this.popupWindow = adapter.restartPopupWindow;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus is ignored, and a null or already hidden popup is skipped.
        if (!hasFocus && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
