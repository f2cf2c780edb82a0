/*
 * App bar listener for a hand-search device view; a cancel tap collapses the view's search, and it
 * overrides nothing else.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.view.HandSearchDeviceView;

public class HandSearchAppBarListener extends HwAppBar.AppBarListener {
    public final HandSearchDeviceView view;

    public HandSearchAppBarListener(HandSearchDeviceView view) {
        this.view = view;
    }

    @Override
    public void onCancelClick() {
        view.collapseSearch();
    }
}
