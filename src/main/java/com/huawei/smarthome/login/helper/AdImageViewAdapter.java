/*
 * Supplies a ViewPager with one full-size image page per FirstScreenTable entry, loading each
 * picture from a local file through Picasso. instantiateItem builds and adds the page and returns
 * the view itself as the page key, which isViewFromObject matches by identity and destroyItem
 * removes. Only page 0 has side effects: once its load ends, with success or error, the tip view
 * becomes visible, and as soon as its request is queued the countdown helper starts.
 */
package com.huawei.smarthome.login.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cafebabe.AdvertisementManager;
import cafebabe.CountDownHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.ImageLoadCallback;
import cafebabe.Logger;
import cafebabe.PicassoRequestBuilder;

import com.huawei.smarthome.common.db.dbtable.devicetable.FirstScreenTable;
import com.huawei.smarthome.common.ui.imageview.MyImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 闪屏图片加载适配类
 *
 */
public class AdImageViewAdapter extends PagerAdapter {
    private static final String TAG = "AdImageViewAdapter";

    /**
     * The list is read live by getCount and instantiateItem; a null list gives zero pages.
     */
    public List<FirstScreenTable> items;
    public View.OnClickListener clickListener;
    public TextView tipView;
    public CountDownHelper loadListener;

    public AdImageViewAdapter(List<FirstScreenTable> items, View.OnClickListener listener, TextView tipView,
        CountDownHelper listener1) {
        this.items = items;
        this.clickListener = listener;
        this.tipView = tipView;
        this.loadListener = listener1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        if (container != null && item instanceof View) {
            container.removeView((View) item);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A position outside 0 to size-1, a null list or container, or a null entry yields no page
        // and a null key.
        if (items == null || container == null || position < 0 || position >= items.size()) {
            return null;
        }

        FirstScreenTable firstScreenTable = items.get(position);
        if (firstScreenTable == null) {
            return null;
        }

        String imageUrl = AdvertisementManager.resolveAdUrl(firstScreenTable.getPictureUrl());
        String finalImageUrl = "file://" + imageUrl;
        Context context = container.getContext();
        ImageView imageView;
        imageView = new MyImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // The picture link travels on the view as its tag, and the same click listener object is
        // set on every page.
        imageView.setTag(firstScreenTable.getPictureLink());
        imageView.setOnClickListener(clickListener);
        // The view is added before any loading, so a GIF entry or a failed request still leaves an
        // empty page in place.
        container.addView(imageView);
        // GIF files are only logged; for them neither the tip view nor the countdown is touched,
        // even on page 0.
        if (imageUrl != null && imageUrl.endsWith(".gif")) {
            Logger.warn(true, TAG, new Object[] {"unsupported gif picture "});
        } else {
            ImageLoadCallback callback = new ImageLoadCallback() {
                @Override
                public void onError(Exception error) {
                    if (position == 0 && tipView != null) {
                        tipView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess() {
                    if (position == 0 && tipView != null) {
                        tipView.setVisibility(View.VISIBLE);
                    }
                }
            };
            if (!DeviceImageLoader.picassoReady) {
                Logger.warn(true, "mo3", new Object[] {" picasso is not init!"});
                DeviceImageLoader.initPicasso();
            }
            try {
                PicassoRequestBuilder requestBuilder = Picasso.a().a(finalImageUrl);
                requestBuilder.config(Bitmap.Config.ARGB_8888);
                requestBuilder.transform(new DeviceImageLoader.ScreenFitTransformation(imageView, finalImageUrl));
                // The load is asynchronous; ARGB_8888 keeps full colour depth, and the
                // transformation is given the target view and URL.
                requestBuilder.into(imageView, callback);
            } catch (IllegalArgumentException e) {
                Logger.error(true, "mo3", new Object[] {"setImageResize--IllegalArgumentException"});
            }
            // The countdown starts right after the request is queued, without waiting for the
            // picture, and also when building the request threw.
            if (position == 0 && loadListener != null) {
                loadListener.startCountDown();
            }
        }
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
