/*
 * Backs a recording dialog. It keeps the local recordings in sList and an entry built from the
 * dialog request in sUsedList, records from the microphone with one MediaRecorder, and plays audio
 * with three MediaPlayers: the selected record, previews from sList, and the used entry. Playback
 * and recording progress reach the dialog as Messages posted by periodic tasks on the single timer
 * field, which every source shares, so each start cancels the previous timer and clears pending
 * handler messages first. selectByFileName must run before uploadRecord, because it sets
 * recordRequest. buildUsedRecord must fill sUsedList before the used-entry playback paths index
 * it.
 */
package com.huawei.wisescenario.dialog.record.viewmodel;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.FileObserver;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.PlayerPositionTask;
import com.huawei.hiscenario.RecordFileObserver;
import com.huawei.hiscenario.RecordTimerTask;
import com.huawei.hiscenario.RecordUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.upload.UploadFile;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.record.RecordDialog.MessageHandler;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;
import com.huawei.wisescenario.dialog.record.bean.RecordStates;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.O)
public class RecordViewModel extends ViewModel {
    public static final Logger LOG = LoggerFactory.getLogger(RecordViewModel.class);
    /**
     * Local recordings as loaded by loadRecords. Index positions in this list are the positions
     * the dialog passes to selectRecord, playRecord and setRecordProgress.
     */
    public final List<RecordBean> sList = new ArrayList<>();
    /**
     * Entries built from the dialog request by buildUsedRecord. Both used-entry playback paths
     * only ever touch index 0.
     */
    public final List<RecordBean> sUsedList = new ArrayList<>();
    /**
     * Shared by every progress source. A cancelled java.util.Timer cannot schedule again, so each
     * start path builds a fresh one after cancelTimer.
     */
    public Timer timer;
    public RecordViewModel.OnFileChangeListener onFileChangeListener;
    /**
     * Elapsed recording time. startRecording resets it to 0, and the static helpers below read or
     * update it.
     */
    public long recordTime;
    public RecordUtils.RecordParams recordRequest;
    /**
     * The sList entry currently loaded into mRecordPlayer. It lets playRecord tell a pause/resume
     * tap on the same row from a switch to another row.
     */
    public RecordBean currentRecordBean;
    /**
     * The sUsedList entry currently loaded into mUsedListPlayer. It plays the same role for the
     * used-entry paths.
     */
    public RecordBean currentUsedRecordBean;
    public FileObserver fileObserver;
    public RecordStates mStates = new RecordStates();
    /**
     * Plays previews of sList rows. The progress messages for this player use what 5.
     */
    public final MediaPlayer mRecordPlayer = new MediaPlayer();
    /**
     * Plays the used entry. The progress messages for this player use what 9.
     */
    public final MediaPlayer mUsedListPlayer = new MediaPlayer();
    /**
     * Plays the selected record prepared by prepareMainPlayer. The progress messages for this
     * player use what 4.
     */
    public final MediaPlayer mMediaPlayer = new MediaPlayer();
    public final MediaRecorder mMediaRecorder = new MediaRecorder();
    /**
     * True after highlightUsedRecord, and false after highlightRecord or toggleRecording. It tells
     * which of the two lists holds the highlight.
     */
    public boolean isUsedList = false;
    /**
     * Set by selectByFileName when the request names a file. It stays true when no local record
     * matched that name.
     */
    public boolean isAutoSelect = false;

    /**
     * Fills sList right away, so the list is ready before any selection call.
     */
    public RecordViewModel() {
        new ArrayList<>();
        loadRecords(false);
    }

    /**
     * Static accessors take the model explicitly and act on its fields directly. This one stores
     * the value and returns it unchanged, so a caller can assign and use it in one expression.
     */
    public static long updateRecordTime(RecordViewModel model, long recordTime) {
        model.recordTime = recordTime;
        return recordTime;
    }

    public static RecordViewModel.OnFileChangeListener getOnFileChangeListener(RecordViewModel model) {
        return model.onFileChangeListener;
    }

    public static long getRecordTime(RecordViewModel model) {
        return model.recordTime;
    }

    public static Timer getTimer(RecordViewModel model) {
        return model.timer;
    }

