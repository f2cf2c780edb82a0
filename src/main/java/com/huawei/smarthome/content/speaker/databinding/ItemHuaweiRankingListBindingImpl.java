/*
 * Binds one ranking tile in a horizontal list. The cover is sized as a square from the screen
 * layout helper and loaded from the item's url and background picture. The album name is shown
 * with a fallback string and a color background, and the play count goes to an AlbumTimesView.
 * Start padding is set for the first tile and end padding for the last. Setters set bits 0x1
 * isLast, 0x2 isFirst, 0x4 rankingItem and 0x8 listener. invalidateAll sets 0x10, which every mask
 * in executeBindings includes, so a full refresh touches all views.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemHuaweiRankingListBindingImpl extends ItemHuaweiRankingListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all four slots are resolved during mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView mboundView3;

    public ItemHuaweiRankingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root ConstraintLayout, 1 cover, 2 name text, 3 AlbumTimesView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHuaweiRankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemHuaweiRankingLiteCover.setTag(null);
        this.itemHuaweiRankingLiteRankingName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with 0x10, which covers every block in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLast == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (BR.isFirst == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (BR.rankingItem == variableId) {
            setRankingItem((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            // isFirst uses bit 0x2, not 0x1, so only the start-padding block reruns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // isLast uses bit 0x1, which selects the end-padding block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setRankingItem(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo RankingItem) {
        this.mRankingItem = RankingItem;
        synchronized(this) {
            // rankingItem uses bit 0x4, which drives the image, label, background and play-count
            // updates.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rankingItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit a setter adds during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLast = mIsLast;
        boolean isLastBoolean0 = false;
        float androidxDatabindingViewDataBindingSafeUnboxIsLastAutoScreenColumnGetInstanceGetLayoutMarginAutoScreenColumnGetInstanceGetHorizontalItemMargin1636255948 = 0;
        java.lang.Boolean isFirst = mIsFirst;
        boolean isFirstBoolean1 = false;
        float androidxDatabindingViewDataBindingSafeUnboxIsFirstAutoScreenColumnGetInstanceGetLayoutMargin1059638982 = 0;
        com.huawei.smarthome.content.speaker.bean.ProgramInfo rankingItem = mRankingItem;
        int rankingItemTimes = 0;
        java.lang.String rankingItemBackgroundPicture = null;
        java.lang.String rankingItemUrl = null;
        java.lang.String rankingItemAlbumName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxComHuaweiSmarthomeContentSpeakerUtilsObjectUtilsIsEmptyRankingItemAlbumName1634617135 = false;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String itemHuaweiRankingLiteRankingNameAndroidStringEmptyItemHuaweiRankingLiteRankingNameGetResourcesGetString1194136452 = null;
        int rankingItemAlbumNameColor1527192128 = 0;

        // safeUnbox turns a null isLast into false. True gives end padding getLayoutMargin();
        // false or null gives getHorizontalItemMargin().
        if ((dirtyFlags & 0x11L) != 0) {
            // read isLast
            isLastBoolean0 = safeUnbox(isLast);
            if((dirtyFlags & 0x11L) != 0) {
                if(isLastBoolean0) {
                        // These branch bits change only the local copy.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read isLast ? AutoScreenColumn.getInstance().getLayoutMargin() : AutoScreenColumn.getInstance().getHorizontalItemMargin()
            androidxDatabindingViewDataBindingSafeUnboxIsLastAutoScreenColumnGetInstanceGetLayoutMarginAutoScreenColumnGetInstanceGetHorizontalItemMargin1636255948 = isLastBoolean0 ? com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getLayoutMargin() : com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalItemMargin();
        }
        // True gives start padding getLayoutMargin(); false or null gives 0.
        if ((dirtyFlags & 0x12L) != 0) {
            // read isFirst
            isFirstBoolean1 = safeUnbox(isFirst);
            if((dirtyFlags & 0x12L) != 0) {
                if(isFirstBoolean1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read isFirst ? AutoScreenColumn.getInstance().getLayoutMargin() : 0
            androidxDatabindingViewDataBindingSafeUnboxIsFirstAutoScreenColumnGetInstanceGetLayoutMargin1059638982 = isFirstBoolean1 ? com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getLayoutMargin() : 0;
        }
        // Runs for an item change or a full refresh. A null item leaves times at 0 and the three
        // strings null, and null is then passed to isEmpty.
        if ((dirtyFlags & 0x14L) != 0) {


            if (rankingItem != null) {
                // read rankingItem.times
                rankingItemTimes = rankingItem.getTimes();
                // read rankingItem.backgroundPicture
                rankingItemBackgroundPicture = rankingItem.getBackgroundPicture();
                // read rankingItem.url
                rankingItemUrl = rankingItem.getUrl();
                // read rankingItem.albumName
                rankingItemAlbumName = rankingItem.getAlbumName();
            }
            // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(rankingItem.albumName)
            androidxDatabindingViewDataBindingSafeUnboxComHuaweiSmarthomeContentSpeakerUtilsObjectUtilsIsEmptyRankingItemAlbumName1634617135 = com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(rankingItemAlbumName);
            if((dirtyFlags & 0x14L) != 0) {
                // The two bit pairs record the color choice and the text choice; they change only
                // the local copy.
                if(androidxDatabindingViewDataBindingSafeUnboxComHuaweiSmarthomeContentSpeakerUtilsObjectUtilsIsEmptyRankingItemAlbumName1634617135) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(androidxDatabindingViewDataBindingSafeUnboxComHuaweiSmarthomeContentSpeakerUtilsObjectUtilsIsEmptyRankingItemAlbumName1634617135) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(rankingItem.albumName) ? @color/main_current_speaker_info_back : @color/color_transparent
            rankingItemAlbumNameColor1527192128 = androidxDatabindingViewDataBindingSafeUnboxComHuaweiSmarthomeContentSpeakerUtilsObjectUtilsIsEmptyRankingItemAlbumName1634617135 ? getColorFromResource(itemHuaweiRankingLiteRankingName, R.color.main_current_speaker_info_back) : getColorFromResource(itemHuaweiRankingLiteRankingName, R.color.color_transparent);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // An empty album name shows the R.string.empty resource instead of the name.
            if(androidxDatabindingViewDataBindingSafeUnboxComHuaweiSmarthomeContentSpeakerUtilsObjectUtilsIsEmptyRankingItemAlbumName1634617135) {
                    // read @string/empty
                    itemHuaweiRankingLiteRankingNameAndroidStringEmptyItemHuaweiRankingLiteRankingNameGetResourcesGetString1194136452 = itemHuaweiRankingLiteRankingName.getResources().getString(R.string.empty);
            }
            else {
                    itemHuaweiRankingLiteRankingNameAndroidStringEmptyItemHuaweiRankingLiteRankingNameGetResourcesGetString1194136452 = rankingItemAlbumName;
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // Width and height both use getHorizontalScrollItemWidth(), giving a square cover. It
            // is recomputed only on a full refresh.
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutWidth(this.itemHuaweiRankingLiteCover, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalScrollItemWidth());
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutHeight(this.itemHuaweiRankingLiteCover, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalScrollItemWidth());
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both the url and the background picture are passed, with a zero radius.
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.itemHuaweiRankingLiteCover, rankingItemUrl, getDrawableFromResource(this.itemHuaweiRankingLiteCover, R.drawable.ic_placeholder), rankingItemBackgroundPicture, 0.0F);
            // The resolved color int becomes a ColorDrawable background on the name text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemHuaweiRankingLiteRankingName, androidx.databinding.adapters.Converters.convertColorToDrawable(rankingItemAlbumNameColor1527192128));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHuaweiRankingLiteRankingName, itemHuaweiRankingLiteRankingNameAndroidStringEmptyItemHuaweiRankingLiteRankingNameGetResourcesGetString1194136452);
            // A null item shows a count of 0.
            this.mboundView3.setTimes(rankingItemTimes);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 covers a listener change or a full refresh.
            this.mboundView0.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // For example, after only setIsFirst(true) the dirty value is 0x2, and only this block
            // and the one computing its value run.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsFirstAutoScreenColumnGetInstanceGetLayoutMargin1059638982);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The end padding is refreshed for an isLast change or a full refresh.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsLastAutoScreenColumnGetInstanceGetLayoutMarginAutoScreenColumnGetInstanceGetHorizontalItemMargin1636255948);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): isLast
        flag 1 (0x2L): isFirst
        flag 2 (0x4L): rankingItem
        flag 3 (0x8L): onItemClickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): isLast ? AutoScreenColumn.getInstance().getLayoutMargin() : AutoScreenColumn.getInstance().getHorizontalItemMargin()
        flag 6 (0x40L): isLast ? AutoScreenColumn.getInstance().getLayoutMargin() : AutoScreenColumn.getInstance().getHorizontalItemMargin()
        flag 7 (0x80L) - flag 10 (0x400L): com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(rankingItem.albumName) ? @color/main_current_speaker_info_back : @color/color_transparent, com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(rankingItem.albumName) ? @string/empty : rankingItem.albumName
        flag 11 (0x800L): isFirst ? AutoScreenColumn.getInstance().getLayoutMargin() : 0
        flag 12 (0x1000L): isFirst ? AutoScreenColumn.getInstance().getLayoutMargin() : 0
    flag mapping end*/
}
