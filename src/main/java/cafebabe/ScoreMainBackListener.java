/*
 * Holds the score main activity for a title bar listener and declares no methods of its own.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * 积分主页标题栏回调
 *
 */
public class ScoreMainBackListener extends HwAppBar.AppBarListenerExtend {
    public final ScoreMainActivity activity;

    public ScoreMainBackListener(ScoreMainActivity activity) {
        this.activity = activity;
    }
}
