/*
 * Implements the shortcut listener of ScenarioShortcutView and holds the view given at
 * construction.
 */
package cafebabe;

import com.huawei.smarthome.homepage.widget.ScenarioShortcutView;

public class ScenarioShortcutListener implements ScenarioShortcutView.ShortcutListener {
    public final ScenarioShortcutView view;

    public ScenarioShortcutListener(ScenarioShortcutView view) {
        this.view = view;
    }
}
