package cafebabe;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.lottery.adapter.MyAwardViewPagerAdapter;
import com.huawei.smarthome.lottery.view.LotteryMarqueeView;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.activity.ScoreMainActivity;
import com.huawei.smarthome.score.view.ScoreExchangeViewPager;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabListener;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The award section of the score page (score_main_award): the exchange record marquee, one sub tab
 * per award category and the pager of ExchangeAwardFragment pages below it, or an empty view when
 * there is no award. AwardListCallback fills the groups, tabs and pages. The layout names no ids for
 * the section's parts, so they are built here and added to the section.
 */
public class ScoreMainViewHolder {
    public final ScoreMainActivity activity;

    public final List<AwardGroup> awardGroups = new ArrayList<>(6);

    public final List<Fragment> fragments = new ArrayList<>(6);

    public final View awardLayout;

    public final LotteryMarqueeView marqueeView;

    /**
     * The exchange record marquee (the same view as marqueeView).
     */
    public final LotteryMarqueeView awardRecordView;

    public final HwSubTabWidget subTabWidget;

    /**
     * The tab strip (the same view as subTabWidget).
     */
    public final HwSubTabWidget subTabLayout;

    public final ScoreExchangeViewPager viewPager;

    public final TextView emptyView;

    public MyAwardViewPagerAdapter pagerAdapter;

    public int tabCount;

    /**
     * Category page asked for by the launching intent.
     */
    public int selectedIndex;

    /**
     * Sub tab the user picked last; it is shown again after the awards are reloaded.
     */
    public int selectedTabId;

    /**
     * Scroll offset of the page to restore after the pages are rebuilt (0: none).
     */
    public int scrollY;

    public final HwSubTabListener subTabListener = new HwSubTabListener() {
        @Override
        public void onSubTabSelected(HwSubTab subTab, FragmentTransaction ft) {
            selectedTabId = subTab.getPosition();
            viewPager.setCurrentItem(getRealPosition(selectedTabId));
        }

        @Override
        public void onSubTabUnselected(HwSubTab subTab, FragmentTransaction ft) {
        }

        @Override
        public void onSubTabReselected(HwSubTab subTab, FragmentTransaction ft) {
        }
    };

    public ScoreMainViewHolder(ScoreMainActivity activity) {
        this.activity = activity;
        awardLayout = activity.findViewById(R.id.score_main_award);
        marqueeView = new LotteryMarqueeView(activity);
        marqueeView.setType("exchange");
        marqueeView.setVisibility(View.GONE);
        awardRecordView = marqueeView;
        subTabWidget = new HwSubTabWidget(activity);
        subTabLayout = subTabWidget;
        viewPager = new ScoreExchangeViewPager(activity);
        // A pager of fragments needs an id of its own.
        viewPager.setId(View.generateViewId());
        emptyView = new TextView(activity);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.lottery_no_award);
        if (awardLayout instanceof ViewGroup) {
            ViewGroup section = (ViewGroup) awardLayout;
            if (section instanceof LinearLayout) {
                ((LinearLayout) section).setOrientation(LinearLayout.VERTICAL);
            }
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            section.addView(marqueeView, new ViewGroup.LayoutParams(width, height));
            section.addView(subTabWidget, new ViewGroup.LayoutParams(width, height));
            section.addView(viewPager, new ViewGroup.LayoutParams(width, height));
            section.addView(emptyView, new ViewGroup.LayoutParams(width, height));
        }
        showEmptyView();
    }

    /**
     * Shows the section again after a reload: the sub tab of the current page is selected and the
     * record marquee is shown when there are records.
     */
    public static void updateView(ScoreMainViewHolder holder) {
        if (holder.tabCount > 0) {
            holder.subTabWidget.setSubTabSelected(holder.getRealPosition(holder.viewPager.getCurrentItem()));
        }
        List records = holder.marqueeView.getAwardRecordList();
        if (records != null && !records.isEmpty() && holder.awardLayout != null && holder.awardLayout.isShown()) {
            holder.marqueeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a tab index onto the page order (pages are reversed for right-to-left layouts), and back.
     */
    public int getRealPosition(int index) {
        if (WindowUtils.isRtlLayout() && tabCount > 0) {
            return tabCount - 1 - index;
        }
        return index;
    }

    public int getTabId(int position) {
        if (position < 0 || position >= awardGroups.size() || awardGroups.get(position) == null) {
            return 0;
        }
        return awardGroups.get(position).tabId;
    }

    /**
     * Sets the title of the sub tab at position.
     */
    public void setSubTabContent(int position, int titleRes) {
        HwSubTab subTab = subTabWidget.getSubTabAt(position);
        if (subTab != null && titleRes != 0) {
            subTab.setText(titleRes);
        }
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        subTabWidget.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        awardRecordView.setVisibility(View.GONE);
    }

    /**
     * No award data: the groups and pages are dropped and the empty view is shown.
     */
    public void clearAwards() {
        awardGroups.clear();
        fragments.clear();
        tabCount = 0;
        subTabWidget.removeAllSubTabs();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        showEmptyView();
    }

    /**
     * One award category: its tab id, the string of its tab title and its awards.
     */
    public static class AwardGroup {
        public final int tabId;

        public final int titleRes;

        public final List<ScoreAwardTable> awardList;

        public AwardGroup(int tabId, int titleRes, List<ScoreAwardTable> awardList) {
            this.tabId = tabId;
            this.titleRes = titleRes;
            this.awardList = awardList;
        }
    }
}
