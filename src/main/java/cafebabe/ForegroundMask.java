/*
 * Lays a full-size, semi-transparent view over an activity's content area and removes it again.
 * showMask stores the content root and the mask view, and hideMask uses both, so hideMask does
 * nothing until showMask has run.
 */
package cafebabe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.common.ui.R;

public class ForegroundMask {
    public ViewGroup rootView;
    public View maskView;

    /**
     * 显示半透明度前景层
     *
     * @param activity activity
     */
    public void showMask(Activity activity) {
        if (activity == null) {
            return;
        }
        rootView = activity.findViewById(android.R.id.content);
        if (rootView == null) {
            return;
        }
        // The mask view is created once and reused. If it is shown twice without hideMask, addView
        // throws IllegalStateException because the view already has a parent; that exception is
        // caught and logged.
        if (maskView == null) {
            maskView = new View(activity);
            maskView.setBackgroundColor(ContextCompat.getColor(activity, R.color.pad_dialog_bg));
        }
        try {
            rootView.addView(maskView);
        } catch (IllegalStateException e) {
            Logger2.error(true, "eh2", new Object[]{"addForeground error"});
        }
    }

    /**
     * 去掉前景层
     */
    public void hideMask() {
        // This guard makes hideMask a no-op before any showMask call, or when the content root was
        // not found.
        if (maskView == null || rootView == null) {
            return;
        }
        rootView.removeView(maskView);
    }
}
