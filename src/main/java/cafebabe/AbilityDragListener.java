package cafebabe;

import com.huawei.smarthome.hag.view.HagDragGridView;

/**
 * The drag listener of one service grid of the ability pages: it tells the grid which grid manager
 * it belongs to and its index there, so a long press opens the page's add/remove popup and a drop
 * moves the ability between the grids.
 */
public class AbilityDragListener implements HagDragGridView.DragListener {
    public final AbilityGridManager gridManager;

    public final int dragGridIndex;

    public final HagDragGridView dragGridView;

    public AbilityDragListener(AbilityGridManager gridManager, int dragGridIndex, HagDragGridView dragGridView) {
        this.gridManager = gridManager;
        this.dragGridIndex = dragGridIndex;
        this.dragGridView = dragGridView;
    }
}
