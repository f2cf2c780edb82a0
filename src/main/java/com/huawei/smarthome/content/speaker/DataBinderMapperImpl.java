/*
 * Maps layout resources to their data-binding classes, and maps tags and variable ids to and from
 * their names. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local number from 1 to
 * 30. getDataBinder switches on that number, checks the root view's tag and builds the matching
 * *BindingImpl. getLayoutId goes the other way, from a root tag string back to the resource id
 * through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. All three tables are static and are filled in static initializers when the class
 * loads, so they are complete before any instance method runs.
 */
package com.huawei.smarthome.content.speaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cafebabe.StringUtils2;

import com.huawei.smarthome.content.speaker.databinding.AddDeviceButtonBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ContentSpeakerAudioShortcutDialogBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.DeviceAddItemCommandBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.DialogLoadingBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemAlbumListHorizontalBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemAudioAndChildrenBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemAudioAndChildrenSubBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemCategorizationZoneBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemColumnRecyclerviewBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemCommandSmallBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemHotVipPlayListBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemHuaweiRankingListBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemMusicHorizontalListBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemPlaceholderBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemPlayListBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemProgramInfoListHorizontalBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemProgramInfoSubBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemQuickNavigationSubBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemRecommendedSubBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemRecyclerviewBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemSceneSubBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemZoneColumnBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemZoneProgramInfoSubBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.ItemZoneRecyclerviewBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.LayoutHuaweiRankingListBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.LayoutKugouBindCardBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.LayoutScrollviewPagerBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.PlaySkillCommandBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.SelectListLayoutBindingImpl;
import com.huawei.smarthome.content.speaker.databinding.SharePlacardLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts in this module only; layouts it does not know fall through to null, and
 * collectDependencies supplies the further mapper listed there.
 */
