/*
 * Shows the voice recordings kept for one device and lets the user record, rename, delete and
 * re-upload them. New recordings are sent to the device in chunks. The list lives in recorders and
 * is shown through RecorderListAdapter. After changes it is saved as JSON in preferences under the
 * device id plus "voice". A new recording arrives in onActivityResult, is added to the list and
 * passed to uploadRecorderFile; uploadChunk then sends one chunk per setDeviceProperty call, each
 * started from the previous call's result callback. Callback results reach the screen as numbered
 * UiHandler messages: 2 sets a name, 3 ends a delete, 4 moves progress and 5 reports an upload
 * failure.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cafebabe.ClearNameListener;
import cafebabe.DeleteCancelListener;
import cafebabe.DeleteConfirmListener;
import cafebabe.DeviceCallbackManager;
import cafebabe.DeviceController;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceUtils3;
import cafebabe.FileChunker;
import cafebabe.FileStreamUtils;
import cafebabe.HomeDeviceCallback;
import cafebabe.AppLogger;
import cafebabe.PreferenceUtil;
import cafebabe.ProgressAnimationListener;
import cafebabe.RecorderListAdapter;
import cafebabe.ReUploadCancelListener;
import cafebabe.ReUploadConfirmListener;
import cafebabe.RenameCancelListener;
import cafebabe.BaseResultCallback;
import cafebabe.StatusBarHelper;
import cafebabe.VoicePlayer;
import cafebabe.VoiceRecorder;
import cafebabe.VoiceRenameListener;
import cafebabe.CloudServiceControl;
import cafebabe.AppContextHelper;
import cafebabe.CallingStateCallback;
import cafebabe.AudioListener;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.entity.DeviceVoiceEntity;
import com.huawei.app.devicecontrol.utils.CallingStateListener;
import com.huawei.app.devicecontrol.view.device.AudioRecorderButton;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.Recorder;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 安全网关 - 语音播报 主界面
 */
public class VoiceActivity extends BaseActivity implements View.OnClickListener, RecorderListAdapter.RecorderItemListener {
    /**
     * Log tag, also read by other classes through this public constant.
     */
    public static final String TAG = VoiceActivity.class.getSimpleName();

    public TextView emptyText;

    public TextView completeView;

    /**
     * Percentage label and bar inside the upload dialog; both are assigned only when uploadDialog
     * is first built in uploadRecorderFile.
     */
    public TextView progressText;

    public ImageView editButton;

    public ImageView emptyImage;

    public ProgressBar progressBar;

    /**
     * Name field of the rename dialog; it is assigned only when renameBuilder is first built, so
     * it stays null until the first rename click.
     */
    public EditText nameEdit;

    // Dialog
    public Dialog uploadDialog;

    public CustomDialog renameDialog;

    public CustomDialog uploadFailedDialog;

    public CustomDialog loadingDialog;

    public CustomDialog deleteConfirmDialog;

    public CustomDialog deletingDialog;

    public CustomDialog reUploadDialog;

    // Dialog Builder
    public CustomDialog.Builder renameBuilder;

    public CustomDialog.Builder uploadFailedBuilder;

    public CustomDialog.Builder deleteConfirmBuilder;

    public CustomDialog.Builder loadingBuilder;

    public CustomDialog.Builder deletingBuilder;

    public CustomDialog.Builder reUploadBuilder;

    /**
     * Receives the callback results and moves them onto the main thread; onDestroy clears its
     * pending messages.
     */
    public UiHandler uiHandler;

    /**
     * Created only once READ_PHONE_STATE is granted, either at once in onCreate or later under
     * request code 102.
     */
    public CallingStateListener callingStateListener;

    // Widget
    public RelativeLayout emptyLayout;

    public LinearLayout recordLayout;

    public LinearLayout deleteLayout;

    public AudioRecorderButton recordButton;

    public RecorderListAdapter listAdapter;

    public StatusBarHelper statusBarHelper;

    /**
     * Target device, taken from DeviceUtils3 and replaced by the intent's id when the page was
     * opened from a web view; it also forms the preference key in saveRecorders.
     */
    public String deviceId;

