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
}
