/*
 * Decides, for each RecyclerView position, whether a divider is drawn, how far the item is offset
 * and which background it gets, by looking up the dialog item at the same index in mDrawableItems.
 * Item classes are sorted once at construction into types that suppress dividers and image types
 * that take a wider offset. Backgrounds are assigned only when the list starts with a
 * checkbox-group or radio-title header, so the items between headers form visual groups.
 */
package com.huawei.hiscenario.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.bean.UICheckBoxGroup;
import com.huawei.wisescenario.dialog.smarthome.bean.UICheckBoxWithImg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDividerView;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlgItem;
import com.huawei.wisescenario.dialog.smarthome.bean.UIRadioBtnWithImg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIRadioBtnWithTittle;
import com.huawei.wisescenario.dialog.smarthome.bean.UITimePointView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackFillDividerItemDecor extends CustomDividerItemDecoration {

    public static final Logger LOG = LoggerFactory.getLogger(BackFillDividerItemDecor.class);
    /**
     * Dialog items in adapter order; every callback indexes this list with the view's position, so
     * it has to match the adapter's items one for one.
     */
    public List<UIDlgItem> mDrawableItems;
    /**
     * Item classes that suppress the divider when they sit at the current or the preceding
     * position.
     */
    public final Set<Class<? extends UIDlgItem>> noDividerTypes;
    /**
     * Image-bearing item classes that get a 56 dp offset; lookups use exact getClass matches, so
     * subclasses are not included in either set.
     */
    public final Set<Class<? extends UIDlgItem>> withImgTypes;

    public BackFillDividerItemDecor(Context context) {
        super(context);
        mDrawableItems = new ArrayList<>();
        noDividerTypes = new HashSet<>();
        withImgTypes = new HashSet<>();
        initItemType();
    }

    public void setDrawableItems(List<UIDlgItem> items) {
        mDrawableItems = items;
    }

    private void initItemType() {
        noDividerTypes.add(UIDividerView.class);
        noDividerTypes.add(UITimePointView.class);
        noDividerTypes.add(UICheckBoxGroup.class);
        noDividerTypes.add(UIRadioBtnWithTittle.class);
        withImgTypes.add(UIRadioBtnWithImg.class);
        withImgTypes.add(UICheckBoxWithImg.class);
    }

    @Override
    public int getItemOffset(int childViewPosition) {
        if (childViewPosition >= mDrawableItems.size()) {
            LOG.error("cannot find corresponding dlgItem to match the view of recyclerview.");
        } else {
            UIDlgItem uiDlgItem = mDrawableItems.get(childViewPosition);
            if (withImgTypes.contains(uiDlgItem.getClass())) {
                return ScenarioUtils.dpToPx(56.0F);
            }
        }
        return 0;
    }

    @Override
    public boolean shouldDrawDivider(int childViewPosition, View childView) {
        if (childViewPosition >= mDrawableItems.size()) {
            LOG.error("cannot find corresponding dlgItem to match the view of recyclerview.");
            return true;
        }
        UIDlgItem currentItem = mDrawableItems.get(childViewPosition);
        UIDlgItem prevItem = mDrawableItems.get(childViewPosition - 1);
        return !noDividerTypes.contains(currentItem.getClass()) && !noDividerTypes.contains(prevItem.getClass()) && currentItem.isVisible();
    }

    @Override
    public void onDrawItem(int currentItemPos, int itemCount, View currentItemView, RecyclerView recyclerView) {
        // Headers keep their own background, and nothing is changed at all unless item 0 is a
        // header.
        boolean shouldUpdateCurrentView = currentItemPos < itemCount
            && currentItemView != null
            && (mDrawableItems.get(0).getClass() == UICheckBoxGroup.class || mDrawableItems.get(0).getClass() == UIRadioBtnWithTittle.class)
            && mDrawableItems.get(currentItemPos).getClass() != UICheckBoxGroup.class && mDrawableItems.get(currentItemPos).getClass() != UIRadioBtnWithTittle.class;
         if(shouldUpdateCurrentView){
             if(currentItemPos-1>=0){
                 int drawableId = 0;
                 UIDlgItem prevItem = mDrawableItems.get(currentItemPos-1);
                 if (prevItem.getClass() == UICheckBoxGroup.class || prevItem.getClass() == UIRadioBtnWithTittle.class) {
                     if (isLastInGroup(currentItemPos, itemCount)) {
                         drawableId = R.drawable.hiscenario_recyclerview_bg;
                     } else {
                         drawableId = R.drawable.hiscenario_recyclerview_bg_top_radius;
                     }
                 } else {
                     if (isLastInGroup(currentItemPos, itemCount)) {
                         drawableId = R.drawable.hiscenario_recyclerview_bg_bottom_radius;
                     } else {
                         drawableId = R.drawable.hiscenario_recyclerview_bg_no_radius;
                     }
                 }
                 currentItemView.setBackgroundResource(drawableId);
             }
         }

    }

    /**
     * True when no item follows within adapterSize or the next item is a header, since a header
     * closes the current group.
     */
    public final boolean isLastInGroup(int childViewPosition, int adapterSize) {
        int nextIndex = childViewPosition + 1;
        return nextIndex >= adapterSize || mDrawableItems.get(nextIndex).getClass() == UICheckBoxGroup.class
            || mDrawableItems.get(nextIndex).getClass() == UIRadioBtnWithTittle.class;
    }

}
