/*
 * Stores the search view's right edge on HandSearchDeviceView once layout has positioned it, then
 * unregisters itself so the value is taken from a single layout pass.
 */
package cafebabe;

import android.view.ViewTreeObserver;

import com.huawei.smarthome.deviceadd.view.HandSearchDeviceView;

public class HandSearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final HandSearchDeviceView searchDeviceView;

    public HandSearchLayoutListener(HandSearchDeviceView handSearchDeviceView) {
        this.searchDeviceView = handSearchDeviceView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        this.searchDeviceView.mInitialRight = JsonUtils.toFloat((float) this.searchDeviceView.searchView.getRight());
        if (this.searchDeviceView.mExpanded) {
            // An expanded view gets an extra 40dp, converted to pixels for the activity, added to
            // the stored edge.
            this.searchDeviceView.mInitialRight += DeviceLayoutUtils.dpToPxWithContext(this.searchDeviceView.activity, 40.0f);
        }
        ViewTreeObserver viewTreeObserver = this.searchDeviceView.searchView.getViewTreeObserver();
        // Removing the listener keeps later layout passes from overwriting mInitialRight.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
