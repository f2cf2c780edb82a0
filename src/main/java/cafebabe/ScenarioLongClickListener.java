/*
 * Decides whether a long press on a scenario shortcut is consumed, based on whether the view
 * reached through the adapter's listener has dragging enabled.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.widget.ScenarioShortcutView;

public class ScenarioLongClickListener implements View.OnLongClickListener {
    public final ScenarioShortcutView.ScenarioShortcutAdapter adapter;

    public ScenarioLongClickListener(ScenarioShortcutView.ScenarioShortcutAdapter scenarioShortcutAdapter) {
        this.adapter = scenarioShortcutAdapter;
    }

    /**
     * Returns false, which leaves the long press unconsumed for other handling, only when the
     * listener is a ScenarioShortcutListener whose view allows dragging. In every other case it
     * returns true and consumes the press.
     */
    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // The adapter reaches its view through its ScenarioShortcutListener, as in its own bind.
        return !(this.adapter.shortcutListener instanceof ScenarioShortcutListener
            && ((ScenarioShortcutListener) this.adapter.shortcutListener).view.dragEnabled);
    }
}
