/*
 * Each shortcut cell gets its own listener holding the adapter and that cell's shortcut, so a tap
 * runs exactly the scene bound to that cell.
 */
package cafebabe;

import android.view.View;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.homepage.widget.ScenarioShortcutView;

/**
 * Tap on a manual scene shortcut of the home page: runs the scene, unless the shortcuts are being
 * rearranged (dragging enabled).
 */
public class ScenarioItemClickListener implements View.OnClickListener {
    public final ScenarioShortcutView.ScenarioShortcutAdapter adapter;

    public final ScenarioShortcut shortcut;

    public final ScenarioShortcutView.ShortcutViewHolder holder;

    public ScenarioItemClickListener(ScenarioShortcutView.ScenarioShortcutAdapter adapter, ScenarioShortcut shortcut,
            ScenarioShortcutView.ShortcutViewHolder holder) {
        this.adapter = adapter;
        this.shortcut = shortcut;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A cell without a shortcut has nothing to run, so the tap does nothing.
        if (shortcut == null) {
            return;
        }
        // Drag mode is only checked when the adapter's listener is a ScenarioShortcutListener;
        // with any other listener, or none, the tap always runs the scene.
        if (adapter.shortcutListener instanceof ScenarioShortcutListener
            && ((ScenarioShortcutListener) adapter.shortcutListener).view.dragEnabled) {
            return;
        }
        HiScenario.INSTANCE.executeScenario(shortcut.getScenarioId());
    }
}
