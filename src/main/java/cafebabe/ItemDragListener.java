package cafebabe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a dragged list row starts moving, passes over another row and is dropped.
 */
public interface ItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
