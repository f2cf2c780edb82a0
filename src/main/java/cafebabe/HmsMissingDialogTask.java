package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the missing HMS service dialog that the builder describes as the main page's common dialog, unless the
 * page is closing.
 */
public class HmsMissingDialogTask extends HmsBindFailDialogTask {
    public HmsMissingDialogTask(DeviceDialogManager manager, CustomDialog.Builder builder) {
        super(manager, builder);
    }
}