    /**
     * Reloads sList from RecordUtils. With excludeSelected, it drops every record whose name
     * equals the selected bean's name. It then sorts the list with the beans' natural order,
     * reorders the list by directory, and recomputes the divider flags.
     */
    public final void loadRecords(boolean excludeSelected) {
        if (!sList.isEmpty()) {
            sList.clear();
        }
        sList.addAll(RecordUtils.getRecords());
        if (excludeSelected) {
            final RecordBean recordBean = mStates.getSelectedBean();
            if (recordBean != null) {
                // Records are compared by name, not identity, so every entry with the selected
                // name is removed, duplicates included.
                sList.removeIf(rcd -> Objects.equals(rcd.getName(), recordBean.getName()));
            }
        }
        Collections.sort(sList);

        // records stored in the app's own files directory are moved to the front
        try {
            // A canonical path is used because the record paths are matched against it with
            // contains. getCanonicalPath can throw IOException; when it does, the reordering is
            // skipped but the divider pass below still runs.
            String path = AppContext.getContext().getFilesDir().getCanonicalPath();
            if (sList.size() > 0) {
                for (int i = 0; i < sList.size(); i++) {
                    // Each match is swapped with index 0. For example, with [A, B, C] where B and
                    // C lie under the files directory: i=1 gives [B, A, C], then i=2 gives [C, A,
                    // B].
                    if (sList.get(i).getPath().contains(path)) {
                        RecordBean bean = sList.get(0);
                        sList.set(0, sList.get(i));
                        sList.set(i, bean);
                    }
                }
            }
        } catch (IOException e) {
            LOG.error("Exception Occurred, Cannot find the directory of sound files");
        }

        List<RecordBean> list = sList;
        for (int i = 0; i < list.size(); ++i) {
            RecordBean bean = list.get(i);
            // A row shows a divider only when it is not type 0, is not the last row, and the next
            // row is not type 0. For types [0, 1, 1, 0, 1], only index 1 gets a divider.
            if (bean.getItemType() == 0 || i == list.size() - 1 || list.get(i + 1).getItemType() == 0) {
                bean.setShowDivider(false);
            } else {
                bean.setShowDivider(true);
            }
        }
    }

    public boolean canRecord() {
        // Allows up to 1000 entries inclusive, so 1000 passes and 1001 fails.
        // RecordUtils.hasEnoughSpace must also agree.
        return sList.size() <= 1000 && RecordUtils.hasEnoughSpace();
    }

    public final boolean isRecording() {
        return mStates.getIsRecording().get();
    }

    public boolean isRookie() {
        return mStates.getIsRookie().get();
    }

    /**
     * Ignored while recording. The preview is stopped first. All rows are then unselected and
     * their progress zeroed, and only the chosen row is marked selected. Unlike setSelectedBean,
     * this does not touch mMediaPlayer or the used list.
     */
    public void selectRecord(int index) {
        if (isRecording()) {
            return;
        }
        resetRecordPlayback();
        RecordBean bean = sList.get(index);
        mStates.setSelectedBean(bean);
        for (RecordBean record : sList) {
            record.setSelected(false);
            record.setProgress(0);
        }
        bean.setSelected(true);
    }

    /**
     * Highlighting a local row clears the used list's highlight and stops its playback. The two
     * lists are never highlighted at the same time through these two methods.
     */
    public void highlightRecord(int index) {
        if (isRecording()) {
            return;
        }
        sList.get(index).setSelected(true);
        isUsedList = false;
        resetUsedPlayback();
        for (RecordBean bean : sUsedList) {
            bean.setSelected(false);
        }
    }

    /**
     * This is the mirror of highlightRecord. It stops the local preview and unselects every sList
     * row.
     */
    public void highlightUsedRecord(int index) {
        if (isRecording()) {
            return;
        }
        sUsedList.get(index).setSelected(true);
        isUsedList = true;
        resetRecordPlayback();
        for (RecordBean bean : sList) {
            bean.setSelected(false);
        }
    }

    /**
     * Reloads the list without exclusion and prepares the first row of item type 1. When there is
     * none, it hands a freshly built RecordBean to prepareMainPlayer, which decides by that bean's
     * defaults.
     */
    public void selectFirstRecord() {
        loadRecords(false);
        List<RecordBean> records = getRecords();
        RecordBean bean = null;
        for (RecordBean record : records) {
            if (record.getItemType() == 1) {
                bean = record;
                break;
            }
        }
        if (bean == null) {
            bean = new RecordBean();
        }
        prepareMainPlayer(bean);
    }

