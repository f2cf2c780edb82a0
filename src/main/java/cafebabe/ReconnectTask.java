package cafebabe;

import com.huawei.perrier.goer.CompGoerApi;

/**
 * One more attempt to connect the earbuds' SPP link to the address the last attempt went to.
 */
public class ReconnectTask implements Runnable {
    public final CompGoerApi api;

    public ReconnectTask(CompGoerApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        if (api.targetAddress != null) {
            api.connectSpp(api.targetAddress);
        }
    }
}
