/*
 * Helpers for the music-light feature: running a play-music-and-light action, briefly taking audio
 * focus, a confirmation dialog before trying a light mode, and the query that opens the mode
 * editor. showTryDialog is the main flow: it takes and releases audio focus, then either shows the
 * dialog or, if the user earlier allowed skipping it, goes straight to requesting a rhythm
 * configuration. Results arrive asynchronously in MusicLightRhythmCallback and
 * QueryUserLightModeCallback, which receive the Handler or Fragment passed in here.
 */
package com.huawei.hiscenario;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import cafebabe.MusicLightServiceProvider;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MusicLightHelper {
    public static final Logger LOG = LoggerFactory.getLogger(MusicLightHelper.class);

    /**
     * Builds one action whose single input has targetEntity.lightDeviceId as a JSON array of the
     * light ids and commandParams.song holding musicId and rhythmAddr, then hands the serialized
     * action list to FGCUtils.
     */
    public static void executePlayMusicAction(String rhythm, List<String> lightIds, String musicId) {
        JsonObject targetEntity = new JsonObject();
        targetEntity.add("lightDeviceId",
                GsonUtils.toJsonTree(lightIds, new StringListTypeToken5().getType()).getAsJsonArray());
        JsonObject input = new JsonObject();
        input.add("targetEntity", targetEntity);

        JsonObject song = new JsonObject();
        song.addProperty("musicId", musicId);
        song.addProperty("rhythmAddr", rhythm);
        JsonObject commandParams = new JsonObject();
        commandParams.add("song", song);
        input.add("commandParams", commandParams);

        List<JsonObject> inputList = new ArrayList<>();
        inputList.add(input);
        ScenarioAction action = new ScenarioAction.ScenarioActionBuilder()
                .actionId(UUID.randomUUID().toString())
                .actionType("actions.huawei.device.playMusicAndLight")
                .enabled(true)
                .input(inputList)
                .build();
        List<ScenarioAction> actions = new ArrayList<>();
        actions.add(action);

        String params = GsonUtils.toJson(actions);
        FGCUtils.INSTANCE.executeAction(params);
    }

    /**
     * Requesting AUDIOFOCUS_GAIN makes the current focus holder, such as another player, receive a
     * focus loss; releasing right away leaves this app holding no focus.
     */
    public static void requestAndAbandonAudioFocus(Context context) {
        AudioManager audioManager = FindBugs.cast(context.getSystemService(Context.AUDIO_SERVICE));
        EmptyAudioFocusListener focusListener = new EmptyAudioFocusListener();
        int res = audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // The same listener instance is passed here, so the release matches the listener
            // used for the request by identity.
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    public static void showTryDialog(Context context, ModeInfo modeInfo, MusicLightView musicLightView, Handler handler) {
        requestAndAbandonAudioFocus(context);
        View contentView = View.inflate(context, R.layout.hiscenario_scene_create_dialog_try, null);
        HwCheckBox checkBox = contentView.findViewById(R.id.check_try);
        // The stored flag says whether the user chose to skip this dialog; it sits in an
        // AtomicBoolean because captured locals cannot be reassigned inside the listener lambdas.
        AtomicBoolean isAllowNextForTry = new AtomicBoolean(new PLSharedPreferences(context,
                "hiscenario_musiclight_data").getBoolean("isAllowNextForActionTry", false));
        // Each checkbox click mirrors its checked state into the flag.
        checkBox.setOnClickListener(view -> isAllowNextForTry.set(checkBox.isChecked()));

        HwTextView detailText = contentView.findViewById(R.id.tv_sub_title);
        detailText.setText(context.getString(R.string.hiscenario_musiclight_try_detail));
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(context);
        builder.title = context.getString(R.string.hiscenario_create_item_action_pop_try);
        String negativeText = context.getString(R.string.hiscenario_cancel);
        DialogInterface.OnClickListener negativeListener = (dialog, which) -> {
            modeInfo.setTrying(false);
            musicLightView.setLoading(false);
            // Cancelling persists nothing, so the dialog appears again next time.
            handler.sendEmptyMessage(3613);
            dialog.dismiss();
        };
        builder.negativeText = negativeText;
        builder.negativeListener = negativeListener;
        String positiveText = context.getString(R.string.hiscenario_confirm);
        DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
            boolean isAllow = isAllowNextForTry.get();
            new PLSharedPreferences(context, "hiscenario_musiclight_data")
                    .putBoolean("isAllowNextForActionTry", isAllow);
            dialog.dismiss();

            // Devices and background are read when the user confirms, not when the dialog was
            // built.
            List<String> selectedIds = musicLightView.getDeviceIds();
            String backgroundPath = musicLightView.getBackgroundPath();
            JsonObject apiParamsJson = MusicLightModeUtils.buildMusicLightParams(modeInfo,
                    selectedIds, backgroundPath);
            MusicLightServiceProvider.createMusicLightService().generateRhythmConf(apiParamsJson)
                    .enqueue(new MusicLightRhythmCallback(selectedIds, backgroundPath, handler));
        };
        builder.positiveText = positiveText;
        builder.positiveListener = positiveListener;
        builder.contentView = contentView;
        // The dialog is built even on the skip path, where it is never shown.
        Dialog dialog = builder.build();
        // Setting the flag to true before showing means confirming without touching the checkbox
        // saves true, so later calls skip the dialog; ticking then unticking saves false.
        if (!isAllowNextForTry.get()) {
            isAllowNextForTry.set(true);
            dialog.show();
        } else {
            // Skip path: the same rhythm request as the confirm button, with no dialog.
            List<String> selectedIds = musicLightView.getDeviceIds();
            String backgroundPath = musicLightView.getBackgroundPath();
            JsonObject apiParamsJson = MusicLightModeUtils.buildMusicLightParams(modeInfo,
                    selectedIds, backgroundPath);
            MusicLightServiceProvider.createMusicLightService().generateRhythmConf(apiParamsJson)
                    .enqueue(new MusicLightRhythmCallback(selectedIds, backgroundPath, handler));
        }
    }

    /**
     * The type argument and music id come from the dialog params; on success the callback opens
     * the light-mode screen from the given fragment.
     */
    public static void queryLightMode(String cardId, String from, DialogParams dialogParams, Fragment fragment) {
        String typeArg = MusicLightUtils.getOnlyTypeArg(dialogParams);
        String musicId = MusicDialogHelper.getMusicId(dialogParams);
        MusicLightServiceProvider.createMusicLightService().queryLightAndMode(cardId, typeArg, musicId)
                .enqueue(new QueryUserLightModeCallback(fragment, dialogParams, cardId, from));
    }

    /**
     * No-op listener; requestAudioFocus needs one, and this one ignores later focus changes.
     */
    public static class EmptyAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    }
}
