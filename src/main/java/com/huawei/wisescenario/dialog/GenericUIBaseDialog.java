/*
 * Base bottom-sheet dialog fragment. It inflates a shared layout with a title bar and a content
 * area, and subclasses place their own views below the title. onCreateView applies window
 * animations and inflates the layout. onViewCreated finds the content area and the title view and
 * routes title clicks to onClick. onStart sizes the sheet, sets the peek height and opens it
 * collapsed or expanded according to getHeightMode. showSafely and onDismiss report show and
 * dismiss events to the optional FragmentListener.
 */
package com.huawei.wisescenario.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hiscenario.BottomSheetStateCallback;
import com.huawei.hiscenario.FragmentListener;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GenericUIBaseDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(GenericUIBaseDialog.class);
    /**
     * Assigned in onViewCreated, so onStart and the title setters rely on the view having been
     * created first.
     */
    public GeneralTitleView titleView4;
    /**
     * Replaced on every onStart; the previous instance is kept only long enough to tell whether a
     * state callback still needs attaching.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public RelativeLayout contentLayout;
    public FragmentListener listener;
    /**
     * Stored and handed out only as copies, so neither a caller's array nor the returned array
     * aliases this field.
     */
    public int[] location;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The dialog already exists here, because DialogFragment creates it before asking for the
        // content view.
        applyWindowAnimations();
        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        return inflater.inflate(R.layout.hiscenario_fragment_dialog_baseview, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dia = getDialog();
        // Without a BottomSheetDialog there is no sheet to size, so all sheet setup is skipped.
        if (!(dia instanceof BottomSheetDialog)) {
            return;
        }
        final BottomSheetDialog dialog = (BottomSheetDialog) dia;
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(true);
        // design_bottom_sheet is the frame the material bottom sheet wraps the content in, so its
        // layout params decide the sheet's height.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null || !(bottomSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet
                .getLayoutParams();
        // Uses getMaxHeight, which subclasses may override to make the sheet shorter.
        layoutParams.height = getMaxHeight();
        bottomSheet.setLayoutParams(layoutParams);

        /*
        获取到bottom sheet behavior
         */
        BottomSheetBehavior<FrameLayout> previous = behavior;
        // onStart runs each time the fragment becomes visible, and from() returns the behavior
        // already bound to the same frame. Comparing it with the previous one attaches
        // BottomSheetStateCallback only once per behavior instead of stacking a callback on every
        // restart.
        behavior = BottomSheetBehavior.from(bottomSheet);
        /*
        默认收起到屏幕一半高度
         */
        behavior.setPeekHeight(mAutoScreenColumn.getHalfHeight4BaseBottomSheetDialogFragment());

        if (behavior != previous) {
            behavior.addBottomSheetCallback(new BottomSheetStateCallback(this));
        }

        /*
        高度模式为 0 时收起，否则展开
         */
        boolean isFriendly = getHeightMode() == 0;
        if (isFriendly) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            titleView4.setStateIndicatorHalf(true);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            titleView4.setStateIndicatorHalf(false);
        }
    }
    /**
     * Subclasses override this to choose the opening state; the base value 0 opens the sheet
     * collapsed.
     */
    public int getHeightMode() {
        return 0;
    }

    @Override
    public int[] getLocation() {
        return location.clone();
    }

    public void applyWindowAnimations() {
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed(this);
        }
    }

    /**
     * Adds a BELOW rule for the title to the caller's own params object. Before onViewCreated has
     * set contentLayout, the view is silently not added.
     */
    public void addContentView(View view, RelativeLayout.LayoutParams params) {
        if (contentLayout != null) {
            params.addRule(RelativeLayout.BELOW, R.id.dialog_title);
            contentLayout.addView(view, params);
        }
    }

    /**
     * Same as addContentView, but with full-width, wrap-content params built here.
     */
    public void setContentView(View view) {
        if (contentLayout != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.dialog_title);
            contentLayout.addView(view, params);
        }
    }

    @Override
    public int getHeight() {
        // Reports 0 until a view exists; after that it reports the maximum height, whatever the
        // content actually measures.
        if (getView() == null) {
            return 0;
        }
        return getMaxHeight();
    }

    public int getMaxHeight() {
        return mAutoScreenColumn.getMaxHeight4BaseBottomSheetDialogFragment();
    }

    @Override
    public void showSafely(FragmentManager manager) {
        // Removes this fragment in its own transaction first, then show adds it again under an
        // empty tag. onDialogShown is reached only if both steps complete without throwing.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, "");
            if (listener != null) {
                listener.onDialogShown(this);
            }
        } catch (RuntimeException e) {
            LOG.error("Function executed failed when show.");
        } catch (Exception e) {
            LOG.error("The same instance used different tags.");
        }
    }

    @Override
    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLocation(int[] myLocation) {
        // Copies the array; a null argument throws NullPointerException from clone.
        this.location = myLocation.clone();
    }

    public void setTitle(String title) {
        titleView4.setTitle(title);
    }

    public void setTitleLeftDrawable(int drawable) {
        titleView4.setLeftDrawable(drawable);
    }

    public void setTitleRightDrawable(int drawable) {
        titleView4.setRightDrawable(drawable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = view.findViewById(R.id.fragment_dialog_layout);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        titleView4 = view.findViewById(R.id.dialog_title);
        // Also fills the inherited titleView field, so superclass code works on the same title
        // view.
        titleView = titleView4;
        titleView4.setOnClickListener(this);
    }
}
