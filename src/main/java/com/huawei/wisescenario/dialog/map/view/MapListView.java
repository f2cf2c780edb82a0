/*
 * Turns map search results into selectable rows and reports taps and user scrolls to its owner.
 * setPoiResults filters PoiItems into MapItems, may pin and pre-select a given item, and replaces
 * the adapter data. A tap goes through onItemClicked to setSelected, which moves the selected
 * flag, refreshes only the two affected rows with SelectionPayload updates and scrolls the tapped
 * row into place. mList backs the adapter, mSelected indexes into the adapter data, and
 * allowScrollCallback stops the scroll caused by setPoiResults from being reported as a user
 * scroll.
 */
package com.huawei.wisescenario.dialog.map.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Bottom list view showing the searched locations in the map dialog.
 */
public class MapListView extends RelativeLayout {
    public final List<MapItem> mList = new ArrayList<>();
    
    public final MapItemAdapter adapter = new MapItemAdapter(mList);
    
    /**
     * Cleared by setPoiResults so the scroll caused by repopulating is not reported. The next
     * scroll-change event, whatever its size, sets it back to true.
     */
    public boolean allowScrollCallback = true;
    
    public ListScrollListener listScrollListener;
    
    public MapItemClickListener mapItemClickListener;
    
    public HwRecyclerView recyclerView;
    
    /**
     * Index of the row last marked selected; each non-empty setPoiResults call resets it to 0.
     */
    public int mSelected;
    
    public MapListView(Context context) {
        this(context, null);
    }
    
