/*
 * Maps data-binding layout ids and tags to bindings, and supplies four dependency mappers whose
 * own tables cover other modules. getDataBinder checks tagRequiredIds and either returns null, so
 * the framework can ask the collected dependencies, or throws when a layout that needs a tag meets
 * an untagged root view. getLayoutId reads the LayoutIds table and convertBrIdToString reads the
 * BrNames table. All three lookups use static tables shared by every instance.
 */
package com.huawei.smarthome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds layout ids whose root view must carry a tag. SparseIntArray.get returns 0 for an
     * absent key, so an id missing from this table counts as not needing a tag.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds fresh mapper instances; the capacity of 4 matches the four mappers
        // added below, kept in insertion order.
        ArrayList<DataBinderMapper> tempDeps = new ArrayList<>(4);
        tempDeps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        tempDeps.add(new com.chad.library.DataBinderMapperImpl());
        tempDeps.add(new com.huawei.hiscenario.core.DataBinderMapperImpl());
        tempDeps.add(new com.huawei.smarthome.content.speaker.DataBinderMapperImpl());
        return tempDeps;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns null when the layout needs no tag or the view already has one, so only a
        // positive entry paired with a null tag reaches the throw. For example, an absent layoutId
        // gives 0, which is at most 0, so the result is null.
        if (tagRequiredIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Follows the same rule as the single-view form but checks only the first view. A null or
        // empty array returns null before views[0] is read, so no index error can occur.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id not in the table, such as 59 or -1.
        return BrNames.brNames.get(id);
    }

    public static class LayoutIds {
        /**
         * Maps tags to layout ids for getLayoutId; a tag absent from it yields 0.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrNames {
        /**
         * Maps binding-resource ids to property names: 59 entries for ids 0 through 58, which the
         * capacity of 59 holds without growing. Id 0 is the _all entry. The order of the puts does
         * not matter because SparseArray keeps its keys sorted.
         */
        public static final SparseArray<String> brNames = new SparseArray<>(59);

        static {
            brNames.put(1, "Device");
            brNames.put(0, "_all");
            brNames.put(2, "albumInfo");
            brNames.put(3, "bindBean");
            brNames.put(4, "carouselImgUrl");
            brNames.put(5, "columnInfo");
            brNames.put(6, "contentInfo");
            brNames.put(7, "data");
            brNames.put(8, "duration");
            brNames.put(9, "dynamicText");
            brNames.put(10, "exampleCorpus");
            brNames.put(11, "executeStatus");
            brNames.put(12, "imageUrl");
            brNames.put(13, "isBigFont");
            brNames.put(14, "isDark");
            brNames.put(15, "isFirst");
            brNames.put(16, "isLast");
            brNames.put(17, "isRoundCover");
            brNames.put(18, "isShowArtistName");
            brNames.put(19, "isShowQuality");
            brNames.put(20, "isShowViewTimes");
            brNames.put(21, "isShowVip");
            brNames.put(22, "isShowtimes");
            brNames.put(23, "itemClick");
            brNames.put(24, "lastModifiedDate");
            brNames.put(25, "marginLeft");
            brNames.put(26, "marginRight");
            brNames.put(27, "mineCardLogo");
            brNames.put(28, "mineCardTitle");
            brNames.put(29, "mineCardToggle");
            brNames.put(30, "mineCardType");
            brNames.put(31, "musicItem");
            brNames.put(32, "name");
            brNames.put(33, "newCard");
            brNames.put(34, "onBindKugouClickListener");
            brNames.put(35, "onClickListener");
            brNames.put(36, "onCloseClickListener");
            brNames.put(37, "onItemClickListener");
            brNames.put(38, "playing");
            brNames.put(39, "position");
            brNames.put(40, "programInfos");
            brNames.put(41, "progress");
            brNames.put(42, "rankingItem");
            brNames.put(43, "rankingItem1");
            brNames.put(44, "record");
            brNames.put(45, "selected");
            brNames.put(46, "selectedBean");
            brNames.put(47, "showFlag");
            brNames.put(48, "simpleInfos");
            brNames.put(49, "skillUrl");
            brNames.put(50, "songInfo");
            brNames.put(51, "textStatus");
            brNames.put(52, "time");
            brNames.put(53, "title");
            brNames.put(54, "viewType");
            brNames.put(55, "vm");
            brNames.put(56, "zoneImageHeight");
            brNames.put(57, "zoneImageWidth");
            brNames.put(58, "zoneInfo");
        }
    }
}
