/*
 * Supplies banner pages to a pager, each page stacking a base picture with character, text and
 * shadow overlay pictures. getView reuses a page view through its ViewHolder tag or inflates a new
 * one, clears every layer, then binds the data item at the index modulo the data size. A
 * "background" picture URL overrides the item's carousel URL for the base layer, and the overlays
 * become visible only when the base image loads. A click is forwarded to the listener when the
 * item has a direct URL. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged
 * rebuilds all pages.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.bean.BannerPictures;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播适配器，头部轮播的适配器
 */
public class BannerPageAdapter extends RecyclingPagerAdapter {
    public static final String TAG = BannerPageAdapter.class.getSimpleName();

    public static final int DEFAULT_VALUE = 0;

    /**
     * Replaced by reference in setDataList and may become null, which the count methods report as
     * 0.
     */
    public List<BannerBean.ContentSimpleInfosBean> mDataList = new ArrayList<>();

    // banner广告图的点击事件监听
    public OnPagerContentClickListener mListener = null;

    // banner广告图的默认初始化图片
    public int mDefaultBannerRes = R.drawable.banner_placeholder;

    public Drawable mDefaultDrawable;

    public LayoutInflater mLayoutInflater;

    /**
     * Horizontal padding of each page: item_margin6 on a pad in landscape, item_margin4 on a pad
     * in portrait, item_margin12 otherwise. It is fixed at construction and applied only to newly
     * inflated pages.
     */
    public int mPadding;

