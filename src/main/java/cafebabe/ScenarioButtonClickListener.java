package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.adapter.OemScenarioManageAdapter;

/**
 * The add/remove button of a scenario row of the OEM scenario page: hands the row's position to
 * the adapter's listener (the page's AdapterListenerImpl).
 */
public class ScenarioButtonClickListener implements View.OnClickListener {
    public final OemScenarioManageAdapter adapter;

    public final View button;

    public final int position;

    public ScenarioButtonClickListener(OemScenarioManageAdapter adapter, View button, int position) {
        this.adapter = adapter;
        this.button = button;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter != null && adapter.listener instanceof AdapterListenerImpl) {
            ((AdapterListenerImpl) adapter.listener).onScenarioButtonClick(position);
        }
    }
}
