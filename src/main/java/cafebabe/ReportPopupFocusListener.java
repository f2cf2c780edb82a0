package cafebabe;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * The report menu of the security gateway page closes once it loses focus (as
 * PopupFocusChangeListener).
 */
public class ReportPopupFocusListener extends PopupFocusChangeListener {
    public ReportPopupFocusListener(Activity activity, PopupWindow popupWindow) {
        super(activity, popupWindow);
    }
}
