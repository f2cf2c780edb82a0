package cafebabe;

import android.widget.AbsListView;

import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbumDetail;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * Starts image loading when the album grid stops scrolling and records the visible range at idle
 * and at touch start.
 */
public class AlbumScrollListener implements AbsListView.OnScrollListener {

    public final LocalAlbumDetail detail;

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public AlbumScrollListener(LocalAlbumDetail localAlbumDetail) {
        this.detail = localAlbumDetail;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (absListView == null) {
            return;
        }
        // State 0 is idle, 1 is touch scroll; fling and any other state are ignored.
        if (scrollState == 0) {
            // Scrolling stopped: load the images and remember the visible range
            this.detail.imageAdapter.visibleCount = absListView.getChildCount();
            AlbumImageAdapter adapter = this.detail.imageAdapter;
            List<LocalImageHelper.ImageItem> items = this.detail.items;
            if (items != null) {
                // Each idle replaces the adapter's load task, so the positions below go to the
                // newest task.
                AlbumImageAdapter.ImageLoadTask task = adapter.loadTask = new AlbumImageAdapter.ImageLoadTask(items);
                try {
                    task.executeOnExecutor(ThreadPoolUtil.getExecutor(), 0);
                } catch (RejectedExecutionException e) {
                    // A full executor queue only logs; the task is still stored and receives
                    // positions but never runs.
                    Logger.error(true, "ws4", "out of bound max pool queue");
                }
            }
            // Positions are set after submission, so the running task may read them before they
            // are assigned.
            int firstVisiblePosition = absListView.getFirstVisiblePosition();
            AlbumImageAdapter.ImageLoadTask firstTask = this.detail.imageAdapter.loadTask;
            if (firstTask != null) {
                firstTask.idleFirstPosition = firstVisiblePosition;
            }
            int lastVisiblePosition = absListView.getLastVisiblePosition();
            AlbumImageAdapter.ImageLoadTask lastTask = this.detail.imageAdapter.loadTask;
            if (lastTask != null) {
                lastTask.idleLastPosition = lastVisiblePosition;
            }
        } else if (scrollState == 1) {
            // Touch scrolling started: remember the visible range
            int firstVisiblePosition = absListView.getFirstVisiblePosition();
            AlbumImageAdapter.ImageLoadTask firstTask = this.detail.imageAdapter.loadTask;
            if (firstTask != null) {
                firstTask.touchFirstPosition = firstVisiblePosition;
            }
            int lastVisiblePosition = absListView.getLastVisiblePosition();
            AlbumImageAdapter.ImageLoadTask lastTask = this.detail.imageAdapter.loadTask;
            if (lastTask != null) {
                lastTask.touchLastPosition = lastVisiblePosition;
            }
        } else {
            String str = LocalAlbumDetail.TAG;
        }
    }
}
