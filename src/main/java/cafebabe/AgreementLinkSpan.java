package cafebabe;

import android.app.Activity;

import com.huawei.smarthome.common.ui.view.IncrementAgreementDialogView;

import java.lang.ref.SoftReference;

/**
 * A link in an agreement notice that opens the agreement of this type; the link of the increment
 * agreement dialog, for the notice pages.
 */
public class AgreementLinkSpan extends IncrementAgreementDialogView.AgreementSpan {
    public AgreementLinkSpan(SoftReference<Activity> reference, String agreementType) {
        super(reference, agreementType);
    }
}
