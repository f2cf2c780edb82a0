/*
 * Bottom sheet with two radio rows, enable or disable automatic execution, for the hosting
 * `AutoSceneSelectActivity`. Tapping a row or its radio button marks that row alone as selected,
 * dismisses, and passes the host's selected brief with the boolean choice to `finishWithResult`.
 * `onAttach` captures the host references that both tap handlers rely on.
 */
package com.huawei.wisescenario.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.SelectedBriefProvider;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.bean.recyclerview.create.EnableSceneBean;
import com.huawei.hiscenario.ui.hideous.HideousLinearLayoutManager;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.fragment.create.basecapability.controlscene.AutoSceneSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for choosing whether automatic execution is enabled or disabled.
 */

public class SceneEnableDialog extends RecyclerViewBottomSheetDialogFragment {
    /**
     * Text of the row last chosen by a row tap; radio-button taps do not update it.
     */
    public String selectedItem;
    /**
     * True exactly when position 0, the enable row, was chosen.
     */
    public boolean enabled;
    /**
     * Fixed order: index 0 is enable and index 1 is disable; the position checks below depend on
     * it.
     */
    public List<EnableSceneBean> sceneItems = new ArrayList<>();
    /**
     * Set only when the host activity implements `SelectedBriefProvider`; the tap handlers
     * dereference it, so the dialog needs such a host.
     */
    public SelectedBriefProvider sceneHost;
    public HwRecyclerView recyclerView;
    public AutoSceneSelectActivity mActivity;

    public SceneEnableDialog(){
        String startScene = AppContext.getContext().getString(R.string.hiscenario_enable_auto_execute);
        String endScene = AppContext.getContext().getString(R.string.hiscenario_disable_auto_execute);
        sceneItems.add(new EnableSceneBean.EnableSceneBeanBuilder().enableScene(startScene).isSelected(false).build());
        sceneItems.add(new EnableSceneBean.EnableSceneBeanBuilder().enableScene(endScene).isSelected(false).build());
    }

    /**
     * Keeps exactly one row selected; a position outside 0–1 throws `IndexOutOfBoundsException`.
     */
    public final void selectItem(int position){
        for (EnableSceneBean sceneItem : sceneItems) {
            sceneItem.setIsSelected(false);
        }
        sceneItems.get(position).setIsSelected(true);
    }

    /**
     * Radio-button path: the result comes straight from the position.
     */
    private void onItemChildSelected(BaseQuickAdapter<?, ?> adapter, View childView, int position) {
        selectItem(position);
        adapter.notifyDataSetChanged();
        enabled = (position == 0);
        dismiss();
        mActivity.instance.finishWithResult(sceneHost.getSelectedBrief(), enabled);
    }

    /**
     * Row path: the result is found by comparing the row text with the enable label, which matches
     * only row 0, so it agrees with `enabled`.
     */
    private void onItemSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectItem(position);
        adapter.notifyDataSetChanged();
        selectedItem = sceneItems.get(position).getEnableScene();
        enabled = (position == 0);
        dismiss();
        mActivity.instance.finishWithResult(sceneHost.getSelectedBrief(), selectedItem.equals(AppContext.getContext().getString(R.string.hiscenario_enable_auto_execute)));
    }

    public static class EnableSceneAdapter extends BaseQuickAdapter<EnableSceneBean, BaseViewHolder> {

        public EnableSceneAdapter(List<EnableSceneBean> data) {
            // The layout is chosen once at construction, a larger variant under a large font
            // scale.
            super(AppSignatureUtils.isLargeFontScale() ? R.layout.hiscenario_dialog_general_single_choice_big : R.layout.hiscenario_dialog_general_single_choice, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, EnableSceneBean deviceStateBean) {
            baseViewHolder.setText(R.id.tv_name, deviceStateBean.getEnableScene());
            RadioButton radioButton = baseViewHolder.getView(R.id.radioButton);
            // The radio state mirrors the bean, so `notifyDataSetChanged` after `selectItem`
            // redraws both rows.
            radioButton.setChecked(deviceStateBean.getIsSelected());
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);

        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
        titleView.setTitle(AppContext.getContext().getString(R.string.hiscenario_please_choose));
        titleView.setOnClickListener(this);

        EnableSceneAdapter deviceStateAdapter = new EnableSceneAdapter(sceneItems);

        // Registering the radio button routes its taps to the child listener instead of the row
        // listener.
        deviceStateAdapter.addChildClickViewIds(R.id.radioButton);
        deviceStateAdapter.setOnItemClickListener((adapter, view1, position) -> onItemSelected(adapter, view1, position));
        deviceStateAdapter.setOnItemChildClickListener((adapter, childView, position) -> onItemChildSelected(adapter, childView, position));

        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);

        recyclerView.setAdapter(deviceStateAdapter);
        recyclerView.setLayoutManager(new HideousLinearLayoutManager(requireContext()));

        // Side margins come from the screen-column card margin so the list lines up with cards on
        // wide screens.
        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = mAutoScreenColumn.getCardLRMargin();
        LP.setMargins(margin, 0, margin, 0);
        recyclerView.setLayoutParams(LP);
        recyclerView.addItemDecoration(new CustomDividerItemDecoration(requireContext()));
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is handled; it also clears the shared bubble click flag.
        if (v.getId() == R.id.hiscenario_ib_cancel) {
            dismiss();
            BubbleTextView.clickFlag = false;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The two host checks are independent; a host may satisfy one without the other.
        if(getActivity() instanceof SelectedBriefProvider){
            sceneHost = (SelectedBriefProvider) getActivity();
        }
        if(getActivity() instanceof AutoSceneSelectActivity){
            mActivity = (AutoSceneSelectActivity) FindBugs.nonNullCast(getActivity());
        }
    }
}
