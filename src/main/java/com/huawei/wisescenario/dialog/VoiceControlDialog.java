/*
 * Shows a bottom sheet where the user edits the voice commands that trigger a scenario, and hands
 * the result back to the host. The command list comes from the comma-separated defaultValue under
 * voiceCommands in the dialog params and is shown through VoiceControlListAdapter. Pressing the
 * title's right icon passes the current commands to VoiceControlUtils along with a MyHandler. The
 * handler's message code chooses what happens next: a toast, an alert, or writing the accepted
 * commands back into the params and passing them to the host's BtDeviceListener before the dialog
 * closes. Only the params are saved as JSON across re-creation.
 */
package com.huawei.wisescenario.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.VoiceControlDialogListener;
import com.huawei.hiscenario.VoiceControlUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.VoiceControlItem;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.fragment.detail.VoiceControlListAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoiceControlDialog extends RecyclerViewBottomSheetDialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(VoiceControlDialog.class);

    /**
     * Set by the one-argument constructor or restored in onViewCreated; every later step reads the
     * scenario id, name, params, position and index from it.
     */
    public DialogParams dialogParams;

    /**
     * The same list instance is given to the adapter and read by uploadCommands, so both work on
     * one set of items.
     */
    public List<VoiceControlItem> commandItems;

    /**
     * Stays null if neither the parent fragment nor the activity implements BtDeviceListener; an
     * accepted result is then dropped and the dialog only closes.
     */
    public BtDeviceListener callback;

    /**
     * Created in onViewCreated; MyHandler reaches it through getAdapter to pass on names that
     * already exist.
     */
    public VoiceControlListAdapter adapter;

    /**
     * Used when the system re-creates the fragment; dialogParams stays null until onViewCreated
     * restores it from the saved state.
     */
    public VoiceControlDialog() {
    }

    /**
     * Precondition: params hold a voiceCommands object with a string defaultValue, as the lookup
     * chain has no null checks. A value of "wake up,lights off" gives two items, and "lights,,"
     * gives one because split drops trailing empty strings.
     */
    public VoiceControlDialog(DialogParams dialogParams) {
        this.dialogParams = dialogParams;
        String[] itemNames = this.dialogParams.getParams().getAsJsonObject("voiceCommands").get("defaultValue")
                .getAsString().split(",");
        commandItems = VoiceControlUtils.buildVoiceItems(itemNames);
    }

    /**
     * Static accessors let the nested MyHandler read these fields from the dialog it holds.
     */
    public static BtDeviceListener getCallback(VoiceControlDialog dialog) {
        return dialog.callback;
    }

    public static VoiceControlListAdapter getAdapter(VoiceControlDialog dialog) {
        return dialog.adapter;
    }

    @Override
    public int getHeightMode() {
        return 1;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment fragmentTmp = getParentFragment();
        if (fragmentTmp instanceof BtDeviceListener) {
            callback = (BtDeviceListener) FindBugs.nonNullCast(fragmentTmp);
        } else if (getActivity() instanceof BtDeviceListener) {
            callback = (BtDeviceListener) FindBugs.cast(getActivity());
        }
    }

    /**
     * Empty because the title and its right icon get their own listeners in onViewCreated.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dialogParams", GsonUtils.toJson(dialogParams));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restore the params from the saved state when the fragment was recreated
        if (null == dialogParams) {
            if (null != savedInstanceState) {
                String dialogParamsStr = savedInstanceState.getString("dialogParams");
                try {
                    dialogParams = GsonUtils.fromJson(dialogParamsStr, DialogParams.class);
                } catch (ScenarioException e) {
                    LOG.error("parse dialogParams failed");
                }
            }
            // Reached when there was no saved state or the JSON failed to parse; without params
            // nothing can be shown, so the dialog closes.
            if (null == dialogParams) {
                dismiss();
                return;
            }

            // Same parsing as the one-argument constructor, needed because the no-argument path
            // skipped it.
            String[] itemNames = dialogParams.getParams().getAsJsonObject("voiceCommands")
                    .get("defaultValue").getAsString().split(",");
            commandItems = VoiceControlUtils.buildVoiceItems(itemNames);
        }
        // The title row is inserted at index 0 of the list's container so it sits above the
        // RecyclerView instead of being an adapter item.
        final View titleLayout = View.inflate(getContext(), R.layout.hiscenario_voice_control_title, null);
        HwTextView tvCustom = titleLayout.findViewById(R.id.custom_voice_command);
        CoordinatorLayout coordinatorLayout = view.findViewById(R.id.bottom_sheet);
        // The bottom sheet background must be a GradientDrawable, otherwise this cast throws.
        GradientDrawable bgCoordinatorLayout = (GradientDrawable) coordinatorLayout.getBackground();
        bgCoordinatorLayout.setColor(getResources().getColor(R.color.hiscenario_color_sub_background));
        tvCustom.setText(R.string.hiscenario_custom_voice_command);
        LinearLayout recyclerViewLayout = view.findViewById(R.id.recyclerView_layout);
        recyclerViewLayout.addView(titleLayout, 0);

        titleView.setTitle(getString(R.string.hiscenario_voice_control));
        titleView.setOnClickListener(this::onCancelClicked);
        ImageButton rightIcon = titleView.getRightImageButton();
        // The right icon starts the command check; the same icon and the RecyclerView are also
        // handed to the listener given to the adapter.
        rightIcon.setOnClickListener(this::uploadCommands);
        HwRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.hiscenario_color_sub_background));
        // The adapter gets the scenario name and the same commandItems list; stable ids are set
        // before it is attached.
        adapter = new VoiceControlListAdapter(this.dialogParams.getUploadBundle().getScenarioName(), commandItems,
                true, new VoiceControlDialogListener(this, rightIcon, recyclerView));
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.enableOverScroll(false);
        // A maximum of 0 for view type 0 keeps the pool from holding any recycled holders of that
        // type.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Takes the current command strings from commandItems and asks VoiceControlUtils to check them
     * for this scenario id and name, handing it a new MyHandler for the outcome.
     */
    private void uploadCommands(View view) {
        String[] commands = VoiceControlUtils.extractVoiceCommands(commandItems);
        VoiceControlUtils.validateVoiceItem(dialogParams.getUploadBundle().getScenarioId(),
                dialogParams.getUploadBundle().getScenarioName(), commands, new MyHandler(this));
    }

    /**
     * Tied to the dialog's view lifecycle owner through SafeHandlerEx, and holds the dialog only
     * through a WeakReference so a late message does not keep it reachable; a cleared reference is
     * logged and the message dropped.
     */
    public static class MyHandler extends SafeHandlerEx {
        public final WeakReference<VoiceControlDialog> dialogRef;

        public MyHandler(VoiceControlDialog dialog) {
            super(dialog.getViewLifecycleOwner());
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            VoiceControlDialog dialog = dialogRef.get();
            if (null == dialog) {
                LOG.warn("VoiceControlDialog has been recycled.");
                return;
            }
            switch (msg.what) {
                case 3:
                    // The scene label is the hiscenario_scene_name prefix followed by the scenario
                    // name, formatted into the repeat message.
                    String frontNotice = dialog.getString(R.string.hiscenario_scene_name);
                    String sceneName = frontNotice + dialog.dialogParams.getUploadBundle().getScenarioName();
                    String voiceRepeat = dialog.getString(R.string.hiscenario_voice_command_repeat, sceneName);
                    int toastDuration = Toast.LENGTH_SHORT;
                    ToastUtils.showTextToastNow(voiceRepeat, toastDuration);
                    break;
                case 2:
                    // msg.obj must be a String[]; the names go to the adapter, then an alert opens
                    // whose single uppercase button only dismisses it.
                    String[] voiceNames = FindBugs.cast(msg.obj);
                    getAdapter(dialog).setExistingNames(voiceNames);
                    final View contentView = View.inflate(dialog.getContext(),
                            R.layout.hiscenario_voice_control_error_notice, null);
                    AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(
                            dialog.getContext());
                    builder.positiveText = dialog.getString(R.string.hiscenario_know_it).toUpperCase(Locale.ENGLISH);
                    builder.positiveListener = (dialogFace, which) -> {
                        dialogFace.dismiss();
                    };
                    builder.contentView = contentView;
                    builder.build().show();
                    break;
                case 1:
                    // Without a host callback the result is dropped, but the dialog still closes
                    // below.
                    if (null != getCallback(dialog)) {
                        String[] finishCommands = (String[]) msg.obj;
                        DialogParams currentParams = dialog.dialogParams;
                        String dialogName = dialog.dialogName;
                        JsonObject jsonParams = VoiceControlUtils.buildVoiceParams(finishCommands, dialog.getContext());
                        // A null params object is replaced by a new one holding only
                        // voiceCommands; otherwise the voiceCommands entry is overwritten at that
                        // path and the other keys are kept.
                        if (currentParams.getParams() == null) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.add("voiceCommands", jsonParams);
                            currentParams.setParams(jsonObject);
                        } else {
                            JsonPath.from("voiceCommands")
                                    .setValue(currentParams.getParams(), jsonParams);
                        }
                        // The display text is built from the same finishCommands; position and
                        // index are set on the builder that applyDialogParams returns.
                        GenericParams params = StringUtils2.applyDialogParams(currentParams,
                                new GenericParams.GenericParamsBuilder()
                                .showVal(VoiceControlUtils.buildVoiceDisplayText(finishCommands, dialog.getContext()))
                                .dialogName(dialogName).actions(currentParams.getActions())
                                .input(currentParams.getInput()).params(currentParams.getParams()))
                                .position(currentParams.getPosition())
                                .index(currentParams.getIndex())
                                .build();
                        getCallback(dialog).onBubbleResult(params);
                    }
                    dialog.dismiss();
                    break;
                case 4:
                    ToastUtils.showResToast(R.string.hiscenario_network_not_ready);
                    break;
                default:
                    break;
            }
        }
    }
}
