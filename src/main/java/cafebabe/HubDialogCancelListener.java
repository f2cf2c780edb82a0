package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;

/**
 * Cancel of the hub switch dialog of the family care page: closes the dialog, as
 * {@link FamilyCareDialogListener} does.
 */
public class HubDialogCancelListener extends FamilyCareDialogListener {
    public HubDialogCancelListener(FamilyCareMainActivity activity) {
        super(activity);
    }
}