    // 上下文，接收外部传进来的
    public Context mContext;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public BannerPageAdapter(Context context) {
        super();
        // With a null context, mContext, the default drawable and the inflater stay null, and
        // setDataList and setDefaultBannerRes then do nothing.
        if (context == null) {
            Log.warn(TAG, "BannerPageAdapter context is null");
            return;
        }
        mContext = context;
        if (AutoScreenColumn.getInstance().isPad()) {
            if (AutoScreenColumn.getInstance().isScreenLandscape()) {
                mPadding = (int) ResUtil.getInstance().getDimension(R.dimen.item_margin6);
            } else {
                mPadding = (int) ResUtil.getInstance().getDimension(R.dimen.item_margin4);
            }
        } else {
            mPadding = (int) ResUtil.getInstance().getDimension(R.dimen.item_margin12);
        }
        // 获取drawable
        mDefaultDrawable = mContext.getResources().getDrawable(mDefaultBannerRes, null);

        // LayoutInflater 非线程安全类，必须在UI线程使用
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * An index past the list, a null item or a null adapter bean each leaves the base image on the
     * default resource and binds no click.
     */
    private void checkSetData(int index, ViewHolder holder) {
        final int position = index;
        if (holder == null || holder.mBaseImage == null) {
            return;
        }
        if (position >= mDataList.size()) {
            holder.mBaseImage.setImageResource(mDefaultBannerRes);
            return;
        }
        BannerBean.ContentSimpleInfosBean bannerBean = mDataList.get(position);
        if (bannerBean == null) {
            holder.mBaseImage.setImageResource(mDefaultBannerRes);
            return;
        }
        final BannerBean.ContentSimpleInfosBean.BannerAdapterBean bannerAdapterBean
                = bannerBean.getBannerAdapter();
        if (bannerAdapterBean == null) {
            holder.mBaseImage.setImageResource(mDefaultBannerRes);
            return;
        }

        showBannerPicture(bannerAdapterBean.getCarouselImgUrl(), bannerBean.getBannerPictures(), holder);

        if (holder.mBaseImage != null) {
            // The listener is read at click time, so setting it after binding still takes effect;
            // position is the data index after the modulo in getView.
            holder.mBaseImage.setOnClickListener(view -> {
                if (mListener != null) {
                    if (!ObjectUtils.isEmpty(bannerAdapterBean.getDirectUrl())) {
                        mListener.onImageClick(bannerAdapterBean, position);
                    }
                }
            });
        }
    }

    /**
     * The tag test makes the first matching picture of each overlay type win. A later picture of
     * the same type is skipped because the tag is set after loading, and resetImage clears the
     * tags before each bind.
     */
    private boolean isLoadImage(BannerPictures bannerPicture, BannerType type, AspectImageView imageView) {
        return TextUtils.equals(bannerPicture.getPictureType(), type.getValue())
                && (!ObjectUtils.isEmpty(bannerPicture.getPictureUrl())) && (ObjectUtils.isEmpty(imageView.getTag()));
    }

    private void loadImage(BannerPictures bannerPicture, AspectImageView imageView) {
        // Overlays load with no placeholder and no completion callback.
        ImageLoadAdapter.loadImageCallback(imageView, bannerPicture.getPictureUrl(), null, null);
    }

    /**
     * Clears leftover horizontal translation, drawables and tags so a recycled page shows nothing
     * of its previous item. The overlays stay hidden until the base load reports success.
     */
    private void resetImage(ViewHolder holder) {
        UiUtils.setViewTranslationX(holder.mOverTopImage, 0.0f);
        UiUtils.setViewTranslationX(holder.mFontImage, 0.0f);
        UiUtils.setViewTranslationX(holder.mShadowImage, 0.0f);
        holder.mOverTopImage.setVisibility(View.INVISIBLE);
        holder.mFontImage.setVisibility(View.INVISIBLE);
        holder.mShadowImage.setVisibility(View.INVISIBLE);
        holder.mBaseImage.setImageDrawable(null);
        holder.mOverTopImage.setImageDrawable(null);
        holder.mFontImage.setImageDrawable(null);
        holder.mShadowImage.setImageDrawable(null);
        holder.mBaseImage.setTag(null);
        holder.mOverTopImage.setTag(null);
        holder.mFontImage.setTag(null);
        holder.mShadowImage.setTag(null);
    }

    /**
     * If no base URL remains, the default image is shown and the overlays stay hidden even though
     * their loads may already have started.
     */
    private void showBannerPicture(String baseImgUrl, List<BannerPictures> bannerPictureList, ViewHolder holder) {
        String baseUrl = showOtherBannerPicture(bannerPictureList, holder, baseImgUrl);

        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "banner baseUrl is null");
            //如果服务器url为空，则使用预设图
            holder.mBaseImage.setImageResource(mDefaultBannerRes);
            return;
        }
        ImageLoadAdapter.loadImageCallback(holder.mBaseImage, baseUrl, mDefaultDrawable,
                isSuccess -> {
                    // A failed base load keeps the overlays invisible, so they never show over the
                    // placeholder.
                    int visibility = isSuccess ? View.VISIBLE : View.INVISIBLE;
                    holder.mOverTopImage.setVisibility(visibility);
                    holder.mFontImage.setVisibility(visibility);
                    holder.mShadowImage.setVisibility(visibility);
                });
    }

    /**
     * Example: the pictures [character a, character b, background x] load a into the over-top
     * layer, skip b, and return x as the base URL. For background pictures, the last non-empty URL
     * in the list wins over the carousel URL.
     */
    private String showOtherBannerPicture(List<BannerPictures> bannerPictureList, ViewHolder holder,
                                          String baseUrl) {
        String result = baseUrl;
        if (bannerPictureList == null || bannerPictureList.size() <= 0) {
            return result;
        }
        for (BannerPictures bannerPicture : bannerPictureList) {
            if (isLoadImage(bannerPicture, BannerType.CHARACTER, holder.mOverTopImage)) {
                loadImage(bannerPicture, holder.mOverTopImage);
                // The tag holds the picture's offset as text and also marks the layer as filled
                // for isLoadImage.
                holder.mOverTopImage.setTag(String.valueOf(bannerPicture.getOffset()));
            } else if (isLoadImage(bannerPicture, BannerType.TEXT, holder.mFontImage)) {
                loadImage(bannerPicture, holder.mFontImage);
                holder.mFontImage.setTag(String.valueOf(bannerPicture.getOffset()));
            } else if (isLoadImage(bannerPicture, BannerType.SHADOW, holder.mShadowImage)) {
                loadImage(bannerPicture, holder.mShadowImage);
                holder.mShadowImage.setTag(String.valueOf(bannerPicture.getOffset()));
            } else if (TextUtils.equals(bannerPicture.getPictureType(), BannerType.BACKGROUND.getValue())) {
                if (!ObjectUtils.isEmpty(bannerPicture.getPictureUrl())) {
                    result = bannerPicture.getPictureUrl();
                }
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return mDataList == null ? DEFAULT_VALUE : mDataList.size();
    }

    /**
     * 获取数据量
     *
     * @return 返回当前数据量
     */
    public int getDataCount() {
        return mDataList == null ? DEFAULT_VALUE : mDataList.size();
    }

    /**
     * 获取字段列表
     *
     * @return 获取到的字段列表
     */
    public List<BannerBean.ContentSimpleInfosBean> getDataList() {
        return mDataList;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        // A negative index is clamped to 0, so it binds the first item instead of failing in the
        // modulo.
        if (index < 0) {
            Log.warn(TAG, "getView index error");
            index = 0;
        }
        // Only a view whose tag is a ViewHolder is reused; anything else is replaced by a fresh
        // inflation.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            viewHolder = new ViewHolder();
            // 实际上是通过context的inflate实现，所以一定要在UI线程使用
            convertView = mLayoutInflater.inflate(R.layout.banner_child_page_layout, container, false);
            viewHolder.mMainLayout = convertView.findViewById(R.id.item_main_layout);
            viewHolder.mBaseImage = convertView.findViewById(R.id.base_image);
            viewHolder.mShadowImage = convertView.findViewById(R.id.shadow_image);
            viewHolder.mFontImage = convertView.findViewById(R.id.font_image);
            viewHolder.mOverTopImage = convertView.findViewById(R.id.over_top_image);
            viewHolder.mMainLayout.setPadding(mPadding, 0, mPadding, 0);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        resetImage(viewHolder);

        /*
         * 实现广告页之间的轮播切换，位置按数据量取模复用数据
         */
        if (getDataCount() != 0) {
            // Example: with 3 items, index 4 binds item 1. With an empty list the page stays blank
            // after the reset.
            checkSetData(index % getDataCount(), viewHolder);
        }
        return convertView;
    }

    /**
     * 设置数据源的方法
     * 说明：主要用于刷新数据源时切换数据源使用
     *
     * @param dataList 传入的界面显示所需的数据列表
     */
    public void setDataList(List<BannerBean.ContentSimpleInfosBean> dataList) {
        if (mContext == null) {
            Log.warn(TAG, "setDataList context is null");
            return;
        }
        // notifyDataSetChanged together with POSITION_NONE makes the pager recreate every page
        // from the new list.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 设置默认banner图片
     *
     * @param bannerRes 新的默认图片
     */
    public void setDefaultBannerRes(@DrawableRes int bannerRes) {
        if (mContext == null) {
            Log.warn(TAG, "setDefaultBannerRes context is null");
            return;
        }
        // Affects only pages bound after this call; pages already shown keep their old default.
        mDefaultBannerRes = bannerRes;

        // 获取drawable
        mDefaultDrawable = mContext.getResources().getDrawable(mDefaultBannerRes, null);
    }

    /**
     * 设置banner广告图的点击事件监听
     *
     * @param listener 外部传入的监听
     */
    public void setListener(OnPagerContentClickListener listener) {
        mListener = listener;
    }

    /**
     * 主要是用于刷新Adapter中数据的方法
     *
     * @return 表示某个位置的视图应该被销毁
     */
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and rebuild all pages on each data
        // change, not just changed positions.
        return POSITION_NONE;
    }

    public interface OnPagerContentClickListener {
        /**
         * 点击广告单元的回调
         *
         * @param bannerAdapterBean 广告单元
         * @param position 在数据列表中的位置
         */
        void onImageClick(BannerBean.ContentSimpleInfosBean.BannerAdapterBean bannerAdapterBean, int position);
    }

    public static class ViewHolder {
        public AspectImageView mBaseImage;

        public AspectImageView mOverTopImage;

        public AspectImageView mFontImage;

        public AspectImageView mShadowImage;

        public RelativeLayout mMainLayout;

        public AspectImageView getFontImage() {
            return mFontImage;
        }

        public AspectImageView getOverTopImage() {
            return mOverTopImage;
        }

        public AspectImageView getShadowImage() {
            return mShadowImage;
        }
    }

    /*
    banner轮播页视图的背景，人，透明字、阴影
     */
    public enum BannerType {
        /*
         * 背景
         */
        BACKGROUND("background"),
        /*
         * 人物
         */
        CHARACTER("character"),
        /*
         * 透明字
         */
        TEXT("text"),
        /*
         * 阴影
         */
        SHADOW("shadow");

        /**
         * Compared with each picture's type through TextUtils.equals, an exact, case-sensitive
         * match.
         */
        public String mValue;

        BannerType(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }
}
