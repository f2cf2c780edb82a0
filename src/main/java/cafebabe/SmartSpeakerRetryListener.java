/*
 * On the dialog button's click, inflates a bar whose second text view becomes a visible help link
 * that opens the speaker FAQ, then shows that bar in the dialog's extend frame; each missing view
 * ends the work quietly.
 */
package cafebabe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Adds the help link under the smart speaker add failure dialog; it opens the speaker FAQ page.
 */
public class SmartSpeakerRetryListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;

    public SmartSpeakerRetryListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View dialogView) {
        if (dialogView == null) {
            return;
        }
        // The bar is inflated without a parent, so it gets its layout parameters only when added
        // to the extend frame below.
        View extendView = View.inflate(activity, R.layout.add_device_direct_bar, null);
        if (extendView == null) {
            return;
        }
        TextView helpView = (TextView) extendView.findViewById(R.id.dialog_extend_textview_2);
        if (helpView != null) {
            helpView.setText(R.string.deviceadd_ui_sdk_look_help);
            helpView.setVisibility(View.VISIBLE);
            helpView.setOnClickListener(view -> HandDeviceAddActivity.openSpeakerFaq(activity));
        }
        FrameLayout extendLayout = (FrameLayout) dialogView.findViewById(R.id.extend_fragment);
        // Without the extend frame the bar is built but never shown.
        if (extendLayout != null) {
            extendLayout.setVisibility(View.VISIBLE);
            extendLayout.addView(extendView);
        }
    }
}
