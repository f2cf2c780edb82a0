/*
 * Shows a bottom-sheet dialog that hosts a view passed in by the caller rather than creating its
 * own content. onViewCreated inflates the frame, gives it margins, adds the content view to the
 * container, and picks up the title and the recycler view's side margins from it. onDismiss takes
 * the content view out of the container again, since an Android view can have only one parent.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;

public class SecondStepAddActionEventDialog extends GenericUIBaseDialog {
    /**
     * Supplied by the caller and only attached here; it is null when the no-argument constructor
     * is used.
     */
    public final View mContentView;
    /**
     * Set in onViewCreated, so it is still null if the dialog is dismissed earlier; onDismiss
     * checks for that.
     */
    public RelativeLayout mContainer;

    public SecondStepAddActionEventDialog() {
        this(null);
    }

    public SecondStepAddActionEventDialog(View contentView) {
        this.mContentView = contentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false, so the layout params come from container; with a null
        // container there are none, which the check in onViewCreated covers.
        return inflater.inflate(R.layout.hiscenario_dialog_second_step_add_action_event,
                container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mContainer != null) {
            mContainer.removeView(mContentView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A sheet re-created by the system has no content view to host, so it closes.
        if (mContentView == null) {
            dismiss();
            return;
        }
        bottomSheetLayout = view.findViewById(R.id.bottom_sheet);
        if (bottomSheetLayout != null) {
            // Nested scrolling is turned off on the bottom sheet found in the inflated frame.
            bottomSheetLayout.setNestedScrollingEnabled(false);
        }
        if (view.getLayoutParams() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // 在非特殊规格的情况下topLayout是带margin的
            if (mAutoScreenColumn.isScreenNormal()) {
                // The 8dp top margin applies only on normal screen specs.
                params.topMargin = ScenarioUtils.dpToPx(8.0F);
            }
            // The side margins follow the screen edge widths from HorizontalPaddingUtil.
            params.setMarginStart(HorizontalPaddingUtil.getInstance().getLeftEdgeWidth());
            params.setMarginEnd(HorizontalPaddingUtil.getInstance().getRightEdgeWidth());
            view.setLayoutParams(params);
        }
        mContainer = view.findViewById(R.id.container);
        // This throws if mContentView still has a parent, so the removal in onDismiss must run
        // before it is shown again.
        mContainer.addView(mContentView);
        titleView4 = mContentView.findViewById(R.id.dialog_title);

        RecyclerView recyclerView = mContentView.findViewById(R.id.recyclerView);
        // The cast assumes the recycler's params are margin params; both side margins are set to
        // the card margin.
        ViewGroup.MarginLayoutParams layoutParams = FindBugs.cast(recyclerView.getLayoutParams());
        layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
    }
}
