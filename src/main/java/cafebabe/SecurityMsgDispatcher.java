package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.devicemanager.control.ControlChannelInterface;

/**
 * Process-wide hub of the device message channels: the event callback that the host app
 * registers for cloud and device events, and the nearby control channel it registers.
 * Reached through {@link #INSTANCE} only.
 */
public final class SecurityMsgDispatcher {
    public static final SecurityMsgDispatcher INSTANCE = new SecurityMsgDispatcher();

    /**
     * Message channel of the cloud events; its dispatcher holds the one registered event callback.
     */
    public final MessageChannel messageChannel = new MessageChannel();

    /**
     * Nearby control channel; a new registration replaces the earlier one.
     */
    public volatile ControlChannelInterface controlChannel;

    /**
     * Told by the home manager when the network comes back or the manager starts, so the security
     * channel can reconnect; null when no channel listens.
     */
    public volatile ConnectionStateListener connectionStateListener;

    private SecurityMsgDispatcher() {
    }

    /**
     * Message channel of the cloud events.
     */
    public static final class MessageChannel {
        public final EventDispatcher eventDispatcher = new EventDispatcher();
    }

    /**
     * Holds the event callback of the host app; null drops the events.
     */
    public static final class EventDispatcher {
        public volatile EventCallback<Object> eventCallback;
    }
}
