/*
 * Shows a swipeable pager of local images and videos, loading each page's picture off the main
 * thread. LocalViewPagerAdapter reuses four inflated page views, tags each image view with its
 * position and starts a ThumbnailLoadTask. That task decodes a downsampled image or a video
 * thumbnail in the background and, back on the main thread, installs it only if the view is still
 * tagged with the same position. Loaded image views get the pager as their moving listener, and
 * while a move is in progress the pager stops intercepting touches so pages do not swipe. The
 * adapter's pager field must be set before pages are created.
 */
package com.huawei.smarthome.local.feedback.ui.filechoose.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.Logger2;
import cafebabe.StringUtils2;

import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class AlbumViewPager extends ViewPager implements MatrixImageView.OnMovingListener {
    public static final String TAG = AlbumViewPager.class.getSimpleName();
    /**
     * Set by startDrag and cleared by stopDrag; while true, onInterceptTouchEvent returns false so
     * the child image view keeps the gesture.
     */
    public boolean pagingLocked = false;
    /**
     * Held here so each loaded page's image view can be given the same tap listener in
     * ThumbnailLoadTask.onPostExecute.
     */
    public MatrixImageView.OnSingleTapListener onSingleTapListener;

    public AlbumViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the touch stream with the child, so a gesture that started moving
        // an image never turns into a page swipe.
        return !this.pagingLocked && super.onInterceptTouchEvent(motionEvent);
    }

    public MatrixImageView.OnSingleTapListener getOnSingleTapListener() {
        return this.onSingleTapListener;
    }

    public void setOnSingleTapListener(MatrixImageView.OnSingleTapListener listener) {
        this.onSingleTapListener = listener;
    }

    @Override
    public void startDrag() {
        this.pagingLocked = true;
    }

    @Override
    public void stopDrag() {
        this.pagingLocked = false;
    }

    /**
     * Carries the page position the bitmap was decoded for, so the result can be matched against
     * the image view's position tag when it arrives.
     */
    public static class PageBitmapDrawable extends BitmapDrawable {
        public int position;

        public PageBitmapDrawable(Resources resources, Bitmap bitmap, int pagePosition) {
            super(resources, bitmap);
            this.position = pagePosition;
        }
    }

    /**
     * Loads one page's picture in the background; callers fill item and the weak references before
     * executing with the page position. The weak references let the views, adapter and context be
     * collected while the task runs, in which case the result is dropped.
     */
    public static class ThumbnailLoadTask extends AsyncTask<Integer, Void, PageBitmapDrawable> {
        public WeakReference<LocalViewPagerAdapter> adapter;
        public WeakReference<MatrixImageView> imageView;
        public WeakReference<View> loadingView;
        public int position;
        public LocalImageHelper.LocalImageItem item;
        public WeakReference<Context> context;
        public WeakReference<ImageView> videoPlayIcon;

        public ThumbnailLoadTask(Context context) {
            this.context = new WeakReference<>(context);
        }

        @Override
        public PageBitmapDrawable doInBackground(Integer[] nums) {
            Bitmap videoThumbnail;
            if (nums != null && nums.length > 0) {
                this.position = nums[0];
            }
            Context context2 = this.context.get();
            if (context2 == null) {
                return null;
            }
            String imagePath = this.item.path;
            // A missing file yields null, which onPostExecute handles by only hiding the loading
            // view.
            if (!StringUtils2.isFileExist(imagePath)) {
                Logger2.warn(true, AlbumViewPager.TAG, new Object[]{"file is not exist"});
                return null;
            } else if (this.item.fileType == LocalImageHelper.FileType.FILE_TYPE_VIDEO) {
                File file = new File(this.item.path);
                try {
                    videoThumbnail = ThumbnailUtils.createVideoThumbnail(file.getCanonicalPath(), 2);
                } catch (IOException unused) {
                    Logger2.error(true, AlbumViewPager.TAG, new Object[]{"create video thumbnail: IOException"});
                    return null;
                }
                // Video thumbnails are not downsampled; only the still-image branch computes
                // inSampleSize.
                return new PageBitmapDrawable(context2.getResources(), videoThumbnail, this.position);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions into outWidth and outHeight without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                BitmapFactory.decodeFile(imagePath, options);
                // Estimated at 4 bytes per pixel and compared to 4194304 bytes (4 MiB). Example:
                // 4000 x 3000 gives 48,000,000 bytes, so the ratio 11.44 rounds up to 12.
                long byteCount = ((long) options.outWidth) * ((long) options.outHeight) * 4;
                if (byteCount > 4194304) {
                    int ceil = (int) Math.ceil(((double) byteCount) / 4194304.0d);
                    // Round the ratio up to the next power of two
                    if ((ceil - 1 & ceil) != 0) {
                        // The OR-shifts copy the top set bit into every lower bit; in the example
                        // 12 (1100) becomes 15 (1111).
                        int i = ceil | (ceil >> 1);
                        int i2 = i | (i >> 2);
                        int i3 = i2 | (i2 >> 4);
                        int i4 = i3 | (i3 >> 8);
                        ceil = i4 | (i4 >> 16);
                    }
                    // The square root of the byte ratio, rounded up to a power of two, is the
                    // per-side scale, floored at 2.
                    // Example: 15 gives 4, 31 gives 8, 4 gives 2 (1 -> 2 via max).
                    options.inSampleSize = Math.max(2, Integer.highestOneBit((int) Math.ceil(Math.sqrt(ceil)) * 2 - 1));
                }
                // The second pass decodes the pixels at the chosen sample size; decodeFile returns
                // null for a file it cannot decode, giving a drawable with no bitmap.
                options.inJustDecodeBounds = false;
                return new PageBitmapDrawable(context2.getResources(), BitmapFactory.decodeFile(imagePath, options), this.position);
            }
        }

        /**
         * Runs on the main thread. Results are dropped if the activity is finishing or destroyed,
         * or if the image view, loading view or adapter has been collected.
         */
        public void onPostExecute(PageBitmapDrawable pageBitmapDrawable) {
            PageBitmapDrawable bitmap = pageBitmapDrawable;
            Context context2 = this.context.get();
            if (context2 != null) {
                if (context2 instanceof Activity) {
                    Activity activity = (Activity) context2;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                MatrixImageView matrixImageView = this.imageView.get();
                View view = this.loadingView.get();
                LocalViewPagerAdapter localViewPagerAdapter = this.adapter.get();
                if (matrixImageView == null || view == null || localViewPagerAdapter == null) {
                    return;
                }
                // The tag is the position instantiateItem last gave this view; a match means the
                // view still shows the loaded page, so its old bitmap is recycled before being
                // replaced.
                boolean isCurrentPage = bitmap != null && matrixImageView.getTag() instanceof Integer && bitmap.position == ((Integer) matrixImageView.getTag()).intValue();
                BitmapDrawable bitmapDrawable = isCurrentPage && matrixImageView.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) matrixImageView.getDrawable() : null;
                if (bitmapDrawable != null) {
                    Bitmap bitmap2 = bitmapDrawable.getBitmap();
                    if (bitmap2 != null && !bitmap2.isRecycled()) {
                        bitmap2.recycle();
                    }
                    matrixImageView.setImageDrawable(null);
                }
                // A null result only hides the loading view (8 is View.GONE), leaving the image
                // view empty.
                if (bitmap == null || !(bitmap instanceof PageBitmapDrawable)) {
                    view.setVisibility(8);
                } else if (!(matrixImageView.getTag() == null || !(matrixImageView.getTag() instanceof Integer) || bitmap.position != ((Integer) matrixImageView.getTag()).intValue()) && (matrixImageView.getTag() instanceof Integer) && bitmap.position == ((Integer) matrixImageView.getTag()).intValue()) {
                    // Only show the result if the view still belongs to the loaded position
                    matrixImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    matrixImageView.setImageDrawable(bitmap);
                    view.setVisibility(8);
                    // Connects the image view to the pager so its moves lock paging and its taps
                    // reach the pager's listener.
                    matrixImageView.setOnMovingListener(localViewPagerAdapter.pager);
                    matrixImageView.setOnSingleTapListener(localViewPagerAdapter.pager.getOnSingleTapListener());
                    matrixImageView.setVisibility(0);
                    matrixImageView.getParent().bringChildToFront(matrixImageView);
                    ImageView imageView = this.videoPlayIcon.get();
                    if (imageView != null) {
                        // The play icon is shown only for video items and hidden otherwise.
                        if (this.item.fileType == LocalImageHelper.FileType.FILE_TYPE_VIDEO) {
                            imageView.setVisibility(0);
                            imageView.bringToFront();
                            return;
                        }
                        imageView.setVisibility(8);
                    }
                } else if (bitmap.getBitmap() != null) {
                    bitmap.getBitmap().recycle();
                }
            }
        }
    }

    /**
     * Feeds the pager from a list of local items, cycling four shared page views by position.
     */
    public static class LocalViewPagerAdapter extends PagerAdapter {
        public AlbumViewPager pager;
        /**
         * Four reusable page views; position % 4 picks the slot, so positions 1 and 5 share a
         * view.
         */
        public View[] itemViews = new View[4];
        public List<LocalImageHelper.LocalImageItem> items;

        public LocalViewPagerAdapter(List<LocalImageHelper.LocalImageItem> imageItems) {
            this.items = imageItems;
        }

        @Override
        public int getItemPosition(Object obj) {
            // POSITION_NONE, so notifyDataSetChanged makes the pager re-create every page.
            return -2;
        }

        @Override
        public int getCount() {
            List<LocalImageHelper.LocalImageItem> imageItems = this.items;
            if (imageItems != null) {
                return imageItems.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            AlbumViewPager albumViewPager = this.pager;
            if (albumViewPager == null) {
                // Without a pager there is no context to inflate with, so the first slot is
                // returned as it stands, possibly null.
                return this.itemViews[0];
            }
            // Item views are recycled across positions
            int slot = position % 4;
            if (viewGroup == null || slot >= this.itemViews.length) {
                return new View(this.pager.getContext());
            }
            if (this.itemViews[slot] == null) {
                View inflate = ViewGroup.inflate(albumViewPager.getContext(), R.layout.item_album_pager_local, null);
                this.itemViews[slot] = inflate;
            }
            View view = this.itemViews[slot];
            // destroyItem never detaches pages, so removing before adding keeps a reused view from
            // being added to the same parent twice.
            viewGroup.removeView(view);
            viewGroup.addView(view);
            MatrixImageView matrixImageView = (MatrixImageView) view.findViewById(R.id.image);
            // ThumbnailLoadTask compares against this tag to discard results meant for an earlier
            // position of this reused view.
            matrixImageView.setTag(Integer.valueOf(position));
            BitmapDrawable bitmapDrawable = matrixImageView.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) matrixImageView.getDrawable() : null;
            // Any bitmap left from the previous position is recycled now, before the new load
            // starts.
            if (bitmapDrawable != null) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (!(bitmap == null || bitmap.isRecycled())) {
                    bitmap.recycle();
                }
                matrixImageView.setImageDrawable(null);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.item_iv_video_play_icon);
            imageView.setVisibility(8);
            List<LocalImageHelper.LocalImageItem> list = this.items;
            // Out-of-range positions or null items leave the page blank, with no load started.
            if (list == null || position < 0 || position >= list.size()) {
                return view;
            }
            LocalImageHelper.LocalImageItem localImageItem = this.items.get(position);
            if (localImageItem == null) {
                return view;
            }
            View findViewById = view.findViewById(R.id.loading_view);
            findViewById.setVisibility(0);
            findViewById.bringToFront();
            ThumbnailLoadTask thumbnailLoadTask = new ThumbnailLoadTask(this.pager.getContext());
            thumbnailLoadTask.imageView = new WeakReference<>(matrixImageView);
            thumbnailLoadTask.item = localImageItem;
            thumbnailLoadTask.adapter = new WeakReference<>(this);
            thumbnailLoadTask.videoPlayIcon = new WeakReference<>(imageView);
            thumbnailLoadTask.loadingView = new WeakReference<>(findViewById);
            // The thread-pool executor lets neighbouring pages load in parallel rather than one
            // after another.
            thumbnailLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Integer.valueOf(position));
            return view;
        }
    }
}
