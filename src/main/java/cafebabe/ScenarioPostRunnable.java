package cafebabe;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.widget.ScenarioShortcutView;

/**
 * Run just after a scene shortcut starts being dragged: its slot in the grid shows the empty
 * frame while the floating copy follows the finger.
 */
public class ScenarioPostRunnable implements Runnable {
    public final ScenarioShortcutView shortcutView;

    public ScenarioPostRunnable(ScenarioShortcutView shortcutView) {
        this.shortcutView = shortcutView;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder holder = shortcutView.draggedHolder;
        if (shortcutView.dragging && holder instanceof ScenarioShortcutView.ShortcutViewHolder) {
            ScenarioShortcutView.ShortcutViewHolder.setItemVisibility(
                (ScenarioShortcutView.ShortcutViewHolder) holder, false);
        }
    }
}
