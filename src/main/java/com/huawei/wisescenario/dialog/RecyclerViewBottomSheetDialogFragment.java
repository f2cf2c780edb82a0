/*
 * Base class for bottom-sheet dialogs: it inflates `getLayoutId()` with a window animation, and in
 * `onStart` sizes the Material sheet to the screen-column height. It also attaches a state
 * callback and opens the sheet collapsed at half height or expanded, depending on
 * `getHeightMode()`. `onViewCreated` wires the optional title view to `title` and to this fragment
 * as its click listener. It also offers two string helpers for bracketed values and dotted names.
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
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;

/**
 * Base class for bottom sheet dialogs with a title bar.
 */
public abstract class RecyclerViewBottomSheetDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Read only in `onViewCreated`, so it must be set before the view is created.
     */
    public String title = "";
    public FrameLayout bottomSheetLayout2;
    public BottomSheetBehavior<FrameLayout> behavior;
    /**
     * 0 opens the sheet collapsed at the half-height peek with a half state indicator; any other
     * value opens it expanded.
     */
    public int getHeightMode() {
        return 0;
    }
    public String dialogName;
    /**
     * Layout of the dialog content; subclasses may override it.
     *
     * @return the layout resources to load.
     */
    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_generic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `getDialog()` must already exist, since its window is used before the content is
        // inflated.
        applyWindowAnimations();
        return inflater.inflate(getLayoutId(), container);
    }

    public void applyWindowAnimations() {
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height is stored before `setupBottomSheet` reads it back through `getHeight()`.
        setHeight(mAutoScreenColumn.getHeightInPx());
        setupBottomSheet();
    }

    public void setupBottomSheet() {
        // Dialogs that are not `BottomSheetDialog` keep their default size and state.
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog == null) {
                return;
            }
            dialog.setCancelable(true);
            // The Material container frame that holds the content; its layout params carry the
            // sheet height.
            FrameLayout mBottomSheetLayout = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            bottomSheetLayout2 = mBottomSheetLayout;
            if (bottomSheetLayout2 == null) {
                return;
            }
            CoordinatorLayout.LayoutParams params = FindBugs.cast(mBottomSheetLayout.getLayoutParams());
            params.height = getHeight();
            bottomSheetLayout2.setLayoutParams(params);
            behavior = BottomSheetBehavior.from(bottomSheetLayout2);
            // The callback is registered before the peek height and state are set.
            addBehaviorCallback();
            behavior.setPeekHeight(getHalfHeight());
            boolean isFull = (getHeightMode() == 0);
            // Mode 0 maps to `STATE_COLLAPSED` shown at the peek height, despite the flag's name.
            behavior.setState(isFull ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
            titleView.setStateIndicatorHalf(isFull);
            titleView.getStateIndicator().getLayoutParams().width = ScenarioUtils.dpToPx(64.0F);
        }
    }

    /**
     * Created once and reused on every `onStart`.
     */
    private BottomSheetStateCallback stateCallback;

    public void addBehaviorCallback() {
        if (stateCallback == null) {
            stateCallback = new BottomSheetStateCallback(this);
        }
        // Removing first keeps a repeated `onStart` from registering the same callback twice.
        behavior.removeBottomSheetCallback(stateCallback);
        behavior.addBottomSheetCallback(stateCallback);
    }



    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.dialog_title);
        // Layouts without a title view simply get no title or click handling.
        if (titleView != null) {
            titleView.setTitle(title);
            titleView.setOnClickListener(this);
        }
    }

    /**
     * Parse the []
     * example:
     * input: [desc|CURRENT] or [desc|BREAK]
     * output: CURRENT or BREAK
     */
    public String parseBracketValue(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (!text.contains("[") || !text.contains("]")) {
            return "";
        }
        int start = text.indexOf("[");
        int end = text.indexOf("]");
        if (start < end) {
            String sub = text.substring(start + 1, end);
            if (sub.contains("|")) {
                String[] arr = sub.split("\\|");
                if (arr.length == 2) {
                    return arr[1];
                }
            }
        }
        return "";
    }

    /**
     * Extract the class name.
     */
    public String extractSimpleName(String fullName) {
        if (fullName == null || fullName.isEmpty()) {
            return "unknown";
        }
        String[] vs = fullName.split("\\.");
        if (vs.length > 0) {
            return vs[vs.length - 1];
        }
        return "unknown";
    }
}
