/*
 * Hosts the editor for one music light mode, with batch and individual tabs that share one
 * selected mode, plus trial and apply buttons. The host sets the listener, mode list and selection
 * through the setters before the fragment shows; setSelected hands a JSON copy to both child
 * editors. Saving flushes both children's edits into that copy, then either updates it or, for a
 * default mode, asks for a name and creates a new mode. Request results come back as messages on
 * FragmentHandler, which calls onTrialStarted, onModifySuccess or onAddSuccess. Those callbacks
 * change the shared mode list in place and then either show the delete dialog or go back.
 */
package com.huawei.wisescenario.musiclight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.MusicLightHelper;
import com.huawei.hiscenario.MusicLightModeUtils;
import com.huawei.hiscenario.MusicLightUtils;
import com.huawei.hiscenario.MusicLightView;
import com.huawei.hiscenario.ModelPageChangeListener;
import com.huawei.hiscenario.ModelRenameConfirmListener;
import com.huawei.hiscenario.Pipeline;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.view.MyViewPager;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabFragmentPagerAdapter;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.huawei.wisescenario.musiclight.bean.ModeConf;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;
import com.huawei.wisescenario.musiclight.fragment.BatchEditFragment;
import com.huawei.wisescenario.musiclight.fragment.IndividualEditFragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModelDetailFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(ModelDetailFragment.class);

    /**
     * Passed to each trial, create and update request so that the results are posted back here; it
     * holds this fragment only weakly.
     */
    public final FragmentHandler handler = new FragmentHandler(this);

    /**
     * Both child editors are created with this fragment and reused for its whole life; setListener
     * and setSelected configure them before they are shown.
     */
    public final BatchEditFragment batchEditFragment = new BatchEditFragment();

    public final IndividualEditFragment individualEditFragment = new IndividualEditFragment();

    public MusicLightView listener;

    /**
     * The host's own list, stored without copying, so the adds, removals, applied flags and
     * sorting done in the success callbacks change the host's data directly.
     */
    public List<ModeInfo> modeList;

    /**
     * A private copy of the mode being edited, made in setSelected or restored from saved state;
     * it can be null after a parse failure.
     */
    public ModeInfo selected;

    public HwTextView detailHeader;

    public HwButton trialButton;

    public HwButton applyButton;

    /**
     * Reset by setSelected and set by saveMode; the success callbacks read it to choose between
     * marking the mode applied and simply going back.
     */
    public boolean applyAfterSave;

    public boolean fromCardInstance;

    public String cardId;

    public HwSubTabWidget subTabWidget;

    public MyViewPager viewPager;

    public LinearLayout buttonLayout;

    public AutoScreenColumn mAutoScreenColumn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was not built through newInstance.
        cardId = requireArguments().getString("card_id", "");
        fromCardInstance = requireArguments().getBoolean("isFromCardInstance", false);

        // Restores only when no selection was set before creation; if the JSON cannot be parsed,
        // selected stays null.
        if (selected == null && savedInstanceState != null) {
            String selectStr = savedInstanceState.getString("selectMode", null);
            if (selectStr != null) {
                try {
                    selected = GsonUtils.fromJson(selectStr, ModeInfo.class);
                } catch (ScenarioException e) {
                    LOG.error("parse selectStr failed");
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hiscenario_fragment_model_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subTabWidget = view.findViewById(R.id.sub_tab);
        viewPager = view.findViewById(R.id.view_pager);

        // The adapter keeps the sub tabs and the pager in step; the true flag makes the batch tab,
        // at index 0, the one selected at first.
        HwSubTabFragmentPagerAdapter pagerAdapter
            = new HwSubTabFragmentPagerAdapter(getChildFragmentManager(), viewPager, subTabWidget);
        HwSubTab tab1 = new HwSubTab(subTabWidget, getString(R.string.hiscenario_batch_edit));
        pagerAdapter.addSubTab(tab1, batchEditFragment, null, true);

        HwSubTab tab2 = new HwSubTab(subTabWidget, getString(R.string.hiscenario_individual_edit));
        pagerAdapter.addSubTab(tab2, individualEditFragment, null, false);

        detailHeader = view.findViewById(R.id.detail_header);
        viewPager.addOnPageChangeListener(new ModelPageChangeListener(this));

        mAutoScreenColumn = new AutoScreenColumn(getContext());
        buttonLayout = view.findViewById(R.id.button_linear);
        FrameLayout.LayoutParams layoutParams = FindBugs.cast(buttonLayout.getLayoutParams());
        // Size the button row to span the grid columns of the current screen type
        switch (mAutoScreenColumn.getScreenType().ordinal()) {
            case 1:
                // The layout is an 8-column grid with seven 12dp gutters, and the button row spans
                // 6 columns plus 5 gutters. Example: width 1080, margin 24 and gutter 36 give
                // (1080-48-252)/8 = 97, so the row is 97*6+36*5 = 762 px.
                int buttonWidth = (SceneWindowStyleUtils.getScreenWidth(getContext())
                    - 2 * mAutoScreenColumn.getCardLRMargin() - ScenarioUtils.dpToPx(12) * 7) / 8;
                layoutParams.width = buttonWidth * 6 + ScenarioUtils.dpToPx(12) * 5;
                break;
            case 2:
                // The layout is a 12-column grid with eleven gutters, and the row spans 8 columns
                // plus 7 gutters.
                int calButtonWidth = (SceneWindowStyleUtils.getScreenWidth(getContext())
                    - 2 * mAutoScreenColumn.getCardLRMargin() - ScenarioUtils.dpToPx(12) * 11) / 12;
                layoutParams.width = calButtonWidth * 8 + ScenarioUtils.dpToPx(12) * 7;
                break;
            default:
                break;
        }

        trialButton = view.findViewById(R.id.btn_trial);

        applyButton = view.findViewById(R.id.btn_apply);
        // Apply starts disabled unless the page was opened from a card instance.
        applyButton.setEnabled(fromCardInstance);

        // The root view is passed so that the trial code has a context for audio focus.
        trialButton.setOnClickListener(v -> onTrialClicked(view, v));
        applyButton.setOnClickListener(this::onApplyClicked);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Going back to the first tab and scrolling to the top means the next time the page is
        // shown, it starts from the batch editor.
        if (hidden) {
            subTabWidget.selectSubTab(subTabWidget.getSubTabAt(0));
            batchEditFragment.scrollToTop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存selected
        if (selected != null) {
            outState.putString("selectMode", GsonUtils.toJson(selected));
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true when the name is rejected: either the dialog's validateInput fails (limit 20
     * characters) or the name already exists, in which case the repeat-name error is shown.
     * Returns false when the name may be used.
     */
    public final boolean isNameAcceptable(EditDlg dialog, String name) {
        if (!dialog.validateInput(name, 20, true)) {
            return true;
        }
        if (!isNameUnique(name)) {
            dialog.showErrorRes(R.string.repeat_name_rename_it);
            return true;
        }
        return false;
    }

    public final boolean isNameUnique(String name) {
        // Exact, case-sensitive comparison with the name of each mode in the list, so "Party" and
        // "party" count as different names.
        return !new Pipeline<>(modeList).anyMatch(e -> name.equals(e.getName()));
    }

    private void onApplyClicked(View view) {
        saveMode(true);
    }

    /**
     * Toggles the trial. If a trial is running, it is stopped and audio focus handled. If not, a
     * trial starts only when the listener is not editable: the current edits are flushed into
     * selected and the button stays disabled until a handler message re-enables it.
     */
    private void onTrialClicked(View parent, View view) {
        if (selected.isTrying()) {
            selected.setTrying(false);
            listener.setLoading(false);
            selected.setTrying(false);
            MusicLightHelper.requestAndAbandonAudioFocus(parent.getContext());
            trialButton.setText(getString(R.string.hiscenario_create_item_action_pop_try));
        } else if (!listener.isEditable()) {
            selected.setTrying(true);
            trialButton.setEnabled(false);
            batchEditFragment.saveRanges();
            individualEditFragment.saveUnitInfo();
            MusicLightHelper.showTryDialog(parent.getContext(), selected, listener, handler);
        }
    }

    /**
     * Any running trial is stopped before saving. Without a light selection nothing is saved and
     * the delete dialog is shown instead.
     */
    public void saveMode(boolean apply) {
        stopTrialIfRunning();
        if (!listener.hasSelection()) {
            listener.showDeleteDialog(selected.getId());
            return;
        }
        applyAfterSave = apply;
        if (selected.isDefault()) {
            // Saving a default mode creates a new custom one, capped at 10: with 9 custom modes
            // the name dialog opens, with 10 a toast is shown and the page closes.
            if (MusicLightUtils.countNonDefaultModes(modeList) >= 10) {
                // 数量达到10个时提示并返回
                ToastUtils.showToast(getString(R.string.hiscenario_max_created_num, 10));
                listener.setEditEnabled(false);
                getActivity().onBackPressed();
            } else {
                String title = getString(R.string.save_new_light_mode);
                String blockContent = getString(R.string.hiscenario_custom);
                // The dialog's confirm listener leads to renameSelectedMode, which creates the
                // mode; its result arrives as message 2.
                EditDlg dialog = EditDlg.newInstance(new EditDlg.Params(title, null, blockContent, null, 20));
                dialog.setOnBtnClickListener(new ModelRenameConfirmListener(this));
                dialog.show(getChildFragmentManager(), dialog.getClass().getName());
            }
        } else {
            // Edits in both tabs are flushed before the update so the request carries them; the
            // result arrives as message 1.
            batchEditFragment.saveRanges();
            individualEditFragment.saveUnitInfo();
            MusicLightModeUtils.updateLightMode(selected, cardId, handler);
        }
    }

    /**
     * Removes the old entry by id and appends the edited copy, so the list keeps one entry per id;
     * sorting then puts it back in order.
     */
    public void onModifySuccess() {
        LOG.debug("onModifiedLightModeSuccessfully.");
        MusicLightUtils.removeModeById(selected.getId(), modeList);
        modeList.add(selected);

        listener.setEditEnabled(false);
        // The lights are reset when this save applies the mode or when the edited mode was already
        // the applied one.
        if (applyAfterSave || selected.isApplied()) {
            listener.resetLights();
        }

        if (applyAfterSave) {
            // Clearing every flag and then setting selected, which is now in the list, leaves it
            // the only applied mode.
            new Pipeline<>(modeList).forEach(e -> e.setApplied(false));
            selected.setApplied(true);
            MusicLightUtils.sortModes(modeList);
            listener.showDeleteDialog(selected.getId());
        } else {
            MusicLightUtils.sortModes(modeList);
            getActivity().onBackPressed();
        }
    }

    /**
     * The id comes from the create request's message. The new mode gets the default background
     * before it joins the list.
     */
    public void onAddSuccess(final String id) {
        LOG.debug("onAddedLightModeSuccessfully.");
        selected.setId(id);
        selected.setBackground(listener.getDefaultBackground());
        modeList.add(selected);

        listener.setEditEnabled(false);
        if (applyAfterSave) {
            new Pipeline<>(modeList).forEach(e -> e.setApplied(false));
            selected.setApplied(true);
            MusicLightUtils.sortModes(modeList);
            listener.setTitle(id);
            listener.showDeleteDialog(selected.getId());
        } else {
            selected.setApplied(false);
            MusicLightUtils.sortModes(modeList);
            listener.setTitle(id);
            getActivity().onBackPressed();
        }
    }

    /**
     * Runs on message 15. It turns the button into a stop button and records the running trial on
     * both the mode and the listener.
     */
    public void onTrialStarted() {
        trialButton.setEnabled(true);
        trialButton.setText(getString(R.string.hiscenario_stop_try_it));
        selected.setTrying(true);
        listener.setLoading(true);
    }

    /**
     * Removes only the first unit config whose device id matches the light, and enables editing
     * because the mode has changed. A light that was selected becomes unselected and the pager
     * returns to the batch tab. If removeSelected is set, editing is disabled and the page closes.
     */
    public void onLightDeselected(LightInfo light, boolean removeSelected) {
        // 删除unitInfos
        if (selected != null && !ScenarioUtils.isEmpty(selected.getUnitInfos())) {
            Iterator<ModeConf> it = selected.getUnitInfos().iterator();
            while (it.hasNext()) {
                ModeConf unitInfo = it.next();
                if (Objects.equals(light.getDevId(), unitInfo.getDevId())) {
                    listener.setEditEnabled(true);
                    it.remove();
                    break;
                }
            }
        }

        if (Objects.equals(light.getLightState(), LightInfo.LightState.SELECTED)) {
            light.setLightState(LightInfo.LightState.UNSELECTED);
            if (viewPager != null) {
                viewPager.setCurrentItem(0, true);
                batchEditFragment.updateViews();
            }
        }
        stopTrialIfRunning();
        if (removeSelected) {
            listener.setEditEnabled(false);
            getActivity().onBackPressed();
        }
    }

    /**
     * The trial state is reset here and the trial button restored to its idle text; saveMode and
     * light deselection call this so that no trial keeps running while the mode changes.
     */
    public void stopTrialIfRunning() {
        //指定灯光正在试灯，需要停止
        if (selected.isTrying()) {
            selected.setTrying(false);
            listener.setLoading(false);
            trialButton.setEnabled(true);
            trialButton.setText(getString(R.string.hiscenario_create_item_action_pop_try));
            MusicLightHelper.requestAndAbandonAudioFocus(getContext());
        }
    }

    public void selectIndividualTab() {
        // Does nothing while hidden, so the tab only switches on a visible page.
        if (isHidden()) {
            return;
        }
        subTabWidget.selectSubTab(subTabWidget.getSubTabAt(1));
    }

    public void enableTrialButton() {
        trialButton.setEnabled(true);
    }

    /**
     * Names the edited mode and saves it as a new custom mode.
     *
     * @param model new mode name
     */
    public static void renameSelectedMode(ModelDetailFragment modelDetailFragment, String model) {
        // The edits are flushed first so the created mode carries them. Clearing the default flag
        // makes the named copy a custom mode, which counts toward the limit of 10 in saveMode.
        modelDetailFragment.batchEditFragment.saveRanges();
        modelDetailFragment.individualEditFragment.saveUnitInfo();
        modelDetailFragment.selected.setName(model);
        modelDetailFragment.selected.setDefault(false);
        MusicLightModeUtils.createLightMode(modelDetailFragment.cardId, modelDetailFragment.selected,
            modelDetailFragment.handler);
    }

    public static MusicLightView getListener(ModelDetailFragment fragment) {
        return fragment.listener;
    }

    public static boolean validateName(ModelDetailFragment fragment, EditDlg dialog, String name) {
        return fragment.isNameAcceptable(dialog, name);
    }

    public static HwTextView getDetailHeader(ModelDetailFragment fragment) {
        return fragment.detailHeader;
    }

    public static HwButton getTrialButton(ModelDetailFragment fragment) {
        return fragment.trialButton;
    }

    /**
     * Gives both child editors the same callback, and gives the individual editor the batch editor
     * so the two can coordinate.
     */
    public void setListener(final MusicLightView listener) {
        this.listener = listener;
        batchEditFragment.setCallback(listener);
        individualEditFragment.setCallback(listener);
        individualEditFragment.setBatchFragment(batchEditFragment);
    }

    public void setModeList(final List<ModeInfo> modeList) {
        this.modeList = modeList;
    }

    public List<ModeInfo> getModeList() {
        return modeList;
    }

    /**
     * The JSON round trip makes edits land on a copy, so the list entry changes only through the
     * success callbacks. Empty JSON keeps the previous selection. A parse failure passes null to
     * both children.
     */
    public void setSelected(final ModeInfo mode) {
        // deep copy
        String temp = GsonUtils.toJson(mode);
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        try {
            selected = GsonUtils.fromJson(temp, ModeInfo.class);
        } catch (ScenarioException e) {
            LOG.error("parse ModeInfo failed");
            selected = null;
        }
        applyAfterSave = false;

        batchEditFragment.setModeInfo(selected);
        individualEditFragment.setModeInfo(selected);
    }

    public ModeInfo getSelected() {
        return selected;
    }

    public void setDevId(String devId) {
        individualEditFragment.setDevId(devId);
    }

    /**
     * Use this factory, because onCreate reads these two arguments through requireArguments.
     */
    public static ModelDetailFragment newInstance(String cardId, boolean fromCardInstance) {
        Bundle args = new Bundle();
        args.putString("card_id", cardId);
        args.putBoolean("isFromCardInstance", fromCardInstance);
        ModelDetailFragment fragment = new ModelDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Dispatches results of light mode requests; holds the fragment weakly
    public static final class FragmentHandler extends Handler {
        public WeakReference<ModelDetailFragment> reference;

        public FragmentHandler(final ModelDetailFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            // A message that arrives after the fragment has been collected is logged and dropped.
            ModelDetailFragment activity = reference.get();
            if (activity == null) {
                LOG.error("The Fragment Attached by current handler was missing.");
                return;
            }
            switch (msg.what) {
                case 15:
                    activity.onTrialStarted();
                    break;
                // Shows the network-not-ready toast and, unlike 4998, re-enables the trial button.
                case 3612:
                    ToastUtils.showResToast(R.string.hiscenario_network_not_ready);
                    activity.enableTrialButton();
                    break;
                case 3613:
                    getTrialButton(activity).setEnabled(true);
                    break;
                case 4998:
                    ToastUtils.showResToast(R.string.hiscenario_network_not_ready);
                    break;
                case 1:
                    activity.onModifySuccess();
                    break;
                case 2:
                    // msg.obj carries the new mode id as a String.
                    activity.onAddSuccess((String) FindBugs.nonNullCast(msg.obj));
                    break;
                default:
                    LOG.error("Unsupported Message Type.");
            }
        }
    }
}
