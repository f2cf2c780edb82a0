package cafebabe;

import android.view.View;

import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;

/**
 * Cancel button of the family care privacy dialog: the start button takes taps again and the
 * loading view is hidden.
 */
public class PrivacyCancelListener implements PromptDialogParams.CancelListener {
    public final FamilyCareHomePageActivity activity;

    public PrivacyCancelListener(FamilyCareHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        activity.startExperienceButton.setOnClickListener(activity);
        activity.loadDialog.setVisibility(View.GONE);
    }
}
