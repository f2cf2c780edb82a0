package sdk.internal.core.gateway;

import com.jd.smartcloudmobilesdk.gateway.GatewayBindCallback;

/**
 * Where the result of adding a sub-device by its information goes.
 */
public class SubDeviceBindState {
    public GatewayBindCallback callback;
}
