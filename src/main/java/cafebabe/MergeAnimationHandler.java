package cafebabe;

import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

/**
 * What the classify view asks of the main card adapter while a dragged card merges into another:
 * the drag hooks plus the start, cancel and animation of a merge.
 */
public interface MergeAnimationHandler extends CardDragCallback {
    boolean onMergeStart(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition);

    void onMergeCancel(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition);

    /**
     * Where the dragged card goes when it merges into the target, or null when it cannot.
     */
    MergeInfo getMergeInfo(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition);

    void onMergeAnimationStart(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition,
            long duration);

    void onMergeAnimationEnd(SafeLayoutRecyclerView recyclerView, int selectedPosition, int targetPosition);
}
