/*
 * Resolves data-binding objects for this module's layouts: given a layout resource id and an
 * inflated root view, it picks the matching generated binding class and constructs it. The
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense index from 1 to
 * 35, which selects a switch case, and the view's tag must then equal that layout's expected tag
 * string or the call throws. LayoutTagLookup supplies the reverse direction, from tag string to
 * resource id, and BrIdLookup turns numeric binding-variable ids back into their names. All three
 * tables are static, filled once in static initializers, and the methods here only read them.
 * collectDependencies names two further library mappers alongside this one.
 */
package com.huawei.hiscenario.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.databinding.HiscenarioAuthorScenarioDetailBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioAuthroThemeDetailBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDialogGeneralRecordBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardBannerBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardCoolPlayBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardFullAgeingBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardFullBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardHalfColorAgeingBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardHalfColorBigPadBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardHalfColorBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardHalfPicBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardRecommendedBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardViewBigBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardViewBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryListCardBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryPadRankItemBigBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryPadRankItemBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryPadRankViewBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankItemBiggerBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankItemBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankViewBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoverySecondpageListCardBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioMineCardAutoBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioMineCardManualBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioMusiclightItemLightBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioMusiclightItemLightgroupBigBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioMusiclightItemLightgroupBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioMusiclightItemModeBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioThemeCardViewBindingImpl;
import com.huawei.hiscenario.core.databinding.HiscenarioThemeDetailRankViewBindingImpl;
import com.huawei.hiscenario.core.databinding.ItemDialogRecordHeaderBindingImpl;
import com.huawei.hiscenario.core.databinding.ItemDialogRecordItemBindingImpl;
import com.huawei.hiscenario.core.databinding.ItemRecordBottomBindingImpl;
import com.huawei.hiscenario.core.databinding.ItemRecordRookieBindingImpl;
import com.huawei.hiscenario.core.databinding.ItemRecordVeteranBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids and layout tags to their generated data bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Resource id to case index for getDataBinder. SparseIntArray.get answers 0 for a missing key,
     * so index 0 is never assigned and both getDataBinder overloads treat a value of 0 or below as
     * "not one of these layouts". The constructor argument 35 is only an initial capacity and
     * matches the number of entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

    static {
        // Indices run from 1 to 35 in the alphabetical order of the layout names. Each index must
        // equal the switch case that builds that layout's binding, and each layout also needs a
        // LayoutTagLookup entry. All three must stay in step, or a layout resolves to the wrong
        // binding or to none.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_author_scenario_detail, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_authro_theme_detail, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_dialog_general_record, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_banner, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_cool_play, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_full, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_full_ageing, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_half_color, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_half_color_ageing, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_half_color_big_pad, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_half_pic, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_recommended, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_view, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_card_view_big, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_list_card, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_pad_rank_item, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_pad_rank_item_big, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_pad_rank_view, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_rank_item, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_rank_item_bigger, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_rank_view, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_discovery_secondpage_list_card, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_mine_card_auto, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_mine_card_manual, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_musiclight_item_light, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_musiclight_item_lightgroup, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_musiclight_item_lightgroup_big, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_musiclight_item_mode, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_theme_card_view, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hiscenario_theme_detail_rank_view, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_record_header, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_record_item, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_bottom, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_rookie, 34);
        // This is the highest index. getDataBinder has exactly cases 1 through 35, one for each
        // entry in this table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_veteran, 35);
    }

    /**
     * Returns the mappers of two libraries; the data-binding runtime combines these with this one,
     * so layouts and binding ids owned by those libraries can also be resolved.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, sized for the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps a binding-variable id back to its name through BrIdLookup. Ids outside 0 to 20 give
     * null, since SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrIdLookup.sKeys.get(id);
    }

    /**
     * Builds the binding for a single-root layout. It translates the resource id, returns null for
     * ids this mapper does not own, requires a non-null tag, then requires the tag to be exactly
     * the one expected for that layout. For example, R.layout.hiscenario_mine_card_auto maps to
     * 23, and only a root tagged "layout/hiscenario_mine_card_auto_0" yields a
     * HiscenarioMineCardAutoBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id absent from the table comes back as 0 here.
        int localizedId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown id is not an error: null signals that this mapper does not handle the layout.
        if (localizedId <= 0) {
            return null;
        }
        // The tag is read once, before the switch, so a missing tag fails the same way for every
        // layout.
        Object tag = view.getTag();
        if (tag == null) {
            // The id is already known to be one of these layouts at this point, so a tagless view
            // throws instead of returning null.
            throw new RuntimeException("view must have a tag");
        }
        // No case falls through: each one either returns a new binding or throws. The comparison
        // is equals on a String literal, so a tag of another type, or one from a different layout,
        // always reaches the throw.
        switch(localizedId) {
            case 1:{
                // The "_0" suffix is part of the expected tag; a tag such as
                // "layout/hiscenario_author_scenario_detail" without it does not match and throws.
                if ("layout/hiscenario_author_scenario_detail_0".equals(tag)) {
                    return new HiscenarioAuthorScenarioDetailBindingImpl(bindingComponent, view);
                }
                // The message names the layout whose tag was expected and appends the received
                // tag, so a mismatch shows both sides in the exception text.
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_author_scenario_detail is invalid. Received: ", tag));
            }
            case 2:{
                if ("layout/hiscenario_authro_theme_detail_0".equals(tag)) {
                    return new HiscenarioAuthroThemeDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_authro_theme_detail is invalid. Received: ", tag));
            }
            case 3:{
                if ("layout/hiscenario_dialog_general_record_0".equals(tag)) {
                    return new HiscenarioDialogGeneralRecordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_dialog_general_record is invalid. Received: ", tag));
            }
            case 4:{
                if ("layout/hiscenario_discovery_card_banner_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_banner is invalid. Received: ", tag));
            }
            case 5:{
                if ("layout/hiscenario_discovery_card_cool_play_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardCoolPlayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_cool_play is invalid. Received: ", tag));
            }
            case 6:{
                if ("layout/hiscenario_discovery_card_full_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardFullBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_full is invalid. Received: ", tag));
            }
            case 7:{
                if ("layout/hiscenario_discovery_card_full_ageing_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardFullAgeingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_full_ageing is invalid. Received: ", tag));
            }
            // Matching is exact, so "layout/hiscenario_discovery_card_half_color_ageing_0" does
            // not satisfy this case even though it begins with the same name; it only matches case
            // 9.
            case 8:{
                if ("layout/hiscenario_discovery_card_half_color_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardHalfColorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_half_color is invalid. Received: ", tag));
            }
            case 9:{
                if ("layout/hiscenario_discovery_card_half_color_ageing_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardHalfColorAgeingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_half_color_ageing is invalid. Received: ", tag));
            }
            case 10:{
                if ("layout/hiscenario_discovery_card_half_color_big_pad_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardHalfColorBigPadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_half_color_big_pad is invalid. Received: ", tag));
            }
            case 11:{
                if ("layout/hiscenario_discovery_card_half_pic_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardHalfPicBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_half_pic is invalid. Received: ", tag));
            }
            case 12:{
                if ("layout/hiscenario_discovery_card_recommended_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardRecommendedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_recommended is invalid. Received: ", tag));
            }
            case 13:{
                if ("layout/hiscenario_discovery_card_view_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_view is invalid. Received: ", tag));
            }
            case 14:{
                if ("layout/hiscenario_discovery_card_view_big_0".equals(tag)) {
                    return new HiscenarioDiscoveryCardViewBigBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_card_view_big is invalid. Received: ", tag));
            }
            // Each binding constructor receives the caller's bindingComponent unchanged, together
            // with the tagged root view.
            case 15:{
                if ("layout/hiscenario_discovery_list_card_0".equals(tag)) {
                    return new HiscenarioDiscoveryListCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_list_card is invalid. Received: ", tag));
            }
            case 16:{
                if ("layout/hiscenario_discovery_pad_rank_item_0".equals(tag)) {
                    return new HiscenarioDiscoveryPadRankItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_pad_rank_item is invalid. Received: ", tag));
            }
            case 17:{
                if ("layout/hiscenario_discovery_pad_rank_item_big_0".equals(tag)) {
                    return new HiscenarioDiscoveryPadRankItemBigBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_pad_rank_item_big is invalid. Received: ", tag));
            }
            case 18:{
                if ("layout/hiscenario_discovery_pad_rank_view_0".equals(tag)) {
                    return new HiscenarioDiscoveryPadRankViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_pad_rank_view is invalid. Received: ", tag));
            }
            case 19:{
                if ("layout/hiscenario_discovery_rank_item_0".equals(tag)) {
                    return new HiscenarioDiscoveryRankItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_rank_item is invalid. Received: ", tag));
            }
            case 20:{
                if ("layout/hiscenario_discovery_rank_item_bigger_0".equals(tag)) {
                    return new HiscenarioDiscoveryRankItemBiggerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_rank_item_bigger is invalid. Received: ", tag));
            }
            case 21:{
                if ("layout/hiscenario_discovery_rank_view_0".equals(tag)) {
                    return new HiscenarioDiscoveryRankViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_rank_view is invalid. Received: ", tag));
            }
            case 22:{
                if ("layout/hiscenario_discovery_secondpage_list_card_0".equals(tag)) {
                    return new HiscenarioDiscoverySecondpageListCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_discovery_secondpage_list_card is invalid. Received: ", tag));
            }
            // Worked example: R.layout.hiscenario_mine_card_auto gives 23. If the root instead
            // carries "layout/hiscenario_mine_card_manual_0", equals fails and the call throws
            // IllegalArgumentException instead of building the manual-card binding of case 24.
            case 23:{
                if ("layout/hiscenario_mine_card_auto_0".equals(tag)) {
                    return new HiscenarioMineCardAutoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_mine_card_auto is invalid. Received: ", tag));
            }
            case 24:{
                if ("layout/hiscenario_mine_card_manual_0".equals(tag)) {
                    return new HiscenarioMineCardManualBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_mine_card_manual is invalid. Received: ", tag));
            }
            case 25:{
                if ("layout/hiscenario_musiclight_item_light_0".equals(tag)) {
                    return new HiscenarioMusiclightItemLightBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_musiclight_item_light is invalid. Received: ", tag));
            }
            case 26:{
                if ("layout/hiscenario_musiclight_item_lightgroup_0".equals(tag)) {
                    return new HiscenarioMusiclightItemLightgroupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_musiclight_item_lightgroup is invalid. Received: ", tag));
            }
            case 27:{
                if ("layout/hiscenario_musiclight_item_lightgroup_big_0".equals(tag)) {
                    return new HiscenarioMusiclightItemLightgroupBigBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_musiclight_item_lightgroup_big is invalid. Received: ", tag));
            }
            case 28:{
                if ("layout/hiscenario_musiclight_item_mode_0".equals(tag)) {
                    return new HiscenarioMusiclightItemModeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_musiclight_item_mode is invalid. Received: ", tag));
            }
            // The case number must equal the index stored for R.layout.hiscenario_theme_card_view
            // in INTERNAL_LAYOUT_ID_LOOKUP; changing one without the other routes this layout to
            // another binding class.
            case 29:{
                if ("layout/hiscenario_theme_card_view_0".equals(tag)) {
                    return new HiscenarioThemeCardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_theme_card_view is invalid. Received: ", tag));
            }
            case 30:{
                if ("layout/hiscenario_theme_detail_rank_view_0".equals(tag)) {
                    return new HiscenarioThemeDetailRankViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for hiscenario_theme_detail_rank_view is invalid. Received: ", tag));
            }
            case 31:{
                if ("layout/item_dialog_record_header_0".equals(tag)) {
                    return new ItemDialogRecordHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for item_dialog_record_header is invalid. Received: ", tag));
            }
            case 32:{
                if ("layout/item_dialog_record_item_0".equals(tag)) {
                    return new ItemDialogRecordItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for item_dialog_record_item is invalid. Received: ", tag));
            }
            case 33:{
                if ("layout/item_record_bottom_0".equals(tag)) {
                    return new ItemRecordBottomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for item_record_bottom is invalid. Received: ", tag));
            }
            case 34:{
                if ("layout/item_record_rookie_0".equals(tag)) {
                    return new ItemRecordRookieBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for item_record_rookie is invalid. Received: ", tag));
            }
            // This is the last case. A new layout needs both a case here and a new index in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            case 35:{
                if ("layout/item_record_veteran_0".equals(tag)) {
                    return new ItemRecordVeteranBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils2.concat("The tag for item_record_veteran is invalid. Received: ", tag));
            }
        }
        // This is reached only if the table held an index with no case. With indices 1 to 35 and
        // cases 1 to 35, every known id returns or throws inside the switch.
        return null;
    }

    /**
     * Variant for layouts whose binding spans several root views. It applies the same unknown-id
     * and missing-tag checks as the single-view overload, looking only at the first view's tag. It
     * returns null for every input that passes them, since none of the 35 layouts has a case here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, which avoids a
        // NullPointerException or an ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // As in the single-view overload, 0 from the table means the layout is not handled here.
        if (localizedId <= 0) {
            return null;
        }
        // Only the first root's tag is examined; the remaining views are not read.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A known layout with a tagged first view still ends here with null.
        return null;
    }

    /**
     * Reverse lookup from a tag string to its layout resource id through LayoutTagLookup. A null
     * tag and an unknown tag both give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // This short-circuits the map lookup. The result would be 0 anyway, because no null key is
        // ever stored.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.sKeys.get(tag);
        // The value is unboxed only when a mapping exists, so an absent tag returns 0 instead of
        // throwing NullPointerException on unboxing.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Binding-variable id to name table read by convertBrIdToString. It holds keys 0 to 20, which
     * is 21 entries; the capacity 22 is only an initial size hint.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> sKeys = new SparseArray(22);

        static {
            // Key 0 maps to "_all", and keys 1 to 20 carry variable names. Each key must be
            // unique, because a repeated put would silently replace the earlier name.
            sKeys.put(0, "_all");
            sKeys.put(1, "newCard");
            sKeys.put(2, "data");
            sKeys.put(3, "lastModifiedDate");
            sKeys.put(4, "textStatus");
            sKeys.put(5, "mineCardType");
            sKeys.put(6, "executeStatus");
            sKeys.put(7, "mineCardTitle");
            sKeys.put(8, "mineCardToggle");
            sKeys.put(9, "showFlag");
            sKeys.put(10, "selectedBean");
            sKeys.put(11, "duration");
            sKeys.put(12, "mineCardLogo");
            sKeys.put(13, "vm");
            sKeys.put(14, "record");
            sKeys.put(15, "name");
            sKeys.put(16, "dynamicText");
            sKeys.put(17, "progress");
            sKeys.put(18, "playing");
            sKeys.put(19, "time");
            // This is the highest key, so convertBrIdToString(21) or any larger id returns null.
            sKeys.put(20, "selected");
        }
    }

    /**
     * Tag string to layout resource id, the inverse of the tag checks in getDataBinder. It holds
     * the same 35 layouts as INTERNAL_LAYOUT_ID_LOOKUP, each keyed by "layout/" plus the layout
     * name plus "_0"; the capacity 35 is only an initial size.
     */
    public static class LayoutTagLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap(35);

        static {
            // Each key must equal the literal compared in the matching getDataBinder case. Round
            // trip: this tag gives R.layout.hiscenario_author_scenario_detail,
            // INTERNAL_LAYOUT_ID_LOOKUP turns that id into 1, and case 1 accepts exactly this tag.
            sKeys.put("layout/hiscenario_author_scenario_detail_0", R.layout.hiscenario_author_scenario_detail);
            sKeys.put("layout/hiscenario_authro_theme_detail_0", R.layout.hiscenario_authro_theme_detail);
            sKeys.put("layout/hiscenario_dialog_general_record_0", R.layout.hiscenario_dialog_general_record);
            sKeys.put("layout/hiscenario_discovery_card_banner_0", R.layout.hiscenario_discovery_card_banner);
            sKeys.put("layout/hiscenario_discovery_card_cool_play_0", R.layout.hiscenario_discovery_card_cool_play);
            sKeys.put("layout/hiscenario_discovery_card_full_0", R.layout.hiscenario_discovery_card_full);
            sKeys.put("layout/hiscenario_discovery_card_full_ageing_0", R.layout.hiscenario_discovery_card_full_ageing);
            sKeys.put("layout/hiscenario_discovery_card_half_color_0", R.layout.hiscenario_discovery_card_half_color);
            sKeys.put("layout/hiscenario_discovery_card_half_color_ageing_0", R.layout.hiscenario_discovery_card_half_color_ageing);
            sKeys.put("layout/hiscenario_discovery_card_half_color_big_pad_0", R.layout.hiscenario_discovery_card_half_color_big_pad);
            sKeys.put("layout/hiscenario_discovery_card_half_pic_0", R.layout.hiscenario_discovery_card_half_pic);
            sKeys.put("layout/hiscenario_discovery_card_recommended_0", R.layout.hiscenario_discovery_card_recommended);
            sKeys.put("layout/hiscenario_discovery_card_view_0", R.layout.hiscenario_discovery_card_view);
            sKeys.put("layout/hiscenario_discovery_card_view_big_0", R.layout.hiscenario_discovery_card_view_big);
            sKeys.put("layout/hiscenario_discovery_list_card_0", R.layout.hiscenario_discovery_list_card);
            sKeys.put("layout/hiscenario_discovery_pad_rank_item_0", R.layout.hiscenario_discovery_pad_rank_item);
            sKeys.put("layout/hiscenario_discovery_pad_rank_item_big_0", R.layout.hiscenario_discovery_pad_rank_item_big);
            sKeys.put("layout/hiscenario_discovery_pad_rank_view_0", R.layout.hiscenario_discovery_pad_rank_view);
            sKeys.put("layout/hiscenario_discovery_rank_item_0", R.layout.hiscenario_discovery_rank_item);
            sKeys.put("layout/hiscenario_discovery_rank_item_bigger_0", R.layout.hiscenario_discovery_rank_item_bigger);
            sKeys.put("layout/hiscenario_discovery_rank_view_0", R.layout.hiscenario_discovery_rank_view);
            // Keys are case-sensitive HashMap strings. A tag that differs only in letter case, or
            // in a missing "_0" suffix, is absent, and getLayoutId returns 0 for it.
            sKeys.put("layout/hiscenario_discovery_secondpage_list_card_0", R.layout.hiscenario_discovery_secondpage_list_card);
            sKeys.put("layout/hiscenario_mine_card_auto_0", R.layout.hiscenario_mine_card_auto);
            sKeys.put("layout/hiscenario_mine_card_manual_0", R.layout.hiscenario_mine_card_manual);
            sKeys.put("layout/hiscenario_musiclight_item_light_0", R.layout.hiscenario_musiclight_item_light);
            sKeys.put("layout/hiscenario_musiclight_item_lightgroup_0", R.layout.hiscenario_musiclight_item_lightgroup);
            sKeys.put("layout/hiscenario_musiclight_item_lightgroup_big_0", R.layout.hiscenario_musiclight_item_lightgroup_big);
            sKeys.put("layout/hiscenario_musiclight_item_mode_0", R.layout.hiscenario_musiclight_item_mode);
            sKeys.put("layout/hiscenario_theme_card_view_0", R.layout.hiscenario_theme_card_view);
            sKeys.put("layout/hiscenario_theme_detail_rank_view_0", R.layout.hiscenario_theme_detail_rank_view);
            sKeys.put("layout/item_dialog_record_header_0", R.layout.item_dialog_record_header);
            sKeys.put("layout/item_dialog_record_item_0", R.layout.item_dialog_record_item);
            sKeys.put("layout/item_record_bottom_0", R.layout.item_record_bottom);
            sKeys.put("layout/item_record_rookie_0", R.layout.item_record_rookie);
            // This is the final entry. getLayoutId("layout/item_record_veteran_0") yields this id,
            // which INTERNAL_LAYOUT_ID_LOOKUP maps to index 35 and hence to
            // ItemRecordVeteranBindingImpl.
            sKeys.put("layout/item_record_veteran_0", R.layout.item_record_veteran);
        }
    }
}
