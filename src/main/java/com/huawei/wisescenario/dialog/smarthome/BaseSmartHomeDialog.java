/*
 * Ties the fragment lifecycle to a SmartHomeDlgController for smart-home bottom-sheet dialogs.
 * onAttach picks up result listeners from the parent fragment and from the activity. onViewCreated
 * binds the recycler view and the select-all controls, widens the list's side margins and forwards
 * select-all clicks to the controller. The UIDlgWnd methods here refresh items, the select-all
 * text and the confirm button through those views and the controller.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.SmartHomeDlgController;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.UIDlgWnd;

/**
 * Base for smart-home bottom-sheet dialogs; the visible dlg state lives in dialogHelper.
 */
public abstract class BaseSmartHomeDialog extends GenericUIBaseDialog implements UIDlgWnd {
    /**
     * 父组件的监听器
     */
    public BtDeviceListener parentCallback;
    /**
     * activity的监听器
     */
    public BtDeviceListener activityCallback;

    /**
     * 控制对话框帮助类
     */
    public final SmartHomeDlgController dialogHelper = new SmartHomeDlgController(this);

    @Override
    public boolean isVisibleDlg(UIDlg dlg) {
        // Compares by identity, so only the very dlg object the controller holds counts as
        // visible.
        return dialogHelper.currentDlg == dlg;
    }

    /**
     * 通过当前页面的mDialogHelper去刷新recyclerView
     *
     * @param position position
     */
    @Override
    public void notifyItemChanged(int position) {
        // Assumes dialogListHost and its adapter are already set up.
        dialogHelper.dialogListHost.getListAdapter().notifyItemChanged(position);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each listener stays null when its host does not implement BtDeviceListener.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BtDeviceListener) {
            parentCallback = (BtDeviceListener) parentFragment;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BtDeviceListener) {
            activityCallback = (BtDeviceListener) activity;
        }
    }

    /**
     * 所有选中按钮
     */
    public View selectAllColumn;

    /**
     * 所有选中
     */
    public HwTextView selectAllButton;

    /**
     * Null until onViewCreated runs.
     */
    public HwRecyclerView mRecyclerView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        selectAllColumn = view.findViewById(R.id.device_select_all_column);
        selectAllButton = view.findViewById(R.id.hiscenario_all_select_btn);
        // The cast expects margin layout params from the recycler view's parent layout.
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) FindBugs.cast(mRecyclerView.getLayoutParams());

        // The same margin, 12 dp plus the left edge width, is set on both sides; with a zero edge
        // width, both margins are just 12 dp converted to pixels.
        int recyclerViewMargin = ScenarioUtils.dpToPx(12.0F);
        int recyclerViewMarginExt = recyclerViewMargin + HorizontalPaddingUtil.getInstance().getLeftEdgeWidth();
        layoutParams.setMarginStart(recyclerViewMarginExt);
        layoutParams.setMarginEnd(recyclerViewMarginExt);
        // Clicks go to the controller together with the pressed view.
        selectAllButton.setOnClickListener(this::handleSelectAllClick);
    }

    private void handleSelectAllClick(View view) {
        dialogHelper.onClick(view);
    }

    @Override
    public void updateAllSelectStatus(boolean checked) {
        // Skips the update before the views exist or when the dialog has no context.
        if (getContext() == null || selectAllButton == null) {
            return;
        }
        // When checked, the label is the cancel string followed by the select-all string; when
        // unchecked, it is the select-all string alone.
        StringBuilder createBuilder = StringUtils2
            .newBuilder(checked ? getContext().getString(R.string.hiscenario_cancel) : "");
        String allSelectText = StringUtils2
            .appendResString(getContext(), R.string.hiscenario_select_all, createBuilder);
        selectAllButton.setText(allSelectText);
    }

    @Override
    public void updateConfirmButton() {
        // The controller decides the confirm state for titleView4.
        dialogHelper.refreshConfirmState(titleView4);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean isFromBottomSheet() {
        // Always true for this base.
        return true;
    }

    @Override
    public View getRootView() {
        // Returns the fragment's view, which is null before the view is created.
        return getView();
    }

}
