/*
 * Base for the award tab fragments: holds the tab index, sorts award lists newest first, sets up
 * the list layout manager and wires the empty-state button to the lottery or score page.
 * Subclasses supply how new data is applied and how the empty state is shown.
 */
package com.huawei.smarthome.lottery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.LiveActivityStack;
import cafebabe.AppContextHelper;
import cafebabe.Logger;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.lottery.activity.LotterySignActivity;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.activity.ScoreMainActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class MyAwardBaseFragment extends Fragment {
    public static final String TAG = MyAwardFragment.class.getSimpleName();

    /**
     * 当前在哪个标签页
     */
    public int tabIndex;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 有意不保存状态
    }

    /**
     * Sorts in place by wonTime compared as strings, latest first, which matches time order only
     * when every wonTime uses one zero-padded format. A null entry or a blank wonTime compares as
     * the empty string, so it sorts last. Null or empty lists are left alone.
     */
    public void sortByWonTimeDescending(List<MyAwardEntity> awardEntityList) {
        if (awardEntityList != null && !awardEntityList.isEmpty()) {
            Collections.sort(awardEntityList, new Comparator<MyAwardEntity>() {
                @Override
                public int compare(MyAwardEntity lhs, MyAwardEntity rhs) {
                    String lhsDate = "";
                    String rhsDate = "";

                    if (lhs != null && !TextUtils.isEmpty(lhs.getWonTime())) {
                        lhsDate = lhs.getWonTime();
                    }
                    if (rhs != null && !TextUtils.isEmpty(rhs.getWonTime())) {
                        rhsDate = rhs.getWonTime();
                    }
                    return rhsDate.compareTo(lhsDate);
                }
            });
        }
    }

    /**
     * The anonymous manager returns isScroll from canScrollVertically, so false stops the list
     * from scrolling on its own. With a null recyclerView the manager is never used.
     */
    public void setupLinearLayoutManager(RecyclerView recyclerView, boolean isScroll) {
        LinearLayoutManager linearLayoutManager =
            new RecycleViewLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return isScroll;
                }
            };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager); // 设定适配器加载方式
        }
    }

    /**
     * With a null button or name no listener is set. On a click, repeated taps are ignored and the
     * name picks the target: the lottery title opens LotterySignActivity, the score title opens
     * ScoreMainActivity, and any other name does nothing.
     */
    public void setupEmptyButtonClick(HwButton button, String name) {
        if (button == null || name == null) {
            Logger.warn(true, TAG, "param error");
        } else {
            // 去兑换、去抽奖键跳转事件
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewHelper.isRepeatedClick()) {
                        return;
                    }
                    if (!NetworkUtil.isNetworkAvailable(MyAwardBaseFragment.this.getActivity())) {
                        ToastUtil.showToast(R.string.update_network_error);
                    }
                    String jumpActivity;
                    if (TextUtils.equals(name, AppContextHelper.getStringById(R.string.score_main_lottery_title))) {
                        jumpActivity = LotterySignActivity.class.getName();
                    } else if (TextUtils.equals(name, AppContextHelper.getStringById(R.string.score_main_title))) {
                        jumpActivity = ScoreMainActivity.class.getName();
                    } else {
                        Logger.warn(true, TAG, "activity that starts from unknown sources");
                        return;
                    }
                    if (TextUtils.isEmpty(jumpActivity)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Jumps through the application context with an empty bundle.
                    LiveActivityStack.getInstance().jumpActivity(AppContextHelper.getAppContext(), jumpActivity, bundle);
                }
            });
        }
    }

    /**
     * 我的奖品数据刷新
     *
     * @param myAwardList 数据源
     * @param tag         页面加载或刷新标签
     */
    public abstract void onMyAwardDataChange(List<MyAwardEntity> myAwardList, int tag);

    public abstract void showEmptyView();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
