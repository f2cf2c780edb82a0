package cafebabe;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.classify.ClassifyView;

/**
 * Touches on the main device list: they go to the main gesture detector (long press picks a card
 * up), and once a card is picked up the list gives the touches to the drag, as the group dialog's
 * pages do with SubItemTouchListener.
 */
public class MainItemTouchListener implements RecyclerView.OnItemTouchListener {
    private final ClassifyView classifyView;

    public MainItemTouchListener(ClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        classifyView.mainGestureDetector.onTouchEvent(event);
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
