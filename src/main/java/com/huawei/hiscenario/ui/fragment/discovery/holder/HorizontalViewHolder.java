/*
 * Shows a TabInfo as a card row sized to the actual screen width. The card view is rebuilt only
 * when a different TabInfo instance is bound. Item taps and load-more requests go straight to the
 * CardActionListener along with the row position. The more button instead opens the discovery
 * second page, but only after a debounce and checks on network, login and network-init state. A
 * toast is shown when one of those checks fails.
 */
package com.huawei.hiscenario.ui.fragment.discovery.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.TabInfo;
import com.huawei.hiscenario.ui.fragment.discovery.secondpage.DiscoverySecondPageActivity;
import com.huawei.hiscenario.ui.fragment.discovery.view.DiscoveryCardView;
import com.huawei.secure.android.common.intent.SafeIntent;

public class HorizontalViewHolder extends DiscoverBaseViewHolder<TabInfo> {
  public LinearLayout contentLayout;

  /**
   * This is the actual screen width in pixels. It is read once at construction and handed to each
   * card view this holder builds.
   */
  public int mWidth;

  public DiscoveryCardView<TabInfo, DiscoveryCardInfo> cardView;

  public Context context;

  /**
   * This holds the time of the last more-button click that passed the debounce. It starts at 0, so
   * the first click always passes.
   */
  public long lastClickTime;

  public TabInfo tabInfo;

  public HorizontalViewHolder(View itemView, Context context) {
    super(itemView);
    this.contentLayout = (LinearLayout) FindBugs.cast(itemView);
    this.mWidth = DensityUtils.getActualScreenWidthPixel(context);
    this.context = context;
  }

  @Override
  public void bindData(TabInfo info, int position, long layoutId) {
    // This is an identity check, so only a different TabInfo object causes the old card view to be
    // removed and a new one built.
    if (this.tabInfo != info) {
      contentLayout.removeAllViews();
      this.tabInfo = info;
      cardView = new DiscoveryCardView<>(context, info, mWidth);
      // These lambdas capture the info, position and layoutId of this bind, and they keep those
      // values until the next rebuild.
      cardView.setOnMoreBtnClickListener(item -> onMoreClick(info, position, layoutId, item));
      cardView.setOnLoadMoreListener(current -> onLoadMore(position, current));
      cardView.getAdapter().setOnItemClickListener(
          (adapter, view, index) -> onItemClick(position, info, adapter, view, index));
      contentLayout.addView(cardView);
    }
  }

  private void onMoreClick(TabInfo item, int position, long layoutId, TabInfo tabInfo) {
    long now = System.currentTimeMillis();
    // ignore repeated clicks within 500 ms
    if (now - lastClickTime > 500) {
      // The checks run in a fixed order: connectivity, then login, then network init. Only the
      // first check that fails shows its toast.
      if (!NetworkUtils.isNetworkConnected(context)) {
        ToastUtils.showResToast(R.string.hiscenario_network_no);
      } else if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
        ToastUtils.showResToast(R.string.hiscenario_not_login_toast);
      } else if (HiScenario.INSTANCE.isNetworkInit()) {
        ReportHelper.reportClickEvent("click_enter_discover_second_page", "page_discover_scenario",
            "", ReportHelper.buildTabJson(String.valueOf(item.getTabId()),
                item.getTabName()), "succ", "", "");
        Intent intent = new Intent(context, DiscoverySecondPageActivity.class);
        SafeIntent intentt = new SafeIntent(intent);
        // With an empty card list no activity starts, yet the click report above has already been
        // sent and lastClickTime is still updated.
        if (item.getCardInfoList().size() > 0) {
          // The second page receives the view type of the tab's first card plus the row position,
          // tab name, tab id and layout id.
          intentt.putExtra("hiscenario_discovery_tab_view_type", item.getCardInfoList().get(0).getViewType());
          intentt.putExtra("hiscenario_discovery_tab_view_position", position);
          intentt.putExtra("hiscenario_discovery_tab_name", item.getTabName());
          intentt.putExtra("hiscenario_discovery_tab_id", item.getTabId());
          intentt.putExtra("hiscenario_discovery_layout_id", layoutId);
          ActivityLauncher.safeStartActivity(context, intentt);
        }
      } else {
        ToastUtils.showResToast(R.string.hiscenario_network_not_ready);
      }
      // This is set after any click that passed the debounce, whichever branch ran. For example, a
      // click at 1000 ms blocks clicks up to and including 1500 ms, and one at 1501 ms passes.
      lastClickTime = now;
    }
  }

  private void onLoadMore(int position, int current) {
    mClickListener.onHorizontalLoadMore(position, current);
  }

  private void onItemClick(final int position, final TabInfo info, final BaseQuickAdapter<?, ?> adapter,
                           final View view, final int index) {
    mClickListener.onHorizontalItemClick(position, index, info);
  }
}
