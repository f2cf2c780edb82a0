package cafebabe;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.smarthome.common.lib.constants.Constants;
import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * The daily check-in the score pages run when they open: the sign-in task is done once a day.
 * A done check-in posts "task_status_changed" (the task list and awards reload); the score main
 * page then plays today's sign animation on its sign card, whose end (SignInClickListener.onComplete)
 * releases the credit counter. Without a check-in (already signed today, or the request failed)
 * the main page's credit counter is released at once.
 */
public class ScoreSignInHelper implements Runnable {
    private static final String TAG = "ScoreSignInHelper";

    private static final int RETRY_TIMES = 3;

    private final Activity activity;

    public ScoreSignInHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (TaskDoneCache.isSignedToday()) {
            Logger2.info(true, TAG, "signed in today already");
            activity.runOnUiThread(this::releaseCredit);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("upload_score_task", Constants.TASK_SIGN_ID);
        ScoreApi.doUploadScoreTask2(bundle, (errorCode, msg, data) -> {
            Logger2.info(true, TAG, "sign in errorCode: ", errorCode);
            if (errorCode != 0) {
                activity.runOnUiThread(this::releaseCredit);
                return;
            }
            StringUtils2.postNewEvent("task_status_changed");
            activity.runOnUiThread(this::playSignAnimation);
        }, RETRY_TIMES);
    }

    private void playSignAnimation() {
        if (!(activity instanceof ScoreMainActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ((ScoreMainActivity) activity).signCardView.startTodayAnimation();
    }

    private void releaseCredit() {
        if (!(activity instanceof ScoreMainActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ((ScoreMainActivity) activity).signShown = true;
        StringUtils2.postNewEvent("credit_sum_changed");
    }
}