    public MapListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    public MapListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }
    
    public MapListView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context);
    }
    
    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only a vertical move larger than 5 dp is reported, so a small jitter does not count as
        // the user starting to scroll.
        if (listScrollListener != null && allowScrollCallback && Math.abs(scrollY - oldScrollY) > ScenarioUtils.dpToPx(
            5.0f)) {
            listScrollListener.onScrollStarted();
        }
        allowScrollCallback = true;
    }
    
    private void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // With no click listener the tap is ignored entirely, including the selection change.
        if (mapItemClickListener != null) {
            setSelected(position);
            mapItemClickListener.onItemClick(position, adapter.getData().get(position).latLonPoint);
        }
    }
    
    /**
     * If position lies outside the laid-out children, this falls back to smoothScrollToPosition.
     * Otherwise it scrolls by the row's top offset so the row lines up with the top of the list.
     * For example, with first visible position 10 and position 12, the child index is 2 and the
     * list scrolls by that child's top.
     */
    public void scrollToItem(RecyclerView listView, int position) {
        int childLayoutPosition = listView.getChildLayoutPosition(listView.getChildAt(0));
        if (position < childLayoutPosition
            || position > listView.getChildLayoutPosition(listView.getChildAt(listView.getChildCount() - 1))) {
            listView.smoothScrollToPosition(position);
            return;
        }
        int childIndex = position - childLayoutPosition;
        if (childIndex < 0 || childIndex >= listView.getChildCount()) {
            return;
        }
        listView.smoothScrollBy(0, listView.getChildAt(childIndex).getTop());
    }
    
    public final void init(Context context) {
        recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.hiscenario_layout_map_list_view, this)
            .findViewById(R.id.recyclerView);
        recyclerView.enablePhysicalFling(false);
        recyclerView.enableOverScroll(false);
        recyclerView.setAdapter(adapter);
        // View.setOnScrollChangeListener exists only from API 23, so older devices never report
        // scroll starts.
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.setOnScrollChangeListener(
                (recyclerView1, scrollX, scrollY, oldScrollX, oldScrollY) -> MapListView.this.onScrollChanged(
                    recyclerView1, scrollX, scrollY, oldScrollX, oldScrollY));
        }
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> MapListView.this.onItemClicked(baseQuickAdapter,
            view, position));
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(context);
        customDividerItemDecoration.setLeft(52);
        customDividerItemDecoration.setRight(12);
        recyclerView.addItemDecoration(customDividerItemDecoration);
    }
    
    public void setOnListScrollListener(ListScrollListener listScrollListener2) {
        listScrollListener = listScrollListener2;
    }
    
    public void setOnMapItemClickListener(MapItemClickListener mapItemClickListener2) {
        mapItemClickListener = mapItemClickListener2;
    }
    
    /**
     * Set the list of PoiItem searched from AmapSDK.
     *
     * @param list Found PoiItem list
     * @param fromQuery if false, mapItem is put first and the first item is selected
     * @param mapItem item to put at the top of the list
     */
    public void setPoiResults(@NonNull List<PoiItem> list, boolean fromQuery, @Nullable MapItem mapItem) {
        // An empty result leaves the current rows and selection untouched. A non-empty result
        // whose items are all filtered out still clears the list.
        if (list.isEmpty()) {
            return;
        }
        allowScrollCallback = false;
        ArrayList mapItems = new ArrayList();
        for (PoiItem poiItem : list) {
            // A row needs a non-empty title, a non-empty snippet and a point, because it shows
            // both texts and the click callback passes the point on.
            if (isValid(poiItem.getTitle()) && isValid(poiItem.getSnippet()) && poiItem.getLatLonPoint() != null) {
                mapItems.add(new MapItem(poiItem.getTitle(), poiItem.getSnippet(), poiItem.getLatLonPoint()));
            }
        }
        // Reset here even when fromQuery is true; no item is then flagged as selected, so
        // getSelected returns an EMPTY item.
        mSelected = 0;
        if (!fromQuery) {
            // The pinned item replaces any result with the same name: results A, B, C with a
            // pinned item named B become B (pinned and selected), A, C.
            addMapItemToFront(mapItem, mapItems);
            if (!mapItems.isEmpty()) {
                ((MapItem) mapItems.get(0)).selected = true;
            }
        }
        adapter.getData().clear();
        adapter.getData().addAll(mapItems);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }
    
    public MapItem getSelected() {
        MapItem mapItem = new MapItem(MapItem.TYPE.EMPTY);
        int selectedIndex = mSelected;
        // Falls back to a new EMPTY item, with null name, address and point, when the index is
        // past the end or that row is not flagged, as after a fromQuery load.
        return (selectedIndex >= adapter.getData().size() || !adapter.getItem(mSelected).selected) ? mapItem
            : adapter.getItem(mSelected);
    }
    
    public final boolean isValid(String text) {
        return text != null && !text.isEmpty();
    }
    
    public final void addMapItemToFront(@Nullable MapItem mapItem, List<MapItem> list) {
        if (mapItem == null) {
            return;
        }
        // A pinned item missing its name, address or point is dropped, the same filter that search
        // results pass through.
        if (isValid(mapItem.name) && isValid(mapItem.address) && mapItem.latLonPoint != null) {
            ScenarioUtils.removeMatching(list, mapItem2 -> Objects.equals(mapItem2.name, mapItem.name));
            list.add(0, mapItem);
        }
    }
    
    public void setSelected(int position) {
        // Clearing the old flag before setting the new one keeps a repeated tap on the current row
        // selected. Scrolling below runs even when position is out of range.
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getData().get(mSelected).selected = false;
            adapter.getData().get(position).selected = true;
            // Payload updates let the three-argument convert toggle only the check icon instead of
            // rebinding the whole row.
            adapter.notifyItemChanged(mSelected, new SelectionPayload(false));
            adapter.notifyItemChanged(position, new SelectionPayload(true));
            mSelected = position;
        }
        scrollToItem(recyclerView, position);
    }
    
    public static class MapItem {
        public String address;
        
        public LatLonPoint latLonPoint;
        
        public String name;
        
        public boolean selected;
        
        public TYPE type;
        
        public enum TYPE {
            NORMAL,
            EMPTY
        }
        
        /**
         * Keeps equals symmetric, because each side must accept the other's type.
         */
        public boolean canEqual(Object obj) {
            return obj instanceof MapItem;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MapItem)) {
                return false;
            }
            MapItem other = (MapItem) obj;
            if (!other.canEqual(this)) {
                return false;
            }
            String ownName = name;
            String otherName = other.name;
            if (ownName != null ? !ownName.equals(otherName) : otherName != null) {
                return false;
            }
            String ownAddress = address;
            String otherAddress = other.address;
            if (ownAddress != null ? !ownAddress.equals(otherAddress) : otherAddress != null) {
                return false;
            }
            LatLonPoint ownPoint = latLonPoint;
            LatLonPoint otherPoint = other.latLonPoint;
            if (ownPoint != null ? !ownPoint.equals(otherPoint) : otherPoint != null) {
                return false;
            }
            if (selected != other.selected) {
                return false;
            }
            TYPE ownType = type;
            TYPE otherType = other.type;
            return ownType == null ? otherType == null : ownType.equals(otherType);
        }
        
        @Override
        public int hashCode() {
            // Combines the same five fields as equals using multiplier 59, with 43 for a null
            // field and 79 or 97 for selected true or false.
            String ownName = name;
            int nameHash = ownName == null ? 43 : ownName.hashCode();
            String ownAddress = address;
            int afterAddress = ((nameHash + 59) * 59) + (ownAddress == null ? 43 : ownAddress.hashCode());
            LatLonPoint ownPoint = latLonPoint;
            int afterSelected = (((afterAddress * 59) + (ownPoint == null ? 43 : ownPoint.hashCode())) * 59) + (selected ? 79
                : 97);
            TYPE ownType = type;
            return (afterSelected * 59) + (ownType == null ? 43 : ownType.hashCode());
        }
        
        @Override
        public String toString() {
            StringBuilder b = StringUtils2.newStringBuilder("MapListView.MapItem(name=");
            b.append(name);
            b.append(", address=");
            b.append(address);
            b.append(", mLatLonPoint=");
            b.append(latLonPoint);
            b.append(", selected=");
            b.append(selected);
            b.append(", type=");
            return StringUtils2.finishString(b, type, ")");
        }
        
        /**
         * Name, address and point stay null; getSelected uses this form for its empty result.
         */
        public MapItem(TYPE itemType) {
            type = itemType;
        }
        
        public MapItem(String itemName, String itemAddress, LatLonPoint point) {
            name = itemName;
            address = itemAddress;
            latLonPoint = point;
            type = TYPE.NORMAL;
        }
    }
    
    public interface ListScrollListener {
        void onScrollStarted();
    }
    
    public interface MapItemClickListener {
        void onItemClick(int position, LatLonPoint latLonPoint);
    }
    
    public static class MapItemAdapter extends BaseQuickAdapter<MapItem, BaseViewHolder> {
        public MapItemAdapter(@NonNull List<MapItem> list) {
            super(R.layout.hiscenario_layout_recyclerview_map_search, list);
        }
        
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MapItem mapItem) {
            // Full bind: the check icon is VISIBLE (0) for the selected row and INVISIBLE (4)
            // otherwise, so row height never changes.
            baseViewHolder.setText(R.id.tv_name, mapItem.name);
            baseViewHolder.setText(R.id.tv_address, mapItem.address);
            baseViewHolder.getView(R.id.iv_selected).setVisibility(mapItem.selected ? 0 : 4);
        }
        
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MapItem mapItem, @NonNull List list) {
            // Partial bind: only a SelectionPayload changes the view, by toggling the check icon.
            // Any other payload leaves the row as it was.
            if (SharedHelpers.getFromListOffset(list, -1) instanceof SelectionPayload) {
                baseViewHolder.getView(R.id.iv_selected).setVisibility(
                    ((SelectionPayload) SharedHelpers.getFromListOffset(list, -1)).selected ? 0 : 4);
            }
        }
    }
    
    /**
     * Carries one row's new selection state from setSelected to the payload convert.
     */
    public static class SelectionPayload {
        public boolean selected;
        
        public SelectionPayload(boolean isSelected) {
            selected = isSelected;
        }
    }
}
