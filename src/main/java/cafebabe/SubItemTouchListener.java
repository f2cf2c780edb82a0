package cafebabe;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.classify.ClassifyView;

/**
 * Touches on a page of the group dialog: they go to the dialog's gesture detector, and once a
 * card is picked up the page gives the touches to the drag.
 */
public class SubItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final ClassifyView classifyView;

    public SubItemTouchListener(ClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        classifyView.subGestureDetector.onTouchEvent(event);
        return classifyView.dragViewAttached;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        ClassifyView.handleTouchEvent(classifyView, event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
