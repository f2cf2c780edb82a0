/*
 * Binds a categorization-zone item. The carousel URL loads into the cover image with a banner
 * placeholder, the listener goes on the root LinearLayout, and the first and last flags set the
 * start and end padding of that layout from the shared AutoScreenColumn instance. Each setter
 * stores its value, ORs a bit under the object lock, notifies and requests a rebind: 1 is the URL,
 * 2 first, 4 last and 8 the listener, while 16 means invalidate all. executeBindings takes and
 * clears the flags, then updates each view only if its bit or 16 is present.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;
import com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;

public class ItemCategorizationZoneBindingImpl extends ItemCategorizationZoneBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    public ItemCategorizationZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemCategorizationZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // All bits stay set until invalidateAll replaces them with 16 below.
        this.mDirtyFlags = -1;
        this.itemCategorizationZoneCover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask tested in executeBindings (17, 18, 20, 24 and 16 itself),
            // so it forces a full bind that includes the cover size.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id not declared in this layout, and true once the matching setter
        // has run.
        if (BR.carouselImgUrl == variableId) {
            setCarouselImgUrl((String) variable);
        } else if (BR.isFirst == variableId) {
            setIsFirst((Boolean) variable);
        } else if (BR.isLast == variableId) {
            setIsLast((Boolean) variable);
        } else if (BR.onItemClickListener != variableId) {
            return false;
        } else {
            setOnItemClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setCarouselImgUrl(@Nullable String CarouselImgUrl) {
        this.mCarouselImgUrl = CarouselImgUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.carouselImgUrl);
        super.requestRebind();
    }

    @Override
    public void setIsFirst(@Nullable Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }

    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        float floatIsFirstMarginStartIsLastInstanceDoGetLayoutMarginIsLastInstanceGetHorizontalItemMargin2;
        // Copies and clears the flags under the lock, so a setter that runs during the bind
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String carouselImgUrl = this.mCarouselImgUrl;
        Boolean isFirst = this.mIsFirst;
        Boolean isLast = this.mIsLast;
        View.OnClickListener onItemClickListener = this.mOnItemClickListener;
        float marginStart = 0.0f;
        // 18 is isFirst (2) or invalidate-all (16). A null isFirst unboxes to false, which leaves
        // marginStart at 0.
        if ((dirtyFlags & 18) != 0) {
            boolean isFirstIsLast = ViewDataBinding.safeUnbox(isFirst);
            if ((dirtyFlags & 18) != 0) {
                if (isFirstIsLast) {
                    // Bits 32, 64, 128 and 256 are set only in this local copy and are not tested
                    // later.
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if (isFirstIsLast) {
                marginStart = AutoScreenColumn.getInstance().getLayoutMargin();
            }
        }
        float marginEnd = 0.0f;
        if ((dirtyFlags & 20) != 0) {
            boolean isLastIsLast = ViewDataBinding.safeUnbox(isLast);
            if ((dirtyFlags & 20) != 0) {
                if (isLastIsLast) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Example: a middle item, with isFirst and isLast both false, gets start padding 0 and
            // end padding getHorizontalItemMargin. The first item starts with getLayoutMargin, and
            // the last item ends with it.
            if (isLastIsLast) {
                floatIsFirstMarginStartIsLastInstanceDoGetLayoutMarginIsLastInstanceGetHorizontalItemMargin2 = AutoScreenColumn.getInstance().getLayoutMargin();
            } else {
                floatIsFirstMarginStartIsLastInstanceDoGetLayoutMarginIsLastInstanceGetHorizontalItemMargin2 = AutoScreenColumn.getInstance().getHorizontalItemMargin();
            }
            marginEnd = floatIsFirstMarginStartIsLastInstanceDoGetLayoutMarginIsLastInstanceGetHorizontalItemMargin2;
        }
        // 24 is the listener bit (8) or invalidate-all (16).
        long dirtyFlags2 = dirtyFlags & 24;
        // The cover size has no input bit and is read only from AutoScreenColumn. It is therefore
        // applied only on a full bind (16), never when a single setter runs.
        if ((dirtyFlags & 16) != 0) {
            PropertyBindingAdapter.setLayoutWidth(this.itemCategorizationZoneCover, AutoScreenColumn.getInstance().getHorizontalScrollItemWidthCommand());
            PropertyBindingAdapter.setLayoutHeight(this.itemCategorizationZoneCover, AutoScreenColumn.getInstance().getHorizontalScrollItemHeightCommand());
        }
        if ((17 & dirtyFlags) != 0) {
            ImageView imageView = this.itemCategorizationZoneCover;
            // 17 is the URL bit (1) or invalidate-all (16); a null URL is passed through with the
            // banner placeholder.
            ImageLoadAdapter.loadImageFromNet(imageView, carouselImgUrl, ViewDataBinding.getDrawableFromResource(imageView, R.drawable.banner_placeholder), 0.0f);
        }
        if (dirtyFlags2 != 0) {
            this.mboundView0.setOnClickListener(onItemClickListener);
        }
        if ((18 & dirtyFlags) != 0) {
            // Both values are applied as padding on the root layout, not as margins.
            ViewBindingAdapter.setPaddingStart(this.mboundView0, marginStart);
        }
        if ((20 & dirtyFlags) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, marginEnd);
        }
    }
}
