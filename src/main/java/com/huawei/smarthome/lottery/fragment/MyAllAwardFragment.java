/*
 * Shows one category of the user's awards inside a tab, filtered by year. onMyAwardDataChange
 * takes the full award list and keeps the entries that match the category named in the fragment
 * arguments in awardList. It then derives the year choices in yearList and copies the chosen
 * year's entries into subAwardList, which the adapter displays. showAwardRecyclerView and
 * showEmptyView switch between the list and the empty layouts, and both set loadComplete, which
 * the loading timeout set up in onCreateView checks. The spinner opens a popup built from
 * yearPopupView, and picking a row refilters subAwardList using the same index into yearList.
 */
package com.huawei.smarthome.lottery.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ForegroundMask;
import cafebabe.HomeAppUtils;
import cafebabe.Logger;
import cafebabe.ScoreExchangeUtil;

import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.lottery.adapter.MyAwardAdapter;
import com.huawei.smarthome.lottery.adapter.MyAwardYearListAdapter;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.view.MyAwardItemSpaceDecoration;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * 我的奖品界面
 */
public class MyAllAwardFragment extends MyAwardBaseFragment {
    public static final String ALL_AWARD_TAG = MyAllAwardFragment.class.getSimpleName();

    public ImageView emptyImage;
    public TextView emptyTitleView;
    public TextView emptyDescriptionView;
    public HwButton emptyUseButton;
    public LinearLayout yearSpinnerLayout; // 点击区域
    public LinearLayout yearSpinnerTopLayout;
    public TextView yearSpinnerText;
    public ImageView yearSpinnerImage;
    public LinearLayout emptyLayout;
    public LinearLayout loadingLayout;
    public LinearLayout myAllAwardLayout;
    public LinearLayout awardListLayout;
    public LinearLayout noTicketsEmptyLayout;
    public RecyclerView awardRecyclerView;
    /**
     * Built again on each spinner click and set to null once a year is picked.
     */
    public PopupWindow yearPopupWindow;
    public View yearPopupView;
    public String myAwardName;
    public String commodityCouponName;
    public MyAwardAdapter awardAdapter;
    public MyAwardYearListAdapter yearListAdapter;
    /**
     * All entries of the entered category, sorted newest first; this is the source that every year
     * filter reads from.
     */
    public List<MyAwardEntity> awardList = new ArrayList<>(16);
    /**
     * Entries for the selected year; given to awardAdapter in onCreateView and pushed again
     * through updateDataList whenever the list is shown.
     */
    public List<MyAwardEntity> subAwardList = new ArrayList<>(16);
    /**
     * Year labels newest first, with the "all" label as the last entry; a popup row position and a
     * setSubAwardListByCondition index both point into this list.
     */
    public List<String> yearList = new ArrayList<>(16);
    /**
     * Width from updateYearPopupWindowWidth, applied to each new popup when it is built.
     */
    public int yearPopupWidth;
    /**
     * Becomes true the first time showAwardRecyclerView or showEmptyView runs and is never reset
     * here; the loading timeout does nothing once it is true.
     */
    public boolean loadComplete = false;

