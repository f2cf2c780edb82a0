package cafebabe;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

/**
 * The drag settings of an adapter's rows, and the move of a dragged row in the adapter's data.
 */
public class TouchHelperConfig {
    public final BaseQuickAdapter<?, ?> adapter;

    public boolean dragEnabled;

    public boolean dragOnLongPressEnabled;

    public View.OnTouchListener toggleViewTouchListener;

    public View.OnLongClickListener toggleViewLongClickListener;

    /**
     * The touch helper that drags the rows, set by the page that enables dragging.
     */
    public ItemTouchHelper b;

    /**
     * The callback of that touch helper.
     */
    public ItemTouchHelper.Callback c;

    /**
     * Told of the drag of a row, set by the page that enables dragging.
     */
    public ItemDragListener f;

    public TouchHelperConfig(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (f != null) {
            f.onItemDragStart(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (f != null) {
            f.onItemDragEnd(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    /**
     * Moves the dragged row's item to the target's place; the items between shift by one.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return;
        }
        if (from < to) {
            Collections.rotate(adapter.getData().subList(from, to + 1), -1);
        } else {
            Collections.rotate(adapter.getData().subList(to, from + 1), 1);
        }
        adapter.notifyItemMoved(from, to);
        if (f != null) {
            f.onItemDragMoving(source, from, target, to);
        }
    }
}
