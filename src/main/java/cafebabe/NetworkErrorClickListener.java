package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.oem.OemScenarioManageActivity;
import com.huawei.smarthome.message.activity.MessageCenterBaseListActivity;

/**
 * The network error view of a list page: asks for the page's list again.
 */
public class NetworkErrorClickListener implements View.OnClickListener {
    /**
     * The scenario page's handler message that loads its list (its LOAD_SCENARIO_REQUEST).
     */
    private static final int LOAD_SCENARIO_REQUEST = 4;

    public final OemScenarioManageActivity scenarioActivity;
    public final MessageCenterBaseListActivity messageActivity;

    public NetworkErrorClickListener(OemScenarioManageActivity activity) {
        this.scenarioActivity = activity;
        this.messageActivity = null;
    }

    public NetworkErrorClickListener(MessageCenterBaseListActivity activity) {
        this.scenarioActivity = null;
        this.messageActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (messageActivity != null) {
            messageActivity.loadMessages(true);
        } else if (scenarioActivity != null && scenarioActivity.mHandler != null) {
            scenarioActivity.mHandler.sendEmptyMessage(LOAD_SCENARIO_REQUEST);
        }
    }
}
