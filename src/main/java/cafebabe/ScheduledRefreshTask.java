package cafebabe;

/**
 * Connects the dispatcher's MQTT channel again; posted 2 s after an abnormal disconnect. The
 * result is not reported to anyone.
 */
public class ScheduledRefreshTask implements Runnable {
    public final PahoMqttMsgDispatcher dispatcher;

    public ScheduledRefreshTask(PahoMqttMsgDispatcher pahoMqttMsgDispatcher) {
        this.dispatcher = pahoMqttMsgDispatcher;
    }

    @Override // java.lang.Runnable
    public void run() {
        new ConnectMqttTask(dispatcher.mqttManager, null).executeParallel();
    }
}
