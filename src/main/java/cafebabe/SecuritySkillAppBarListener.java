/*
 * Connects the security skill page's app bar buttons to the activity it was built with.
 */
package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity;

/**
 * Back closes the security skill activity; the right icon does nothing.
 */
public class SecuritySkillAppBarListener extends HwAppBar.AppBarListener {

    public final SecuritySkillActivity mActivity;

    public SecuritySkillAppBarListener(SecuritySkillActivity securitySkillActivity) {
        this.mActivity = securitySkillActivity;
    }

    @Override
    public void onBackClick() {
        // Finishing the activity closes the page directly, with nothing saved first.
        this.mActivity.finish();
    }

    /**
     * Left empty, so a tap on the right icon has no effect.
     */
    @Override
    public void onRightIconClick() {
    }
}
