/*
 * Shows a bottom-sheet dialog for recording audio, picking a saved recording, and sending the
 * chosen one back to the parent fragment as a GenericParams result. onViewCreated builds the
 * handler, the view model, both list adapters and the click bindings. Recording, playback and
 * upload work in RecordViewModel, which reports back by posting messages to MessageHandler.
 * MessageHandler turns those messages into view-model updates, toasts or a final result. All of
 * these steps read the fields set in onViewCreated, so that method must run before any click or
 * message arrives.
 */
package com.huawei.wisescenario.dialog.record;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.PermissionHelper;
import com.huawei.hiscenario.RecordBottomSheetCallback;
import com.huawei.hiscenario.RecordOverScrollListener;
import com.huawei.hiscenario.RecordUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDialogGeneralRecordBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;
import com.huawei.wisescenario.dialog.record.adapter.RecordListAdapter;
import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.O)
public class RecordDialog extends GenericUIBaseDialog implements View.OnClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(RecordDialog.class);
    public FrameLayout bottomSheetLayout4;
    public HiscenarioDialogGeneralRecordBinding binding;
    /**
     * When true, MessageHandler drops the progress messages 4, 5 and 9 and leaves the view model's
     * progress unchanged.
     */
    public boolean suppressUpdates = false;
    public ScreenType screenType;
    public MessageHandler handler;
    public DialogParams dialogParams;
    public RecordListAdapter mainAdapter;
    public RecordViewModel viewModel;
    public String cardId;
    public RecordListAdapter secondaryAdapter;
    public String from;
    /**
     * Remembered so that setupBottomSheet adds its callback only when the sheet's behavior
     * instance changes, not on every onStart.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Set in onAttach only when the parent fragment implements BtDeviceListener, and null
     * otherwise; messages 2 and 6 hand their result to it.
     */
    public BtDeviceListener hostCallback;

    /**
     * record dialog
     */
    public RecordDialog() {
    }

    /**
     * Record dialog created by dialogParams
     *
     * @param dialogParams dialog params
     * @param cardId       record card id
     * @param from         source of the dialog
     */
    public RecordDialog(DialogParams dialogParams, String cardId, String from) {
        this.dialogParams = dialogParams;
        this.cardId = cardId;
        this.from = from;
    }

    /**
     * These static helpers give MessageHandler and other callers access to the dialog's state;
     * each one reads a field or forwards a call with no checks of its own.
     */
    public static void submitRecordName(RecordDialog dialog, String name) {
        dialog.viewModel.playUsedRecordUrl(dialog.handler, name);
    }

    public static void retryUpload(RecordDialog dialog) {
        dialog.viewModel.uploadRecord(dialog.dialogParams, dialog.handler);
    }

    public static RecordViewModel getViewModel(RecordDialog dialog) {
        return dialog.viewModel;
    }

    public static void initDialogRecorder(RecordDialog dialog) {
        dialog.initRecorder();
    }

    public static MessageHandler getHandler(RecordDialog dialog) {
        return dialog.handler;
    }

    public static DialogParams getDialogParams(RecordDialog dialog) {
        return dialog.dialogParams;
    }

    public static BtDeviceListener getHostCallback(RecordDialog dialog) {
        return dialog.hostCallback;
    }

    public static boolean isUpdateSuppressed(RecordDialog dialog) {
        return dialog.suppressUpdates;
    }

    public static class MessageHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a dismissed dialog in memory.
         */
        public WeakReference<RecordDialog> dialogRef;
        /**
         * Counts upload failures in a row; a success or the final failure resets it to 0.
         */
        public int retryCount = 0;

        public MessageHandler(RecordDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RecordDialog dialog = dialogRef.get();
            switch (msg.what) {
                case 0:
                    // msg.obj must be a boxed Long, or the cast throws.
                    getViewModel(dialog).setRecordTime((long) msg.obj);
                    break;
                case 2:
                    // Reached after a successful upload: local recordings are deleted, and the
                    // result is passed on only while the dialog still has an activity with an
                    // application context.
                    RecordUtils.deleteRecords();
                    boolean isActivityDestroyed =
                        dialog.getActivity() != null && dialog.getActivity().getApplicationContext() != null;
                    if (isActivityDestroyed) {
                        retryCount = 0;
                        ToastUtils.showToast(dialog.getString(R.string.hiscenario_upload_successfully));
                        // Reads fileName from the first action's first input; the JSON string form
                        // keeps its quotes, which replace removes, so a stored "a.mp3" becomes
                        // a.mp3.
                        String recordFileName = getDialogParams(dialog).getActions().get(0).getInput()
                            .get(0).getAsJsonObject("commandParams").get("fileName").toString().replace("\"", "");
                        GenericParams params =
                            new GenericParams.GenericParamsBuilder().showVal(
                                        dialog.getString(R.string.hiscenario_record_name, recordFileName))
                                .position(getDialogParams(dialog).getPosition())
                                .index(getDialogParams(dialog).getIndex())
                                .input(getDialogParams(dialog).getInput())
                                .actions(getDialogParams(dialog).getActions())
                                .params(getDialogParams(dialog).getParams())
                                .bubbleId(getDialogParams(dialog).getBubbleBean().getBubbleName())
                                .build();
                        getHostCallback(dialog).onBubbleResult(params);
                        getViewModel(dialog).getStates().setIsUploading(false);
                        // The uploading flag is cleared before dismissing, so the view model is no
                        // longer in the uploading state once the dialog closes.
                        dialog.dismiss();
                    } else {
                        return;
                    }

                    break;
                case 3:
                    // upload failed: retry until the third failure, then give up
                    retryCount++;
                    // Worked case: the first failure sets the count to 1 and retries, the second
                    // sets it to 2 and retries, and the third sets it to 3, resets it and shows
                    // the failure toast.
                    if (retryCount < 3) {
                        retryUpload(dialog);
                    } else {
                        retryCount = 0;
                        ToastUtils.showToast(AppContext.getContext().getString(R.string.hiscenario_fail_to_upload_message));
                        getViewModel(dialog).getStates().setIsUploading(false);
                    }
                    break;
                case 4:
                    if (!isUpdateSuppressed(dialog)) {
                        // msg.obj must be an Integer; messages 5 and 9 also carry an index or a
                        // second value in arg1.
                        getViewModel(dialog).setSelectedProgress((Integer) msg.obj);
                    }
                    break;
                case 5:
                    if (!isUpdateSuppressed(dialog)) {
                        getViewModel(dialog).setRecordProgress(msg.arg1, (Integer) msg.obj);
                    }
                    break;
                case 6:
                    // Any other object type is ignored, and the dialog stays open.
                    if (msg.obj instanceof GenericParams) {
                        GenericParams params = (GenericParams) msg.obj;
                        getHostCallback(dialog).onBubbleResult(params);
                        dialog.dismiss();
                    }
                    break;
                case 7:
                    if (dialog.getActivity() != null && dialog.getActivity().getApplicationContext() != null) {
                        ToastUtils.showToast(
                            AppContext.getContext().getString(R.string.hiscenario_network_not_ready));
                    }
                    break;
                case 8:
                    // msg.obj is taken as the record name and passed to playUsedRecordUrl.
                    submitRecordName(dialog, FindBugs.cast(msg.obj));
                    break;
                case 9:
                    if (!isUpdateSuppressed(dialog)) {
                        getViewModel(dialog).setUsedRecordProgress(msg.arg1, (Integer) msg.obj);
                    }
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel first stops an active or paused recording, re-registering the file watcher so the
        // finished file still reaches postRecordSaved, and then dismisses.
        if (view.getId() == R.id.hiscenario_ib_cancel) {
            if (viewModel.getStates().getIsRecording().get() || viewModel.getStates().getIsPausing().get()) {
                initRecorder();
                viewModel.toggleRecording(getContext(), handler);
            }
            dismiss();
        } else if (view.getId() == R.id.hiscenario_ib_confirm) {
            if (viewModel.getStates().getIsRecording().get() || viewModel.getStates().getIsPausing().get()) {
                initRecorder();
                viewModel.toggleRecording(getContext(), handler);
            }
            // If an already used recording is selected, there is nothing to upload: the dialog
            // closes and local recordings are deleted. Otherwise the upload runs, and its outcome
            // comes back as message 2 or 3.
            if (viewModel.isUsedListSelectedState()) {
                dismiss();
                RecordUtils.deleteRecords();
            } else {
                viewModel.uploadRecord(dialogParams, handler);
            }
        } else if (view.getId() == R.id.iv_record || view.getId() == R.id.iv_record_rookie) {
            int result = PermissionChecker.checkSelfPermission(AppContext.getContext(), Manifest.permission.RECORD_AUDIO);
            boolean isPermissionH = result == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionH) {
                // The request is asynchronous, so the check just below usually still fails on the
                // first tap, and recording starts only on a later tap once permission is granted.
                PermissionHelper.instance.requestFragmentPermissions(Manifest.permission.RECORD_AUDIO.split(","), this, 113);
            }
            int result2 = PermissionChecker.checkSelfPermission(AppContext.getContext(), Manifest.permission.RECORD_AUDIO);
            boolean isPermissionH2 = result2 == PackageManager.PERMISSION_GRANTED;
            if (isPermissionH2) {
                // Recording also needs canRecord to be true; otherwise a toast about insufficient
                // free space is shown.
                if (viewModel.canRecord()) {
                    initRecorder();
                    viewModel.toggleRecording(getContext(), handler);
                } else {
                    ToastUtils.showToast(getString(R.string.insufficient_free_space));
                }
            }
        } else if (view.getId() == R.id.iv_play) {
            viewModel.toggleMainPlayback(handler);
        } else if (view.getId() == R.id.iv_record_continue) {
            viewModel.toggleRecordPause(handler);
        } else {
            LOG.error("Unknown operation");
        }
    }

    /**
     * Called once the watched recording file is written: it selects the first record, refreshes
     * the list, enables confirm and hides the empty-result view.
     */
    private void onRecordSaved() {
        LOG.info("Record file successfully saved.");
        ToastUtils.showToast(getString(R.string.hiscenario_record_file_written_finished));
        viewModel.selectFirstRecord();
        mainAdapter.notifyDataSetChanged();
        titleView4.setRightImageButtonEnabled(true);
        binding.itemRecordBottom.constrainNoResult.setVisibility(View.GONE);
    }

    private void postRecordSaved() {
        // Moves the work to the UI thread, since onRecordSaved touches views and the adapter;
        // getActivity() must not be null at that point.
        getActivity().runOnUiThread(this::onRecordSaved);
    }

    /**
     * bottom sheet style
     */
    public void setupBottomSheet() {
        // Runs on every onStart: it sizes the sheet to getHeight(), uses the same value as peek
        // height and opens the sheet fully expanded.
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog == null) {
                return;
            }
            dialog.setCancelable(true);
            bottomSheetLayout4 = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheetLayout4 == null) {
                return;
            }
            if (bottomSheetLayout4.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetLayout4.getLayoutParams();
                layoutParams.height = getHeight();
                bottomSheetLayout4.setLayoutParams(layoutParams);
            }
            BottomSheetBehavior<FrameLayout> sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout4);
            if (sheetBehavior != behavior) {
                behavior = sheetBehavior;
                behavior.addBottomSheetCallback(new RecordBottomSheetCallback(this));
            }
            behavior.setPeekHeight(getHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            titleView4.setTitleDividerVisible(false);
        }
    }

    private void onMainItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the play area both plays and selects the row, while the radio button only
        // highlights and selects it; either one enables confirm.
        if (view.getId() == R.id.play_hotzone) {
            viewModel.playRecord(position, handler);
            viewModel.selectRecord(position);
            titleView4.setRightImageButtonEnabled(true);
        }
        if (view.getId() == R.id.choose_radio) {
            viewModel.highlightRecord(position);
            viewModel.selectRecord(position);
            titleView4.setRightImageButtonEnabled(true);
        }
        // Redraws every row, so the old highlight is cleared as well as the new one drawn.
        adapter.notifyDataSetChanged();
    }

    public final void bindMainChildClicks() {
        mainAdapter.addChildClickViewIds(R.id.play_hotzone);
        mainAdapter.addChildClickViewIds(R.id.choose_radio);
        mainAdapter.setOnItemChildClickListener(this::onMainItemChildClick);
    }

    private void onSecondaryItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.play_hotzone) {
            // Plays the used recording itself, using dialogParams, cardId and from, not the tapped
            // position; position only sets the highlight.
            viewModel.playUsedRecord(handler, dialogParams, cardId, from);
            viewModel.highlightUsedRecord(position);
            titleView4.setRightImageButtonEnabled(true);
        }
        if (view.getId() == R.id.choose_radio) {
            viewModel.highlightUsedRecord(position);
            titleView4.setRightImageButtonEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }

    public final void bindSecondaryChildClicks() {
        secondaryAdapter.addChildClickViewIds(R.id.play_hotzone);
        secondaryAdapter.addChildClickViewIds(R.id.choose_radio);
        secondaryAdapter.setOnItemChildClickListener(this::onSecondaryItemChildClick);

    }

    private void onSecondaryItemClick(BaseQuickAdapter adapter, View view, int position) {
        viewModel.highlightUsedRecord(position);
        secondaryAdapter.notifyDataSetChanged();
        titleView4.setRightImageButtonEnabled(true);
    }

    public final void bindSecondaryItemClick() {
        secondaryAdapter.setOnItemClickListener(this::onSecondaryItemClick);
    }

    private void onMainItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row is selected only when prepareRecordAt accepts the position; otherwise nothing
        // changes and confirm keeps its state.
        if (viewModel.prepareRecordAt(position)) {
            viewModel.selectRecord(position);
            mainAdapter.notifyDataSetChanged();
            titleView4.setRightImageButtonEnabled(true);
        }
    }

    public final void bindMainItemClick() {
        mainAdapter.setOnItemClickListener(this::onMainItemClick);
    }

    /**
     * Must run before each toggleRecording, so that a file written by that recording calls
     * postRecordSaved.
     */
    public final void initRecorder() {
        viewModel.setOnFileChangeListener(this::postRecordSaved);
        viewModel.startWatchingFiles();
    }

    /**
     * init the used record list
     */
    public void initAdapters() {
        if (viewModel.hasSavedAction()) {
            String recordName = dialogParams.getActions().get(0).getInput().get(0).getAsJsonObject(
                "commandParams").get("fileName").toString().replace("\"", "");
            // An empty saved file name hides the current-use section and returns early, leaving
            // secondaryAdapter null, so the used-list view later gets no adapter.
            if ("".equals(recordName)) {
                binding.itemRecordBottom.currentUseLayout.setVisibility(View.GONE);
                updateEmptyView();
                return;
            } else {
                binding.itemRecordBottom.currentUseLayout.setVisibility(View.VISIBLE);
                updateEmptyView();
                secondaryAdapter = new RecordListAdapter(viewModel.buildUsedRecord(dialogParams));
            }
        } else {
            binding.itemRecordBottom.currentUseLayout.setVisibility(View.VISIBLE);
            updateEmptyView();
            secondaryAdapter = new RecordListAdapter(viewModel.buildUsedRecord(dialogParams));
        }
        bindSecondaryItemClick();
        bindSecondaryChildClicks();
        // The first used recording (index 0) starts highlighted, and confirm is enabled.
        viewModel.highlightUsedRecord(0);
        titleView4.setRightImageButtonEnabled(true);
    }

    /**
     * display emptyView
     */
    public void updateEmptyView() {
        // The no-result view is visible only when the record list is empty.
        if (viewModel.getRecords().size() > 0) {
            binding.itemRecordBottom.constrainNoResult.setVisibility(View.GONE);
        } else {
            binding.itemRecordBottom.constrainNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof BtDeviceListener) {
            hostCallback = FindBugs.nonNullCast(getParentFragment());
        }
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops every queued message, so no upload or progress message reaches the dialog after it
        // is dismissed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the record list each time the dialog resumes.
        mainAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, not onViewCreated, because the dialog's bottom-sheet view is looked up
        // through getDialog().
        setupBottomSheet();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before the records are loaded and initAdapters, since later callbacks post to
        // it.
        handler = new MessageHandler(this);
        screenType = new AutoScreenColumn(getContext()).getScreenType();
        view.findViewById(R.id.recyclerView).setVisibility(View.GONE);
        setTitle(getString(R.string.hiscenario_record));
        titleView4.setButtonStyle(GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);
        binding =
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.hiscenario_dialog_general_record, null, false);
        viewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        binding.setViewModel(viewModel);
        // Records are loaded and the one matching dialogParams is selected before the adapters are
        // built, so confirm starts enabled only if a selection exists.
        viewModel.loadRecords(false);
        viewModel.selectByFileName(dialogParams);
        titleView4.setRightImageButtonEnabled(viewModel.getStates().getSelectedBean() != null);
        setContentView(binding.getRoot());
        binding.itemRecordBottom.hwrecyclerView.enableOverScroll(true);
        binding.itemRecordBottom.hwrecyclerView.enablePhysicalFling(false);
        binding.itemRecordBottom.hwrecyclerView.setOverScrollListener(new RecordOverScrollListener(this));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) FindBugs.cast(binding.recordLayout.getLayoutParams());
        // Screen-type ordinals 1 and 2 get 12 dp side margins on the record layout; every other
        // type keeps the layout's own margins.
        switch (screenType.ordinal()) {
            case 1:
            case 2:
                params.setMarginStart(ScenarioUtils.dpToPx(12.0F));
                params.setMarginEnd(ScenarioUtils.dpToPx(12.0F));
                break;
            default:
                break;
        }
        mainAdapter = new RecordListAdapter(viewModel.getRecords());
        binding.itemRecordBottom.hwrecyclerView.setAdapter(mainAdapter);
        initAdapters();
        // Must follow initAdapters, which creates secondaryAdapter.
        binding.itemRecordBottom.hwrecyclerViewUse.setAdapter(secondaryAdapter);
        bindMainItemClick();
        bindMainChildClicks();
        binding.itemRecordRookie.recordButton.setOnClickListener(this);
        binding.itemRecordRookie.pauseButton.setOnClickListener(this);
        if (mAutoScreenColumn.isScreenNormal()) {
            RelativeLayout.LayoutParams params1 =
                (RelativeLayout.LayoutParams) FindBugs.cast(binding.getRoot().getLayoutParams());
            params1.setMarginStart(mAutoScreenColumn.getCardLRMargin());
            params1.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        }
    }
}
