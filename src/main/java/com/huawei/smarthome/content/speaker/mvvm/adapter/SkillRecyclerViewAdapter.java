/*
 * Binds a list of skill beans to rows of a RecyclerView, each showing a title, a description, a
 * 40dp icon, a chevron and a clickable row layout. onBindViewHolder picks the look by bean type:
 * recommend entries hide both rank widgets, while recent and hot entries share
 * handleRecentHotView, which adds a rank badge based on the row position. updateData only swaps
 * the list reference, and nothing here calls a notify method, so the caller has to trigger the
 * refresh. The click listener is read when a click happens, so it can be set before or after
 * binding.
 */
package com.huawei.smarthome.content.speaker.mvvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ImageLoader;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.HotBean;
import com.huawei.smarthome.content.speaker.bean.IDataBean;
import com.huawei.smarthome.content.speaker.bean.RecentBean;
import com.huawei.smarthome.content.speaker.bean.RecommendBean;
import com.huawei.smarthome.content.speaker.mvvm.event.OnItemClickListener;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.Utils;

import java.util.List;

/**
 * Adapter for the skill list
 */
public class SkillRecyclerViewAdapter extends RecyclerView.Adapter<SkillRecyclerViewAdapter.SkillHolder> {
    /**
     * logTypeTag
     */
    public static final String TAG = SkillRecyclerViewAdapter.class.getSimpleName();

    /**
     * icon size 40dp
     */
    public static final int LAYOUT_SIZE = 40;

    /**
     * 16dp
     */
    public static final int MARGIN_START_END = 16;

    /**
     * 12dp
     */
    public static final int MARGIN_START_END_NORMAL = 12;

    /**
     * rank 0
     */
    public static final int RANK_ST = 0;

    /**
     * rank 1
     */
    public static final int RANK_NT = 1;

    /**
     * rank 2
     */
    public static final int RANK_RT = 2;

    /**
     * 0 dp
     */
    public static final int MINI_SIZE = 0;

    /**
     * mBeanDataList
     */
    public List<IDataBean> mBeanDataList;

    /**
     * itemClickListener
     */
    public OnItemClickListener mItemOnClickListener;

    /**
     * context
     */
    public Context mContext;

    /**
     * constructor
     *
     * @param context application context,maybe null
     */
    public SkillRecyclerViewAdapter(Context context) {
        // A null context falls back to the matched activity, because inflation and dp conversion
        // below both need a context.
        if (context == null) {
            Log.warn(TAG, "context may not be null, use main context");
            mContext = CommonLibUtil.getMatchedActivity();
        } else {
            mContext = context;
        }
    }

