/*
 * Applies the name typed in the voice page's edit field to the recorder at the position fixed at
 * construction. The trimmed name is checked in order: not empty, within 99 bytes, a valid
 * position, a non-null recorder, and then unique among all recorders. An uploaded recorder is
 * renamed on the device through modifyDeviceProperty2 while the deleting dialog shows. Any other
 * recorder is renamed locally, and the list is refreshed and saved.
 */
package cafebabe;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;
import com.huawei.app.devicecontrol.entity.DeviceVoiceEntity;
import com.huawei.smarthome.common.entity.device.Recorder;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class VoiceRenameListener implements DialogInterface.OnClickListener {
    public final VoiceActivity activity;
    public final int position;

    public VoiceRenameListener(VoiceActivity voiceActivity, int i) {
        this.activity = voiceActivity;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before validation, so a rejected name leaves only a toast.
        if (dialog != null) {
            dialog.dismiss();
        }
        VoiceActivity voiceActivity = this.activity;
        int i = this.position;
        String trim = voiceActivity.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showToast(R.string.message_voice_empty);
        } else if (!DeviceUtils3.isWithinByteLimit(trim, 99)) {
            ToastUtil.showToast(R.string.message_voice_long);
        } else if (i < 0 || i >= voiceActivity.recorders.size()) {
            ToastUtil.showToast(R.string.message_voice_long);
        } else if (voiceActivity.recorders.get(i) == null) {
            ToastUtil.showToast(R.string.message_voice_long);
        } else if (!TextUtils.equals(trim, voiceActivity.recorders.get(i).getName())) {
            Iterator<Recorder> it = voiceActivity.recorders.iterator();
            while (it.hasNext()) {
                Recorder next = it.next();
                if (next != null && TextUtils.equals(next.getName(), trim)) {
                    ToastUtil.showToast(R.string.message_voice_same);
                    return;
                }
            }
            if (voiceActivity.recorders.get(i).isUploadState()) {
                voiceActivity.deletingDialog.show();
                if (i >= 0 && i < voiceActivity.recorders.size() && voiceActivity.recorders.get(i) != null) {
                    // Request properties: voiceList holds one entity with the new description and
                    // the recorder's sequence number, and action is 2.
                    HashMap properties = new HashMap(2);
                    ArrayList voiceList = new ArrayList(1);
                    DeviceVoiceEntity deviceVoiceEntity = new DeviceVoiceEntity();
                    deviceVoiceEntity.setDescription(trim);
                    deviceVoiceEntity.setSequence(voiceActivity.recorders.get(i).getRecorderNum());
                    voiceList.add(deviceVoiceEntity);
                    properties.put("voiceList", voiceList);
                    properties.put("action", 2);
                    // This branch does not set the name locally; VoiceUploadCallback receives the
                    // activity, position and new name.
                    DeviceController.getInstance().modifyDeviceProperty2(DeviceUtils3.getCurrentDevice(), "voiceMessage", properties, new VoiceUploadCallback(voiceActivity, i, trim));
                }
            } else {
                // Recorders not yet uploaded are renamed only locally, then the list is redrawn
                // and persisted.
                voiceActivity.recorders.get(i).setName(trim);
                voiceActivity.refreshList();
                voiceActivity.saveRecorders();
            }
            // Runs after either branch, so the loading dialog is hidden as soon as the device
            // request call returns.
            BaseActivity.showOrHideLoadingDialog(voiceActivity.loadingDialog, false);
        } else {
            BaseActivity.showOrHideLoadingDialog(voiceActivity.loadingDialog, false);
        }
    }
}
