/*
 * Shows a user's awards as a list, or one of two empty panels, with a loading panel while data is
 * pending. onCreateView inflates the views and builds the adapter over the fragment's own
 * awardList. It then chooses the first panel from isLoadComplete and the list contents, and posts
 * a timeout runnable if loading is not finished. onMyAwardDataChange refills awardList in place,
 * orders it through sortByWonTimeDescending and calls showAwardRecyclerView or showEmptyView. Both
 * of those set isLoadComplete, so a recreated view goes straight to the loaded state.
 * openCommodityCoupon forwards the entry name taken from the fragment arguments to the next page.
 */
package com.huawei.smarthome.lottery.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.LiveActivityStack;
import cafebabe.AppContextHelper;
import cafebabe.AwardLoadingTimeoutRunnable;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ForegroundMask;
import cafebabe.HomeAppUtils;
import cafebabe.AppLogger;
import cafebabe.MyAwardActionListener;
import cafebabe.ScoreResponseParser;
import cafebabe.StringUtils2;

import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.lottery.adapter.MyAwardAdapter;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.view.MyAwardSpaceDecoration;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品Fragment
 */
public class MyAwardFragment extends MyAwardBaseFragment {
    public static final String TAG = MyAwardFragment.class.getSimpleName();

    public LinearLayout emptyLayout;
    public LinearLayout awardListLoading;
    public RelativeLayout myAwardRecyclerLayout;
    public RecyclerView myAwardRecycler;

    /**
     * The same list object is given to the adapter and later emptied and refilled, never
     * reassigned, so the adapter and fragment keep one shared instance.
     */
    public List<MyAwardEntity> awardList = new ArrayList<>(16);
    public MyAwardAdapter adapter;

    public ImageView emptyImage;
    public TextView emptyTitle;
    public TextView emptyDescription;
    public HwButton emptyUseButton;
    public LinearLayout noTicketsEmptyLayout;
    /**
     * Read by onCreateView to decide between showing a result at once and keeping the loading
     * panel with a timeout. Set true by both show methods.
     */
    public boolean isLoadComplete = false;
    /**
     * Entry name from the "enter_my_award_name" argument. showEmptyView compares it with the
     * lottery title string to pick the empty texts, and openCommodityCoupon passes it on.
     */
    public String myAwardName;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null checks are needed because a configuration change can arrive while no view exists.
        // The adapter is refreshed so bound items redraw for the new configuration.
        if (noTicketsEmptyLayout != null) {
            ScoreResponseParser.adjustViewWidth(noTicketsEmptyLayout, noTicketsEmptyLayout.getContext(), 0);
        }
        if (emptyLayout != null) {
            ScoreResponseParser.adjustViewWidth(emptyLayout, emptyLayout.getContext(), 0);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no inflater there is no view to build, and every view field stays null, which the
        // show methods tolerate through their null checks.
        if (inflater == null) {
            return null;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            myAwardName = arguments.getString("enter_my_award_name", null);
        }
        View view = inflater.inflate(R.layout.fragment_award, container, false);
        emptyLayout = view.findViewById(R.id.empty_layout);
        emptyImage = view.findViewById(R.id.empty_image);
        emptyTitle = view.findViewById(R.id.empty_tv_title);
        emptyDescription = view.findViewById(R.id.empty_tv_description);
        emptyUseButton = view.findViewById(R.id.empty_use_btn);
        noTicketsEmptyLayout = view.findViewById(R.id.no_tickets_empty_layout);
        // The entry name is read from the arguments just above, so the button handler receives it
        // rather than null.
        setupEmptyButtonClick(emptyUseButton, myAwardName);
        awardListLoading = view.findViewById(R.id.award_list_loading);
        myAwardRecyclerLayout = view.findViewById(R.id.my_award_recycler_layout);
        myAwardRecycler = view.findViewById(R.id.my_award_recycler);
        setupLinearLayoutManager(myAwardRecycler, true);
        adapter = new MyAwardAdapter(getActivity(), awardList, 2);
        adapter.mAwardActionListener = new MyAwardActionListener(this);
        // Item spacing is 12 dp converted to pixels using the application context.
        int spacing = HomeAppUtils.dpToPx(AppContextHelper.getAppContext(), 12);
        myAwardRecycler.addItemDecoration(new MyAwardSpaceDecoration(spacing));
        myAwardRecycler.setAdapter(adapter);
        ScoreResponseParser.adjustViewWidth(noTicketsEmptyLayout, noTicketsEmptyLayout.getContext(), 0);
        ScoreResponseParser.adjustViewWidth(emptyLayout, emptyLayout.getContext(), 0);
        // For example, with isLoadComplete false and three cached awards, the list is shown at
        // once and the timeout is still posted. With isLoadComplete true and no awards, the empty
        // panel is shown and no timeout is posted.
        if (awardList != null) {
            AppLogger.info(true, TAG, "tab : ", tabIndex, ", mIsLoadComplete : ", isLoadComplete,
                    ", mAwardList size : ", awardList.size());
            if (isLoadComplete) {
                if (awardList.isEmpty()) {
                    showEmptyView();
                } else {
                    showAwardRecyclerView();
                }
            } else {
                if (!awardList.isEmpty()) {
                    showAwardRecyclerView();
                }
                // 延迟执行加载超时处理
                if (awardListLoading != null) {
                    // 15000L ms is 15 seconds; the runnable is given this fragment.
                    awardListLoading.postDelayed(new AwardLoadingTimeoutRunnable(this), 15000L);
                }
            }
        }
        return view;
    }

