/*
 * Laboratory home page: an app bar, a square main icon and a vertical list of function entries
 * supplied by LaboratoryFunctionsAdapter. initViews finds the views, sizes the icon with
 * setViewSquareSize and attaches the adapter. refreshLayout recomputes the side padding and app
 * bar layout, and the base class calls it again on each configuration change. Because its page
 * name is not empty, the base onStop reports each visit.
 */
package com.huawei.smarthome.laboratory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.LogMasker;
import cafebabe.MainAppBarListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.adapter.LaboratoryFunctionsAdapter;

/**
 * 实验室主页
 */
public class LaboratoryMainActivity extends LaboratoryBaseActivity {
    public View mContentRoot;
    public HwAppBar mAppBar;
    public ImageView mMainIconImg;
    public RecyclerView mFunctionItems;
    public LaboratoryFunctionsAdapter mFunctionsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_main);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        initViews();
        mAppBar.setAppBarListener(new MainAppBarListener(this));
    }

    @Override
    public String getPageName() {
        // A non-empty name, so the inherited onStop sends a visit report under this name.
        return "start_laboratory_page";
    }

    private void initViews() {
        mAppBar = findViewById(R.id.title);
        mAppBar.setTitle(R.string.mine_laboratory_item);
        mContentRoot = findViewById(R.id.content_root);
        mMainIconImg = findViewById(R.id.main_icon_img);
        setViewSquareSize(mMainIconImg);
        mFunctionItems = findViewById(R.id.function_items);
        mFunctionItems.setLayoutManager(new LinearLayoutManager(this));
        mFunctionsAdapter = new LaboratoryFunctionsAdapter(this);
        mFunctionItems.setAdapter(mFunctionsAdapter);
        // Placed last because refreshLayout uses mFunctionsAdapter and mContentRoot, which must
        // already be set.
        refreshLayout();
    }

    @Override
    public void refreshLayout() {
        int padding = 0;
        // An empty result leaves the padding at 0; otherwise the first entry is converted from dp
        // to pixels.
        int[] sideMargins = WindowUtils.computeMargins(this, 0, 0, 2);
        if (sideMargins.length > 0) {
            padding = LogMasker.dpToPx(this, sideMargins[0]);
        }
        WindowUtils.setAdaptivePadding(mContentRoot, padding, 2);
        DeviceLayoutUtils.updateAppBarLayout(mAppBar);
        updateRootViewMargin(findViewById(R.id.laboratory_main_root_view), 0, 0);
        // The items are rebound so they pick up the new width after a layout change.
        mFunctionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Overwrites the start time the base onStart has just recorded, with the time after super
        // returns.
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        // Only super is called, so the base class still records the stop time and sends the
        // report.
        super.onStop();
    }
}