    /**
     * The recordings shown in the list; the adapter, setUploadState, removeRecorders and message 2
     * all read or change this same list.
     */
    public final List<Recorder> recorders = new ArrayList<>(5);

    /**
     * Index of the next chunk uploadChunk will send; reset to 0 for each new upload and advanced
     * only after a chunk succeeds.
     */
    public int uploadIndex = 0;

    public ListView listView;

    /**
     * Always emptied and given exactly the one recorder being uploaded, which is the single-item
     * shape setUploadState requires on failure.
     */
    public List<Recorder> uploadList = new ArrayList<>(1);

    /**
     * Static entry point that lets other classes start an upload on a given activity; it only
     * forwards to uploadRecorderFile.
     */
    public static void startUploadRecorder(VoiceActivity activity, Recorder recorder) {
        activity.uploadRecorderFile(recorder);
    }

    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        statusBarHelper = new StatusBarHelper();
        statusBarHelper.init(this, true);
        super.onCreate(savedInstanceState);
        // Global-region builds close the screen at once, before any layout, handler or dialog
        // exists.
        if (CustCommUtil.isGlobalRegion()) {
            finish();
            return;
        }

        uiHandler = new UiHandler(this);
        setContentView(R.layout.activity_voice);
        deviceId = DeviceUtils3.getCurrentDeviceId();
        // The intent's device id is used only when it is non-empty and the caller marks itself as
        // "webView"; the id is then also pushed into DeviceUtils3 so later calls such as
        // uploadChunk target the same device.
        if (getIntent() != null) {
            SafeIntent intent = new SafeIntent(getIntent());
            String tempId = intent.getStringExtra("deviceId");
            String fromPageType = intent.getStringExtra("from_Page_Type");
            if (!TextUtils.isEmpty(tempId) && TextUtils.equals(fromPageType, "webView")) {
                deviceId = tempId;
                DeviceUtils3.currentDeviceId = deviceId;
                DeviceUtils3.setCurrentDevice(DeviceGroupChecker.getDevice(deviceId));
            }
        }

        // The waiting and deleting dialogs are built once here and then reused by UiHandler and
        // DeleteCallback.
        if (loadingBuilder == null) {
            loadingBuilder = new CustomDialog.Builder(this)
                    .setMessage(R.string.IDS_device_control_device_is_controling_1)
                    .setIsSupportDarkTheme(false)
                    .setStyle(CustomDialog.Style.CIRCLE);
        }

        if (loadingDialog == null) {
            loadingDialog = loadingBuilder.create();
        }

        if (deletingBuilder == null) {
            deletingBuilder = new CustomDialog.Builder(this).setStyle(CustomDialog.Style.CIRCLE)
                    .setMessage(R.string.tv_deleting)
                    .setIsSupportDarkTheme(true);
        }

        if (deletingDialog == null) {
            deletingDialog = deletingBuilder.create();
        }

