/*
 * A base bottom sheet for the delay-time dialogs. It inflates the layout with a window animation,
 * and on each start it sizes the sheet to the screen-column height and configures its
 * BottomSheetBehavior. getHeightMode decides whether the sheet opens half-expanded (mode 0, the
 * default) or fully expanded. onViewCreated binds the title view and shows the title field, so
 * subclasses must set title before the view is created. Clicks go to the subclass's onClick.
 */
package com.huawei.wisescenario.dialog;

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
import com.huawei.hiscenario.BottomSheetStateCallback;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;

public abstract class DelayTimeLengthBottomSheetDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    public BottomSheetBehavior<FrameLayout> behavior;
    public String title;
    public FrameLayout bottomSheetLayout;
    public int getHeightMode() {
        return 0;
    }

    public void applyWindowAnimation() {
        // Relies on the dialog already existing; DialogFragment creates it before onCreateView
        // runs.
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_delay_time;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        applyWindowAnimation();
        return inflater.inflate(getLayoutId(), container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height is stored before setupBottomSheet, which reads it back through getHeight.
        setHeight(mAutoScreenColumn.getHeightInPx());
        setupBottomSheet();
    }

    public void setupBottomSheet() {
        if (!(getDialog() instanceof BottomSheetDialog)) {
            return;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        if (bottomSheetDialog == null) {
            return;
        }
        bottomSheetDialog.setCancelable(true);
        bottomSheetLayout = bottomSheetDialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetLayout == null) {
            return;
        }
        if (bottomSheetLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetLayout.getLayoutParams();
            layoutParams.height = getHeight();
            bottomSheetLayout.setLayoutParams(layoutParams);
        }
        // onStart can run several times. The callback is added only when BottomSheetBehavior.from
        // returns a new instance, so one behavior does not get duplicate callbacks.
        BottomSheetBehavior<FrameLayout> previous = behavior;
        behavior = BottomSheetBehavior.from(bottomSheetLayout);
        if (behavior != previous) {
            addBottomSheetCallback();
        }
        behavior.setPeekHeight(getHalfHeight());
        boolean isFullHeightMode = getHeightMode() == 0;
        // Mode 0 opens half-expanded with the indicator in its half style; any other mode opens
        // fully expanded.
        behavior.setState(isFullHeightMode ? BottomSheetBehavior.STATE_HALF_EXPANDED : BottomSheetBehavior.STATE_EXPANDED);
        titleView.setStateIndicatorHalf(isFullHeightMode);
        titleView.getStateIndicator().getLayoutParams().width = ScenarioUtils.dpToPx(64.0F);
    }

    public void addBottomSheetCallback() {
        behavior.addBottomSheetCallback(new BottomSheetStateCallback(this));
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Writes the parent class's bottomSheetLayout, not this class's field of the same name
        // that setupBottomSheet fills.
        super.bottomSheetLayout = view.findViewById(R.id.bottom_sheet);
        if (super.bottomSheetLayout != null) {
            super.bottomSheetLayout.setNestedScrollingEnabled(false);
        }
        titleView = view.findViewById(R.id.dialog_title);
        titleView.setTitle(title);
        titleView.setOnClickListener(this);
    }
}
