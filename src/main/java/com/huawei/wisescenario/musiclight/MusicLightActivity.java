/*
 * Runs a screen for editing a music light effect. It reads dialog parameters and light mode data
 * as JSON from the launching intent, shows the selected lights in a snapping horizontal list, and
 * hosts a mode list fragment that swaps with a mode detail fragment in one container. Edits are
 * written into the first input JsonObject of dialogParams, and back navigation compares that
 * object with a snapshot taken at start to decide whether to ask before leaving. Results go back
 * with result code 205, and adding devices round-trips through AddDevicesActivity with code 300.
 */
package com.huawei.wisescenario.musiclight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.BubblePopupWindow;
import com.huawei.hiscenario.BubblePositioner;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.MusicDialogHelper;
import com.huawei.hiscenario.MusicLightHelper;
import com.huawei.hiscenario.MusicLightModeRenameListener;
import com.huawei.hiscenario.MusicLightUtils;
import com.huawei.hiscenario.MusicLightView;
import com.huawei.hiscenario.ModeDeleteCancelListener;
import com.huawei.hiscenario.ModeDeleteConfirmListener;
import com.huawei.hiscenario.ModeInfoTypeToken;
import com.huawei.hiscenario.ModeRenameConfirmListener;
import com.huawei.hiscenario.PopupFactory;
import com.huawei.hiscenario.Pipeline;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.TwoBtnDlgCallback;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.fragment.discovery.utils.GravitySnapHelper;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.adapter.LightListAdapter;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.huawei.wisescenario.musiclight.bean.LightModeInfo;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;
import com.huawei.wisescenario.musiclight.help.LightItemTouchHelper;
import com.huawei.wisescenario.musiclight.view.LightRecyclerView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MusicLightActivity extends AutoResizeToolbarActivity implements MusicLightView {
    public static final Logger LOG = LoggerFactory.getLogger(MusicLightActivity.class);
    public LightRecyclerView lightRecyclerView;
    public LightListAdapter lightListAdapter;
    public BubblePopupWindow lightPopup;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Parsed from the "lightModeJson" extra in setData; on recreation its mode list is replaced by
     * the saved one. It supplies modes, cached lights and the default background.
     */
    public LightModeInfo lightModeInfo;
    /**
     * Parsed from the "dialogParamsJson" extra or the saved state. When null, onCreateImpl stops
     * after the title bar and onBackPressed finishes at once.
     */
    public DialogParams dialogParams;
    /**
     * Shared by reference with LightListAdapter and LightItemTouchHelper, so saveMode refills this
     * instance in place instead of assigning a new list.
     */
    public List<LightInfo> lightList;
    /**
     * Handed to LightListAdapter; false while the mode list is shown, set true by applyMode and
     * false again when returning to the list.
     */
    public AtomicBoolean clickEnabled;
    public PopupWindow popupWindow;
    public View pureAddView;
    public View lightsPageView;
    /**
     * JSON of dialogParams' first input taken before any saved state is applied, so after
     * recreation pending edits still count as changes in onBackPressed.
     */
    public String originalParamsJson;
    public ModeListFragment modeListFragment;
    public ModelDetailFragment modelDetailFragment;
    public HwTextView titleTextView;
    public ImageView rightImageButton;
    /**
     * Maintained by toggleEmptyView; applyMode ignores taps while it is false.
     */
    public boolean hasLights;
    /**
     * True only when the launching intent has no "from" extra; gates the more button and the
     * abandon prompt on the detail page.
     */
    public boolean allowEdit;
    public String cardId;
    /**
     * Set through setEditEnabled and cleared by applyMode; with allowEdit it makes back from the
     * detail page ask before leaving.
     */
    public boolean editEnabled;
    /**
     * Set through setLoading; stopTrial does its work only while this is true.
     */
    public boolean loading;
    /**
     * Read in onCreateImpl before initMorePopup, which uses its ordinal to size the menu.
     */
    public ScreenType screenType;

    private void onAddLightClick(View view) {
        openAddDevices();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onConfirmClick(View view) {
        saveAndFinish();
    }

    private void onMoreClick(View view) {
        // Anchors the menu at the end edge of the button, shifted 16dp toward the start.
        popupWindow.showAsDropDown(view, -ScenarioUtils.dpToPx(16.0F), ScenarioUtils.dpToPx(0.0F), Gravity.END);
    }

    private void onPureAddLightClick(View view) {
        openAddDevices();
    }

    private void onCenterContentClick(View view) {
        openAddDevices();
    }

    private void onAddLightLayoutClick(View view) {
        openAddDevices();
    }

    /**
     * Prefills the edit dialog with the selected mode's name; the listener receives that mode so
     * the confirm step knows which one to change.
     */
    private void onRenameClicked(View view) {
        ModeInfo mode = modelDetailFragment.getSelected();
        String name = mode.getName();
        String titleText = getString(R.string.music_light_rename_mode);
        String hintText = getString(R.string.music_light_input_name);
        EditDlg editDlg = EditDlg.newInstance(new EditDlg.Params(titleText, name, hintText, null, 20));
        editDlg.setOnBtnClickListener(new ModeRenameConfirmListener(this, mode));
        editDlg.show(getSupportFragmentManager(), editDlg.getClass().getName());
        popupWindow.dismiss();
    }

    private void onCopyClicked(View view) {
        List<ModeInfo> modes = modeListFragment.getModeAdapter().getData();
        // Caps user modes at 10: with 10 or more non-default modes only a toast is shown,
        // otherwise any running trial is stopped before the copy dialog opens. The menu is
        // dismissed in both cases.
        if (MusicLightUtils.countNonDefaultModes(modes) >= 10) {
            ToastUtils.showToast(getString(R.string.hiscenario_max_created_num, 10));
        } else {
            modelDetailFragment.stopTrialIfRunning();
            ModeInfo selected = modelDetailFragment.getSelected();
            String name = selected.getName();
            String titleText = getString(R.string.music_light_copy_mode);
            String hintText = getString(R.string.music_light_input_name);
            EditDlg editDlg = EditDlg.newInstance(new EditDlg.Params(titleText, name, hintText, null, 20));
            editDlg.setOnBtnClickListener(new MusicLightModeRenameListener(this, selected));

            editDlg.show(getSupportFragmentManager(), editDlg.getClass().getName());
        }
        popupWindow.dismiss();
    }

    private void onDeleteClicked(View view) {
        // Stops a running trial first so the mode is not being played while the delete
        // confirmation is open.
        modelDetailFragment.stopTrialIfRunning();
        ModeInfo selected = modelDetailFragment.getSelected();
        String content = getString(R.string.music_light_if_delete);
        String confirmText = getString(R.string.hiscenario_delete);
        String cancelText = getString(R.string.hiscenario_cancel);
        TwoBtnDlg.Params2 params = new TwoBtnDlg.Params2(content, confirmText, null, cancelText, null);
        TwoBtnDlg clearAccountDlg = TwoBtnDlg.create(params);
        clearAccountDlg.setOnBtnClickListener(new ModeDeleteConfirmListener(this, selected));
        clearAccountDlg.show(getSupportFragmentManager(), TwoBtnDlg.class.getName());
        popupWindow.dismiss();
    }

    /**
     * Removes the tapped light from dialogParams and rebuilds the list. On the detail page the
     * fragment is told which light left and whether none remain; on the list page the running
     * trial is stopped.
     */
    private void onPopupLightClick(LightInfo info, View view) {
        MusicLightUtils.removeLightDevice(dialogParams, info);
        saveMode();
        if (modeListFragment.isHidden()) {
            List<LightInfo> lights = MusicLightUtils.getSelectedLights(lightModeInfo, dialogParams, true);
            modelDetailFragment.onLightDeselected(info, ScenarioUtils.isEmpty(lights));
        } else {
            stopTrial();
        }
        lightPopup.dismiss();
    }

    /**
     * Static accessors expose fields and actions of a given activity instance to code that holds
     * only a reference to it.
     */
    public static String getCardId(MusicLightActivity activity) {
        return activity.cardId;
    }

    public static ModeListFragment getModeListFragment(MusicLightActivity activity) {
        return activity.modeListFragment;
    }

    public static ModelDetailFragment getModelDetailFragment(MusicLightActivity activity) {
        return activity.modelDetailFragment;
    }

    public static void updateRightButtonOf(MusicLightActivity activity, int right) {
        activity.updateRightButton(right);
    }

    public static HwTextView getTitleViewOf(MusicLightActivity activity) {
        return activity.titleTextView;

    }

    public static AtomicBoolean getClickEnabled(MusicLightActivity activity) {
        return activity.clickEnabled;
    }

    public static void saveAndFinishOf(MusicLightActivity activity) {
        activity.saveAndFinish();
    }

    public static void finishWithoutSaveOf(MusicLightActivity activity) {
        activity.finishWithoutSave();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_musiclight_activity_total);
        // Must run first: everything below reads dialogParams, lightModeInfo, cardId, allowEdit
        // and clickEnabled that it sets.
        setData(savedInstanceState);

        // setup title bar
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        final int titleResId = R.string.music_light_list_title;
        mTitleView.setTitle(titleResId);
        mTitleView.getLeftImageButton().setOnClickListener(this::onBackClick);

        // Without parsed params only the title bar and its back button are set up; the rest of the
        // screen stays unbound.
        if (dialogParams == null) {
            return;
        }
        titleTextView = mTitleView.getTitleTextView();
        rightImageButton = mTitleView.getRightImageButton();
        // State 0 shows the confirm button that saves and finishes.
        updateRightButton(0);
        findViewById(R.id.add_light_btn).setOnClickListener(this::onAddLightClick);
        findViewById(R.id.add_light_layout).setOnClickListener(this::onAddLightLayoutClick);

        // light list
        lightList = MusicLightUtils.getSelectedLights(lightModeInfo, dialogParams, true);
        AutoScreenColumn autoScreen = new AutoScreenColumn(this);
        screenType = autoScreen.getScreenType();
        // Snaps items to the end edge, including the last item, so the row settles on whole cards.
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.END);
        lightRecyclerView = findViewById(R.id.rl_view_light);
        lightRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Any card movement dismisses an open light popup, which would otherwise point at a moved
        // card.
        lightRecyclerView.setCardMoveListener(this::clearSelection);
        lightListAdapter = new LightListAdapter(this, clickEnabled, lightList, this);
        lightRecyclerView.setAdapter(lightListAdapter);
        gravitySnapHelper.attachToRecyclerView(lightRecyclerView);
        gravitySnapHelper.setSnapLastItem(true);
        // The touch helper gets the same list, adapter and dialogParams, so gestures on cards act
        // on the data this activity reads.
        LightItemTouchHelper lightTouchHelper = new LightItemTouchHelper(lightList, lightListAdapter, lightRecyclerView, dialogParams);
        itemTouchHelper = new ItemTouchHelper(lightTouchHelper);
        itemTouchHelper.attachToRecyclerView(lightRecyclerView);

        // empty tips view
        findViewById(R.id.pure_add_light_button).setOnClickListener(this::onPureAddLightClick);
        findViewById(R.id.center_content).setOnClickListener(this::onCenterContentClick);
        pureAddView = findViewById(R.id.pure_add_view);
        lightsPageView = findViewById(R.id.lights_page_view);
        // Picks the empty hint or the lights page and sets hasLights before any mode can be
        // applied.
        toggleEmptyView(lightList);

        // Marks the modes matching dialogParams as applied, then sorts them for display.
        List<ModeInfo> modeList = MusicLightUtils.markAppliedModes(lightModeInfo, dialogParams);
        MusicLightUtils.sortModes(modeList);

        if (savedInstanceState != null) {
            // drop fragments restored by the system, they are recreated below
            Fragment preModeListFragment = getSupportFragmentManager()
                    .findFragmentByTag(ModeListFragment.class.getName());
            Fragment preModelDetailFragment = getSupportFragmentManager()
                    .findFragmentByTag(ModelDetailFragment.class.getName());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (preModeListFragment != null) {
                transaction.remove(preModeListFragment);
            }
            if (preModelDetailFragment != null) {
                transaction.remove(preModelDetailFragment);
            }
            // Removal is committed synchronously so the restored fragments are gone before new
            // ones are added under the same tags.
            transaction.commitNow();
        }
        // Only the list fragment is added now; the detail fragment is added on the first
        // applyMode.
        modeListFragment = ModeListFragment.newInstance(modeList, lightList.size());
        modeListFragment.setListener(this);
        modelDetailFragment = ModelDetailFragment.newInstance(cardId, allowEdit);
        modelDetailFragment.setListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.modeFragment, modeListFragment, ModeListFragment.class.getName()).commitNow();
        // Needs screenType, which was set above.
        initMorePopup();
        SceneWindowStyleUtils.getInstance().setBackgroundColor(getResources().getColor(R.color.hiscenario_color_sub_background), this);
        // On normal screens the container gets the same side margins as cards.
        if (mAutoScreenColumn.isScreenNormal()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) FindBugs.cast(containerLayout.getLayoutParams());
            params.setMarginStart(mAutoScreenColumn.getCardLRMargin());
            params.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        }
    }

    /**
     * Reads the launch extras and, when recreating, the saved state. A ScenarioException in the
     * try block is only logged and skips the remaining steps in it; cardId, allowEdit and
     * clickEnabled are set after the block either way.
     */
    public final void setData(Bundle savedInstanceState) {
        SafeIntent intent = new SafeIntent(getIntent());
        String dialogParamsJson = intent.getStringExtra("dialogParamsJson");
        try {
            dialogParams = GsonUtils.fromJson(dialogParamsJson, DialogParams.class);
            JsonObject firstInput = MusicLightUtils.getFirstInput(dialogParams);
            // The snapshot is taken from the intent params, before the saved copy below replaces
            // dialogParams.
            originalParamsJson = GsonUtils.toJson(firstInput);
            String lightModeJson = intent.getStringExtra("lightModeJson");
            lightModeInfo = GsonUtils.fromJson(lightModeJson, LightModeInfo.class);
            if (savedInstanceState != null) {
                String currentLight = savedInstanceState.getString("musicLightUserConf");
                // Saved params replace the intent params so edits made before recreation survive.
                dialogParams = GsonUtils.fromJson(currentLight, DialogParams.class);
                String modeListJson = savedInstanceState.getString("musicLightModeList");
                // With no saved mode list the one from lightModeJson is kept.
                if (!TextUtils.isEmpty(modeListJson)) {
                    Type type = new ModeInfoTypeToken(this).getType();
                    List<ModeInfo> modeList = GsonUtils.fromJson(modeListJson, type);
                    lightModeInfo.setModeList(modeList);
                }
            }
            if (lightModeInfo != null) {
                // Fills the light list with the cached devices of the dialog's device type.
                MusicLightUtils.loadLightsByType(lightModeInfo, MusicLightUtils.getOnlyTypeArg(dialogParams));
                if (!ScenarioUtils.isEmpty(lightModeInfo.getModeList())) {
                    // Non-default modes get the shared default background; default modes keep
                    // their own.
                    new Pipeline<>(lightModeInfo.getModeList()).forEach(this::applyDefaultBackground);
                }
            }
        } catch (ScenarioException e) {
            LOG.error("Failed to init data");
        }
        cardId = intent.getStringExtra("cardId");
        String extraFrom = intent.getStringExtra("from");
        allowEdit = extraFrom == null;
        // Taps start disabled until a mode is applied.
        clickEnabled = new AtomicBoolean();
        clickEnabled.set(false);
    }

    /**
     * Leaves without a payload: result 205 with an empty intent. Calling super.onBackPressed skips
     * this class's override, so no abandon prompt can appear again.
     */
    public final void finishWithoutSave() {
        stopTrial();
        setResult(205, new Intent());
        BubbleTextView.clickFlag = false;
        super.onBackPressed();
    }

    /**
     * Builds the leave prompt; the positive label is upper-cased with Locale.ENGLISH and drawn in
     * blue. Callers attach their own button listener.
     */
    public final TwoBtnDlg createAbandonDialog() {
        String content = getString(R.string.music_light_if_abandon);
        String saveText = getString(R.string.hiscenario_detail_save_success_toast);
        String positiveText = saveText.toUpperCase(Locale.ENGLISH);
        String abandonText = getString(R.string.music_light_abandon);
        String negativeText = abandonText.toUpperCase(Locale.ENGLISH);
        Integer btnColor = R.color.hiscenario_blue;
        TwoBtnDlg.Params2 params = new TwoBtnDlg.Params2(content, positiveText, btnColor, negativeText, null);
        return TwoBtnDlg.create(params);
    }

    /**
     * Builds the summary from the applied mode name and the selected light names, using a generic
     * light label when the names summary is empty. It copies dialogParams into GenericParams with
     * that summary as showVal and returns it as JSON under "genericParams" with result 205.
     */
    public final void saveAndFinish() {
        List<ModeInfo> modeList = modeListFragment.getModeAdapter().getData();
        String selectedModeName = MusicLightUtils.getAppliedModeName(modeList, dialogParams);
        List<LightInfo> selectedLights = MusicLightUtils.getSelectedLights(lightModeInfo, dialogParams, true);
        String lightNamesSummary = MusicLightUtils.getLightNamesSummary(selectedLights, this);
        if (TextUtils.isEmpty(lightNamesSummary)) {
            lightNamesSummary = getString(R.string.music_light_specific_light);
        }
        String summary = MusicLightUtils.buildRhythmTitle(lightNamesSummary, selectedModeName, this);

        GenericParams genericParams = StringUtils2.applyDialogParams(dialogParams, new GenericParams.GenericParamsBuilder())
                .actions(dialogParams.getActions()).index(dialogParams.getIndex())
                .position(dialogParams.getPosition()).showVal(summary).params(dialogParams.getParams())
                .input(dialogParams.getInput()).flowParams(dialogParams.getFlowParams()).build();
        Intent data = new Intent();
        data.putExtra("genericParams", GsonUtils.toJson(genericParams));
        setResult(205, data);
        BubbleTextView.clickFlag = false;
        stopTrial();
        super.onBackPressed();
    }

    /**
     * Does nothing unless a trial is loading. Otherwise it clears the flag, calls the audio focus
     * helper, clears the trying mark on every mode and redraws the list.
     */
    public final void stopTrial() {
        if (loading) {
            loading = false;
            MusicLightHelper.requestAndAbandonAudioFocus(this);
            new Pipeline<>(modeListFragment.getModeAdapter().getData()).forEach(mode -> mode.setTrying(false));
            modeListFragment.getModeAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the shared light list from dialogParams. The mode list accepts taps only when at
     * least one light remains, and the empty view and hasLights follow.
     */
    @Override
    public void saveMode() {
        lightList.clear();
        lightList.addAll(MusicLightUtils.getSelectedLights(lightModeInfo, dialogParams, true));
        lightListAdapter.notifyDataSetChanged();
        if (ScenarioUtils.isEmpty(lightList)) {
            modeListFragment.setClickable(false);
        } else {
            modeListFragment.setClickable(true);
        }
        toggleEmptyView(lightList);
    }

    private void selectLight(LightInfo light) {
        light.setLightState(LightInfo.LightState.SELECTED);
        modelDetailFragment.setDevId(light.getDevId());
    }

    /**
     * Batch editing resets every selected light to INITIAL. Individual editing keeps an existing
     * selection or selects the first light and scrolls to it.
     */
    @Override
    public void onEditFragmentChanged(String fragmentTag) {
        switch (fragmentTag) {
            case "BatchEditFragment":
                List<LightInfo> lights = MusicLightUtils.getSelectedLights(lightModeInfo, dialogParams, true);
                new Pipeline<>(lights).forEach(it -> it.setLightState(LightInfo.LightState.INITIAL));
                lightListAdapter.notifyDataSetChanged();
                break;
            case "IndividualEditFragment":
                // individual editing needs one selected light, default to the first one
                boolean hasSelected = new Pipeline<>(lightList)
                        .anyMatch(it -> Objects.equals(it.getLightState(), LightInfo.LightState.SELECTED));
                if (!hasSelected) {
                    lightRecyclerView.scrollToPosition(0);
                    new Pipeline<>(lightList).findFirst().ifPresent(this::selectLight);
                    lightListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Three paths: with no params it finishes; on the detail page it asks or returns to the list;
     * on the list page it finishes directly when the first input JSON equals the start snapshot
     * and asks otherwise.
     */
    @Override
    public void onBackPressed() {
        if (dialogParams == null) {
            finishWithoutSave();
            super.onBackPressed();
            return;
        }
        // A hidden list fragment means the detail fragment is on screen.
        if (modeListFragment.isHidden()) {
            //将modeListfragment前移动前,需要需要停掉trial
            modelDetailFragment.stopTrialIfRunning();
            // Pending detail edits on an editable mode lead to the prompt; otherwise the list page
            // is restored with taps disabled, the list title and the confirm button.
            if (editEnabled && allowEdit) {
                TwoBtnDlg abandonDialog = createAbandonDialog();
                abandonDialog.setOnBtnClickListener(new ModeDeleteCancelListener(this, abandonDialog));
                abandonDialog.show(getSupportFragmentManager(), TwoBtnDlg.class.getName());
            } else {
                clickEnabled.set(false);
                titleTextView.setText(R.string.music_light_list_title);
                updateRightButton(0);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.hiscenario_fragment_slide_left_in, R.anim.hiscenario_fragment_slide_left_out)
                        .hide(modelDetailFragment)
                        .show(modeListFragment)
                        .commitNow();
                modeListFragment.getModeAdapter().notifyDataSetChanged();
            }
        } else {
            JsonObject firstInput = MusicLightUtils.getFirstInput(dialogParams);
            String currentParamsStr = GsonUtils.toJson(firstInput);
            // Objects.equals also treats two null snapshots as equal.
            if (Objects.equals(originalParamsJson, currentParamsStr)) {
                finishWithoutSave();
            } else {
                TwoBtnDlg abandonDialog = createAbandonDialog();
                abandonDialog.setOnBtnClickListener(new TwoBtnDlgCallback(this, abandonDialog));
                abandonDialog.show(getSupportFragmentManager(), TwoBtnDlg.class.getName());
            }
        }
    }

    /**
     * Applies lightModeInfo's default background to non-default modes only.
     */
    private void applyDefaultBackground(ModeInfo modeInfo) {
        if (!modeInfo.isDefault()) {
            modeInfo.setBackground(lightModeInfo.getDefaultBackground());
        }
    }

    /**
     * State 0 shows a visible confirm button that saves and finishes. Any other value sets the
     * more icon but hides the button; applyMode shows it again for editable modes.
     */
    public final void updateRightButton(int state) {
        View.OnClickListener listener;
        if (state == 0) {
            mTitleView.setRightDrawable(R.drawable.hiscenario_state_list_drawable_confirm);
            rightImageButton.setVisibility(View.VISIBLE);
            listener = this::onConfirmClick;
        } else {
            mTitleView.setRightDrawable(R.drawable.hiscenario_state_list_drawable_more);
            rightImageButton.setVisibility(View.GONE);
            listener = this::onMoreClick;
        }
        rightImageButton.setOnClickListener(listener);
    }

    /**
     * Builds the rename, copy and delete menu as a focusable 128x154dp popup. On the screen type
     * with ordinal 2 the menu gets the width of two of twelve columns plus one gap. For example, a
     * 1200px card with 72px gaps gives (1200 - 11*72) / 12 = 34px, so the width is 2*34 + 72 =
     * 140px.
     */
    public final void initMorePopup() {
        int padding = ScenarioUtils.dpToPx(24.0F);
        int cardWith = SceneWindowStyleUtils.getScreenWidth(this) - 2 * mAutoScreenColumn.getCardLRMargin();
        int lightWith = (cardWith - padding * 11) / 12;
        View rootView = LayoutInflater.from(this).inflate(R.layout.hiscenario_musiclight_popmenu_more, null);
        popupWindow = new PopupWindow(rootView, ScenarioUtils.dpToPx(128.0F), ScenarioUtils.dpToPx(154.0F), true);
        LinearLayout linear = rootView.findViewById(R.id.menu_linear);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) FindBugs.cast(linear.getLayoutParams());
        if (screenType.ordinal() == 2) {
            params.width = lightWith * 2 + ScenarioUtils.dpToPx(24.0F);
        }
        TextView renameText = rootView.findViewById(R.id.pop_item_rename);
        TextView copyText = rootView.findViewById(R.id.pop_item_copy);
        TextView deleteText = rootView.findViewById(R.id.pop_item_delete);
        renameText.setOnClickListener(this::onRenameClicked);
        copyText.setOnClickListener(this::onCopyClicked);
        deleteText.setOnClickListener(this::onDeleteClicked);
    }

    @Override
    public boolean hasSelection() {
        // Reports editEnabled as set by setEditEnabled.
        return editEnabled;
    }

    /**
     * Used as the card move listener; dismisses the light popup only when it is showing.
     */
    @Override
    public void clearSelection() {
        if (lightPopup != null && lightPopup.isShowing()) {
            lightPopup.dismiss();
        }
    }

    @Override
    public boolean isEditable() {
        // Reports the loading flag set by setLoading.
        return loading;
    }

    @Override
    public void setEditEnabled(boolean editEnabled) {
        this.editEnabled = editEnabled;
    }

    /**
     * Writes a fresh random UUID under "trail" in the first input, creating the input list if
     * needed. The first input therefore no longer matches the start snapshot, and back on the list
     * page will prompt.
     */
    @Override
    public void resetLights() {
        MusicLightUtils.ensureInputList(dialogParams);
        JsonObject input = MusicLightUtils.getFirstInput(dialogParams);
        input.addProperty("trail", UUID.randomUUID().toString());
    }

    /**
     * Marks only the light with the same devId as SELECTED and all others UNSELECTED, then points
     * the detail fragment at that device and opens its individual tab.
     */
    @Override
    public void addLight(LightInfo light) {
        List<LightInfo> lights = MusicLightUtils.getSelectedLights(lightModeInfo, dialogParams, true);
        new Pipeline<>(lights).forEach(it -> {
            it.setLightState(Objects.equals(light.getDevId(), it.getDevId())
                    ? LightInfo.LightState.SELECTED : LightInfo.LightState.UNSELECTED);
        });
        lightListAdapter.notifyDataSetChanged();
        modelDetailFragment.setDevId(light.getDevId());
        modelDetailFragment.selectIndividualTab();
    }

    /**
     * Opens the detail page for the tapped mode, ignoring taps when there are no lights. It
     * enables taps, clears editEnabled, shows the mode name and shows the more button only for
     * non-default modes when editing is allowed.
     */
    @Override
    public void applyMode(ModeInfo modeInfo) {
        if (!hasLights) {
            return;
        }
        clickEnabled.set(true);
        editEnabled = false;
        titleTextView.setText(modeInfo.getName());
        updateRightButton(1);
        if (!modeInfo.isDefault() && allowEdit) {
            rightImageButton.setVisibility(View.VISIBLE);
        }
        // A trial started from the list is stopped before the detail page takes over.
        stopTrial();
        modelDetailFragment.setSelected(modeInfo);
        modelDetailFragment.setModeList(modeListFragment.getModeAdapter().getData());
        FragmentTransaction transaction;
        // The detail fragment is added on first use and later only shown again, so its state
        // carries over between visits.
        if (!modelDetailFragment.isAdded()) {
            transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.hiscenario_fragment_slide_right_in, R.anim.hiscenario_fragment_slide_right_out)
                    .hide(modeListFragment)
                    .add(R.id.modeFragment, modelDetailFragment, ModelDetailFragment.class.getName());
        } else {
            transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.hiscenario_fragment_slide_right_in, R.anim.hiscenario_fragment_slide_right_out)
                    .hide(modeListFragment)
                    .show(modelDetailFragment);
        }
        transaction.commitNow();
    }

    @Override
    public String getDefaultBackground() {
        return lightModeInfo.getDefaultBackground();
    }

    @Override
    public void setSelectedPage(int position) {
        lightRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * Prefers the music id in dialogParams and falls back to lightModeInfo's music id when that is
     * empty.
     */
    @Override
    public String getBackgroundPath() {
        String musicId = MusicDialogHelper.getMusicId(dialogParams);
        return TextUtils.isEmpty(musicId) ? lightModeInfo.getMusicId() : musicId;
    }

    @Override
    public void setTitle(String tag) {
        // Scrolls the mode list to the mode whose id equals the given tag.
        List<ModeInfo> modeAdapterData = modeListFragment.getModeAdapter().getData();
        int position = MusicLightUtils.indexOfModeId(modeAdapterData, tag);
        modeListFragment.getModeRecyclerView().smoothScrollToPosition(position);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public DialogParams getDialogParams() {
        return dialogParams;
    }

    public HwTextView getTitleView() {
        return titleTextView;
    }

    /**
     * Opens a bubble popup over the tapped card; tapping the popup removes that light.
     */
    @Override
    public void onLightItemClick(View view, LightInfo info, int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) FindBugs.cast(lightRecyclerView.getLayoutManager());
        int lastItemPos = layoutManager.findLastVisibleItemPosition();
        int lastCompletePos = layoutManager.findLastCompletelyVisibleItemPosition();
        // a partly visible last item beyond the first row does not open the popup
        boolean isClickable = position < screenType.getMusicLightGridColumnCount()
                || lastCompletePos == lastItemPos || position != lastItemPos;
        if (!isClickable) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupLayout = inflater.inflate(PopupFactory.IMPL.getDeleteWindowLayout(), null);
        BubblePositioner positioner = (BubblePositioner) PopupFactory.IMPL.createFirstGuidancePopup(view, popupLayout);
        // The positioner returns x, y, width and height in that order, used to size and place the
        // popup.
        int[] position2 = positioner.apply();
        lightPopup = new BubblePopupWindow(popupLayout, position2[2], position2[3], true);
        lightPopup.showAtLocation(view, Gravity.NO_GRAVITY, position2[0], position2[1]);
        View popupContainer = lightPopup.getContentView().findViewById(R.id.popup_container);
        LinearLayout popupContainerLayout = (LinearLayout) popupContainer;
        popupContainerLayout.setOnClickListener(it -> onPopupLightClick(info, it));

    }

    @Override
    public void showModeEditor() {
        // Only dismisses the light popup when it is showing.
        if (lightPopup != null && lightPopup.isShowing()) {
            lightPopup.dismiss();
        }
    }

    /**
     * Stores modeId as lightModeConf.lightModeId in the first input, creating the input list and
     * the object if missing. It then marks only the matching mode as applied, which changes the
     * first input compared on back.
     */
    @Override
    public void showRenameDialog(String modeId) {
        MusicLightUtils.ensureInputList(dialogParams);
        JsonObject input = MusicLightUtils.getFirstInput(dialogParams);
        JsonObject lightModeConf = input.getAsJsonObject("lightModeConf");
        if (lightModeConf == null) {
            lightModeConf = new JsonObject();
            input.add("lightModeConf", lightModeConf);
        }
        lightModeConf.addProperty("lightModeId", modeId);
        List<ModeInfo> modeAdapterData = modeListFragment.getModeAdapter().getData();
        new Pipeline<>(modeAdapterData).forEach(it -> it.setApplied(Objects.equals(it.getId(), modeId)));
        modeListFragment.getModeAdapter().notifyDataSetChanged();
    }

    @Override
    public void showDeleteDialog(String modeId) {
        // Applies the mode, then runs the normal back handling for the current page.
        showRenameDialog(modeId);
        onBackPressed();
    }

    @Override
    public List<String> getDeviceIds() {
        return MusicLightUtils.getLightDeviceIds(dialogParams);
    }

    public ModelDetailFragment getDetailFragment() {
        return modelDetailFragment;
    }

    /**
     * Shows the add-light hint for a null or empty list, otherwise the lights page, and updates
     * hasLights so applyMode can proceed.
     */
    public final void toggleEmptyView(List<LightInfo> lightList) {
        if (ScenarioUtils.isEmpty(lightList)) {
            pureAddView.setVisibility(View.VISIBLE);
            lightsPageView.setVisibility(View.GONE);
            hasLights = false;
        } else {
            lightsPageView.setVisibility(View.VISIBLE);
            pureAddView.setVisibility(View.GONE);
            hasLights = true;
        }
    }

    /**
     * Stops the trial on whichever page is shown, then passes both current JSON states to
     * AddDevicesActivity with request code 300.
     */
    public void openAddDevices() {
        if (modeListFragment.isHidden()) {
            modelDetailFragment.stopTrialIfRunning();
        } else {
            stopTrial();
        }
        Intent intent = new Intent(this, AddDevicesActivity.class);
        intent.putExtra("lightModeJson", GsonUtils.toJson(lightModeInfo));
        intent.putExtra("dialogParamsJson", GsonUtils.toJson(dialogParams));
        ActivityLauncher.safeStartActivityForResult(this, intent, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code 300 and does not check the request code.
        if (resultCode == 300) {
            SafeIntent intent = new SafeIntent(data);
            String lightsJson = intent.getStringExtra("selectLights");
            JsonArray lightArray = null;
            try {
                lightArray = GsonUtils.fromJson(lightsJson, JsonArray.class);
            } catch (ScenarioException e) {
                // On a parse failure lightArray stays null and the light ids are still written
                // below.
                LOG.error("parse lightsJson failed");
            }
            // Captured before the ids are replaced, so removed lights can be found afterwards.
            List<LightInfo> oldLights = MusicLightUtils.getSelectedLights(lightModeInfo, dialogParams, true);
            FindBugs.unused(oldLights);
            MusicLightUtils.setLightDeviceIds(dialogParams, lightArray);
            saveMode();
            // On the list page rebuilding the light list is enough; only the detail page is told
            // about removed lights.
            if (!modeListFragment.isHidden()) {
                return;
            }
            if (lightArray == null) {
                return;
            }
            // Each removed light is reported in order; only the last call passes whether the new
            // selection is empty. For example, 3 removed lights with an empty result give the
            // flags false, false, true.
            List<LightInfo> lightInfoList = MusicLightUtils.getUnselectedLights(oldLights, lightArray);
            boolean isEmptyLight = lightArray.size() == 0;
            int count = lightInfoList.size();
            for (int i = 1; i <= count; i++) {
                LightInfo lightInfo = lightInfoList.get(i - 1);
                boolean isRestore = i == count;
                modelDetailFragment.onLightDeselected(lightInfo, isRestore ? isEmptyLight : false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the light popup before the window goes away, so it does not outlive the
        // activity.
        if (lightPopup != null) {
            lightPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the keys that setData reads back when the activity is recreated.
        outState.putString("musicLightUserConf", GsonUtils.toJson(dialogParams));
        if (modeListFragment != null && modeListFragment.getModeAdapter() != null) {
            outState.putString("musicLightModeList", GsonUtils.toJson(modeListFragment.getModeAdapter().getData()));
        }
        super.onSaveInstanceState(outState);
    }
}
