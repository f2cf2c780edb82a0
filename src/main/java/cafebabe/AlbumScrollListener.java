package cafebabe;

import android.view.View;
import android.widget.AbsListView;

import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbumDetail;

import java.util.List;

/**
 * When the album grid stops scrolling, has the page's thumbnail loader show the thumbnails of the
 * rows now visible (from its cache, or loaded in the background).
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
        // Only the idle state (0) loads; touch scroll and fling are ignored.
        if (absListView == null || scrollState != 0) {
            return;
        }
        ThumbnailLoader loader = detail.imageAdapter;
        List<LocalImageHelper.LocalImageItem> items = detail.items;
        if (loader == null || items == null) {
            return;
        }
        int firstVisiblePosition = absListView.getFirstVisiblePosition();
        for (int i = 0; i < absListView.getChildCount(); i++) {
            View child = absListView.getChildAt(i);
            Object tag = child == null ? null : child.getTag();
            if (tag instanceof LocalAlbumDetail.ImageAdapter.ViewHolder) {
                loader.loadThumbnail(items, firstVisiblePosition + i,
                    ((LocalAlbumDetail.ImageAdapter.ViewHolder) tag).thumbnail);
            }
        }
    }
}
