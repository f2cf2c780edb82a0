/*
 * Network callback for the family care page. Both outcomes are moved onto the activity's UI thread
 * before any view is touched. Failure re-enables the start button by attaching the activity as its
 * click listener and hides the loading view. Success refreshes the privacy state with true.
 */
package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;

public class FamilyCareRequestCallback implements NetworkRequestCallback {
    public final FamilyCareHomePageActivity activity;

    public FamilyCareRequestCallback(FamilyCareHomePageActivity familyCareHomePageActivity) {
        this.activity = familyCareHomePageActivity;
    }

    @Override
    public void onRequestFailure(int i, Object data) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FamilyCareHomePageActivity familyCareHomePageActivity = FamilyCareRequestCallback.this.activity;
                familyCareHomePageActivity.startExperienceButton.setOnClickListener(familyCareHomePageActivity);
                // 8 is View.GONE, so the loading view is hidden and takes no layout space.
                FamilyCareRequestCallback.this.activity.loadDialog.setVisibility(8);
            }
        });
    }

    @Override
    public void onRequestSuccess(int i, Object data) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FamilyCareHomePageActivity.refreshPrivacyState(FamilyCareRequestCallback.this.activity, true);
            }
        });
    }
}
