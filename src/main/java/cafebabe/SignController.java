package cafebabe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.smarthome.lottery.activity.LotterySignActivity;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.view.SignCardView;

/**
 * The sign module of the sign-in lottery page: the card of the continuous sign days and the
 * credits of the coming days (the score page's SignCardView), shown in the page's body.
 */
public class SignController {
    private static final String TAG = "SignController";

    public final LotterySignActivity activity;

    public final SignCardView signCard;

    public SignController(LotterySignActivity activity) {
        this.activity = activity;
        this.signCard = new SignCardView(activity);
        addToPageBody(activity, signCard);
    }

    /**
     * Shows the sign task's current days and credits.
     */
    public void refreshSignInfo() {
        AppLogger.info(true, TAG, "refreshSignInfo");
        signCard.updateSignRecords();
    }

    /**
     * A fold screen in full window: the card takes a third of the width.
     */
    public void adaptFullWindowLayout() {
        DeviceLayoutUtils.setWidthByLayout(signCard, 1, 3);
    }

    /**
     * Any other screen: the card takes the whole width.
     */
    public void adaptNormalLayout() {
        DeviceLayoutUtils.setWidthValue(signCard, -1.0f, false);
    }

    /**
     * Adds a module's view at the end of the page's body (lottery_sign_body_root), full width.
     */
    static void addToPageBody(LotterySignActivity activity, View view) {
        View body = activity.findViewById(R.id.lottery_sign_body_root);
        if (!(body instanceof ViewGroup)) {
            AppLogger.warn(true, TAG, "page body is not a view group");
            return;
        }
        ((ViewGroup) body).addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
