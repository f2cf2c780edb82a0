/*
 * Shows a bottom sheet with a grid of scene icons, with 6 columns on pads and Mate X screens and 3
 * otherwise. The caller hands over the icon list with `setData` and the click listener with
 * `setItemClickListener` before the view exists. `onViewCreated` builds the adapter from them
 * once; `notifyDataSetChanged` refreshes it after the list changes.
 */
package com.huawei.wisescenario.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.adapter.SceneNameIconAdapter;
import com.huawei.wisescenario.bean.SceneNameIconBean;

import java.util.List;

public class SceneNameIconDialog extends RecyclerViewBottomSheetDialogFragment {

    public HwRecyclerView recyclerView;
    public List<SceneNameIconBean> iconItems;
    public SceneNameIconAdapter adapter;
    public GeneralTitleView dialogTitle;
    public GridLayoutManager gridLayoutManager;
    public ScreenType screenType;

    /**
     * Must be called before `onViewCreated`; a later call does not reach an adapter that already
     * exists.
     */
    public void setItemClickListener(SceneNameIconAdapter.SceneNameClickListener value) {
        this.itemClickListener = value;
    }

    public SceneNameIconAdapter.SceneNameClickListener itemClickListener;

    /**
     * Does nothing before the view is built or when no data was set.
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button dismisses; other title clicks are ignored.
        if (view.getId() == R.id.hiscenario_ib_cancel) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.titleView.setTitle(this.getString(R.string.select_secene_icon));
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.dialogTitle = view.findViewById(R.id.dialog_title);
        this.dialogTitle.setLeftDrawable(R.drawable.hiscenario_layer_drawable_back_normal);
        // 0 clears the right-hand icon, leaving only the back icon on the left.
        this.dialogTitle.setRightDrawable(0);
        this.recyclerView.setBackgroundResource(R.color.hiscenario_transparent);
        this.recyclerView.enableOverScroll(false);
        this.recyclerView.enablePhysicalFling(false);
        // Example: a phone is neither pad nor Mate X, so it gets 3 columns; Mate X also gets 12dp
        // side padding.
        int columns = 6;
        this.screenType = new AutoScreenColumn(this.getContext()).getScreenType();
        if (this.screenType != ScreenType.SCREEN_PAD) {
            if (this.screenType == ScreenType.SCREEN_MATE_X) {
                columns = 6;
                this.recyclerView.setPaddingRelative(ScenarioUtils.dpToPx(12.0F), 0, ScenarioUtils.dpToPx(12.0F), 0);
            } else {
                columns = 3;
            }
        } else {
            columns = 6;
        }
        // The 0 passed here is the horizontal orientation constant; it is replaced right away by
        // 1, vertical.
        this.gridLayoutManager = new GridLayoutManager(this.getContext(), columns, 0, false);
        this.gridLayoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        // Without data no adapter is created and the grid stays empty.
        if (iconItems != null) {
            adapter = new SceneNameIconAdapter(iconItems);
            recyclerView.setAdapter(adapter);
            adapter.setClickListener(itemClickListener);
        }
    }

    /**
     * Only stores the reference; call before the view is created or refresh with
     * `notifyDataSetChanged`.
     */
    public void setData(List<SceneNameIconBean> data) {
        iconItems = data;
    }
}
