/*
 * Request callback that, once the request finishes, asks the stored detail activity to show its
 * protection dialog for that activity's own mHomeCenterDeviceId.
 */
package cafebabe;

import com.huawei.smarthome.mine.securityguard.SecurityHomeGatewayDetailActivity;

/**
 * 安防网关详情页的请求完成回调
 *
 */
public class SecurityGatewayRequestListener implements DialogPresenter.RequestCallback {
    public final SecurityHomeGatewayDetailActivity activity;

    /**
     * 构造函数
     *
     * @param activity Activity对象
     */
    public SecurityGatewayRequestListener(SecurityHomeGatewayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinish() {
        activity.showProtectionDialog(activity.mHomeCenterDeviceId);
    }
}