    /**
     * Rebuilds awardList, yearList and subAwardList from a new data set, then shows either the
     * list or an empty view. Null or empty input changes the view only when tag is 1; with any
     * other tag the method returns and the current list stays on screen.
     */
    @Override
    public void onMyAwardDataChange(List<MyAwardEntity> myAwardEntities, int tag) {
        Logger.info(true, ALL_AWARD_TAG, "myAwardDataChange tab : ", this.tabIndex, ", fromTag : ", tag);
        if (myAwardEntities == null || myAwardEntities.isEmpty()) {
            if (tag == 1) {
                Logger.info(true, ALL_AWARD_TAG, "myAwardDataChange tab : ", this.tabIndex, ", myAwardDataChange param error show empty");
                showEmptyView();
            }
            return;
        }
        if (TextUtils.isEmpty(this.commodityCouponName)) {
            // The category name is read again when still empty, so data delivered before
            // onCreateView has loaded the arguments is still filtered.
            loadArguments();
        }
        Logger.info(true, ALL_AWARD_TAG, "tab : ", this.tabIndex, ", myAwardDataChange myAwardEntities size :", myAwardEntities.size());
        // 根据传入进来的name将列表内容按消耗物料、券、商品进行分类后显示
        if (this.awardList != null && !myAwardEntities.isEmpty() && !TextUtils.isEmpty(this.commodityCouponName)) {
            // The category decides which awardType and awardSubType pairs are kept; an unknown
            // category leaves awardList empty, which ends in the empty view.
            this.awardList.clear();
            Logger.info(true, ALL_AWARD_TAG, "enter name : ", this.commodityCouponName);
            if (TextUtils.equals(this.commodityCouponName,
                AppContextHelper.getStringById(R.string.lottery_award_coupon))) {
                for (MyAwardEntity myAwardEntity : myAwardEntities) {
                    if (myAwardEntity != null && TextUtils.equals(myAwardEntity.getAwardType(),
                        "2")
                        && TextUtils.equals(myAwardEntity.getAwardSubType(), "discount")) {
                        this.awardList.add(myAwardEntity);
                    }
                }
            } else if (TextUtils.equals(this.commodityCouponName,
                AppContextHelper.getStringById(R.string.score_exchange_lottery_code_to_change))) {
                for (MyAwardEntity myAwardEntity : myAwardEntities) {
                    if (myAwardEntity != null && TextUtils.equals(myAwardEntity.getAwardType(),
                        "2")
                        && TextUtils.equals(myAwardEntity.getAwardSubType(),
                        "ThirdPartExchangeCode")) {
                        this.awardList.add(myAwardEntity);
                    }
                }
            } else if (TextUtils.equals(this.commodityCouponName,
                AppContextHelper.getStringById(R.string.score_exchange_consum))) {
                for (MyAwardEntity myAwardEntity : myAwardEntities) {
                    if (myAwardEntity != null && TextUtils.equals(myAwardEntity.getAwardType(), "1")
                        && TextUtils.equals(myAwardEntity.getAwardSubType(), "ConsumeMaterial")) {
                        this.awardList.add(myAwardEntity);
                    }
                }
            } else if (TextUtils.equals(this.commodityCouponName,
                AppContextHelper.getStringById(R.string.lottery_award_product))) {
                // Products are every type "1" entry whose subtype is not "ConsumeMaterial", so
                // this category and the consumables category split type "1" between them with no
                // overlap.
                for (MyAwardEntity myAwardEntity : myAwardEntities) {
                    if (myAwardEntity != null && TextUtils.equals(myAwardEntity.getAwardType(), "1")
                        && !TextUtils.equals(myAwardEntity.getAwardSubType(), "ConsumeMaterial")) {
                        this.awardList.add(myAwardEntity);
                    }
                }
            } else {
                Logger.warn(true, ALL_AWARD_TAG, "unknown startup");
            }
        } else {
            Logger.warn(true, ALL_AWARD_TAG, "setListAccordingToEnteredName param error");
        }
        // 根据传入进来的list设置定制下拉列表数据
        if (this.awardList != null && !this.awardList.isEmpty()) {
            this.yearList.clear();
            // TreeSet drops duplicate labels and keeps them in ascending string order, and the
            // reverse below puts them newest first. For example, three entries won in years A < B
            // give two labels, and yearList becomes [B, A, all].
            TreeSet<String> dateSet = new TreeSet<>();
            for (MyAwardEntity myAwardContent : this.awardList) {
                if (myAwardContent == null) {
                    continue;
                }
                String dataTime = myAwardContent.getWonTime();
                if (TextUtils.isEmpty(dataTime)) {
                    continue;
                }
                // The year is the first four characters of wonTime, so wonTime must begin with the
                // four-digit year; entries with no wonTime get no label and never match a year
                // filter.
                String year = dataTime.substring(0, 4);
                String dataYear =
                    String.format(Locale.ENGLISH, AppContextHelper.getStringById(R.string.lottery_screen_year), year);
                dateSet.add(dataYear);
            }
            this.yearList.addAll(dateSet);
            Collections.reverse(this.yearList); // 逆序
            this.yearList.add(AppContextHelper.getStringById(R.string.score_payment_all));
        } else {
            Logger.warn(true, ALL_AWARD_TAG, "getSpinnerYearData param error");
        }
        // Sorting awardList here lets the "all" filter copy it without sorting again.
        sortByWonTimeDescending(this.awardList);
        this.subAwardList.clear();
        // Index 0 is the newest year, not "all", so a new data set first shows only that year's
        // entries; in the [B, A, all] example the list opens on year B.
        setSubAwardListByCondition(this.awardList, 0);
        if (this.yearSpinnerText != null) {
            // Clearing the text lets updateYearSpinnerText, called from showAwardRecyclerView,
            // write yearList's first label, which matches the filter just applied.
            this.yearSpinnerText.setText(null);
        }
        Logger.info(true, ALL_AWARD_TAG, "tab : ", this.tabIndex, ", myAwardDataChange mAwardList size :", this.awardList.size());
        if (!this.subAwardList.isEmpty()) {
            showAwardRecyclerView();
        } else {
            showEmptyView();
        }
    }

