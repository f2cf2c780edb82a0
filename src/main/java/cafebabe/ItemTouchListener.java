package cafebabe;

/**
 * Receives the drag and swipe steps of a list item (from an ItemTouchHelper callback).
 */
public interface ItemTouchListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);

    void onItemDrop(int position);

    void onItemStateChanged(int position, int actionState);
}
