/*
 * Shows every sub-type of one service type, named by the "serviceTypeName" intent extra, as rows
 * of a vertical list read from AbilityCache. onCreate builds the rows once. Later resumes refresh
 * ability status from the cached "all_service" list, and only for the second type.
 * BottomSpaceDecoration, also used by the gallery screen, adds the gap between rows.
 */
package com.huawei.smarthome.hag.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AbilityCache;
import cafebabe.AbilityListUtils;
import cafebabe.AppBarActionListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.AbilityMoreItemClickListener;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.hag.adapter.AbilityMoreAdapter;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.bean.AbilityListBean;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 实现技术能力展示列表“更多”界面。
 * 显示某一个特定类型的技术能力。
 */
public class AbilityMoreActivity extends AbilityBaseActivity {
    public static final String TAG = AbilityMoreActivity.class.getSimpleName();

    public HwRecyclerView recyclerView;
    public LinearLayout marginContainer;
    public List<AbilityListBean> abilityListBeans = new ArrayList(10);
    public String serviceTypeName;
    /**
     * Lets the first onResume after onCreate skip the refresh.
     */
    public boolean isFirstResume = true;

    /**
     * 在onCreate()中进行基础界面初始化。
     *
     * @param savedInstanceState 已储存的实例化数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info(true, TAG, "onCreate enter");
        setContentView(R.layout.activity_ability_more);
        // marginContainer and appBar are found before applyMagicLayout, which pads and sizes them.
        this.marginContainer = (LinearLayout) findViewById(R.id.margin_view);
        this.appBar = (HwAppBar) findViewById(R.id.services_appbar);
        this.recyclerView = (HwRecyclerView) findViewById(R.id.serviceListLayout);
        applyMagicLayout();

        DeviceLayoutUtils.applyPadding8(this.appBar);
        Intent intent = getIntent();
        if (intent == null) {
            // 启动本Activity的intent为空
            AppLogger.warn(true, TAG, "intent is null!");
        } else {
            this.serviceTypeName = SharedHelpers.getSafeStringExtra(intent, "serviceTypeName");
            this.appBar.setTitle(this.serviceTypeName);
            LinkedHashMap<String, List<AbilityBean>> subTypes = AbilityCache.getInstance().getSubTypes(this.serviceTypeName);
            for (Map.Entry<String, List<AbilityBean>> typeListEntry : subTypes.entrySet()) {
                if (typeListEntry == null) {
                    continue;
                }
                // The combined "all_service" list is dropped when other sub-types exist; for
                // example {all_service, A, B} gives rows A and B, while {all_service} alone gives
                // one all_service row.
                if (subTypes.size() <= 1 || !TextUtils.equals(typeListEntry.getKey(), "all_service")) {
                    this.abilityListBeans.add(new AbilityListBean(typeListEntry.getKey(), typeListEntry.getValue()));
                    this.serviceMap.put(typeListEntry.getKey(), typeListEntry.getValue());
                }
            }

            RecycleViewLinearLayoutManager layoutManager = new RecycleViewLinearLayoutManager(this, 1, false);
            this.recyclerView.setLayoutManager(layoutManager);
            AbilityMoreAdapter adapter = new AbilityMoreAdapter(this, this.serviceTypeName, this.abilityListBeans, new AbilityMoreItemClickListener(this));
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.addItemDecoration(new AbilityMoreActivity.BottomSpaceDecoration());
        }

        // The app bar listener is set even when the intent is null, in which case the list has no
        // adapter.
        this.appBar.setAppBarListener(new AppBarActionListener(this));
        this.isFirstResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isFirstResume) {
            this.isFirstResume = false;
            return;
        }

        // Only the second type refreshes on return; every other type keeps the rows built in
        // onCreate.
        if (!TextUtils.equals(this.serviceTypeName, AbilityCache.SECOND_TYPE)) {
            return;
        }

        AbilityListUtils.refreshAbilityStatus(this, AbilityCache.getInstance().getSubTypes(this.serviceTypeName).get("all_service"));
    }

    @Override
    public void applyMagicLayout() {
        int marginType = 2;
        int marginStyle = 0;
        DeviceLayoutUtils.applyPadding8(this.appBar);
        DeviceLayoutUtils.setWidthWithGap(this.marginContainer, this, marginType, marginStyle);
    }

    /**
     * 列表项底部间距，最后一项除外。
     */
    public static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Null arguments leave outRect unchanged.
            if (outRect == null || view == null || parent == null || state == null) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                return;
            }

            RecyclerView.LayoutParams layoutParams
                    = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            // Every item except the last gets 4 dp below it; with 3 items, positions 0 and 1 get
            // the gap and position 2 gets none.
            if (layoutParams.getViewAdapterPosition() < state.getItemCount() - 1) {
                outRect.bottom = DeviceLayoutUtils.dpToPx(4.0f);
            }
        }
    }
}
