package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.mine.securityguard.SecurityGuardAddDeviceActivity;
import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;

/**
 * 保镖管家配置结果页面-绑定
 */
public class SecurityGuardClickListener implements View.OnClickListener {
    public final SecurityGuardDeviceResultActivity activity;

    /**
     * 构造
     *
     * @param activity SecurityGuardDeviceResultActivity
     */
    public SecurityGuardClickListener(SecurityGuardDeviceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the add-device page explicitly by class name inside this app's own package.
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), SecurityGuardAddDeviceActivity.class.getName());
        this.activity.startActivity(intent);
    }
}
