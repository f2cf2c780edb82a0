package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayGuideActivity;

/**
 * The experience button of the home gateway guide: opens the gateway page and closes the guide.
 */
public class ExperienceButtonClickListener implements View.OnClickListener {
    public final SecurityHomeGatewayGuideActivity activity;

    public ExperienceButtonClickListener(SecurityHomeGatewayGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SecurityHomeGatewayGuideActivity.jumpToSecurityHomeGateway(activity);
    }
}
