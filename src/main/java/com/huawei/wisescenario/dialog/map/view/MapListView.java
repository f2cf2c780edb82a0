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
    
    public boolean allowScrollCallback = true;
    
    public ListScrollListener listScrollListener;
    
    public MapItemClickListener mapItemClickListener;
    
    public HwRecyclerView recyclerView;
    
    public int mSelected;
    
    public MapListView(Context context) {
        this(context, null);
    }
    
    public MapListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    public MapListView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0);
    }
    
    public MapListView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init(context);
    }
    
    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Reports only vertical moves larger than 5 dp, and skips the first scroll event after a
        // programmatic list refresh.
        if (listScrollListener != null && allowScrollCallback && Math.abs(scrollY - oldScrollY) > ScenarioUtils.dpToPx(
            5.0f)) {
            listScrollListener.onScrollStarted();
        }
        // Reset after each event, so the suppression set in setPoiResults lasts for a single
        // callback.
        allowScrollCallback = true;
    }
    
    private void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (mapItemClickListener != null) {
            // Selection changes only while a click listener is set; without one, taps do nothing.
            setSelected(i);
            mapItemClickListener.onItemClick(i, adapter.getData().get(i).latLonPoint);
        }
    }
    
    public void scrollToItem(RecyclerView recyclerView2, int i) {
        // Compares the target against the first and last attached children; a target off screen is
        // left to smoothScrollToPosition.
        int childLayoutPosition = recyclerView2.getChildLayoutPosition(recyclerView2.getChildAt(0));
        if (i < childLayoutPosition
            || i > recyclerView2.getChildLayoutPosition(recyclerView2.getChildAt(recyclerView2.getChildCount() - 1))) {
            recyclerView2.smoothScrollToPosition(i);
            return;
        }
        // For a visible target, scrolls by its top offset so that it moves to the top of the list.
        int i2 = i - childLayoutPosition;
        if (i2 < 0 || i2 >= recyclerView2.getChildCount()) {
            return;
        }
        recyclerView2.smoothScrollBy(0, recyclerView2.getChildAt(i2).getTop());
    }
    
    public final void init(Context context) {
        recyclerView = LayoutInflater.from(context)
            .inflate(R.layout.hiscenario_layout_map_list_view, this)
            .findViewById(R.id.recyclerView);
        recyclerView.enablePhysicalFling(false);
        recyclerView.enableOverScroll(false);
        recyclerView.setAdapter(adapter);
        // setOnScrollChangeListener on View needs API 23, so older devices never report scroll
        // starts.
        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.setOnScrollChangeListener(
                (recyclerView1, scrollX, scrollY, oldScrollX, oldScrollY) -> MapListView.this.onScrollChanged(
                    recyclerView1, scrollX, scrollY, oldScrollX, oldScrollY));
        }
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> MapListView.this.onItemClicked(baseQuickAdapter,
            view, i));
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(context);
        // Divider insets, so dividers start 52 and end 12 units in from the row edges.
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
     * @param z if false, mapItem is put first and the first item is selected
     * @param mapItem item to put at the top of the list
     */
    public void setPoiResults(@NonNull List<PoiItem> list, boolean z, @Nullable MapItem mapItem) {
        if (list.isEmpty()) {
            return;
        }
        // Stops the scrollToPosition below from firing onScrollStarted as if the user had
        // scrolled.
        allowScrollCallback = false;
        ArrayList arrayList = new ArrayList();
        for (PoiItem poiItem : list) {
            // Drops results with an empty title or address or with no coordinates.
            if (isValid(poiItem.getTitle()) && isValid(poiItem.getSnippet()) && poiItem.getLatLonPoint() != null) {
                arrayList.add(new MapItem(poiItem.getTitle(), poiItem.getSnippet(), poiItem.getLatLonPoint()));
            }
        }
        // Reset here even when z is true; no item is then flagged as selected, so getSelected
        // returns an EMPTY item.
        mSelected = 0;
        if (!z) {
            addMapItemToFront(mapItem, arrayList);
            if (!arrayList.isEmpty()) {
                ((MapItem) arrayList.get(0)).selected = true;
            }
        }
        // The adapter was built on mList, so this replaces the data in place instead of swapping
        // the list.
        adapter.getData().clear();
        adapter.getData().addAll(arrayList);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }
    
    public MapItem getSelected() {
        MapItem mapItem = new MapItem(MapItem.TYPE.EMPTY);
        int i = mSelected;
        // Returns an EMPTY placeholder rather than null when the index is out of range or the item
        // is not flagged as selected.
        return (i >= adapter.getData().size() || !adapter.getItem(mSelected).selected) ? mapItem
            : adapter.getItem(mSelected);
    }
    
    public final boolean isValid(String str) {
        return str != null && !str.isEmpty();
    }
    
    public final void addMapItemToFront(@Nullable MapItem mapItem, List<MapItem> list) {
        if (mapItem == null) {
            return;
        }
        if (isValid(mapItem.name) && isValid(mapItem.address) && mapItem.latLonPoint != null) {
            // Removes any result with the same name so the pinned item does not show twice.
            ScenarioUtils.removeMatching(list, mapItem2 -> Objects.equals(mapItem2.name, mapItem.name));
            list.add(0, mapItem);
        }
    }
    
    public void setSelected(int i) {
        if (i >= 0 && i < adapter.getData().size()) {
            // mSelected must still point at a valid index here; it is reset to 0 when data is
            // replaced.
            adapter.getData().get(mSelected).selected = false;
            adapter.getData().get(i).selected = true;
            // Payloads let the adapter switch only the check mark instead of rebinding the whole
            // row.
            adapter.notifyItemChanged(mSelected, new SelectionPayload(false));
            adapter.notifyItemChanged(i, new SelectionPayload(true));
            mSelected = i;
        }
        // Also runs for an out-of-range index, where only scrolling is tried.
        scrollToItem(recyclerView, i);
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
        
        public boolean canEqual(Object obj) {
            return obj instanceof MapItem;
        }
        
        /**
         * Includes selected, so the same place compares unequal once its selection flag changes.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MapItem)) {
                return false;
            }
            MapItem mapItem = (MapItem) obj;
            if (!mapItem.canEqual(this)) {
                return false;
            }
            String str = name;
            String str2 = mapItem.name;
            if (str != null ? !str.equals(str2) : str2 != null) {
                return false;
            }
            String str3 = address;
            String str4 = mapItem.address;
            if (str3 != null ? !str3.equals(str4) : str4 != null) {
                return false;
            }
            LatLonPoint latLonPoint2 = latLonPoint;
            LatLonPoint latLonPoint3 = mapItem.latLonPoint;
            if (latLonPoint2 != null ? !latLonPoint2.equals(latLonPoint3) : latLonPoint3 != null) {
                return false;
            }
            if (selected != mapItem.selected) {
                return false;
            }
            TYPE type2 = type;
            TYPE type3 = mapItem.type;
            return type2 == null ? type3 == null : type2.equals(type3);
        }
        
        @Override
        public int hashCode() {
            String str = name;
            int i = str == null ? 43 : str.hashCode();
            String str2 = address;
            int i2 = ((i + 59) * 59) + (str2 == null ? 43 : str2.hashCode());
            LatLonPoint latLonPoint2 = latLonPoint;
            int hashCode = (((i2 * 59) + (latLonPoint2 == null ? 43 : latLonPoint2.hashCode())) * 59) + (selected ? 79
                : 97);
            TYPE type2 = type;
            return (hashCode * 59) + (type2 == null ? 43 : type2.hashCode());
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
        
        public MapItem(TYPE type2) {
            type = type2;
        }
        
        public MapItem(String str, String str2, LatLonPoint latLonPoint2) {
            name = str;
            address = str2;
            latLonPoint = latLonPoint2;
            type = TYPE.NORMAL;
        }
    }
    
    public interface ListScrollListener {
        void onScrollStarted();
    }
    
    public interface MapItemClickListener {
        void onItemClick(int i, LatLonPoint latLonPoint);
    }
    
    public static class MapItemAdapter extends BaseQuickAdapter<MapItem, BaseViewHolder> {
        public MapItemAdapter(@NonNull List<MapItem> list) {
            super(R.layout.hiscenario_layout_recyclerview_map_search, list);
        }
        
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MapItem mapItem) {
            baseViewHolder.setText(R.id.tv_name, mapItem.name);
            baseViewHolder.setText(R.id.tv_address, mapItem.address);
            baseViewHolder.getView(R.id.iv_selected).setVisibility(mapItem.selected ? 0 : 4);
        }
        
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MapItem mapItem, @NonNull List list) {
            // Only the last payload counts; when it is not a SelectionPayload, the row keeps its
            // current state.
            if (SharedHelpers.getFromListOffset(list, -1) instanceof SelectionPayload) {
                baseViewHolder.getView(R.id.iv_selected).setVisibility(
                    ((SelectionPayload) SharedHelpers.getFromListOffset(list, -1)).selected ? 0 : 4);
            }
        }
    }
    
    public static class SelectionPayload {
        public boolean selected;
        
        public SelectionPayload(boolean z) {
            selected = z;
        }
    }
}
