package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceAckMsgEntity;

/**
 * Answer to a message sent to a device over Wi-Fi Aware: the device's acknowledgement, or (as an
 * entity model callback) the send result, which is a failure when no acknowledgement came in time.
 */
public interface AckCallback extends EntityModelCallback {
    void onAck(int errorCode, UltraShortDistanceAckMsgEntity ackMsgEntity);
}
