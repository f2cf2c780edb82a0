/*
 * Base bottom-sheet dialog for the map picker. onCreateView applies the window animation and
 * inflates the layout from getLayoutId, which subclasses may override, and onViewCreated wires the
 * title bar. Each onStart sets the height to the screen height in pixels and makes that the
 * sheet's peek height, so the sheet opens at full height. onCreate finishes the host activity when
 * DepLibHelper.libsReady is false.
 */
package com.huawei.wisescenario.dialog.map.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.DepLibHelper;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;
import com.huawei.wisescenario.dialog.map.view.MapTitleView;

public abstract class MapBottomSheetDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    public FrameLayout bottomSheet;
    public BottomSheetBehavior<FrameLayout> behavior;
    public View mContentView;
    public MapTitleView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When dependent libs are not ready, the whole activity is finished.
        if (!DepLibHelper.libsReady) {
            // finish only asks the activity to close; the fragment's own creation still continues.
            getActivity().finish();
        }
    }

    public void setWindowAnimation() {
        // Called from onCreateView, after DialogFragment has created the dialog, so getDialog is
        // set there.
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    /**
     * 设置底部弹窗高度并调整标题栏
     */
    public void setupBottomSheet() {
        // Resizes only a Material BottomSheetDialog. Its design_bottom_sheet frame gets
        // getHeight() as both layout height and peek height, so collapsed and full height match.
        // titleView is already set by onViewCreated, which runs before onStart.
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog != null) {
                dialog.setCancelable(true);
                bottomSheet = dialog.getDelegate().findViewById(
                        com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    if (bottomSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                        CoordinatorLayout.LayoutParams layoutParams =
                                (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                        layoutParams.height = getHeight();
                        bottomSheet.setLayoutParams(layoutParams);
                    }
                    behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setPeekHeight(getHeight());
                    titleView.setStateIndicatorHalf(true);
                    titleView.getStateIndicator().getLayoutParams().width = ScenarioUtils.dpToPx(64f);
                }
            }
        }
    }

    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_auto_navigation_map;
    }

    @Override
    public int getTheme() {
        return R.style.MapDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setWindowAnimation();
        mContentView = inflater.inflate(getLayoutId(), container);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height must be set before setupBottomSheet reads it through getHeight.
        setHeight(mAutoScreenColumn.getHeightInPx());
        setupBottomSheet();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.dialog_title);
        titleView.setTitle(R.string.hiscenario_select_location);
        // Clicks on the title view go to onClick, which subclasses implement.
        titleView.setOnClickListener(this);
        SceneWindowStyleUtils.getInstance().applyBackground(mContentView, ScenarioUtils.dpToPx(32f));
        // Sliding the title bar down dismisses the dialog.
        titleView.setOnSlideDownListener(this::dismiss);
    }
}
