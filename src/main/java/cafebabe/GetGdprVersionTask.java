/*
 * Runs the signed agreement and privacy version query as a task: doRun passes the sign data and
 * callback to PrivacySignHelper.queryGdprVersion, and getIdentify returns the identify string the
 * caller supplied.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignData;

/**
 * Queries the signed agreement and privacy versions of the account on the executor thread.
 */
public class GetGdprVersionTask extends BaseTask2 {
    public final PrivacySignData signData;

    public final BaseResultCallback callback;

    public final String identify;

    public GetGdprVersionTask(ConnectionModeManager manager, PrivacySignData signData, BaseResultCallback callback,
        String identify) {
        this.signData = signData;
        this.callback = callback;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        PrivacySignHelper.queryGdprVersion(signData, callback);
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
