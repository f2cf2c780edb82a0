package cafebabe;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A long press on a row of a draggable list starts dragging that row with the list's touch
 * helper (when dragging is on).
 */
public class DragLongClickListener implements View.OnLongClickListener {
    public final TouchHelperConfig config;

    public DragLongClickListener(TouchHelperConfig config) {
        this.config = config;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!config.dragEnabled || config.b == null || view == null) {
            return false;
        }
        // The row is the list's direct child that holds the pressed view.
        View row = view;
        ViewParent parent = view.getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        RecyclerView.ViewHolder holder = parent instanceof RecyclerView ? ((RecyclerView) parent).getChildViewHolder(row) : null;
        if (holder == null) {
            return false;
        }
        config.b.startDrag(holder);
        return true;
    }
}
