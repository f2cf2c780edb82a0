package cafebabe;

import android.view.View;
import android.widget.PopupWindow;

import com.huawei.smarthome.activity.CategoryManageActivity;

/**
 * The home switcher menu of the room management page closes once it loses focus.
 */
public class HomeMenuFocusChangeListener implements View.OnFocusChangeListener {
    public final CategoryManageActivity activity;

    public HomeMenuFocusChangeListener(CategoryManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        PopupWindow popupWindow = activity.mMultiHomePopupWindow;
        if (!hasFocus && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