    @NonNull
    @Override
    public SkillHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_skill_item, parent, false);
        return new SkillHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, meaning updateData was never called or was given null, yields zero rows
        // rather than an exception.
        return mBeanDataList != null ? mBeanDataList.size() : 0;
    }

    /**
     * set selected view
     *
     * @param itemOnClickListener itemOnClickListener
     */
    public void setItemOnClickListener(OnItemClickListener itemOnClickListener) {
        // The lambda set in onBindViewHolder reads this field at click time, so replacing it takes
        // effect on rows already bound.
        mItemOnClickListener = itemOnClickListener;
    }

    /**
     * update data
     *
     * @param beanDataList beanDataList
     */
    public void updateData(List<IDataBean> beanDataList) {
        // The list is stored by reference, so later changes by the caller show up on the next
        // bind.
        mBeanDataList = beanDataList;
    }

    @Override
    public void onBindViewHolder(@NonNull SkillHolder holder, int position) {
        if (holder == null) {
            Log.warn(TAG, "skill holder is null");
            return;
        }
        // Out-of-range positions return early and leave the holder showing whatever it was last
        // bound with.
        if (position < 0 || mBeanDataList == null || position >= mBeanDataList.size()) {
            return;
        }
        IDataBean bean = mBeanDataList.get(position);
        if (bean instanceof RecommendBean.SkillsEntity) {
            RecommendBean.SkillsEntity skillsEntity = (RecommendBean.SkillsEntity) bean;
            holder.mContent.setText(skillsEntity.getDescription());
            ImageLoader.loadFit(holder.mImageView, skillsEntity.getIconUrl());
            holder.mTitle.setText(skillsEntity.getName());
            // Both rank widgets are hidden here because a recycled holder may still show a badge
            // from a recent or hot row.
            holder.mImgSkillSign.setVisibility(View.GONE);
            holder.mTvSkillSign.setVisibility(View.GONE);
            // The icon is 40dp square with a 12dp start margin and a 16dp end margin, unlike the
            // 12dp on both sides used for recent and hot rows.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dpToPx(mContext, LAYOUT_SIZE),
                    Utils.dpToPx(mContext, LAYOUT_SIZE));
            layoutParams.setMarginStart(Utils.dpToPx(mContext, MARGIN_START_END_NORMAL));
            layoutParams.setMarginEnd(Utils.dpToPx(mContext, MARGIN_START_END));
            holder.mImageView.setLayoutParams(layoutParams);
        } else if (bean instanceof RecentBean.SkillsEntity) {
            RecentBean.SkillsEntity recentBean = (RecentBean.SkillsEntity) bean;
            handleRecentHotView(holder, position, recentBean.getDescription(),
                    recentBean.getIconUrl(), recentBean.getName());
        } else if (bean instanceof HotBean.SkillsEntity) {
            HotBean.SkillsEntity hotBean = (HotBean.SkillsEntity) bean;
            handleRecentHotView(holder, position, hotBean.getDescription(),
                    hotBean.getIconUrl(), hotBean.getName());
        } else {
            // An unknown bean type leaves the text and icon untouched, but the chevron and the
            // click handler below are still set.
            Log.warn(TAG, "onBindViewHolder other");
        }
        holder.mRightImageView.setImageResource(R.drawable.right_picture_shape);
        // The lambda captures the position at bind time, and that value is what onItemClick
        // receives.
        holder.mSkillLayout.setOnClickListener(
                view -> {
                    if (mItemOnClickListener != null) {
                        mItemOnClickListener.onItemClick(view, position);
                    }
                });
    }

    private void handleRecentHotView(@NonNull SkillHolder holder, int position,
                                     String description, String iconUrl, String name) {
        holder.mContent.setText(description);
        // set the icon url as the request model
        ImageLoader.loadFit(holder.mImageView, iconUrl);
        holder.mTitle.setText(name);
        setRightDrawable(holder, position);
        // New params are built on every bind because a recycled holder may carry the margins of a
        // recommend row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                Utils.dpToPx(mContext, LAYOUT_SIZE), Utils.dpToPx(mContext, LAYOUT_SIZE));
        layoutParams.setMarginStart(Utils.dpToPx(mContext, MARGIN_START_END_NORMAL));
        layoutParams.setMarginEnd(Utils.dpToPx(mContext, MARGIN_START_END_NORMAL));
        holder.mImageView.setLayoutParams(layoutParams);
    }

    private void setRightDrawable(@NonNull SkillHolder holder, int position) {
        // Visibility is reset first because a recycled holder may hold the text badge from a later
        // row.
        holder.mImgSkillSign.setVisibility(View.VISIBLE);
        holder.mTvSkillSign.setVisibility(View.GONE);
        // Positions 0, 1 and 2 get the three rank images; any other position shows its number as
        // text instead.
        if (position == RANK_ST) {
            holder.mImgSkillSign.setImageResource(R.drawable.ic_rank_st);
        } else if (position == RANK_NT) {
            holder.mImgSkillSign.setImageResource(R.drawable.ic_rank_nd);
        } else if (position == RANK_RT) {
            holder.mImgSkillSign.setImageResource(R.drawable.ic_rank_rd);
        } else {
            holder.mImgSkillSign.setVisibility(View.GONE);
            holder.mTvSkillSign.setVisibility(View.VISIBLE);
            // The text is one-based, so position 3 shows "4".
            holder.mTvSkillSign.setText(String.valueOf(position + 1));
            // This warning is logged for every recent or hot row after the third.
            Log.warn(TAG, "onBindViewHolder not setting");
        }
    }

    /**
     * skill holder
     */
    public static class SkillHolder extends RecyclerView.ViewHolder {
        /**
         * left pic
         */
        public ImageView mImageView;

        /**
         * title
         */
        public TextView mTitle;

        /**
         * content
         */
        public TextView mContent;

        /**
         * rightImageView
         */
        public ImageView mRightImageView;

        /**
         * skillLayout
         */
        public LinearLayout mSkillLayout;

        /**
         * Recent or Hot right number picture show
         */
        public ImageView mImgSkillSign;

        /**
         * Recent or Hot right number text show for 4 or greater position
         */
        public TextView mTvSkillSign;

        /**
         * constructor
         *
         * @param itemView itemView
         */
        public SkillHolder(@NonNull View itemView) {
            // Each view is looked up once per holder, and the holder is reused on every later
            // bind.
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_skill_icon);
            mTitle = itemView.findViewById(R.id.txt_item_title);
            mContent = itemView.findViewById(R.id.txt_item_content);
            mRightImageView = itemView.findViewById(R.id.img_sign_tag);
            mSkillLayout = itemView.findViewById(R.id.ll_item_skill);
            mImgSkillSign = itemView.findViewById(R.id.img_skill_sign);
            mTvSkillSign = itemView.findViewById(R.id.tv_skill_sign);
        }
    }
}
