/*
 * Logs at warn level whether triggering a router log upload worked; a null model or a non-zero
 * errorCode counts as failure. The constructor ignores its argument.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class RouterLogUploadCallback implements BaseResponseCallback {
    public RouterLogUploadCallback(RemoteLogManager control) { }

    /**
     * 触发路由器上传日志的回调
     * @param baseEntityModel 响应数据
     */
    @Override
    public void onResponse(BaseEntityModel baseEntityModel) {
        if (baseEntityModel == null || baseEntityModel.errorCode != 0) {
            AppLogger.warn(true, "k74", "Trigger Router Upload Log Fail!");
        } else {
            AppLogger.warn(true, "k74", "Trigger Router Upload Log Success");
        }
    }
}
