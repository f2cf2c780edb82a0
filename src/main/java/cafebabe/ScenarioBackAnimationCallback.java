package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.widget.ScenarioShortcutView;

/**
 * End of the animation that brings a dragged scene shortcut back into the grid: the floating copy
 * is removed and the shortcut is shown again in its slot.
 */
public class ScenarioBackAnimationCallback extends AnimatorListenerAdapter {
    public final ScenarioShortcutView shortcutView;

    public ScenarioBackAnimationCallback(ScenarioShortcutView shortcutView) {
        this.shortcutView = shortcutView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        shortcutView.dragHelper.reset();
        RecyclerView.ViewHolder holder = shortcutView.draggedHolder;
        if (holder instanceof ScenarioShortcutView.ShortcutViewHolder) {
            ScenarioShortcutView.ShortcutViewHolder.setItemVisibility(
                (ScenarioShortcutView.ShortcutViewHolder) holder, true);
        }
        shortcutView.draggedHolder = null;
        shortcutView.invalidateViews();
    }
}
