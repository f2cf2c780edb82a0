package cafebabe;

import com.huawei.smarthome.homeservice.RemoteService;

/**
 * Hands an event received on the long connection to the remote service, off the caller's thread.
 */
public class RemoteServiceEventTask implements Runnable {
    private final RemoteService service;
    private final String event;
    private final String data;

    public RemoteServiceEventTask(RemoteService service, String event, String data) {
        this.service = service;
        this.event = event;
        this.data = data;
    }

    @Override
    public void run() {
        service.handleEvent(event, data);
    }
}