    public boolean isAutoSelectPending() {
        return isAutoSelect;
    }

    /**
     * Returns whatever prepareMainPlayer reports: false while recording, for a type 0 row, or when
     * preparing fails.
     */
    public boolean prepareRecordAt(int position) {
        RecordBean bean = sList.get(position);
        return prepareMainPlayer(bean);
    }

    /**
     * An empty record directory means nothing is watched, and fileObserver stays as it was. When a
     * directory is returned, the observer is stopped only in onCleared.
     */
    public void startWatchingFiles() {
        String path = RecordUtils.getRecordDirectory();
        if (path.isEmpty()) {
            return;
        }
        fileObserver = new RecordFileObserver(this, path);
        fileObserver.startWatching();
    }

    /**
     * Marks the dialog as rookie, then looks for a type 1 record whose name equals the requested
     * file name. On a match it prepares that record and clears both the rookie flag and
     * isAutoSelect. With no file name, isAutoSelect is left untouched.
     */
    public void selectByFileName(DialogParams request) {
        recordRequest = RecordUtils.getRecordParams(request);

        mStates.setIsRookie(true);
        if (recordRequest.fileName != null) {
            isAutoSelect = true;
            int len = sList.size();
            for (int i = 0; i < len; ++i) {
                RecordBean bean = sList.get(i);
                if (bean.getItemType() == 1 && bean.getName().equals(recordRequest.fileName)) {
                    prepareMainPlayer(bean);
                    mStates.setIsRookie(false);
                    isAutoSelect = false;
                    break;
                }
            }
        }
    }

    /**
     * Whether the dialog was opened on a saved play-record action (selectByFileName found a record
     * id in it).
     */
    public boolean hasSavedAction() {
        return recordRequest != null && !TextUtils.isEmpty(recordRequest.recordId);
    }

