package cafebabe;

import android.view.View;

import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;

/**
 * Answer of the service account token request of the family care start button: with a token the
 * privacy agreement state is queried (the loading view shows meanwhile); otherwise the start button
 * takes taps again.
 */
public class StartExperienceCallback implements BaseResultCallback<Object> {
    public final FamilyCareHomePageActivity activity;

    public StartExperienceCallback(FamilyCareHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        activity.runOnUiThread(() -> {
            if (errorCode == 0) {
                activity.loadDialog.setVisibility(View.VISIBLE);
                FamilyCareHomePageActivity.queryAgreementStatus(activity);
            } else {
                activity.startExperienceButton.setOnClickListener(activity);
                activity.loadDialog.setVisibility(View.GONE);
            }
        });
    }
}
