package cafebabe;

import com.huawei.smarthome.homepage.classify.ClassifyView;

/**
 * Ends the recovery that ClassifyView marks in progress for the length of its recover animation.
 */
public class DelayedRecoverRunnable implements Runnable {
    public final ClassifyView classifyView;

    public DelayedRecoverRunnable(ClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    @Override
    public void run() {
        classifyView.recovering = false;
    }
}
