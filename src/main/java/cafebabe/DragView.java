package cafebabe;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The floating copy of a card that follows the finger while the card is dragged. It takes the
 * size of the card it copies.
 */
public class DragView extends RelativeLayout {
    public int dragWidth;

    public int dragHeight;

    public DragView(Context context) {
        super(context);
    }

    public void setSize(int width, int height) {
        dragWidth = width;
        dragHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dragWidth > 0 && dragHeight > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(dragWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dragHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
