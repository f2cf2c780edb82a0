/*
 * Top-level RecyclerView adapter for the discovery page. The constructor trims the layout's tab
 * list to the tab types this adapter supports. Each tab's type id (1 to 3) then serves as the view
 * type, which onCreateViewHolder maps to a banner, horizontal or rank holder over one shared row
 * layout. Binding passes the tab, its position, the layout id and the card listener to the holder.
 */
package com.huawei.hiscenario.ui.fragment.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.CardActionListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.LayoutInfo;
import com.huawei.hiscenario.ui.bean.discovery.TabInfo;
import com.huawei.hiscenario.ui.fragment.discovery.holder.BannerViewHolder;
import com.huawei.hiscenario.ui.fragment.discovery.holder.DiscoverBaseViewHolder;
import com.huawei.hiscenario.ui.fragment.discovery.holder.HorizontalViewHolder;
import com.huawei.hiscenario.ui.fragment.discovery.holder.RankViewHolder;

import java.util.List;

public class DiscoveryMainAdapter extends RecyclerView.Adapter<DiscoverBaseViewHolder> {
    public List<TabInfo> tabInfoList;
    public Context mContext;
    public long layoutId;
    public CardActionListener mClickListener;


    /**
     * layoutInfo must be non-null. Its tab list is filtered in place, not copied.
     */
    public DiscoveryMainAdapter(Context context, LayoutInfo layoutInfo, CardActionListener itemClickListener) {
        this.mContext = context;
        this.tabInfoList = keepSupportedTabs(layoutInfo.getTabInfoList());
        this.layoutId = layoutInfo.getLayoutId();
        this.mClickListener = itemClickListener;
    }

    // Removes the tabs whose type id has no holder class in onCreateViewHolder from the layout's own
    // list, as DiscoveryFragment.filterInvalidTabs does, so adapter positions still index the live
    // data that the fragment's handler reads.
    private static List<TabInfo> keepSupportedTabs(List<TabInfo> tabs) {
        // A null list stays null, and getItemCount then reports 0.
        if (tabs != null) {
            // For example, tabs with ids [1, 4, 2, 0] become [1, 2]. Every tab must have a
            // non-null tab type.
            ScenarioUtils.removeMatching(tabs, tab -> tab.getTabType().getTabId() < 1 || tab.getTabType().getTabId() > 3);
        }
        return tabs;
    }

    @Override
    public int getItemCount() {
        return tabInfoList != null ? tabInfoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // After the filtering in the constructor, this value is always 1, 2 or 3.
        return tabInfoList.get(position).getTabType().getTabId();
    }

    @NonNull
    @Override
    public DiscoverBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Starts from FindBugs.nullRef(), and only the three known view types replace it.
        DiscoverBaseViewHolder viewHolder = FindBugs.nullRef();
        // All three holders share one row layout. attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hiscenario_item_recycler_common, parent, false);
        switch (viewType) {
            case 1:
                viewHolder = new BannerViewHolder(view, mContext);
                break;
            case 2:
                viewHolder = new HorizontalViewHolder(view, mContext);
                break;
            case 3:
                viewHolder = new RankViewHolder(view, mContext);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverBaseViewHolder holder, int position) {
        TabInfo tabInfo = tabInfoList.get(position);
        // The listener is set again on every bind, because holders are recycled across positions.
        holder.setClickListener(mClickListener);
        holder.bindData(tabInfo, position, layoutId);
    }
}
