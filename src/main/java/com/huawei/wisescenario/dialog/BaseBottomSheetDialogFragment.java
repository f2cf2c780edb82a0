/*
 * Provides a bottom-sheet dialog base that sizes and places its sheet using an AutoScreenColumn,
 * tells an optional FragmentListener when it is shown or dismissed, and closes itself on every
 * configuration change. onCreate must run before getHeight, getHalfHeight, onViewCreated or
 * onResume, because these all read mAutoScreenColumn. onViewCreated assigns default layout params
 * only when the root view has none and tints the dialog background on API 23 and later. onResume
 * then sets the top, start and end margins of the root view's layout params, which it treats as
 * FrameLayout.LayoutParams.
 */
package com.huawei.wisescenario.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.DeviceInfo2;
import com.huawei.hiscenario.FragmentListener;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lombok.Setter;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(BaseBottomSheetDialogFragment.class);

    /**
     * Optional; each use is guarded by a null check.
     */
    @Setter
    public FragmentListener listener;
    public GeneralTitleView titleView;
    public CoordinatorLayout bottomSheetLayout;
    /**
     * Computed once in onCreate from the screen column helper.
     */
    public int fullWidth;
    public AutoScreenColumn mAutoScreenColumn;

    /**
     * Both accessors clone the array, so the caller and this fragment never share one; getLocation
     * requires setLocation to have been called first, because location starts null.
     */
    public int[] location;

    public int[] getLocation() {
        return location.clone();
    }

    public void setLocation(int[] location) {
        this.location = location.clone();
    }

    /**
     * Valid only after onCreate has created mAutoScreenColumn.
     */
    public int getHeight() {
        return mAutoScreenColumn.getMaxHeight4BaseBottomSheetDialogFragment();
    }

    /**
     * The argument has no effect, because the height always comes from getHeight.
     */
    public void setHeight(int height) {
    }

    public final int getHalfHeight() {
        return mAutoScreenColumn.getHalfHeight4BaseBottomSheetDialogFragment();
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as a rotation or resize, closes the sheet, so sizes taken
        // from the screen at onCreate are never reused for the new screen.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAutoScreenColumn = new AutoScreenColumn(requireContext());
        fullWidth = mAutoScreenColumn.getFullWidth4BaseBottomSheetDialogFragment();
    }

    /**
     * Removes this fragment in its own transaction before showing it with an empty tag, and
     * notifies the listener only if show did not throw; any exception is logged and swallowed, so
     * the caller gets no signal that showing failed.
     */
    public void showSafely(FragmentManager mgr) {
        try {
            mgr.beginTransaction().remove(this).commit();
            super.show(mgr, "");
            if (null != listener) {
                listener.onDialogShown(this);
            }
        } catch (RuntimeException e) {
            LOG.error("Function executed failed when show.");
        } catch (Exception e) {
            LOG.error("The same instance used different tags.");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != listener) {
            listener.onDialogDismissed(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) FindBugs.cast(
            requireView().getLayoutParams());
        // On a HarmonyOS pad in landscape, an 8dp offset shifts the sheet toward the end without
        // changing the sum of its margins: with a modal margin of 24px and an offset of 8px, start
        // becomes 32 and end becomes 16.
        int marginNum = 0;
        if (DeviceInfo2.isHarmonyOs() && DensityUtils.isPadLandscapeMagic(requireContext())) {
            marginNum = ScenarioUtils.dpToPx(8.0F);
        }
        layoutParams.topMargin = marginNum;
        layoutParams.setMarginStart(mAutoScreenColumn.getLrMarginForModal() + marginNum);
        layoutParams.setMarginEnd(mAutoScreenColumn.getLrMarginForModal() - marginNum);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomSheetLayout = view.findViewById(R.id.bottom_sheet);
        // Nested scrolling is turned off only when the layout contains a bottom_sheet view.
        if (bottomSheetLayout != null) {
            bottomSheetLayout.setNestedScrollingEnabled(false);
        }
        // Default params apply only to a view that has none: full size, an 8dp top margin on
        // normal screens, and start and end margins taken from the screen edge widths.
        if (view.getLayoutParams() == null) {
            RelativeLayout.LayoutParams relativeLayout =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (mAutoScreenColumn.isScreenNormal()) {
                relativeLayout.topMargin = ScenarioUtils.dpToPx(8.0F);
            }
            relativeLayout.setMarginStart(HorizontalPaddingUtil.getInstance().getLeftEdgeWidth());
            relativeLayout.setMarginEnd(HorizontalPaddingUtil.getInstance().getRightEdgeWidth());
            view.setLayoutParams(relativeLayout);
        }
        // The background colour is set only on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SceneWindowStyleUtils.setDialogBackgroundColor(requireDialog(),
                ContextCompat.getColor(requireContext(), R.color.hiscenario_bottom_sheet_bg));
        }
    }
}
