package cafebabe;

import android.content.DialogInterface;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;
import com.huawei.smarthome.common.entity.device.Recorder;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The confirm button of a delete dialog:
 * <ul>
 * <li>the voice page: deletes the selected recordings (list entries and files) and shows the
 * list again;</li>
 * <li>the security guard result page: takes the device off the protected list; the page's
 * callback gets the result;</li>
 * <li>the feedback picture preview: takes the shown picture away (FeedbackImageManager).</li>
 * </ul>
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener, PromptDialogParams.ButtonClickListener {
    private final VoiceActivity voiceActivity;

    private final SecurityGuardDeviceResultActivity guardActivity;

    private final String deviceId;

    private final FeedbackImageManager imageManager;

    private final int imageIndex;

    public DeleteConfirmListener(VoiceActivity activity) {
        this(activity, null, null, null, -1);
    }

    public DeleteConfirmListener(FeedbackImageManager manager, int index) {
        this(null, null, null, manager, index);
    }

    public DeleteConfirmListener(SecurityGuardDeviceResultActivity activity, String deviceId) {
        this(null, activity, deviceId, null, -1);
    }

    private DeleteConfirmListener(VoiceActivity voiceActivity, SecurityGuardDeviceResultActivity guardActivity,
        String deviceId, FeedbackImageManager imageManager, int imageIndex) {
        this.voiceActivity = voiceActivity;
        this.guardActivity = guardActivity;
        this.deviceId = deviceId;
        this.imageManager = imageManager;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (imageManager != null) {
            imageManager.deleteDialog = null;
            imageManager.removeItem(imageIndex);
            return;
        }
        if (voiceActivity == null) {
            return;
        }
        List<Recorder> selected = voiceActivity.listAdapter.selectedRecorders;
        VoiceActivity.removeRecorders(voiceActivity, new ArrayList<>(selected));
        selected.clear();
        voiceActivity.refreshList();
    }

    @Override
    public void onButtonClick(View view) {
        if (guardActivity == null) {
            return;
        }
        SecurityGuardDeviceResultActivity.showLoadingDialog(guardActivity);
        SecurityGuardUtils.closeSensitiveProtected(deviceId, guardActivity.callback);
    }
}
