package cafebabe;

import android.view.View;

/**
 * One step of a drag: the dragged card and the card it is over, with their adapter positions.
 */
public class DragMoveInfo {
    public View selectedView;

    public View targetView;

    public int selectedPosition;

    public int targetPosition;
}
