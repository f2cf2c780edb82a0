/*
 * Timer task that, on each run, posts message 5002 to the router's handler when a Huawei ID is
 * logged in but HMS login is not.
 */
package cafebabe;

import java.util.TimerTask;

public class HuaweiLoginCheckTask extends TimerTask {
    public final HomeRouter parent;

    public HuaweiLoginCheckTask(HomeRouter homeRouter) {
        this.parent = homeRouter;
    }

    @Override
    public void run() {
        if (!AccountLoginHelper.isHmsLoggedIn() && AccountLoginHelper.isHuaweiIdLoggedIn()) {
            Logger.warn(true, "jx3", "isHuaweiIdLogined ,Do app login");
            this.parent.handler.sendEmptyMessage(5002);
        }
    }
}
