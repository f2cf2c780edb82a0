package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionEntity;

/**
 * Session entity extended with id, time, payload and device fields.
 */
public class CoapSessionRecord extends CoapSessionEntity {
    public String sessionId;

    public long timestamp;

    public String payload;

    public String deviceId;

    /**
     * The device's createSession reply this session was made from, as text (null when unknown).
     */
    public String sessionData;

    /**
     * The challenge the device gave with the session, which the cloud derives a family member's
     * temporary auth code from (null when the device gave none).
     */
    public String challenge;
}
