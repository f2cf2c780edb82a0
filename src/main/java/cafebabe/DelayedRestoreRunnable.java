package cafebabe;

import com.huawei.smarthome.homepage.classify.ClassifyView;

/**
 * Restores the scale and position of the drag view once the drop has settled.
 */
public class DelayedRestoreRunnable implements Runnable {
    public final ClassifyView classifyView;

    public DelayedRestoreRunnable(ClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    @Override
    public void run() {
        ClassifyView.resetDragView(classifyView);
    }
}