    /**
     * 显示空白页
     */
    @Override
    public void showEmptyView() {
        // Hides the loading panel and the list, then ScoreResponseParser.isLotteryNoAward decides
        // which empty panel is shown: emptyLayout with filled texts, or noTicketsEmptyLayout. The
        // other panel is hidden.
        AppLogger.info(true, TAG, "showEmptyView tab : ", tabIndex);
        isLoadComplete = true;
        if (awardListLoading != null) {
            awardListLoading.setVisibility(View.GONE);
        }
        if (myAwardRecycler != null) {
            myAwardRecycler.setVisibility(View.GONE);
        }
        if (myAwardRecyclerLayout != null) {
            myAwardRecyclerLayout.setVisibility(View.GONE);
        }
        if (ScoreResponseParser.isLotteryNoAward()) {
            if (emptyLayout != null) {
                AppLogger.info(true, TAG, "enter name : ", myAwardName);
                // An entry name equal to the lottery title string gets the lottery image and
                // texts. Any other name, including null, gets the exchange image and texts.
                if (TextUtils.equals(myAwardName, AppContextHelper.getStringById(R.string.score_main_lottery_title))) {
                    emptyImage.setImageResource(R.drawable.score_exchange_lottory);
                    emptyTitle.setText(AppContextHelper.getStringById(R.string.lottery_no_award));
                    emptyDescription.setText(AppContextHelper.getStringById(R.string.lottery_invite_to_luck_draw));
                    emptyUseButton.setText(R.string.lottery_to_luck_draw);
                } else {
                    emptyImage.setImageResource(R.drawable.score_exchange_score);
                    emptyTitle.setText(AppContextHelper.getStringById(R.string.lottery_no_participate_in_exchange));
                    emptyDescription.setText(AppContextHelper.getStringById(R.string.lottery_invite_to_exchange));
                    emptyUseButton.setText(R.string.lottery_participate_in_exchange);
                }
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if (noTicketsEmptyLayout != null) {
                noTicketsEmptyLayout.setVisibility(View.GONE);
            }
        } else {
            if (noTicketsEmptyLayout != null) {
                AppLogger.info(true, TAG, "mNoTicketsEmptyView");
                noTicketsEmptyLayout.setVisibility(View.VISIBLE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示奖品列表
     */
    public final void showAwardRecyclerView() {
        // Hides both empty panels and the loading panel, then pushes the current awardList into
        // the adapter before making the list visible.
        AppLogger.info(true, TAG, "showAwardRecyclerView tab : ", tabIndex,
                ", mAwardList : ", awardList.size());
        isLoadComplete = true;
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (noTicketsEmptyLayout != null) {
            noTicketsEmptyLayout.setVisibility(View.GONE);
        }
        if (awardListLoading != null) {
            awardListLoading.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.updateDataList(awardList);
        }
        if (myAwardRecycler != null) {
            myAwardRecycler.setVisibility(View.VISIBLE);
        }
        if (myAwardRecyclerLayout != null) {
            myAwardRecyclerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMyAwardDataChange(List<MyAwardEntity> myAwardEntities, int fromTag) {
        AppLogger.info(true, TAG, "myAwardDataChange tab : ", tabIndex, ", fromTag : ", fromTag);
        // A null or empty result shows the empty panel only when fromTag is 1. For example, an
        // empty list with fromTag 2 returns and leaves the current panels, including a loading
        // panel, untouched.
        if (myAwardEntities == null || myAwardEntities.isEmpty()) {
            if (fromTag == 1) {
                AppLogger.info(true, TAG, "tab : ", tabIndex, ", myAwardDataChange myAwardEntities isEmpty");
                showEmptyView();
            }
            return;
        }
        // Fills the entry name when this runs before onCreateView has read the arguments, so
        // showEmptyView compares against the real name.
        if (TextUtils.isEmpty(myAwardName)) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                myAwardName = arguments.getString("enter_my_award_name", null);
            }
        }

        // Cleared and refilled in place so the adapter's reference stays valid.
        awardList.clear();
        AppLogger.info(true, TAG, "tab : ", tabIndex, ", myAwardDataChange myAwardEntities size :", myAwardEntities.size());

        awardList.addAll(myAwardEntities);

        sortByWonTimeDescending(awardList);

        AppLogger.info(true, TAG, "tab : ", tabIndex, ", myAwardDataChange mAwardList size :", awardList.size());
        if (awardList.isEmpty()) {
            showEmptyView();
        } else {
            showAwardRecyclerView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only on a pad in landscape is the adapter's mStatHelper told to hide its mask when the
        // fragment resumes.
        if (adapter != null && DeviceLayoutUtils.isPadLandscape(adapter.mContext)) {
            ForegroundMask statHelper = adapter.mStatHelper;
            if (statHelper != null) {
                statHelper.hideMask();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 商品兑换券点击事件
     *
     * @param fragment 我的奖品fragment
     * @param jumpPage 跳转
     * @param name 商品兑换券名称
     */
    public static void openCommodityCoupon(MyAwardFragment fragment, String jumpPage, String name) {
        // Both a target page and a coupon name are required; if either is empty, nothing opens.
        if (TextUtils.isEmpty(jumpPage) || TextUtils.isEmpty(name)) {
            return;
        }
        // The bundle carries the coupon name and the fragment's entry name, and the jump uses the
        // application context rather than the activity.
        Bundle bundleEnter = StringUtils2.stringBundle("enter_commodity_coupon_name", name);
        bundleEnter.putString("enter_my_award_name", fragment.myAwardName);
        LiveActivityStack.getInstance().jumpActivity(
                AppContextHelper.getAppContext(), jumpPage, bundleEnter);
    }
}
