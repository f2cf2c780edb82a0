/*
 * Closes the defense record player page when the back button of its app bar is tapped.
 */
package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.security.activity.DefenseRecordPlayActivity;

/**
 * Back tap on the defense record player closes the page.
 */
public class DefenseRecordAppBarListener extends HwAppBar.AppBarListener {

    public final DefenseRecordPlayActivity activity;

    public DefenseRecordAppBarListener(DefenseRecordPlayActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only the back tap is overridden; other app bar actions keep the base listener's behavior.
     */
    @Override
    public void onBackClick() {
        activity.finish();
    }
}
