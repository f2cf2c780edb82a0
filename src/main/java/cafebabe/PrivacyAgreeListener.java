package cafebabe;

import android.view.View;

import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;

/**
 * Agree button of the family care privacy dialog: shows the loading view and records the consent
 * through the page's privacy update.
 */
public class PrivacyAgreeListener implements PromptDialogParams.ButtonClickListener {
    public final FamilyCareHomePageActivity activity;
    public final DialogParams dialogParams;

    public PrivacyAgreeListener(FamilyCareHomePageActivity activity, DialogParams dialogParams) {
        this.activity = activity;
        this.dialogParams = dialogParams;
    }

    @Override
    public void onButtonClick(View view) {
        activity.loadDialog.setVisibility(View.VISIBLE);
        FamilyCareHomePageActivity.refreshPrivacyState(activity, true);
    }
}
