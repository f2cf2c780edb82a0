/*
 * Turns a list of score awards into tabbed pages of exchangeable awards on the score screen.
 * classifyAwards drops null, expired and hidden awards and rebuilds the owner's awardGroups: an
 * all-awards group, then one group for each non-empty category. updateAwardList builds tabs from
 * those groups, so classifyAwards must run first for the tabs to match awardList. When the page
 * count changes, updateAwardList rebuilds the fragments, adapter and sub tabs, reversing page
 * order in right-to-left layouts; otherwise it only pushes new lists into the existing pages.
 */
package cafebabe;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.lottery.adapter.MyAwardViewPagerAdapter;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.fragment.ExchangeAwardFragment;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取奖品列表回调
 *
 */
public class AwardListCallback implements TaskExecutor.LoginListener {
    /**
     * Screen holder whose views, groups, fragments and tab state both methods read and write.
     */
    public final ScoreMainViewHolder owner;
    /**
     * Raw list given at construction; classifyAwards reads it as ScoreAwardTable items, while
     * updateAwardList only uses its size to choose the empty view.
     */
    public final List awardList;

    public AwardListCallback(ScoreMainViewHolder owner, List list) {
        this.owner = owner;
        this.awardList = list;
    }

    /**
     * 更新奖品列表
     *
     **/
    @Override
    public void updateAwardList() {
        // The size decides only which views are visible; the tab and page rebuild below runs for
        // any size and is driven by awardGroups.
        int awardListSize = this.awardList.size();
        AppLogger.info(true, "jp5", "updateAwardList,", awardListSize);
        if (awardListSize <= 0) {
            this.owner.showEmptyView();
        } else {
            // 8 and 0 are Android's View.GONE and View.VISIBLE, so the empty view is hidden and
            // the tab strip and pager are shown; the record view is shown only when it has
            // records.
            this.owner.emptyView.setVisibility(8);
            this.owner.subTabWidget.setVisibility(0);
            this.owner.viewPager.setVisibility(0);
            if (this.owner.awardRecordView.getAwardRecordList() != null && !this.owner.awardRecordView.getAwardRecordList().isEmpty()) {
                this.owner.awardRecordView.setVisibility(0);
            }
        }
        // tabCount mirrors awardGroups, which always holds at least the all group after
        // classifyAwards ran on a non-null list.
        this.owner.tabCount = this.owner.awardGroups.size();
        // Rebuild when there are no pages yet or the page count no longer matches, e.g. 4
        // fragments but 3 groups after a category emptied; otherwise the else branch updates pages
        // in place.
        if (this.owner.fragments.size() <= 0 || this.owner.fragments.size() != this.owner.tabCount) {
            this.owner.fragments.clear();
            int groupSize = this.owner.awardGroups.size();
            for (int i = 0; i < groupSize; i++) {
                ExchangeAwardFragment exchangeAwardFragment = new ExchangeAwardFragment();
                ScoreMainViewHolder.AwardGroup awardGroup = this.owner.awardGroups.get(i);
                // Null groups get no fragment, so fragments can end up shorter than tabCount, and
                // then the next call rebuilds again.
                if (awardGroup != null) {
                    exchangeAwardFragment.setAwardList(awardGroup.awardList);
                    Bundle bundle = new Bundle();
                    // The tab id goes into the fragment arguments, which the framework keeps
                    // across recreation; the award list is set directly on the instance.
                    bundle.putInt("exchange_tab_id", awardGroup.tabId);
                    exchangeAwardFragment.setArguments(bundle);
                    this.owner.fragments.add(exchangeAwardFragment);
                }
            }
            // Reversed here so that, in right-to-left layouts, group i sits at index
            // groupSize-1-i; the in-place update below relies on this same mirroring.
            if (WindowUtils.isRtlLayout()) {
                Collections.reverse(this.owner.fragments);
            }
            MyAwardViewPagerAdapter myAwardViewPagerAdapter = new MyAwardViewPagerAdapter(this.owner.activity.getSupportFragmentManager(), this.owner.fragments);
            this.owner.pagerAdapter = myAwardViewPagerAdapter;
            this.owner.viewPager.setAdapter(myAwardViewPagerAdapter);
            this.owner.viewPager.addOnPageChangeListener(new AwardPageChangeListener(this.owner));
            // Sub tabs are recreated, one per group; each gets the shared subTabListener, is added
            // unselected, and has its content set for the position getRealPosition gives, using
            // that position's tab id.
            this.owner.subTabWidget.removeAllSubTabs();
            for (int i2 = 0; i2 < this.owner.tabCount; i2++) {
                HwSubTab newSubTab = this.owner.subTabWidget.newSubTab();
                newSubTab.setSubTabListener(this.owner.subTabListener);
                this.owner.subTabWidget.addSubTab(newSubTab, false);
                int position = this.owner.getRealPosition(i2);
                this.owner.setSubTabContent(position, ScoreExchangeUtil.downloadDailySignImage(this.owner.getTabId(position)));
            }
            this.owner.subTabWidget.getViewTreeObserver().addOnGlobalLayoutListener(new SubTabLayoutListener(this.owner));
            // selectedTabId is converted to a page position; a position up to tabCount is used as
            // is and a larger one falls back to page 0, e.g. 5 with 3 tabs selects page 0.
            int selectedPosition = this.owner.getRealPosition(this.owner.selectedTabId);
            int currentItem = 0;
            if (selectedPosition <= this.owner.tabCount) {
                currentItem = selectedPosition;
            }
            this.owner.viewPager.setCurrentItem(currentItem);
            this.owner.viewPager.commitHeight();
            // A saved non-zero scroll offset is reapplied from a layout listener, after the pager
            // has laid out its new pages; zero needs no restore.
            if (this.owner.scrollY != 0) {
                this.owner.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new AwardPagerScrollRestorer(this.owner, this.owner.scrollY));
            }
        } else {
            // Same page count: fragments are kept and only their award lists are refreshed, so
            // visible pages are not recreated.
            int groupSize2 = this.owner.awardGroups.size();
            if (groupSize2 == this.owner.fragments.size()) {
                for (int i4 = 0; i4 < groupSize2; i4++) {
                    ScoreMainViewHolder.AwardGroup awardGroup2 = this.owner.awardGroups.get(i4);
                    if (awardGroup2 != null) {
                        // With 3 groups in a right-to-left layout, group 0 maps to fragment 2,
                        // matching the reversal done at build time.
                        Fragment fragment = this.owner.fragments.get(WindowUtils.isRtlLayout() ? groupSize2 - 1 - i4 : i4);
                        if (fragment instanceof ExchangeAwardFragment) {
                            ExchangeAwardFragment exchangeAwardFragment2 = (ExchangeAwardFragment) fragment;
                            // A list is pushed only when the fragment still has the group's tabId,
                            // e.g. groups with ids 0,1,3 becoming 0,2,3 leave the page with tabId
                            // 1 showing its old list.
                            if (exchangeAwardFragment2.tabId == awardGroup2.tabId) {
                                exchangeAwardFragment2.setAwardList(awardGroup2.awardList);
                            }
                        }
                    }
                }
            }
        }
        // The final refresh runs on every path, the empty-list case included.
        ScoreMainViewHolder.updateView(this.owner);
    }

    /**
     * 奖品分类
     *
     **/
    @Override
    public void classifyAwards() {
        List awards = this.awardList;
        // A null award list leaves awardGroups untouched, so the previous tabs stay.
        if (awards != null) {
            ArrayList<ScoreAwardTable> allAwards = new ArrayList<>(10);
            ArrayList<ScoreAwardTable> productAwards = new ArrayList<>(10);
            ArrayList<ScoreAwardTable> consumAwards = new ArrayList<>(10);
            ArrayList<ScoreAwardTable> codeAwards = new ArrayList<>(10);
            ArrayList<ScoreAwardTable> wallpaperAwards = new ArrayList<>(10);
            ArrayList<ScoreAwardTable> couponAwards = new ArrayList<>(10);
            for (ScoreAwardTable table : (List<ScoreAwardTable>) awards) {
                // Null, expired and hidden awards are dropped before grouping, so they appear in
                // no tab, not even the all tab.
                if (table == null || ScoreExchangeUtil.isExpired(table) || ScoreExchangeUtil.isHidden(table)) {
                    continue;
                }
                // Each remaining award goes into the all group plus at most one category list
                // below.
                allAwards.add(table);
                String awardType = table.getAwardType();
                String subAwardType = table.getSubAwardType();
                // For award type "1", sub type ConsumeMaterial goes to the consumable list; any
                // other sub type, null included, goes to products.
                if (TextUtils.equals(awardType, "1")) {
                    if (TextUtils.equals(subAwardType, "ConsumeMaterial")) {
                        consumAwards.add(table);
                        continue;
                    }
                    productAwards.add(table);
                    continue;
                }
                // Type "2" goes to wallpapers or exchange codes by sub type; any other sub type
                // goes to coupons.
                if (TextUtils.equals(awardType, "2")) {
                    if (TextUtils.equals(subAwardType, "SmartHomeWallpaper")) {
                        wallpaperAwards.add(table);
                        continue;
                    }
                    if (TextUtils.equals(subAwardType, "ThirdPartExchangeCode")) {
                        codeAwards.add(table);
                        continue;
                    }
                    couponAwards.add(table);
                    continue;
                }
                // Any other award type, null included, stays only in the all group, with a
                // warning.
                AppLogger.warn(true, "jp5", "unknown award type");
            }
            // Groups are rebuilt from scratch with fixed tab ids 0 to 5 in this order, so the ids
            // can skip, e.g. only products and coupons give ids 0, 1 and 5.
            this.owner.awardGroups.clear();
            // Added even when every award was filtered out, so a non-null list always yields at
            // least one tab.
            this.owner.awardGroups.add(new ScoreMainViewHolder.AwardGroup(0, R.string.score_payment_all, allAwards));
            if (!productAwards.isEmpty()) {
                this.owner.awardGroups.add(new ScoreMainViewHolder.AwardGroup(1, R.string.score_exchange_product, productAwards));
            }
            if (!consumAwards.isEmpty()) {
                this.owner.awardGroups.add(new ScoreMainViewHolder.AwardGroup(2, R.string.score_exchange_consum, consumAwards));
            }
            if (!codeAwards.isEmpty()) {
                this.owner.awardGroups.add(new ScoreMainViewHolder.AwardGroup(3, R.string.score_award_type_code, codeAwards));
            }
            if (!wallpaperAwards.isEmpty()) {
                this.owner.awardGroups.add(new ScoreMainViewHolder.AwardGroup(4, R.string.score_exchange_wallpaper, wallpaperAwards));
            }
            if (!couponAwards.isEmpty()) {
                this.owner.awardGroups.add(new ScoreMainViewHolder.AwardGroup(5, R.string.lottery_award_coupon, couponAwards));
            }
        }
    }
}