public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Local layout numbers start at 1 on purpose: SparseIntArray.get returns 0 for a missing key,
     * so 0 has to stay free to mean "not a layout of this module". Each constant must be unique
     * and must match exactly one case label in getDataBinder and one put in the static block
     * below.
     */
    public static final int LAYOUT_ADDDEVICEBUTTON = 1;

    public static final int LAYOUT_CONTENTSPEAKERAUDIOSHORTCUTDIALOG = 2;

    public static final int LAYOUT_DEVICEADDITEMCOMMAND = 3;

    public static final int LAYOUT_DIALOGLOADING = 4;

    public static final int LAYOUT_ITEMALBUMLISTHORIZONTAL = 5;

    public static final int LAYOUT_ITEMAUDIOANDCHILDREN = 6;

    public static final int LAYOUT_ITEMAUDIOANDCHILDRENSUB = 7;

    public static final int LAYOUT_ITEMCATEGORIZATIONZONE = 8;

    public static final int LAYOUT_ITEMCOLUMNRECYCLERVIEW = 9;

    public static final int LAYOUT_ITEMCOMMANDSMALL = 10;

    public static final int LAYOUT_ITEMHOTVIPPLAYLIST = 11;

    public static final int LAYOUT_ITEMHUAWEIRANKINGLIST = 12;

    public static final int LAYOUT_ITEMMUSICHORIZONTALLIST = 13;

    public static final int LAYOUT_ITEMPLACEHOLDER = 14;

    public static final int LAYOUT_ITEMPLAYLIST = 15;

    public static final int LAYOUT_ITEMPROGRAMINFOLISTHORIZONTAL = 16;

    public static final int LAYOUT_ITEMPROGRAMINFOSUB = 17;

    public static final int LAYOUT_ITEMQUICKNAVIGATIONSUB = 18;

    public static final int LAYOUT_ITEMRECOMMENDEDSUB = 19;

    public static final int LAYOUT_ITEMRECYCLERVIEW = 20;

    public static final int LAYOUT_ITEMSCENESUB = 21;

    public static final int LAYOUT_ITEMZONECOLUMN = 22;

    public static final int LAYOUT_ITEMZONEPROGRAMINFOSUB = 23;

    public static final int LAYOUT_ITEMZONERECYCLERVIEW = 24;

    public static final int LAYOUT_LAYOUTHUAWEIRANKINGLIST = 25;

    public static final int LAYOUT_LAYOUTKUGOUBINDCARD = 26;

    public static final int LAYOUT_LAYOUTSCROLLVIEWPAGER = 27;

    public static final int LAYOUT_PLAYSKILLCOMMAND = 28;

    public static final int LAYOUT_SELECTLISTLAYOUT = 29;

    public static final int LAYOUT_SHAREPLACARDLAYOUT = 30;
    /**
     * Resource id to local number table; the initial capacity 30 equals the number of LAYOUT_
     * constants, and adding a layout needs a new constant, a new put here and a new case in
     * getDataBinder.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

    static {
        // Filled once during class initialization, so any lookup from getDataBinder already sees
        // all 30 entries; a resource id that is put twice would keep only the last local number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_button, LAYOUT_ADDDEVICEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_speaker_audio_shortcut_dialog, LAYOUT_CONTENTSPEAKERAUDIOSHORTCUTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_add_item_command, LAYOUT_DEVICEADDITEMCOMMAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_list_horizontal, LAYOUT_ITEMALBUMLISTHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_and_children, LAYOUT_ITEMAUDIOANDCHILDREN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_and_children_sub, LAYOUT_ITEMAUDIOANDCHILDRENSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categorization_zone, LAYOUT_ITEMCATEGORIZATIONZONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_column_recyclerview, LAYOUT_ITEMCOLUMNRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_command_small, LAYOUT_ITEMCOMMANDSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_vip_play_list, LAYOUT_ITEMHOTVIPPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_huawei_ranking_list, LAYOUT_ITEMHUAWEIRANKINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_horizontal_list, LAYOUT_ITEMMUSICHORIZONTALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_placeholder, LAYOUT_ITEMPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_info_list_horizontal, LAYOUT_ITEMPROGRAMINFOLISTHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_info_sub, LAYOUT_ITEMPROGRAMINFOSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_navigation_sub, LAYOUT_ITEMQUICKNAVIGATIONSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended_sub, LAYOUT_ITEMRECOMMENDEDSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview, LAYOUT_ITEMRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_sub, LAYOUT_ITEMSCENESUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_column, LAYOUT_ITEMZONECOLUMN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_program_info_sub, LAYOUT_ITEMZONEPROGRAMINFOSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_recyclerview, LAYOUT_ITEMZONERECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_huawei_ranking_list, LAYOUT_LAYOUTHUAWEIRANKINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kugou_bind_card, LAYOUT_LAYOUTKUGOUBINDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scrollview_pager, LAYOUT_LAYOUTSCROLLVIEWPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_skill_command, LAYOUT_PLAYSKILLCOMMAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_list_layout, LAYOUT_SELECTLISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_placard_layout, LAYOUT_SHAREPLACARDLAYOUT);
    }

    /**
     * Builds the binding for a single root view: resource id to local number, then check the
     * view's tag, then construct the matching *BindingImpl with the component and view passed
     * straight through.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layoutId yields the SparseIntArray default 0, which skips all checks and
        // ends in the null return at the bottom. For example, R.layout.dialog_loading yields 4 and
        // reaches the LAYOUT_DIALOGLOADING case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is only read after the layout is known to belong here, so views from other
            // modules never hit the missing-tag exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be matched to a case, so the call
                // fails at once instead of returning null, which would look like an unknown
                // layout.
                throw new RuntimeException("view must have a tag");
            }
            // Every value from 1 to 30 has a case and each case ends in a return or a throw, so
            // control reaches the final null only when the local number was 0.
            switch(localizedLayoutId) {
                case LAYOUT_ADDDEVICEBUTTON: {
                    // The literal's equals is called with the tag, so any tag object is compared
                    // safely; a tag that is not a String, or a String with a different name or
                    // suffix, is rejected. The "_0" form matches the key stored in
                    // InnerLayoutIdLookup for the same layout.
                    if("layout/add_device_button_0".equals(tag)) {
                        return new AddDeviceButtonBindingImpl(component, view);
                    }
                    // A tagged view whose tag belongs to another layout is treated as a caller
                    // error; the message carries the received tag so the wrong layout can be
                    // identified.
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for add_device_button is invalid. Received: ", tag));
                }
                // Each later case repeats the same pattern: an exact tag match returns a new
                // binding, and anything else throws IllegalArgumentException naming the expected
                // layout.
                case LAYOUT_CONTENTSPEAKERAUDIOSHORTCUTDIALOG: {
                    if("layout/content_speaker_audio_shortcut_dialog_0".equals(tag)) {
                        return new ContentSpeakerAudioShortcutDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for content_speaker_audio_shortcut_dialog is invalid. Received: ", tag));
                }
                case LAYOUT_DEVICEADDITEMCOMMAND: {
                    if("layout/device_add_item_command_0".equals(tag)) {
                        return new DeviceAddItemCommandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for device_add_item_command is invalid. Received: ", tag));
                }
                case LAYOUT_DIALOGLOADING: {
                    if("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for dialog_loading is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMALBUMLISTHORIZONTAL: {
                    if("layout/item_album_list_horizontal_0".equals(tag)) {
                        return new ItemAlbumListHorizontalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_album_list_horizontal is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMAUDIOANDCHILDREN: {
                    if("layout/item_audio_and_children_0".equals(tag)) {
                        return new ItemAudioAndChildrenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_audio_and_children is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMAUDIOANDCHILDRENSUB: {
                    if("layout/item_audio_and_children_sub_0".equals(tag)) {
                        return new ItemAudioAndChildrenSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_audio_and_children_sub is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMCATEGORIZATIONZONE: {
                    if("layout/item_categorization_zone_0".equals(tag)) {
                        return new ItemCategorizationZoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_categorization_zone is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMCOLUMNRECYCLERVIEW: {
                    if("layout/item_column_recyclerview_0".equals(tag)) {
                        return new ItemColumnRecyclerviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_column_recyclerview is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMCOMMANDSMALL: {
                    if("layout/item_command_small_0".equals(tag)) {
                        return new ItemCommandSmallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_command_small is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMHOTVIPPLAYLIST: {
                    if("layout/item_hot_vip_play_list_0".equals(tag)) {
                        return new ItemHotVipPlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_hot_vip_play_list is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMHUAWEIRANKINGLIST: {
                    if("layout/item_huawei_ranking_list_0".equals(tag)) {
                        return new ItemHuaweiRankingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_huawei_ranking_list is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMMUSICHORIZONTALLIST: {
                    if("layout/item_music_horizontal_list_0".equals(tag)) {
                        return new ItemMusicHorizontalListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_music_horizontal_list is invalid. Received: ", tag));
                }
                // Even a layout with nothing to bind still has its own binding class here, so its
                // root view must carry the matching tag like every other layout.
                case LAYOUT_ITEMPLACEHOLDER: {
                    if("layout/item_placeholder_0".equals(tag)) {
                        return new ItemPlaceholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_placeholder is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMPLAYLIST: {
                    if("layout/item_play_list_0".equals(tag)) {
                        return new ItemPlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_play_list is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMPROGRAMINFOLISTHORIZONTAL: {
                    if("layout/item_program_info_list_horizontal_0".equals(tag)) {
                        return new ItemProgramInfoListHorizontalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_program_info_list_horizontal is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMPROGRAMINFOSUB: {
                    if("layout/item_program_info_sub_0".equals(tag)) {
                        return new ItemProgramInfoSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_program_info_sub is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMQUICKNAVIGATIONSUB: {
                    if("layout/item_quick_navigation_sub_0".equals(tag)) {
                        return new ItemQuickNavigationSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_quick_navigation_sub is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMRECOMMENDEDSUB: {
                    if("layout/item_recommended_sub_0".equals(tag)) {
                        return new ItemRecommendedSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_recommended_sub is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMRECYCLERVIEW: {
                    if("layout/item_recyclerview_0".equals(tag)) {
                        return new ItemRecyclerviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_recyclerview is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMSCENESUB: {
                    if("layout/item_scene_sub_0".equals(tag)) {
                        return new ItemSceneSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_scene_sub is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMZONECOLUMN: {
                    if("layout/item_zone_column_0".equals(tag)) {
                        return new ItemZoneColumnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_zone_column is invalid. Received: ", tag));
                }
                case LAYOUT_ITEMZONEPROGRAMINFOSUB: {
                    if("layout/item_zone_program_info_sub_0".equals(tag)) {
                        return new ItemZoneProgramInfoSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_zone_program_info_sub is invalid. Received: ", tag));
                }
                // The tag string, the constructed class and the layout name in the error message
                // all have to name the same layout; a mismatch in any one makes valid views throw
                // or builds the wrong binding.
                case LAYOUT_ITEMZONERECYCLERVIEW: {
                    if("layout/item_zone_recyclerview_0".equals(tag)) {
                        return new ItemZoneRecyclerviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for item_zone_recyclerview is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTHUAWEIRANKINGLIST: {
                    if("layout/layout_huawei_ranking_list_0".equals(tag)) {
                        return new LayoutHuaweiRankingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for layout_huawei_ranking_list is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTKUGOUBINDCARD: {
                    if("layout/layout_kugou_bind_card_0".equals(tag)) {
                        return new LayoutKugouBindCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for layout_kugou_bind_card is invalid. Received: ", tag));
                }
                case LAYOUT_LAYOUTSCROLLVIEWPAGER: {
                    if("layout/layout_scrollview_pager_0".equals(tag)) {
                        return new LayoutScrollviewPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for layout_scrollview_pager is invalid. Received: ", tag));
                }
                case LAYOUT_PLAYSKILLCOMMAND: {
                    if("layout/play_skill_command_0".equals(tag)) {
                        return new PlaySkillCommandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for play_skill_command is invalid. Received: ", tag));
                }
                case LAYOUT_SELECTLISTLAYOUT: {
                    if("layout/select_list_layout_0".equals(tag)) {
                        return new SelectListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for select_list_layout is invalid. Received: ", tag));
                }
                // Last local number (30); a new layout would take 31 and need its own case here
                // with the same tag check.
                case LAYOUT_SHAREPLACARDLAYOUT: {
                    if("layout/share_placard_layout_0".equals(tag)) {
                        return new SharePlacardLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils2.concatObject("The tag for share_placard_layout is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the
        // caller that this mapper does not handle the layout.
        return null;
    }

    /**
     * Variant for a layout given as several root views; only the first view's tag is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always in
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same 0-means-unknown rule as the single-view method: an unregistered layout skips the
        // tag check and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose first root view has no tag throws, just as in the single-view
            // path.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returns null whenever it does not throw, whether or not the layout is known, because no
        // case here builds a binding from an array of views.
        return null;
    }

    /**
     * Resolves a root tag string to its layout resource id; 0 is the "unknown" answer for both
     * null and unregistered tags.
     */
    @Override
    public int getLayoutId(String tag) {
        // Guarding null first keeps the lookup from being made with a null key and gives the same
        // 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The Integer result is checked for null before unboxing, since unboxing a missing entry
        // would throw. For example "layout/dialog_loading_0" returns R.layout.dialog_loading, and
        // "layout/dialog_loading_1" returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the variable name for a numeric variable id by a direct table read.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, such as 39 or -1, and that null is
        // passed on to the caller unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers that are consulted alongside this one, so layouts this class returns
     * null for can still be resolved elsewhere.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is created on each call, so callers get a fresh list and a fresh
        // dependency mapper every time.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Variable id to name table used by convertBrIdToString; it covers ids 0 to 38, 39 entries,
     * which matches the initial capacity.
     */
    public static class InnerBrLookup {
        /**
         * Keys are dense small ints, so SparseArray avoids boxing them as a HashMap would.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(39);

        static {
            // Key 1 is put before key 0, which is harmless because SparseArray keeps its keys
            // sorted whatever the order of insertion.
            sKeys.put(1, "Device");
            // Id 0 is the reserved "_all" entry rather than a named variable, so
            // convertBrIdToString(0) returns "_all".
            sKeys.put(0, "_all");
            sKeys.put(2, "albumInfo");
            sKeys.put(3, "bindBean");
            sKeys.put(4, "carouselImgUrl");
            sKeys.put(5, "columnInfo");
            sKeys.put(6, "contentInfo");
            sKeys.put(7, "exampleCorpus");
            sKeys.put(8, "imageUrl");
            sKeys.put(9, "isBigFont");
            sKeys.put(10, "isDark");
            sKeys.put(11, "isFirst");
            sKeys.put(12, "isLast");
            sKeys.put(13, "isRoundCover");
            sKeys.put(14, "isShowArtistName");
            sKeys.put(15, "isShowQuality");
            sKeys.put(16, "isShowViewTimes");
            sKeys.put(17, "isShowVip");
            sKeys.put(18, "isShowtimes");
            sKeys.put(19, "itemClick");
            sKeys.put(20, "marginLeft");
            sKeys.put(21, "marginRight");
            sKeys.put(22, "musicItem");
            sKeys.put(23, "onBindKugouClickListener");
            sKeys.put(24, "onClickListener");
            sKeys.put(25, "onCloseClickListener");
            sKeys.put(26, "onItemClickListener");
            sKeys.put(27, "position");
            sKeys.put(28, "programInfos");
            sKeys.put(29, "rankingItem");
            // Two distinct ids carry near-identical names, so a lookup must use the exact id; ids
            // map one to one to names here and no name repeats.
            sKeys.put(30, "rankingItem1");
            sKeys.put(31, "simpleInfos");
            sKeys.put(32, "skillUrl");
            sKeys.put(33, "songInfo");
            sKeys.put(34, "title");
            sKeys.put(35, "viewType");
            sKeys.put(36, "zoneImageHeight");
            sKeys.put(37, "zoneImageWidth");
            // Highest id in the table; convertBrIdToString returns null for anything above it.
            sKeys.put(38, "zoneInfo");
        }
    }

    /**
     * Tag to layout resource id table for getLayoutId, the reverse of the tag checks in
     * getDataBinder; each key must equal the string its case compares against.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The initial capacity 30 holds one entry per layout constant; keys are the full tag
         * strings including the "layout/" prefix and "_0" suffix.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

        static {
            // A round trip stays consistent only while these strings match:
            // getLayoutId("layout/add_device_button_0") gives R.layout.add_device_button,
            // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and case 1 accepts the same tag.
            sKeys.put("layout/add_device_button_0", R.layout.add_device_button);
            sKeys.put("layout/content_speaker_audio_shortcut_dialog_0", R.layout.content_speaker_audio_shortcut_dialog);
            sKeys.put("layout/device_add_item_command_0", R.layout.device_add_item_command);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/item_album_list_horizontal_0", R.layout.item_album_list_horizontal);
            sKeys.put("layout/item_audio_and_children_0", R.layout.item_audio_and_children);
            sKeys.put("layout/item_audio_and_children_sub_0", R.layout.item_audio_and_children_sub);
            sKeys.put("layout/item_categorization_zone_0", R.layout.item_categorization_zone);
            sKeys.put("layout/item_column_recyclerview_0", R.layout.item_column_recyclerview);
            sKeys.put("layout/item_command_small_0", R.layout.item_command_small);
            sKeys.put("layout/item_hot_vip_play_list_0", R.layout.item_hot_vip_play_list);
            sKeys.put("layout/item_huawei_ranking_list_0", R.layout.item_huawei_ranking_list);
            sKeys.put("layout/item_music_horizontal_list_0", R.layout.item_music_horizontal_list);
            sKeys.put("layout/item_placeholder_0", R.layout.item_placeholder);
            sKeys.put("layout/item_play_list_0", R.layout.item_play_list);
            sKeys.put("layout/item_program_info_list_horizontal_0", R.layout.item_program_info_list_horizontal);
            sKeys.put("layout/item_program_info_sub_0", R.layout.item_program_info_sub);
            sKeys.put("layout/item_quick_navigation_sub_0", R.layout.item_quick_navigation_sub);
            sKeys.put("layout/item_recommended_sub_0", R.layout.item_recommended_sub);
            sKeys.put("layout/item_recyclerview_0", R.layout.item_recyclerview);
            sKeys.put("layout/item_scene_sub_0", R.layout.item_scene_sub);
            sKeys.put("layout/item_zone_column_0", R.layout.item_zone_column);
            sKeys.put("layout/item_zone_program_info_sub_0", R.layout.item_zone_program_info_sub);
            sKeys.put("layout/item_zone_recyclerview_0", R.layout.item_zone_recyclerview);
            sKeys.put("layout/layout_huawei_ranking_list_0", R.layout.layout_huawei_ranking_list);
            sKeys.put("layout/layout_kugou_bind_card_0", R.layout.layout_kugou_bind_card);
            sKeys.put("layout/layout_scrollview_pager_0", R.layout.layout_scrollview_pager);
            sKeys.put("layout/play_skill_command_0", R.layout.play_skill_command);
            sKeys.put("layout/select_list_layout_0", R.layout.select_list_layout);
            // Last entry, paired with local number 30; a tag added here without a matching case
            // would resolve to an id that getDataBinder returns null for.
            sKeys.put("layout/share_placard_layout_0", R.layout.share_placard_layout);
        }
    }
}