    /**
     * Refills subAwardList with the entries of list whose year label equals yearList at index, and
     * the "all" label copies list whole. An index outside yearList, or an empty list, only logs
     * and leaves subAwardList as it was, so a caller that cleared it first ends with an empty
     * list.
     */
    public final void setSubAwardListByCondition(List<MyAwardEntity> list, int index) {
        List<String> list1 = this.yearList;
        if (list1 == null || this.subAwardList == null) {
            Logger.warn(true, ALL_AWARD_TAG, "setSubAwardListByCondition list is null");
            return;
        }
        if (index >= 0 && index < list1.size() && list != null && !list.isEmpty()) {
            this.subAwardList.clear();
            // Matching is on the label text, so the "all" row is recognised by its text and not by
            // its position.
            if (TextUtils.equals(AppContextHelper.getStringById(R.string.score_payment_all), this.yearList.get(index))) {
                this.subAwardList.addAll(list);
            } else {
                for (MyAwardEntity myAwardContent : list) {
                    if (myAwardContent == null) {
                        continue;
                    }
                    String dataTime = myAwardContent.getWonTime();
                    if (TextUtils.isEmpty(dataTime)) {
                        continue;
                    }
                    String year = dataTime.substring(0, 4);
                    String dataYear = String.format(Locale.ENGLISH,
                        AppContextHelper.getStringById(R.string.lottery_screen_year), year);
                    if (TextUtils.equals(dataYear, this.yearList.get(index))) {
                        this.subAwardList.add(myAwardContent);
                    }
                }
                Logger.info(true, ALL_AWARD_TAG, "setSubAwardListByCondition sub award list size : ", this.subAwardList.size());
                // Sorted here because list may arrive in any order; the "all" branch keeps the
                // order list already has.
                sortByWonTimeDescending(this.subAwardList);
            }
        } else {
            Logger.warn(true, ALL_AWARD_TAG, "setSubAwardListByCondition param error");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout and popup widths depend on screen size and orientation, so they are worked out
        // again after a configuration change, once onCreateView has bound them.
        if (this.myAllAwardLayout != null) {
            adjustLayoutWidths();
        }
        if (this.awardAdapter != null) {
            this.awardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the views and attaches the adapter over subAwardList, then chooses the first state. If
     * loading already finished, it shows the list or the empty view. Otherwise it shows the list
     * when awardList has entries and schedules a timeout to the empty view. With no inflater it
     * returns null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        // Arguments are loaded before setupEmptyButtonClick, which needs myAwardName to choose the
        // jump target.
        loadArguments();
        View view = inflater.inflate(R.layout.fragment_all_award, container, false);
        this.emptyLayout = view.findViewById(R.id.empty_layout);
        this.emptyImage = view.findViewById(R.id.empty_image);
        this.emptyTitleView = view.findViewById(R.id.empty_tv_title);
        this.emptyDescriptionView = view.findViewById(R.id.empty_tv_description);
        this.emptyUseButton = view.findViewById(R.id.empty_use_btn);
        this.noTicketsEmptyLayout = view.findViewById(R.id.no_tickets_empty_layout);
        setupEmptyButtonClick(this.emptyUseButton, this.myAwardName);
        this.loadingLayout = view.findViewById(R.id.award_list_loading);
        this.awardRecyclerView = view.findViewById(R.id.award_recycler_view);
        this.yearSpinnerLayout = view.findViewById(R.id.award_year_spinner_layout);
        this.yearSpinnerTopLayout = view.findViewById(R.id.award_year_spinner_top_layout);
        this.yearSpinnerText = view.findViewById(R.id.award_year_spinner_text);
        this.yearSpinnerImage = view.findViewById(R.id.award_year_spinner_image);
        this.myAllAwardLayout = view.findViewById(R.id.my_all_award_layout);
        this.awardListLayout = view.findViewById(R.id.award_list_layout);
        setupLinearLayoutManager(this.awardRecyclerView, true);
        this.awardAdapter = new MyAwardAdapter(getActivity(), this.subAwardList, 1);
        this.awardRecyclerView.setAdapter(this.awardAdapter);
        // A 12 dp gap between award cards, converted to pixels for the decoration.
        int space = HomeAppUtils.dpToPx(AppContextHelper.getAppContext(), 12);
        this.awardRecyclerView.addItemDecoration(new MyAwardItemSpaceDecoration(space, true));
        // 初始化筛选标签弹窗
        this.yearPopupView = LayoutInflater.from(getContext()).inflate(R.layout.my_award_year_spinner_popup_window, null);
        // Must come after the findViewById calls, because adjustLayoutWidths reads each layout's
        // context.
        adjustLayoutWidths();
        if (this.awardList != null) {
            Logger.info(true, ALL_AWARD_TAG, "tab : ", this.tabIndex, ", mIsLoadComplete : ", this.loadComplete, ", mAwardList size : ", this.awardList.size());
            // loadComplete is already true when data arrived before this view existed; the show
            // call then ran with no views, so the state is applied again here to the new views.
            if (this.loadComplete) {
                if (!this.awardList.isEmpty()) {
                    showAwardRecyclerView();
                } else {
                    showEmptyView();
                }
            } else {
                if (!this.awardList.isEmpty()) {
                    showAwardRecyclerView();
                }
                // 超时则展示空页面
                if (this.loadingLayout != null) {
                    // After 15 seconds without data the empty view is forced on. The isAdded check
                    // keeps it from touching a detached fragment, and loadComplete skips it once
                    // data has arrived in the meantime.
                    this.loadingLayout.postDelayed(() -> {
                        if (MyAllAwardFragment.this.isAdded() && !MyAllAwardFragment.this.loadComplete) {
                            Logger.info(true, ALL_AWARD_TAG, "load all award data timeout");
                            showEmptyView();
                        }
                    }, 15000L);
                }
            }
        }
        // When data is already present, this puts the first year label into the blank spinner
        // text.
        updateYearSpinnerText();
        this.yearListAdapter = new MyAwardYearListAdapter(this.yearList);
        this.yearSpinnerLayout.setOnClickListener(new MyAwardYearListClickListener());
        this.yearListAdapter.yearClickListener = new MyAwardYearOnItemClickListener();
        return view;
    }

    /**
     * Reads the category name and the source page name; with no arguments both fields keep their
     * values.
     */
    public final void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.commodityCouponName = arguments.getString("enter_commodity_coupon_name", null);
            this.myAwardName = arguments.getString("enter_my_award_name", null);
        }
    }

