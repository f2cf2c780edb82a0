/*
 * Builds a rank view for the bound TabInfo through RankViewFactory and makes it the row's only
 * child. The view is rebuilt only when a different TabInfo instance is bound. Rank item taps are
 * passed to onRankItemClick on the CardActionListener, with the row position, the tapped index and
 * the tab.
 */
package com.huawei.hiscenario.ui.fragment.discovery.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.TabInfo;
import com.huawei.hiscenario.ui.fragment.discovery.view.rank.RankView;
import com.huawei.hiscenario.ui.fragment.discovery.view.rank.RankViewFactory;

public class RankViewHolder extends DiscoverBaseViewHolder<TabInfo> {
  public RankView<DiscoveryCardInfo, TabInfo> rankView;

  public Context context;

  public LinearLayout contentLayout;

  public TabInfo tabInfo;

  public RankViewHolder(View itemView, Context context) {
    super(itemView);
    this.contentLayout = (LinearLayout) FindBugs.cast(itemView);
    this.context = context;
  }

  @Override
  public void bindData(TabInfo tabInfo, int position, long layoutId) {
    // This compares by reference, so rebinding the same TabInfo object keeps the existing rank
    // view and its click listener.
    if (this.tabInfo != tabInfo) {
      contentLayout.removeAllViews();
      this.tabInfo = tabInfo;
      rankView = RankViewFactory.createRankView(context, tabInfo);
      rankView.setOnItemClickListener(
          (adapter,
           view, index) -> onItemClick(position, tabInfo, adapter, view, index));
      contentLayout.addView(rankView);
    }
  }

  private void onItemClick(final int position, final TabInfo item, final BaseQuickAdapter<?, ?> adapter,
                           final DiscoveryCardInfo view, final int index) {
    mClickListener.onRankItemClick(position, index, item);
  }
}
