package cafebabe;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.activity.ScoreMainActivity;
import com.huawei.smarthome.score.view.SignCardView;

/**
 * The score main page's sign card listener. A tap on the daily sign entry (shown once today's
 * sign image is cached) opens the sign overlay: the image, the day count and credit of the sign
 * task, and the confirm button that closes it again. The end of today's sign animation releases
 * the page's credit counter, which then rolls to the new balance.
 */
public class SignInClickListener implements SignCardView.OnSignInListener {
    private final ScoreMainActivity activity;

    public SignInClickListener(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap signImage = ScoreExchangeUtil.getDailySignImage();
        if (signImage == null || activity.isFinishing()) {
            return;
        }
        ScoreMainActivity.refreshSignCredit(activity);
        activity.dailySignLayout.setBackground(new BitmapDrawable(activity.getResources(), signImage));
        activity.dailySignLayout.setVisibility(View.VISIBLE);
        activity.signConfirmText.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_increase_animation);
        animation.setFillAfter(true);
        animation.setAnimationListener(activity.new SignAnimationListener());
        activity.dailySignLayout.startAnimation(animation);
    }

    @Override
    public void onComplete() {
        activity.signShown = true;
        StringUtils2.postNewEvent("credit_sum_changed");
    }
}
