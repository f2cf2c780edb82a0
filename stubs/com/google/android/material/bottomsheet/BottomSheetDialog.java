// Stand-in for the material BottomSheetDialog (not served as a jar): a full-window dialog that puts
// its content in a bottom sheet (id design_bottom_sheet) driven by a BottomSheetBehavior; a touch
// outside the sheet or hiding the sheet cancels it.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends AppCompatDialog {
    private BottomSheetBehavior<FrameLayout> mBehavior;
    private FrameLayout mContainer;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        supportRequestNoTitle();
    }

    private void supportRequestNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(wrapInBottomSheet(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInBottomSheet(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInBottomSheet(0, view, params));
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        mCancelable = cancelable;
        if (mBehavior != null) {
            mBehavior.setHideable(cancelable);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        mCanceledOnTouchOutside = cancel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mBehavior != null && mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void ensureContainer() {
        if (mContainer != null) {
            return;
        }
        Context context = getContext();
        mContainer = new FrameLayout(context);
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        mContainer.addView(coordinator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        View touchOutside = new View(context);
        touchOutside.setOnClickListener(v -> {
            if (mCancelable && isShowing() && mCanceledOnTouchOutside) {
                cancel();
            }
        });
        coordinator.addView(touchOutside, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout bottomSheet = new FrameLayout(context);
        // The sheet's id comes from a resource named design_bottom_sheet when the app has one,
        // else a generated id; material's layout always gives it that id and gives its outside
        // view the id touch_outside, which this stub's outside view lacks.
        int sheetId = context.getResources().getIdentifier("design_bottom_sheet", "id", context.getPackageName());
        bottomSheet.setId(sheetId != 0 ? sheetId : View.generateViewId());
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        mBehavior = new BottomSheetBehavior<>();
        mBehavior.setHideable(mCancelable);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View sheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View sheet, float slideOffset) {
            }
        });
        sheetParams.setBehavior(mBehavior);
        // The sheet gets no touch listener of its own here, unlike material, which sets one that
        // consumes every touch on the sheet.
        coordinator.addView(bottomSheet, sheetParams);
    }

    private View wrapInBottomSheet(int layoutResId, View view, ViewGroup.LayoutParams params) {
        ensureContainer();
        CoordinatorLayout coordinator = (CoordinatorLayout) mContainer.getChildAt(0);
        FrameLayout bottomSheet = (FrameLayout) coordinator.getChildAt(1);
        bottomSheet.removeAllViews();
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }
        return mContainer;
    }
}