    /**
     * Works out the year popup width and stores it for the next popup; a popup that is currently
     * open is resized too, so a configuration change takes effect without reopening it.
     */
    public final void updateYearPopupWindowWidth() {
        if (this.yearPopupView != null) {
            Context context = this.yearPopupView.getContext();
            this.yearPopupWidth = ScoreExchangeUtil.calcItemSize(this.yearPopupView, context, 0, 2, 1);
            if (this.yearPopupWindow != null) {
                this.yearPopupWindow.setWidth(this.yearPopupWidth);
            }
        } else {
            Logger.info(true, ALL_AWARD_TAG, "yearPopupWindowWidth error");
        }
    }

    public final void updateYearSpinnerText() {
        if (!this.yearList.isEmpty()) {
            // Only fills the text while it is blank, so a year the user picks in the popup is not
            // overwritten.
            if (this.yearSpinnerText != null && TextUtils.isEmpty(this.yearSpinnerText.getText())) {
                this.yearSpinnerText.setText(this.yearList.get(0));
            }
        }
    }

    /**
     * Resizes the three top-level layouts to the current screen, then the popup; all three views
     * must already be bound.
     */
    public final void adjustLayoutWidths() {
        ScoreExchangeUtil.adjustViewWidth(this.myAllAwardLayout, this.myAllAwardLayout.getContext(), 0);
        ScoreExchangeUtil.adjustViewWidth(this.noTicketsEmptyLayout, this.noTicketsEmptyLayout.getContext(), 0);
        ScoreExchangeUtil.adjustViewWidth(this.emptyLayout, this.emptyLayout.getContext(), 0);
        updateYearPopupWindowWidth();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a tablet in landscape the adapter's foreground mask is removed when the fragment
        // resumes, as in MyAwardFragment.
        if (this.awardAdapter != null && DeviceLayoutUtils.isPadLandscape(this.awardAdapter.mContext)) {
            ForegroundMask logoMask = this.awardAdapter.mStatHelper;
            if (logoMask != null) {
                logoMask.hideMask();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks loading as done and hides the list, loading and spinner views. When isLotteryNoAward
     * holds, the empty layout is shown with art and text chosen by myAwardName; otherwise the
     * no-tickets layout is shown. At most one of the two empty layouts is visible afterwards.
     */
    @Override
    public void showEmptyView() {
        Logger.info(true, ALL_AWARD_TAG, "showEmptyView tab : ", this.tabIndex);
        this.loadComplete = true;
        if (ScoreExchangeUtil.isLotteryNoAward()) {
            if (this.emptyLayout != null) {
                if (TextUtils.equals(this.myAwardName,
                    AppContextHelper.getStringById(R.string.score_main_lottery_title))) {
                    this.emptyImage.setImageResource(R.drawable.score_exchange_lottory);
                    this.emptyTitleView.setText(R.string.lottery_no_award);
                    this.emptyDescriptionView.setText(R.string.lottery_invite_to_luck_draw);
                    this.emptyUseButton.setText(AppContextHelper.getStringById(R.string.lottery_to_luck_draw));
                } else if (TextUtils.equals(this.myAwardName,
                    AppContextHelper.getStringById(R.string.score_main_title))) {
                    this.emptyImage.setImageResource(R.drawable.score_exchange_score);
                    this.emptyTitleView.setText(R.string.lottery_no_participate_in_exchange);
                    this.emptyDescriptionView.setText(R.string.lottery_invite_to_exchange);
                    this.emptyUseButton.setText(AppContextHelper.getStringById(R.string.lottery_to_exchange));
                } else {
                    // An unrecognised name still shows the empty layout, with whatever image and
                    // text it already holds.
                    Logger.warn(true, ALL_AWARD_TAG, "unknown name");
                }
                this.emptyLayout.setVisibility(View.VISIBLE);
            }
            if (this.noTicketsEmptyLayout != null) {
                this.noTicketsEmptyLayout.setVisibility(View.GONE);
            }
        } else {
            if (this.noTicketsEmptyLayout != null) {
                this.noTicketsEmptyLayout.setVisibility(View.VISIBLE);
            }
            if (this.emptyLayout != null) {
                this.emptyLayout.setVisibility(View.GONE);
            }
        }
        if (this.loadingLayout != null) {
            this.loadingLayout.setVisibility(View.GONE);
        }
        if (this.myAllAwardLayout != null) {
            this.myAllAwardLayout.setVisibility(View.GONE);
        }
        if (this.awardListLayout != null) {
            this.awardListLayout.setVisibility(View.GONE);
        }
        if (this.awardRecyclerView != null) {
            this.awardRecyclerView.setVisibility(View.GONE);
        }
        if (this.yearSpinnerLayout != null) {
            this.yearSpinnerLayout.setVisibility(View.GONE);
        }
        if (this.yearSpinnerTopLayout != null) {
            this.yearSpinnerTopLayout.setVisibility(View.GONE);
        }
        if (this.yearSpinnerText != null) {
            this.yearSpinnerText.setVisibility(View.GONE);
        }
        if (this.yearSpinnerImage != null) {
            this.yearSpinnerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Hands subAwardList to the adapter, refreshes the year rows and fills a blank spinner text.
     * It then shows the list and spinner views and hides both empty layouts and the loading view,
     * and marks loading as done.
     */
    public final void showAwardRecyclerView() {
        if (this.subAwardList != null) {
            Logger.info(true, ALL_AWARD_TAG, "showAwardRecyclerView tab : ", this.tabIndex, ", size : ", this.subAwardList.size());
        }
        this.loadComplete = true;
        if (this.emptyLayout != null) {
            this.emptyLayout.setVisibility(View.GONE);
        }
        if (this.noTicketsEmptyLayout != null) {
            this.noTicketsEmptyLayout.setVisibility(View.GONE);
        }
        if (this.loadingLayout != null) {
            this.loadingLayout.setVisibility(View.GONE);
        }
        if (this.awardAdapter != null) {
            this.awardAdapter.updateDataList(this.subAwardList);
        }
        if (this.yearListAdapter != null) {
            this.yearListAdapter.notifyDataSetChanged();
            // Runs only once yearListAdapter exists, which is after onCreateView.
            updateYearSpinnerText();
        }
        if (this.myAllAwardLayout != null) {
            this.myAllAwardLayout.setVisibility(View.VISIBLE);
        }
        if (this.awardListLayout != null) {
            this.awardListLayout.setVisibility(View.VISIBLE);
        }
        if (this.awardRecyclerView != null) {
            this.awardRecyclerView.setVisibility(View.VISIBLE);
        }
        if (this.yearSpinnerLayout != null) {
            this.yearSpinnerLayout.setVisibility(View.VISIBLE);
        }
        if (this.yearSpinnerTopLayout != null) {
            this.yearSpinnerTopLayout.setVisibility(View.VISIBLE);
        }
        if (this.yearSpinnerText != null) {
            this.yearSpinnerText.setVisibility(View.VISIBLE);
        }
        if (this.yearSpinnerImage != null) {
            this.yearSpinnerImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 年份列表点击事件监听器
     */
    private class MyAwardYearListClickListener implements View.OnClickListener {
        /**
         * Opens the year popup under the spinner. While it is open, the award list is disabled and
         * the spinner's top row is hidden; the dismiss listener restores both and removes the
         * window mask, which is added only for multiple users.
         */
        @Override
        public void onClick(View v) {
            if (ScoreExchangeUtil.isMultiUser()) {
                ScoreExchangeUtil.showPopWindowWindowMask(true, MyAllAwardFragment.this.getActivity());
            }
            if (MyAllAwardFragment.this.awardRecyclerView != null) {
                MyAllAwardFragment.this.awardRecyclerView.setEnabled(false);
            }

            Context context = MyAllAwardFragment.this.getContext();
            // Falls back to the application context when the fragment has none; with neither
            // context the popup is not shown.
            if (context == null) {
                Context appContext = AppContextHelper.getAppContext();
                if (appContext == null) {
                    return;
                }
                context = appContext;
            }
            // A new PopupWindow on each click, built over the same yearPopupView with the current
            // yearPopupWidth.
            MyAllAwardFragment.this.yearPopupWindow =
                new PopupWindow(MyAllAwardFragment.this.yearPopupView, MyAllAwardFragment.this.yearPopupWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView recyclerView = MyAllAwardFragment.this.yearPopupView.findViewById(R.id.my_award_content_recycler_view);
            // The adapter check attaches the layout manager and yearListAdapter only on the first
            // click, since the popup view is reused.
            if (recyclerView != null && recyclerView.getAdapter() == null) {
                RecycleViewLinearLayoutManager linearLayoutManager = new RecycleViewLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(MyAllAwardFragment.this.yearListAdapter);
            }
            MyAllAwardFragment.this.yearPopupWindow.setFocusable(true);
            MyAllAwardFragment.this.yearPopupWindow.setOutsideTouchable(true);
            MyAllAwardFragment.this.yearPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The offset is negated, so the popup is raised by that amount from the anchor's
            // bottom edge.
            int yOffset = ScoreExchangeUtil.getSpinnerPopWindowYOffset(context);
            MyAllAwardFragment.this.yearPopupWindow.showAsDropDown(MyAllAwardFragment.this.yearSpinnerLayout, 0, -yOffset, Gravity.CENTER);
            MyAllAwardFragment.this.yearSpinnerTopLayout.setVisibility(View.GONE);
            // 添加监听器监听界面弹出
            MyAllAwardFragment.this.yearPopupWindow.setOnDismissListener(() -> {
                MyAllAwardFragment.this.yearSpinnerTopLayout.setVisibility(View.VISIBLE);
                if (MyAllAwardFragment.this.awardRecyclerView != null) {
                    MyAllAwardFragment.this.awardRecyclerView.setEnabled(true);
                }
                ScoreExchangeUtil.showPopWindowWindowMask(false, MyAllAwardFragment.this.getActivity());
            });
        }
    }

    /**
     * 年份列表点击项监听器
     */
    private class MyAwardYearOnItemClickListener implements MyAwardYearListAdapter.YearClickListener {
        /**
         * Applies the picked row. The label goes into the spinner text first, so the refresh in
         * showAwardRecyclerView keeps it; then subAwardList is refiltered by the same position,
         * the popup closes and the list scrolls to its newest entry. Without an adapter or an open
         * popup, only the text changes.
         */
        @Override
        public void yearOnItemClickListener(int position) {
            MyAllAwardFragment.this.yearSpinnerText.setText(MyAllAwardFragment.this.yearList.get(position));
            if (MyAllAwardFragment.this.awardAdapter != null && MyAllAwardFragment.this.yearPopupWindow != null) {
                // 根据点击的年份重新赋值给适配器
                if (MyAllAwardFragment.this.awardList != null && !MyAllAwardFragment.this.awardList.isEmpty()) {
                    setSubAwardListByCondition(MyAllAwardFragment.this.awardList, position);
                }
                MyAllAwardFragment.this.showAwardRecyclerView();
                // 让弹出框消失
                MyAllAwardFragment.this.yearPopupWindow.dismiss();
                MyAllAwardFragment.this.awardAdapter.notifyDataSetChanged();
                // Cleared so the next click builds a new popup, and so updateYearPopupWindowWidth
                // no longer resizes a closed one.
                MyAllAwardFragment.this.yearPopupWindow = null;
                if (MyAllAwardFragment.this.awardRecyclerView != null) {
                    MyAllAwardFragment.this.awardRecyclerView.smoothScrollToPosition(0);
                    MyAllAwardFragment.this.awardRecyclerView.setEnabled(true);
                }
            } else {
                Logger.info(true, ALL_AWARD_TAG, "onItemClick: error");
            }
        }
    }
}
