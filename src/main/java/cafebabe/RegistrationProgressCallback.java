package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;

/**
 * Told how a device registration goes: the steps of its secure session and, as a BaseListener,
 * its status, success or failure.
 */
public interface RegistrationProgressCallback extends BaseListener {
    void onVerifyCodeReceived(GetVerifyCodeEntity verifyCodeEntity);

    void onVerifyCodeWritten();

    void onSessionCreated();
}
