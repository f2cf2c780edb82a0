/*
 * Shows a list of program cover images, each in a plain ImageView built in code and loaded through
 * Picasso with rounded corners at a fixed square size. The program list is held only weakly, so
 * the caller must keep it alive; once it is collected the adapter reports zero rows. Each bind
 * starts a load whose target marks itself as the image view's tag. Results update the image view
 * and then go to an optional HiResLoadListener, which after a successful load also receives a
 * color derived from the bitmap's palette.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ImageLoader;
import cafebabe.PicassoImageTarget;
import cafebabe.PicassoRequestBuilder;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.HiResItemViewHolder;
import com.huawei.smarthome.content.speaker.mvvm.list.tools.HiResColor;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.RoundCornerTransform;
import com.huawei.smarthome.content.speaker.utils.Utils;

import com.squareup.picasso.Picasso;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Hires 图片卡片
 *
 */
public class HiResRecyclerAdapter extends RecyclerView.Adapter<HiResItemViewHolder> {
    public static final String TAG = HiResRecyclerAdapter.class.getSimpleName();

    /**
     * Weak reference to the caller's list: this adapter never keeps it alive, and every read must
     * handle a null result.
     */
    public final WeakReference<List<ProgramInfo>> mListRef;

    public final Context mContext;

    /**
     * Optional callback; while null, loads still update the image views, but nobody is told and no
     * palette color is computed.
     */
    public HiResLoadListener mHiResLoadListener;

    public HiResRecyclerAdapter(Context context, List<ProgramInfo> list) {
        super();
        mContext = context;
        mListRef = new WeakReference<>(list);
    }

    /**
     * Passes a finished bitmap to the listener, then computes a color from it asynchronously with
     * Palette and reports that in a second callback. Both steps are skipped when no listener is
     * set, so the palette work only runs when someone listens.
     */
    private void onBitmapLoaded(HiResItemViewHolder viewHolder, final int position, Bitmap bitmap) {
        if (mHiResLoadListener != null) {
            mHiResLoadListener.onBitmapLoaded(viewHolder, position, bitmap);

            Palette.from(bitmap).generate(palette -> {
                // Three-element array for hue, saturation and lightness, passed to
                // Utils.getColorByPalette and kept in the resulting HiResColor together with the
                // icon color.
                float[] outHsl = new float[3];
                int iconColor = Utils.getColorByPalette(palette, outHsl);
                HiResColor hiResColor = new HiResColor(iconColor, outHsl);
                // mHiResLoadListener is read again here rather than captured, so the color goes to
                // whatever listener is set when generation finishes.
                mHiResLoadListener.onColorCalculated(viewHolder, position, hiResColor);
            });
        }
    }

    @Override
    public int getItemCount() {
        List<ProgramInfo> list = mListRef.get();
        // Zero both for an empty list and for one that has already been collected.
        return list != null ? list.size() : 0;
    }

    public void setHiResLoadListener(HiResLoadListener hiResLoadListener) {
        mHiResLoadListener = hiResLoadListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final HiResItemViewHolder holder, final int position) {
        // A null here means the list was collected; the holder is left showing what it had before.
        List<ProgramInfo> list = mListRef.get();
        if (list == null) {
            Log.warn(TAG, "program info list is null");
            return;
        }

        ProgramInfo programInfo = list.get(position);
        if (programInfo == null) {
            Log.warn(TAG, "program info is null");
            return;
        }

        // The target is kept as the holder's image view tag, so a recycled holder ignores results
        // that belong to its earlier position.
        Picasso picasso = ImageLoader.picassoInstance != null ? ImageLoader.picassoInstance : ImageLoader.picasso;
        // Prefers ImageLoader.picassoInstance and falls back to ImageLoader.picasso; if neither is
        // set, nothing is loaded and the holder keeps its previous image.
        if (picasso == null) {
            Log.warn(TAG, "image loader is not init");
            return;
        }
        ImageView imageView = holder.getImageView();
        // Placeholder and error use the same drawable; the corner radius is the radius_8
        // dimension, converted to pixels for the current screen density.
        PicassoRequestBuilder options = picasso.load(programInfo.getUrl())
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .transform(new RoundCornerTransform(
                mContext.getResources().getDimensionPixelSize(R.dimen.radius_8)));

        // Width and height are both set to this value, so the decoded bitmap is square; the float
        // is truncated, e.g. 320.7 becomes 320.
        int maxImageSize = (int) AutoScreenColumn.getInstance().getHiResMaxImageSize();

        options.resize(maxImageSize, maxImageSize)
            .into(new PicassoImageTarget() {
                {
                    // Runs in the instance initializer, before into() is called, so even a result
                    // delivered at once already finds this target as the tag.
                    imageView.setTag(this);
                }

                @Override
                public void onBitmapFailed(Exception exc, Drawable errorDrawable) {
                    // Identity comparison, not equals: only this exact target instance may change
                    // the view.
                    if (imageView.getTag() != this) {
                        return;
                    }
                    imageView.setImageDrawable(errorDrawable);
                    Log.info(TAG, "onLoadFailed: " + position);
                    if (mHiResLoadListener != null) {
                        // The exception is not passed on; listeners always receive null for it.
                        mHiResLoadListener.onBitmapFailed(holder, position, null, errorDrawable);
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeholder) {
                    // Runs without the tag check, so the placeholder is shown whenever Picasso
                    // signals the start of a load.
                    imageView.setImageDrawable(placeholder);
                    Log.info(TAG, "onLoadStarted: " + position);
                    if (mHiResLoadListener != null) {
                        mHiResLoadListener.onPrepareLoad(holder, position, placeholder);
                    }
                }

                @Override
                public void onBitmapLoaded(Bitmap resource, Picasso.LoadedFrom loadedFrom) {
                    if (imageView.getTag() != this) {
                        return;
                    }
                    imageView.setImageBitmap(resource);
                    Log.info(TAG, "onResourceReady: " + position);
                    // Qualified with the adapter instance because the target's own onBitmapLoaded
                    // would otherwise shadow the adapter's private method.
                    HiResRecyclerAdapter.this.onBitmapLoaded(holder, position, resource);
                }
            });
    }

    @NonNull
    @Override
    public HiResItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders wrap a bare ImageView with no layout inflation; FIT_XY stretches the image to
        // fill the view without keeping its aspect ratio.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new HiResItemViewHolder(imageView);
    }

    /**
     * Callbacks for each step of an image load, each carrying the holder and the adapter position
     * of the bind that started the load.
     */
    public interface HiResLoadListener {
        void onBitmapLoaded(HiResItemViewHolder holder, int position, Bitmap resource);

        void onColorCalculated(HiResItemViewHolder holder, int position, HiResColor hiResColor);

        void onPrepareLoad(HiResItemViewHolder viewHolder, int position, Drawable placeholder);

        void onBitmapFailed(HiResItemViewHolder holder, int position, Exception ex, Drawable errorDrawable);
    }
}
