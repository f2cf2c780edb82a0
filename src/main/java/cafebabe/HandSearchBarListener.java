/*
 * App-bar listener that makes the held HandSearchAbilityView exit search when cancel is clicked;
 * other bar events keep the base class behaviour.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.hag.view.HandSearchAbilityView;

public class HandSearchBarListener extends HwAppBar.AppBarListener {
    public final HandSearchAbilityView view;

    public HandSearchBarListener(HandSearchAbilityView view) {
        this.view = view;
    }

    @Override
    public void onCancelClick() {
        this.view.exitSearch();
    }
}