        TextView title = findViewById(R.id.title);
        title.setText(R.string.voice_message);
        ImageView backIcon = findViewById(R.id.back);
        backIcon.setOnClickListener(this);
        editButton = findViewById(R.id.right);
        editButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_edit));
        recordLayout = findViewById(R.id.ll_record);
        deleteLayout = findViewById(R.id.ll_delete);
        completeView = findViewById(R.id.tv_complete);

        editButton.setOnClickListener(this);
        completeView.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        emptyLayout = findViewById(R.id.re_empty);
        emptyImage = findViewById(R.id.iv_empty);
        emptyText = findViewById(R.id.tv_empty_word);
        recordButton = findViewById(R.id.arButton);
        // Registers this activity with the shared DeviceCallbackManager; onDestroy clears it only
        // if it still points here.
        DeviceCallbackManager.getInstance().context = this;
        listView = findViewById(R.id.list_item);
        listAdapter = new RecorderListAdapter(VoiceActivity.this, recorders, VoiceActivity.this);
        listView.setAdapter(listAdapter);
        // List and empty view both start hidden while the device query runs behind the loading
        // dialog, so neither flashes before data arrives.
        listView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        showOrHideLoadingDialog(loadingDialog, true);
        CloudServiceControl.getInstance().queryDeviceInfo(true, DataBaseApiBase.getDeviceHomeId(deviceId), deviceId,
                new HomeDeviceCallback(this), 1);

        // 动态获取电话权限，用于监听通话状态
        if (getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 102);
        } else {
            callingStateListener = new CallingStateListener(this);
            callingStateListener.callback = new CallingStateCallback(this);
            callingStateListener.startListening();
        }
        updateButtonWidth();
    }

    /**
     * Sizes the record button to the window; called from onCreate and after every configuration
     * change.
     */
    public final void updateButtonWidth() {
        if (recordButton == null) {
            AppLogger.warn(true, TAG, "mRecorderButton == null");
            return;
        }

        ViewGroup.LayoutParams layoutParams = recordButton.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        DisplayMetrics displayMetrics = DeviceLayoutUtils.getDisplayMetrics(this);
        if (displayMetrics == null) {
            AppLogger.warn(true, TAG, "displayMetrics == null");
            return;
        }
        // On wide screens the button takes half of the width left after a 32 dp margin. For
        // example, a 1600 px screen where 32 dp is 64 px gives (1600 - 64) * 0.5 = 768 px;
        // otherwise the button fills its parent.
        if (DeviceLayoutUtils.isWideScreen(this)) {
            layoutParams.width = (int) (0.5f * (displayMetrics.widthPixels - DeviceLayoutUtils.dipToPx(this, 32f)));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        recordButton.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 100 returning result 1001 with data; the new recorder is read
        // from the "record_file_info" extra, and anything that is not a Recorder is ignored.
        if (requestCode == 100 && data != null && resultCode == 1001) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }

            Serializable recorderInfo = extras.getSerializable("record_file_info");
            if (recorderInfo == null || !(recorderInfo instanceof Recorder)) {
                return;
            }

            Recorder recorder = (Recorder)recorderInfo;
            // The recorder is marked as uploading before it joins the list, so the row first
            // appears in its uploading state.
            recorder.setIsUploadState(true);
            String filePathSource = recorder.getFilePath();
            File file = null;
            if (filePathSource != null) {
                file = FileStreamUtils.getFile(filePathSource);
            }
            // Stores the canonical form of the path when the file resolves; if that fails, the
            // original path is kept and only logged.
            if (file != null) {
                try {
                    recorder.setFilePath(file.getCanonicalPath());
                } catch (IOException e) {
                    AppLogger.error(true, TAG, "get path failed");
                }
            }
            // The recorder must be in recorders before the upload starts, because setUploadState
            // finds it there by recorder number.
            recorders.add(recorder);
            refreshList();
            uploadRecorderFile(recorder);
            saveRecorders();
        }
    }

    @Override
    public void onClick(View item) {
        if (item == null) {
            return;
        }

        if (item.getId() == R.id.back) {
            finish();
        } else if (item.getId() == R.id.tv_complete) {
            completeView.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
            recordLayout.setVisibility(View.VISIBLE);
            listAdapter.isEditMode = false;
            adapterRefresh();
        } else if (item.getId() == R.id.right) {
            if (recorders.isEmpty()) {
                return;
            }
            completeView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
            recordLayout.setVisibility(View.GONE);
            listAdapter.isEditMode = true;
            adapterRefresh();
        } else if (item.getId() == R.id.ll_delete) {
            // Deleting needs at least one row chosen in the adapter; otherwise a toast asks the
            // user to pick one.
            if (listAdapter.selectedRecorders.isEmpty()) {
                ToastUtil.showText(R.string.delete_item_message);
                return;
            }

            // The confirmation dialog is built lazily on the first delete and reused;
            // DeleteConfirmListener handles the actual deletion.
            if (deleteConfirmBuilder == null) {
                deleteConfirmBuilder = new CustomDialog.Builder(this)
                        .setMessage(R.string.delete_voice_message)
                        .setNegativeButton(R.string.cancel, new DeleteCancelListener(this))
                        .setPositiveButton(R.string.host_ok, new DeleteConfirmListener(this))
                        .setIsSupportDarkTheme(true)
                        .setStyle(CustomDialog.Style.TITLE_MESSAGE_BUTTON);
            }

            if (deleteConfirmDialog == null) {
                deleteConfirmDialog = deleteConfirmBuilder.create();
            }

            // Not shown again while already open, so repeated taps do not stack dialogs.
            if (deleteConfirmDialog != null && !deleteConfirmDialog.isShowing()) {
                deleteConfirmDialog.show();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (deleteConfirmDialog != null) {
            DeviceUtils3.setDialogLayout(deleteConfirmDialog, this);
        }

        if (uploadDialog != null) {
            DeviceUtils3.setDialogLayout(uploadDialog, this);
        }

        if (reUploadDialog != null) {
            DeviceUtils3.setDialogLayout(reUploadDialog, this);
        }

        if (renameDialog != null) {
            DeviceUtils3.setDialogLayout(renameDialog, this);
        }

        if (uploadFailedDialog != null) {
            DeviceUtils3.setDialogLayout(uploadFailedDialog, this);
        }
        updateButtonWidth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops any recording, pending handler work and playback, and releases the shared player,
        // so nothing keeps running after the screen is gone.
        VoiceRecorder.INSTANCE.stopRecord(false);
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (listAdapter != null) {
            listAdapter.stopPlaying(false);
        }
        VoicePlayer.getInstance().release();
        // The phone-state listener is removed only if it is still marked as listening, and the
        // flag is cleared first so it is not removed twice.
        if (callingStateListener != null && callingStateListener.listening) {
            TelephonyManager telephonyManager = callingStateListener.telephonyManager;
            if (telephonyManager != null) {
                callingStateListener.listening = false;
                telephonyManager.listen(callingStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        if (uploadFailedDialog != null) {
            uploadFailedDialog.dismiss();
        }
        // Clears the shared context only if it still points to this instance, so a newer instance
        // that registered itself keeps its reference.
        if (DeviceCallbackManager.getInstance().context == this) {
            DeviceCallbackManager.getInstance().context = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any recording, closes the recording dialog and resets the
        // button, so no recording runs in the background.
        recordButton.recordManager.stopRecord(false);
        recordButton.dialogManager.dismissDialog();
        recordButton.resetRecording();

        // Playback is paused only when the shared AudioTrack is actually playing; a missing track
        // is just logged.
        AudioTrack audioTrack = VoicePlayer.getInstance().audioTrack;
        if (audioTrack == null) {
            AppLogger.error(true, TAG, "pauseSound the mPlayer is null");
            return;
        }
        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.pause();
            VoicePlayer.getInstance().playState = 2;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array means the request was interrupted, so nothing is changed.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case 101:
                // For request 101, a grant restores the normal empty image and list state. A
                // denial forces the empty view with the voice image and text and opens the
                // permission dialog.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    emptyImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_empty_message));
                    updateEmptyView();
                } else {
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_public_empty_voice));
                    emptyText.setText(R.string.empty_wrod);
                    DeviceUtils3.showPermissionDialog(this, 101);
                }
                break;

            case 102:
                // For request 102, a grant starts call-state listening exactly as onCreate does
                // when the permission is already held.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callingStateListener = new CallingStateListener(this);
                    callingStateListener.callback = new CallingStateCallback(this);
                    callingStateListener.startListening();
                } else {
                    DeviceUtils3.showPermissionDialog(this, 102);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        // Registers this activity with DeviceCallbackManager on every resume, not only in
        // onCreate, and gives the record button a new AudioListener.
        super.onResume();
        DeviceCallbackManager.getInstance().context = this;
        recordButton.setAudioListener(new AudioListener(this));
    }

    /**
     * Shows the list when there are recordings and the empty layout when there are none; the two
     * are never visible together.
     */
    public final void updateEmptyView() {
        if (recorders.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void adapterRefresh() {
        listAdapter.setData(recorders);
    }

    @Override
    public void setTranslucentWindows() {
        DeviceUtils3.setStatusBarColor(this, ContextCompat.getColor(this, R.color.seven_record_tab_background), true);
    }

    /**
     * Pushes the current list into the adapter, passes the recording count to the record button,
     * and switches between list and empty view.
     */
    public final void refreshList() {
        adapterRefresh();
        recordButton.setRecorderNum(recorders.size());
        updateEmptyView();
    }

    /**
     * Saves the whole list as one JSON string under the device id plus "voice" (for example
     * "dev1voice"); nothing is saved without a device id.
     */
    public final void saveRecorders() {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        PreferenceUtil.putString(this, new StringBuilder(deviceId).append("voice").toString(),
                JSON.toJSONString(recorders));
    }

    /**
     * Starts uploading one recorder. Each call replaces the tracked upload, since uploadIndex and
     * uploadList are shared fields.
     */
    public final void uploadRecorderFile(final Recorder recorder) {
        if (recorder == null) {
            AppLogger.error(true, TAG, "uploadRecorderFile recorder is null");
            return;
        }

        uploadIndex = 0;
        uploadList.clear();
        uploadList.add(recorder);
        List<String> strArray = FileChunker.splitFile(FileStreamUtils.getFile(recorder.getFilePath()));
        // A file that yields no chunks is treated as a failed upload at once: the row leaves its
        // uploading state and the failure dialog opens.
        if (strArray.isEmpty()) {
            setUploadState(uploadList, false);
            showUploadFailedDialog();
            return;
        }

        // The progress dialog is built once. On wide screens it is centered and 448 dp wide;
        // otherwise it sits at the bottom at full width with 16 dp padding.
        if (uploadDialog == null) {
            uploadDialog = new Dialog(this, R.style.Custom_Dialog_Style);
            Window window = uploadDialog.getWindow();
            if (window != null) {
                View view = window.getDecorView();
                if (view != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    if (layoutParams != null) {
                        if (DeviceLayoutUtils.isWideScreen(this)) {
                            layoutParams.gravity = Gravity.CENTER;
                            layoutParams.width = DeviceLayoutUtils.dipToPx(VoiceActivity.this, 448f);
                        } else {
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            int padding = AppContextHelper.getAppContext().getResources()
                                    .getDimensionPixelSize(R.dimen.add_subclass_device_16_dp);
                            view.setPadding(padding, 0, padding, padding);
                        }

                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(layoutParams);
                    }
                }
            }

            View uploadDialogView = LayoutInflater.from(this)
                    .inflate(R.layout.upload_dialog_layout, null);
            progressText = uploadDialogView.findViewById(R.id.tv_progress);
            progressBar = uploadDialogView.findViewById(R.id.pb_progress);
            uploadDialog.setContentView(uploadDialogView);
            // Not cancelable, so the user cannot dismiss it while chunks are still being sent.
            uploadDialog.setCancelable(false);
            DeviceUtils3.setDialogLayout(uploadDialog, this);
        } else {
            // A reused dialog still shows the last upload's progress, so both the text and the bar
            // are reset to 0 first.
            StringBuilder strBuilder = new StringBuilder(String.valueOf(0))
                    .append("%");
            progressText.setText(strBuilder);
            progressBar.setProgress(0);
        }

        // The dialog is not shown when the activity is already closing.
        if (!isFinishing()) {
            uploadDialog.show();
        }

        setUploadState(uploadList, true);
        uploadChunk(strArray, recorder.getName(), recorder.getRecorderNum());

    }

    /**
     * Sends chunk uploadIndex as one "voiceMessage" property call carrying the recorder's name and
     * number. On success it calls itself for the next chunk, so chunks go out strictly one after
     * another. The chain stops when uploadIndex reaches the list size, or at the first failure.
     */
    public final void uploadChunk(List<String> strArray, String description, String sequence) {
        if (uploadIndex < strArray.size()) {
            Map<String, Object> params = new HashMap<>(4);
            List<Object> list = new ArrayList<>(1);
            DeviceVoiceEntity entity = new DeviceVoiceEntity();
            entity.setDescription(description);
            entity.setSequence(sequence);
            list.add(entity);
            params.put("voiceList", list);

            // 最后一个分片的序号为0
            if (uploadIndex == strArray.size() - 1) {
                params.put("fragSeq", 0);
            } else {
                params.put("fragSeq",uploadIndex+1);
            }

            params.put("fragData", strArray.get(uploadIndex));
            params.put("action", 0);
            // Uses the device from DeviceUtils3.getCurrentDeviceId(), which onCreate may have
            // replaced with the intent's id.
            DeviceController.getInstance().setDeviceProperty(DeviceUtils3.getCurrentDeviceId(), "voiceMessage", params,
                    new BaseResultCallback() {
                        @Override
                        public void onResult(int resultCode, String description2, @Nullable Object resultObj) {
                            if (resultCode == 0) {
                                // Progress is sent as whole percentages before the index moves on.
                                // With three chunks, the successes report 0→33, 33→66 and 66→100.
                                Message msg = uiHandler.obtainMessage(4);
                                msg.arg1 = 100 * uploadIndex / strArray.size();
                                msg.arg2 = 100 * (uploadIndex + 1) / strArray.size();
                                msg.sendToTarget();
                                uploadIndex++;
                                uploadChunk(strArray, description, sequence);
                            } else {
                                // Any non-zero result ends the chain; message 5 closes the
                                // progress dialog, resets the row and reports the failure.
                                uiHandler.sendEmptyMessage(5);
                            }
                        }
                    });
        }
    }

    /**
     * Acts only on a list of exactly one recorder. It finds the first entry in recorders with the
     * same recorder number, sets its upload flag, then saves and redraws the list.
     */
    public final void setUploadState(List<Recorder> recorders2, boolean isUploading) {
        if (recorders2 == null || recorders2.size() != 1) {
            return;
        }

        for (Recorder recorder : recorders) {
            if (recorder.getRecorderNum().equals(recorders2.get(0).getRecorderNum())) {
                recorder.setIsUploadState(isUploading);
                break;
            }
        }

        saveRecorders();

        refreshList();
    }

    /**
     * Removes each recorder that is still in the list and deletes its files even if it was no
     * longer listed, then saves once; the list is redrawn later by message 3.
     */
    public static void removeRecorders(VoiceActivity activity, List<Recorder> deleteList) {
        for (Recorder recorder : deleteList) {
            if (activity.recorders.contains(recorder)) {
                activity.recorders.remove(recorder);
            }
            DeviceUtils3.deleteRecorderFiles(recorder);
        }
        activity.saveRecorders();
    }

    @Override
    public void onRenameClick(int position) {
        if (position < 0 || position >= recorders.size()) {
            return;
        }

        if (renameBuilder == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.edit_dialog_layout, null);
            nameEdit = view.findViewById(R.id.edit_name);
            ImageView clearName = view.findViewById(R.id.iv_clear_edit);
            clearName.setOnClickListener(new ClearNameListener(this));
            renameBuilder = new CustomDialog.Builder(this)
                    .setTitle(R.string.fix_name)
                    .setView(view)
                    .setNegativeButton(R.string.cancel, new RenameCancelListener(this))
                    .setIsSupportDarkTheme(true)
                    .setStyle(CustomDialog.Style.TITLE_MESSAGE_BUTTON);
        }
        // The confirm listener is set again on every click with the current position.
        renameBuilder.setPositiveButton(R.string.host_ok, new VoiceRenameListener(this, position));

        if (renameDialog == null) {
            renameDialog = renameBuilder.create();
        }

        int index = recorders.size();
        if (position < 0 || position > index - 1) {
            return;
        }

        Recorder recorder = recorders.get(position);
        if (recorder != null) {
            nameEdit.setText(recorder.getName());
            // Puts the cursor after the last character so the user can edit the name from its end.
            nameEdit.setSelection(nameEdit.getText().length());
            if (renameDialog != null && !renameDialog.isShowing()) {
                renameDialog.show();
            }
        }
    }

    @Override
    public void onReUploadClick(int position) {
        if (position < 0 || position >= recorders.size()) {
            return;
        }

        final Recorder item2 = recorders.get(position);

        // The builder is created only once. Its confirm listener is replaced on every click so
        // that it targets the current recorder.
        if (reUploadBuilder == null) {
            reUploadBuilder = new CustomDialog.Builder(this)
                    .setMessage(R.string.re_upload_voice_message)
                    .setNegativeButton(R.string.cancel, new ReUploadCancelListener(this))
                    .setIsSupportDarkTheme(true)
                    .setStyle(CustomDialog.Style.TITLE_MESSAGE_BUTTON);
        }
        reUploadBuilder.setPositiveButton(R.string.host_ok, new ReUploadConfirmListener(this, item2));

        if (reUploadDialog == null) {
            reUploadDialog = reUploadBuilder.create();
        }

        if (reUploadDialog != null && !reUploadDialog.isShowing()) {
            reUploadDialog.show();
        }
    }

    /**
     * Handles the device's answer to a delete request. Recorders are removed from the list and
     * storage only when the device reports success.
     */
    public class DeleteCallback implements BaseResultCallback {
        public List<Recorder> deleteList;

        public DeleteCallback(List<Recorder> deleteList) {
            this.deleteList = deleteList;
        }

        @Override
        public void onResult(int errorCode, String message, @Nullable Object data) {
            // On success the rows and files are removed and message 3 restores the normal screen;
            // on failure the list is left unchanged and a toast reports the error.
            if (errorCode == 0) {
                removeRecorders(VoiceActivity.this, deleteList);
                uiHandler.sendEmptyMessage(3);
            } else {
                showOrHideLoadingDialog(deletingDialog, false);
                Activity activity = VoiceActivity.this;
                Toast.makeText(activity, activity.getString(R.string.delete_voice_message_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs callback results on the main thread. It holds the activity only weakly, so queued
     * messages do not keep a destroyed activity alive, and it ignores messages that arrive after
     * the activity is gone.
     */
    public static class UiHandler extends Handler {
        public final WeakReference<VoiceActivity> activityRef;

        public UiHandler(VoiceActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VoiceActivity activity = activityRef.get();
            if (activity == null || msg == null) {
                return;
            }

            switch (msg.what) {
                // Message 2 applies obj as the new name of row arg1 only if obj is a String and
                // arg1 is in range. The waiting dialog is closed and the list saved either way.
                case 2:
                    Object object = msg.obj;
                    if (object instanceof String && msg.arg1 >= 0 && msg.arg1 < activity.recorders.size()) {
                        activity.recorders.get(msg.arg1).setName((String)object);
                    }
                    showOrHideLoadingDialog(activity.deletingDialog, false);
                    activity.refreshList();
                    activity.saveRecorders();
                    break;

                case 3:
                    // Message 3 ends a delete: it closes the waiting dialog, leaves edit mode and
                    // redraws the list with the remaining recordings.
                    showOrHideLoadingDialog(activity.deletingDialog, false);
                    activity.completeView.setVisibility(View.GONE);
                    activity.editButton.setVisibility(View.VISIBLE);
                    activity.deleteLayout.setVisibility(View.GONE);
                    activity.recordLayout.setVisibility(View.VISIBLE);
                    activity.refreshList();
                    break;

                case 4:
                    // Message 4 shows the end percentage as text at once and animates the bar from
                    // the start value to the end value over 500 ms through
                    // ProgressAnimationListener.
                    int progressIndex = msg.arg1;
                    int progressEnd = msg.arg2;
                    StringBuilder strBuilder = new StringBuilder(String.valueOf(progressEnd)).append("%");
                    activity.progressText.setText(strBuilder);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(progressIndex, progressEnd).setDuration(500);
                    valueAnimator.addUpdateListener(new ProgressAnimationListener(activity));
                    valueAnimator.start();
                    break;

                case 5:
                    // Message 5 closes the progress dialog, clears the uploading flag on the
                    // tracked recorder and shows the failure dialog.
                    showOrHideLoadingDialog(activity.uploadDialog, false);
                    activity.setUploadState(activity.uploadList, false);
                    activity.showUploadFailedDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The failure dialog is built once with a single OK button that just dismisses it, and it is
     * not shown twice at the same time.
     */
    public final void showUploadFailedDialog() {
        if (uploadFailedBuilder == null) {
            uploadFailedBuilder = new CustomDialog.Builder(this)
                    .setMessage(R.string.upload_voice_message_failed)
                    .setPositiveButton(R.string.host_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .setIsSupportDarkTheme(true)
                    .setStyle(CustomDialog.Style.TITLE_MESSAGE_BUTTON);
        }

        if (uploadFailedDialog == null) {
            uploadFailedDialog = uploadFailedBuilder.create();
        }

        if (uploadFailedDialog != null && !uploadFailedDialog.isShowing()) {
            uploadFailedDialog.show();
        }
    }
}
