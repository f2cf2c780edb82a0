/*
 * App bar listener that closes the given ShareSelectAccountActivity by finishing it when the bar's
 * cancel action is clicked.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.activity.ShareSelectAccountActivity;

public class ShareSelectBackHandler extends HwAppBar.AppBarListener {

    public final ShareSelectAccountActivity activity;

    public ShareSelectBackHandler(ShareSelectAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
