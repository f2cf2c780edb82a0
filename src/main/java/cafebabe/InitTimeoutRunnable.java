package cafebabe;

import com.huawei.smarthome.activity.VmallDetailActivity;

/**
 * After the page start timing out on the store page, puts the no-network view in the place of the web view.
 */
public class InitTimeoutRunnable extends ErrorPageRunnable {
    public InitTimeoutRunnable(VmallDetailActivity activity) {
        super(activity);
    }
}
