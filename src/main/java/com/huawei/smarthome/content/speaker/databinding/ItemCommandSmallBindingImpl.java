/*
 * Implements the small command item binding by keeping one dirty bit per variable: 1 last flag, 2
 * cover item, 4 first flag, 8 name item, 16 click listener, and 32 as the invalidate-all bit.
 * Setters store the value, set their bit, report the change and request a rebind. executeBindings
 * then snapshots and clears the mask and recomputes only the outputs whose masks share a bit with
 * it. Those outputs are the end and start padding of the root, the cover URLs, the name text and
 * the root click listener. The cover's width and height, taken from AutoScreenColumn, are applied
 * only under bit 32.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;
import com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;

/**
 * ItemCommandSmallBinding
 */
public class ItemCommandSmallBindingImpl extends ItemCommandSmallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts fully set; the constructor's invalidateAll then reduces it to bit 32 alone.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * 构造函数
     *
     * @param bindingComponent 绑定内存
     * @param root rootView
     */
    public ItemCommandSmallBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 3 views are read back in the other constructor: root at index 0, cover at 1 and name
        // at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public ItemCommandSmallBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reacts to anything.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the tags mapBindings used to find the views.
        this.itemHuaweiCommandLiteCover.setTag(null);
        this.itemHuaweiCommandLiteName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, which is also the only thing that sets the cover size.
        this.invalidateAll();
    }

    /**
     * 是否有挂起绑定，关注rebind 机制，重绘机制
     *
     * @return 是否有挂起绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 使全部绑定失效，关注rebind 机制，重绘机制
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 by itself is enough because every mask in executeBindings contains it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare; a value of the wrong type fails at
        // its cast.
        boolean isApply = false;
        if (BR.isLast == variableId) {
            this.setIsLast((Boolean) variable);
            isApply = true;
        } else if (BR.rankingItem1 == variableId) {
            this.setRankingItem1((BannerBean.ContentSimpleInfosBean.BannerAdapterBean) variable);
            isApply = true;
        } else if (BR.isFirst == variableId) {
            this.setIsFirst((Boolean) variable);
            isApply = true;
        } else if (BR.rankingItem == variableId) {
            this.setRankingItem((BannerBean.ContentSimpleInfosBean) variable);
            isApply = true;
        } else if (BR.onItemClickListener == variableId) {
            this.setOnItemClickListener((View.OnClickListener) variable);
            isApply = true;
        }
        return isApply;
    }

    @Override
    public void setIsFirst(@Nullable Boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized (this) {
            // Bit 4 feeds mask 0x24 (4 | 32), which drives the start padding.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }

    @Override
    public void setIsLast(@Nullable Boolean isLast) {
        this.mIsLast = isLast;
        synchronized (this) {
            // Bit 1 feeds mask 0x21 (1 | 32), which drives the end padding.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        synchronized (this) {
            // Bit 0x10 feeds mask 0x30 (16 | 32), which sets the root click listener.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    public void setRankingItem(@Nullable BannerBean.ContentSimpleInfosBean rankingItem) {
        this.mRankingItem = rankingItem;
        synchronized (this) {
            // Bit 8 feeds mask 0x28 (8 | 32), which drives the name text.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.rankingItem);
        super.requestRebind();
    }

    @Override
    public void setRankingItem1(@Nullable BannerBean.ContentSimpleInfosBean.BannerAdapterBean rankingItem1) {
        this.mRankingItem1 = rankingItem1;
        synchronized (this) {
            // Bit 2 feeds mask 0x22 (2 | 32), which drives the cover image load.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rankingItem1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Boolean isLast = null;
        BannerBean.ContentSimpleInfosBean.BannerAdapterBean rankingItem1 = null;
        float paddingEnd = 0.0f;
        Boolean isFirst = null;
        BannerBean.ContentSimpleInfosBean rankingItem = null;
        View.OnClickListener onItemClickListener = null;
        synchronized (this) {
            // Reading and clearing the mask together under the lock means a setter running during
            // this pass leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        isLast = this.mIsLast;
        rankingItem1 = this.mRankingItem1;
        isFirst = this.mIsFirst;
        rankingItem = this.mRankingItem;
        onItemClickListener = this.mOnItemClickListener;

        if ((dirtyFlags & 0x21L) != 0) {
            // A null flag unboxes to false, so an item with no last flag is given the item-to-item
            // margin.
            boolean isLastSafeUnbox = ViewDataBinding.safeUnbox(isLast);
            if ((dirtyFlags & 0x21L) != 0) {
                if (isLastSafeUnbox) {
                    // Bits 0x80 and 0x40 record which branch was taken and lie above the six input
                    // bits.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (isLastSafeUnbox) {
                // The last item ends with the layout margin; any other item ends with the
                // horizontal item margin, which sets the gap to its neighbour.
                paddingEnd = AutoScreenColumn.getInstance().getLayoutMargin();
            } else {
                paddingEnd = AutoScreenColumn.getInstance().getHorizontalItemMargin();
            }
        }
        String directUrl = null;
        String carouselImgUrl = null;
        if ((dirtyFlags & 0x22L) != 0) {
            if (rankingItem1 != null) {
                // Both URLs stay null when the cover item is null, and the image loader is still
                // called with them.
                carouselImgUrl = rankingItem1.getCarouselImgUrl();
                directUrl = rankingItem1.getDirectUrl();
            }
        }
        float paddingStart = 0.0f;
        if ((dirtyFlags & 0x24L) != 0) {
            boolean isFirstSafeUnbox = ViewDataBinding.safeUnbox(isFirst);
            if ((dirtyFlags & 0x24L) != 0) {
                if (isFirstSafeUnbox) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // A true first flag gives the layout margin at the start; every other item, including
            // one whose flag is null, starts at 0.
            if (isFirstSafeUnbox) {
                paddingStart = AutoScreenColumn.getInstance().getLayoutMargin();
            } else {
                paddingStart = 0.0f;
            }
        }
        String rankingItemBcontentBeanContentName = null;
        if ((dirtyFlags & 0x28L) != 0) {
            if (rankingItem != null) {
                // A null name item leaves the text null, so the name view is set to null.
                rankingItemBcontentBeanContentName = rankingItem.getContentName();
            }
        }

        // These sizes come only from AutoScreenColumn and not from any variable, so they are set
        // on a full invalidation only.
        if ((dirtyFlags & 0x20L) != 0) {
            PropertyBindingAdapter.setLayoutWidth(this.itemHuaweiCommandLiteCover, AutoScreenColumn.getInstance()
                    .getHorizontalScrollItemWidthCommand());
            PropertyBindingAdapter.setLayoutHeight(this.itemHuaweiCommandLiteCover, AutoScreenColumn.getInstance()
                    .getHorizontalScrollItemHeightCommand());
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The arguments are passed in the order loadImageFromNet declares, with null as its
            // third argument and 0.0f as its fifth.
            ImageLoadAdapter.loadImageFromNet(this.itemHuaweiCommandLiteCover, directUrl, null, carouselImgUrl, 0.0f);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.itemHuaweiCommandLiteName, rankingItemBcontentBeanContentName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null listener is passed on as well, which sets the root's click listener to null.
            this.mboundView0.setOnClickListener(onItemClickListener);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // Start padding is applied separately from end padding, so a change to one flag
            // updates only its own side.
            ViewBindingAdapter.setPaddingStart(this.mboundView0, paddingStart);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, paddingEnd);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
