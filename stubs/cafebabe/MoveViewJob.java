// Stand-in for MPAndroidChart's MoveViewJob (the first commit folds the library into cafebabe; not
// served as a jar): only what this app calls.
package cafebabe;

import android.view.View;

import java.util.ArrayDeque;

/**
 * Scrolls a chart so that the value (xValue, yValue) sits at the top-left of its content area;
 * posted on the chart, and back in the pool once run.
 */
public class MoveViewJob implements Runnable {
    public static final Pool pool = new Pool();

    public ImageMatrixHelper mViewPortHandler;

    public float xValue;

    public float yValue;

    public Transformer mTrans;

    public View view;

    @Override
    public void run() {
        float[] point = {xValue, yValue};
        mTrans.pointValuesToPixel(point);
        mViewPortHandler.applyTranslation(point, view);
        pool.recycle(this);
    }

    /**
     * Reuses jobs that have run.
     */
    public static final class Pool {
        private final ArrayDeque<MoveViewJob> free = new ArrayDeque<>();

        public synchronized MoveViewJob get() {
            MoveViewJob job = free.poll();
            return job == null ? new MoveViewJob() : job;
        }

        public synchronized void recycle(MoveViewJob job) {
            job.view = null;
            job.mTrans = null;
            job.mViewPortHandler = null;
            free.push(job);
        }
    }
}
