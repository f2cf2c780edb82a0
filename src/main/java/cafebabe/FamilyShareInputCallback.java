/*
 * Listener for an EditTextDialogFragment that shows a fixed toast string each time the dialog
 * rejects input. The held activity is not used in that response.
 */
package cafebabe;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;

/**
 * 输入内容被拒绝时的提示回调
 *
 */
public class FamilyShareInputCallback implements EditTextDialogFragment.OnInputRejectedListener {
    public final FamilyAndShareDeviceActivity activity;

    public FamilyShareInputCallback(FamilyAndShareDeviceActivity familyAndShareDeviceActivity) {
        this.activity = familyAndShareDeviceActivity;
    }

    @Override // com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment.OnInputRejectedListener
    public void onInputRejected(String input) {
        // The same message appears for every rejection; the rejected text is neither checked nor
        // shown.
        ToastUtil.showToast(R.string.smarthome_family_share);
    }
}