    /**
     * Needs a selected bean and a recordRequest, which selectByFileName sets. It reuses the
     * request's record id as the resource id, or a random UUID when that id is null or empty.
     */
    public void uploadRecord(DialogParams request, MessageHandler messageHandler) {
        if (mStates.getSelectedBean() == null) {
            return;
        }
        getStates().setIsUploading(true);
        String resourceId = recordRequest.recordId;
        if (resourceId == null || resourceId.isEmpty()) {
            resourceId = UUID.randomUUID().toString();
        }
        RecordBean selectedBean = mStates.getSelectedBean();
        RecordUtils.fillRecordParams(resourceId, selectedBean, request);
        // Outside discovery, RecordUtils uploads the file itself. From discovery, nothing is
        // uploaded here; the file and id are packed into GenericParams and handed to the handler
        // as what 6.
        if (!request.getUploadBundle().isFromDiscovery()) {
            RecordUtils.uploadRecord(resourceId, selectedBean.getFile(), messageHandler, request);
        } else {
            File file = selectedBean.getFile();
            UploadFile uploadFile = new UploadFile.UploadFileBuilder().file(file).resourceId(resourceId).build();
            // The JSON element's toString keeps the surrounding quotes, so they are stripped. For
            // example, "name" becomes name.
            String fileName = request.getActions().get(0).getInput().get(0).getAsJsonObject("commandParams").get("fileName").toString().replace("\"", "");
            GenericParams genericParams = StringUtils2.initBuilder(request, new GenericParams.GenericParamsBuilder())
                    .showVal(AppContext.getContext().getString(R.string.hiscenario_record_name, fileName))
                    .position(request.getPosition()).index(request.getIndex()).input(request.getInput())
                    .params(request.getParams()).actions(request.getActions()).uploadFile(uploadFile).build();
            Message message = Message.obtain();
            message.what = 6;
            message.obj = genericParams;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * A single tap handler. When idle, it stops both previews and starts recording, asking first
     * through the overwrite dialog if any .m4a file exists. When recording, it stops the recorder
     * and clears the recording state.
     */
    public void toggleRecording(Context context, MessageHandler messageHandler) {
        isUsedList = false;
        if (!isRecording()) {
            resetRecordPlayback();
            resetUsedPlayback();
            List<File> audioFiles = RecordUtils.getRecordFiles();
            ArrayList<File> filteredFiles = new ArrayList<>();
            for (File file : audioFiles) {
                // Only .m4a files count as an existing recording. This is the same filter
                // deleteAudioFiles uses before a new recording starts.
                if (file.getPath().endsWith(".m4a")) {
                    filteredFiles.add(file);
                }
            }
            boolean haveFile = (filteredFiles.size() > 0);

            if (haveFile) {
                showOverwriteDialog(context, messageHandler);
            } else {
                startRecording(messageHandler);
            }
        } else {
            resetRecordPlayback();
            try {
                // Listeners are detached before stop, so the max-duration callback cannot run
                // against a stopped recorder.
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                // MediaRecorder.stop throws when it is called in a wrong state or with no valid
                // data. The exception is only logged, and the state below is cleared either way.
                mMediaRecorder.stop();
            } catch (Exception e) {
                LOG.error("Stop recording failed");
            }
            mStates.setIsRecording(false);
            cancelTimer();
            mStates.setIsPausing(false);
            // Drops any progress messages still queued, so the dialog gets no updates after
            // recording ends.
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The flag is raised before setup, so a second tap sees isRecording during setup. Each exit
     * path that fails or returns early lowers it again.
     */
    public final void startRecording(MessageHandler messageHandler) {
        try {
            mStates.setIsRecording(true);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            for (RecordBean bean : sUsedList) {
                bean.setSelected(false);
            }
            // Existing .m4a recordings are deleted before the new output path is set. Only one
            // recording is kept at a time.
            deleteAudioFiles();
            String name = RecordUtils.getFilePath();
            if (name.isEmpty()) {
                // When the file path is empty, the recording flag is cleared and the method
                // returns.
                mStates.setIsRecording(false);
                return;
            }
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(name);
            // This is 60 000 ms, so recording stops on its own after one minute through
            // onRecordInfo.
            mMediaRecorder.setMaxDuration(60 * 1000);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            cancelTimer();
            timer = new Timer();
            recordTime = 0;
            // recordTime is zeroed before the task is scheduled, so the first tick counts from a
            // fresh start.
            startRecordingProgress(messageHandler);
        } catch (IllegalStateException | IOException e) {
            // reset returns the recorder to its idle state, so the next startRecording can
            // configure it again.
            mMediaRecorder.reset();
            mStates.setIsRecording(false);
            LOG.error("Start recording failed");
        }
    }

    /**
     * Pausing cancels the timer, so resuming has to create a new Timer before progress can be
     * scheduled again.
     */
    public void toggleRecordPause(MessageHandler messageHandler) {
        if (mStates.getIsPausing().get()) {
            mMediaRecorder.resume();
            mStates.setIsPausing(false);
            timer = new Timer();
            startRecordingProgress(messageHandler);
        } else {
            mMediaRecorder.pause();
            mStates.setIsPausing(true);
            cancelTimer();
        }
    }

    /**
     * Reads the stored "isAllowOverWriteRecord" flag. If it is true, the dialog is built but never
     * shown and recording starts at once. Otherwise the dialog asks the user first.
     */
    public void showOverwriteDialog(Context context, MessageHandler messageHandler) {
        View view = View.inflate(context, R.layout.hiscenario_scene_create_dialog_try, null);
        HwCheckBox checkBox = view.findViewById(R.id.check_try);
        // The box always starts unchecked, even when the stored flag is true. Only a click changes
        // isCheck.
        checkBox.setChecked(false);
        AtomicBoolean isCheck = new AtomicBoolean(new PLSharedPreferences(context, "hiscenario_record_data")
                .getBoolean("isAllowOverWriteRecord", false));

        checkBox.setOnClickListener(v -> isCheck.set(checkBox.isChecked()));

        HwTextView tip = view.findViewById(R.id.tv_sub_title);
        tip.setText(context.getString(R.string.hiscenario_record_overwrite_tip));

        AlertDialogHelper.AlertDialogBuilder alertDialogBuilder = new AlertDialogHelper.AlertDialogBuilder(context);
        String cancelText = context.getString(R.string.hiscenario_cancel).toUpperCase(Locale.ENGLISH);
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
        alertDialogBuilder.negativeText = cancelText;
        alertDialogBuilder.negativeListener = cancelListener;
        String confirmText = context.getString(R.string.hiscenario_confirm).toUpperCase(Locale.ENGLISH);
        // On confirm, the checkbox state is saved and recording starts. Cancel only dismisses, so
        // nothing is stored and no recording starts.
        DialogInterface.OnClickListener confirmListener = (dialog, which) -> onOverwriteConfirmed(context, isCheck, messageHandler, dialog, which);
        alertDialogBuilder.positiveText = confirmText;
        alertDialogBuilder.positiveListener = confirmListener;
        alertDialogBuilder.contentView = view;
        Dialog dialog = alertDialogBuilder.build();
        if (!isCheck.get()) {
            dialog.show();
        } else {
            startRecording(messageHandler);
        }
    }

    /**
     * The preference is written before recording starts, so a tick on the box skips the dialog
     * next time.
     */
    private void onOverwriteConfirmed(Context context, AtomicBoolean isCheck, MessageHandler messageHandler, DialogInterface dialog, int which) {
        new PLSharedPreferences(context, "hiscenario_record_data")
                .putBoolean("isAllowOverWriteRecord", isCheck.get());
        startRecording(messageHandler);
        dialog.dismiss();
    }

    /**
     * Pauses or starts the selected record on mMediaPlayer. The list preview is always stopped
     * first. It depends on prepareMainPlayer having loaded a source and on a selected bean
     * existing for setSelectedPlaying.
     */
    public void toggleMainPlayback(MessageHandler messageHandler) {
        if (isRecording()) {
            return;
        }
        resetRecordPlayback();
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            cancelTimer();
            setSelectedPlaying(false);
        } else {
            setSelectedPlaying(true);
            mMediaPlayer.start();
            startMainProgress(messageHandler);
        }
    }

    /**
     * Pauses the main player and stops the used entry first. Tapping the row already loaded
     * toggles it: a playing row is reset, and a paused row resumes. Any other row resets all rows'
     * selection and progress and loads that row into mRecordPlayer.
     */
    public void playRecord(int position, MessageHandler messageHandler) {
        if (isRecording()) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            cancelTimer();
            setSelectedPlaying(false);
        }
        resetUsedPlayback();
        RecordBean bean = sList.get(position);
        if (currentRecordBean == bean) {
            if (bean.isPlaying()) {
                resetRecordPlayback();
                bean.setPlaying(false);
            } else {
                mRecordPlayer.start();
                bean.setPlaying(true);
                startRecordPlayback(position, messageHandler, bean);
            }
        } else {
            resetRecordPlayback();
            for (RecordBean smRecord : sList) {
                smRecord.setSelected(false);
                smRecord.setProgress(0);
            }
            try {
                bean.setPlaying(true);
                bean.setSelected(true);
                currentRecordBean = bean;
                mStates.setSelectedBean(bean);
                mRecordPlayer.reset();
                mRecordPlayer.setDataSource(bean.getPath());
                mRecordPlayer.prepare();
                // The listener is attached after prepare. Playback start and progress scheduling
                // are left to startRecordPlaybackOnPrepared.
                mRecordPlayer.setOnPreparedListener(mediaPlayer -> startRecordPlaybackOnPrepared(position, messageHandler, bean, mediaPlayer));
            } catch (IOException e) {
                // A failed load leaves no current bean, so the next tap on this row takes the load
                // path again.
                bean.setPlaying(false);
                currentRecordBean = null;
                LOG.error("Failed to play record.");
            }
        }
    }

    private void startRecordPlaybackOnPrepared(int position, MessageHandler messageHandler, RecordBean bean, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        startRecordPlayback(position, messageHandler, bean);
    }

    /**
     * Posts progress as what 5 with the row position in arg1. The completion listener then zeroes
     * the row's progress, clears its playing flag and stops the timer.
     */
    public final void startRecordPlayback(int position, MessageHandler messageHandler, RecordBean bean) {
        Message message = Message.obtain();
        message.what = 5;
        message.arg1 = position;
        schedulePlayback(messageHandler, message);
        mRecordPlayer.setOnCompletionListener(mediaPlayer -> onRecordPlaybackCompleted(bean, mediaPlayer));
    }

    /**
     * Picks the player from the message code: what 4 means mMediaPlayer, and any other code means
     * mRecordPlayer. The old timer is cancelled and queued messages dropped before the new task
     * starts.
     */
    public final void schedulePlayback(MessageHandler messageHandler, Message message) {
        cancelTimer();
        timer = new Timer();
        MediaPlayer player = message.what == 4 ? mMediaPlayer : mRecordPlayer;
        messageHandler.removeCallbacksAndMessages(null);
        scheduleProgress(player, messageHandler, message);
    }

    public final void scheduleProgress(MediaPlayer player, MessageHandler messageHandler, Message message) {
        messageHandler.removeCallbacksAndMessages(null);
        // The first tick runs immediately, then one runs every 20 ms, until cancelTimer.
        timer.schedule(new PlayerPositionTask(this, message, player, messageHandler), 0, 20);
    }

    private void onRecordPlaybackCompleted(RecordBean bean, MediaPlayer mediaPlayer) {
        bean.setProgress(0);
        bean.setPlaying(false);
        cancelTimer();
    }

    /**
     * Stops the main player and the local preview first. With an empty context, it only asks
     * RecordUtils to query the cloud record. Otherwise it toggles or loads sUsedList index 0,
     * which must exist.
     */
    public void playUsedRecord(MessageHandler messageHandler, DialogParams request, String recordId, String context) {
        if (isRecording()) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            cancelTimer();
            setSelectedPlaying(false);
        }

        resetRecordPlayback();
        // The record id comes from the first action's first input commandParams, with JSON quotes
        // removed.
        String quotedRecordId = request.getActions().get(0).getInput().get(0).getAsJsonObject("commandParams").get("recordId").toString();
        String resourceId = quotedRecordId.replace("\"", "");

        if (TextUtils.isEmpty(context)) {
            RecordUtils.queryCloudRecord(resourceId, messageHandler, recordId);
        } else {
            RecordBean selectedBean = sUsedList.get(0);
            // Tapping the loaded entry toggles it. Pausing keeps it selected, so the highlight
            // stays on the used row.
            if (currentUsedRecordBean == selectedBean) {
                if (selectedBean.isPlaying()) {
                    resetUsedPlayback();
                    selectedBean.setPlaying(false);
                    selectedBean.setSelected(true);
                } else {
                    mUsedListPlayer.start();
                    selectedBean.setPlaying(true);
                    scheduleUsedProgress(0, messageHandler, selectedBean);
                }
            } else {
                resetUsedPlayback();
                RecordBean bean = null;
                try {
                    // Finds the local record with the same name; when several match, the last one
                    // wins. With no match, nothing is played.
                    for (RecordBean record : sList) {
                        if (record.getName().equals(selectedBean.getName())) {
                            bean = record;
                        }
                    }
                    selectedBean.setPlaying(true);
                    selectedBean.setSelected(true);
                    currentUsedRecordBean = selectedBean;
                    mUsedListPlayer.reset();
                    // With no local file of that name, the flags set just above are undone and the
                    // method returns without loading anything.
                    if (bean == null) {
                        selectedBean.setPlaying(false);
                        currentUsedRecordBean = null;
                        return;
                    }
                    mUsedListPlayer.setDataSource(bean.getPath());
                    mUsedListPlayer.prepare();
                    // The same pattern as playRecord: start and progress happen in the prepared
                    // listener.
                    mUsedListPlayer.setOnPreparedListener(mediaPlayer -> startUsedOnPrepared(messageHandler, selectedBean, mediaPlayer));
                } catch (IOException e) {
                    selectedBean.setPlaying(false);
                    currentUsedRecordBean = null;
                    LOG.error("Failed to set listener.");
                }
            }

        }
    }

    private void startUsedOnPrepared(MessageHandler messageHandler, RecordBean selectedBean, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        scheduleUsedProgress(0, messageHandler, selectedBean);
    }

    /**
     * Progress for the used entry always goes out as what 9 on mUsedListPlayer. Callers pass
     * position 0, matching the single entry they play.
     */
    public final void scheduleUsedProgress(int position, MessageHandler messageHandler, RecordBean selectedBean) {
        Message message = Message.obtain();
        message.what = 9;
        message.arg1 = position;
        cancelTimer();
        timer = new Timer();
        MediaPlayer player = mUsedListPlayer;
        messageHandler.removeCallbacksAndMessages(null);
        scheduleProgress(player, messageHandler, message);
        mUsedListPlayer
                .setOnCompletionListener(mediaPlayer -> onUsedPlaybackCompleted(selectedBean, mediaPlayer));
    }

    private void onUsedPlaybackCompleted(RecordBean selectedBean, MediaPlayer mediaPlayer) {
        selectedBean.setProgress(0);
        selectedBean.setPlaying(false);
        cancelTimer();
    }

    /**
     * urlLink must be JSON with a "url" key. Malformed JSON is logged, and nothing else changes.
     * The toggle logic on sUsedList index 0 matches playUsedRecord, but here the source is the
     * remote URL.
     */
    public void playUsedRecordUrl(MessageHandler messageHandler, String urlLink) {
        try {
            JSONObject jsonObject = new JSONObject(urlLink);
            RecordBean bean = sUsedList.get(0);
            if (currentUsedRecordBean == bean) {
                if (bean.isPlaying()) {
                    resetUsedPlayback();
                    bean.setPlaying(false);
                    bean.setSelected(true);
                } else {
                    mUsedListPlayer.start();
                    bean.setPlaying(true);
                    scheduleUsedProgress(0, messageHandler, bean);
                }
            } else {
                resetUsedPlayback();
                try {
                    bean.setPlaying(true);
                    bean.setSelected(true);
                    String url = jsonObject.getString("url");
                    currentUsedRecordBean = bean;
                    mUsedListPlayer.reset();
                    mUsedListPlayer.setDataSource(url);
                    mUsedListPlayer.prepare();
                    mUsedListPlayer.setOnPreparedListener(mediaPlayer -> startUsedFromUrlOnPrepared(messageHandler, bean, mediaPlayer));
                } catch (IOException e) {
                    LOG.error("Failed to play usedRecord.");
                }
            }
        } catch (JSONException e) {
            LOG.error("parses json failure");
        }
    }

    private void startUsedFromUrlOnPrepared(MessageHandler messageHandler, RecordBean bean, MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        scheduleUsedProgress(0, messageHandler, bean);
    }

    /**
     * Builds one type 1 entry from the first action's commandParams: fileName, recordDate, and
     * delayTime as the duration. Each call appends a further entry, and the method returns
     * sUsedList itself.
     */
    public List<RecordBean> buildUsedRecord(DialogParams request) {
        String quotedFileName = request.getActions().get(0).getInput().get(0).getAsJsonObject("commandParams").get("fileName").toString();
        String fileName = quotedFileName.replace("\"", "");
        String quotedRecordDate = request.getActions().get(0).getInput().get(0).getAsJsonObject("commandParams").get("recordDate").toString();
        String recordDate = quotedRecordDate.replace("\"", "");
        String quotedDelayTime = request.getActions().get(0).getInput().get(0).getAsJsonObject("commandParams").get("delayTime").toString();
        String duration = quotedDelayTime.replace("\"", "");
        RecordBean usedRecord = RecordBean.builder()
                .name(fileName)
                .lastModifiedDate(recordDate)
                .itemType(1)
                .time(Long.parseLong(duration))
                .isPlaying(false)
                .isSelected(true)
                .build();
        sUsedList.add(usedRecord);
        return sUsedList;
    }

    /**
     * Loads a record into mMediaPlayer without starting it. Returns false while recording, for
     * type 0 rows, or on an IOException. On success it also makes the bean the selected one.
     */
    public final boolean prepareMainPlayer(RecordBean bean) {
        if (isRecording()) {
            return false;
        }
        try {
            if (bean.getItemType() == 0) {
                return false;
            }
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(bean.getPath());
            mMediaPlayer.prepare();
            setSelectedBean(bean);
            return true;
        } catch (IOException e) {
            LOG.error("Failed to setMainMediaPlayer.");
        }
        return false;
    }

    /**
     * Main-player progress goes out as what 4. When playback completes, the timer is cancelled and
     * the selected bean is marked as not playing.
     */
    public final void startMainProgress(MessageHandler messageHandler) {
        Message message = Message.obtain();
        message.what = 4;
        schedulePlayback(messageHandler, message);
        mMediaPlayer.setOnCompletionListener(this::onMainPlaybackCompleted);
    }

    private void onMainPlaybackCompleted(MediaPlayer mediaPlayer) {
        cancelTimer();
        setSelectedPlaying(false);
    }

    public final void startRecordingProgress(MessageHandler messageHandler) {
        // The first recording tick runs after 20 ms, then one every 20 ms. The info listener set
        // next handles the 60-second cap.
        timer.schedule(new RecordTimerTask(this, messageHandler), 20, 20);
        mMediaRecorder.setOnInfoListener((mediaRecorder, what, extra) -> onRecordInfo(messageHandler, mediaRecorder, what, extra));
    }

    private void onRecordInfo(MessageHandler messageHandler, MediaRecorder mediaRecorder, int what, int extra) {
        // Reaching the max duration ends recording the same way the stop tap does, except that the
        // pause flag is not reset here.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            mediaRecorder.stop();
            mStates.setIsRecording(false);
            cancelTimer();
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelTimer();
        mMediaPlayer.release();
        mRecordPlayer.release();
        mUsedListPlayer.release();
        mMediaRecorder.release();
        if (fileObserver != null) {
            fileObserver.stopWatching();
            fileObserver = null;
        }
    }

    public void setOnFileChangeListener(RecordViewModel.OnFileChangeListener listener) {
        onFileChangeListener = listener;
    }

    /**
     * Only cancels; the field keeps the cancelled Timer. That is why every start path assigns a
     * new Timer before scheduling.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setRecordTime(long time) {
        mStates.setRecordTime(time);
    }

    public final void setSelectedPlaying(boolean isPlaying) {
        // Assumes a selected bean exists. Before any selection, getSelectedBean is read and
        // dereferenced directly.
        mStates.getSelectedBean().setPlaying(isPlaying);
    }

    public void setSelectedProgress(int progress) {
        mStates.getSelectedBean().setProgress(progress);
    }

    /**
     * The first argument is the row index in sList and the second is the progress value. A
     * progress task with what 5 carries the index in arg1.
     */
    public void setRecordProgress(int progress, int progress1) {
        sList.get(progress).setProgress(progress1);
    }

    /**
     * The same for sUsedList, where callers only ever use index 0.
     */
    public void setUsedRecordProgress(int progress, int progress1) {
        sUsedList.get(progress).setProgress(progress1);
    }

    /**
     * The timer is cancelled only while this player is playing. A timer running for another source
     * is left alone when this player is idle.
     */
    public final void resetUsedPlayback() {
        if (mUsedListPlayer.isPlaying()) {
            cancelTimer();
            mUsedListPlayer.stop();
        }
        if (currentUsedRecordBean != null) {
            currentUsedRecordBean.setSelected(false);
            currentUsedRecordBean.setPlaying(false);
            currentUsedRecordBean.setProgress(0);
            currentUsedRecordBean = null;
        }
    }

    /**
     * The counterpart for mRecordPlayer. It clears the row's selection, playing flag and progress,
     * then forgets it as the current row.
     */
    public final void resetRecordPlayback() {
        if (mRecordPlayer.isPlaying()) {
            cancelTimer();
            mRecordPlayer.stop();
        }
        if (currentRecordBean != null) {
            currentRecordBean.setSelected(false);
            currentRecordBean.setPlaying(false);
            currentRecordBean.setProgress(0);
            currentRecordBean = null;
        }
    }

    /**
     * Only type 1 beans can be selected. The main player is stopped; a wrong-state error there is
     * logged and ignored. Both previews are reset, all rows unselected, and this bean marked
     * selected.
     */
    public final void setSelectedBean(RecordBean bean) {
        if (bean.getItemType() != 1) {
            return;
        }
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            LOG.error("Failed to setSelectedBean.");
        }
        resetRecordPlayback();
        resetUsedPlayback();
        mStates.setSelectedBean(bean);
        for (RecordBean smRecord : sList) {
            smRecord.setSelected(false);
        }
        bean.setSelected(true);
    }

    /**
     * Deletes each .m4a file RecordUtils lists. A failed delete is only logged, so a stale file
     * can remain and still trigger the overwrite dialog.
     */
    public void deleteAudioFiles() {
        List<File> files = RecordUtils.getRecordFiles();
        for (File file : files) {
            if (file.getPath().endsWith(".m4a")) {
                if (file.delete()) {
                    LOG.info("audio delete success");
                } else {
                    LOG.info("audio delete fail");
                }
            }
        }
    }

    public boolean isUsedListSelectedState() {
        return isUsedList;
    }

    public List<RecordBean> getRecords() {
        return sList;
    }

    public RecordStates getStates() {
        return mStates;
    }

    public interface OnFileChangeListener {
        void onFileChanged();
    }

}
