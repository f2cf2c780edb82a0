package cafebabe;

import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.smarthome.deviceadd.fragment.HandItemFragment;

/**
 * The "view help" link of the help dialog: closes the dialog and opens the device's guide page.
 */
public class HelpLinkSpan extends ClickableSpan {
    public final HelpDialog dialog;

    public HelpLinkSpan(HelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        HandItemFragment.startDeviceGuideFromOutside(dialog.dialogContext, dialog.helpEntity);
    }
}
