/*
 * App bar listener that sends the title bar's cancel click to the activity's own onBackPressed, so
 * the bar button and the system back key follow one path.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity;

/**
 * 百科主页标题栏返回按钮响应事件
 *
 */
public class EncyclopediaBackAction extends HwAppBar.AppBarListener {
    public final EncyclopediaMainActivity activity;

    public EncyclopediaBackAction(EncyclopediaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
