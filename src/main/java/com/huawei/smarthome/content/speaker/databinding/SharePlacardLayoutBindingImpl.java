/*
 * Themes the share placard screen from one Boolean, isDark. executeBindings picks dark or light
 * colors and a back icon from resources. It applies them to the back button, the title, the bottom
 * bar, the main background and four bottom labels. setIsDark records bit 0x1 and invalidateAll
 * records bit 0x2; both fall inside the single 0x3 mask, so any pass with pending flags reapplies
 * the whole theme. The constructor captures 14 views and ends with invalidateAll, so the first
 * pass gives light colors while isDark is still null.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class SharePlacardLayoutBindingImpl extends SharePlacardLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 are found by id. Slots 0 to 7 come from the tagged views, with the root at
        // 0.
        sViewsWithIds.put(R.id.top_bar_layout, 8);
        sViewsWithIds.put(R.id.send_wechat_friend, 9);
        sViewsWithIds.put(R.id.send_wechat_moments, 10);
        sViewsWithIds.put(R.id.save_local, 11);
        sViewsWithIds.put(R.id.edit_lyric, 12);
        sViewsWithIds.put(R.id.center_layout, 13);
    }
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;

    public SharePlacardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public SharePlacardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the superclass parameters: backBtn 1, bottomLayout 3,
        // centerLayout 13, editLyric 12, mainLayout 0, saveLocal 11, the two send rows 9 and 10,
        // titleShare 2, topBarLayout 8.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                );
        // Tags are cleared on the views that receive bound values.
        this.backBtn.setTag(null);
        this.bottomLayout.setTag(null);
        this.mainLayout.setTag(null);
        // The superclass has no fields for these four labels, so they are held here to receive
        // text colors.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleShare.setTag(null);
        setRootTag(root);
        // Runs before isDark can be set, so the first pass resolves the light resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is harmless here, because every nonzero flag reaches
                // the same single branch.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isDark is the only id accepted; any other id returns false and changes nothing.
        if (BR.isDark == variableId) {
            // A value that is not a Boolean throws ClassCastException.
            setIsDark((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDark(@Nullable Boolean IsDark) {
        this.mIsDark = IsDark;
        synchronized(this) {
            // For example, flags 0x2 left by invalidateAll become 0x3. Both bits pass the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.huawei.smarthome.content.speaker.BR.isDark);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps bits set by a concurrent setIsDark for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDark = mIsDark;
        // These defaults are never applied: when no flag is set, neither block runs.
        int isDarkBottomLayoutAndroidColorShareBottomWhiteAndroidColorForceDarkShareBottom = 0;
        android.graphics.drawable.Drawable isDarkBackBtnAndroidDrawableJsResImgPublicIcPublicBackWhiteAndroidDrawableIcPublicBackBlack = null;
        int isDarkTitleShareAndroidColorMainCurrentSpeakerNameAndroidColorForceTitleColor = 0;
        int isDarkMainLayoutAndroidColorMainBackgroundAndroidColorForceDarkBackground = 0;
        int isDarkMboundView4AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText = 0;
        int isDarkMboundView5AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText = 0;
        int isDarkMboundView6AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText = 0;
        int isDarkMboundView7AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText = 0;

        // The only bits are 0x1 and 0x2, so any pass with pending flags reaches this block.
        if ((dirtyFlags & 0x3L) != 0) {
                    // a null isDark counts as false
                    boolean safeUnboxIsDark = safeUnbox(isDark);

                    // Each color is resolved through the view that will show it. True picks the
                    // force_dark resources and false the light ones. For example, isDark true
                    // gives bottomLayout force_dark_share_bottom, while null or false gives
                    // share_bottom_white.
                    isDarkBottomLayoutAndroidColorShareBottomWhiteAndroidColorForceDarkShareBottom = ((safeUnboxIsDark) ? (getColorFromResource(bottomLayout, R.color.force_dark_share_bottom)) : (getColorFromResource(bottomLayout, R.color.share_bottom_white)));
                    isDarkMainLayoutAndroidColorMainBackgroundAndroidColorForceDarkBackground = ((safeUnboxIsDark) ? (getColorFromResource(mainLayout, R.color.force_dark_background)) : (getColorFromResource(mainLayout, R.color.main_background)));
                    isDarkMboundView4AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText = ((safeUnboxIsDark) ? (getColorFromResource(mboundView4, R.color.force_dark_share_bottom_text)) : (getColorFromResource(mboundView4, R.color.share_bottom_text)));
                    isDarkMboundView5AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText = ((safeUnboxIsDark) ? (getColorFromResource(mboundView5, R.color.force_dark_share_bottom_text)) : (getColorFromResource(mboundView5, R.color.share_bottom_text)));
                    isDarkMboundView6AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText = ((safeUnboxIsDark) ? (getColorFromResource(mboundView6, R.color.force_dark_share_bottom_text)) : (getColorFromResource(mboundView6, R.color.share_bottom_text)));
                    isDarkMboundView7AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText = ((safeUnboxIsDark) ? (getColorFromResource(mboundView7, R.color.force_dark_share_bottom_text)) : (getColorFromResource(mboundView7, R.color.share_bottom_text)));
                    isDarkTitleShareAndroidColorMainCurrentSpeakerNameAndroidColorForceTitleColor = ((safeUnboxIsDark) ? (getColorFromResource(titleShare, R.color.force_title_color)) : (getColorFromResource(titleShare, R.color.main_current_speaker_name)));
                    // The back icon switches the same way: white when dark, black otherwise.
                    isDarkBackBtnAndroidDrawableJsResImgPublicIcPublicBackWhiteAndroidDrawableIcPublicBackBlack = ((safeUnboxIsDark) ? (getDrawableFromResource(backBtn, R.drawable.js_res_img_public_ic_public_back_white)) : (getDrawableFromResource(backBtn, R.drawable.ic_public_back_black)));
        }
        // Same mask as the compute block, so values are applied only after being computed in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backBtn, isDarkBackBtnAndroidDrawableJsResImgPublicIcPublicBackWhiteAndroidDrawableIcPublicBackBlack);
            // setBackground takes a Drawable, so each color is wrapped before it is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(isDarkBottomLayoutAndroidColorShareBottomWhiteAndroidColorForceDarkShareBottom));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mainLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(isDarkMainLayoutAndroidColorMainBackgroundAndroidColorForceDarkBackground));
            // All four labels use one pair of color resources, but each resolves it through its
            // own view.
            this.mboundView4.setTextColor(isDarkMboundView4AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText);
            this.mboundView5.setTextColor(isDarkMboundView5AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText);
            this.mboundView6.setTextColor(isDarkMboundView6AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText);
            this.mboundView7.setTextColor(isDarkMboundView7AndroidColorShareBottomTextAndroidColorForceDarkShareBottomText);
            // The title has its own pair: force_title_color when dark, main_current_speaker_name
            // otherwise.
            this.titleShare.setTextColor(isDarkTitleShareAndroidColorMainCurrentSpeakerNameAndroidColorForceTitleColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDark
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
