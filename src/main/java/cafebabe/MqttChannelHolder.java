package cafebabe;

/**
 * Holds the cloud MQTT channel and the dispatcher that takes its events; ConnectMqttTask connects
 * the channel, the dispatcher disconnects it on a duplicate login.
 */
public class MqttChannelHolder {
    public final PahoMqttApi channel = new PahoMqttApi();
    public final PahoMqttMsgDispatcher eventDispatcher;

    public MqttChannelHolder() {
        eventDispatcher = new PahoMqttMsgDispatcher(this);
        channel.listener = eventDispatcher;
    }

    public boolean disconnect() {
        return channel.disconnect();
    }

    /**
     * Disconnects the channel and drops the callbacks that were waiting on it.
     */
    public void close() {
        disconnect();
        eventDispatcher.controlCallback = null;
        eventDispatcher.eventCallback = null;
    }
}
