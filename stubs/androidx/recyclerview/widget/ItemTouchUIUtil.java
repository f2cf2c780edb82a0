// Stand-in for AndroidX ItemTouchUIUtil (not served as a jar): how ItemTouchHelper draws a held item.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.View;

public interface ItemTouchUIUtil {
    void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
        boolean isCurrentlyActive);

    void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
        boolean isCurrentlyActive);

    void clearView(View view);

    void onSelected(View view);
}
