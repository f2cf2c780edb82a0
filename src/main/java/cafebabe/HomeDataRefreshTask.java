/*
 * Asks the cloud account manager to refresh one home's data and sends the outcome to a
 * HomeDataRefreshCallback that holds this task.
 */
package cafebabe;

/**
 * 刷新家庭数据
 */
public class HomeDataRefreshTask implements Runnable {
    public final String homeId;

    public HomeDataRefreshTask(HomeCloudManager manager2, String homeId) {
        this.homeId = homeId;
    }

    @Override
    public void run() {
        CloudAccountManager.Companion.getInstance().refreshHomeData(
            this.homeId, true, new HomeDataRefreshCallback(this));
    }
}
